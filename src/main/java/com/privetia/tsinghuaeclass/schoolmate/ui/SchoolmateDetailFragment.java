/*
 * Shows one list of teachers, grades, classes or groups, picked by the list type in the fragment's
 * arguments, and routes each tap to a profile, a nested class list, a group info page, a
 * membership check or a join request. initData reads the arguments and may load at once, and the
 * presenter hands back a filled adapter through setAdapter, which wires the section headers, the
 * letter side bar and the item listener. A group tap stores the item, its id and its row position
 * in fields, and the presenter's answer later reaches onResult, which reads those same fields to
 * open the chat or the apply page. Chats started with request code 101 report back through
 * onActivityResult, and on each resume a pending auto-audit value held in static fields is copied
 * onto the matching group last opened.
 */
package com.privetia.tsinghuaeclass.schoolmate.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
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
import com.privetia.tsinghuaeclass.bean.GradeBean;
import com.privetia.tsinghuaeclass.bean.MyGroupBean;
import com.privetia.tsinghuaeclass.bean.SchoolmateGroupBean;
import com.privetia.tsinghuaeclass.bean.SchoolmateSociety;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.config.ListConfig;
import com.privetia.tsinghuaeclass.component.SchoolmateDetailComponent;
import com.privetia.tsinghuaeclass.di.factory.ActivityModule3;
import com.privetia.tsinghuaeclass.im.ui.GroupChatActivity;
import com.privetia.tsinghuaeclass.mine.ui.InfoDetailActivity;
import com.privetia.tsinghuaeclass.contract4.SchoolmateView;
import com.privetia.tsinghuaeclass.friend.presenter.GroupListPresenter;
import com.privetia.tsinghuaeclass.mygroup.ui.ApplyGroupFragment;
import com.privetia.tsinghuaeclass.schoolmate.ui.adapter.SchoolmateGroupAdapter;
import com.privetia.tsinghuaeclass.widgets.AlertDialogHelper;
import com.privetia.tsinghuaeclass.widgets.indexrecycleview.sideBar.SideBar;
import com.privetia.tsinghuaeclass.widgets.section.RecyclerItemTouchListener;
import com.privetia.tsinghuaeclass.widgets.section.SectionDecoration;

/**
 * 校友圈详情页
 */

public class SchoolmateDetailFragment extends LazyLoadFragment<GroupListPresenter> implements SchoolmateView {
    /**
     * Static, so shared by every instance; applyPendingAutoAudit copies autoAuditValue onto the
     * held group whose id equals targetGroupId and then clears this flag, so the value is applied
     * at most once.
     */
    public static boolean needAutoAudit;
    public static int autoAuditValue;
    public static int targetGroupId;

    /*索引view*/
    @BindView(R.id.rlv)
    RecyclerView rlv;
    /*索引框*/
    @BindView(R.id.dialog)
    TextView mDialog;
    @BindView(R.id.sidebar)
    SideBar sideBar;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.rlv_grade)
    RecyclerView rvGrades;
    @BindView(R.id.ll_select_btn)
    LinearLayout selectBtn;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    private UserData selectedUser;

    //选中item
    public Object selectedItem;
    /**
     * Picks the branch in the tap handler, onResult and onActivityResult; it stays 0 when no
     * arguments were given.
     */
    private int listType;
    private int fromType;
    private String methodName;
    //群id
    private int selectedBuildId;
    //群信息
    private BuildGroupBean selectedBuild;
    //群信息
    private SchoolmateSociety selectedSociety;
    //群信息
    private MyGroupBean selectedCourseGroup;
    //groupId 群组
    private int pendingGroupId;
    /**
     * Held after a 我的群 chat is opened so applyPendingAutoAudit can update it on a later resume.
     */
    private MyGroupBean myGroup;
    /**
     * Held after a 协会群 chat is opened, for the same auto-audit update as myGroup.
     */
    private SchoolmateSociety chatSociety;
    /**
     * Each of these pages is reused across taps; showFragment adds it only when it is not already
     * added.
     */
    public ClassDetailFragment classDetailFragment;
    ApplyGroupFragment applyGroupFragment;
    public GroupInfoDetailFragment groupInfoFragment;
    public SchoolmateDetail2Fragment gradeClassesFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.head_index_list_layout;
    }

    @Override
    protected void initData() {
        //接受传
        Bundle bundle = getArguments();
        if (bundle != null) {

            // Missing keys give 0 and a null methodName, which lazyLoad passes on to the presenter
            // unchanged.
            listType = bundle.getInt(ListConfig.LIST_TYPE_KEY);
            methodName = bundle.getString("methodName");
            fromType = bundle.getInt("FromType");

            String tobeTitle = bundle.getString("TITLE");
            if (!TextUtils.isEmpty(tobeTitle)) {
                toolBar.setVisibility(View.VISIBLE);
                toolBar.setTitleText(tobeTitle);
            }
            // When true the list is requested here, during initData, instead of waiting for
            // lazyLoad to be triggered later.
            boolean needLoad = bundle.getBoolean("NeedForceLoad");
            if (needLoad) {
                lazyLoad();
            }
        }
        //设置索引条是否显示
        if (listType == EnumValues.ListType.我的群.value||listType == EnumValues.ListType.班级.value||
                listType == EnumValues.ListType.班级群.value||listType == EnumValues.ListType.年级.value){
            // These four types get no letter index; setAdapter also skips the index bar for 班级 and
            // 班级群, but still adds it for 我的群 and 年级 while the bar stays hidden.
            sideBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void lazyLoad() {
        // Always asks for page 0, using the values read in initData.
        presenter.loadList(methodName,listType,fromType,0);
    }

    /**
     * Returns the society from the last tap in a 协会 list, or null before any such tap.
     */
    public SchoolmateSociety getSelectedSociety() {
        return selectedSociety;
    }

    @Override
    protected void initView(View view) {
        // Hidden by default; initData shows it again when the arguments carry a title.
        toolBar.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rlv.setLayoutManager(manager);

        //年级
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvGrades.setLayoutManager(manager1);
        // The up arrow goes with a hidden grade list and the down arrow with a shown one; each
        // click flips the list and the arrow together.
        ivSelect.setBackgroundResource(R.drawable.iv_grade_select_up);
        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rvGrades.getVisibility()==View.GONE){
                    ivSelect.setBackgroundResource(R.drawable.iv_grade_select_down);
                    rvGrades.setVisibility(View.VISIBLE);
                }else {
                    ivSelect.setBackgroundResource(R.drawable.iv_grade_select_up);
                    rvGrades.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Fills the presenter; this must run before any presenter call such as lazyLoad.
        SchoolmateDetailComponent.builder().appComponent(appComponent)
                .newsModule(new ActivityModule3(this))
                .build().inject(this);
    }

    @Override
    public void setAdapter(SchoolmateGroupAdapter adapter) {
        // Called by the presenter once its list is loaded, so each new adapter replaces the old
        // one along with its listener.
        rlv.setAdapter(adapter);
        if (listType!=EnumValues.ListType.班级.value&&listType != EnumValues.ListType.班级群.value){
            initIndexBar(adapter);
        }
        adapter.setItemListener(new BaseAdapter.ItemListener() {
            @Override
            public void onItemClick(View view, int viewType, Object obj, int position) {
                // Stored before any branch so onResult can still read the tapped item after the
                // presenter's asynchronous answer.
                selectedItem = obj;
                if (listType==EnumValues.ListType.老师.value){
                    selectedUser = (UserData) obj;
                    // Tapping yourself opens your own detail page at once; anyone else is fetched
                    // first and shown through showUserInfo.
                    if (selectedUser.getUserId() == AppState.uid) {
                        InfoDetailActivity.start(getActivity(), false, selectedUser.getUserId(),false, EnumValues.FromType.老师.value);
                    } else {
                        //获取用户信息，网络加载
                        presenter.loadUserInfo(String.valueOf(selectedUser.getUserId()));
                    }

                }else if(listType == EnumValues.ListType.年级.value){
                    //弹出年级的班级列表
                    Bundle bundle = new Bundle();
                    // The grade's class list opens as a separate page whose arguments are rebuilt
                    // on each tap, with NeedForceLoad so it loads straight away.
                    bundle.putString("methodName", "getClasses");
                    bundle.putInt(ListConfig.LIST_TYPE_KEY, EnumValues.ListType.班级.value);
                    GradeBean data = (GradeBean) obj;
                    bundle.putString("TITLE", data.getGradeName());
                    bundle.putBoolean("NeedForceLoad", true);
                    bundle.putInt("gradeId",data.getId());
                    gradeClassesFragment.setArguments(bundle);
                    showFragment(gradeClassesFragment, "schoolmateDetail2Fragment");
                }else if(listType == EnumValues.ListType.自建群.value){
                    // Holds the adapter row position, not a group id; onActivityResult passes it
                    // to the presenter to update or remove that row.
                    pendingGroupId = position;
                    selectedBuildId = ((BuildGroupBean) obj).getBuildId();
                    // The presenter's answer arrives in onResult, which opens the chat if the user
                    // is a member or the apply page if not.
                    presenter.checkGroupMember(selectedBuildId, EnumValues.GroupType.自建群.value, EnumValues.FromType.群聊.value);
                }else {
                    //显示群的基本信息
                    if(listType == EnumValues.ListType.校友会.value){
                        // 校友会, 协会 and 班级 rows skip the membership check and fall through to
                        // showFragment with the info page.
                        groupInfoFragment.setGroupData(obj, EnumValues.GroupType.校友群.value,true);

                    }else if(listType==EnumValues.ListType.协会.value){
                        selectedSociety = (SchoolmateSociety) selectedItem;
                        groupInfoFragment.setGroupDataWithManage(selectedSociety,EnumValues.GroupType.协会群.value,true,true);

                    }else if(listType == EnumValues.ListType.班级.value){
                        groupInfoFragment.setGroupData(obj, EnumValues.GroupType.班级群.value,true);
                    }else {
                        // The group lists of My groups: the membership check answers in onResult,
                        // which opens the chat or the group's home.
                        pendingGroupId = position;
                        // Each bean type supplies its own id field; for example a 校友群 row with
                        // alumniId 7 leads to checkGroupMember(7, 校友群 type, 群聊).
                        int groupType;
                        if (listType == EnumValues.ListType.我的群.value) {
                            selectedBuildId = ((MyGroupBean) obj).getGroupId();
                            groupType = ((MyGroupBean) obj).getGroupType();
                        } else if (listType == EnumValues.ListType.班级群.value) {
                            selectedBuildId = ((ClassDetail) obj).getClassId();
                            groupType = EnumValues.GroupType.班级群.value;
                        } else if (listType == EnumValues.ListType.校友群.value) {
                            selectedBuildId = ((SchoolmateGroupBean) obj).getAlumniId();
                            groupType = EnumValues.GroupType.校友群.value;
                        } else if (listType == EnumValues.ListType.协会群.value) {
                            selectedBuildId = ((SchoolmateSociety) obj).getSocietyId();
                            groupType = EnumValues.GroupType.协会群.value;
                        } else {
                            // Any list type not matched above is treated as a 课程群 row holding a
                            // MyGroupBean.
                            selectedBuildId = ((MyGroupBean) obj).getGroupId();
                            groupType = EnumValues.GroupType.课程群.value;
                        }
                        presenter.checkGroupMember(selectedBuildId, groupType, EnumValues.FromType.群聊.value);
                        // Returning here keeps the group info page from opening; navigation waits
                        // for onResult.
                        return;
                    }

                    showFragment(groupInfoFragment, "groupInfoDetailFragment");
                }

            }

            @Override
            public void onItemChildClick(View view, int position, int id) {

            }
        });

    }



    /**
     * The section decoration draws sticky letter headers from the adapter and caches them, so the
     * cache is cleared on each full onChanged; only onChanged is overridden, so range
     * notifications leave the cache as it is.
     */
    private void initIndexBar(final SchoolmateGroupAdapter adapter) {
        SectionDecoration decoration = new SectionDecoration(adapter);
        rlv.addItemDecoration(decoration);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                //刷新吸顶标题
                decoration.clearCache();
            }
        });

//        设置右侧触摸监听
        sideBar.setTextView(mDialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                // Only the first character of the touched letter is used, so the letter must be
                // non-empty; -1 means no row starts with it and the list does not move.
                int position = adapter.getPositionForLetter(letter.charAt(0));
                if (position != -1) {
                    ((LinearLayoutManager) rlv.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                }
            }
        });
        //添加吸顶标题
        RecyclerItemTouchListener itemTouchListener = new RecyclerItemTouchListener(rlv, decoration);
        itemTouchListener.setOnHeaderClickListener(new RecyclerItemTouchListener.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(View view, int position, long id) {

            }
        });
        // Lets taps reach the sticky headers drawn by the decoration; the header click handler
        // does nothing.
        rlv.addOnItemTouchListener(itemTouchListener);
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    /**
     * Only shows the loading indicator; hideLoading dismisses it again.
     */
    public void refreshList() {
        showLoading();
    }

    @Override
    public void onResult(Boolean isContain) {
        // A list type that matches no branch below starts the chat with only identify and
        // ShowGroupUser set.
        if (isContain) {
            //显示群的聊天记录
            Intent chatIntent = new Intent(getActivity(), GroupChatActivity.class);
            chatIntent.putExtra("identify", selectedBuildId);
            chatIntent.putExtra("ShowGroupUser",true);
            if (listType == EnumValues.ListType.班级群.value) {//班级群
                chatIntent.putExtra("GROUPTYPE", EnumValues.GroupType.班级群.value);
                chatIntent.putExtra("data", (ClassDetail) selectedItem);
                chatIntent.putExtra("TITLE", ((ClassDetail) selectedItem).getClassName());
            } else if (listType==EnumValues.ListType.自建群.value) { //自建群
                // Kept so applyPendingAutoAudit can find this group when the user comes back from
                // the chat.
                selectedBuild = (BuildGroupBean) selectedItem;
                chatIntent.putExtra("FromType",EnumValues.FromType.群聊.value);
                chatIntent.putExtra("GROUPTYPE", EnumValues.GroupType.自建群.value);
                chatIntent.putExtra("data", selectedBuild);
                chatIntent.putExtra("TITLE", selectedBuild.getBuildName());
                // Only self-built groups and 我的群 start with request code 101, so only they reach
                // onActivityResult. The early return skips the plain startActivity below.
                startActivityForResult(chatIntent, 101);
                return;
            } else if (listType==EnumValues.ListType.校友群.value) { //校友群
                chatIntent.putExtra("GROUPTYPE", EnumValues.GroupType.校友群.value);
                chatIntent.putExtra("data", (SchoolmateGroupBean) selectedItem);
                chatIntent.putExtra("TITLE", ((SchoolmateGroupBean) selectedItem).getAlumniName());
            } else if (listType==EnumValues.ListType.协会群.value) { //协会群
                chatSociety = (SchoolmateSociety) selectedItem;
                chatIntent.putExtra("FromType",EnumValues.FromType.群聊.value);
                chatIntent.putExtra("GROUPTYPE", EnumValues.GroupType.协会群.value);
                chatIntent.putExtra("data",chatSociety);
                chatIntent.putExtra("TITLE", chatSociety.getSocietyName());
            } else if (listType==EnumValues.ListType.我的群.value) { //我的群
                myGroup = (MyGroupBean) selectedItem;
                chatIntent.putExtra("FromType",EnumValues.FromType.群聊.value);
                chatIntent.putExtra("GROUPTYPE", EnumValues.GroupType.我的群.value);
                chatIntent.putExtra("data", myGroup);
                chatIntent.putExtra("TITLE", myGroup.getGroupName());
                // Like self-built groups, a group left or changed in the chat updates this list.
                startActivityForResult(chatIntent, 101);
                return;
            } else if (listType==EnumValues.ListType.课程群.value) { //课程群

                selectedCourseGroup = (MyGroupBean) selectedItem;
                chatIntent.putExtra("FromType",EnumValues.FromType.群聊.value);
                chatIntent.putExtra("GROUPTYPE", EnumValues.GroupType.课程群.value);
                chatIntent.putExtra("data", selectedCourseGroup);
                chatIntent.putExtra("TITLE", selectedCourseGroup.getGroupName());
            }
            // 班级群, 校友群, 协会群 and 课程群 chats start without a request code, so no result from them
            // reaches onActivityResult.
            startActivity(chatIntent);
        } else {
            // The apply page gets the tapped item with the group type for this list; a type with
            // no branch here leaves the page's data as it was before showing it.
            if (listType==EnumValues.ListType.班级群.value) { //班级群
                applyGroupFragment.setData(selectedItem, EnumValues.GroupType.班级群.value);
            } else if (listType==EnumValues.ListType.自建群.value) { //自建群
                applyGroupFragment.setData(selectedItem, EnumValues.GroupType.自建群.value);
            } else if (listType==EnumValues.ListType.校友群.value) { //校友群
                applyGroupFragment.setData(selectedItem, EnumValues.GroupType.校友群.value);
            } else if (listType==EnumValues.ListType.协会群.value) { //协会群
                applyGroupFragment.setData(selectedItem, EnumValues.GroupType.协会群.value);
            } else if (listType==EnumValues.ListType.课程群.value) { //课程群
                applyGroupFragment.setData(selectedItem, EnumValues.GroupType.课程群.value);
            } else if (listType==EnumValues.ListType.我的群.value) { //我的群
                applyGroupFragment.setData(selectedItem, EnumValues.GroupType.我的群.value);
            }
            showFragment(applyGroupFragment, "ApplyGroupFragment");
        }
    }

    /**
     * 加载用户信息并跳转
     */
    @Override
    public void showUserInfo(UserData si) {
        // A null user shows a toast; a friend opens the full detail page, anyone else the group
        // member profile.
        if (si != null) {
            if (si.isFriends()) {
                InfoDetailActivity.start(getActivity(), true,si,true,EnumValues.FromType.老师.value);
            } else {
                GroupUserInfoActivity.start(getActivity(), si,false);
            }
        } else {
            showToast("个人信息不存在");
        }
    }

    /**
     * Adds the page over the activity's whole content area and puts it on the back stack under its
     * tag, so Back removes it; it returns false and does nothing when the page is already added.
     */
    private boolean showFragment(BaseFragment fragment, String tag) {
        if (!fragment.isAdded()) {
            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(android.R.id.content, fragment, tag);
            ft.addToBackStack(tag);
            ft.commit();
            return true;
        }
        return false;
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }


    /**
     * Only code 101 with RESULT_OK is handled, and it relies on pendingGroupId still holding the
     * position from the last group tap.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 matches the self-built and 我的群 group chats started in onResult.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // True updates the 我的群 row from the returned data or reloads all 自建群 rows; false
                // removes the row at pendingGroupId; no data at all removes only a 我的群 row.
                boolean isDeleted = data.getBooleanExtra("GroupDealType", false);
                if (isDeleted) {
                    if (listType==EnumValues.ListType.我的群.value) {
                        presenter.updateMyGroup(pendingGroupId,data);
                    }
                    if (listType==EnumValues.ListType.自建群.value) {
                        presenter.loadBuilds();
                    }
                } else {
                    if (listType==EnumValues.ListType.我的群.value) {
                        presenter.removeMyGroup(pendingGroupId);
                    }
                    if (listType==EnumValues.ListType.自建群.value) {
                        presenter.removeBuildGroup(pendingGroupId);
                    }
                }
            } else {
                if (listType==EnumValues.ListType.我的群.value) {
                    presenter.removeMyGroup(pendingGroupId);
                }
            }
        }
    }

    /**
     * Checks the three held groups in order; the first whose id equals targetGroupId takes the
     * value and clears the flag, so later checks are skipped. With targetGroupId 12 and
     * chatSociety id 12, only the society changes even if myGroup also has id 12; if none matches,
     * the flag stays set for a later resume.
     */
    private void applyPendingAutoAudit() {
        if (needAutoAudit && chatSociety != null && targetGroupId == chatSociety.getSocietyId()) {
            chatSociety.setAutoAudit(autoAuditValue);
            needAutoAudit = false;
        }
        if (needAutoAudit && myGroup != null && targetGroupId == myGroup.getGroupId()) {
            myGroup.setAutoAudit(autoAuditValue);
            needAutoAudit = false;
        }
        if (needAutoAudit && selectedBuild != null && targetGroupId == selectedBuild.getBuildId()) {
            selectedBuild.setAutoAudit(autoAuditValue);
            needAutoAudit = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from a chat this fragment started.
        applyPendingAutoAudit();
    }


    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Any restored scroll position is dropped, so the list always reopens at its first row.
        rlv.scrollToPosition(0);
    }
}
