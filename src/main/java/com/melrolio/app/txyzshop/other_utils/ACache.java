/*
 * Writes Serializable objects to files named by key inside an ACache folder under the app cache
 * directory, and reads them back. Each get call creates a new instance over the same folder, so
 * instances share data only through those files. Neither method throws: failures are printed, and
 * reads then yield null.
 */
package com.melrolio.app.txyzshop.other_utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 磁盘缓存：对象序列化后按key存到缓存目录
 */
public class ACache {

    private File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        // The return value of mkdirs is ignored. It returns false when the folder already exists,
        // which is fine here.
        cacheDir.mkdirs();
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    public void put(String key, Serializable value) {
        // Replaces any earlier file for the same key. A failed write, including one with a
        // non-serializable member, is only printed, so the caller gets no signal.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(cacheDir, key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 没有缓存或读取失败时返回null
     */
    public Object getAsObject(String key) {
        File file = new File(cacheDir, key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // Returns a plain Object that the caller must cast. If the stored class has changed
            // incompatibly since it was written, the read fails and this returns null.
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
