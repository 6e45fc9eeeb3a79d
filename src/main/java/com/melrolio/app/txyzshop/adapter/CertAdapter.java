/*
 * Lists certificate entries in a RecyclerView, each with an image and a file name. setData swaps
 * in the list and redraws all rows; until it is called, the list shows as empty. Tapping a row
 * sets that entry's type to "2" and posts the entry as a sticky event on the default EventBus.
 * Because the event is sticky, a subscriber that registers afterwards still receives the latest
 * one.
 */
package com.melrolio.app.txyzshop.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.model.CertNameDto;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CertAdapter extends RecyclerView.Adapter {
    Context mContext;

    /**
     * Held by reference from setData; null until then.
     */
    private List<CertNameDto> orderList;

    public CertAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<CertNameDto> orderList) {
        this.orderList = orderList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_cert, parent, false);
        // Only one row type exists, so every viewType gets the same holder.
        switch (viewType) {
            default:
                return new MyOrderHolder(inflate);
        }

    }


    @Override
    public int getItemCount() {
        if (orderList != null) {
            return orderList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int orginPosition) {
        MyOrderHolder myOrderHolder = (MyOrderHolder) holder;
        // The holder keeps the bound position because its click listener is installed once, in the
        // constructor, and must find the current row's entry.
        myOrderHolder.position = orginPosition;
        CertNameDto productBean = orderList.get(orginPosition);
        // A non-empty file path is loaded as an image URI; a null or empty path falls back to the
        // placeholder below.
        if (!TextUtils.isEmpty(productBean.getFilepath())) {
            myOrderHolder.mimage_teamurl.setImageURI(Uri.parse(productBean.getFilepath()));
        } else {
            // placeholder image from the app's resources
            Uri uri = Uri.parse("android.resource://" + mContext.getPackageName() + "/2131230917");
            myOrderHolder.mimage_teamurl.setImageURI(uri);
        }
        myOrderHolder.mtxt_certname.setText(productBean.getFilename());
    }

    class MyOrderHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView mimage_teamurl;
        TextView mtxt_certname;
        LinearLayout mlinear;
        int position;

        public MyOrderHolder(View v) {
            super(v);
            mimage_teamurl = v.findViewById(R.id.mimage_teamurl);
            mtxt_certname = v.findViewById(R.id.mtxt_certname);
            mlinear = v.findViewById(R.id.mlinear);
            mlinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position from the last bind. The entry in orderList is changed in
                    // place before it is posted.
                    CertNameDto certNameDto = orderList.get(position);
                    certNameDto.setType("2");
                    EventBus.getDefault().postSticky(certNameDto);
                }
            });

        }
    }
}
