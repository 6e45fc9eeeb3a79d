/*
 * Backs the right-hand side of the category screen in one of two modes chosen by the type string.
 * With "nopp" it shows one row per sub-category, each with a title and a grid of its children from
 * SortsRightGridAdapter. With any other type it shows a single "品牌" row whose grid lists the
 * brands in PpSorts through SortsRightPpGridAdapter. Tapping a grid cell posts a sticky
 * GoodListEvent carrying the id, the name, and "1" for a category or "2" for a brand. setData and
 * refreshFisrt switch the mode and its content.
 */
package com.melrolio.app.txyzshop.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.event.GoodListEvent;
import com.melrolio.app.txyzshop.model.PpSorts;
import com.melrolio.app.txyzshop.model.Sorts;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SortsRightAdapter extends BaseAdapter {
    /**
     * This field is public and replaced by setData. Null is allowed and counts as empty in "nopp"
     * mode.
     */
    public List<Sorts.DataBean.ChildrenBean2> data;
    private LayoutInflater inflater;
    private PpSorts mPp;
    private Context context;
    private String type;

    public SortsRightAdapter(List<Sorts.DataBean.ChildrenBean2> data, PpSorts mypp, Context context, String type) {
        this.data = data;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mPp = mypp;
        this.type = type;
    }

    @Override
    public int getCount() {
        // type must be non-null, since equals is called on it. Outside "nopp" mode the count is 1
        // when brand data is present and 0 otherwise.
        if (type.equals("nopp")) {
            return data != null ? data.size() : 0;
        } else {
            if (mPp != null) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    public void refreshFisrt(PpSorts myppf, String type) {
        // Clears both sources and notifies once with nothing to show, then installs the brand data
        // and notifies again. data stays null afterwards, so only brand mode has content.
        data = null;
        mPp = null;
        notifyDataSetChanged();
        this.mPp = myppf;
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        GridView gridView;
        TextView textView;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View v = null;

        if (convertView == null) {
            holder = new ViewHolder();
            v = inflater.inflate(R.layout.sorts_frag_right_item1, null);
            holder.textView = (TextView) v
                    .findViewById(R.id.sorts_right_item1_title_tv);
            holder.gridView = (GridView) v
                    .findViewById(R.id.sorts_right_item1_gridview);

            v.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
            v = convertView;
        }
        Log.d("pjb", "==================change");

        // The mode is read on every bind, so a row recycled across a mode switch is rebuilt with
        // the new title and grid adapter.
        if (type.equals("nopp")) {
            holder.textView.setText(data.get(position).getName());
            if (data.get(position).getChildren().size() > 0) {
                // A new grid adapter is built on each bind. With no children the adapter is
                // removed, so a recycled row does not keep the previous category's grid.
                holder.gridView.setAdapter(new SortsRightGridAdapter(data.get(
                        position), context));
                holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int childPosition, long id) {

                        // childPosition indexes into the children of this row's category. For
                        // example, tapping the third cell of row 2 uses data[2].children[2].
                        AndroidUtils.Log(data.get(position).getChildren().get(childPosition).getName(), 1);
                        // postSticky keeps the last event of this type, so a subscriber that
                        // registers later still receives the chosen category.
                        EventBus.getDefault().postSticky(
                                new GoodListEvent(data.get(position).getChildren()
                                        .get(childPosition).getCat_id(), data.get(position)
                                        .getChildren().get(childPosition).getName(), "1"));
                    }
                });
            } else {
                holder.gridView.setAdapter(null);
            }
        } else {
            holder.textView.setText("品牌");
            if (mPp.getData().size() > 0) {
                holder.gridView.setAdapter(new SortsRightPpGridAdapter(mPp.getData(),
                        context));
                holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {

                        // Here position is the tapped grid cell's index and hides the row
                        // position. Brand mode has only one row, so the row index is not needed.
                        AndroidUtils.Log(mPp.getData().get(position).getName(), 1);
                        EventBus.getDefault().postSticky(
                                new GoodListEvent(mPp.getData().get(position)
                                        .getBrand_id(), mPp.getData().get(position).getName(), "2"));
                    }
                });
            } else {
                holder.gridView.setAdapter(null);
            }
        }

        return v;
    }

    public void setData(List<Sorts.DataBean.ChildrenBean2> data, String type) {

        // Performs the same two-step refresh as refreshFisrt, but for category mode. mPp is left
        // null afterwards.
        this.data = null;
        mPp = null;
        notifyDataSetChanged();
        this.type = type;
        this.data = data;

        notifyDataSetChanged();

    }
}
