/*
 * Fills a grid with the sub-items of one Sorts.DataBean.ChildrenBean2, showing each child's name
 * and image. The child list is read through getChildren() on every count, item and bind call
 * rather than copied. getView reuses recycled cells through a ViewHolder kept in the view's tag,
 * then hands the image to setImage. setImage loads it with Glide, arms a tap-to-retry listener
 * when the load fails, and removes it once a load succeeds.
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
import com.melrolio.app.txyzshop.model.Sorts;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SortsRightGridAdapter extends BaseAdapter {
    /**
     * Category whose getChildren() list backs every cell; that list must be non-null whenever the
     * grid asks for its count or a view.
     */
    private Sorts.DataBean.ChildrenBean2 childrenBean;
    /**
     * Created once in the constructor from the same context, so each getView inflates without
     * looking it up again.
     */
    private LayoutInflater inflater;
    private Context context;
    public SortsRightGridAdapter(Sorts.DataBean.ChildrenBean2 childrenBean, Context context) {
        this.childrenBean = childrenBean;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    /**
     * Loads url into imageView with fit-center scaling, full disk caching, a loading placeholder
     * and an error drawable; position is only passed on to the retry call.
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
                                setImage(imageView, url, position);
                            }
                        });
                        // Returning false lets Glide go on and show the error drawable.
                        return false;
                    }


                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // A successful load drops the retry listener and clickability, so tapping
                        // a loaded image starts no new request.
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
        // One cell per child; an empty list gives an empty grid.
        return childrenBean.getChildren().size();
    }

    @Override
    public Object getItem(int i) {
        return childrenBean.getChildren().get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change when the child list is reordered.
        return i;
    }
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null convertView means no recycled cell is available, so a new one is inflated and its
        // two child views are cached in a holder tag to spare later findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.sorts_frag_right_item2, null);
            holder.imageView = convertView.findViewById(R.id.sorts_right_item2_imageview);
            holder.textView = convertView.findViewById(R.id.sorts_right_item2_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both text and image are rewritten on every bind, so a recycled cell keeps nothing from
        // its previous position.
        holder.textView.setText(childrenBean.getChildren().get(position).getName());
        setImage(holder.imageView, childrenBean.getChildren().get(position).getImage(), position);

        return convertView;

    }
    class ViewHolder {
        ImageView imageView;
        TextView textView;
    }
}
