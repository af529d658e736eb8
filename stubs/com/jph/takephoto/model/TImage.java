/*
 * Stand-in for TakePhoto 4 (com.jph.takephoto, not served): a taken image.
 */
package com.jph.takephoto.model;

public class TImage {

    private final String originalPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
