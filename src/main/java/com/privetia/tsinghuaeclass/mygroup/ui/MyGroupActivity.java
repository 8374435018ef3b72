/*
 * Shows the group screen: six group entries, a search box and a toolbar button, each opening
 * another screen. Injection fills the presenter, the permission helper and two fragments. Tapping
 * an entry fills a Bundle with list parameters and adds the shared list fragment over the content
 * view, and the toolbar button adds the create-group fragment the same way. Permission results
 * from the BuildView callbacks go to the create-group fragment, and onBuildUpdated shows a toast
 * and goes back.
 */
package com.privetia.tsinghuaeclass.mygroup.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.privetia.basemodule.application.BaseActivity;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.build.presenter.CreateBuildPresenter;
import com.privetia.tsinghuaeclass.component.DaggerMyGroupComponent;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.config.ListConfig;
import com.privetia.tsinghuaeclass.di.factory.FragmentModule2;
import com.privetia.tsinghuaeclass.group.api.BuildView;
import com.privetia.tsinghuaeclass.schoolmate.ui.SchoolmateDetailFragment;
import com.privetia.tsinghuaeclass.schoolmate.ui.SearchListActivity;
import com.privetia.tsinghuaeclass.utils.KeyboardUtils;
import com.privetia.tsinghuaeclass.widgets.SearchView;

public class MyGroupActivity extends BaseActivity<CreateBuildPresenter> implements BuildView {
    /**
     * Package-private so the injector in this package can assign it; getRxPermissions hands it
     * out.
     */
    com.tbruyelle.rxpermissions2.RxPermissions rxPermissions;

    /**
     * One list fragment instance serves all six entries; only the arguments it gets on a tap
     * differ.
     */
    SchoolmateDetailFragment groupListFragment;

    CreateGroupFragment createGroupFragment;
    /**
     * Launches this screen from the given activity with no extras.
     */
    public static  void start(Activity activity){
        Intent intent = new Intent(activity,MyGroupActivity.class);
        activity.startActivity(intent);
    }
    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.group_list;
    }

    @BindView(R.id.my_group)
    LinearLayout myGroup;
    @BindView(R.id.class_group)
    LinearLayout classGroup;
    @BindView(R.id.school_group)
    LinearLayout schoolGroup;
    @BindView(R.id.society_group)
    LinearLayout societyGroup;
    @BindView(R.id.diy_group)
    LinearLayout diyGroup;
    @BindView(R.id.course_group)
    LinearLayout courseGroup;
    @BindView(R.id.search)
    SearchView search;
    @Override
    public void initView() {
        search.setHintText("请输入群名称");
        search.setJumpMode(true);
        toolBar.setRightButtonVisible(true);
        toolBar.setRightBtnText("添加");
        toolBar.setRightBtnAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The isAdded check stops a repeat tap from adding the same fragment instance
                // again while it is shown, which the FragmentManager would reject.
                if (!createGroupFragment.isAdded()) {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(android.R.id.content, createGroupFragment, "createGroupFragment");
                    // Putting the transaction on the back stack lets the back button remove the
                    // fragment and return to this screen.
                    fragmentTransaction.addToBackStack("createGroupFragment").commit();
                }
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the search box opens SearchListActivity with the mode value from
                // EnumValues.SearchMode instead of accepting text here.
                SearchListActivity.start(MyGroupActivity.this, EnumValues.SearchMode.群组.value);

            }
        });
    }

    @Override
    protected void initData() {
        toolBar.setTitleText("我的群组");
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Injection fills presenter, rxPermissions and both fragments, which the click handlers
        // then use without null checks.
        DaggerMyGroupComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new FragmentModule2(this))
                .build().inject(this);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions() {
        // Returns rxPermissions as injected; it is null until injectComponent has run.
        return rxPermissions;
    }

    @Override
    public void onPermissionGranted() {
        // The null check covers permission callbacks that arrive before injection has set the
        // fragment.
        if(createGroupFragment!=null)createGroupFragment.onCameraGranted();
    }

    @Override
    public void onPermissionDenied() {
        if(createGroupFragment!=null)createGroupFragment.onCameraDenied();
    }

    @OnClick({R.id.my_group, R.id.class_group, R.id.school_group, R.id.society_group, R.id.diy_group, R.id.course_group})
    public void onClick(View view) {
        // Both of these values go into every Bundle, even when the tapped id matches no case
        // below.
        Bundle args = new Bundle();
        args.putBoolean("NeedForceLoad", true);
        args.putInt("FromType", EnumValues.FromType.群聊.value);

        String title = null;
        String methodName = null;
        // Example: tapping class_group sets methodName to getClasses and listType to the class
        // entry's EnumValues value. listType stays 0 only when no case matches, and then the title
        // check below skips it.
        int listType = 0;
        switch (view.getId()) {
            case R.id.my_group:
                title = "我的群";
                methodName = "getGroups";
                listType = EnumValues.ListType.我的群.value;
                break;
            case R.id.class_group:
                title = "班级群";
                methodName = "getClasses";
                listType = EnumValues.ListType.班级群.value;
                break;
            case R.id.school_group:
                title = "校友群";
                methodName = "getAlumniAssociations";
                listType = EnumValues.ListType.校友群.value;
                break;
            case R.id.society_group:
                title = "协会群";
                methodName = "getSocietys";
                listType = EnumValues.ListType.协会群.value;
                break;
            case R.id.diy_group:
                title = "自建群";
                methodName = "getBuilds";
                listType = EnumValues.ListType.自建群.value;
                break;
            case R.id.course_group:
                title = "荣评课程群";
                methodName = "getCourseGroups";
                listType = EnumValues.ListType.课程群.value;
                break;
        }
        // Only a known group entry adds the list parameters
        if (title != null) {
            args.putString("methodName", methodName);
            args.putInt(ListConfig.LIST_TYPE_KEY,  listType);
            args.putString("TITLE", title);
        }
        // If the list fragment is already shown, the tap does nothing and the new Bundle is
        // dropped, because setArguments runs only on a fragment that is not added.
        if (!groupListFragment.isAdded()) {
            groupListFragment.setArguments(args);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(android.R.id.content, groupListFragment, "groupListFragment");
            fragmentTransaction.addToBackStack("groupListFragment").commit();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a press is checked, so a touch outside the focused view hides the soft
        // keyboard before the event is dispatched.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (KeyboardUtils.isTouchOutside(view, ev)) {
                KeyboardUtils.hideKeyboard(view.getWindowToken(), this);
            }
        }
        // The event always continues to super, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBuildUpdated() {
        ToastUtils.showToast("创建成功");
        // onBackPressed pops the top back-stack entry, which is the create-group fragment if one
        // was added.
        onBackPressed();
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading map onto the base activity's dialog methods.
        showLoadingDialog();
    }
}
