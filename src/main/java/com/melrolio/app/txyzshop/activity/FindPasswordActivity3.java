/*
 * Last step of a mobile password reset: it takes the phone number and code from the launching
 * intent, checks the new password, and sends all three to the server. When the change succeeds it
 * also logs out and clears the local session, tells the rest of the app, and opens the home
 * screen. The title reads as "change" or "find" password depending on whether a user is logged in
 * when the screen opens.
 */
package com.melrolio.app.txyzshop.activity;

import android.content.Intent;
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
import com.melrolio.app.txyzshop.event.LogoutEvent;
import com.melrolio.app.txyzshop.model.ToCart;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.view.MyDialog;

import org.greenrobot.eventbus.EventBus;

public class FindPasswordActivity3 extends BaseActivity{
    /**
     * Filled by init from the "mobile" and "mobileCode" intent extras; if an extra is missing the
     * field stays null and is sent as null.
     */
    private String mobile;
    private String mobileCode;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @Override
    protected int getLay() {
        return R.layout.activity_find_password_3;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

    @Override
    protected void initView() {
        init();
    }

    @BindView(R.id.password_et)
    EditText  password_et;
    @OnClick(R.id.back_iv)
    void back(){
        finish();
    }
    @OnClick(R.id.ok_btn)
   void changePassword(){
        String password = password_et.getText().toString();
        // Empty input is checked first, then length outside 6 to 12 inclusive; e.g. a 5-character
        // or 13-character password is rejected, while 6 or 12 characters pass.
        if("".equals(password)){
            Toast.makeText(this,"请输入您要设置的新密码！",Toast.LENGTH_SHORT).show();
            return;
        }else if(password.length() < 6 || password.length() > 12){
            Toast.makeText(this,"新密码长度为6到12位！",Toast.LENGTH_SHORT).show();
            return;
        }
        // Every callback branch below dismisses this dialog, so it stays up until the server
        // answers.
        MyDialog dialog = AndroidUtils.createLoadingDialog(this);
        dialog.show();
        DataUtils.mobileChangesPassword(mobile, mobileCode, password, new DataUtils.Get<ToCart>() {
            @Override
            public void Errors(Throwable e) {
                toastL(e.getMessage());
                dialog.dismiss();
            }
            @Override
            public void Success(ToCart cart) {
                // Only a result of 1 counts as success; any other value shows a failure toast and
                // leaves the user here to retry.
                if(cart.getResult() == 1){
                    // Logout runs only after a successful change; if it errors, only the message
                    // is shown and the screen stays open.
                    DataUtils.logOut(new DataUtils.Get<String>() {
                        @Override
                        public void Errors(Throwable e) {
                            dialog.dismiss();
                            toastL(e.getMessage());
                        }

                        @Override
                        public void Success(String cart) {
                            dialog.dismiss();
                            AndroidUtils.show("重置密码成功,请您重新登录！");
                            Application.userMember = null;
                            // Posted sticky, so subscribers that register later still receive the
                            // logout.
                            EventBus.getDefault().postSticky(new LogoutEvent(0));
                            Intent intent1 = new Intent();
                            // Lets an activity that started this one for a result see that the
                            // password was changed.
                            intent1.putExtra("changepass",true);
                            setResult(RESULT_OK,intent1);
                            Intent intent = new Intent();
                            intent.setAction("FIND_PASSWORD_CLOSE");
                            FindPasswordActivity3.this.sendBroadcast(intent);
                            FindPasswordActivity3.this.startActivity(HomeActivity.class);
                            finish();
                        }
                    });
                }else{
                    dialog.dismiss();
                    AndroidUtils.show("重置密码失败,请您重试！");
                }
            }
        });
    }
    /**
     * Reads both extras before any click can send them.
     */
    protected void init(){
        mobile = getIntent().getStringExtra("mobile");
        mobileCode = getIntent().getStringExtra("mobileCode");
        back_iv.setVisibility(View.VISIBLE);
        if(Application.userMember!= null){
            title_tv.setText("修改密码");
        }else{
            title_tv.setText("找回密码");
        }
    }
}
