/*
 * Search screen that works in one of two modes, read from the "searchMode" intent extra. In
 * SearchMode.人员 the typed keyword drives paged ContactPresenter.loadUsers calls, with
 * pull-to-refresh and load-more. Any other mode calls searchGroups once, with paging switched off.
 * The presenter hands back adapters and list events through the GroupView methods. Tapping a group
 * stores it in the group fields and asks for its users. onResult then either opens
 * GroupChatActivity with request code 101 or shows the injected ApplyGroupFragment. On return,
 * onActivityResult and onResume copy edits back onto the stored group.
 */
package com.privetia.tsinghuaeclass.schoolmate.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.privetia.basemodule.application.BaseActivity;
import com.privetia.basemodule.application.BaseAdapter;
import com.privetia.basemodule.application.BaseFragment;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.MyGroupBean;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.config.ListConfig;
import com.privetia.tsinghuaeclass.component.SearchListComponent;
import com.privetia.tsinghuaeclass.di.factory.ApplyGroupModule;
import com.privetia.tsinghuaeclass.contract4.GroupView;
import com.privetia.tsinghuaeclass.friend.presenter.ContactPresenter;
import com.privetia.tsinghuaeclass.im.ui.GroupChatActivity;
import com.privetia.tsinghuaeclass.mine.ui.InfoDetailActivity;
import com.privetia.tsinghuaeclass.mygroup.ui.ApplyGroupFragment;
import com.privetia.tsinghuaeclass.mygroup.ui.adapter.GroupListAdapter;
import com.privetia.tsinghuaeclass.schoolmate.ui.adapter.UserListAdapter;
import com.privetia.tsinghuaeclass.widgets.ListDividerDecoration;
import com.privetia.tsinghuaeclass.widgets.SearchView;
import com.privetia.tsinghuaeclass.widgets.easyrefresh.EasyRefreshLayout;

public class SearchListActivity extends BaseActivity<ContactPresenter> implements GroupView {

    /**
     * These fields are static, so every instance shares them. When autoAuditChanged is true,
     * onResume copies autoAuditValue onto the held group and resets the flag, so each change is
     * applied once.
     */
    public static boolean autoAuditChanged = false;
    public static int autoAuditValue;
    /**
     * Sends the mode as the "searchMode" extra. initView reads it back and falls back to -1 if it
     * is absent.
     */
    public static void start(FragmentActivity activity, int searchMode) {
        Intent starter = new Intent(activity, SearchListActivity.class);
        starter.putExtra("searchMode", searchMode);
        activity.startActivity(starter);
    }

    /**
     * Row index of the last tapped group. onActivityResult passes it to updateGroupItem so the
     * edited row is refreshed in place.
     */
    private int groupPosition;

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @BindView(R.id.search)
    SearchView search;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.refresh)
    EasyRefreshLayout refresh;
    /**
     * Starts empty, so the refresh and load-more callbacks do nothing until onSearch stores a
     * keyword.
     */
    private String keyword = "";

    private int searchMode;

    /**
     * Filled by SearchListActivity_MembersInjector. The same instance is reused each time onResult
     * shows it.
     */
    ApplyGroupFragment applyGroupFragment;

    /**
     * Adds the fragment over android.R.id.content and onto the back stack under its tag, so Back
     * removes it again. If the fragment is already added, nothing happens and false is returned;
     * this guards against a second tap while it is showing.
     */
    private boolean showFragment(BaseFragment fragment, String tag) {
        if (!fragment.isAdded()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(android.R.id.content, fragment, tag);
            transaction.addToBackStack(tag);
            transaction.commit();
            return true;
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_list_layout;
    }

    @Override
    protected void initView() {

        if (getIntent() != null) {
            searchMode = getIntent().getIntExtra("searchMode", -1);
        }
        // Group search is a single searchGroups(keyword) call with no page number, so both refresh
        // gestures are disabled for that mode.
        if (searchMode == EnumValues.SearchMode.群组.value) {
            refresh.setEnablePullToRefresh(false);
            refresh.setEnableLoadMore(false);
            toolBar.setTitleText("搜索群");
        } else {
            toolBar.setTitleText("搜索校友");
        }
        refresh.setOnRefreshListener(new EasyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Does nothing without a keyword or outside user mode. Load-more is re-enabled
                // here because noMoreData turns it off.
                if (!TextUtils.isEmpty(keyword) && searchMode == EnumValues.SearchMode.人员.value) {
                    refresh.setEnableLoadMore(true);
                    presenter.loadUsers(ListConfig.START_PAGE, ListConfig.PAGE_SIZE, false, true,keyword);
                }
            }
            @Override
            public void onLoadMore() {
                if (!TextUtils.isEmpty(keyword) && searchMode == EnumValues.SearchMode.人员.value) {
                    // Requests the page after the presenter's current one; for example, current
                    // page 3 asks for page 4. The flags passed here differ from onRefresh's call,
                    // which restarts at START_PAGE.
                    presenter.loadUsers(presenter.getCurrentPage() + 1, ListConfig.PAGE_SIZE, false, false,keyword);
                }
            }
        });
        search.setSearchViewListener(new SearchView.SearchListener() {
            @Override
            public void onTextCleared() {
                // Clearing the keyword also stops the refresh callbacks. In SearchMode.人员,
                // pull-to-refresh is turned off too, since there is nothing left to reload.
                keyword = "";
                if (searchMode == EnumValues.SearchMode.人员.value) {
                    presenter.clearUsers();
                    refresh.setEnablePullToRefresh(false);
                } else {
                    presenter.clearGroups();
                }
            }
            @Override
            public void onSearch(String keyword1) {
                keyword = keyword1;
                if (searchMode == EnumValues.SearchMode.人员.value) {
                    // A new search always starts from START_PAGE. Both gestures are re-enabled
                    // because an earlier noMoreData or onTextCleared may have switched them off.
                    presenter.loadUsers(ListConfig.START_PAGE, ListConfig.PAGE_SIZE, true, true, keyword);
                    refresh.setEnablePullToRefresh(true);
                    refresh.setEnableLoadMore(true);
                } else {
                    // Any mode other than SearchMode.人员 ends up here, including the -1 fallback.
                    presenter.searchGroups(keyword);
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        // The layout manager built above is handed to ToastUtils.setupRecyclerView instead of
        // being set here.
        ToastUtils.setupRecyclerView(rlv, layoutManager);
        rlv.addItemDecoration(new ListDividerDecoration(SearchListActivity.this));
    }

    @Override
    protected void initData() {
    }

    @Override
    public void noMoreData() {
        // The last page is shown: load-more stays off. onRefresh and onSearch turn it back on.
        refresh.setEnableLoadMore(false);
    }

    @Override
    public void onItemsInserted(int count) {
        // Ends the load-more animation of the page just appended, then scrolls to position count.
        refresh.loadMoreComplete();
        rlv.smoothScrollToPosition(count);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // ApplyGroupModule is built with this activity. inject(this) fills presenter and
        // applyGroupFragment, which the search and group callbacks depend on.
        SearchListComponent.builder()
                .appComponent(appComponent)
                .applyGroupModule(new ApplyGroupModule(SearchListActivity.this))
                .build()
                .inject(this);
    }

    /**
     * State of the last tapped group. onItemClick sets it, and onResult, onActivityResult and
     * onResume read it. It keeps its value until another group is tapped.
     */
    private MyGroupBean group;
    private int groupId;
    private int userId;
    private int groupType;

    @Override
    public void setMyGroupAdapter(GroupListAdapter adapter) {
        rlv.setAdapter(adapter);
        adapter.setItemListener(new BaseAdapter.ItemListener() {
            @Override
            public void onItemChildClick(View itemView, int position, int id) {
            }

            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // position is the value passed to updateGroupItem after returning from the chat.
                groupPosition = position;
                group = (MyGroupBean) data;
                groupId = group.getGroupId();
                groupType = group.getGroupType();
                // The group's id and type are saved first because onResult reuses group and
                // groupId when it builds the chat intent.
                presenter.loadGroupUsers(groupId, groupType);
            }
        });
    }

    @Override
    public void setUserAdapter(UserListAdapter adapter) {
        rlv.setAdapter(adapter);
        adapter.setItemListener(new BaseAdapter.ItemListener() {
            @Override
            public void onItemChildClick(View itemView, int position, int id) {

            }

            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                userId = ((UserData) data).getUserId();
                //自己点击自己进入详情
                if(userId == AppState.uid){
                    InfoDetailActivity.start(SearchListActivity.this,false,userId,false, EnumValues.FromType.搜索.value);
                }else{
                    // Tapping any other user fetches that user's info through the presenter.
                    // showUserInfo then picks the screen based on friendship.
                    presenter.loadUserInfo(userId);
                }
            }
        });
    }

    @Override
    public void onResult(Boolean aBoolean) {
        // true opens the group chat with request code 101, which onActivityResult matches. false
        // shows the apply screen for the held group.
        if (aBoolean) {
            Intent intent = new Intent(this, GroupChatActivity.class);
            intent.putExtra("identify", groupId);
            intent.putExtra("ShowGroupUser", true);
            intent.putExtra("GROUPTYPE", EnumValues.GroupType.我的群.value);
            intent.putExtra("FromType", EnumValues.FromType.搜索.value);
            intent.putExtra("TITLE", group.getGroupName());
            intent.putExtra("data", group);
            startActivityForResult(intent, 101);
        } else {
            // The data is set before showFragment. If the fragment is already added, showFragment
            // does nothing, and only the data set here changes.
            applyGroupFragment.setData(group,EnumValues.GroupType.我的群.value);
            showFragment(applyGroupFragment, "ApplyGroupFragment");
        }
    }

    /**
     * ContactPresenter calls this after a pull-to-refresh (its isPullRefresh flag marks a reload of
     * the first page), so it ends the refresh animation.
     */
    @Override
    public void finishRefresh() {
        refresh.refreshComplete();
    }

    @Override
    public void showUserInfo(UserData userData) {
        // A null user shows a toast. Non-friends open GroupUserInfoActivity, and friends open
        // InfoDetailActivity.
        if (userData != null) {
            if (!userData.isFriends()) {
                GroupUserInfoActivity.start(this, userData, false);
            } else {
                InfoDetailActivity.start(this,
                        true, userData, true, EnumValues.FromType.搜索.value);
            }

        } else {
            showToast("个人信息不存在");
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showLoading() {
        // Paired with hideLoading, which dismisses this dialog.
        showLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four checks must pass. The result must be from request 101, RESULT_OK, and carry the
        // FromType set to 搜索 when the chat was opened. Any other result leaves the list unchanged.
        if (requestCode == 101
                && resultCode == Activity.RESULT_OK
                && data != null && data.getIntExtra("FromType", -1) == EnumValues.FromType.搜索.value) {
            // The edited theme, name and picture are copied onto the held group first. Then
            // updateGroupItem refreshes the row at groupPosition, passing the name and the
            // GroupDealType flag.
            group.setGroupIntroduce(data.getStringExtra("groupTheme"));
            group.setGroupName(data.getStringExtra("groupName"));
            group.setGroupImgUrl(data.getStringExtra("groupPic"));
            boolean dealType = data.getBooleanExtra("GroupDealType", false);
            presenter.updateGroupItem(groupPosition,group.getGroupName(),dealType);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. The flag check ensures only a pending change is applied.
        if (autoAuditChanged){
            group.setAutoAudit(autoAuditValue);
            autoAuditChanged = false;
        }

    }
}
