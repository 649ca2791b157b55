package com.fenlavan.duolamerchant;

import java.io.File;

public class AppConfig {

    /**
     * Folder for the recompressed images before upload.
     */
    public static final String DEFAULT_IMG_DIR =
            new File(AppContext.context().getCacheDir(), "img").getAbsolutePath();
}
