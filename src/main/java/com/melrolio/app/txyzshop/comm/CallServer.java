/*
 * Lazily builds one NoHttp download queue; the synchronized getter keeps two concurrent first
 * calls from each creating a queue, and every later call returns that same queue.
 */
package com.melrolio.app.txyzshop.comm;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.download.DownloadQueue;

/**
 * NoHttp下载队列，全局一个
 */
public class CallServer {

    private static DownloadQueue downloadQueue;

    public static synchronized DownloadQueue getDownloadInstance() {
        if (downloadQueue == null) {
            downloadQueue = NoHttp.newDownloadQueue();
        }
        return downloadQueue;
    }
}
