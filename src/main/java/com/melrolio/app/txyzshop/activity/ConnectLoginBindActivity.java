/*
 * Links a third-party login account to an existing shop account. initData reads the platform type,
 * openid, nickname and avatar from Application's store. initOper shows the avatar and a label for
 * the platform and wires the bind button. The two input fields share a watcher that keeps the
 * button disabled until both hold text. On click, the input is checked, connectLoginBind is
 * called, and on success the member profile is fetched. The username is then saved to preferences,
 * the member is stored in Application.userMember, a sticky LoginEvent is posted, and the screen
 * closes.
 */
package com.melrolio.app.txyzshop.activity;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.event.LoginEvent;
import com.melrolio.app.txyzshop.model.Member;
import com.melrolio.app.txyzshop.model.Person;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class ConnectLoginBindActivity extends BaseActivity {
    @BindView(R.id.connect_bind_username_et)
    EditText username_et;
    @BindView(R.id.connect_bind_password_et)
    EditText password_et;
    @BindView(R.id.connect_bind_login_btn)
    Button login_btn;
    @BindView(R.id.connect_type_image)
    ImageView connect_type_image;//标记登陆类型
    @BindView(R.id.connect_userface)
    CircleImageView connect_userface;//第三方登陆用户头像
    @BindView(R.id.connect_username)
    TextView connect_username;//第三方帐号
    @BindView(R.id.back_iv)
    ImageView back;
    @BindView(R.id.title_tv)
    TextView title;
    /**
     * -1 means no platform is known, and the click handler refuses to bind in that case.
     */
    private int connectType = -1;
    private String openid = null;//第三方平台用户ID
    private String connectNikename = null;//第三方账户昵称
    private String face = null;//第三方账户头像
    private TextWatcher textWatcher = new SimpleTextWatch();
    /**
     * Preferences file "username" opened with mode 0, the private mode, where the bound account's
     * username is stored after a successful bind.
     */
    private SharedPreferences sharedPreferences = Application.getContext().getSharedPreferences("username", 0);

    @Override
    protected int getLay() {
        return R.layout.connect_login_bind_lay;
    }

    @Override
    protected void initView() {
        // Both fields share one watcher, so editing either one re-evaluates whether the button is
        // enabled.
        username_et.addTextChangedListener(textWatcher);
        password_et.addTextChangedListener(textWatcher);
        title.setText("绑定");
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
    }

    @Override
    protected void initData() {
        //得到第三方平台登陆回调数据
        connectType = (int) Application.get("connectType", true);
        openid = (String) Application.get("openid", true);
        connectNikename = (String) Application.get("nikename", true);
        face = (String) Application.get("face", true);
    }

    @Override
    protected void initOper() {
        Glide.with(this).load(face).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.image_loading).into(connect_userface);
        //按第三方平台类型显示 (1:QQ 2:微博 3:微信)
        switch (connectType) {
            case 1:
                login_btn.setText("绑 定 QQ");
                connect_username.setText("QQ账户:" + connectNikename);
                connect_type_image.setImageResource(R.drawable.umeng_socialize_qq);
                break;
            case 2:
                login_btn.setText("绑 定 微 博");
                connect_username.setText("微博账户:" + connectNikename);
                connect_type_image.setImageResource(R.drawable.umeng_socialize_sina);
                break;
            case 3:
                login_btn.setText("绑 定 微 信");
                connect_username.setText("微信账户:" + connectNikename);
                connect_type_image.setImageResource(R.drawable.umeng_socialize_wechat);
                break;
        }
        login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (connectType == -1) {
                    toastL("错误的第三方平台！");
                    return;
                }
                // These checks use trimmed text while the watcher checks raw length, so input of
                // only spaces enables the button but is rejected here.
                if (AndroidUtils.isEmpty(AndroidUtils.getEtTrim(username_et))) {
                    toastL("账号未输入！");
                    return;
                }
                if (AndroidUtils.isEmpty(AndroidUtils.getEtTrim(password_et))) {
                    toastL("密码未输入！");
                    return;
                }
                /**
                 * 登陆绑定
                 */
                txyzshopLoadShow();
                // The platform type is sent as a string, for example 2 becomes "2", together with
                // the openid and the trimmed credentials.
                DataUtils.easyGet(DataUtils.API_SERVICE.connectLoginBind("" + connectType, openid, AndroidUtils.getEtTrim(username_et), AndroidUtils.getEtTrim(password_et)), new DataUtils.Get<Person>() {
                    @Override
                    public void Errors(Throwable e) {
                        txyzshopLoadDismiss();
                        toastL("绑定失败！");
                    }

                    @Override
                    public void Success(Person data) {
                        // A successful bind is followed by a member profile fetch, and only that
                        // second success completes the login.
                        DataUtils.getUserMember(new DataUtils.Get<Member>() {
                            @Override
                            public void Errors(Throwable e) {
                                ConnectLoginBindActivity.this.toastL(e.getMessage());
                                txyzshopLoadDismiss();
                            }

                            @Override
                            public void Success(Member data) {
                                txyzshopLoadDismiss();
                                //SharedPreferences是以键值对文件的形式保存在手机中
                                sharedPreferences.edit().putString("username",data.getData().getUsername()).commit();
                                Application.userMember=data;
                                // Posting it as sticky lets subscribers that register later still
                                // receive the login.
                                EventBus.getDefault().postSticky(new LoginEvent(data));
                                popActivity();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * 账号和密码 未输入 或者 输入 不能登陆
     */
    class SimpleTextWatch implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * The button is enabled only when both fields are non-empty; for example, username "a"
         * with an empty password keeps it disabled.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (username_et.getText().length() == 0) {
                login_btn.setEnabled(false);
            } else {
                if (password_et.getText().length() == 0) {
                    login_btn.setEnabled(false);
                } else {
                    login_btn.setEnabled(true);
                }
            }
        }
    }
}
