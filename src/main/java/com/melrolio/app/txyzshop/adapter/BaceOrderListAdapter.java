/*
 * Shows each refund order from the list handed in. getView reuses or inflates a row, then binds
 * the order number, the formatted creation time and the refund status text. It routes
 * detail-button taps to the BackInterface callback with the order's id and sn. The list is held by
 * reference and no method here replaces it.
 */
package com.melrolio.app.txyzshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.model.BackOrderModel;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;

import java.util.List;

public class BaceOrderListAdapter extends BaseAdapter {

    private List<BackOrderModel.DataBean> orderList;
    private BackInterface backInterface;
    private Context context;

    private LayoutInflater inflater;


    /**
     * The context is kept and also used once to obtain the inflater.
     */
    public BaceOrderListAdapter(List<BackOrderModel.DataBean> orderList, Context context, BackInterface backInterface) {
        this.orderList = orderList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.backInterface = backInterface;
    }

    @Override
    public int getCount() {
        return orderList.size();
    }

    @Override
    public BackOrderModel.DataBean getItem(int position) {
        return orderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A holder is created only for a newly inflated row and parked in its tag; a recycled row
        // gets its holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_my_returned_order, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Clears child views left by the order previously shown in this row; the container is then
        // hidden at every bind.
        holder.items_ll.removeAllViews();
        final BackOrderModel.DataBean item = getItem(position);
        holder.sn_tv.setText(item.getSn());
        // The prefix reads "application time"; create_time goes through Long.valueOf and is
        // formatted by AndroidUtils.toString with the given pattern.
        holder.time_tv.setText("申请时间：" + AndroidUtils.toString(Long.valueOf(item.getCreate_time()), "yyyy-MM-dd HH:mm:ss"));
        holder.status_tv.setText(item.getRefund_status_text());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 20);

        holder.items_ll.setVisibility(View.GONE);

        holder.detail_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Looks up getItem(position) when clicked, not when bound, so the callback gets
                // whatever order sits at that index at click time.
                backInterface.toDetail(getItem(position).getId(),getItem(position).getSn());
            }
        });


        return convertView;
    }

    /**
     * 订单List项
     */
    static class ViewHolder {

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.sn_tv)
        TextView sn_tv;

        @BindView(R.id.status_tv)
        TextView status_tv;

        @BindView(R.id.items_ll)
        LinearLayout items_ll;

        @BindView(R.id.time_tv)
        TextView time_tv;

        @BindView(R.id.detail_btn)
        Button detail_btn;


    }


    /**
     * Receives the order id and sn when a row's detail button is pressed.
     */
    public interface BackInterface {

        public void toDetail(int id,String sn);
    }
}
