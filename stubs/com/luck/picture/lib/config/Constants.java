// Stand-in: com.luck.picture.lib.config.Constants, which the app's PictureSelector fork had and
// io.github.lucksiege:pictureselector 2.7.3-rc10 lacks. Only the member the app calls.
package com.luck.picture.lib.config;

import android.os.Environment;

import java.io.File;

public final class Constants {

    private static final String BASE_FOLDER_NAME = "PictureSelector";

    private Constants() {
    }

    /**
     * The folder the app keeps its own picture files in, ending with "/"; created when missing.
     */
    public static String getBaseFolder() {
        File folder = new File(Environment.getExternalStorageDirectory(), BASE_FOLDER_NAME);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath() + "/";
    }
}
