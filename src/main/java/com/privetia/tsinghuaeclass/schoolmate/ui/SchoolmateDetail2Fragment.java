/*
 * Loads a list of people or groups into a RecyclerView and routes each tap according to the list
 * type read from the fragment arguments. initData reads listType, methodName, fromType and
 * gradeId, and lazyLoad passes them to presenter.loadList. The view callbacks setAdapter, onResult
 * and showUserInfo then drive the screen: setAdapter installs the adapter and adds section headers
 * and letter jumps, a tap either opens a profile or detail fragment or asks the presenter about
 * group membership, and onResult opens the chat or the apply page. A chat opened with request code
 * 101 reports back through onActivityResult, which updates or removes the row. The static
 * auto-audit fields are shared by all instances and are applied to the selected object in
 * onResume.
 */
package com.privetia.tsinghuaeclass.schoolmate.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.privetia.basemodule.application.BaseAdapter;
import com.privetia.basemodule.application.BaseFragment;
import com.privetia.basemodule.application.LazyLoadFragment;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.BuildGroupBean;
import com.privetia.tsinghuaeclass.bean.ClassDetail;
import com.privetia.tsinghuaeclass.bean.MyGroupBean;
import com.privetia.tsinghuaeclass.bean.SchoolmateGroupBean;
import com.privetia.tsinghuaeclass.bean.SchoolmateSociety;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.config.ListConfig;
import com.privetia.tsinghuaeclass.component.SchoolmateDetail2Component;
import com.privetia.tsinghuaeclass.di.factory.GroupModule;
import com.privetia.tsinghuaeclass.contract4.SchoolmateView;
import com.privetia.tsinghuaeclass.friend.presenter.GroupListPresenter;
import com.privetia.tsinghuaeclass.im.ui.GroupChatActivity;
import com.privetia.tsinghuaeclass.mine.ui.InfoDetailActivity;
import com.privetia.tsinghuaeclass.mygroup.ui.ApplyGroupFragment;
import com.privetia.tsinghuaeclass.schoolmate.ui.adapter.SchoolmateGroupAdapter;
import com.privetia.tsinghuaeclass.widgets.AlertDialogHelper;
import com.privetia.tsinghuaeclass.widgets.section.RecyclerItemTouchListener;
import com.privetia.tsinghuaeclass.widgets.section.SectionDecoration;
import com.privetia.tsinghuaeclass.widgets.indexrecycleview.sideBar.SideBar;

/**
 * 校友
 */
public class SchoolmateDetail2Fragment extends LazyLoadFragment<GroupListPresenter> implements SchoolmateView {

    /**
     * The bound views below are filled by SchoolmateDetail2Fragment_ViewBinding from the layout
     * returned by getLayoutId, so they can only be used once that binding has run.
     */
    @BindView(R.id.rlv)
    RecyclerView rlv;
    /**
     * Handed to the side bar in setupIndexList; the letter jump never reads it itself.
     */
    @BindView(R.id.dialog)
    TextView mDialog;
    @BindView(R.id.sidebar)
    SideBar sideBar;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    /**
     * A grade list with its own layout manager. selectBtn shows and hides it; no adapter is set on
     * it in this class.
     */
    @BindView(R.id.rlv_grade)
    RecyclerView rvGrades;
    @BindView(R.id.ll_select_btn)
    LinearLayout selectBtn;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    /**
     * Set in initData from the arguments. It decides whether the side bar is visible, whether the
     * section index is attached, and what a tap, a membership answer or a chat result does.
     */
    private int listType;
    private int fromType;
    /**
     * Only passed through to presenter.loadList, together with listType, fromType and gradeId.
     */
    private String methodName;
    private int gradeId;

    /**
     * The detail and apply fragments are not assigned in this class. The tap and membership
     * handlers call them directly, so they must be non-null before a tap reaches their branch.
     */
    public ClassDetailFragment classDetailFragment;
    public GroupInfoDetailFragment groupInfoDetailFragment;
    ApplyGroupFragment applyGroupFragment;


    /**
     * selectedItem is the last tapped row. The typed fields hold that same object cast for one
     * list type, so the chat-return and auto-audit code can update it later.
     */
    private BuildGroupBean selectedBuildGroup;
    private SchoolmateSociety selectedSociety, selectedSocietyForGroup;
    private MyGroupBean myGroup, courseGroup;
    public Object selectedItem;
    private UserData selectedUser;
    /**
     * selectedGroupId holds the adapter position of the tapped row, not an id. groupId holds the
     * build id that is sent to the membership check and put into the chat intent.
     */
    private int selectedGroupId, groupId;

    // Auto-audit change set elsewhere, applied to the matching group on resume
    public static boolean autoAuditPending;
    /**
     * These are static, so they outlive any one fragment. The flag stays true until a fragment
     * whose selected object has the id pendingAuditTargetId consumes it.
     */
    public static int pendingAutoAuditValue;
    public static int pendingAuditTargetId;

    /**
     * Checks the three selected objects in order, and the first one whose id matches takes the
     * value and clears the flag, which skips the later checks. Example: with target 42 and a
     * selectedSociety whose id is 42, the society gets pendingAutoAuditValue and the flag turns
     * false before the build-group check runs.
     */
    private void applyPendingAutoAudit() {
        if (autoAuditPending && selectedSociety != null && pendingAuditTargetId == selectedSociety.getSocietyId()) {
            selectedSociety.setAutoAudit(pendingAutoAuditValue);
            autoAuditPending = false;
        }
        if (autoAuditPending && myGroup != null && pendingAuditTargetId == myGroup.getGroupId()) {
            myGroup.setAutoAudit(pendingAutoAuditValue);
            autoAuditPending = false;
        }
        if (autoAuditPending && selectedBuildGroup != null && pendingAuditTargetId == selectedBuildGroup.getBuildId()) {
            selectedBuildGroup.setAutoAudit(pendingAutoAuditValue);
            autoAuditPending = false;
        }
    }

    /**
     * Adds the fragment over android.R.id.content and pushes it onto the back stack under its tag.
     * If the fragment is already added, it returns false with no transaction, so a repeated tap
     * cannot add it twice.
     */
    private boolean showFragment(BaseFragment fragment, String tag) {
        if (fragment.isAdded()) {
            return false;
        }
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.add(android.R.id.content, fragment, tag);
        ft.addToBackStack(tag);
        ft.commit();
        return true;

    }

    /**
     * Wires section headers, side-bar letter jumps and header touch handling to one adapter. It is
     * skipped for class lists.
     */
    private void setupIndexList(final SchoolmateGroupAdapter adapter) {
        final SectionDecoration decoration = new SectionDecoration(adapter);
        rlv.addItemDecoration(decoration);
        // The decoration's cache is cleared only on a full onChanged notification, not on range
        // notifications, so headers are rebuilt when the whole data set is replaced.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                decoration.clearCache();
            }
        });
        sideBar.setTextView(mDialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is used. A result of -1 means no
                // row starts with that letter, and the list stays where it is.
                int position = adapter.getPositionForLetter(s.charAt(0));
                if (position != -1) {
                    // The cast relies on the LinearLayoutManager that initView sets on rlv.
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) rlv.getLayoutManager();
                    // An offset of 0 puts the first row for that letter at the very top of the
                    // list.
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        // The listener is given the decoration so it can hit-test headers. Header clicks are
        // received but do nothing.
        RecyclerItemTouchListener mItemTouchListener = new RecyclerItemTouchListener(rlv, decoration);
        mItemTouchListener.setOnHeaderClickListener(new RecyclerItemTouchListener.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(View view, int position, long id) {

            }
        });
        rlv.addOnItemTouchListener(mItemTouchListener);
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.head_index_list_layout;
    }

    /**
     * With no arguments, listType, fromType and gradeId stay 0 and methodName stays null.
     */
    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            listType = bundle.getInt(ListConfig.LIST_TYPE_KEY);
            methodName = bundle.getString("methodName");
            fromType = bundle.getInt("FromType");
            gradeId = bundle.getInt("gradeId");
            String title = bundle.getString("TITLE");
            if (!TextUtils.isEmpty(title)) {
                // This undoes the hiding done in initView, but only when the title is non-empty.
                toolBar.setVisibility(View.VISIBLE);
                toolBar.setTitleText(title);
            }
            boolean needForceLoad = bundle.getBoolean("NeedForceLoad");
            // Forces an immediate load. The four values it needs are read just above.
            if (needForceLoad) {
                lazyLoad();
            }
        }
        // The side bar is hidden for ListType 我的群, 班级, 班级群 and 年级. setAdapter still attaches
        // the index for 我的群 and 年级.
        if (listType == EnumValues.ListType.我的群.value || listType == EnumValues.ListType.班级.value
                || listType == EnumValues.ListType.班级群.value) {
            sideBar.setVisibility(View.GONE);
        } else if (listType == EnumValues.ListType.年级.value) {
            sideBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void lazyLoad() {
        // Called from initData when NeedForceLoad is set. It uses the argument values exactly as
        // read there.
        presenter.loadList(methodName, listType, fromType, gradeId);
    }

    @Override
    protected void initView(View view) {
        // The toolbar starts hidden; initData shows it again only for a non-empty title.
        toolBar.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rlv.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvGrades.setLayoutManager(linearLayoutManager1);

        // The click handler below switches the arrow and the list together. A GONE list gets the
        // down arrow and becomes visible; otherwise the list gets the up arrow and goes GONE.
        ivSelect.setBackgroundResource(R.drawable.iv_grade_select_up);

        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rvGrades.getVisibility() == View.GONE) {
                    ivSelect.setBackgroundResource(R.drawable.iv_grade_select_down);
                    rvGrades.setVisibility(View.VISIBLE);
                } else {
                    ivSelect.setBackgroundResource(R.drawable.iv_grade_select_up);
                    rvGrades.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Injects this fragment's fields through a component whose GroupModule receives this
        // fragment as its view.
        SchoolmateDetail2Component.builder()
                .appComponent(appComponent)
                .groupModule(new GroupModule(this))
                .build()
                .inject(this);
    }

    /**
     * Installs the adapter. Class lists (班级 and 班级群) get no section headers and no side-bar jump.
     */
    @Override
    public void setAdapter(final SchoolmateGroupAdapter adapter) {
        rlv.setAdapter(adapter);
        if (listType != EnumValues.ListType.班级.value && listType != EnumValues.ListType.班级群.value)
            setupIndexList(adapter);

        adapter.setItemListener(new BaseAdapter.ItemListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Stored before branching so that onResult and onActivityResult can read the
                // tapped row later.
                SchoolmateDetail2Fragment.this.selectedItem = data;
                if (listType == EnumValues.ListType.老师.value) {
                    selectedUser = (UserData) data;
                    // The user's own entry opens their own profile page directly. Anyone else goes
                    // through presenter.loadUserInfo, and showUserInfo handles a loaded user.
                    if (selectedUser.getUserId() == AppState.uid)
                        InfoDetailActivity.start(getActivity(), false, selectedUser.getUserId(), false
                                , EnumValues.FromType.老师.value);
                    else
                        presenter.loadUserInfo(String.valueOf(selectedUser.getUserId()));
                } else if (listType == EnumValues.ListType.自建群.value) {
                    // The adapter position is kept so that the row can be updated or removed when
                    // the chat started with code 101 returns.
                    selectedGroupId = position;
                    groupId = ((BuildGroupBean) data).getBuildId();
                    // onResult(Boolean) receives a membership answer and opens either the chat or
                    // the apply page.
                    presenter.checkGroupMember(groupId, EnumValues.GroupType.自建群.value,
                            EnumValues.FromType.群聊.value);
                } else if (listType == EnumValues.ListType.校友会.value) {
                    groupInfoDetailFragment.setGroupData(data, EnumValues.GroupType.校友群.value, true);
                    showFragment(groupInfoDetailFragment, "groupInfoDetailFragment");
                } else if (listType == EnumValues.ListType.协会.value) {
                    // Unlike the other detail branches, 协会 opens the group detail with the manage
                    // flag set.
                    selectedSocietyForGroup = (SchoolmateSociety) SchoolmateDetail2Fragment.this.selectedItem;
                    groupInfoDetailFragment.setGroupDataWithManage(selectedSocietyForGroup, EnumValues.GroupType.协会群.value, true, true);
                    showFragment(groupInfoDetailFragment, "groupInfoDetailFragment");
                } else if (listType == EnumValues.ListType.班级.value) {
                    groupInfoDetailFragment.setGroupData(data, EnumValues.GroupType.班级群.value, true);
                    showFragment(groupInfoDetailFragment, "groupInfoDetailFragment");
                } else {
                    // Every list type not handled above, 班级群 included, shows only an alert dialog
                    // on tap.
                    new AlertDialogHelper().show(getActivity());
                }

            }

            @Override
            public void onItemChildClick(View view, int position, int id) {

            }
        });
    }

    @Override
    public void onResult(Boolean isMember) {
        if (isMember) {
            Intent intent = new Intent(getActivity(), GroupChatActivity.class);
            // groupId is assigned only in the 自建群 tap branch, so every other type sends whatever
            // value was stored last.
            intent.putExtra("identify", groupId);
            intent.putExtra("ShowGroupUser", true);
            if (listType == EnumValues.ListType.班级群.value) {
                intent.putExtra("GROUPTYPE", EnumValues.GroupType.班级群.value);
                intent.putExtra("data", (ClassDetail) selectedItem);
                intent.putExtra("TITLE", ((ClassDetail) selectedItem).getClassName());
            } else if (listType == EnumValues.ListType.自建群.value) {
                selectedBuildGroup = (BuildGroupBean) selectedItem;
                intent.putExtra("FromType", EnumValues.FromType.群聊.value);
                intent.putExtra("GROUPTYPE", EnumValues.GroupType.自建群.value);
                intent.putExtra("data", selectedBuildGroup);
                intent.putExtra("TITLE", selectedBuildGroup.getBuildName());
                // Only 自建群 starts the chat with request code 101 and returns early, so
                // onActivityResult can act on the row at selectedGroupId.
                startActivityForResult(intent, 101);
                return;
            } else if (listType == EnumValues.ListType.校友群.value) {
                intent.putExtra("GROUPTYPE", EnumValues.GroupType.校友群.value);
                intent.putExtra("data", (SchoolmateGroupBean) selectedItem);
                intent.putExtra("TITLE", ((SchoolmateGroupBean) selectedItem).getAlumniName());
            } else if (listType == EnumValues.ListType.协会群.value) {
                // Kept in selectedSociety so that applyPendingAutoAudit can update this object
                // when the fragment resumes.
                selectedSociety = (SchoolmateSociety) SchoolmateDetail2Fragment.this.selectedItem;
                intent.putExtra("FromType", EnumValues.FromType.群聊.value);
                intent.putExtra("GROUPTYPE", EnumValues.GroupType.协会群.value);
                intent.putExtra("data", selectedSociety);
                intent.putExtra("TITLE", selectedSociety.getSocietyName());
            } else if (listType == EnumValues.ListType.课程群.value) {
                courseGroup = (MyGroupBean) SchoolmateDetail2Fragment.this.selectedItem;
                intent.putExtra("FromType", EnumValues.FromType.群聊.value);
                intent.putExtra("GROUPTYPE", EnumValues.GroupType.课程群.value);
                intent.putExtra("data", courseGroup);
                intent.putExtra("TITLE", courseGroup.getGroupName());
            }
            // The other list types start the chat without waiting for a result.
            startActivity(intent);
        } else {
            if (listType == EnumValues.ListType.班级群.value) {
                applyGroupFragment.setData(selectedItem, EnumValues.GroupType.班级群.value);
            } else if (listType == EnumValues.ListType.自建群.value) {
                applyGroupFragment.setData(selectedItem, EnumValues.GroupType.自建群.value);
            } else if (listType == EnumValues.ListType.校友群.value) {
                applyGroupFragment.setData(selectedItem, EnumValues.GroupType.校友群.value);
            } else if (listType == EnumValues.ListType.协会群.value) {
                applyGroupFragment.setData(selectedItem, EnumValues.GroupType.协会群.value);
            } else if (listType == EnumValues.ListType.课程群.value) {
                applyGroupFragment.setData(selectedItem, EnumValues.GroupType.课程群.value);
            }
            // The data is set before the fragment is shown. If the fragment is already added,
            // showFragment does nothing, and only its data changes.
            showFragment(applyGroupFragment, "ApplyGroupFragment");
        }
    }

    @Override
    public void showUserInfo(UserData data) {
        // A null user means the profile could not be found, so the user gets a toast instead of a
        // page.
        if (data != null) {
            if (data.isFriends()) { //是好友,展示好友信息页面
                InfoDetailActivity.start(getActivity(), true, data, true, EnumValues.FromType.老师.value);
            } else { //不是好友，展示申请加为好友页面
                GroupUserInfoActivity.start(getActivity(), data, false);
            }
        } else {
            showToast("个人信息不存在");
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    boolean isUpdate = data.getBooleanExtra("GroupDealType", false);
                    if (isUpdate) {
                        if (listType == EnumValues.ListType.我的群.value)
                            presenter.updateMyGroup(selectedGroupId, data);
                        if (listType == EnumValues.ListType.自建群.value)
                            presenter.loadBuilds();
                    } else {
                        if (listType == EnumValues.ListType.我的群.value)
                            presenter.removeMyGroup(selectedGroupId);
                        if (listType == EnumValues.ListType.自建群.value)
                            presenter.removeBuildGroup(selectedGroupId);
                    }
                } else {
                    if (listType == EnumValues.ListType.我的群.value)
                        presenter.removeMyGroup(selectedGroupId);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment returns to the foreground, for example after the chat
        // closes, so a pending auto-audit change reaches the matching selected object.
        applyPendingAutoAudit();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // After the view state is restored, the list goes back to its first row instead of keeping
        // its restored scroll position.
        rlv.scrollToPosition(0);
    }

    public void refreshList() {
        // Shows the loading indicator, which hideLoading dismisses.
        showLoading();
    }

}
