/*
 * Runs an in-app update. The constructor shows a prompt with the release notes straight away; the
 * prompt cannot be dismissed with the back button. Confirming on Android 7+ hands the URL to an
 * ACTION_VIEW activity. If that throws, or on older versions, the APK is downloaded here with a
 * progress dialog and the installer is launched from onFinish. isQz is "0" or "1". With "1",
 * declining posts a sticky HomeFinshEvent. A download error or the progress dialog's button brings
 * the prompt back. mFile carries the downloaded path from onFinish to the install methods, so
 * those only work after a finished download.
 */
package com.melrolio.app.txyzshop.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.comm.CallServer;
import com.melrolio.app.txyzshop.event.HomeFinshEvent;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.download.DownloadListener;
import com.yolanda.nohttp.download.DownloadRequest;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 版本更新检测
 */

public class CheckApkHelper {

    /**
     * Created only on the in-app download path, and null until downLoadApk_ runs.
     */
    public UpDataDialog mProgressBar;// 更新进度
    /**
     * The update prompt, which is replaced by a new Dialog each time needUpdate runs.
     */
    public Dialog mProgressDialog;// 是否在更新
    /**
     * Holds the versionCode as a string, not the version name, and is used as the APK file-name
     * prefix.
     */
    private String versionName;
    private DownloadRequest mDownloadRequest;
    private BaseActivity context;
    private String downPath;
    private String updateText;
    /**
     * Must be non-null, because needUpdate calls equals on it.
     */
    private String isQz;
    /**
     * Absolute path of the downloaded APK, set in onFinish before installApk reads it.
     */
    private String mFile;

    public CheckApkHelper(BaseActivity context, String downPath, String updateText, String isQz) {
        this.context = context;
        this.downPath = downPath;
        this.updateText = updateText;
        this.isQz = isQz;
        // The prompt is shown from inside the constructor, so the activity must be able to show
        // dialogs at that moment.
        needUpdate(downPath, updateText);
    }

    /**
     * Only the prompt is checked; the download progress dialog does not count.
     */
    public boolean isShow() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            return true;
        }
        return false;
    }

    private void needUpdate(final String downPath, String updateText) {
        View mview = LayoutInflater.from(context).inflate(R.layout.dialog_updata, null);
        TextView btn_sure = (TextView) mview.findViewById(R.id.mdialog_sure);
        TextView btn_cancle = (TextView) mview.findViewById(R.id.mdialog_cancle);
        // With "0" the cancel label becomes "取消". Otherwise it keeps the text from the layout.
        if (isQz.equals("0")) {
            btn_cancle.setText("取消");
        }
        TextView txt_update = (TextView) mview.findViewById(R.id.mtxt_updatacontext);
        txt_update.setText(updateText);
        btn_sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prompt is dismissed before the download or browser launch starts.
                mProgressDialog.dismiss();
                downLoadApk(downPath);
            }
        });
        btn_cancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mProgressDialog.dismiss();
                // A sticky post means a subscriber that registers later still gets the event.
                if (isQz.equals("1")) {//是否强制更新
                    EventBus.getDefault().postSticky(new HomeFinshEvent(true));
                }
            }
        });
        // The dialog is three quarters of the screen width; for example, 1080 px gives 810 px.
        int width = context.getResources().getDisplayMetrics().widthPixels * 3 / 4;
        mProgressDialog = new Dialog(context, R.style.add_dialog);
        mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout.LayoutParams win = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        mProgressDialog.setContentView(mview, win);
        // Back presses do not close the prompt, so the user has to press one of its two buttons.
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }


    /**
     * Styling and the button are set before show(), and the button colour only after it, which is
     * the order the comment above warns about.
     */
    private void downLoadApk_(String downPath) {// !!!注意（设置前后顺序）
        mProgressBar = new UpDataDialog(context);
        mProgressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_mini));
        mProgressBar.setMessage(context.getResources().getString(R.string.updata_ing));
        mProgressBar.setCanceledOnTouchOutside(false);
        // The positive button carries the cancel label, and its listener cancels the download.
        mProgressBar.setButton(DialogInterface.BUTTON_POSITIVE, context.getResources().getString(R.string.check_rcancle), new SureButtonListener());
        mProgressBar.show();
        mProgressBar.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.text_point_color_red));
        download(downPath);
    }

    private void downLoadApk(String downPath) {
        // On API 24+ the URL opens in whatever handles ACTION_VIEW. Any exception, such as having
        // no handler, falls back to the in-app download.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Uri curUri;
                curUri = Uri.parse(downPath);
                Intent mIntent = new Intent(Intent.ACTION_VIEW, curUri);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent);
            } catch (Exception exception) {
                downLoadApk_(downPath);
            }
        } else {
            downLoadApk_(downPath);
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void installApk() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startInstallO();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            startInstallN();
            return;
        }
        startInstall();

    }

    private void startInstall() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("file://" + mFile), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void startInstallN() {
        //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致，参数3  共享的文件，即apk包的file类
        Uri apkUri = FileProvider.getUriForFile(context, "com.melrolio.app.txyzshop.fileprovider", new File(mFile));
        //对目标应用临时授权该Uri所代表的文件
        Intent intent = new Intent(Intent.ACTION_VIEW);
        context.grantUriPermission(context.getPackageName(), apkUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The read and write grant flags let the installer open the content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallO() {
        // Without permission, the user is sent to settings with request code 500. This method does
        // not retry the install afterwards.
        boolean b = context.getPackageManager().canRequestPackageInstalls();
        if (!b) {
            new AlertDialog.Builder(context).setCancelable(false).setTitle("安装应用需要打开未知来源权限，请去设置中开启权限")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                            context.startActivityForResult(intent, 500);
                        }
                    }).show();
        } else {
            startInstallN();
        }
    }

    /**
     * 获取当前的版本号
     */
    public void getAppVersionName(Context context) {
        // A versionCode of 12 gives "12", so the file is named "12txyzshop.apk". Any failure falls
        // back to "1".
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode + "";
        } catch (Exception e) {
            versionName = "1";
        }
    }

    private void download(String downPath) {
        getAppVersionName(context);
        // Saves to the external storage root if it is mounted and writable, otherwise to the data
        // directory, always in a "txyzshop" folder.
        String path = getRootPath().getAbsolutePath() + File.separator + "txyzshop";
        // A running request is cancelled instead of a second one starting. A new request is made
        // only when none exists or the last has finished. A request that is queued but not started
        // matches neither branch, so nothing happens.
        if (mDownloadRequest != null && mDownloadRequest.isStarted() && !mDownloadRequest.isFinished()) {
            mDownloadRequest.cancel();
        } else if (mDownloadRequest == null || mDownloadRequest.isFinished()) {
            mDownloadRequest = NoHttp.createDownloadRequest(downPath, path, versionName + "txyzshop.apk", true, true);
            // The request is queued as what 0 on CallServer's download queue, with
            // downloadListener receiving the callbacks.
            CallServer.getDownloadInstance().add(0, mDownloadRequest, downloadListener);
        }
    }

    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
            Log.e("allCount==", "allCoundddt==" + allCount);
            // An allCount of 0 means the total size is unknown, so the progress maximum is left
            // unset.
            if (allCount != 0) {
                mProgressBar.setMaxLength(rangeSize, allCount);
            }
        }

        @Override
        public void onProgress(int what, int progress, long fileCount) {
            mProgressBar.setProgress(progress, fileCount);
        }

        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        public void onFinish(int what, String filePath) {
            Log.e("---", "文件路径：" + filePath);
            mFile = filePath;
            boolean b = true;
            // Below API 26 there is no permission check, and b stays true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                b = context.getPackageManager().canRequestPackageInstalls();
            }
            if (b) {
                installApk();
                if (mProgressBar != null) {
                    mProgressBar.dismiss();
                }
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                // The same sticky event as declining a forced update is posted once the installer
                // has been started.
                EventBus.getDefault().postSticky(new HomeFinshEvent(true));
            } else {
                // The permission is missing here, so the settings page for this package opens with
                // request code 500. The progress dialog stays open, and the install is not retried
                // here.
                Uri packageURI = Uri.parse("package:" + context.getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                context.startActivityForResult(intent, 500);
            }
        }

        @Override
        public void onCancel(int what) {
        }

        @Override
        public void onDownloadError(int what, Exception exception) {
            // On failure the progress dialog closes, a toast asks the user to retry, and the
            // prompt is shown again.
            if (mProgressBar != null) {
                mProgressBar.dismiss();
            }
            Toast.makeText(context, "下载失败，请重试", Toast.LENGTH_SHORT).show();
            needUpdate(downPath, updateText);
        }
    };

    private class SureButtonListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
            dialog.dismiss();
            // mDownloadRequest is non-null here, because download() runs in the same call that
            // shows this dialog, before any click can happen.
            mDownloadRequest.cancel();
            needUpdate(downPath, updateText);
        }
    }


    /**
     * Uses external storage when sdCardIsAvailable says so, otherwise
     * Environment.getDataDirectory().
     */
    public File getRootPath() {
        File ret;
        if (sdCardIsAvailable()) {
            ret = Environment.getExternalStorageDirectory();
        } else {
            ret = Environment.getDataDirectory();
        }
        return ret;
    }

    public boolean sdCardIsAvailable() {
        String sd = Environment.getExternalStorageState();
        // External storage counts only when it is both mounted and writable by this app.
        if (sd.equals(Environment.MEDIA_MOUNTED)) {
            File path = new File(Environment.getExternalStorageDirectory().getPath());
            return path.canWrite();
        } else
            return false;
    }

}
