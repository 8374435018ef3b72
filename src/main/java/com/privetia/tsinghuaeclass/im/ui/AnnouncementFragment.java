/*
 * Lists a group's announcements, with GroupChatActivity's presenter doing the work. lazyLoad and
 * refreshData ask the presenter for the notices of the group named in the "identify" and
 * "GROUPTYPE" arguments, and the presenter answers through setAdapter or showEmpty. A delete goes
 * the same way, carrying the row's notice id and position. The host must be GroupChatActivity,
 * since both calls cast getActivity() to it.
 */
package com.privetia.tsinghuaeclass.im.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.privetia.basemodule.application.BaseAdapter;
import com.privetia.basemodule.application.LazyLoadFragment;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.AnnouncementBean;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.message.adapter.AnnouncementAdapter;

/**
 * 公告 tab of GroupChatActivity: the group's announcements, loaded by the host's presenter when
 * the tab is first shown; a row's delete button deletes it.
 */
public class AnnouncementFragment extends LazyLoadFragment {

    private RecyclerView rlv;
    private TextView remindTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_announcement;
    }

    @Override
    protected void initView(View view) {
        rlv = view.findViewById(R.id.rlv);
        remindTitle = view.findViewById(R.id.remind_title);
        ToastUtils.setupRecyclerView(rlv, new LinearLayoutManager(getContext()));
    }

    @Override
    protected void lazyLoad() {
        refreshData();
    }

    /**
     * Public so the host can reload the list at any time; the arguments must already hold both
     * keys, since they are read on every call.
     */
    public void refreshData() {
        ((GroupChatActivity) getActivity()).presenter.loadGroupNotices(getArguments().getString("identify"),
                getArguments().getString("GROUPTYPE"));
    }

    public void setAdapter(final AnnouncementAdapter adapter) {
        // Hides the "暂无公告" notice that an earlier showEmpty may have left showing.
        remindTitle.setVisibility(View.GONE);
        rlv.setAdapter(adapter);
        adapter.setItemListener(new BaseAdapter.ItemListener<AnnouncementBean>() {
            @Override
            public void onItemClick(View view, int viewType, AnnouncementBean data, int position) {
            }

            @Override
            public void onItemChildClick(View view, int position, int id) {
                // Only the row's delete button reports this id, so the presenter receives both the
                // notice id and the row's position in the adapter.
                if (id == EnumValues.ClickType.删除.value) {
                    ((GroupChatActivity) getActivity()).presenter.deleteNotice(adapter.getItem(position).getNoticeId(), position);
                }
            }
        });
    }

    /**
     * The group has no announcements.
     */
    public void showEmpty() {
        remindTitle.setVisibility(View.VISIBLE);
        remindTitle.setText("暂无公告");
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
    }
}
