/*
 * Callback for download progress: bytes read out of a total, plus a done flag.
 */
package com.alrelin.ui.moments.picture;

public interface ProgressListener {
    void progress(long total, long read, boolean done);
}
