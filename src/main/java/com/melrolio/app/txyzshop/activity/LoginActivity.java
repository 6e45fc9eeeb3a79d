/*
 * Login screen with two routes into the shop: account, password and image verification code, or a
 * QQ, Weibo or WeChat account. Both routes end in loadMember, which fetches the member, stores it
 * globally, saves the username, posts a sticky LoginEvent and leaves through leave. A password
 * login whose member is not yet approved goes back into registration. An unlinked third-party
 * account is offered the bind or register page, with its details passed through the Application
 * store. The loading indicator is shown before each request and dismissed at every end of the
 * chain.
 */
package com.melrolio.app.txyzshop.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * function:登录（账号密码+图片验证码，或第三方QQ/微博/微信）
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.login_username_et)
    EditText username_et;
    @BindView(R.id.login_password_et)
    EditText password_et;
    @BindView(R.id.login_vcode_et)
    EditText vcode_et;
    @BindView(R.id.login_vcode_iv)
    ImageView vcode_iv;

    /**
     * Taken from the application context when the activity object is created, so it does not
     * depend on this activity's lifecycle; it holds only the last username that logged in, under
     * key "username".
     */
    private SharedPreferences sharedPreferences = Application.getContext().getSharedPreferences("username", Context.MODE_PRIVATE);

    @OnClick(R.id.back_iv)
    void back() {
        popActivity();
    }

    @Override
    protected int getLay() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("登录");
        // Prefills the last successful username, or an empty field when none has been saved.
        username_et.setText(sharedPreferences.getString("username", ""));
    }

    @Override
    protected void initData() {
        loadCode();
    }

    @Override
    protected void initOper() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 绑定页登录成功后返回这里
        if (Application.userMember != null) {
            leave();
        }
    }

    @OnClick(R.id.login_vcode_iv)
    void loadCode() {
        // Runs at start and on every tap of the code image, replacing the bitmap; on failure the
        // error drawable is shown and the user can tap it to retry.
        DataUtils.getLoginCodeImage(new DataUtils.Get<Bitmap>() {
            @Override
            public void Success(Bitmap code) {
                vcode_iv.setImageBitmap(code);
            }

            @Override
            public void Errors(Throwable e) {
                vcode_iv.setImageResource(R.drawable.image_error);
            }
        });
    }

    @OnClick(R.id.login_btn)
    void login() {
        // Fields are checked in the order name, password, code, and only the first empty one is
        // reported.
        String name = AndroidUtils.getEtTrim(username_et);
        String password = AndroidUtils.getEtTrim(password_et);
        String code = AndroidUtils.getEtTrim(vcode_et);
        if (AndroidUtils.isEmpty(name)) {
            toastL("账号未输入！");
            return;
        }
        if (AndroidUtils.isEmpty(password)) {
            toastL("密码未输入！");
            return;
        }
        if (AndroidUtils.isEmpty(code)) {
            toastL("验证码未输入！");
            return;
        }
        txyzshopLoadShow();
        DataUtils.login(name, password, code, new DataUtils.Get<Person>() {
            @Override
            public void Errors(Throwable e) {
                txyzshopLoadDismiss();
                toastL(e.getMessage());
                // The typed code is cleared and a new image is requested, so the next attempt uses
                // the newly shown code.
                vcode_et.setText("");
                loadCode();
            }

            @Override
            public void Success(Person person) {
                // Only is_examine exactly "1" goes on to load the member; any other value, null
                // included, sends the user back into registration.
                if (!"1".equals(person.getData().is_examine)) {
                    txyzshopLoadDismiss();
                    resumeRegister(person.getData());
                    return;
                }
                loadMember();
            }
        });
    }

    /**
     * 未审核的会员不进商城：证件已提交（审核步骤"3"）去审核页，否则带着已存的药店信息回到选择药店继续注册
     */
    private void resumeRegister(Person.UserMessage user) {
        if ("3".equals(user.flow_step)) {
            startActivity(MobileRegisterNewActivity6.class);
            return;
        }
        // Each saved registration field is passed as an extra of the same name, and the phone
        // number is taken from username.
        pushActivity(new Intent(this, SelectPharmacyAddressActivity.class).putExtra("reload", "yes")
                .putExtra("mPhone", user.username)
                .putExtra("province_id", user.province_id).putExtra("city_id", user.city_id)
                .putExtra("region_id", user.region_id).putExtra("town_id", user.town_id)
                .putExtra("province", user.province).putExtra("city", user.city)
                .putExtra("region", user.region).putExtra("town", user.town).putExtra("address", user.address)
                .putExtra("invitation_code", user.invitation_code).putExtra("drugstore_name", user.drugstore_name));
    }

    @OnClick(R.id.login_register_tv)
    void toRegister() {
        startActivity(MobileRegisterNewActivity1.class);
    }

    @OnClick(R.id.login_forget_tv)
    void toFindPassword() {
        startActivity(FindPasswordActivity1.class);
    }

    /**
     * 第三方登录 1:QQ 2:微博 3:微信
     */
    @OnClick({R.id.login_qq_iv, R.id.login_weibo_iv, R.id.login_wechat_iv})
    void connect(View view) {
        // Maps the tapped icon to the server type code: QQ 1, Weibo 2, anything else 3. The
        // platforms array follows the same order, so type 2 picks platforms[1], SINA.
        final int type = view.getId() == R.id.login_qq_iv ? 1 : view.getId() == R.id.login_weibo_iv ? 2 : 3;
        SHARE_MEDIA[] platforms = {SHARE_MEDIA.QQ, SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN};
        UMShareAPI.get(this).getPlatformInfo(this, platforms[type - 1], new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The platform's uid is sent as the openid; name and icon URL are kept only for
                // the binding pages.
                connectLogin(type, data.get("uid"), data.get("name"), data.get("iconurl"));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                toastL("授权失败：" + t.getMessage());
            }
        });
    }

    private void connectLogin(final int type, final String openid, final String nikename, final String face) {
        txyzshopLoadShow();
        // The type is sent as a string, so 1 becomes "1".
        DataUtils.easyGet(DataUtils.API_SERVICE.connectLogin("" + type, openid), new DataUtils.Get<Person>() {
            @Override
            public void Success(Person data) {
                loadMember();
            }

            @Override
            public void Errors(Throwable e) {
                txyzshopLoadDismiss();
                // A "NetError" message counts as a failed request; any other error is taken to
                // mean the account is not linked yet.
                if ("NetError".equals(e.getMessage())) {
                    toastL("登录失败！");
                    return;
                }
                // 尚未绑定：绑定已有账号或注册新账号
                new AlertDialog.Builder(LoginActivity.this).setTitle("该账号尚未绑定")
                        .setItems(new String[]{"绑定已有账号", "注册新账号"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Stored globally before either bind page starts, because those
                                // pages read the values from here.
                                Application.put("connectType", type);
                                Application.put("openid", openid);
                                Application.put("nikename", nikename);
                                Application.put("face", face);
                                startActivity(which == 0 ? ConnectLoginBindActivity.class : ConnectRegisterBindActivity.class);
                            }
                        }).show();
            }
        });
    }

    private void loadMember() {
        DataUtils.getUserMember(new DataUtils.Get<Member>() {
            @Override
            public void Errors(Throwable e) {
                txyzshopLoadDismiss();
                toastL(e.getMessage());
            }

            @Override
            public void Success(Member member) {
                txyzshopLoadDismiss();
                // commit writes synchronously, so the name is saved before the screen is left.
                sharedPreferences.edit().putString("username", member.getData().getUsername()).commit();
                Application.userMember = member;
                // Posted as sticky so subscribers that register later still receive the latest
                // login.
                EventBus.getDefault().postSticky(new LoginEvent(member));
                leave();
            }
        });
    }

    /**
     * 启动页/退出登录进来的（"fisrt"="load"）去首页，其他回到来源页
     */
    private void leave() {
        if ("load".equals(getIntent().getStringExtra("fisrt"))) {
            // The home screen is started and this one finished, so pressing back from home does
            // not return to login.
            startActivity(HomeActivity.class);
            finish();
        } else {
            popActivity();
        }
    }
}
