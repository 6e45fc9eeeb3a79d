/*
 * Shows an About screen with a back arrow, a fixed title, and the app's label plus version name
 * read from the package manager. initView fills the title, then calls getAppVersionName to set
 * versionName, then builds the version text from it. The back arrow's click is wired through the
 * binding class and pops the activity.
 */
package com.melrolio.app.txyzshop.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView back_iv;

    @BindView(R.id.mtxt_version)
    TextView mtxt_version;

    @BindView(R.id.title_tv)
    TextView title_tv;

    @Override
    protected int getLay() {
        return R.layout.about_lay;
    }

    @Override
    protected void initView() {
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("关于");
        // Must run before the next line, which reads the versionName field this call fills.
        getAppVersionName(this);
        mtxt_version.setText("示例商城" + " v" + versionName);
    }

    @Override
    protected void initOper() {
    }

    @OnClick({R.id.back_iv})
    void back() {
        popActivity();
    }

    @Override
    protected void initData() {

    }

    private String versionName;
    private String versionCode;

    /**
     * Looks up this app's own PackageInfo; on any exception versionCode becomes "1" and
     * versionName keeps its previous value.
     */
    public void getAppVersionName(Context context) {
        String versionCodeStr = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionCodeStr = packageInfo.versionCode + "";
            versionCode = versionCodeStr;
        } catch (Exception e) {
            versionCode = "1";
        }
    }
}
