/*
 * Shows one news item on top of the list. initData takes the item id from the arguments and asks
 * the presenter to load it; the presenter hands the bean back through showNewsDetail. That method
 * fills the title, intro, time and an HTML body in a WebView and, when the bean's share flag is
 * on, adds a share button to the toolbar. newsBean keeps the last shown item so the share click
 * uses it.
 */
package com.privetia.tsinghuaeclass.news.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.privetia.basemodule.application.BaseFragment;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.bean.NewsBean;
import com.privetia.tsinghuaeclass.component.DaggerNewsDetailComponent;
import com.privetia.tsinghuaeclass.di.factory.NoticeModule;
import com.privetia.tsinghuaeclass.news.contract.NewsDetailView;
import com.privetia.tsinghuaeclass.news.presenter.NewsDetailPresenter;
import com.privetia.tsinghuaeclass.utils.AppHtmlUtils;
import com.privetia.tsinghuaeclass.utils.DateUtils;
import com.privetia.tsinghuaeclass.utils.ShareUtils;

public class NewsDetailFragment extends BaseFragment<NewsDetailPresenter>
    implements NewsDetailView {

    @BindView(R.id.news_title)
    TextView newsTitle;
    @BindView(R.id.content_text)
    WebView contentText;
    @BindView(R.id.news_time)
    TextView newsTime;
    @BindView(R.id.news_sub_title)
    TextView newsSubTitle;

    /**
     * Stays null if the fragment has no arguments, and is passed to the presenter as is.
     */
    private String newsId;

    private NewsBean newsBean;

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_detial;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {
        toolBar.setTitleText("详情");
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The FromType value is read but not kept.
            bundle.getInt("FromType");
            newsId = bundle.getString("typeId");
        }
        presenter.loadNewsDetail(newsId);
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        DaggerNewsDetailComponent.builder().setAppComponent(appComponent)
            .setModule(new NoticeModule(this))
            .build()
            .inject(this);
    }

    @Override
    public void showNewsDetail(NewsBean bean) {
        // A null bean leaves the views as they were.
        if (bean != null) {
            newsBean = bean;
            // newsBean must be assigned before setupShareButton, which reads it.
            setupShareButton();
            newsTitle.setText(bean.getNewTitle());
            newsSubTitle.setText(bean.getNewIntroduce());
            newsTime.setText(DateUtils.normalizeDateMinutes(bean.getCreateTime()));
            // Image sizes in the HTML are adjusted before the WebView loads it.
            String content = AppHtmlUtils.adaptImageSizes(bean.getNewContent());
            // The HTML string is loaded directly as utf-8 text/html with no base URL and no
            // history URL.
            contentText.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    @Override
    public void showToast(String message) {
    }

    private void setupShareButton() {
        // Only items whose share flag is on get the button; otherwise the toolbar's right button
        // is left as it was.
        if (Validator.isFlagOn(newsBean.getIsShare())) {
            toolBar.setRightButtonVisible(true);
            toolBar.setRightIcon(R.drawable.share);
            toolBar.setRightBtnAction(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The share message is the title with a prefix, and the link is the share page
                    // address with the item's id appended.
                    ShareUtils.share(String.format("新闻:%s", newsBean.getNewTitle()),
                        newsBean.getNewTitle(),
                        newsBean.getNewImageUrl(),
                        "http://news.example/share/newShow.do?id="
                            + newsBean.getNewId(),
                        getActivity());
                }
            });
        }
    }


    @Override
    public void onDestroyView() {
        // The WebView is destroyed before the base class tears down the view.
        contentText.destroy();
        contentText.removeAllViews();
        super.onDestroyView();
    }

    @Override
    public void onRetry() {
        // Retry only shows the loading indicator; no new load is requested here.
        showLoading();
    }
}
