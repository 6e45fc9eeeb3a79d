/*
 * Lists store bonuses in a RecyclerView, one row per StoreBonus.DataBean. Each row shows the
 * bonus's minimum goods amount and its money value, both formatted without decimals. A tap
 * anywhere on the row passes that bonus and the row's get layout to the BuonsLisener given at
 * construction.
 */
package com.melrolio.app.txyzshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.model.StoreBonus;

import java.util.List;

public class StoreBuonsAdapter extends RecyclerView.Adapter<StoreBuonsAdapter.VH> {
    private List<StoreBonus.DataBean> data;
    private Context context;
    private LayoutInflater inflater;
    private BuonsLisener lisener;
    public StoreBuonsAdapter(List<StoreBonus.DataBean> data, Context context, BuonsLisener lisener) {
        this.data = data;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.lisener = lisener;
    }
    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // "%.0f" rounds to a whole number, so 199.6 shows as "200".
        holder.prcie.setText(String.format("%.0f", data.get(position).getMin_goods_amount()));
        holder.downprice.setText(String.format("%.0f", data.get(position).getType_money()));
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the bonus at the position captured when this row was bound,
                // plus the get layout rather than the tapped root view.
                lisener.buyBonus(data.get(position), holder.get);
            }
        });
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so each row's view comes straight from store_bouns_lay.
        return new VH( inflater.inflate(R.layout.store_bouns_lay, null));
    }
    /**
     * Caches the row's root and its three child views, looked up once per inflated row.
     */
    public class VH extends RecyclerView.ViewHolder {
        View rootView;
        LinearLayout get;
        public VH(@NonNull View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.prcie = itemView.findViewById(R.id.price);
            this.downprice = itemView.findViewById(R.id.downprice);
            this.get  = itemView.findViewById(R.id.get);
        }
        TextView prcie;
        TextView downprice;
    }

    /**
     * Callback the hosting screen supplies to act on a chosen bonus.
     */
    public interface BuonsLisener {
        void buyBonus(StoreBonus.DataBean bonus, View view);
    }
}
