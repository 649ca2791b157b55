package com.fenlavan.libcore.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Keeps one serialised object per key in the app's private files; saving null clears the key.
 */
public class CacheManager {

    public static void saveObject(Context context, Serializable object, String key) {
        File file = getFile(context, key);
        if (object == null) {
            file.delete();
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null when nothing is saved under the key or it can't be read back.
     */
    public static Serializable readObject(Context context, String key) {
        File file = getFile(context, key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (Serializable) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static File getFile(Context context, String key) {
        return new File(context.getFilesDir(), "cache_" + key);
    }
}
