/*
 * Runs the first step of phone registration: the user enters a phone number, requests an SMS code,
 * waits out a 60-second resend countdown, then moves on with the phone and code. afterTextChanged
 * enables the code button for a valid number, and sendSms records mPhone and starts the countdown
 * only when the server returns result 1. gotoSecriActivity needs that recorded phone before it
 * opens MobileRegisterNewActivity2. The activity registers on EventBus in init and unregisters in
 * onDestroy, and it finishes when a sticky MobbileRegisterNewEvent arrives. onDestroy also cancels
 * the countdown.
 */
package com.melrolio.app.txyzshop.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.event.MobbileRegisterNewEvent;
import com.melrolio.app.txyzshop.model.ToCart;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MobileRegisterNewActivity1 extends BaseActivity implements TextWatcher {
    /**
     * Phone number the last code was sent to. It stays null until a send succeeds, and
     * gotoSecriActivity refuses to continue while it is empty.
     */
    private String mPhone;
    /**
     * Code read from verify_code when the next button is pressed and passed on to the password
     * step.
     */
    private String mSmsCode;
    /**
     * Countdown task and its Timer. startTimer creates them and onDestroy cancels them.
     */
    private TimerTask timerTask;
    private Timer timer;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.createAddress_btn)
    Button createAddress_btn;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.register_phone)
    EditText mobile_et;
    @BindView(R.id.verify_code)
    EditText verify_code;
    @BindView(R.id.mtxt_xieyi)
    TextView mtxt_xieyi;//协议
    @BindView(R.id.box1)
    CheckBox box1;//同意
    private boolean isCheck;


    @OnClick(R.id.mtxt_xieyi)
    void gotoXieyi() {
        startActivity(LoadWebXieYiActivity.class);
    }

    @OnClick(R.id.back_iv)
    void back() {
        popActivity();
    }

    @OnClick(R.id.getCode)
    void getCode() {
        sendSms();
    }

    /**
     * Shows the loading indicator and sends the trimmed phone. Result 1 starts the countdown and
     * stores the phone; any other result or an error only dismisses the indicator and shows a
     * toast.
     */
    private void sendSms() {
        txyzshopLoadShow();
        DataUtils.sendMessage(mobile_et.getText().toString().trim(), new DataUtils.Get<ToCart>() {
            @Override
            public void Success(ToCart cart) {
                txyzshopLoadDismiss();
                if (cart.getResult() == 1) { //成功
                    toastL("发送成功");

                    startTimer();
                    // The field is read again when the callback runs, so an edit made during the
                    // request is the value that gets stored.
                    mPhone = mobile_et.getText().toString().trim();
                } else {
                    toastL("发送失败请重试");
                }
            }

            @Override
            public void Errors(Throwable e) {
                toastL(e.getMessage());
                txyzshopLoadDismiss();
            }
        });
    }

    @OnClick(R.id.createAddress_btn)
    void gotoSecriActivity() {
        mSmsCode = verify_code.getText().toString().trim();
        isCheck = box1.isChecked();

        String phone = mobile_et.getText().toString().trim();
        String smsCode = verify_code.getText().toString().trim();
        // Checks run in this order and stop at the first failure: empty phone, empty code, no
        // successful send yet, then an unchecked agreement box.
        if (phone == null || phone.length() == 0) {
            toastL( "请填写手机号码");
            return;
        }
        if (smsCode == null || smsCode.length() == 0) {
            toastL( "请填写验证码");
            return;
        }
        if (mPhone == null || mPhone.length() == 0) {
            toastL( "请点击获取验证码");
            return;
        }
        if (mSmsCode == null || mSmsCode.length() == 0) {
            toastL( "请点击获取验证码");
            return;
        }
        if (!isCheck) {
            toastL( "请阅读药庄使用协议");
            return;
        }
        // Forwards the phone recorded when the code was sent, which may differ from the text now
        // in the field, together with the entered code.
        Intent intent = new Intent(this, MobileRegisterNewActivity2.class);
        intent.putExtra("mPhone", mPhone);
        intent.putExtra("mSmsCode", mSmsCode);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Because the subscription is sticky, an event posted before registration is still delivered
     * when init registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void isFinish(MobbileRegisterNewEvent event) {
        if (event.getType() == "1") {
            // Removing the sticky event stops it from being delivered again to any later
            // subscriber.
            EventBus.getDefault().removeStickyEvent(event);
            finish();
        }
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Enables the code button only when the trimmed text is exactly 11 characters and
        // AndroidUtils.isMobile accepts it. For example, 10 digits leaves the button disabled and
        // grey.
        if (mobile_et.getText().toString().trim().length() == 11) {
            if (AndroidUtils.isMobile(mobile_et.getText().toString().trim())) {
                getCode.setEnabled(true);
                getCode.setBackgroundColor(getResources().getColor(R.color.comment_grade_select));
            } else {
                getCode.setEnabled(false);
                getCode.setBackgroundColor(getResources().getColor(R.color.comment_grade_nomal));
            }

        } else {
            getCode.setEnabled(false);
            getCode.setBackgroundColor(getResources().getColor(R.color.comment_grade_nomal));
        }
    }


    @Override
    protected int getLay() {
        return R.layout.activity_mobile_register_new_1;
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

    /**
     * The code button starts disabled and grey until afterTextChanged sees a valid number.
     */
    protected void init(){
        EventBus.getDefault().register(this);
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("手机注册");
        mobile_et.addTextChangedListener(this);
        getCode.setEnabled(false);
        getCode
                .setBackgroundColor(getResources().getColor(R.color.comment_grade_nomal));
    }

    private void startTimer() {
        // The Handler uses the looper of the thread that calls startTimer. The Timer thread only
        // posts messages to it, so getCode is updated on that thread and not on the Timer thread.
        Handler timerHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // getCode is null once the bindings are cleared, so messages that arrive late are
                // dropped.
                if (getCode == null) return;
                // Each tick shows the seconds left and keeps the button disabled. At 0 the label
                // is restored and the button is enabled again.
                getCode.setText("" + msg.what);
                getCode.setEnabled(false);
                getCode
                        .setBackgroundColor(getResources().getColor(R.color.comment_grade_nomal));
                if (msg.what == 0) {
                    getCode.setText("获取");
                    getCode.setEnabled(true);
                    getCode
                            .setBackgroundColor(getResources().getColor(R.color.comment_grade_select));
                }
            }
        };
        getCode.setEnabled(false);
        timer = new Timer();
        // Kept in a final local so the task cancels the Timer it was scheduled on, even if a later
        // startTimer call replaces the timer field.
        final Timer ownTimer = timer;
        timerTask = new TimerTask() {
            // msg.what takes 60, 59, ... 0, which is 61 messages over about 60 seconds. After 0 is
            // sent, i becomes -1 and the task cancels itself and its Timer.
            int i=60;
            public void run() {
                Message msg=new Message();
                msg.what = i--;
                timerHandler.sendMessage(msg);
                if(i<0){
                    this.cancel();
                    ownTimer.cancel();
                }
            }
        };
        timer.schedule(timerTask, 1, 1000); // 1毫秒后执行,之后每秒重复执行
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (timerTask != null)
        timerTask.cancel();
        if (timer != null)
        timer.cancel();
    }
}
