/*
 * Shows a register-and-bind screen for a user who arrived through a third-party account and has no
 * shop account yet. initData copies the account type, openid, nickname and avatar URL out of
 * Application's store. initOper reads those fields, so it relies on initData having run first; it
 * shows the avatar and an account label, then wires the register button. A click validates the
 * form and sends the register request. On success it fetches the member record, saves it globally
 * and in preferences, posts a sticky LoginEvent and opens HomeActivity.
 */
package com.melrolio.app.txyzshop.activity;

import android.content.Context;
import android.content.SharedPreferences;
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

public class ConnectRegisterBindActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView back;
    @BindView(R.id.title_tv)
    TextView title;
    @BindView(R.id.connect_register_btn)
    Button register_btn;
    @BindView(R.id.connect_username_et)
    EditText connect_username_et;
    @BindView(R.id.connect_password_et)
    EditText connect_password_et;
    @BindView(R.id.connect_rePassword_et)
    EditText connect_rePassword_et;
    @BindView(R.id.connect_type_image)
    ImageView connect_type_image;
    @BindView(R.id.connect_username)
    TextView connect_username;
    @BindView(R.id.connect_userface)
    CircleImageView connect_userface;


    /**
     * Stays -1 unless initData replaces it; -1 matches no switch case, so the label and type icon
     * keep their layout defaults.
     */
    private int connectType = -1;       //登录类型判断
    private String openid = null;
    private String connectNikename = null;
    private String face = null;
    /**
     * Runs during construction, so it uses the application context rather than this activity; it
     * opens the private preferences file named "username".
     */
    private SharedPreferences sharedPreferences = Application.getContext().getSharedPreferences("username", Context.MODE_PRIVATE);


    @Override
    protected int getLay() {
        return R.layout.connect_register_lay;
    }

    @Override
    protected void initView() {

        title.setText("注册");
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
        // Fills the fields that the switch in initOper and the register request read; nothing here
        // checks that the stored values exist.
        connectType = (int) Application.get("connectType",true);
        openid = (String) Application.get("openid",true);
        connectNikename = (String) Application.get("nikename",true);
        face = (String) Application.get("face",true);
    }

    @Override
    protected void initOper() {
        // Loads the avatar URL held in face, caching it on disk and showing the loading drawable
        // until it arrives.
        Glide.with(this)
                .load(face)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_loading)
                .into(connect_userface);    //获取用户头像
        // Only types 1, 2 and 3 set a label (prefix plus nickname) and a matching icon; for
        // example connectType 3 takes the third case, and any other value leaves both untouched.
        switch (connectType) {
            case 1:
                connect_username.setText("QQ账户:"+connectNikename);
                connect_type_image.setImageResource(R.drawable.umeng_socialize_qq);
                break;
            case 2:
                connect_username.setText("微博账户:"+connectNikename);
                connect_type_image.setImageResource(R.drawable.umeng_socialize_sina);
                break;
            case 3:
                connect_username.setText("微信账户:"+connectNikename);
                connect_type_image.setImageResource(R.drawable.umeng_socialize_wechat);
                break;

        }

        register_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All three fields must be non-empty according to isEditTextEmity; if any is
                // empty, the request is skipped and the else branch shows an error toast.
                if (AndroidUtils.isEditTextEmity(connect_username_et) == false && AndroidUtils.isEditTextEmity(connect_password_et) == false && AndroidUtils.isEditTextEmity(connect_rePassword_et) == false) {
                    // Both passwords are compared after trimming, so "abc " and "abc" count as
                    // equal; on a mismatch it returns before the loading indicator is shown.
                    if (!AndroidUtils.getEtTrim(connect_password_et).equals(AndroidUtils.getEtTrim(connect_rePassword_et))) {
                        toastL("密码输入不一致！");
                        return;
                    }

                    // Every callback reached below dismisses this indicator: both Errors handlers
                    // do, and the member Success handler does before it navigates.
                    txyzshopLoadShow();

                    // The type is sent as text (2 becomes "2"); username and password are trimmed,
                    // and nickname and face come unchanged from initData.
                    DataUtils.easyGet(DataUtils.API_SERVICE.connectRegisterBind(connectType+"",
                                                                                openid, AndroidUtils.getEtTrim(connect_username_et),
                                                                                AndroidUtils.getEtTrim(connect_password_et),
                                                                                connectNikename,face), new DataUtils.Get<Person>() {
                        @Override
                        public void Errors(Throwable e) {
                            txyzshopLoadDismiss();
                            toastL("注册失败！");

                        }

                        @Override
                        public void Success(Person person) {

                            DataUtils.getUserMember(new DataUtils.Get<Member>() {
                                @Override
                                public void Errors(Throwable e) {
                                    txyzshopLoadDismiss();
                                    toastL(e.getMessage());
                                }

                                @Override
                                public void Success(Member person) {

                                    // The global member is set before the LoginEvent is built, so
                                    // the event and Application.userMember hold the same object.
                                    Application.userMember = person;

                                    // commit writes the username synchronously under the key
                                    // "username" in the preferences file.
                                    sharedPreferences.edit().putString("username",person.getData().getUsername()).commit();

                                    LoginEvent loginEvent = new LoginEvent(Application.userMember);

                                    // Being sticky, the event is kept, so subscribers that
                                    // register after this post still receive the latest
                                    // LoginEvent.
                                    EventBus.getDefault().postSticky(loginEvent);

                                    txyzshopLoadDismiss();
                                    startActivity(HomeActivity.class);
                                }
                            });

                        }
                    });
                } else {
                    toastL("输入不合法！");
                }
            }
        });
    }
}
