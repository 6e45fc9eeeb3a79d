/*
 * Handles a password change: it reads the old password, the new one and a repeat, checks them
 * locally, then calls DataUtils.editPassword. When that succeeds it calls DataUtils.logOut. When
 * the logout succeeds it clears the cached member, posts a sticky LogoutEvent(0) and closes the
 * screen. Leaving through the back button or the back key first asks for confirmation.
 */
package com.melrolio.app.txyzshop.activity;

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

public class EditPasswordActivity extends BaseActivity {
    @BindView(R.id.back_iv) ImageView back_iv;
    @BindView(R.id.title_tv) TextView title_tv;

    @BindView(R.id.newPass_et) EditText newPass_et;
    @BindView(R.id.oldPass_et) EditText oldPass_et;
    @BindView(R.id.rePass_et) EditText rePass_et;

    @Override protected int getLay() {
        return R.layout.activity_password;
    }

    protected void init() {
        initDatas();
        initViewOper();
    }

    @Override protected void initView() {
        init();
    }

    @Override protected void initData() {
    }

    @Override protected void initOper() {
    }

    public void initDatas() {
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("修改密码");
    }

    public void initViewOper() {
    }

    /**
     * Asks for confirmation before closing; answering no leaves the screen open.
     */
    @OnClick(R.id.back_iv) void back() {
        AndroidUtils.createDialog("确认退出密码修改？", this, new AndroidUtils.DialogInterface() {
            @Override public void yes() {
                popActivity();
            }

            @Override public void no() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        AndroidUtils.createDialog("确认退出密码修改？", this, new AndroidUtils.DialogInterface() {
            @Override public void yes() {
                popActivity();
            }

            @Override public void no() {
            }
        });
    }

    @OnClick(R.id.change_btn) void changePassword() {
        // All three inputs are trimmed, so a value made only of spaces counts as empty and
        // surrounding spaces are never sent.
        String oldpass = oldPass_et.getText().toString().trim();
        String newpass = newPass_et.getText().toString().trim();
        String repass = rePass_et.getText().toString().trim();

        if ("".equals(oldpass)) {
            Toast.makeText(this, "旧密码不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("".equals(newpass)) {
            Toast.makeText(this, "新密码不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The repeat is compared after trimming. Because newpass was already found non-empty, this
        // check also rejects an empty repeat.
        if (!repass.equals(newpass)) {
            Toast.makeText(this, "两次输入密码不一致！", Toast.LENGTH_SHORT).show();
            return;
        }

        final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(this);
        loadingDialog.show();
        // The repeat is sent as well, even though it has just been checked to equal the new
        // password.
        DataUtils.editPassword(oldpass, newpass, repass, new DataUtils.Get<ToCart>() {
            @Override public void Errors(Throwable e1) {
                loadingDialog.dismiss();
                toastL(e1.getMessage());
            }

            @Override public void Success(ToCart strings) {
                // Logout is requested only after the change succeeds. An error from either request
                // dismisses the loading dialog and shows the error message.
                DataUtils.logOut(new DataUtils.Get<String>() {
                    @Override public void Errors(Throwable e) {
                        loadingDialog.dismiss();
                        toastL(e.getMessage());
                    }

                    @Override public void Success(String payResult) {
                        AndroidUtils.show("修改密码成功,请您重新登录！");
                        // The cached member is cleared before the sticky LogoutEvent is posted, so
                        // subscribers that handle it find no logged-in member.
                        Application.userMember = null;
                        EventBus.getDefault().postSticky(new LogoutEvent(0));
                        popActivity();
                    }
                });
            }
        });
    }
}
