/*
 * Pairs a count with a list of cover strings; the list reference is stored as passed, not copied.
 */
package com.alrelin.api.data.activity;

import java.util.List;

public class ActNewCountInfo {
    public int count;
    public List<String> covers;

    public ActNewCountInfo(int count, List<String> covers) {
        this.count = count;
        this.covers = covers;
    }
}
