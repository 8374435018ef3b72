/*
 * Screen that lists either the user's friends or the user's blacklist, chosen by the isBlackList
 * extra read in initView. The presenter loads, filters and removes entries and hands back a
 * FriendsAdapter through setAdapter. There the activity adds section headers, sidebar letter
 * scrolling and item clicks. Tapping a friend asks the presenter to start a chat, which comes back
 * through openChat. Tapping a blacklisted user opens that user's profile for a result. A RESULT_OK
 * from it, or the needsRefresh flag at resume, removes the tapped row through removeClickedItem
 * using the stored position, search mode and user id.
 */
package com.privetia.tsinghuaeclass.myfriends.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.privetia.basemodule.application.BaseActivity;
import com.privetia.basemodule.application.BaseAdapter;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.BlackListBean;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.component.DaggerMyFriendsComponent;
import com.privetia.tsinghuaeclass.di.factory.ActivityModule;
import com.privetia.tsinghuaeclass.friends.contract.FriendsView;
import com.privetia.tsinghuaeclass.friends.presenter.FriendsPresenter;
import com.privetia.tsinghuaeclass.im.ui.ChatActivity;
import com.privetia.tsinghuaeclass.myfriends.ui.adapter.FriendsAdapter;
import com.privetia.tsinghuaeclass.schoolmate.ui.GroupUserInfoActivity;
import com.privetia.tsinghuaeclass.utils.KeyboardHelper;
import com.privetia.tsinghuaeclass.utils.KeyboardUtils;
import com.privetia.tsinghuaeclass.webview.WebViewActivity;
import com.privetia.tsinghuaeclass.widgets.ConfirmDialog;
import com.privetia.tsinghuaeclass.widgets.SearchView;
import com.privetia.tsinghuaeclass.widgets.section.SectionDecoration;
import com.privetia.tsinghuaeclass.widgets.indexrecycleview.sideBar.SideBar;
import com.tencent.imsdk.TIMConversationType;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 功能描述：我的好友
 */
public class MyFriendsActivity extends BaseActivity<FriendsPresenter> implements FriendsView {
    /**
     * Set to 0 when the query is cleared and 1 after a search. It is passed with the position to
     * removeItem.
     */
    private int searchMode;
    private int selectedUserId;
    private String userName;
    /**
     * Static, so it is shared by all instances and outlives any one activity object. onResume
     * checks it and resets it.
     */
    public static boolean needsRefresh;
    private boolean blackListMode;
    private boolean searchInProgress;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    /**
     * Holds the position from the last item click. Later removals use it, so it must still refer
     * to the same row when they run.
     */
    private int clickedPosition;

    RxPermissions rxPermissions;

    @BindView(R.id.dialog)
    TextView mDialog;
    @BindView(R.id.sidebar)
    SideBar mSidebar;
    @BindView(R.id.search)
    SearchView search;
    @BindView(R.id.remind_title)
    TextView remindTitle;
    private KeyboardHelper keyboardListener;

    /**
     * Only the confirm button acts. On Android 6.0 and later it requests READ_CONTACTS with
     * request code 100 if that permission is not yet granted. Below 6.0, or when the permission is
     * already held, it does nothing more.
     */
    private void showSyncContactsDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.init();
        confirmDialog.setMessage("确定将全部好友同步到通讯录中?");
        confirmDialog.setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 100);
                    }
                }
            }
        });
        confirmDialog.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        confirmDialog.show();
    }

    public static void start(Activity activity, boolean fromBlackList) {
        Intent starter = new Intent(activity, MyFriendsActivity.class);
        // The flag goes under the isBlackList key, the same key initView reads back.
        starter.putExtra("isBlackList", fromBlackList);
        activity.startActivity(starter);
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_head_index_list_layout;
    }

    @Override
    public void initView() {
       // Without the extra, blackListMode keeps its default of false and the friends list is
       // shown.
       if (getIntent() != null) {
           blackListMode = getIntent().getBooleanExtra("isBlackList", false);
       }
        // Only friends mode gets the sync-contacts toolbar button.
        if (!blackListMode) {
            toolBar.setTitleText("我的好友");
            search.setHintText("请输入好友姓名");
            toolBar.setRightButtonVisible(true);
            toolBar.setRightBtnText("同步通讯录");
            toolBar.setRightBtnAction(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSyncContactsDialog();
                }
            });
        } else {
            search.setHintText("请输入姓名");
            toolBar.setTitleText("黑名单");
        }
        search.setSearchViewListener(new SearchView.SearchListener() {
            @Override
            public void onTextCleared() {
                // Clearing the query reloads the full list unless searchInProgress is set. Either
                // way it returns to search mode 0.
                if (!searchInProgress) presenter.refreshList();
                searchMode = 0;
            }

            @Override
            public void onSearch(String query) {
                presenter.filterByName(query, blackListMode);
                searchMode = 1;
            }
        });
        keyboardListener = new KeyboardHelper(mSidebar);
        // 键盘弹出时隐藏侧边索引栏
        keyboardListener.setOnKeyboardChangeListener(new KeyboardHelper.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                Log.e(tag, "onKeyboardChange: " + isShow);
                // INVISIBLE, unlike GONE, keeps the sidebar's space in the layout while the
                // keyboard is open.
                mSidebar.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void initData() {
        // Relies on initView having already set blackListMode from the intent.
        if (blackListMode) {
            presenter.loadBlackList();
        } else {
            presenter.loadFriends();
        }
    }

    public void removeClickedItem() {
       // Position and user id come from the last onItemClick, and the mode comes from the search
       // listener.
       presenter.removeItem(clickedPosition, searchMode,selectedUserId);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerMyFriendsComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new ActivityModule(this))
                .build().inject(this);
    }

    @Override
    public void setAdapter(FriendsAdapter adapter) {
        rlv.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rlv.setLayoutManager(manager);
        // Declared final so the observer below can clear this same decoration's cache.
        final SectionDecoration decoration = new SectionDecoration(adapter);
        rlv.addItemDecoration(decoration);
        // Only whole-data changes reach this override. Range notifications such as
        // notifyItemRemoved do not clear the header cache.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                decoration.clearCache();
            }
        });
        //将TextView传入SideBar中
        mSidebar.setTextView(mDialog);
        mSidebar.setOnTouchingLetterChangedListener(new SideBar.OnLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // Jumps to the first row of the touched letter's section. For example, touching
                // "B" looks up 'B'. A result of -1 means no such section, and the list stays where
                // it is. Offset 0 puts the row at the top.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    ((LinearLayoutManager) rlv.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                }
            }
        });
        adapter.setItemListener(new BaseAdapter.ItemListener() {
            @Override
            public void onItemChildClick(View view, int position, int id) {
            }

            @Override
            public void onItemClick(View view, int viewType, Object item, int position) {
                // Stored first so that a later removal, from the result or from onResume, targets
                // this row.
                clickedPosition = position;
                if (blackListMode) {
                    Intent moveToDetailIntent = new Intent(MyFriendsActivity.this, GroupUserInfoActivity.class);
                    // Blacklist rows are BlackListBean and friend rows are UserData. Each cast
                    // depends on the mode the list was loaded in.
                    selectedUserId = ((BlackListBean) item).getUserId();
                    moveToDetailIntent.putExtra("UID", selectedUserId);
                    moveToDetailIntent.putExtra("isBlackList", true);
                    // Request code 101 is the one onActivityResult checks.
                    startActivityForResult(moveToDetailIntent, 101);
                } else {
                    // userName is kept for openChat, which runs only after the presenter answers
                    // startChat.
                    userName = ((UserData) item).getUserName();
                    selectedUserId = ((UserData) item).getUserId();
                    presenter.startChat(String.valueOf(selectedUserId));
                }
            }
        });
        registerForContextMenu(rlv);
    }


    @Override
    public void openChat(String chatId) {
        // C2C opens a one-to-one conversation titled with the tapped friend's name.
        ChatActivity.start(this, chatId, TIMConversationType.C2C, userName, true, EnumValues.FromType.我的好友.value);
    }

    @Override
    public void showEmptyState(boolean isVisable) {
        // The text follows the mode, while visibility follows only the argument.
        remindTitle.setText(blackListMode ? "暂无黑名单" : "暂无好友");
        remindTitle.setVisibility(isVisable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial touch-down is checked, so the keyboard is not hidden again on every
        // move event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View currentFocus = getCurrentFocus();
            if (KeyboardUtils.isTouchOutside(currentFocus, ev)) {
                KeyboardUtils.hideKeyboard(currentFocus.getWindowToken(), MyFriendsActivity.this);
            }
        }

        // The event is always passed on, so touches still reach their views after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the profile screen opened for a blacklisted user removes
        // that row.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            removeClickedItem();
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Item id 1 is the id onContextItemSelected handles.
        menu.add(0, 1, 0, getString(R.string.situation_feedback));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the keyboard listener created in initView. This assumes initView ran.
        keyboardListener.release();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Opens the feedback page with the current user id added as a query parameter. The super
        // call below still runs for every item.
        if (item.getItemId() == 1)
            WebViewActivity.start(this,
                    "http://feedback.example/appReport/toAppReport.do?userId=" + AppState.userId,
                    "情况反馈");
        return super.onContextItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needsRefresh) {
            removeClickedItem();
            // Reset after the removal so that each time the flag is set, only one row is removed.
            needsRefresh = false;
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }
}
