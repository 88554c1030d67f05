// Stand-in for the PictureSelector library's PictureConfig (com.luck.picture.lib.config): the
// request code the app picks with, the selection modes, and the extra that carries the result.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    /** Result intent extra holding the picked media as an ArrayList of LocalMedia. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
