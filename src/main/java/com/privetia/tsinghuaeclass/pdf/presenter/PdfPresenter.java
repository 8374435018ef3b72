/*
 * Downloads a PDF through the model, saves it in a directory the caller chooses and hands the
 * saved file to the view. downloadFile builds one RxJava chain. The request runs on the io
 * scheduler and the loading indicator appears on the main thread at subscription. The body is
 * written to disk on the computation scheduler, and the result comes back on the main thread. The
 * subscription is bound to the view's lifecycle, and errors pass through the injected
 * RxErrorHandler subscriber.
 */
package com.privetia.tsinghuaeclass.pdf.presenter;

import com.privetia.basemodule.mvp.BasePresenter;
import com.privetia.tsinghuaeclass.pdf.contract.PdfDownloadModel;
import com.privetia.tsinghuaeclass.pdf.contract.PdfView;
import com.privetia.tsinghuaeclass.utils.CacheUtils;
import com.privetia.tsinghuaeclass.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

public class PdfPresenter extends BasePresenter<PdfDownloadModel, PdfView>{

    private final RxErrorHandler rxErrorHandler;
    private final PdfView pdfView;

    public PdfPresenter(PdfDownloadModel pdfDownloadModel, PdfView pdfView,
                        RxErrorHandler rxErrorHandler) {
        super(pdfDownloadModel, pdfView);
        this.pdfView = pdfView;
        this.rxErrorHandler = rxErrorHandler;
    }

    /**
     * 下载pdf到指定目录
     *
     * @param url
     */
    public void downloadFile(final String dirPath, final String url) {
        // The first subscribeOn keeps the network call on io. The later main-thread subscribeOn
        // decides where doOnSubscribe runs, so showLoading is called on the UI thread.
        model.downloadPdf(url)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable)
                            throws Exception {
                        pdfView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())//在主线程显示加载
                .observeOn(Schedulers.computation())
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody responseBody) throws Exception {

                        // The target path is dirPath plus the name that CacheUtils.getFileName
                        // gives for the url.
                        File file = new File(dirPath, CacheUtils.getFileName(url));
                        if (responseBody!=null){
                            CacheUtils.writeBodyToFile(responseBody, file);
                        }
                        // The File is returned even when nothing was written, so onNext decides
                        // success from its length.
                        return file;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//在主线程执行结果显示
                .compose(RxLifecycleUtils.bindToLifecycle(pdfView))
                .subscribe(new ErrorHandleSubscriber<Object>(rxErrorHandler) {
                    // Every error ends here, whatever its cause: loading is hidden and the
                    // network-not-connected message is shown.
                    @Override
                    public void onError(Throwable throwable) {
                        pdfView.hideLoading();
                        pdfView.showMessage("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext(Object o) {
                        File file = (File) o;
                        // File.length() is 0 for a missing file, so both an empty download and a
                        // file that was never written lead to the retry message.
                        if (file != null && file.length() > 0) {
                            pdfView.showPdf(file);
                        } else {
                            pdfView.showMessage("加载pdf失败,请重试");
                            pdfView.hideLoading();
                        }
                    }
                });
    }
}
