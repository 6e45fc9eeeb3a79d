/*
 * Handles the first step of password recovery. Once the user enters a valid 11-digit mobile
 * number, the screen loads an image verification code keyed by that number, and typing a
 * 4-character code then enables the next button. Pressing next sends a password SMS request with
 * the number and code; a result of 1 opens FindPasswordActivity2 with the mobile extra. While
 * resumed, the activity listens for the FIND_PASSWORD_CLOSE broadcast and finishes when it
 * arrives. The receiverRegistered flag keeps onDestroy from unregistering a receiver that has
 * already removed itself.
 */
package com.melrolio.app.txyzshop.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.model.ToCart;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.net_utils.ThreadFromUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.view.MyDialog;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.functions.Func1;

public class FindPasswordActivity1 extends BaseActivity implements TextWatcher {
    @BindView(R.id.back_iv) ImageView back_iv;
    @BindView(R.id.mobile_et) EditText mobile_et;
    @BindView(R.id.title_tv) TextView title_tv;
    @BindView(R.id.vcode_et) EditText vcode_et;
    @BindView(R.id.vcodeImage) ImageView vcodeImage;
    @BindView(R.id.next_btn) Button next_btn;
    @BindView(R.id.phone_hint) TextView phone_hint;
    @BindView(R.id.vCode_rl) RelativeLayout vCode_rl;
    /**
     * afterTextChanged compares the field against this number so repeated edits that end on the
     * same number do not reload the image.
     */
    private String number;//缓存图片路径的号码
    @Override
    protected void initView() {
        init();
    }
    @OnClick(R.id.back_iv) void back() {
        popActivity();
    }
    protected void init() {
        // The code row stays hidden and next stays disabled until afterTextChanged sees a valid
        // 11-digit number.
        vCode_rl.setVisibility(View.GONE);
        next_btn.setEnabled(false);
        mobile_et.addTextChangedListener(this);
        vcode_et.addTextChangedListener(this);
        back_iv.setVisibility(View.VISIBLE);
        // A logged-in user gets the change-password title and the account number prefilled.
        // Because the watcher is already attached, this setText runs afterTextChanged, which can
        // show the code row and load its image at once.
        if (Application.userMember != null) {
            title_tv.setText("修改密码");
            mobile_et.setText(Application.userMember.getData().getMobile());
        } else {
            title_tv.setText("找回密码");
            // Tapping the image reloads the code only on the logged-out path, and the reload uses
            // the cached number rather than the field text.
            vcodeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mobile_et.getText().toString().trim().length() == 0 || !AndroidUtils.isMobile(mobile_et.getText().toString().trim())) {
                        toastL("请完善手机号");
                        return;
                    }
                    loadRegisterImage(number);
                }
            });
        }
    }
    @OnClick(R.id.next_btn) void next() {
        final String mobile = mobile_et.getText().toString().trim();
        // Only a non-empty number that passes isMobile is sent, together with the trimmed image
        // code.
        if (!AndroidUtils.isEmpty(mobile) && AndroidUtils.isMobile(mobile)) {
            final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(FindPasswordActivity1.this);
            loadingDialog.show();
            DataUtils.sendPasswordMessage(mobile, vcode_et.getText().toString().trim(), new DataUtils.Get<ToCart>() {
                @Override
                public void Errors(Throwable throwable) {
                    loadingDialog.dismiss();
                    toastL(throwable.getMessage());
                }
                @Override
                public void Success(ToCart cartResule) {
                    // A result of 1 counts as success; any other value keeps the user on this
                    // screen with an error message.
                    if (cartResule.getResult() == 1) {
                        loadingDialog.dismiss();
                        Intent intent = new Intent(getBaseContext(), FindPasswordActivity2.class);
                        intent.putExtra("mobile", mobile);
                        pushActivity(intent);
                    } else {
                        loadingDialog.dismiss();
                        AndroidUtils.show("发送验证码失败，请您重试！");
                    }
                }
            });
        } else {
            AndroidUtils.show("请输入正确的手机号码！");
        }
    }
    @Override
    protected int getLay() {
        return R.layout.activity_find_password_1;
    }
    @Override
    protected void initData() {

    }
    /**
     * Registered on every resume and unregistered when the broadcast arrives or at destroy.
     */
    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("FIND_PASSWORD_CLOSE");
        registerReceiver(broadcastReceiver, filter);
        receiverRegistered = true;
    }
    private boolean receiverRegistered;
    @Override
    protected void onDestroy() {
        // The flag is checked because the receiver may already have unregistered itself when the
        // broadcast arrived, and unregistering twice throws IllegalArgumentException.
        if (receiverRegistered) {
            receiverRegistered = false;
            unregisterReceiver(broadcastReceiver);
        }
        super.onDestroy();
    }
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregisters before finishing, so onDestroy sees the cleared flag and skips a second
            // unregister.
            unregisterReceiver(this);
            receiverRegistered = false;
            finish();
        }
    };
    @Override
    protected void initOper() {

    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    @Override
    public void afterTextChanged(Editable s) {
        // The watcher is attached to both fields, so an edit to either one rechecks both fields.
        if (mobile_et.getText().toString().trim().length() == 11) {
            if (!AndroidUtils.isMobile(mobile_et.getText().toString().trim())){
                phone_hint.setText("手机号格式有误");
            }else {
                // Example: entering a valid 11-digit number loads its image once; deleting the
                // last digit and retyping it gives the same number, which matches the cache and
                // skips the request.
                if (number == null || !number.equals(mobile_et.getText().toString().trim())) {
                    vCode_rl.setVisibility(View.VISIBLE);
                    loadRegisterImage(mobile_et.getText().toString().trim());
                    number = mobile_et.getText().toString().trim();
                }
            }
        }else {
            phone_hint.setText("");
        }
        // Next is enabled only for a valid 11-digit number plus a 4-character code; for example,
        // 11 digits with a 3-character code leaves it disabled.
        if (mobile_et.getText().toString().trim().length() == 11 && AndroidUtils.isMobile(mobile_et.getText().toString().trim()) && vcode_et.getText().toString().trim().length() == 4 ){
            next_btn.setEnabled(true);
        }else{
            next_btn.setEnabled(false);
        }
    }
    private void loadRegisterImage(String phone) {
        // Requests the code image under the key FINDPASSWORD followed by the number and decodes
        // the response body into a Bitmap. Errors are ignored, so the previous image stays in
        // place.
        DataUtils.API_SERVICE.getLoginValidcode("FINDPASSWORD" + phone).single()
                .compose(ThreadFromUtils.<ResponseBody>defaultSchedulers()).map(new Func1<ResponseBody, Bitmap>() {
            @Override
            public Bitmap call(ResponseBody responseBody) {
                return BitmapFactory.decodeStream(responseBody.byteStream());
            }
        }).subscribe(new Subscriber<Bitmap>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
            }
            @Override
            public void onNext(Bitmap bitmap) {
                vcodeImage.setImageBitmap(bitmap);
            }
        });
    }
}
