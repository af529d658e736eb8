/*
 * Plain holder for one saved work: its file path, a selection flag and a last-change time. The
 * values are read and written only through the paired getters and setters, with no checks on them.
 */
package com.cyrifen.logodesign.DataModel;

/**
 * One saved work: its file, whether it is selected (0 no, 1 yes) and when it was last changed.
 */
public class PhotoBean {
    private String path;
    private int isxuanzhong;
    private long lastModified;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getIsxuanzhong() {
        return isxuanzhong;
    }

    public void setIsxuanzhong(int isxuanzhong) {
        this.isxuanzhong = isxuanzhong;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }
}
