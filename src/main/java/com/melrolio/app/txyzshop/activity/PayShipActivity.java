/*
 * Lets the user choose a payment method and a shipping time from options held in a PayShipBean
 * stored in Application under "PayShipData". initViewOper installs both radio-group listeners,
 * then reads the bean, then builds one radio button per option. Because the listeners are already
 * in place, checking a button while building runs them, which moves the marker drawable and
 * updates payment or shippingTime. Pressing ok posts the choice as a sticky PaySecectEvent on
 * EventBus and closes the screen.
 */
package com.melrolio.app.txyzshop.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.base.BaseActivity;
import com.melrolio.app.txyzshop.event.PaySecectEvent;
import com.melrolio.app.txyzshop.model.CartModel;
import com.melrolio.app.txyzshop.model.PayShipBean;
import com.melrolio.app.txyzshop.model.Payment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PayShipActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView back_iv;
    /**
     * Marker drawn to the left of the checked radio button, set in initViewOper to half its
     * minimum width and height.
     */
    private Drawable checkedRadioDrawableLeft;
    @BindView(R.id.ok_btn)
    Button okbtn;
    private ArrayList<CartModel> orderdata;
    @BindView(R.id.pay_pre)
    LinearLayout pay_pre;
    private Payment.PaymentMethodVo payment;
    @BindView(R.id.payment_rg)
    RadioGroup payment_rg;
    private List<Payment.PaymentMethodVo> paymentList = new ArrayList<>();
    /**
     * Index into shippingTimeArray; the same index is stored as each shipping radio button's tag.
     */
    private int shippingTime;
    private String[] shippingTimeArray;
    @BindView(R.id.shippingTime_rg)
    RadioGroup shippingTime_rg;
    @BindView(R.id.title_tv)
    TextView title_tv;

    protected void initView() {
        init();
    }

    /**
     * If payment is already set, the button whose method name matches is checked and payment is
     * replaced with that list entry; with payment null, the first entry becomes payment and is
     * checked. Example: options [A, B, C] with a preselected B check B; with nothing preselected
     * they check A; with a name matching none, nothing is checked and payment keeps the bean's
     * object.
     */
    private void createPaymentButton() {
        for (int i = 0; i < this.paymentList.size(); i++) {
            Payment.PaymentMethodVo obj = this.paymentList.get(i);

            RadioButton rb = (RadioButton) this.getLayoutInflater().inflate(R.layout.view_payment_shipping_radiobutton, null);
            rb.setText(obj.getMethod_name());
            rb.setTag(obj);
            // -2 is WRAP_CONTENT for both width and height.
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(-2, -2);
            layoutParams.setMargins(0, 0, 20, 5);
            payment_rg.addView(rb, layoutParams);
            if (payment != null) {
                if (payment.getMethod_name().equals(obj.getMethod_name())) {
                    rb.setChecked(true);
                    payment = obj;
                }
            } else {
                payment = obj;
                rb.setChecked(true);
            }
        }
    }

    private void createShippingTimeButton() {
        for (int i = 0; i < shippingTimeArray.length; i++) {
            String time = shippingTimeArray[i];
            RadioButton rb = (RadioButton) getLayoutInflater().inflate(R.layout.view_payment_shipping_radiobutton, null);
            rb.setText(time);
            rb.setTag(Integer.valueOf(i));
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(-2, -2);
            layoutParams.setMargins(0, 0, 20, 5);
            shippingTime_rg.addView(rb, layoutParams);
            // The bean's shiptime picks the button with the same index; a value outside the array
            // leaves every button unchecked.
            if (shippingTime == i) {
                rb.setChecked(true);
            }
        }
    }

    @OnClick({R.id.back_iv})
    void back() {
        popActivity();
    }

    protected void init() {
        initViewOper();
    }

    public void initViewOper() {
        orderdata = (ArrayList) Application.get("OrderDara", true);
        back_iv.setVisibility(View.VISIBLE);
        checkedRadioDrawableLeft = getResources().getDrawable(R.drawable.order_pickup_butn_seleted_icon);
        checkedRadioDrawableLeft.setBounds(0, 0, checkedRadioDrawableLeft.getMinimumWidth() / 2, checkedRadioDrawableLeft.getMinimumHeight() / 2);
        payment_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Clears the marker from every child first so only the newly checked button shows
                // it.
                for (int i = 0; i < group.getChildCount(); i++) {
                    ((RadioButton) group.getChildAt(i)).setCompoundDrawables(null, null, null, null);
                }
                RadioButton rb = (RadioButton) PayShipActivity.this.findViewById(checkedId);
                rb.setCompoundDrawables(checkedRadioDrawableLeft, null, null, null);
                payment = (Payment.PaymentMethodVo) rb.getTag();
            }
        });
        shippingTime_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < group.getChildCount(); i++) {
                    ((RadioButton) group.getChildAt(i)).setCompoundDrawables(null, null, null, null);
                }
                RadioButton rb = (RadioButton) PayShipActivity.this.findViewById(checkedId);
                rb.setCompoundDrawables(checkedRadioDrawableLeft, null, null, null);
                // Reads back the Integer index set as the tag in createShippingTimeButton.
                shippingTime = ((Integer) rb.getTag()).intValue();
            }
        });
        // This must come after both listeners are installed so the initial setChecked calls also
        // apply the marker and selection state.
        PayShipBean bean = (PayShipBean) Application.get("PayShipData", true);
        payment = bean.getSelectPay();
        shippingTime = bean.getShiptime();
        paymentList = bean.getPaymentList();
        shippingTimeArray = bean.getShippingTimeArray();
        createPaymentButton();
        createShippingTimeButton();
    }

    @OnClick({R.id.ok_btn})
    void ok() {
        // Posted sticky so a subscriber that registers after this screen closes still receives the
        // latest choice; the courier label is fixed and the last argument is null.
        EventBus.getDefault().postSticky(new PaySecectEvent(payment, "默认快递", shippingTime, null));
        popActivity();
    }

    /**
     * Drops the held selections and drawable and unregisters from EventBus before the base class
     * finishes destruction.
     */
    protected void onDestroy() {
        checkedRadioDrawableLeft = null;
        paymentList = null;
        shippingTimeArray = null;
        payment = null;
        orderdata = null;
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }

    protected int getLay() {
        return R.layout.activity_payment_shipping;
    }

    protected void initData() {
    }

    protected void initOper() {
    }
}
