/*
 * Shows one group's member list with a letter index, in one of two modes chosen by alumniMode. The
 * directory mode has a header card with icon, leaders, creation time and member count; the chat
 * mode has a name search box instead. The host must call setGroupData or setGroupDataWithManage,
 * plus setGroupTitle for chat mode, before initView and initData run. initData fills the header,
 * derives groupId from the bean and asks the presenter for members. The presenter answers through
 * setAdapter, showPageState and showUserInfo, and a 协会群 can be joined or left from the toolbar's
 * right button.
 */
package com.privetia.tsinghuaeclass.schoolmate.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.privetia.basemodule.application.BaseAdapter;
import com.privetia.basemodule.application.BaseFragment;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.basemodule.imageloader.glide.GlideImageConfig;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.BuildGroupBean;
import com.privetia.tsinghuaeclass.bean.ClassDetail;
import com.privetia.tsinghuaeclass.bean.GroupUserData;
import com.privetia.tsinghuaeclass.bean.MyGroupBean;
import com.privetia.tsinghuaeclass.bean.SchoolmateGroupBean;
import com.privetia.tsinghuaeclass.bean.SchoolmateSociety;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.config.EnumValues.FromType;
import com.privetia.tsinghuaeclass.config.EnumValues.GroupType;
import com.privetia.tsinghuaeclass.component.DaggerGroupInfoDetailComponent;
import com.privetia.tsinghuaeclass.di.factory.PresenterModule3;
import com.privetia.tsinghuaeclass.contract4.FriendsView;
import com.privetia.tsinghuaeclass.friend.presenter.GroupFriendPresenter;
import com.privetia.tsinghuaeclass.mine.ui.InfoDetailActivity;
import com.privetia.tsinghuaeclass.myfriends.ui.adapter.FriendsAdapter;
import com.privetia.tsinghuaeclass.widgets.AlertDialogHelper;
import com.privetia.tsinghuaeclass.widgets.ConfirmDialog;
import com.privetia.tsinghuaeclass.widgets.SearchView;
import com.privetia.tsinghuaeclass.widgets.section.RecyclerItemTouchListener;
import com.privetia.tsinghuaeclass.widgets.section.SectionDecoration;
import com.privetia.tsinghuaeclass.widgets.indexrecycleview.sideBar.SideBar;
import com.privetia.tsinghuaeclass.utils.KeyboardHelper;

import javax.inject.Inject;

/**
 * 群列表
 */
public class GroupInfoDetailFragment extends BaseFragment<GroupFriendPresenter> implements FriendsView {
    @BindView(R.id.group_numbers)
    TextView groupNumbers;
    @BindView(R.id.group_host)
    TextView groupHost;
    @BindView(R.id.group_admin)
    TextView groupAdmin;
    @BindView(R.id.create_time)
    TextView createTime;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    @BindView(R.id.group_chat)
    TextView groupChat;
    @BindView(R.id.head_view)
    LinearLayout headView;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.group_icon)
    ImageView groupIcon;
    @BindView(R.id.ll_group_host)
    LinearLayout llGroupHost;
    @BindView(R.id.ll_exegroup_host)
    LinearLayout llExeGroupHost;
    @BindView(R.id.exegroup_host)
    TextView exeGroupHost;
    @BindView(R.id.group_number_title)
    TextView groupNumTitle;
    @BindView(R.id.ll_group_honorary)
    LinearLayout llGroupHonorary;
    @BindView(R.id.group_honorary)
    TextView groupHonorary;
    @Inject
    ImageLoader3 imageLoader;
    /**
     * The concrete class depends on groupType: SchoolmateGroupBean, SchoolmateSociety,
     * ClassDetail, BuildGroupBean or MyGroupBean. It is cast to that class in initData and
     * updateHeader.
     */
    private Object groupData;
    private KeyboardHelper keyboardHelper;
    /**
     * True for the directory view with the header card, false for the chat-member view with a
     * search box.
     */
    private boolean alumniMode;
    /**
     * Stays -1 until a setter runs; initData may replace it with the type stored in a MyGroupBean.
     */
    private int groupType = -1;
    /**
     * Stays -1 when groupType matches none of the handled types, and then no member load is
     * requested.
     */
    private int groupId = -1;
    private String groupTitle = "";
    /**
     * Id of the last tapped member, kept between the tap and the presenter's user-info callback.
     */
    private int selectedUserId;
    /**
     * Set only through setGroupDataWithManage; together with adminId it decides whether the
     * toolbar's right button is shown.
     */
    private boolean canManage;
    /**
     * Filled only for 协会群 in updateHeader; for other types it stays 0 when compared with the
     * current user id.
     */
    private int adminId;
    // 协会群特有
    private int societyId = -1;
    /**
     * Latest membership flag from showPageState. It picks the dialog message and the "1"/"0"
     * argument in showJoinQuitDialog.
     */
    private boolean isMember;

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.group_info_head_index_list_layout;
    }

    @Override
    protected void initData() {
        //根据是否从校友录而来设置顶部内容
        updateHeader(groupData, groupType);
        // Each branch casts groupData to the bean class for its type, so a type that does not
        // match the bean passed to the setter throws ClassCastException here.
        if (groupType == GroupType.校友群.value) {
            SchoolmateGroupBean bean = (SchoolmateGroupBean) groupData;
            groupId = bean.getAlumniId();
        } else if (groupType == GroupType.协会群.value) {
            SchoolmateSociety bean = (SchoolmateSociety) groupData;
            groupId = bean.getSocietyId();
        } else if (groupType == GroupType.班级群.value) {
            ClassDetail bean = (ClassDetail) groupData;
            groupId = bean.getClassId();
        } else if (groupType == GroupType.自建群.value) {
            BuildGroupBean bean = (BuildGroupBean) groupData;
            groupId = bean.getBuildId();
        } else if (groupType == GroupType.我的群.value || groupType == GroupType.搜索群.value) {
            MyGroupBean bean = (MyGroupBean) groupData;
            groupId = bean.getGroupId();
            groupType = bean.getGroupType();
        } else if (groupType == GroupType.课程群.value) {
            MyGroupBean bean = (MyGroupBean) groupData;
            groupId = bean.getGroupId();
        }

        // The last argument tells the presenter whether the list was opened from 校友录 or 群聊.
        if (groupId != -1) {
            //加载列表
            presenter.loadGroupUsers(groupId, groupType, (alumniMode ?
                    FromType.校友录 : FromType.群聊).value);
        }
    }

    /**
     * In chat mode it hides the header, sets the toolbar title from groupTitle and wires search
     * and keyboard handling, then returns without loading an icon. In directory mode it fills the
     * header from the bean for 校友群, 协会群 or 班级群 and loads the icon. For any other type imgUrl stays
     * empty.
     */
    private void updateHeader(Object group, int type) {
        String imgUrl = "";
        if (!alumniMode) {
            headView.setVisibility(View.GONE);
            toolBar.setTitleText(groupTitle);
            searchView.setVisibility(View.VISIBLE);
            searchView.setHintText("请输入姓名");
            // Clearing the text asks the presenter to restore the full list, and each search
            // passes its text to the presenter's filter.
            searchView.setSearchViewListener(new SearchView.SearchListener() {
                @Override
                public void onTextCleared() {
                    presenter.refreshList();
                }

                @Override
                public void onSearch(String text) {
                    presenter.filterFriends(text);
                }
            });
            // The side bar is hidden while the soft keyboard shows, and the helper is released in
            // onDestroyView.
            keyboardHelper = new KeyboardHelper(sidebar);
            keyboardHelper.setOnKeyboardChangeListener(new KeyboardHelper.OnKeyboardChangeListener() {
                @Override
                public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                    Log.e(tag, "onKeyboardChange: " + isShow);
                    sidebar.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
                }
            });
            return;
        } else {
            // Both start invisible, so for 协会群 and 班级群 they appear only when their name is
            // non-empty; 校友群 sets each one to VISIBLE or GONE explicitly.
            groupAdmin.setVisibility(View.INVISIBLE);
            llGroupHost.setVisibility(View.INVISIBLE);
            if (type == GroupType.校友群.value) {
                SchoolmateGroupBean bean = (SchoolmateGroupBean) group;
                imgUrl = bean.getAlumniImgUrl();
                groupHost.setText(String.format("会长: %s", bean.getAdminName()));
                groupHonorary.setText(String.format("名誉会长: %s", bean.getHonoraryUser()));
                exeGroupHost.setText(bean.getAlumniExec());
                groupAdmin.setText(bean.getAlumniLeader());
                // Each optional 校友群 row shows only when its text is non-empty; for example, an
                // empty honorary user hides the whole honorary row.
                if (!TextUtils.isEmpty(bean.getAlumniExec())) {
                    llExeGroupHost.setVisibility(View.VISIBLE);
                } else {
                    llExeGroupHost.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(bean.getHonoraryUser())) {
                    llGroupHonorary.setVisibility(View.VISIBLE);
                } else {
                    llGroupHonorary.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(bean.getAdminName())) {
                    llGroupHost.setVisibility(View.VISIBLE);
                } else {
                    llGroupHost.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(bean.getAlumniLeader())) {
                    groupAdmin.setVisibility(View.VISIBLE);
                } else {
                    groupAdmin.setVisibility(View.GONE);
                }
                toolBar.setTitleText(bean.getAlumniName());
                createTime.setText(bean.getAlumniStart());
            } else if (type == GroupType.协会群.value) {
                SchoolmateSociety bean = (SchoolmateSociety) group;
                // Both ids are kept: societyId for the join/quit request and adminId for the
                // manage check in showPageState.
                societyId = bean.getSocietyId();
                adminId = bean.getAdminId();
                imgUrl = bean.getSocietyImgUrl();
                groupHost.setText(String.format("会长: %s", bean.getAdminName()));
                groupAdmin.setText(bean.getSocietyLeader());
                createTime.setText(bean.getSocietyStart());
                toolBar.setTitleText(bean.getSocietyName());
                if (!TextUtils.isEmpty(bean.getAdminName())) {
                    llGroupHost.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(bean.getSocietyLeader())) {
                    groupAdmin.setVisibility(View.VISIBLE);
                }
                // Only 协会群 gets a right-button action; whether the button is visible is decided
                // later in showPageState.
                toolBar.setRightBtnAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showJoinQuitDialog();
                    }
                });
            } else if (type == GroupType.班级群.value) {
                ClassDetail bean = (ClassDetail) group;
                imgUrl = bean.getClassImgUrl();
                if (!TextUtils.isEmpty(bean.getAdminName())) {
                    llGroupHost.setVisibility(View.VISIBLE);
                    groupHost.setText(String.format("管理员: %s", bean.getAdminName()));
                }

                createTime.setText(bean.getCreateTime());
                toolBar.setTitleText(bean.getClassName());
            }
        }
        // default_bg is shown as the placeholder while loading and as the error image when loading
        // fails.
        imageLoader.loadImage(getActivity(),
                GlideImageConfig.newBuilder()
                        .setUrl(imgUrl)
                        .setPlaceholderResId(R.drawable.default_bg)
                        .setErrorResId(R.drawable.default_bg)
                        .setImageView(groupIcon)
                        .build());
    }

    @Override
    protected void initView(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rlv.setLayoutManager(layoutManager);
        // In chat mode only the count label changes; the count itself arrives in showPageState.
        if (!alumniMode) {
            groupNumTitle.setText("成员数: ");
        }
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Builds the Dagger component with this fragment in PresenterModule3, then fills the
        // @Inject fields such as imageLoader.
        DaggerGroupInfoDetailComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new PresenterModule3(this))
                .build()
                .inject(this);
    }

    /**
     * Called by the presenter with the member adapter. It attaches the list, the section headers
     * with the side bar, and the tap handler.
     */
    @Override
    public void setAdapter(final FriendsAdapter adapter) {
        rlv.setAdapter(adapter);
        setupIndexList(adapter);
        adapter.setItemListener(new BaseAdapter.ItemListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                selectedUserId = ((GroupUserData) data).getUserId();
                // Tapping yourself opens your own detail page at once; tapping anyone else first
                // loads their info, which comes back through showUserInfo.
                if (selectedUserId == AppState.uid) {
                    InfoDetailActivity.start(getActivity(),
                            false, selectedUserId, false, FromType.群聊.value);
                } else {
                    presenter.loadUserInfo(String.valueOf(selectedUserId));
                }
            }

            @Override
            public void onItemChildClick(View caller, int position, int id) {

            }
        });
    }

    /**
     * Section headers are drawn by a SectionDecoration that reads the adapter. Its cache is
     * cleared on each full data change so the headers follow a filtered or refreshed list.
     */
    private void setupIndexList(final FriendsAdapter adapter) {
        final SectionDecoration sectionDecoration = new SectionDecoration(adapter);
        rlv.addItemDecoration(sectionDecoration);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                sectionDecoration.clearCache();
            }
        });
        sidebar.setTextView(dialog);
        //设置右侧触摸监听
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                char selectedChar = s.charAt(0);
                // -1 means no section for that letter, and the list stays put. Otherwise that row
                // is scrolled to the top with zero offset; for example, position 5 becomes the
                // first visible row.
                int position = adapter.getPositionForSection(selectedChar);
                if (position != -1) {
                    LinearLayoutManager manager = (LinearLayoutManager) rlv.getLayoutManager();
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        // Header touches are routed through the decoration, but the click handler does nothing.
        RecyclerItemTouchListener touchListener = new RecyclerItemTouchListener(rlv, sectionDecoration);
        touchListener.setOnHeaderClickListener(new RecyclerItemTouchListener.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(View header, int position, long headerId) {
            }
        });
        rlv.addOnItemTouchListener(touchListener);
    }

    /**
     * Stores what initData and updateHeader read; canManage keeps its current value (false unless
     * set before).
     */
    public void setGroupData(Object data, int groupType, boolean alumniMode) {
        this.groupData = data;
        this.groupType = groupType;
        this.alumniMode = alumniMode;
    }

    /**
     * Same as setGroupData, and also records whether management is allowed.
     */
    public void setGroupDataWithManage(Object data, int groupType, boolean alumniMode, boolean canManage) {
        this.groupData = data;
        this.groupType = groupType;
        this.alumniMode = alumniMode;
        this.canManage = canManage;
    }

    @Override
    public void showPageState(boolean isMember, int alumniNumbers, int users) {
        this.isMember = isMember;
        if (!alumniMode) {
            groupNumbers.setText(String.format("%s人", String.valueOf(users)));
        } else {
            groupNumbers.setText(String.format("%s人", String.valueOf(alumniNumbers)));
        }
        // Members get the chat entry, which opens an AlertDialogHelper dialog, and a "退出" label;
        // non-members get "加入".
        if (isMember) {
            groupChat.setVisibility(View.VISIBLE);
            groupChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialogHelper().show(getActivity());
                }
            });
            toolBar.setRightBtnText("退出");
        } else {
            toolBar.setRightBtnText("加入");
        }
        // The right button is made visible only when management is allowed and the current user is
        // not adminId; nothing here hides it again.
        if (canManage && adminId != AppState.uid) {
            toolBar.setRightButtonVisible(true);
        }
    }

    @Override
    public void showUserInfo(UserData userData) {
        // A null result shows a not-found toast. Friends open InfoDetailActivity; others open
        // GroupUserInfoActivity.
        if (userData != null) {
            if (!userData.isFriends()) {
                GroupUserInfoActivity.start(getActivity(), userData, false);
            } else {
                InfoDetailActivity.start(getActivity(), true, userData, true, FromType.群聊.value);
            }
        } else {
            showToast("个人信息不存在!");
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    @Override
    public void showEmptyView() {
        // When the presenter reports the empty state, the screen is left by simulating a back
        // press.
        getActivity().onBackPressed();
    }


    private void showJoinQuitDialog() {
        ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.init();
        dialog.setMessage(isMember ? "确定退出该协会?" : "确定申请加入该协会?");
        dialog.setPositiveButton(getContext().getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming sends "1" when already a member (the quit message) and "0" otherwise
                // (the join message), with societyId and the stored groupType; cancel just closes.
                presenter.modifyGroup(groupType, societyId, (isMember ? "1" : "0"), FromType.校友录.value);
            }
        });
        dialog.setNegativeButton(getContext().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.show();
    }


    public void onRequestFailed() {
        // Only dismisses the progress dialog.
        hideLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request 101 with RESULT_OK also leaves this screen through a back press.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // keyboardHelper is created only in chat mode, hence the null check.
        if (keyboardHelper != null) {
            keyboardHelper.release();
        }
    }
}
