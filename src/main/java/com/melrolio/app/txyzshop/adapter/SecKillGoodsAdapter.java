/*
 * Fills a list of seckill offers from a list of SecKillListModel.DataBean, one reusable row per
 * offer. getView inflates a row once and keeps its ViewHolder in the view tag. config then writes
 * the image, name, prices, sold share and button state into the holder's views. A click on the
 * whole row or on its buy button goes through toBuy to the goods detail screen for that goods id.
 * The list passed to the constructor is held by reference, not copied.
 */
package com.melrolio.app.txyzshop.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.model.SecKillListModel;
import com.melrolio.app.txyzshop.util.ActivityUtils;
import com.melrolio.app.txyzshop.view.SaleProgressView;

import java.text.NumberFormat;
import java.util.List;

/**
 * 秒杀列表的adapter
 */
public class SecKillGoodsAdapter extends BaseAdapter{

    private List<SecKillListModel.DataBean> data ;
    private LayoutInflater inflater ;
    private Activity activity ;

    public SecKillGoodsAdapter(List<SecKillListModel.DataBean> data, Activity activity) {
        this.data = data;
        this.activity = activity ;
        inflater = LayoutInflater.from(activity) ;
    }

    @Override
    public int getCount() {
        // A null list counts as empty here. getItem and getView still call data.get, so they only
        // work while a list is set.
        return data == null ? 0 : data.size();
    }

    @Override
    public SecKillListModel.DataBean getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder ;
        // Recycled rows carry their ViewHolder in the tag, so the id lookups happen once per
        // inflated row. Inflating against the parent with attachToRoot false keeps the layout
        // params declared in sec_kill_item_lay.
        if (view == null){
            view = inflater.inflate(R.layout.sec_kill_item_lay , viewGroup , false) ;
            holder = new ViewHolder(view) ;
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag() ;
        }

        config(data.get(i) , holder) ;

        // The listener is replaced on every bind, so a recycled row opens the goods at its current
        // position, not the one it first showed.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toBuy(data.get(i).getGoods_id());
            }
        });

        return view;
    }

    /**
     * The parameter data shadows the adapter's list field, so inside this method data is the
     * single offer.
     */
    private void config (final SecKillListModel.DataBean data , ViewHolder holder){
        Glide.with(activity).load(data.getGoods_image()).fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.sec_kill_item_iv) ;
        holder.sec_kill_item_name.setText(data.getGoods_name());
        holder.sec_kill_item_price.setText(data.getSeckill_price());
        // original_price arrives as text and is shown with two decimals. For example, "19.9" is
        // displayed as "19.90".
        holder.sec_kill_item_orgine_price.setText(String.format("%.2f" , Double.valueOf(data.getOriginal_price())));

        holder.sec_kill_item_buy_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toBuy(data.getGoods_id());
            }
        });

        // The same two-decimal original price is also written into sec_kill_item_line.
        holder.sec_kill_item_line.setText(String.format("%.2f" , Double.valueOf(data.getOriginal_price())));
        // Both branches set the button text, background, count text and progress bar. This way a
        // recycled row never keeps the state of its previous offer.
        if (data.isSales_enable()){
            holder.sec_kill_item_buy_btn.setText("去抢购");
            holder.sec_kill_item_buy_btn.setBackgroundResource(R.drawable.sec_kill_btn_bg);
            // getSold_quantity is passed as the total and getSold_num as the sold count. For
            // example, 200 and 50 give 50/200*100 = 25, displayed as "已售出25%".
            holder.sec_kill_item_buy_count.setText(String.format("已售出%d%%" , getPercentage(data.getSold_quantity() , data.getSold_num())));
            holder.sec_kill_item_buy_progress.setTotalAndCurrentCount(data.getSold_quantity() , data.getSold_num());
        } else {
            holder.sec_kill_item_buy_btn.setText("未开抢");
            holder.sec_kill_item_buy_count.setText("尚未开售");
            holder.sec_kill_item_buy_btn.setBackgroundResource(R.drawable.sec_kill_btn_disable_bg);
            // Passing zero and zero empties the progress bar for offers that are not yet on sale.
            holder.sec_kill_item_buy_progress.setTotalAndCurrentCount(0 , 0);
        }

    }

    /**
     * Works out currentAccount as a whole percentage of totalAccount. NumberFormat with no
     * fraction digits rounds the float, and the text is then parsed back to an int. For example, 1
     * of 3 gives 33.33, which formats as "33" and returns 33.
     */
    private int getPercentage(int totalAccount , int currentAccount){
        NumberFormat numberFormat = NumberFormat.getInstance() ;
        numberFormat.setMaximumFractionDigits(0);
        String result = numberFormat.format((float)currentAccount / (float)totalAccount * 100);
        Log.e("aaa" , result) ;
        return Integer.valueOf(result) ;
    }

    private void toBuy(int goods_id){
        /**
         * 到商品详情
         */
        ActivityUtils.gotoGoodDetailActivity(activity , goods_id);
    }

    /**
     * Holds the row views bound by ButterKnife.bind in the constructor through
     * SecKillGoodsAdapter$ViewHolder_ViewBinding. The fields are package-private so that the
     * binding class can assign them directly.
     */
    class ViewHolder{
        @BindView(R.id.sec_kill_item_iv)
        ImageView sec_kill_item_iv ;
        @BindView(R.id.sec_kill_item_name)
        TextView sec_kill_item_name ;
        @BindView(R.id.sec_kill_item_price)
        TextView sec_kill_item_price ;
        @BindView(R.id.sec_kill_item_orgine_price)
        TextView sec_kill_item_orgine_price ;
        @BindView(R.id.sec_kill_item_line)
        TextView sec_kill_item_line ;
        @BindView(R.id.sec_kill_item_buy_count)
        TextView sec_kill_item_buy_count ;
        @BindView(R.id.sec_kill_item_buy_btn)
        Button sec_kill_item_buy_btn ;
        @BindView(R.id.sec_kill_item_buy_progress)
        SaleProgressView sec_kill_item_buy_progress ;

        public ViewHolder (View v){
            ButterKnife.bind(this ,v) ;
        }
    }
}
