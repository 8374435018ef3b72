/*
 * Shows one group as a two-tab screen, chat first and announcements second, built from the extras
 * of the launching Intent. readIntentExtras fills identify, groupType and data, and initView needs
 * them before it builds the two fragments, so it calls it first. Both fragments get the group id
 * as a string argument and are shown in a pager bound to the tab layout. The toolbar's right
 * button lays ApplyGroupFragment over the whole content view. As the presenter's view, the
 * activity passes adapter and empty-state calls on to the announcement fragment, and its pause and
 * destroy stop the chat fragment.
 */
package com.privetia.tsinghuaeclass.im.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.privetia.basemodule.application.BaseActivity;
import com.privetia.basemodule.application.LazyLoadFragment;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.widgets.NoScrollViewPager;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.MyGroupBean;
import com.privetia.tsinghuaeclass.ui.adapter.FragmentListPagerAdapter;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.component.DaggerGroupChatComponent;
import com.privetia.tsinghuaeclass.di.factory.PresenterModule2;
import com.privetia.tsinghuaeclass.im.model.UserCacheManager;
import com.privetia.tsinghuaeclass.message.adapter.AnnouncementAdapter;
import com.privetia.tsinghuaeclass.notice.contract.NoticeListView;
import com.privetia.tsinghuaeclass.notice.presenter.NoticeListPresenter;
import com.privetia.tsinghuaeclass.mygroup.ui.ApplyGroupFragment;
import com.tencent.imsdk.TIMConversationType;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊界面：
 * 1、群聊
 * 2、公告
 * 3、群聊主页
 */
public class GroupChatActivity extends BaseActivity<NoticeListPresenter> implements NoticeListView {
    /**
     * Filled by GroupChatActivity_ViewBinding from R.id.tab_layout; it is null until binding runs.
     */
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    private FragmentListPagerAdapter pagerAdapter;

    /**
     * The list order is the page order, and it must match tabArray: index 0 is chat and index 1 is
     * announcements.
     */
    List<LazyLoadFragment> fragments = new ArrayList<>();

    public String title;
    public String subTitle;
    public boolean enabled;
    public String remark;

    public int pendingIndex = -1;

    public ApplyGroupFragment applyGroupFragment;

    private AnnouncementFragment announcementFragment;
    /**
     * Set to -1 when the Intent has no "identify" extra, and then passed on as "-1".
     */
    private int identify;
    private int groupType;
    /**
     * Set only when groupType is the 我的群 value; in every other case it stays 0 and is not used.
     */
    private int myGroupType;
    /**
     * The parcelable "data" extra. It is cast to MyGroupBean when the group type is 我的群 and is
     * handed unchanged to applyGroupFragment.
     */
    private Object data;
    private boolean showGroupUser;
    private int fromType;
    private GroupChatFragment groupChatFragment;

    private void initRightButton() {
        toolBar.setRightButtonVisible(true);
        toolBar.setRightIcon(R.drawable.group_info);
        toolBar.setRightBtnText("");
        toolBar.setRightBtnAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without this check a second tap would add the same fragment instance again, and
                // FragmentManager throws IllegalStateException for a fragment that is already
                // added.
                if (!applyGroupFragment.isAdded()) {
                    // The fragment gets the extras that readIntentExtras read, as they are at the
                    // time of the tap.
                    applyGroupFragment.setData(data, groupType, showGroupUser, true, fromType, identify);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    // It is added over android.R.id.content, so it covers the tabs and pager
                    // rather than taking a page.
                    transaction.add(android.R.id.content, applyGroupFragment, "applyGroupFragment");
                    // With the back-stack entry, the Back key removes the overlay instead of
                    // closing the activity.
                    transaction.addToBackStack("applyGroupFragment");
                    transaction.commit();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.group_chat_view;
    }

    @Override
    protected void initView() {
        // This can run before readIntentExtras because the listener reads the fields only when the
        // button is tapped.
        initRightButton();
        readIntentExtras();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // 群聊
        groupChatFragment = new GroupChatFragment();
        Bundle groupChatBundle = new Bundle();
        // It is passed as a string because GroupChatFragment reads getString("identify").
        groupChatBundle.putString("identify", String.valueOf(identify));
        groupChatFragment.setArguments(groupChatBundle);
        fragments.add(groupChatFragment);
        // 公告
        announcementFragment = new AnnouncementFragment();
        Bundle noticeBundle = new Bundle();
        noticeBundle.putString("identify", String.valueOf(identify));
        // For a 我的群 entry the announcements use the group's own type from MyGroupBean. For
        // example, a bean whose getGroupType() is 2 sends "2" instead of the 我的群 value.
        noticeBundle.putString("GROUPTYPE", String.valueOf(groupType == EnumValues.GroupType.我的群.value ? myGroupType : groupType));
        announcementFragment.setArguments(noticeBundle);
        fragments.add(announcementFragment);
        // 群聊主页
        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 1 keeps whichever page is not showing alive, so the chat
        // keeps its list when the tab changes.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.blue));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
        // setupWithViewPager creates one tab per adapter page, so getTabCount() is 2 here. A third
        // fragment would need a third label, or tabArray[i] goes out of bounds.
        String[] tabArray = new String[]{"聊天", "公告"};
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setText(tabArray[i]);
        }
    }

    @Override
    protected void initData() {

    }

    public void readIntentExtras() {
        identify = getIntent().getIntExtra("identify", -1);
        groupType = getIntent().getIntExtra("GROUPTYPE", -1);
        // The local variable shadows the title field, so only the toolbar gets the value and the
        // field stays unset.
        String title = getIntent().getStringExtra("TITLE");
        toolBar.setTitleText(title);
        showGroupUser = getIntent().getBooleanExtra("ShowGroupUser", false);
        fromType = getIntent().getIntExtra("FromType", -1);
        data = getIntent().getParcelableExtra("data");
        // Precondition: when GROUPTYPE is 我的群, "data" must be a non-null MyGroupBean, or the cast
        // or the call throws.
        if (groupType == EnumValues.GroupType.我的群.value) myGroupType = ((MyGroupBean) data).getGroupType();
        // The conversation list shows the group by this title and opens it again with these extras.
        UserCacheManager.getInstance().put(TIMConversationType.Group, String.valueOf(identify), getIntent());
    }

    public void refreshAnnouncement() {
        // announcementFragment is null until initView has run, so a call before then does nothing.
        if (null != announcementFragment) {
            announcementFragment.refreshData();
        }
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // The component gets this activity as the view for PresenterModule2, and inject(this) then
        // fills the activity's injected members.
        DaggerGroupChatComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new PresenterModule2(this))
                .build()
                .inject(this);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setAdapter(AnnouncementAdapter adapter) {
        // Announcement list results go to the fragment, because the activity implements
        // NoticeListView only to pass them on.
        if (null != announcementFragment) {
            announcementFragment.setAdapter(adapter);
        }
    }

    @Override
    public void showEmpty() {
        if (null != announcementFragment) {
            announcementFragment.showEmpty();
        }
    }

    @Override
    protected void onDestroy() {
        // groupChatFragment exists only after initView, so the null check covers a destroy that
        // happens before it.
        super.onDestroy();
        if (null != groupChatFragment) {
            groupChatFragment.stopChat();
        }
    }

    @Override
    protected void onPause() {
        // Saves the draft, marks messages read and stops audio each time the screen leaves the
        // foreground.
        super.onPause();
        if (null != groupChatFragment) {
            groupChatFragment.pauseChat();
        }
    }
}
