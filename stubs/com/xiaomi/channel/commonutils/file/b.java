package com.xiaomi.channel.commonutils.file;

import java.io.File;
import java.io.FileFilter;

/**
 * Stand-in for Xiaomi push's internal file filter (push SDK, not rebuilt), used by
 * ZipFileUtils.addToZip for its second pass: it takes the sub-directories.
 */
class b implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.isDirectory();
    }
}
