/*
 * Supplies a ViewPager with pages taken by index from a fixed list of fragments, with the page
 * count equal to the list size. Both destroyItem overloads have empty bodies, so the superclass
 * never removes a page fragment once it has been added.
 */
package com.melrolio.app.txyzshop.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class MainFragAdapter extends FragmentStatePagerAdapter {
    /**
     * Held by reference; a page's fragment is the element at its index.
     */
    private List<Fragment> datas;

    public MainFragAdapter(FragmentManager fm, List<Fragment> datas) {
        super(fm);
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Fragment getItem(int i) {
        return datas.get(i);
    }

    // Pages are kept alive: destroying is intentionally skipped
    @Override
    public void destroyItem(View container, int position, Object object) {
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }






}
