/*
 * Holds a vault file's name, last-modified time, size and MIME type as final values set once in
 * the constructor, so a changed file needs a new FileVault; it has no behaviour beyond its
 * getters.
 */
package com.dornelia.hidefile.model;

/**
 * A file kept in the vault, with what SortUtil sorts it by.
 */
public class FileVault {
    private final String fileName;
    private final long lastModified;
    private final long size;
    private final String mimeType;

    public FileVault(String fileName, long lastModified, long size, String mimeType) {
        this.fileName = fileName;
        this.lastModified = lastModified;
        this.size = size;
        this.mimeType = mimeType;
    }

    public String getFileName() {
        return fileName;
    }

    public long getLastModified() {
        return lastModified;
    }

    public long getSize() {
        return size;
    }

    public String getMimeType() {
        return mimeType;
    }
}
