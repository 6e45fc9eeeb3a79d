/*
 * Drives a row of picked images inside a LinearLayout. Tapping add hands this helper to the
 * callback, which picks an image and passes it back through addImage. Each image's delete button
 * removes its view, reports the image through remove, and then rechecks whether add should show.
 * Callers should keep their own list of images in step with these add and remove calls.
 */
package com.melrolio.app.txyzshop.other_utils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melrolio.app.txyzshop.R;

/**
 * 一排配图：末尾是添加按钮，最多max张，每张可删除
 */
public class ImageLayoutUtil {

    public interface ImageLayoutIInter {
        void add(ImageLayoutUtil layUtils);

        void remove(String image);
    }

    private LinearLayout layout;
    private int max;
    private ImageLayoutIInter inter;
    private View addView;

    public ImageLayoutUtil(LinearLayout layout, int max, ImageLayoutIInter inter) {
        this.layout = layout;
        this.max = max;
        this.inter = inter;
        // Uses the same item layout as the images, with its delete button left as the layout
        // defines it.
        addView = LayoutInflater.from(layout.getContext()).inflate(R.layout.item_post_comment_image, layout, false);
        ImageView add_iv = addView.findViewById(R.id.image_iv);
        add_iv.setImageResource(android.R.drawable.ic_menu_add);
        add_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageLayoutUtil.this.inter.add(ImageLayoutUtil.this);
            }
        });
        // Added first, so the add button starts as the only child.
        layout.addView(addView);
    }

    /**
     * 在添加按钮前显示一张图片
     */
    public void addImage(final String image) {
        final View item = LayoutInflater.from(layout.getContext()).inflate(R.layout.item_post_comment_image, layout, false);
        AndroidUtils.setImageForError(layout.getContext(), (ImageView) item.findViewById(R.id.image_iv), image);
        View delete_iv = item.findViewById(R.id.delete_iv);
        delete_iv.setVisibility(View.VISIBLE);
        delete_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the view before notifying and rechecking, so showAdd sees the reduced
                // count.
                layout.removeView(item);
                inter.remove(image);
                showAdd();
            }
        });
        // Inserting at the add button's current index pushes it right, so it always stays last.
        layout.addView(item, layout.indexOfChild(addView));
        showAdd();
    }

    private void showAdd() {
        // Child count minus one leaves out the add button. With max 3, three images give 3 < 3,
        // which is false, so the button hides; deleting one shows it again.
        addView.setVisibility(layout.getChildCount() - 1 < max ? View.VISIBLE : View.GONE);
    }
}
