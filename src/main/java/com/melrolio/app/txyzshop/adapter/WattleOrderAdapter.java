/*
 * Shows wallet transaction entries in a RecyclerView, one row per entry with a signed amount, a
 * type, a transaction id and a formatted time. The list stays null until setData or addData
 * supplies one, and getItemCount reports zero until then. addData appends further pages onto the
 * held list, and each change triggers a full redraw.
 */
package com.melrolio.app.txyzshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.model.WalletDetailLists;
import com.melrolio.app.txyzshop.util.StringUtil;

import java.util.List;

public class WattleOrderAdapter extends RecyclerView.Adapter {
    Context mContext;
    List<WalletDetailLists> mWalletDetailListss;
    private String myType;

    public WattleOrderAdapter(Context context, String type) {
        mContext = context;
        myType = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_wattleorder, parent, false));
    }

    public void setData(List<WalletDetailLists> walletDetailess){
        mWalletDetailListss = walletDetailess;
        notifyDataSetChanged();
    }

    public void addData(List<WalletDetailLists> walletDetailess){
        // A null or empty page is ignored, so no redraw happens for it.
        if (null == walletDetailess || 0 == walletDetailess.size()){
            return ;
        }
        if (null != mWalletDetailListss){
            // Appends into the list object last handed in, so that caller's list grows too; when
            // nothing is held yet, the new page itself becomes the list.
            mWalletDetailListss.addAll(walletDetailess);
            notifyDataSetChanged();
        }else {
            mWalletDetailListss = walletDetailess;
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        if (null != mWalletDetailListss) {
            return mWalletDetailListss.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MViewHolder mViewHolder = (MViewHolder) holder;
        mViewHolder.position = position;
        String bl_sign="";
        // A sign of "I" becomes a plus and any other sign a minus. An entry with sign "I" and
        // amount 25 shows "+25"; with any other sign it shows "-25".
        if(mWalletDetailListss.get(position).getBl_sign().equals("I")){
            bl_sign="+";
        }else{
            bl_sign="-";
        }
        mViewHolder.mtxt_type.setText(bl_sign+mWalletDetailListss.get(position).getAmt());
        mViewHolder.mtxt_code.setText(mWalletDetailListss.get(position).getType());
        mViewHolder.mtxt_id.setText(mWalletDetailListss.get(position).getTransaction_id());
        // StringUtil.long2time_ turns the opt time into display text, and the empty-string prefix
        // makes the result a String for setText.
        mViewHolder.mtxt_time.setText(""+ StringUtil.long2time_(mWalletDetailListss.get(position).getOpt_time()));
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        public int position;
        private TextView mtxt_type,mtxt_code,mtxt_id,mtxt_time;

        /**
         * Looks up the four text views once per holder, so binding only has to set their text.
         */
        public MViewHolder(View itemView) {
            super(itemView);
            mtxt_type = (TextView) itemView.findViewById(R.id.mtxt_type);
            mtxt_code = (TextView) itemView.findViewById(R.id.mtxt_code);
            mtxt_id = (TextView) itemView.findViewById(R.id.mtxt_id);
            mtxt_time = (TextView) itemView.findViewById(R.id.mtxt_time);
        }
    }
}
