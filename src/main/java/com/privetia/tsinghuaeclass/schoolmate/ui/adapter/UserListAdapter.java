/*
 * Shows a list of UserData rows, each inflated from item_friends and bound by UserItemHolder.
 * viewType is ignored, so the list has a single row type.
 */
package com.privetia.tsinghuaeclass.schoolmate.ui.adapter;

import android.view.View;

import com.privetia.basemodule.application.BaseAdapter;
import com.privetia.basemodule.application.BaseViewHolder;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.schoolmate.ui.holder.UserItemHolder;

import java.util.List;

public class UserListAdapter extends BaseAdapter<UserData> {


    public UserListAdapter(List<UserData> data){
        super(data);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_friends;
    }

    @Override
    public BaseViewHolder<UserData> newViewHolder(View itemView,int viewType) {
        return new UserItemHolder(itemView);
    }
}
