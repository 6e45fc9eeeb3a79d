/*
 * Second registration screen: it shows the number passed in the "mobile" extra, runs a 60-second
 * countdown on the resend button, and checks the SMS code the user enters. Resending goes through
 * a captcha dialog, whose callback sends a new SMS and restarts the countdown on success. A
 * correct code (result 1) stops the countdown and opens MobileRegisterActivity3 with the number
 * and the code. As in step one, a receiver registered in onResume finishes the screen on
 * "REGISTER_CLOSE". onDestroy cancels the timer and removes the receiver.
 */
package com.melrolio.app.txyzshop.activity;

import android.app.Activity;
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

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.functions.Func1;

/**
 * 手机号注册第二步
 */

public class MobileRegisterActivity2 extends BaseActivity {

    @Override
    protected int getLay() {
        return R.layout.activity_mobile_register_2;
    }

    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.message_tv)
    TextView message_tv;
    @BindView(R.id.mobileCode_et)
    EditText mobileCode_et;
    @BindView(R.id.next_btn)
    Button next_btn;
    @BindView(R.id.resend_btn)
    Button resend_btn;
    @BindView(R.id.title_tv)
    TextView title_tv;
    /**
     * Holds the current countdown. startTimer replaces it, and next() and onDestroy cancel it.
     */
    private Timer timer;

    //注册成功后关闭当前Activity
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            unregisterReceiver(this);
            ((Activity) context).finish();
        }
    };
    private String mobile = "";

    @OnClick(R.id.back_iv)
    void back() {
        popActivity();
    }


    @OnClick(R.id.resend_btn)
    void resend() {
        // Checks the number taken from the intent before contacting the server.
        if (AndroidUtils.isEmpty(mobile) || !AndroidUtils.isMobile(mobile)) {
            Toast.makeText(this, "请输入正确的手机号码！", Toast.LENGTH_SHORT).show();
        } else {
            // Disabled while the dialog is in use. Cancel, a failed send, an error or a failed
            // captcha load each re-enable it. A successful send leaves it disabled for the new
            // countdown.
            resend_btn.setEnabled(false);
            final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(this);
            AndroidUtils.createVcodeDialog(this, new AndroidUtils.VcodeCallBack() {
                @Override
                public void send(String vcode) {
                    // The loading dialog is created up front but only shown once the user submits
                    // a captcha.
                    loadingDialog.show();
                    DataUtils.sendMessage(mobile, vcode, new DataUtils.Get<ToCart>() {
                        @Override
                        public void Success(ToCart data) {
                            loadingDialog.dismiss();
                            // Only result 1 counts as sent, and startTimer then restarts the wait
                            // from 60.
                            if (data.getResult() == 1) {
                                toastL("验证码发送成功！");
                                startTimer();
                            } else {
                                resend_btn.setEnabled(true);
                                toastL("验证码发送失败！");
                            }
                        }

                        @Override
                        public void Errors(Throwable e) {
                            loadingDialog.dismiss();
                            toastL(e.getMessage());
                            resend_btn.setEnabled(true);

                        }

                    });
                }

                @Override
                public void cancel() {
                    resend_btn.setEnabled(true);
                }


                // Receives the dialog's image view and fetches the captcha for the same
                // "REGISTERMOBILE" key as step one. If the load fails, the resend button is
                // re-enabled.
                @Override
                public void loadVcode(final ImageView vcodeImage) {
                    //注册图形验证码
                    DataUtils.API_SERVICE.getLoginValidcode("REGISTERMOBILE" + mobile)
                            .single()
                            .compose(ThreadFromUtils.<ResponseBody>defaultSchedulers())
                            .map(new Func1<ResponseBody, Bitmap>() {
                                @Override
                                public Bitmap call(ResponseBody responseBody) {

                                    return BitmapFactory.decodeStream(responseBody.byteStream());
                                }
                            })
                            .subscribe(new Subscriber<Bitmap>() {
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
        // The extra is put by MobileRegisterActivity1 after the SMS was sent, so the countdown
        // starts immediately.
        mobile = getIntent().getStringExtra("mobile");
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("手机注册");
        message_tv.setText("验证码已发送至" + mobile);
        startTimer();
    }

    private void startTimer() {
        // The no-argument Handler binds to the calling thread's Looper, and the TimerTask posts to
        // it, so the button is changed on that thread rather than on the timer's thread. Updates
        // are skipped once resend_btn has been cleared.
        final Handler timerHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (resend_btn == null) return;
                // Message.what carries the remaining seconds. At 0 the countdown text is replaced
                // and the button is re-enabled.
                resend_btn.setText(msg.what + "秒后重新发送");
                if (msg.what == 0) {
                    resend_btn.setText("再次发送验证码");
                    resend_btn.setEnabled(true);
                }
            }
        };
        resend_btn.setEnabled(false);
        // Each call cancels the previous Timer and stores a fresh one in the field, and next() and
        // onDestroy cancel the latest one.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // seconds belongs to each task, so every restart begins at 60. The task sends 60, 59, … 0,
        // which is 61 messages about a second apart. After sending 0, seconds becomes -1 and the
        // task cancels itself.
        TimerTask timerTask = new TimerTask() {
            int seconds = 60;

            @Override
            public void run() {
                Message message = new Message();
                message.what = seconds--;
                timerHandler.sendMessage(message);
                if (seconds < 0) {
                    this.cancel();
                }
            }
        };
        // 开启定时任务，第一次延迟1毫秒，以后每1秒执行一次。
        timer.schedule(timerTask, 1, 1000);
    }

    @OnClick(R.id.next_btn)
    void next() {
        // The code is sent as typed, and the server's result decides whether the flow advances.
        final String mobileCode = mobileCode_et.getText().toString();
        final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(this);
        loadingDialog.show();
        DataUtils.vaildCode(mobile, mobileCode, new DataUtils.Get<ToCart>() {
            @Override
            public void Success(ToCart data) {
                loadingDialog.dismiss();
                if (data.getResult() == 1) {
                    // Stopping the timer and resetting the button leaves this screen usable if the
                    // user comes back from step three.
                    timer.cancel();
                    resend_btn.setText("再次发送验证码");
                    resend_btn.setEnabled(true);
                    Intent intent = new Intent(getBaseContext(), MobileRegisterActivity3.class);
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("mobileCode", mobileCode_et.getText().toString());
                    pushActivity(intent);
                } else {
                    // A rejected code leaves the countdown running and the user on this screen.
                    AndroidUtils.show("验证码检验失败！");
                }
            }

            @Override
            public void Errors(Throwable e) {
                loadingDialog.dismiss();
                toastL(e.getMessage());
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling also ends the Timer's thread, which would otherwise keep running after the
        // activity is gone.
        timer.cancel();
        try {
            // Throws IllegalArgumentException when onReceive has already removed the receiver.
            unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException ignored) {
            // Already unregistered by onReceive.
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("REGISTER_CLOSE");
        registerReceiver(broadcastReceiver, intentFilter);
    }
}
