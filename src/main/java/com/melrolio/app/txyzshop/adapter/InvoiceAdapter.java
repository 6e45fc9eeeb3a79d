/*
 * Holds the choices for the invoice content as a single-choice list, with a radio button on each
 * row. The list always starts with one fixed entry, followed by any entries passed to refreshData.
 * chooseId is the index of the selected entry. It changes on a radio tap or through
 * setChooseContent, and getFpContent reads the selected text back. Each change calls
 * notifyDataSetChanged so every row's radio state is rebound.
 */
package com.melrolio.app.txyzshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrolio.app.txyzshop.R;

import java.util.ArrayList;
import java.util.List;

public class InvoiceAdapter extends RecyclerView.Adapter {

    Context mContext;
    /**
     * Index into orderList. It starts at 0, the fixed first entry, and refreshData resets it to 0
     * if it falls outside the list.
     */
    private int chooseId;

    private List<String> orderList;


    public InvoiceAdapter(Context context) {
        mContext = context;
        chooseId = 0;
        initData();
    }

    /**
     * Selects the first entry equal to content. If nothing matches, the current choice is kept and
     * nothing is redrawn.
     */
    public void setChooseContent(String content) {
        int index = -1;
        if (orderList != null && orderList.size() > 0) {
            for (int i = 0; i < orderList.size(); i++) {
                if (orderList.get(i).equals(content)) {
                    index = i;
                    break;
                }
            }
        }
        if (index != -1) {
            chooseId = index;
            notifyDataSetChanged();
        }
    }

    public void initData() {
        orderList = new ArrayList<>();
        orderList.add("明细");
    }

    /**
     * Rebuilds the list instead of appending, so earlier extra entries are dropped. A null list
     * leaves only the fixed entry.
     */
    public void refreshData(List<String> list) {
        orderList = new ArrayList<>();
        orderList.add("明细");
        if (list != null) {
            orderList.addAll(list);
        }
        // Keeps the selection in range. For example, with chooseId 3 and a new list of two extra
        // entries (size 3), the choice falls back to 0.
        if (chooseId >= orderList.size()) {
            chooseId = 0;
        }
        notifyDataSetChanged();
    }

    public String getFpContent() {
        // orderList always contains at least the fixed entry, so with chooseId kept in range this
        // returns a real entry.
        return orderList.get(chooseId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_receipt, parent, false);
        return new MyOrderHolder(view);
    }

    @Override
    public int getItemCount() {
        return orderList != null ? orderList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyOrderHolder orderHolder = ((MyOrderHolder) holder);
        // Records the bound position, because the click listener is created once per holder and
        // must know which row it currently shows.
        orderHolder.positon = position;
        orderHolder.textView.setText(orderList.get(position));
        // Only the row at chooseId is checked. Rebinding after notifyDataSetChanged unchecks the
        // row that was selected before.
        if (chooseId == position) {
            orderHolder.radioButton.setChecked(true);
        } else {
            orderHolder.radioButton.setChecked(false);
        }
    }


    class MyOrderHolder extends RecyclerView.ViewHolder {

        TextView textView;
        RadioButton radioButton;
        int positon;

        public MyOrderHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.text_view);
            radioButton = (RadioButton) itemView.findViewById(R.id.radio_button);

            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position from the last bind to select this row, then redraws every
                    // row so only one radio stays checked.
                    chooseId = positon;
                    notifyDataSetChanged();
                }
            });
        }
    }
}
