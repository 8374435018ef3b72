/*
 * Documents tab of the joined course screen: a vertical list of course documents, where each item
 * opens in the PDF viewer. The fragment loads nothing itself. When it is shown, lazyLoad asks the
 * host activity's presenter for documents, and the presenter answers through the activity with
 * either an adapter for setDocAdapter or a call to showEmpty.
 */
package com.privetia.tsinghuaeclass.course.ui;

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
import com.privetia.tsinghuaeclass.bean.CourseDocData;
import com.privetia.tsinghuaeclass.course.ui.adapter.CourseDocAdapter;
import com.privetia.tsinghuaeclass.pdf.PdfViewActivity;

public class CourseDocFragment extends LazyLoadFragment {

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
        ((CourseDetailJoinedActivity) getActivity()).presenter.loadDocuments();
    }

    @Override
    protected void initView(View rootView) {
        LinearLayoutManager ll = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        ToastUtils.setupRecyclerView(rlv, ll);

    }

    /**
     * Left empty; this fragment gets what it needs from the host activity.
     */
    @Override
    public void injectComponent(AppComponent appComponent) {

    }

    /**
     * Items are cast to CourseDocData, so the adapter must hold only that type; a click passes the
     * document's url and name to PdfViewActivity.
     */
    public void setDocAdapter(CourseDocAdapter adapter) {
        rlv.setAdapter(adapter);
        adapter.setItemListener(new BaseAdapter.ItemListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                CourseDocData docData = (CourseDocData) data;
                PdfViewActivity.start(getActivity(), docData.getCourseDocUrl(), docData.getCourseDocName());
            }

            @Override
            public void onItemChildClick(View view, int position, int id) {
            }
        });
    }

    /**
     * Shows the empty-state label; the list itself is left as it is.
     */
    public void showEmpty() {
        remindTitle.setVisibility(View.VISIBLE);
        remindTitle.setText("暂无课程资料");
    }
}
