/*
 * Drives the home screen. Each load method builds a parameter map, signs it through Validator,
 * asks the ApiService model for an Observable and routes the reply to the HomeView. Network
 * requests subscribe on the io scheduler, deliver on the main thread and are bound to the view's
 * lifecycle. A successful reply shows its data, a failed one shows the server's message, and any
 * error shows a fixed network message. The banner request also shows and hides a loading
 * indicator. The menu is built from the model's local list without a request.
 */
package com.privetia.tsinghuaeclass.home.presenter;

import com.privetia.basemodule.mvp.BasePresenter;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.bean.BannerResBean;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.CourseData;
import com.privetia.tsinghuaeclass.bean.EventBean;
import com.privetia.tsinghuaeclass.bean.LivingData;
import com.privetia.tsinghuaeclass.bean.Modules;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.contract2.ApiService;
import com.privetia.tsinghuaeclass.contract2.HomeView;
import com.privetia.tsinghuaeclass.home.adapter.HomeMenuAdapter;
import com.privetia.tsinghuaeclass.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePresenter extends BasePresenter<ApiService, HomeView> {
    /**
     * Passed to every ErrorHandleSubscriber. Each subscriber here overrides onError without
     * calling super, so errors show the view message instead of going through this handler.
     */
    private  final  me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
    /**
     * A typed reference to the root view, so the callbacks can call HomeView methods directly.
     */
    private final HomeView homeView;

    public HomePresenter(ApiService model, HomeView rootView, me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler) {
        super(model, rootView);
        this.homeView = rootView;
        this.model = model;
        this.errorHandler = errorHandler;
    }

    /**
     * Maps banners to their image URLs one for one, keeping list order. Index i of the result
     * matches index i of extractTitles for the same input, and an empty input gives an empty list.
     */
    public List<String> extractImageUrls(List<BannerResBean> imageObject) {
        List<String> imageArray = new ArrayList<>();
        for (BannerResBean banner : imageObject) {
            imageArray.add(banner.getImageUrl());
        }
        return imageArray;
    }


    /**
     * Requests one course for the current user. The map of methodName, userId and courseId is
     * signed into a single body string before the model call.
     */
    public void loadCourseInfo(String courseId){
        Map<String ,String >params = new HashMap<>();
        params.put("methodName","getCoursesInfo");
        // The user id is read from the shared AppState when this method runs, so the value at call
        // time is the one that is signed.
        params.put("userId", String.valueOf(AppState.userId));
        params.put("courseId",courseId);
        String signParams = Validator.signParams(params);
        // The request runs on io and results arrive on the main thread through the transformer, so
        // the view calls in onNext run on the UI thread. The lifecycle binding ties the
        // subscription to the view.
        model.getCourse(signParams)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(homeView))
                .subscribe(new me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber<BaseJson<CourseData>>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // Every error ends here, not only a lost connection, and shows the same
                        // fixed network message. The error is not passed any further.
                        homeView.showMessage("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext(BaseJson<CourseData> responseData) {
                        // isSuccess decides between showing the payload and showing the server's
                        // message. The payload is handed to the view without a null check.
                        if(responseData.isSuccess()){
                            CourseData courseData = responseData.getData();
                            homeView.showCourse(courseData);
                        }else {
                            homeView.showMessage(responseData.getMsg());
                        }
                    }
                });
    }

    /**
     * Same walk as extractImageUrls but over the Chinese title, so the two lists stay
     * index-aligned.
     */
    public List<String> extractTitles(List<BannerResBean> imageObject) {
        List<String> titleArray = new ArrayList<>();
        for (BannerResBean banner : imageObject) {
            titleArray.add(banner.getChTitle());
        }
        return titleArray;
    }


    /**
     * Same shape as loadCourseInfo, but the id is sent under liveId and the reply goes to
     * showLiving.
     */
    public void loadLiveInfo(String introductionId){
      Map<String,String> params = new HashMap<>();
      params.put("methodName","getLiveInfo");
      params.put("userId", String.valueOf(AppState.userId));
      params.put("liveId",introductionId);
      String signParams = Validator.signParams(params);
      this.model.getLiving(signParams)
              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
              .compose(RxLifecycleUtils.ioToMainTransformer())
              .compose(RxLifecycleUtils.bindToLifecycle(homeView))
              .subscribe(new me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber<BaseJson<LivingData>>(errorHandler) {
                  @Override
                  public void onError(Throwable e) {
                      homeView.showMessage("网络未连接,请检查网络设置");
                  }

                  @Override
                  public void onNext(BaseJson<LivingData> responseData) {
                      if(responseData.isSuccess()){
                          LivingData livingData = responseData.getData();
                          homeView.showLiving(livingData);
                      }else{
                          homeView.showMessage(responseData.getMsg());
                      }
                  }
              });
    }

    /**
     * Banners need no user id, so only methodName is signed.
     */
    public void loadBanners(){
        Map<String ,String> params = new HashMap<>();
        params.put("methodName","getImageNews");
        String signString = Validator.signParams(params);
        model.getBanners(signString)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
                        homeView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(homeView))
                .doAfterTerminate(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        homeView.hideLoading();
                    }
                })
                .subscribe(new me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber<BaseListBean<BannerResBean>>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        homeView.showMessage("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext(BaseListBean<BannerResBean> baseListBean) {
                        if(baseListBean.isSuccess()){
                            List<BannerResBean> list = baseListBean.getData();
                            homeView.showBanners(list);
                        }else{
                            homeView.showMessage(baseListBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Same shape as loadCourseInfo, keyed by activityId and shown through showEvent.
     */
    public void loadActivityInfo(String activityId){
        Map<String,String> params = new HashMap<>();
        params.put("methodName","getActivityInfo");
        params.put("userId", String.valueOf(AppState.userId));
        params.put("activityId",activityId);
        String signParams = Validator.signParams(params);
        this.model.getEvent(signParams)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(homeView))
                .subscribe(new me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber<BaseJson<EventBean>>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        homeView.showMessage("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext(BaseJson<EventBean> responseData) {
                        if(responseData.isSuccess()){
                            EventBean event = responseData.getData();
                            homeView.showEvent(event);
                        }else {
                            homeView.showMessage(responseData.getMsg());
                        }
                    }
                });
    }

    /**
     * Runs synchronously. The list comes from the model with no request, and a new adapter is
     * handed to the view on each call.
     */
    public void loadModules(){
        List<Modules> modulesList = ((ApiService)model).getModules();
        homeView.setAdapter(new HomeMenuAdapter(modulesList));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
