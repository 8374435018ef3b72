/*
 * Evaluations tab of the joined course screen: lists course evaluations and opens a tapped one as
 * a survey page in WebViewActivity. Like the documents tab, it loads through the host activity's
 * presenter when first shown. It reloads through the same presenter when the survey returns
 * RESULT_OK under request code 106.
 */
package com.privetia.tsinghuaeclass.course.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.privetia.basemodule.application.BaseAdapter;
import com.privetia.basemodule.application.LazyLoadFragment;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.CourseEvaData;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.course.ui.adapter.CourseEvaAdapter;
import com.privetia.tsinghuaeclass.webview.WebViewActivity;

public class CourseEvaluateFragment extends LazyLoadFragment {

    @BindView(R.id.rlv)
    RecyclerView rlv;

    @BindView(R.id.remind_title)
    TextView remindTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycleview;
    }

    /**
     * The cast requires CourseDetailJoinedActivity as the host; the load runs through that
     * activity's presenter.
     */
    @Override
    protected void lazyLoad() {
        ((CourseDetailJoinedActivity) getActivity()).presenter.loadEvaluates();
    }

    @Override
    protected void initView(View rootView) {
        LinearLayoutManager ll = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        ToastUtils.setupRecyclerView(rlv, ll);

    }

    @Override
    public void injectComponent(AppComponent appComponent) {

    }

    /**
     * Each item is cast to CourseEvaData, so the adapter must hold only that type; a click opens
     * that evaluation.
     */
    public void setEvaluateAdapter(CourseEvaAdapter adapter) {
        rlv.setAdapter(adapter);
        adapter.setItemListener(new BaseAdapter.ItemListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                CourseEvaData evaData = (CourseEvaData) data;
                openEvaluate(evaData);
            }

            @Override
            public void onItemChildClick(View view, int position, int id) {
            }
        });
    }

    /**
     * Only shows the label; an empty list stays as it is.
     */
    public void showEmpty() {
        remindTitle.setVisibility(View.VISIBLE);
        remindTitle.setText("暂无课程评估");
    }

    /**
     * The survey url carries the evaluation id and the current AppState user id; request code 106
     * must match the check in onActivityResult.
     */
    private void openEvaluate(CourseEvaData evaData) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url", "http://e.app.example/courseEvaluate/Surveypage.do?surveyId=" + evaData.getEvaluateId() + "&uId=" + AppState.userId);
        intent.putExtra("TITLE", evaData.getCourEvaluateName());
        // Started from the fragment, so the result comes back to this fragment's onActivityResult.
        startActivityForResult(intent, 106);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result, such as the user going back without submitting, leaves
        // the list unchanged.
        if (requestCode == 106 && resultCode == Activity.RESULT_OK) {
            ((CourseDetailJoinedActivity) getActivity()).presenter.loadEvaluates();
        }
    }
}
