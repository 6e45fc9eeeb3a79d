/*
 * First registration screen: the user types a mobile number, gets an image captcha for it, and
 * requests an SMS code before moving on. Edits to either text field go through afterTextChanged.
 * It reveals the captcha row, fetches the captcha image once for each new valid number, and
 * enables the next button only when both fields look complete. next() sends the number and the
 * typed captcha to the server and, on a result of 1, opens MobileRegisterActivity2 with the
 * number. A receiver registered in onResume finishes this screen when a "REGISTER_CLOSE" broadcast
 * arrives.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.model.ToCart;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.net_utils.ThreadFromUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;
import com.melrolio.app.txyzshop.view.MyDialog;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.functions.Func1;

/**
 * 手机注册第一步
 */
public class MobileRegisterActivity1 extends BaseActivity implements TextWatcher {

    @Override
    protected int getLay() {
        return R.layout.activity_mobile_register_1;
    }

    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.mobile_et)
    EditText mobile_et;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.vcode_et)
    EditText vcode_et;
    @BindView(R.id.vcodeImage)
    ImageView vcodeImage;
    @BindView(R.id.phone_hint)
    TextView phone_hint;
    @BindView(R.id.next_btn)
    Button next_btn;
    @BindView(R.id.vCode_rl)
    RelativeLayout vCode_rl;
    /**
     * Last number whose captcha was requested. afterTextChanged compares the field against it, so
     * later typing in either field does not refetch the image for the same number.
     */
    private String number;

    //注册成功后关闭当前Activity
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregisters itself first because onResume registers it; onDestroy also removes it.
            // The cast relies on the context being the activity that registered it.
            unregisterReceiver(this);
            ((Activity) context).finish();
        }
    };

    @OnClick(R.id.back_iv)
    void back() {
        popActivity();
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

    protected void init() {
        // The captcha row stays hidden and the button stays disabled until afterTextChanged sees a
        // valid 11-character number.
        vCode_rl.setVisibility(View.GONE);
        next_btn.setEnabled(false);
        mobile_et.addTextChangedListener(this);
        vcode_et.addTextChangedListener(this);
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("手机注册");

        // Tapping the captcha image fetches a fresh one, but only while the field passes isMobile.
        // The request uses the stored number, not the field text.
        vcodeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mobile_et.getText().toString().trim().length() == 0 || !AndroidUtils.isMobile(mobile_et.getText().toString().trim())) {
                    toastL("请完善手机号");
                } else {
                    loadRegisterImage(number);
                }
            }
        });
    }

    /**
     * 点击下一步发送验证码
     */
    @OnClick(R.id.next_btn)
    void next() {
        final String str = mobile_et.getText().toString().trim();
        if (AndroidUtils.isEmpty(str) || !AndroidUtils.isMobile(str)) {
            Toast.makeText(this, "请输入正确的手机号码！", Toast.LENGTH_SHORT).show();
        } else {
            final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(this);
            loadingDialog.show();
            DataUtils.sendMessage(str, vcode_et.getText().toString().trim(), new DataUtils.Get<ToCart>() {
                @Override
                public void Success(ToCart data) {
                    loadingDialog.dismiss();
                    // Only a result of 1 moves on. MobileRegisterActivity2 reads the number back
                    // from the "mobile" extra.
                    if (data.getResult() == 1) {
                        toastL("发送成功");
                        Intent intent = new Intent(getBaseContext(), MobileRegisterActivity2.class);
                        intent.putExtra("mobile", str);
                        pushActivity(intent);
                    } else {
                        toastL("发送失败请重试");
                    }
                }

                @Override
                public void Errors(Throwable e) {
                    // On failure the exception message is shown and the user stays on this screen
                    // to retry.
                    toastL(e.getMessage());
                    loadingDialog.dismiss();
                }

            });

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume and removed either in onReceive or in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("REGISTER_CLOSE");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, which
        // happens when onReceive has already removed it.
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException ignored) {
            // already removed in onReceive
        }
        super.onDestroy();
    }

    @Override
    public void afterTextChanged(Editable arg0) {
        // Both fields share this listener, so it runs after every edit to either one. Example: a
        // valid 11-digit number typed for the first time finds number null, so the row is shown
        // and the image is fetched. Typing in the captcha field afterwards finds number equal to
        // the text and skips the fetch.
        if (mobile_et.getText().toString().trim().length() == 11) {
            if (!AndroidUtils.isMobile(mobile_et.getText().toString().trim())) {
                phone_hint.setText("手机号格式有误");
            } else {
                if (number == null || !number.equals(mobile_et.getText().toString().trim())) {
                    vCode_rl.setVisibility(View.VISIBLE);
                    loadRegisterImage(mobile_et.getText().toString().trim());
                    number = mobile_et.getText().toString().trim();
                }
            }
        } else {
            phone_hint.setText("");
        }
        // The button is enabled only when the number has 11 characters, passes isMobile, and the
        // captcha has exactly 4 characters. For example, "ab1" keeps it disabled and "ab12"
        // enables it.
        if (mobile_et.getText().toString().trim().length() != 11 || !AndroidUtils.isMobile(mobile_et.getText().toString().trim()) || vcode_et.getText().toString().trim().length() != 4) {
            next_btn.setEnabled(false);
        } else {
            next_btn.setEnabled(true);
        }
    }

    /**
     * Requests the captcha image for the key "REGISTERMOBILE" followed by the number. single()
     * makes the stream fail unless exactly one response is emitted. Errors are swallowed and leave
     * the previous image in place.
     */
    private void loadRegisterImage(String mobile) {
        //注册图形验证码
        DataUtils.API_SERVICE.getLoginValidcode("REGISTERMOBILE" + mobile)
                .single()
                .compose(ThreadFromUtils.<ResponseBody>defaultSchedulers())
                .map(new Func1<ResponseBody, Bitmap>() {
                    @Override
                    public Bitmap call(ResponseBody responseBody) {

                        // decodeStream returns null for bytes that are not an image, and
                        // setImageBitmap(null) then clears the view.
                        return BitmapFactory.decodeStream(responseBody.byteStream());
                    }
                })
                .subscribe(new Subscriber<Bitmap>() {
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

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
