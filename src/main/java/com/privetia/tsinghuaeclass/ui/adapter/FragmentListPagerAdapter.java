/*
 * A pager adapter over a caller-supplied list of fragments. It keeps the list by reference, so
 * getCount and getItem reflect changes the caller makes to that list.
 */
package com.privetia.tsinghuaeclass.ui.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.privetia.basemodule.application.LazyLoadFragment;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {

    private List<LazyLoadFragment> items;

    public FragmentListPagerAdapter(FragmentManager fm, List<LazyLoadFragment> items) {
        super(fm);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public LazyLoadFragment getItem(int position) {
        // Returns the stored fragment itself rather than creating a new one for the position.
        return items.get(position);
    }
}
