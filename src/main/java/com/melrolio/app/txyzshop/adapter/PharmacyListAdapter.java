/*
 * Shows pharmacy entries in a RecyclerView, one row per item of the list passed in, each with a
 * title, category and address. onCreateViewHolder inflates the row and wraps it in a
 * PharmacyViewHolder, whose fields ButterKnife fills through the matching _ViewBinding class.
 * onBindViewHolder writes the texts and sends clicks on the row's container to the registered
 * listener with the bound position. setData appends items to the same list and redraws every row.
 */
package com.melrolio.app.txyzshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.model.PharmacyListBean;

import java.util.Collection;
import java.util.List;

public class PharmacyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private List<PharmacyListBean.DataBean> list;

    public interface OnAddressItemClickListener{
        void onItemClick(int adapterPosition);
    }

    /**
     * Set through setOnAddressItemClickListener; it is called without a null check, so it has to
     * be set before a row can be clicked.
     */
    private OnAddressItemClickListener listener;

    public PharmacyListAdapter(Context context, List<PharmacyListBean.DataBean> list) {
        this.context = context;
        // The list is kept by reference, and setData adds to this same object, so the caller's
        // list grows too.
        this.list = list;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.pharmacy_item_layout, parent, false);
        return new PharmacyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PharmacyViewHolder pharmacyViewHolder = (PharmacyViewHolder) holder;
        pharmacyViewHolder.pharmacynameItemTv.setText(list.get(position).getTitle());
        pharmacyViewHolder.aliasnameItemTv.setText(list.get(position).getCategory());
        pharmacyViewHolder.phaymacyaddressItemTv.setText(list.get(position).getAddress());

        // A new listener replaces the one from the row's previous binding, so a recycled row
        // reports the position it now shows.
        pharmacyViewHolder.pharmacyItemLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(Collection<? extends PharmacyListBean.DataBean> resultBeans){
        // Appends rather than replaces: calling it twice with the same three items leaves six
        // rows. notifyDataSetChanged rebinds every row because the inserted range is not reported.
        list.addAll(resultBeans);
        notifyDataSetChanged();
    }

    public void setOnAddressItemClickListener(OnAddressItemClickListener listener){
        this.listener = listener;
    }

    public class PharmacyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pharmacy_item_linearLayout)
          LinearLayout pharmacyItemLinearLayout;
        @BindView(R.id.pharmacyname_item_tv)
        TextView pharmacynameItemTv;
        @BindView(R.id.aliasname_item_tv)
        TextView aliasnameItemTv;
        @BindView(R.id.phaymacyaddress_item_tv)
        TextView phaymacyaddressItemTv;

        public PharmacyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
