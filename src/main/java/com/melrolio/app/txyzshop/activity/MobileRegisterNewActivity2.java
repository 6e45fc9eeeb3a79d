/*
 * Runs the second step of phone registration: the user enters a password twice, it is checked, and
 * then it is submitted with the phone and code from the Intent extras mPhone and mSmsCode. On
 * success the activity posts a sticky MobbileRegisterNewEvent of type "1", opens
 * SelectPharmacyAddressActivity with the phone, and closes itself. On failure it shows the error
 * message and stays open.
 */
package com.melrolio.app.txyzshop.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.melrolio.app.txyzshop.event.MobbileRegisterNewEvent;
import com.melrolio.app.txyzshop.model.Member;
import com.melrolio.app.txyzshop.net_utils.DataUtils;
import com.melrolio.app.txyzshop.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class MobileRegisterNewActivity2 extends BaseActivity implements TextWatcher {
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.register_password)
    EditText password_et;//设置密码
    @BindView(R.id.register_passwordagin)
    EditText register_passwordagin;//确认密码
    @BindView(R.id.createAddress_btn)
    Button createAddress_btn;


    @OnClick(R.id.back_iv)
    void back() {
        popActivity();
    }

    @OnClick(R.id.createAddress_btn)
    void gotoCityActivity() {
        // The password is not trimmed, so spaces count toward its length and must match in both
        // fields.
        String password = password_et.getText().toString();
        String register_passwordagin = this.register_passwordagin.getText().toString();
        if (("").equals(password)) {
            Toast.makeText(this, "请输入您要设置的密码！", Toast.LENGTH_SHORT).show();
            return;
        }
        //密码长度为6到12位
        if (password.length() < 6 || password.length() > 12) {
            Toast.makeText(this, "密码长度为6到12位！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Runs only after the length check, so a mismatch is reported only for passwords of valid
        // length.
        if (!password.equals(register_passwordagin)) {
            Toast.makeText(this, "两次输入的密码要一致！", Toast.LENGTH_SHORT).show();
            return;
        }
        // These extras are the ones the first step puts on its Intent under the same keys.
        String mobile = StringUtil.getdef(getIntent(),"mPhone");
        String smsCode = StringUtil.getdef(getIntent(),"mSmsCode");
        txyzshopLoadShow();
        DataUtils.mobileRegis(mobile, smsCode, password, new DataUtils.Get<Member>() {
            @Override
            public void Success(Member member) {
                txyzshopLoadDismiss();
                // Posted as sticky so MobileRegisterNewActivity1 receives it even if it is not
                // registered at this moment. It removes the event once it handles it.
                EventBus.getDefault().postSticky(new MobbileRegisterNewEvent("1"));
                Intent intent = new Intent(MobileRegisterNewActivity2.this,SelectPharmacyAddressActivity.class);
                intent.putExtra("mPhone",mobile);
                startActivity(intent);
                // Finishing means that pressing back on the next screen does not return to this
                // password form.
                finish();
            }

            @Override
            public void Errors(Throwable e) {
                txyzshopLoadDismiss();
                toastL(e.getMessage());
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    protected int getLay() {
        return R.layout.activity_mobile_register_new_2;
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

    protected void init(){
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("密码设置");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
