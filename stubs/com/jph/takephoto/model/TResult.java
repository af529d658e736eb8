/*
 * Stand-in for TakePhoto 4 (com.jph.takephoto, not served): the result of a take.
 */
package com.jph.takephoto.model;

public class TResult {

    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
