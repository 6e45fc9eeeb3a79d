/*
 * Hosts CartFragment in the main_frame container. initView calls init, and on to initDatas, which
 * reuses a CartFragment already in the frame or adds one. The back key closes the activity through
 * popActivity instead of popping the fragment back stack.
 */
package com.melrolio.app.txyzshop.activity;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.fragment.CartFragment;

public class CartActivity extends BaseActivity
{
    private CartFragment cartFragment;


    protected void init()
    {
        initDatas();
        initViewOper();
    }


    @Override
    public void onBackPressed()
    {
        popActivity();
    }

    @Override
    protected int getLay()
    {
        return R.layout.cart_lay;
    }

    @Override
    protected void initView()
    {
        init();
    }

    @Override
    protected void initData()
    {

    }

    @Override
    protected void initOper()
    {

    }

    public void initDatas()
    {
        // After the activity is recreated, the fragment manager may already hold a CartFragment in
        // main_frame. Reusing it avoids stacking a second copy on top.
        if (getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof CartFragment)
        {
            cartFragment = (CartFragment) getSupportFragmentManager().findFragmentById(R.id.main_frame);
            return;
        }
        if (cartFragment == null)
        {
            cartFragment= new CartFragment();
        }
        // The add goes on the back stack. commitAllowingStateLoss lets the commit go through even
        // after state has been saved, at the cost of this transaction being lost if state is
        // restored.
        getSupportFragmentManager().beginTransaction().add(R.id.main_frame, cartFragment).addToBackStack(null).commitAllowingStateLoss();
    }

    public void initViewOper()
    {

    }
}
