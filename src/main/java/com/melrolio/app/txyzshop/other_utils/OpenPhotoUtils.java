/*
 * Lets the user pick one image and hands back a local copy of it. openPhoto registers a one-shot
 * GetContent launcher on the top activity's result registry and launches it with an image filter.
 * The callback copies the picked content into a timestamped file in the cache directory, then
 * passes its path to get.getData. Copy failures go to get.getError, and a cancelled pick calls
 * neither.
 */
package com.melrolio.app.txyzshop.other_utils;

import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.melrolio.app.txyzshop.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 从相册选一张图片，复制到缓存目录后把文件路径交给回调
 */
public class OpenPhotoUtils {

    /**
     * Suffix for the registry key, incremented on every call so each launcher gets its own key.
     */
    private static int requestCount;

    public interface Get {
        void getData(String path);

        void getError(Throwable e);
    }

    public static void openPhoto(final Get get) {
        // Whatever BaseActivity.getTopActivity returns must be a ComponentActivity, or this cast
        // throws.
        final ComponentActivity activity = (ComponentActivity) BaseActivity.getTopActivity();
        // One-slot holder so the callback can reach the launcher, which only exists after register
        // returns.
        final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String> pick = activity.getActivityResultRegistry().register(
                "OpenPhotoUtils" + (requestCount++),
                new ActivityResultContracts.GetContent(),
                new ActivityResultCallback<Uri>() {
                    @Override
                    public void onActivityResult(Uri uri) {
                        // Registered without a lifecycle owner, the launcher stays registered
                        // until this call; doing it first also releases it when the pick is
                        // cancelled.
                        launcher[0].unregister();
                        if (uri == null) {//没有选
                            return;
                        }
                        // The external cache is preferred, and the internal cache is used when the
                        // external one is unavailable.
                        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
                        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                        try (InputStream in = activity.getContentResolver().openInputStream(uri);
                             OutputStream out = new FileOutputStream(file)) {
                            byte[] buffer = new byte[8192];
                            int len;
                            // read returns -1 at the end of the stream, which ends the copy.
                            while ((len = in.read(buffer)) > 0) {
                                out.write(buffer, 0, len);
                            }
                        } catch (Exception e) {
                            get.getError(e);
                            return;
                        }
                        get.getData(file.getAbsolutePath());
                    }
                });
        launcher[0] = pick;
        pick.launch("image/*");
    }
}
