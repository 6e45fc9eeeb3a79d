/*
 * Shows the static review screen opened after MobileRegisterNewActivity5 submits certificates,
 * with only a title and a visible back button that pops the activity.
 */
package com.melrolio.app.txyzshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.base.BaseActivity;

public class MobileRegisterNewActivity6 extends BaseActivity {

    @OnClick(R.id.back_iv)
    void back(){
        popActivity();
    }

    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;



    @Override
    protected int getLay() {
        return R.layout.activity_mobile_register_new_6;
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

        // The back icon is made visible here, and its click is wired to back() by the binding
        // class.
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("资质审核");

    }






    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
