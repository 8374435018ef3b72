/*
 * Screen that displays a PDF given by URL, with a page counter. start puts the URL and title into
 * the intent; initData reads them back, shows the title and looks for a cached copy in the PDF
 * cache folder. A non-empty cached file is opened at once with showPdf; otherwise the presenter is
 * asked to download the URL into that folder. showPdf loads the file into the PDF view and updates
 * the page label as pages change, closing the progress dialog when loading finishes or fails.
 */
package com.privetia.tsinghuaeclass.pdf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.privetia.basemodule.application.BaseActivity;
import com.privetia.basemodule.di.component.AppComponent;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.component.PdfViewComponentImpl;
import com.privetia.tsinghuaeclass.di.factory.PdfModule;
import com.privetia.tsinghuaeclass.pdf.contract.PdfView;
import com.privetia.tsinghuaeclass.pdf.presenter.PdfPresenter;
import com.privetia.tsinghuaeclass.utils.CacheUtils;

import java.io.File;

public class PdfViewActivity extends BaseActivity<PdfPresenter> implements PdfView {

    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.page_num)
    TextView pageNum;

    private String pdfUrl;
    private String title;

    public static void start(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, PdfViewActivity.class);
        // These extra keys must match the ones read in initData.
        intent.putExtra("pdfUrl", url);
        intent.putExtra("TITLE", title);
        activity.startActivity(intent);
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf_view;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            pdfUrl = getIntent().getStringExtra("pdfUrl");
            title = getIntent().getStringExtra("TITLE");
            toolBar.setTitleText(title);
        }
        // A missing or empty URL only shows a toast; nothing is downloaded or shown.
        if (TextUtils.isEmpty(pdfUrl)) {
            ToastUtils.showToast("文件路径不存在,打开失败");
        } else {
            String rootFilePath = CacheUtils.getPdfPath();
            File rootFile = new File(rootFilePath);
            // A newly created folder cannot hold a cached file, so the cache check is skipped and
            // the code falls through to the download.
            if (!rootFile.exists()) {
                rootFile.mkdirs();
            } else {
                // The cached copy is named from the URL with CacheUtils.getFileName, so the same
                // URL finds the same file.
                File pdfFile = new File(rootFilePath, CacheUtils.getFileName(pdfUrl));
                // A zero-length file counts as missing and is downloaded again.
                if (pdfFile.exists() && pdfFile.length() > 0) {
                    // The dialog opened here is closed by showPdf's load-complete or error
                    // listener; return skips the download.
                    showLoading();
                    showPdf(pdfFile);
                    return;
                }
            }
            presenter.downloadFile(rootFilePath, pdfUrl);

        }
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        PdfViewComponentImpl.builder().setAppComponent(appComponent).setModule(new PdfModule(this))
                .build().inject(this);
    }

    @Override
    public void showPdf(File pdfFile) {
        PDFView.Configurator configurator = pdfView.fromFile(pdfFile);
        configurator.defaultPage(0);
        configurator.onPageChange(new OnPageChangeListener() {
            @Override
            public void onPageChanged(int page, int pageCount) {
                // Pages are counted from zero, so the first of 12 pages shows as 1/12.
                pageNum.setText(page + 1 + "/" + pageCount);
            }
        });
        configurator.onLoad(new OnLoadCompleteListener() {
            @Override
            public void loadComplete(int totalPage) {
                showMessage("加载pdf成功");
                hideLoading();
            }
        });
        configurator.onError(new OnErrorListener() {
            @Override
            public void onError(Throwable throwable) {
                showMessage("很抱歉,打开pdf失败");
                hideLoading();
            }
        });
        configurator.load();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showLoading() {
        showProgressDialog("正在努力加载中");
    }
}
