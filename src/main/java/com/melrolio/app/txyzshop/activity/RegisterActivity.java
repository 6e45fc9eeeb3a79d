/*
 * Registration screen. It loads a verification-code image, checks the form locally, then calls
 * registerUser. After that it fetches the member profile, saves the username, posts a sticky login
 * event and opens HomeActivity. All setup runs from initView, through init, initDatas and
 * initViewOper. initData and initOper are empty.
 */
package com.melrolio.app.txyzshop.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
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
import com.melrolio.app.txyzshop.event.LoginEvent;
import com.melrolio.app.txyzshop.model.Member;
import com.melrolio.app.txyzshop.model.Person;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.view.MyDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * function:注册
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.username_et)
    EditText username_et;
    @BindView(R.id.password_et)
    EditText password_et;
    @BindView(R.id.rePassword_et)
    EditText rePassword_et;
    @BindView(R.id.vcode_et)
    EditText vcode_et;
    @BindView(R.id.vocdeImage)
    ImageView vcodeImage;
    @BindView(R.id.email_et)
    EditText email_et;
    /**
     * Built when the activity object is created, through Application.getContext(); it writes to a
     * private preferences file named "username".
     */
    private SharedPreferences sharedPreferences = Application.getContext().getSharedPreferences("username", Context.MODE_PRIVATE); //创建对象


    @OnClick(R.id.back_iv)
    void back() {
        popActivity();
    }

    @Override
    protected void initView() {
        init();
    }

    protected void init() {
        initDatas();
        initViewOper();
    }

    public void initDatas() {
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("注册");

        // Tapping the code image asks for a fresh code image.
        vcodeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadLoginImage();
            }
        });

        loadLoginImage();

    }

    public void initViewOper() {

    }

    /**
     * On failure an error drawable replaces the image, and tapping it retries.
     */
    private void loadLoginImage() {
        DataUtils.getResgiterCodeImage(new DataUtils.Get<Bitmap>() {
            @Override
            public void Errors(Throwable e) {
                vcodeImage.setImageResource(R.drawable.image_error);

            }

            @Override
            public void Success(Bitmap code) {
                vcodeImage.setImageBitmap(code);
            }
        });
    }

    @OnClick(R.id.register)
    void register() {
        // Every field is trimmed, so input made only of spaces counts as empty in the checks
        // below.
        String username = username_et.getText().toString().trim();
        String password = password_et.getText().toString().trim();
        String rePassword = rePassword_et.getText().toString().trim();
        String vcode = vcode_et.getText().toString().trim();
        String email = email_et.getText().toString().trim();

        // The checks run in order, and the first failure shows a toast and stops: empty username,
        // empty email, username length, empty password, password mismatch, empty code. For
        // example, "ab" with an email given fails on length.
        if (AndroidUtils.isEmpty(username)) {
            Toast.makeText(this, "用户名不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (AndroidUtils.isEmpty(email)) {
            Toast.makeText(this, "邮箱不可为空！", Toast.LENGTH_SHORT).show();
            return;
        }

        // Length is counted after trimming; 4 to 20 characters pass, so 3 or 21 are rejected.
        if (username.length() < 4 || username.length() > 20) {
            Toast.makeText(this, "用户名的长度为4-20个字符！", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("".equals(password)) {
            Toast.makeText(this, "密码不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only equality with the confirmation is checked; the password has no length rule here.
        if (!password.equals(rePassword)) {
            Toast.makeText(this, "两次输入密码不一致！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (vcode.equals("")) {
            Toast.makeText(this, "请输入验证码！", Toast.LENGTH_SHORT).show();
            return;
        }

        //调用注册
        final MyDialog dialog = AndroidUtils.createLoadingDialog(this);
        // Each outcome path below dismisses this dialog.
        dialog.show();
        DataUtils.registerUser(username, password, vcode, email, new DataUtils.Get<Person>() {
            @Override
            public void Errors(Throwable e) {
                dialog.dismiss();
                toastL(e.getMessage());
            }

            @Override
            public void Success(Person person) {
                // A successful registration alone does not navigate; the member profile must load
                // as well. If it fails, the error is shown and the screen stays open.
                DataUtils.getUserMember(new DataUtils.Get<Member>() {
                    @Override
                    public void Errors(Throwable e) {
                        dialog.dismiss();
                        toastL(e.getMessage());
                    }

                    @Override
                    public void Success(Member userMember) {

                        // The member is stored in the static Application.userMember. The username
                        // is then written with commit, which saves synchronously.
                        Application.userMember = userMember;
                        sharedPreferences.edit().putString("username", userMember.getData().getUsername()).commit();
                        // A sticky event so that subscribers registering later still receive the
                        // login.
                        EventBus.getDefault().postSticky(new LoginEvent(Application.userMember));
                        dialog.dismiss();
                        startActivity(HomeActivity.class);
                    }
                });
            }
        });
    }

    @Override
    protected int getLay() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }
}
