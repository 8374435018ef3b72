/*
 * Sends a sign-up request for one live and reports the outcome: the parameters are signed into one
 * request string and posted through the model, and the reply is delivered on the main thread,
 * bound to the view's lifecycle.
 */
package com.privetia.tsinghuaeclass.live.presenter;

import com.privetia.basemodule.mvp.BasePresenter;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.live.contract.LivingSignUpModel;
import com.privetia.tsinghuaeclass.live.contract.LivingSignUpView;
import com.privetia.tsinghuaeclass.utils.RxLifecycleUtils;

import java.util.HashMap;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class LivingSignUpPresenter extends BasePresenter<LivingSignUpModel,LivingSignUpView> {

    /**
     * Error handler given to the subscriber of each sign-up request.
     */
    private final RxErrorHandler errorHandler;

    public LivingSignUpPresenter(LivingSignUpModel model, LivingSignUpView rootView, RxErrorHandler errorHandler) {
        super(model, rootView);
        this.view=rootView;
        this.model=model;
        this.errorHandler = errorHandler;
    }

    /**
     * liveId is passed through as given; isSignUp is always sent as true, so this call only signs
     * up and never cancels.
     */
    public void signUpLive(String liveId){
        HashMap<String,String> params = new HashMap<>();
        params.put("methodName", "signUpLive");
        params.put("userId", String.valueOf(AppState.userId));
        params.put("liveId",liveId);
        params.put("isSignUp", String.valueOf(true));//报名报名
        String requestMap = Validator.signParams(params);
        model.signUpLive(requestMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler){
                    @Override
                    public void onError(Throwable t) {
                        // Every failure shows the same fixed message regardless of its cause.
                        view.showMessage("\u7f51\u7edc\u672a\u8fde\u63a5,\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
                    }

                    @Override
                    public void onNext(Object signupState) {
                        StateJson state = (StateJson) signupState;
                        // On success the view is notified first; the server's message is then
                        // shown whether or not the sign-up succeeded.
                        if(state.isSuccess()){
                            view.onSignUpSuccess();
                        }
                        view.showMessage(state.getMsg());
                    }
                });
    }
}
