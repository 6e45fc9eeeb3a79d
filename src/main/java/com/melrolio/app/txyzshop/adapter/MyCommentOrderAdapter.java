/*
 * Shows the ordered products still waiting for a comment as a list. Each row gets a thumbnail, the
 * product name and the seller name. Tapping a row passes that product to
 * CommentListActivity.comment. Rows are recycled through a ButterKnife-bound holder stored in the
 * view's tag.
 */
package com.melrolio.app.txyzshop.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.activity.CommentListActivity;
import com.melrolio.app.txyzshop.model.WaitComment;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;

import java.util.List;

/**
 * 待评论订单项适配器
 */
public class MyCommentOrderAdapter extends BaseAdapter {
    private CommentListActivity context;
    /**
     * Held by reference; the row count and contents follow this list.
     */
    private List<WaitComment.DataBean.ProductListBean> goodsList;

    public MyCommentOrderAdapter(CommentListActivity context, List<WaitComment.DataBean.ProductListBean> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    @Override
    public int getCount() {
        return goodsList.size();
    }

    @Override
    public WaitComment.DataBean.ProductListBean getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and bound once; a recycled row returns its holder from the tag, so
        // the lookups are not repeated.
        if (convertView == null) {
            // Inflated without a parent, so the row root gets no LayoutParams from the ListView at
            // inflate time.
            convertView = context.getLayoutInflater().inflate(R.layout.item_my_comment_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final WaitComment.DataBean.ProductListBean product = getItem(position);

        AndroidUtils.setImageForError(context, holder.thumbnail_iv, product.getGoods_image());
        holder.name_tv.setText(product.getName());
        holder.shop.setText(product.getSeller_name());
        // The listener is replaced on every bind and captures this row's product, so a recycled
        // row never reports the product it showed earlier.
        holder.comment_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.comment(product);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.thumbnail_iv)
        ImageView thumbnail_iv;
        @BindView(R.id.ssshop)
        TextView shop;
        @BindView(R.id.name_tv)
        TextView name_tv;
        @BindView(R.id.comment_ll)
        LinearLayout comment_ll;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
