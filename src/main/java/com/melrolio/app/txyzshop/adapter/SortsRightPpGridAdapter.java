/*
 * Fills a grid from a list of PpSorts.DataBean entries, showing each entry's name and logo.
 * getView reuses recycled cells through a ViewHolder kept in the view's tag. The logo URL goes to
 * setImage, which loads it with Glide. A failed load makes the image tappable to retry, and a
 * later success clears that listener again.
 */
package com.melrolio.app.txyzshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.model.PpSorts;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SortsRightPpGridAdapter extends BaseAdapter {
    /**
     * The list given to the constructor, held by reference, so any later change to it is what the
     * next count or bind sees.
     */
    private List<PpSorts.DataBean> childrenBean;
    /**
     * Built once from the context so getView can inflate cells without looking it up each time.
     */
    private LayoutInflater inflater;
    private Context context;
    public SortsRightPpGridAdapter(List<PpSorts.DataBean> childrenBean, Context context) {
        this.childrenBean = childrenBean;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    /**
     * Starts a Glide request for url with fit-center scaling, full disk caching, a loading
     * placeholder and an error drawable; position is forwarded only to the retry call.
     */
    private void setImage(ImageView imageView, String url, int position) {
        Glide.with(context)
                .load((String) url)
                .listener(new RequestListener() {
                    @Override
                    public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                        // Tap the image to retry a failed load
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Retrying calls setImage again with the same arguments, which
                                // rearms this same listener pair.
                                setImage(imageView, url, position);
                            }
                        });
                        // False leaves Glide free to draw the error drawable.
                        return false;
                    }


                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Once the logo is shown, the retry handler and clickability are removed
                        // so later taps do nothing.
                        imageView.setOnClickListener(null);
                        imageView.setClickable(false);
                        return false;
                    }
                })
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.image_error)
                .into(imageView);
    }
    @Override
    public int getCount() {
        // Count equals the list size; an empty list shows an empty grid.
        return childrenBean.size();
    }

    @Override
    public Object getItem(int i) {
        return childrenBean.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions and are not tied to the entries.
        return i;
    }
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // Without a recycled view, a fresh cell is inflated and its image and text views are
        // stored in a holder tag for reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.sorts_frag_right_item2, null);
            holder.imageView = convertView.findViewById(R.id.sorts_right_item2_imageview);
            holder.textView = convertView.findViewById(R.id.sorts_right_item2_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(childrenBean.get(position).getName());
        // Each entry's logo, not an image field, is what this grid loads.
        setImage(holder.imageView, childrenBean.get(position).getLogo(), position);

        return convertView;

    }
    class ViewHolder {
        ImageView imageView;
        TextView textView;
    }
}
