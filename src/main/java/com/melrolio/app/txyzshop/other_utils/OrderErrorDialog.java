/*
 * Builds and shows a modal dialog that lists the goods an order could not be created for, next to
 * a message. Callers chain build, the setters and then show(). show() reads the message, goods
 * list and callback at that moment, so values set afterwards do not reach the open dialog. The
 * nested BaseAdapter fills a ListView with rows sized from the screen width, and the back text
 * hands the dialog to the callback.
 */
package com.melrolio.app.txyzshop.other_utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.model.OrderCreateErrorGoods;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 订单错误商品框，显示下单出错的商品
 */

public class OrderErrorDialog {

    private Dialog dialog;
    private Activity activity;
    private String message;
    private ArrayList<OrderCreateErrorGoods> goodsList;
    private OrderErrorDialogIInter iInter;

    /**
     * Private so that instances come only from build(activity).
     */
    private OrderErrorDialog(Activity activity){
        this.activity = activity;
    }

    public static OrderErrorDialog build(Activity activity){
        return new OrderErrorDialog(activity);
    }

    public OrderErrorDialog setMessage(String message){
        this.message = message;
        return this;
    }
    public OrderErrorDialog setGoodsData(ArrayList<OrderCreateErrorGoods> data){
        this.goodsList = data;
        return this;
    }
    public OrderErrorDialog setCallBack(OrderErrorDialogIInter interInter){
        this.iInter = interInter;
        return this;
    }

    public void show(){
        // Each show() makes a new Dialog and replaces the field that the click listener reads.
        dialog = new Dialog(activity, R.style.Dialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.order_create_error_goods_layout, null);
        // The dialog size follows the stored screen width: with a width of 1080 pixels the content
        // is 864 by 540.
        dialog.setContentView(view, new LinearLayout.LayoutParams((int)(Application.SCREEN_WIDTH * 0.8),
                (int) (Application.SCREEN_WIDTH * 0.5)));

        TextView order_error_message_tv = view.findViewById(R.id.order_error_message_tv);
        TextView order_error_back_tv = view.findViewById(R.id.order_error_back_tv);
        ListView order_error_goods_lv = view.findViewById(R.id.order_error_goods_lv);
        TextView order_holder = view.findViewById(R.id.order_holder);

        // A null list hides the ListView and shows the placeholder view; an empty list still gets
        // an adapter, with zero rows.
        if(goodsList != null){
            order_error_goods_lv.setAdapter(new Adapter(goodsList, activity));
        }else{
            order_error_goods_lv.setVisibility(View.GONE);
            order_holder.setVisibility(View.VISIBLE);
        }
        order_error_message_tv.setText(message == null ? "" : message);

        order_error_back_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping back only passes the dialog to the callback, and closing it is up to the
                // callback; with no callback set, the tap does nothing.
                if(iInter != null) iInter.callBack(dialog);
            }
        });

        // The back key can still cancel the dialog, but taps outside it do not.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
    }

    public interface OrderErrorDialogIInter{
        void callBack(Dialog dialog);
    }

    /**
     * Each row reuses its view once inflated and keeps a ViewHolder in the view's tag.
     */
    static class Adapter extends BaseAdapter{

        private List<OrderCreateErrorGoods> datas;
        private LayoutInflater inflate;

        public Adapter(List<OrderCreateErrorGoods> datas, Activity activity){
            this.datas = datas;
            this.inflate = activity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if(convertView == null){
                // Inflated without a parent, so the root may carry no layout params, hence the
                // null check below.
                convertView = inflate.inflate(R.layout.order_create_error_goods, null);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)convertView.getLayoutParams();
                // Row width is the dialog width less 30dp, and row height is half the dialog
                // height less 10dp; on a 1080-pixel screen that is 864 px minus 30dp, and 270 px
                // minus 10dp.
                double layoutWidth = Application.SCREEN_WIDTH * 0.8 - AndroidUtils.dp2px(inflate.getContext(), 30.0F);
                double layoutHeight = ((Application.SCREEN_WIDTH * 0.5) / 2) - AndroidUtils.dp2px(inflate.getContext(), 10.0F);
                if(layoutParams == null){
                    layoutParams = new LinearLayout.LayoutParams(
                            (int) layoutWidth,
                            (int) layoutHeight
                    );
                }else{
                    layoutParams.width = (int) layoutWidth;
                    layoutParams.height = (int) layoutHeight;
                }
                convertView.setLayoutParams(layoutParams);

                holder = new ViewHolder(convertView);

                LinearLayout.LayoutParams imageParentLayoutParams = (LinearLayout.LayoutParams)holder.imageParent.getLayoutParams();
                // The image frame is a square whose side is the row height less 11dp; its params
                // must be LinearLayout params for this cast to hold.
                imageParentLayoutParams.width = (int) (layoutHeight - AndroidUtils.dp2px(inflate.getContext(), 11.0F));
                imageParentLayoutParams.height = imageParentLayoutParams.width;
                holder.imageParent.setLayoutParams(imageParentLayoutParams);
                convertView.setTag(holder);
            }else{
                // Recycled rows keep the size and holder set when they were first inflated.
                holder = (ViewHolder)convertView.getTag();
            }

            OrderCreateErrorGoods goods = (OrderCreateErrorGoods) getItem(position);
            holder.goodsNameTv.setText(goods.getName());
            AndroidUtils.setImageForError(convertView.getContext(), holder.goodsImageIv, goods.getImage());
            return convertView;
        }

        class ViewHolder{

            @BindView(R.id.order_error_goods_image_iv)
            ImageView goodsImageIv;
            @BindView(R.id.order_error_goodsname_tv)
            TextView goodsNameTv;
            @BindView(R.id.order_error_image_parent)
            RelativeLayout imageParent;

            public ViewHolder(View view){
                ButterKnife.bind(this, view);
            }
        }
    }
}
