package com.fenlavan.libcore;

import java.io.File;

public class FileUtil {

    /**
     * Creates the folder and its parents if missing; returns the path.
     */
    public static String createNewDirectory(String path) {
        new File(path).mkdirs();
        return path;
    }

    /**
     * Deletes the folder with everything in it.
     */
    public static void deleteDirectory(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
