/*
 * Handles the second step of password recovery. The screen receives the mobile number from the
 * previous screen, shows it, and starts a 60-second countdown on the resend button. Next checks
 * the typed SMS code with the server; on result 1 the countdown stops and FindPasswordActivity3
 * opens with the number and the code. Resend asks for an image code in a dialog, requests a new
 * SMS and restarts the countdown on success. startTimer, next and onDestroy all use a single Timer
 * field, and the screen finishes on the FIND_PASSWORD_CLOSE broadcast.
 */
package com.melrolio.app.txyzshop.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import rx.Observer;
import rx.Subscriber;
import rx.functions.Func1;

public class FindPasswordActivity2 extends BaseActivity {
    @BindView(R.id.back_iv) ImageView back_iv;
    @BindView(R.id.message_tv) TextView message_tv;
    @BindView(R.id.mobileCode_et) EditText mobileCode_et;
    @BindView(R.id.next_btn) Button next_btn;
    @BindView(R.id.resend_btn) Button resend_btn;
    @BindView(R.id.title_tv) TextView title_tv;
    /**
     * Replaced in init by the mobile intent extra; every server call on this screen uses this
     * value.
     */
    private String mobile = "";
    private ProgressDialog progressDialog;
    @Override
    protected void initView() {
        init();
    }
    //启动定时器
    private void startTimer() {
        // The Handler takes the looper of the thread that calls startTimer, so ticks posted from
        // the Timer's own thread are handled there rather than on the Timer thread.
        final Handler timerHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The button field is nulled when bindings are cleared, so ticks that arrive after
                // that are dropped.
                if (resend_btn == null) return;
                resend_btn.setText(msg.what + "秒后重新发送");
                // Tick 0 replaces the countdown text and enables resending again.
                if (msg.what == 0) {
                    resend_btn.setText("再次发送验证码");
                    resend_btn.setEnabled(true);
                }
            }
        };
        resend_btn.setEnabled(false);
        // Each call cancels any earlier Timer before replacing the field, so onDestroy and next()
        // only need to cancel the newest one.
        if (timer != null) timer.cancel();
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            // Counts 60, 59 and so on down to 0. Each run posts the current value and then
            // decrements, so after 0 is posted time becomes -1 and the task cancels itself, giving
            // 61 messages about one second apart.
            int time = 60;
            @Override
            public void run() {
                Message message = new Message();
                message.what = time--;
                timerHandler.sendMessage(message);
                if (time < 0) cancel();
            }
        };
        // The first tick comes after 1 ms, then one every 1000 ms.
        timer.schedule(timerTask, 1, 1000);
    }
    @OnClick(R.id.back_iv) void back() {
        popActivity();
    }

    protected void init() {
        mobile = getIntent().getStringExtra("mobile");
        back_iv.setVisibility(View.VISIBLE);
        if (Application.userMember != null) {
            title_tv.setText("修改密码");
        } else {
            title_tv.setText("找回密码");
        }
        message_tv.setText("验证码已发送至" + mobile);
        startTimer();
    }
    private Timer timer;
    @OnClick(R.id.next_btn) void next() {
        // The code is sent as typed, with no trimming or length check.
        String code = mobileCode_et.getText().toString();
        final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(FindPasswordActivity2.this);
        loadingDialog.show();
        DataUtils.API_SERVICE.validFindPasswordMobile(mobile, code).compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        loadingDialog.dismiss();
                        toastL(throwable.getMessage());
                    }
                    @Override
                    public void onNext(ToCart cartResule) {
                        loadingDialog.dismiss();
                        if (cartResule.getResult() == 1) {
                            // Stopping the countdown and resetting the button leaves this screen
                            // ready to resend if the user returns to it.
                            timer.cancel();
                            resend_btn.setText("再次发送验证码");
                            resend_btn.setEnabled(true);
                            Intent intent = new Intent(getBaseContext(), FindPasswordActivity3.class);
                            intent.putExtra("mobile", mobile);
                            intent.putExtra("mobileCode", mobileCode_et.getText().toString());
                            pushActivity(intent);
                        } else {
                            AndroidUtils.show("验证码检验失败！");
                        }
                    }
                });
    }

    @Override
    protected int getLay() {
        return R.layout.activity_find_password_2;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped when the broadcast has already unregistered the receiver, which avoids a second
        // unregister.
        if (receiverRegistered) {
            receiverRegistered = false;
            unregisterReceiver(broadcastReceiver);
        }
        timer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("FIND_PASSWORD_CLOSE");
        registerReceiver(broadcastReceiver, filter);
        receiverRegistered = true;
    }
    private boolean receiverRegistered = false;
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The flag check ensures only one of this callback and onDestroy unregisters the
            // receiver.
            if (receiverRegistered) {
                receiverRegistered = false;
                unregisterReceiver(this);
            }
            finish();
        }
    };
    @OnClick(R.id.resend_btn) void resend() {
        if ((AndroidUtils.isEmpty(mobile)) || (AndroidUtils.isMobile(mobile) == false)) {
            AndroidUtils.show("请输入正确的手机号码！");
            return;
        }
        // The button stays disabled until the dialog is cancelled, an error occurs, the send
        // fails, or the countdown reaches 0.
        resend_btn.setEnabled(false);
        final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(FindPasswordActivity2.this);
        // The dialog drives three callbacks: loadVcode fills its image, send submits the typed
        // image code, and cancel restores the button.
        AndroidUtils.createVcodeDialog(this, new AndroidUtils.VcodeCallBack() {
            @Override
            public void send(String vcode) {
                loadingDialog.show();
                DataUtils.sendPasswordMessage(mobile, vcode, new DataUtils.Get<ToCart>() {
                    @Override
                    public void Errors(Throwable throwable) {
                        loadingDialog.dismiss();
                        AndroidUtils.show(throwable.getMessage());
                        resend_btn.setEnabled(true);
                    }
                    @Override
                    public void Success(ToCart cartResule) {
                        loadingDialog.dismiss();
                        if (cartResule.getResult() == 1) {
                            toastL("验证码发送成功！");
                            // Restarting the countdown cancels the previous Timer first, so only
                            // one countdown runs at a time.
                            startTimer();
                        } else {
                            resend_btn.setEnabled(true);
                            AndroidUtils.show("发送验证码失败！");
                        }
                    }
                });
            }
            @Override
            public void cancel() {
                resend_btn.setEnabled(true);
            }
            @Override
            public void loadVcode(final ImageView vcodeImage) {
                // Makes the same image-code request as the first step, keyed by FINDPASSWORD plus
                // the number; on failure the resend button is enabled again.
                DataUtils.API_SERVICE.getLoginValidcode("FINDPASSWORD" + mobile).single()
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
                        resend_btn.setEnabled(true);
                    }
                    @Override
                    public void onNext(Bitmap bitmap) {
                        vcodeImage.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }
}
