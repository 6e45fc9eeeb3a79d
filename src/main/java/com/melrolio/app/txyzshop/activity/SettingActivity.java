/*
 * Settings screen offering about, back, a customer-service call and logout. The logout button is
 * shown only while Application.userMember is set. A confirmed logout calls the server, then clears
 * the user, posts a sticky LogoutEvent and moves to the login screen. The call row asks for
 * confirmation and dials only when CALL_PHONE is already granted; otherwise it requests the
 * permission.
 */
package com.melrolio.app.txyzshop.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.event.LogoutEvent;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.view.MyDialog;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.logout_btn)
    Button logout;
    @BindView(R.id.call_ll)
    LinearLayout call_ll;
    @BindView(R.id.about_ll)
    LinearLayout about_ll;

    /**
     * Set to this in init and used as the context for dialogs created from inner callbacks.
     */
    private SettingActivity activity;
    @OnClick(R.id.about_ll)
    void about(){
        startActivity(AboutActivity.class);
    }
    @OnClick(R.id.back_iv)
    void back(){
        popActivity();
    }
    @OnClick(R.id.call_ll)
    void call(){
        AndroidUtils.createDialog("确定拨打客服电话?\n(400-000-0000)", activity, new AndroidUtils.DialogInterface() {
            @Override
            public void yes() {
                Intent intent=new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:000-00000000"));
                // Without CALL_PHONE this tap dials nothing. On API 23 and above it asks for the
                // permission with request code 111; below that it simply returns.
                if (ActivityCompat.checkSelfPermission(SettingActivity.this.getBaseContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE},111);
                    }
                    return;
                }
                startActivity(intent);
            }

            @Override
            public void no() {

            }
        });
    }

    @Override
    protected void initView() {
        init();
    }

    protected void init() {

        activity=this;
        initDatas();
        initViewOper();
    }

    public void initDatas() {
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("设置");
        // Visibility follows the login state as read once, when the screen is built.
        if(Application.userMember==null){
            logout.setVisibility(View.GONE);
        }else{
            logout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.logout_btn)
    void logout() {
        // With no logged-in user, a tap goes to the login screen instead of showing the confirm
        // dialog.
        if (Application.userMember == null) {
            toastL("尚未登录！");
            startActivity(LoginActivity.class);
            return;
        }
        AndroidUtils.createDialog("确认退出登录？",
                activity, new AndroidUtils.DialogInterface() {
                    @Override
                    public void yes() {
                        // The loading dialog covers the network call and is dismissed on both
                        // success and error.
                        final MyDialog mDialog = AndroidUtils.createLoadingDialog(activity);
                        mDialog.show();
                        DataUtils.logOut(new DataUtils.Get<String>() {
                            @Override
                            public void Errors(Throwable e) {
                                mDialog.dismiss();
                                toastL(e.getMessage());
                            }
                            @Override
                            public void Success(String t) {
                                mDialog.dismiss();
                                // Local state is cleared only after the server accepts the logout.
                                // On error the user stays logged in and the error message is
                                // shown.
                                Application.userMember = null;
                                logout.setVisibility(View.GONE);
                                // Posted sticky so screens that register for LogoutEvent later
                                // still receive it.
                                EventBus.getDefault().postSticky(new LogoutEvent(0));
                                toastL(t);
                                Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                                intent.putExtra("fisrt", "load");
                                startActivity(intent);
                                popActivity();
                            }
                        });

                    }

                    @Override
                    public void no() {
                    }
                });
    }


    @Override
    protected int getLay() {
        return R.layout.setting_lay;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

    public void initViewOper() {

    }

}
