/*
 * Searchable, paged course list showing either the user's own courses or all courses, chosen by
 * the isPrivate extra passed through launch. The activity wires its views and forwards user
 * actions to CourseListPresenter. The presenter loads pages and calls back through the CourseView
 * methods to hand over the adapter, switch load-more, show the empty message and end the refresh
 * indicators. The keyword and privateCourse fields are sent with every load. Selecting a course
 * opens one of two detail screens, and their results feed back into the presenter's sign-up state.
 */
package com.privetia.tsinghuaeclass.course.ui;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.privetia.basemodule.application.BaseActivity;
import com.privetia.basemodule.application.BaseAdapter;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.CourseData;
import com.privetia.tsinghuaeclass.config.ListConfig;
import com.privetia.tsinghuaeclass.course.ui.adapter.CourseAdapter;
import com.privetia.tsinghuaeclass.component.CourseComponentImpl;
import com.privetia.tsinghuaeclass.di.factory.ClassModule;
import com.privetia.tsinghuaeclass.course.presenter.CourseListPresenter;
import com.privetia.tsinghuaeclass.api.CourseView;
import com.privetia.tsinghuaeclass.utils.KeyboardUtils;
import com.privetia.tsinghuaeclass.widgets.ListDividerDecoration;
import com.privetia.tsinghuaeclass.widgets.SearchView;
import com.privetia.tsinghuaeclass.widgets.easyrefresh.EasyRefreshLayout;

public class CourseActivity extends BaseActivity<CourseListPresenter> implements CourseView {
    @BindView(R.id.search)
    SearchView search;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.refresh)
    EasyRefreshLayout refresh;
    @BindView(R.id.remind_title)
    TextView remindTitle;

    /**
     * The current search text, empty when no search is active. Every load passes it, so refresh
     * and load-more stay within the current search.
     */
    private String keyword = "";
    private boolean privateCourse;

    @Override
    protected int getLayoutId() {
        return R.layout.search_list_layout;
    }
    /**
     * Starts this screen. The isPrivate flag travels as an extra that initView reads back,
     * defaulting to false when it is absent.
     */
    public static void launch(
            FragmentActivity activity,
            boolean isPrivate) {
        Intent intent = new Intent(activity, CourseActivity.class);
        intent.putExtra("isPrivate",isPrivate);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        search.setHintText("请输入标题/老师");

        if (getIntent() != null) {
            privateCourse = getIntent().getBooleanExtra("isPrivate", false);
        }
        if (privateCourse){
            toolBar.setTitleText("我的课程");
        }else {
            toolBar.setTitleText("荣评课程");
        }


        refresh.setOnRefreshListener(new EasyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load more is turned back on here because showNoMoreData switches it off once a
                // page comes back empty.
                refresh.setEnableLoadMore(true);
                // Pull-to-refresh reloads from page 1 with 20 items and passes false then true for
                // the two flags. The initial load in initData passes true then false instead.
                presenter.loadCourses(ListConfig.START_PAGE,ListConfig.PAGE_SIZE,false,true,keyword,privateCourse);
            }

            @Override
            public void onLoadMore() {
                // The next page is computed from the presenter's current page number; for example,
                // after page 3 it asks for page 4 of 20 items.
                presenter.loadCourses(presenter.getPageNumber()+1,ListConfig.PAGE_SIZE,false,false,keyword,privateCourse);
            }
        });
        search.setSearchViewListener(new SearchView.SearchListener() {
            @Override
            public void onTextCleared() {
                // Clearing and searching both restart at page 1 with both flags true. They
                // re-enable load-more because a new query may have more pages than the last one.
                keyword = "";
                refresh.setEnableLoadMore(true);
                presenter.loadCourses(ListConfig.START_PAGE,ListConfig.PAGE_SIZE,true,true,keyword,privateCourse);
            }

            @Override
            public void onSearch(String text) {
                keyword = text;
                refresh.setEnableLoadMore(true);
                presenter.loadCourses(ListConfig.START_PAGE,ListConfig.PAGE_SIZE,true,true,keyword,privateCourse);
            }
        });
        rlv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rlv.addItemDecoration(new ListDividerDecoration(this));
    }


    @Override
    protected void initData() {
        presenter.loadCourses(ListConfig.START_PAGE,ListConfig.PAGE_SIZE,true,false,keyword,privateCourse);
    }

    @Override
    public void showNoMoreData() {
        refresh.setEnableLoadMore(false);
    }

    @Override
    public void onItemsInserted(int index) {
        // Ends the load-more indicator before scrolling to the index.
        refresh.loadMoreComplete();
        rlv.smoothScrollToPosition(index);
    }

    @Override
    protected void injectComponent(AppComponent appBuilder) {
        CourseComponentImpl.CourseComponentBuilder builder = CourseComponentImpl.builder();
        builder.setAppComponent(appBuilder);
        builder.setModule(new ClassModule(this));
        builder.build().inject(this);
    }

    @Override
    public void setCourseAdapter(CourseAdapter adapter) {
        if (remindTitle.getVisibility() == View.VISIBLE)remindTitle.setVisibility(View.GONE);
        rlv.setAdapter(adapter);
        adapter.setItemListener(new BaseAdapter.ItemListener() {
            @Override
            public void onItemChildClick(View childView, int position, int id) {
                // Tapping a child view toggles collection of the row at that position in the
                // presenter, whatever the child's id is.
                presenter.toggleCollection(position);
            }

            @Override
            public void onItemClick(View childView, int viewType, Object data, int position) {
                // The selection is recorded in the presenter before the detail screen opens. The
                // item data must be a CourseData, or the cast throws.
                presenter.selectCourse(position);
                CourseData courseData = (CourseData) data;
                showCourseDetail(courseData);
            }
        });
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void showEmptyState(boolean empty) {
        if (empty) {
            remindTitle.setVisibility(View.VISIBLE);
            // The message depends on the list kind: no signed-up courses for the private list, no
            // course information otherwise.
            remindTitle.setText(privateCourse ? "您还没有已报名的课程" : "暂时没有课程信息");
        } else {
            remindTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void finishRefresh() {
        refresh.refreshComplete();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    public void showCourseDetail(CourseData data) {
        Intent intent;
        // Signed-up courses open the joined detail screen and are started plainly. Other courses
        // open the not-joined screen for a result under request code 101, which onActivityResult
        // turns into a sign-up update.
        if (data.isSignUpState()){
            intent = new Intent(this,CourseDetailJoinedActivity.class);
        }else {
            intent = new Intent(this,CourseDetailNoJoinActivity.class);
        }
        // setFlags replaces any existing flags with no-animation alone, so the screen switch has
        // no transition.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("data",data);
        if (data.isSignUpState()){
            startActivity(intent);
        }else {
            startActivityForResult(intent,101);
        }

    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only a finger going down is checked. If it lands outside the focused view, as judged by
        // KeyboardUtils, the keyboard is hidden; the event is always passed on afterwards.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.isTouchOutside(v, event)) {
                KeyboardUtils.hideKeyboard(v.getWindowToken(), this);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 101, the not-joined detail screen, is handled. A RESULT_OK there passes
        // true to the presenter's sign-up state.
        switch (requestCode){
            case 101:
                if (resultCode == RESULT_OK){
                    presenter.updateSignUpState(true);
                }
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent delivered to this running screen carries the sign-up state, which is passed
        // to the presenter and is false when the SignUpState extra is missing.
        boolean signUpState = intent.getBooleanExtra("SignUpState", false);
        presenter.updateSignUpState(signUpState);
    }
}
