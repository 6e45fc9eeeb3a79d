/*
 * Carries the index to select in the category page's left column.
 */
package com.melrolio.app.txyzshop.event;

/**
 * 分类页左侧要选中的位置
 */
public class GoToSortsLeftEvent {
    private int index;

    public GoToSortsLeftEvent(int index) {
        this.index = index;
    }
}
