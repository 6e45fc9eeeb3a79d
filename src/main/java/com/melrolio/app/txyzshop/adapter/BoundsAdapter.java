/*
 * RecyclerView adapter for store coupons. setData swaps in the list and refreshes.
 * onBindViewHolder colours each card by whether use_end_date has passed, labels the button "claim"
 * or "use" by has_num, and fills the amount, the minimum spend and the date range. The button
 * posts a sticky BoundsEvent carrying the holder's last bound position to the default EventBus
 * rather than calling back directly. Any subscriber gets it, including one that registers after
 * the post.
 */
package com.melrolio.app.txyzshop.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.event.BoundsEvent;
import com.melrolio.app.txyzshop.model.StoreBonus;
import com.melrolio.app.txyzshop.util.StringUtil;
import com.melrolio.app.txyzshop.view.CouponDisplayView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BoundsAdapter extends RecyclerView.Adapter {
    Context mContext;
    private List<StoreBonus.DataBean> orderList;


    /**
     * No list exists until setData is called; getItemCount reports 0 until then.
     */
    public BoundsAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list by reference and redraws every item.
     */
    public void setData(List<StoreBonus.DataBean> orderList) {
        this.orderList = orderList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Passing the parent with attachToRoot false applies the parent's layout params while
        // leaving attachment to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bounds, parent, false);
        return new MyOrderHolder(view);
    }

    @Override
    public int getItemCount() {
        //判断getItemCount数量的时候 要判断一下 orderlist是否空 否则会被闪退
        if (orderList != null) {
            return orderList.size();
        } else {
            return 0;
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyOrderHolder myOrderHolder = (MyOrderHolder) holder;
        final StoreBonus.DataBean bounds = orderList.get(position);
        // The click listener is created once per holder in its constructor, so it reads this field
        // to report the position of the most recent bind.
        myOrderHolder.position = position;
        // dates are given in seconds
        if (bounds.getUse_end_date() * 1000L < System.currentTimeMillis()) {
            myOrderHolder.displayView.setBackgroundResource(R.color.unstart_gray);
            myOrderHolder.mbtn_lq.setVisibility(View.GONE);
        } else {
            myOrderHolder.displayView.setBackgroundResource(R.color.text_point_color_red);
            myOrderHolder.mbtn_lq.setVisibility(View.VISIBLE);
        }
        // has_num of 0 labels the button "claim now"; any other value labels it "use now".
        if (orderList.get(position).getHas_num() == 0) {
            myOrderHolder.mbtn_lq.setText("立即领取");
        } else {
            myOrderHolder.mbtn_lq.setText("立即使用");
        }
        myOrderHolder.mtxt_boundmoney.setText(bounds.getType_money() + "" );
        // Reads "usable on orders of at least" the minimum amount.
        myOrderHolder.mtxt_boundsay.setText("满" + bounds.getMin_goods_amount() + "可用");
        // Start and end dates are each formatted by StringUtil.long2time and joined with " - ".
        myOrderHolder.mtxt_time.setText(StringUtil.long2time(bounds.getUse_start_date())
                + " - "+StringUtil.long2time(bounds.getUse_end_date()));
    }


    class MyOrderHolder extends RecyclerView.ViewHolder {
        private CouponDisplayView displayView;

        private TextView mtxt_boundmoney;
        private TextView mtxt_boundsay;
        private TextView mtxt_time;
        private Button mbtn_lq;
        int position;


        public MyOrderHolder(View itemView) {
            super(itemView);
            displayView = (CouponDisplayView) itemView.findViewById(R.id.displayView);
            mtxt_boundmoney = (TextView) itemView.findViewById(R.id.mtxt_boundmoney);
            mtxt_boundsay = (TextView) itemView.findViewById(R.id.mtxt_boundsay);
            mtxt_time = (TextView) itemView.findViewById(R.id.mtxt_time);
            mbtn_lq = (Button) itemView.findViewById(R.id.mbtn_lq);
            mbtn_lq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sticky, so the last event stays held by EventBus after delivery.
                    EventBus.getDefault().postSticky(new BoundsEvent(position));
                }
            });
        }

    }
}
