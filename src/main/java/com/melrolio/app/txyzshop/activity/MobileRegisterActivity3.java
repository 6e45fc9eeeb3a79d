/*
 * Final registration screen: it reads the number and SMS code passed by MobileRegisterActivity2,
 * checks that the password has 6 to 12 characters, and submits all three to the server. On success
 * it broadcasts "REGISTER_CLOSE" so the first two screens finish themselves, opens HomeActivity
 * and closes itself. On failure it shows the error message and stays open.
 */
package com.melrolio.app.txyzshop.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.model.Member;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.view.MyDialog;

/**
 * 手机号注册第三步
 */
public class MobileRegisterActivity3 extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView back_iv;

    @Override
    protected int getLay() {
        return R.layout.activity_mobile_register_3;
    }

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.password_et)
    EditText password_et;
    private SharedPreferences sharedPreferences= Application.getContext().getSharedPreferences("username", Context.MODE_PRIVATE);
    private String mobile;
    private String mobileCode;

    protected void init() {
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("手机注册");
        // Both extras come from MobileRegisterActivity2's next(). They are only read here and are
        // sent unchanged in register().
        mobile = getIntent().getStringExtra("mobile");
        mobileCode = getIntent().getStringExtra("mobileCode");

    }


    @OnClick(R.id.back_iv)
    void back() {
        finish();
    }

    @OnClick(R.id.register)
    void register() {
        String password = password_et.getText().toString();
        // An empty password gets its own message before the length check.
        if ("".equals(password)) {
            Toast.makeText(this, "请输入您要设置的密码！", Toast.LENGTH_SHORT).show();
        } else {
            // The length bounds are inclusive. "abc12" (5 characters) is rejected, "abc123" (6)
            // and any 12-character password pass, and 13 characters are rejected.
            if (password.length() < 6 || password.length() > 12) {
                Toast.makeText(this, "密码长度为6到12位！", Toast.LENGTH_SHORT).show();
            } else {
                final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(this);
                loadingDialog.show();
                DataUtils.mobileRegis(mobile, mobileCode, password, new DataUtils.Get<Member>() {
                    @Override
                    public void Success(Member data) {
                        loadingDialog.dismiss();
                        AndroidUtils.show("注册成功,等待审核！");
                        //注册成功后通知关闭注册页面，并跳转到首页
                        Intent intent=new Intent();
                        // Received by the receivers that steps one and two registered in onResume.
                        // Each one unregisters itself and finishes its activity.
                        intent.setAction("REGISTER_CLOSE");
                        sendBroadcast(intent);
                        startActivity(HomeActivity.class);

                        // Finishing after starting HomeActivity removes this screen as well, so
                        // none of the three registration screens stays on the stack once the
                        // broadcast has been handled.
                        finish();
                    }

                    @Override
                    public void Errors(Throwable e) {
                        loadingDialog.dismiss();
                        toastL(e.getMessage());
                    }

                });
            }
        }
    }


    @Override
    protected void initView() {
        init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

}
