/*
 * Opens the ShareSDK one-key share dialog with a title, text, image url and link. A per-platform
 * callback can rewrite the share parameters before each platform sends them.
 */
package com.privetia.tsinghuaeclass.utils;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class ShareUtils {

    public static void share(String title, String text, String imageUrl, String url, Context context) {
        OnekeyShare oks = new OnekeyShare();

        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(title);
        // titleUrl标题跳转链接
        oks.setTitleUrl(url);
        // imageUrl图片网络路径
        oks.setImageUrl(imageUrl);
        // url分享链接
        oks.setUrl(url);
        // text是分享文本
        oks.setText(text);

        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Only for SinaWeibo is the image downloaded through Glide and its local path set
                // on the share params. onShare waits for the download to end, so the path is set
                // before it returns.
                if ("SinaWeibo".equals(platform.getName())) {
                    Observable.create(new ObservableOnSubscribe<String>() {
                        @Override
                        public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                            // Glide downloads the original-size image into its cache. future.get()
                            // blocks the io thread until the download finishes or fails.
                            FutureTarget<File> future =
                                    Glide.with(context).load(imageUrl).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                            try {
                                String cacheFilePath = future.get().getAbsolutePath();
                                emitter.onNext(cacheFilePath);

                            } catch (InterruptedException | ExecutionException e) {
                                // A failed download goes to the empty onError, so the share goes
                                // ahead without a local image path and keeps only the image url.
                                emitter.onError(e);
                            }
                            emitter.onComplete();
                        }

                    }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                      .blockingSubscribe(new Observer<String>() {
                          @Override
                          public void onSubscribe(Disposable d) {

                          }

                          @Override
                          public void onNext(String cacheFilePath) {
                              paramsToShare.setImagePath(cacheFilePath);
                          }

                          @Override
                          public void onError(Throwable e) {

                          }

                          @Override
                          public void onComplete() {

                          }
                      });
                }
            }
        });
        // The show() call must come last, because every parameter and the customize callback have
        // to be set before the dialog opens.
        oks.show(context);
    }
}
