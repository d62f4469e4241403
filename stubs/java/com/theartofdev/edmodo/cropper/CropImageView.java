// Stand-in for the edmodo Android-Image-Cropper's CropImageView, written for this project's callers.
package com.theartofdev.edmodo.cropper;

/**
 * Holds the guideline setting of the crop screen; the stand-in has no crop view.
 */
public final class CropImageView {
    private CropImageView() {
    }

    /**
     * When the crop guidelines are shown.
     */
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }
}
