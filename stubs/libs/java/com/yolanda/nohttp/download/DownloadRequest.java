// Stand-in for the NoHttp library: one file download (fetched with OkHttp), resumable, that can be cancelled.
package com.yolanda.nohttp.download;

import android.os.Handler;
import android.os.Looper;

import com.yolanda.nohttp.Headers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Builds only a plain GET from the URL, adding just a Range header when resuming, whereas the
 * library's download request can also carry a method, headers and parameters.
 */
public class DownloadRequest {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String url;
    private final File target;
    private final File temp;
    private final boolean isRange;
    private final boolean isDeleteOld;
    private volatile boolean started;
    private volatile boolean finished;
    private volatile boolean canceled;
    private volatile Call call;

    public DownloadRequest(String url, String fileFolder, String fileName, boolean isRange, boolean isDeleteOld) {
        this.url = url;
        this.target = new File(fileFolder, fileName);
        this.temp = new File(fileFolder, fileName + ".nohttp");
        this.isRange = isRange;
        this.isDeleteOld = isDeleteOld;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isFinished() {
        return finished;
    }

    public void cancel() {
        canceled = true;
        Call running = call;
        if (running != null) {
            running.cancel();
        }
    }

    void download(final int what, OkHttpClient client, final DownloadListener listener) {
        started = true;
        try {
            if (target.exists() && !isDeleteOld) {
                finish(what, listener);
                return;
            }
            target.delete();
            target.getParentFile().mkdirs();
            if (!isRange) {
                temp.delete();
            }
            long rangeSize = temp.length();
            Request.Builder builder = new Request.Builder().url(url);
            if (rangeSize > 0) {
                builder.header("Range", "bytes=" + rangeSize + "-");
            }
            call = client.newCall(builder.build());
            if (canceled) {
                throw new IOException("Canceled");
            }
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("Download failed: " + response.code() + " " + response.message());
                }
                final boolean isResume = response.code() == 206;
                final long range = isResume ? rangeSize : 0;
                long length = response.body().contentLength();
                final long allCount = length < 0 ? 0 : length + range;
                final Headers headers = new Headers(response.headers());
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStart(what, isResume, range, headers, allCount);
                    }
                });
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp, isResume)) {
                    byte[] buffer = new byte[8192];
                    long done = range;
                    int last = -1;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        final int progress = allCount > 0 ? (int) (done * 100 / allCount) : 0;
                        final long fileCount = done;
                        if (progress != last) {
                            last = progress;
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onProgress(what, progress, fileCount);
                                }
                            });
                        }
                    }
                }
            }
            if (!temp.renameTo(target)) {
                throw new IOException("Cannot write " + target);
            }
            finish(what, listener);
        } catch (final Exception e) {
            finished = true;
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (canceled) {
                        listener.onCancel(what);
                    } else {
                        listener.onDownloadError(what, e);
                    }
                }
            });
        }
    }

    private void finish(final int what, final DownloadListener listener) {
        finished = true;
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(what, target.getAbsolutePath());
            }
        });
    }
}
