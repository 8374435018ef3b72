/*
 * Shows a group's profile page and lets the current user apply to join, leave, dissolve or edit
 * the group, or toggle join-request auto-approval. A caller first hands over the group bean and
 * its type through setData. initView then styles the join button and reads any pending auto-audit
 * value from a hosting GroupChatActivity. initData has bindGroupData fill the views and attach the
 * role-dependent actions. Presenter results arrive through the GroupView callbacks, which pass
 * outcomes back to the host activity as its result, to its fields, or to static flags on the
 * screen that opened this page. Edits from EditGroupInfoActivity come back under request code 101
 * and are cached so later edits and rebuilds show them.
 */
package com.privetia.tsinghuaeclass.mygroup.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.privetia.basemodule.application.BaseFragment;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.imageloader.ImageLoader3;
import com.privetia.basemodule.imageloader.glide.GlideImageConfig;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.build.presenter.GroupPresenter;
import com.privetia.tsinghuaeclass.bean.BuildGroupBean;
import com.privetia.tsinghuaeclass.bean.ClassDetail;
import com.privetia.tsinghuaeclass.bean.MyGroupBean;
import com.privetia.tsinghuaeclass.bean.SchoolmateGroupBean;
import com.privetia.tsinghuaeclass.bean.SchoolmateSociety;
import com.privetia.tsinghuaeclass.component.DaggerApplyGroupComponent;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.config.EnumValues.FromType;
import com.privetia.tsinghuaeclass.config.EnumValues.GroupType;
import com.privetia.tsinghuaeclass.config.EnumValues.GroupVerify;
import com.privetia.tsinghuaeclass.di.factory.FragmentModule;
import com.privetia.tsinghuaeclass.group.api.GroupView;
import com.privetia.tsinghuaeclass.im.ui.GroupChatActivity;
import com.privetia.tsinghuaeclass.im.ui.PublishAnnouncementFragment;
import com.privetia.tsinghuaeclass.schoolmate.ui.GroupInfoDetailFragment;
import com.privetia.tsinghuaeclass.schoolmate.ui.SchoolmateActivity;
import com.privetia.tsinghuaeclass.schoolmate.ui.SchoolmateDetailFragment;
import com.privetia.tsinghuaeclass.schoolmate.ui.SearchListActivity;
import com.privetia.tsinghuaeclass.widgets.ConfirmDialog;

/**
 * @Description:申请加群-群资料页面
 */
public class ApplyGroupFragment extends BaseFragment<GroupPresenter> implements GroupView {
    /**
     * Holds the group introduction text; after an edit or a rebuild from GroupChatActivity it
     * shows the edited theme instead of the bean's value.
     */
    @BindView(R.id.theme)
    TextView theme;
    @BindView(R.id.group_numbers)
    TextView groupNumbers;//群成员数
    @BindView(R.id.group_name)
    TextView groupName;//群名称
    @BindView(R.id.create_time)
    TextView createTime;//创建时间
    @BindView(R.id.group_host)
    TextView groupHost;//群主
    @BindView(R.id.group_edit)
    TextView groupEdit;//群资料编辑按钮
    @BindView(R.id.group_icon)
    ImageView groupIcon;//群图标
    @BindView(R.id.join_group)
    Button joinGroup;//加群 or 退群 按钮
    @BindView(R.id.group_users_numbers)
    TextView groupUsersNumbers;//群成员数量
    @BindView(R.id.group_users)
    LinearLayout groupUsers;
    @BindView(R.id.verify_content)
    LinearLayout verifyContent;
    @BindView(R.id.theme_content)
    LinearLayout themeContent;
    @BindView(R.id.group_verify)
    SwitchCompat groupVerify;
    /**
     * Starts as the type passed to setData; for GroupType.我的群 data, bindGroupData replaces it with
     * the bean's own group type, so later actions use the concrete type.
     */
    private int groupType;
    private String groupTitle="";
    ImageLoader3 imageLoader;
    /**
     * Must be the bean class that matches groupType, because bindGroupData casts it without
     * checking; a mismatch throws ClassCastException.
     */
    private Object groupObject;
    /**
     * When true, initView reveals the member-list row that opens groupInfoFragment.
     */
    private boolean showGroupUsers=false;
    public GroupInfoDetailFragment groupInfoFragment;
    public PublishAnnouncementFragment publishAnnouncementFragment;
    private boolean isMember;//是否是群成员
    /**
     * Filled by the long setData overload, then always overwritten by bindGroupData from the
     * bean's own id field.
     */
    private int groupId;
    /**
     * Compared with AppState.uid to decide whether the viewer is the group admin, which unlocks
     * the announcement button.
     */
    private int adminId;
    /**
     * Copied from GroupChatActivity.pendingIndex in initView; when not -1 it takes priority over
     * the bean's autoAudit when the switch is first checked.
     */
    private int pendingAutoAudit=-1;//自动审核的待定值，-1 表示未设置
    /**
     * Picks which caller screen onAutoAuditSet notifies, and it is passed to
     * presenter.modifyGroup.
     */
    private int fromType= FromType.群聊.value;
    /**
     * Set by loadFromActivity so that bindGroupData does not reload the bean's icon over the icon
     * that was already loaded from the activity.
     */
    private boolean dataFromActivity;
    /**
     * Once true, both edit launchers pass the modified* values instead of the bean values, so a
     * second edit starts from the latest saved data.
     */
    private boolean modified;//编辑过了
    private String modifiedPic;
    private String modifiedName;
    private String modifiedTheme;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply_group;
    }

    @Override
    protected void initData() {
        // bindGroupData reads pendingAutoAudit, which initView fills in, so the switch state
        // depends on initView having run first.
        bindGroupData(groupObject,groupType);
    }

    @Override
    protected void initView(View view) {
        // Members get a red "退出" button and everyone else gets "申请加入"; bindGroupData can still
        // relabel the button to "解散群" for the admin of a self-built group.
        if (isMember) {
            joinGroup.setBackgroundResource(R.drawable.shape_red_solid);
            joinGroup.setText("退出");
        } else {
            joinGroup.setText("申请加入");
        }
        if(showGroupUsers){
            groupUsers.setVisibility(View.VISIBLE);
        }
        // GroupChatActivity.pendingIndex keeps the last value confirmed in onAutoAuditSet, so a
        // freshly created page shows that value rather than the one in the possibly stale bean.
        if(getActivity() instanceof GroupChatActivity){
            pendingAutoAudit=((GroupChatActivity) getActivity()).pendingIndex;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onMembershipChanged() {
        if (getActivity() instanceof GroupChatActivity) {

            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();

    }
    }
    @Override
    public void hideProgress() {}
    /**
     * @Description:设置群资料信息
     */
    private void bindGroupData(Object groupObject,int groupType) {
        // Stays empty if no branch matches, and the empty string is then passed to loadGroupIcon,
        // where the default_bg error image is shown.
        String groupImg = "";
        // Course groups hide both the auto-audit section and the theme section, and they get no
        // join, leave or dissolve click handler here.
        if (groupType == GroupType.课程群.value) {
            MyGroupBean myGroupBean = (MyGroupBean) groupObject;
            groupImg = myGroupBean.getGroupImgUrl();
            groupTitle = myGroupBean.getGroupName();
            groupId = myGroupBean.getGroupId();
            adminId = myGroupBean.getAdminId();
            groupNumbers.setText(myGroupBean.getUserNum());
            groupHost.setText(myGroupBean.getAdminName());
            groupName.setText(myGroupBean.getGroupName());
            createTime.setText(myGroupBean.getGroupStart());
            theme.setText(myGroupBean.getGroupIntroduce());
            groupUsersNumbers.setText(String.format("%s人", myGroupBean.getUserNum()));
            verifyContent.setVisibility(View.GONE);
            themeContent.setVisibility(View.GONE);
        } else if (groupType == GroupType.班级群.value) {
            ClassDetail groupObject1 = (ClassDetail) groupObject;
            groupImg = groupObject1.getClassImgUrl();
            groupTitle = groupObject1.getClassName();
            adminId = groupObject1.getAdminId();
            groupId = groupObject1.getClassId();
            groupNumbers.setText(groupObject1.getUserNum());
            groupName.setText(groupObject1.getClassName());
            groupHost.setText(groupObject1.getAdminName());
            createTime.setText(groupObject1.getCreateTime());
            theme.setText(groupObject1.getClassIntroduce());
            groupUsersNumbers.setText(String.format("%s人", groupObject1.getUserNum()));
            verifyContent.setVisibility(View.GONE);
        } else if (groupType == GroupType.校友群.value) {
            SchoolmateGroupBean schoolmateGroupBean = (SchoolmateGroupBean) groupObject;
            groupImg = schoolmateGroupBean.getAlumniImgUrl();
            groupTitle = schoolmateGroupBean.getAlumniName();
            groupId = schoolmateGroupBean.getAlumniId();
            adminId = schoolmateGroupBean.getAdminId();
            groupNumbers.setText(schoolmateGroupBean.getUserNum());
            groupHost.setText(schoolmateGroupBean.getAdminName());
            groupName.setText(schoolmateGroupBean.getAlumniName());
            createTime.setText(schoolmateGroupBean.getAlumniStart());
            theme.setText(schoolmateGroupBean.getAlumniIntroduce());
            groupUsersNumbers.setText(String.format("%s人", schoolmateGroupBean.getUserNum()));
            verifyContent.setVisibility(View.GONE);
        } else if (groupType == GroupType.自建群.value) {
            BuildGroupBean buildGroupBean = (BuildGroupBean) groupObject;
            groupImg = buildGroupBean.getBuildImgUrl();
            groupId = buildGroupBean.getBuildId();
            adminId = buildGroupBean.getAdminId();
            groupTitle = buildGroupBean.getBuildName();
            groupNumbers.setText(buildGroupBean.getUserNum());
            groupHost.setText(buildGroupBean.getAdminName());
            groupName.setText(buildGroupBean.getBuildName());
            createTime.setText(buildGroupBean.getSocietyStart());
            theme.setText(buildGroupBean.getBuildIntroduce());
            groupUsersNumbers.setText(String.format("%s人", buildGroupBean.getUserNum()));
           // The admin of a self-built group gets dissolve instead of join, the edit entry, and
           // the auto-audit switch.
           if(buildGroupBean.getAdminId()== AppState.uid){
               joinGroup.setVisibility(View.VISIBLE);
               joinGroup.setText("解散群");
          groupEdit.setVisibility(View.VISIBLE);
          verifyContent.setVisibility(View.VISIBLE);
          // setChecked runs before the listener is attached, so the initial state does not send a
          // request. Example: the bean says ON but pendingAutoAudit is 0, so the switch starts
          // unchecked.
          groupVerify.setChecked(pendingAutoAudit==-1?buildGroupBean.getAutoAudit() == GroupVerify.ON.value:pendingAutoAudit==GroupVerify.ON.value);
          groupVerify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
               @Override
               public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
              // The type and the id are sent as strings and the switch state as 1 or 0; the
              // outcome comes back through onAutoAuditSet.
              presenter.setGroupAutoAudit(""+ApplyGroupFragment.this.groupType,""+groupId,b?1:0);
               }
           });
               groupEdit.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       //启动群信息编辑页
                       startEditGroup(buildGroupBean);
                   }
               });

               // Runs after the bean values are bound, so edited theme, name and icon held by
               // GroupChatActivity overwrite them.
               loadFromActivity();
               joinGroup.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                       showDissolveDialog();
                   }
               });
          }else{
              joinGroup.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                     showJoinDialog();
                  }
              });
              verifyContent.setVisibility(View.GONE);
          }
        } else if (groupType == GroupType.协会群.value) {
            SchoolmateSociety societyObject = (SchoolmateSociety) groupObject;
            groupImg = societyObject.getSocietyImgUrl();
            groupId = societyObject.getSocietyId();
            adminId=societyObject.getAdminId();
            groupTitle = societyObject.getSocietyName();
            groupNumbers.setText(societyObject.getUserNum());
            groupName.setText(societyObject.getSocietyName());
            groupHost.setText(societyObject.getAdminName());
            createTime.setText(societyObject.getSocietyStart());
            theme.setText(societyObject.getSocietyIntroduce());
            groupUsersNumbers.setText(String.format("%s人",societyObject.getUserNum()));

            // A society admin can toggle auto-audit but cannot join or leave, so the button is
            // hidden.
            if(societyObject.getAdminId()==AppState.uid){
                verifyContent.setVisibility(View.VISIBLE);
                groupVerify.setChecked(pendingAutoAudit==-1?societyObject.getAutoAudit() == GroupVerify.ON.value:pendingAutoAudit==GroupVerify.ON.value);
                groupVerify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        presenter.setGroupAutoAudit(""+ApplyGroupFragment.this.groupType,""+groupId,b?1:0);
                    }
                });
                joinGroup.setVisibility(View.GONE);
            }else{
                // Non-admins get the join or leave confirmation; the button is made visible
                // further down, at the admin check.
                joinGroup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                       showJoinDialog();
                    }
                });
                verifyContent.setVisibility(View.GONE);
            }
        }else if(groupType== GroupType.我的群.value){
            MyGroupBean myGroupBean=(MyGroupBean)groupObject;
            // Resolves the wrapper type to the group's real type. Only the field changes, and the
            // parameter keeps GroupType.我的群.
            this.groupType=myGroupBean.getGroupType();
            groupImg = myGroupBean.getGroupImgUrl();
            groupId=myGroupBean.getGroupId();
            adminId=myGroupBean.getAdminId();
            groupTitle = myGroupBean.getGroupName();
            groupNumbers.setText(myGroupBean.getUserNum());
            groupHost.setText(myGroupBean.getAdminName());
            groupName.setText(myGroupBean.getGroupName());
            createTime.setText(myGroupBean.getGroupStart());
            theme.setText(myGroupBean.getGroupIntroduce());
            groupUsersNumbers.setText(String.format("%s人", myGroupBean.getUserNum()));
            // As with their direct branches, class and alumni groups show no auto-audit section
            // and get no button handler.
            if(this.groupType==GroupType.班级群.value||this.groupType==GroupType.校友群.value){
                verifyContent.setVisibility(View.GONE);
            }else {
                // Any admin who reaches this point gets the auto-audit switch; only self-built
                // groups also get dissolve and edit.
                if (myGroupBean.getAdminId() == AppState.uid) {
                    if (this.groupType == GroupType.自建群.value) {
                        joinGroup.setVisibility(View.VISIBLE);
                        joinGroup.setText("解散群");
                        joinGroup.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showDissolveDialog();

                            }
                        });
                        groupEdit.setVisibility(View.VISIBLE);
                        groupEdit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //启动群信息编辑页
                                Intent intent = new Intent(getActivity(), EditGroupInfoActivity.class);
                                // Mirrors startEditGroup but reads MyGroupBean fields. The id goes
                                // as a string and the type is fixed to 自建群; request code 101 is
                                // matched in onActivityResult.
                                intent.putExtra("groupTheme",modified?modifiedTheme:myGroupBean.getGroupIntroduce());
                                intent.putExtra("groupName",modified?modifiedName:myGroupBean.getGroupName());
                                intent.putExtra("groupId",""+groupId);
                                intent.putExtra("groupPic",modified?modifiedPic:myGroupBean.getGroupImgUrl());
                                intent.putExtra("GROUPTYPE",""+GroupType.自建群.value);
                                startActivityForResult(intent,101);
                            }
                        });
                        loadFromActivity();
                    }
                    verifyContent.setVisibility(View.VISIBLE);
                    groupVerify.setChecked(pendingAutoAudit==-1?myGroupBean.getAutoAudit() == GroupVerify.ON.value:pendingAutoAudit==GroupVerify.ON.value);
                    groupVerify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            presenter.setGroupAutoAudit("" + ApplyGroupFragment.this.groupType, "" + groupId, b ? 1 : 0);
                        }
                    });
                } else {
                    joinGroup.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                           showJoinDialog();
                        }
                    });
                    verifyContent.setVisibility(View.GONE);
                }
            }
        }

        // toolBar is inherited from BaseFragment; onActivityResult later updates this title to the
        // edited name.
        toolBar.setTitleText(groupTitle);
        //设置群icon
        if(!dataFromActivity){
            loadGroupIcon(groupImg);
        }
        // Inside this listener groupType is the method parameter, which shadows the field, so 我的群
        // data opens the detail page with 我的群 and not with the resolved type. groupInfoFragment
        // must already be set.
        groupUsers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                groupInfoFragment.setGroupTitle(groupTitle);
                groupInfoFragment.setGroupData(groupObject, groupType, false);
                showFragment(groupInfoFragment, "groupInfoDetailFragment");
            }
        });
        // Only the admin sees "发布公告"; the bundle carries the resolved field type and the group id
        // for publishAnnouncementFragment.
        if(adminId==AppState.uid){
            toolBar.setRightButtonVisible(true);
            toolBar.setRightBtnText("发布公告");
            toolBar.setRightBtnAction(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //打开 发布公告 界面
                    Bundle bundle=new Bundle();
                    bundle.putInt("GROUPTYPE",ApplyGroupFragment.this.groupType);
                    bundle.putInt("groupId",groupId);
                    publishAnnouncementFragment.setArguments(bundle);
                    showFragment(publishAnnouncementFragment,"publishAnnouncementFragment");
                }
            });
        }else{
            // Uses the resolved field type, so a 我的群 entry that is really a society or self-built
            // group also shows its join or leave button to a non-admin.
            if(this.groupType== GroupType.协会群.value||this.groupType== GroupType.自建群.value) {
                joinGroup.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 群资料编辑
     * @param buildGroupBean
     */
    private void startEditGroup(BuildGroupBean buildGroupBean) {
        // Shared by the direct self-built branch; uses the same extras and request code 101 as the
        // inline launcher in the 我的群 path.
        Intent intent = new Intent(getActivity(), EditGroupInfoActivity.class);
        intent.putExtra("groupTheme", modified?modifiedTheme:buildGroupBean.getBuildIntroduce());
        intent.putExtra("groupName",modified?modifiedName:buildGroupBean.getBuildName());
        intent.putExtra("groupId",""+groupId);
        intent.putExtra("groupPic",modified?modifiedPic:buildGroupBean.getBuildImgUrl());
        intent.putExtra("GROUPTYPE",""+GroupType.自建群.value);
        startActivityForResult(intent,101);
    }

    /**
     * @Description:显示指定的自定义Fragment
     */
    private void showFragment(Fragment fragment, String tag) {
        // Adding a fragment that is already added throws IllegalStateException, so repeated taps
        // while it is open are ignored.
        if (fragment.isAdded()) {
            return;
        }
        // Adds the fragment over the activity's root content view and pushes it on the back stack
        // under its tag, so Back removes it and returns to this page.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.add(android.R.id.content, fragment, tag);
        ft.addToBackStack(tag).commit();
    }

    /**
     * 显示解散群Dialog
     */
    private void showDissolveDialog() {
        // A new dialog on each call; only the positive button acts.
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        confirmDialog.init();
        confirmDialog.setMessage("确定解散该群吗?");
        confirmDialog.setPositiveButton(getContext().getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //执行解散群方法
                presenter.destroyGroup(groupId,groupType);
            }
        });
        confirmDialog.setNegativeButton(getContext().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        confirmDialog.show();
    }
    /**
     * 显示加入/退出群Dialog
     */
    private void showJoinDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        confirmDialog.init();
        // isMember picks both the prompt and the operation code: "1" leaves and "0" applies to
        // join.
        confirmDialog.setMessage(isMember?"确定退出该群?":"确定申请加入该群?");
        confirmDialog.setPositiveButton(getContext().getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //执行加入或者退出的操作
                presenter.modifyGroup(groupType, groupId, isMember?"1":"0", fromType);
            }
        });
        confirmDialog.setNegativeButton(getContext().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        confirmDialog.show();
    }

    /**
     * default_bg serves as both placeholder and error image, so an empty URL or a failed load
     * still shows a picture.
     */
    private void loadGroupIcon(String groupImg) {
        //设置群显示头像
        imageLoader.loadImage(getActivity(), GlideImageConfig.newBuilder()
                .setUrl(groupImg)
                .setPlaceholderResId(R.drawable.default_bg).setErrorResId(R.drawable.default_bg)
                .setImageView(groupIcon)
                .build());
    }

    /**
     * Applies only when GroupChatActivity.enabled is set, which onActivityResult does after a
     * saved edit. title holds the theme, subTitle the name and remark the picture URL, as written
     * there.
     */
    private void loadFromActivity() {
        if(getActivity() instanceof GroupChatActivity&&(((GroupChatActivity) getActivity()).enabled)){
            theme.setText(((GroupChatActivity) getActivity()).title);
            groupName.setText(((GroupChatActivity) getActivity()).subTitle);
            loadGroupIcon(((GroupChatActivity) getActivity()).remark);
            dataFromActivity=true;
        }
    }

    @Override
    public void injectComponent(AppComponent appComponent) {

        // Builds the Dagger component with the app component and a FragmentModule wrapping this
        // view, then injects this fragment's dependencies.
        DaggerApplyGroupComponent.builder().setAppComponent(appComponent).setModule(new FragmentModule(this)).build().inject(this);

    }

    /**
     * 界面初始化数据
     *
     * @param object
     * @param type
     */
    public void setData(Object object, int type) {
        // Short form: isMember, showGroupUsers and fromType keep their defaults of false, false
        // and 群聊. Must be called before initData, because bindGroupData casts groupObject.
        this.groupObject = object;
        this.groupType = type;
    }
    /**
     * Full form used when membership and origin are known; the groupId given here is replaced by
     * the bean's id during binding.
     */
    public void setData(Object object, int type,boolean showGroupUsers,boolean isMember,int fromType,int groupId) {
        this.groupObject = object;
        this.groupType = type;
        this.showGroupUsers=showGroupUsers;
        this.isMember=isMember;
        this.fromType=fromType;
        this.groupId=groupId;
    }

    /**
     * Stores the confirmed value in GroupChatActivity.pendingIndex for the next page build, then
     * sets static flags on the screen named by fromType so it can apply the change. The 群聊 and 校友录
     * paths also record the group id; the 搜索 path records only the value.
     */
    @Override
    public void onAutoAuditSet(int value) {
        if(getActivity() instanceof GroupChatActivity){
            ((GroupChatActivity) getActivity()).pendingIndex=value;
            if(fromType==FromType.群聊.value){
                SchoolmateDetailFragment.needAutoAudit=true;
                SchoolmateDetailFragment.autoAuditValue=value;
                SchoolmateDetailFragment.targetGroupId=groupId;
            }else if(fromType==FromType.搜索.value){
                SearchListActivity.autoAuditChanged=true;
                SearchListActivity.autoAuditValue=value;
            }else if(fromType==FromType.校友录.value){
                SchoolmateActivity.autoAuditPending=true;
                SchoolmateActivity.autoAuditValue=value;
                SchoolmateActivity.pendingSocietyId=groupId;
            }
        }
    }

    /**
     * GroupDealType false marks this result as a dissolve, where an edit result carries true;
     * FromType is added only for the search origin.
     */
    @Override
    public void onDestroyed() {
        if(getActivity() instanceof GroupChatActivity){
            Intent intent = new Intent();
            intent.putExtra("GroupDealType",false);
            if(fromType==FromType.搜索.value)intent.putExtra("FromType",FromType.搜索.value);
            getActivity().setResult(Activity.RESULT_OK,intent);
            getActivity().finish();

        }
    }

    /**
     * Request 101 is the edit screen. A null intent or a non-OK result leaves the page unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // Caches the returned values so the next edit launch starts from them and
                    // updates the visible fields and title at once.
                    modified=true;
                    theme.setText(modifiedTheme=data.getStringExtra("groupTheme"));
                    groupName.setText(modifiedName=data.getStringExtra("groupName"));
                    toolBar.setTitleText(modifiedName);
                    loadGroupIcon(modifiedPic=data.getStringExtra("groupPic"));
                    // Returns the edit data as the host's result with GroupDealType true, and
                    // copies it into GroupChatActivity so loadFromActivity restores it if this
                    // page is rebuilt.
                    if(getActivity() instanceof GroupChatActivity) {
                        data.putExtra("GroupDealType",true);
                        if(fromType==FromType.搜索.value)data.putExtra("FromType",FromType.搜索.value);
                        getActivity().setResult(Activity.RESULT_OK, data);
                         ((GroupChatActivity) getActivity()).toolBar.setTitleText(data.getStringExtra("groupName"));
                        ((GroupChatActivity) getActivity()).enabled = true;
                        ((GroupChatActivity) getActivity()).subTitle =modifiedName ;
                        ((GroupChatActivity) getActivity()).remark =modifiedPic ;
                        ((GroupChatActivity) getActivity()).title = modifiedTheme;

                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        // Adds nothing to the base behaviour; the page is not refreshed on resume.
        super.onResume();

    }
}
