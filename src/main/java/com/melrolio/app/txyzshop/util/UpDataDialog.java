/*
 * Progress dialog whose bar runs from 0 to 100 as a percentage while its number text shows
 * megabytes. setMaxLength stores the total size and sets the starting point, and each later
 * setProgress moves the bar and refreshes the text.
 */
package com.melrolio.app.txyzshop.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 安装包下载进度框：进度按百分比显示，数字部分显示已下载/总大小（MB）
 */
public class UpDataDialog extends ProgressDialog {

    private long total;

    public UpDataDialog(Context context) {
        super(context);
        setMax(100);
        // A null format shows no number text until a positive total is known.
        setProgressNumberFormat(null);
    }

    /**
     * 下载开始：已有的字节数（断点续传）和文件总字节数
     */
    public void setMaxLength(long done, long total) {
        this.total = total;
        // Example: 5242880 of 10485760 bytes gives 50 and the text "5.00M/10.00M". A total of 0 or
        // less leaves the bar at 0.
        setProgress(total > 0 ? (int) (done * 100 / total) : 0, done);
    }

    /**
     * progress为百分比，fileCount为已下载的字节数
     */
    public void setProgress(int progress, long fileCount) {
        setProgress(progress);
        if (total > 0) {
            setProgressNumberFormat(String.format("%.2fM/%.2fM", fileCount / 1048576f, total / 1048576f));
        }
    }
}
