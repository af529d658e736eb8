/*
 * Stand-in for TakePhoto 4 (com.jph.takephoto, not served): crop settings; by default the user
 * chooses the crop freely in the system's crop screen.
 */
package com.jph.takephoto.model;

public class CropOptions {

    public static class Builder {
        public CropOptions create() {
            // Unlike TakePhoto's, these options carry no settings.
            return new CropOptions();
        }
    }
}
