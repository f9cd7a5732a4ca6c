package com.dornelia.hidefile.model;

/**
 * A file kept in the vault, with what SortUtil sorts it by.
 */
public class FileVault {
    private final String fileName;
    private final long lastModifed;
    private final long size;
    private final String mimeType;

    public FileVault(String fileName, long lastModifed, long size, String mimeType) {
        this.fileName = fileName;
        this.lastModifed = lastModifed;
        this.size = size;
        this.mimeType = mimeType;
    }

    public String getFileName() {
        return fileName;
    }

    public long getLastModifed() {
        return lastModifed;
    }

    public long getSize() {
        return size;
    }

    public String getMimeType() {
        return mimeType;
    }
}
