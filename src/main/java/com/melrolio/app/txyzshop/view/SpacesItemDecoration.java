/*
 * Gives every RecyclerView item the same gap on its left, right and bottom sides. It adds a top
 * gap only to the item at adapter position 0.
 */
package com.melrolio.app.txyzshop.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项四周留出相同的间距（像素）
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The gap is used as given, with no density conversion, so callers must pass it already in
     * pixels.
     */
    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        // 只有第一行的上方留白，避免相邻两行间距加倍
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
