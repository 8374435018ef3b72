/*
 * Loads and deletes group notices for the list screen. Each method builds a parameter map that
 * includes the current AppState.userId, signs it with Validator.signParams and passes it to the
 * model. The resulting Observable is switched from io to the main thread and bound to the view's
 * lifecycle, with showLoading on subscribe and hideLoading after it terminates. The presenter
 * keeps the last loaded list and the adapter built over it, so deleteNotice only updates rows once
 * loadGroupNotices has created that adapter.
 */
package com.privetia.tsinghuaeclass.notice.presenter;

import com.privetia.basemodule.mvp.BasePresenter;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.bean.AnnouncementBean;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.message.adapter.AnnouncementAdapter;
import com.privetia.tsinghuaeclass.notice.contract.NoticeListModel;
import com.privetia.tsinghuaeclass.notice.contract.NoticeListView;
import com.privetia.tsinghuaeclass.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import java.util.HashMap;
import java.util.List;

public class NoticeListPresenter extends BasePresenter<NoticeListModel, NoticeListView> {
    /**
     * Given to the ErrorHandleSubscriber built for each request.
     */
    private final RxErrorHandler errorHandler;

    /**
     * Last list taken from a successful load; deleteNotice removes entries from it by position.
     */
    private List<AnnouncementBean> notices;
    /**
     * Created on the first non-empty load and reused after that; while it is null, deleteNotice
     * skips the list update.
     */
    private AnnouncementAdapter adapter;

    public NoticeListPresenter(NoticeListModel model, NoticeListView view, RxErrorHandler errorHandler) {
        super(model, view);
        this.errorHandler = errorHandler;
    }

    /**
     * Asks the server to delete one notice, and on success removes the row at position, which must
     * be the notice's index in notices.
     */
    public void deleteNotice(int noticeId, final int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("methodName", "deleteGroupNotice");
        params.put("noticeId", String.valueOf(noticeId));
        params.put("userId", String.valueOf(AppState.userId));
        // The subscribeOn(mainThread) below doOnSubscribe makes showLoading run on the main
        // thread, while the earlier subscribeOn(io) keeps the request itself off it.
        model.deleteGroupNotice(Validator.signParams(params))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())// 指定主线程
                .compose(RxLifecycleUtils.ioToMainTransformer()) //2 变换订阅者
                //3 绑定生命周期
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        view.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        view.showMessage("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext(Object o) {
                        // The model declares StateJson for this call, so the cast matches what it
                        // emits.
                        StateJson state = (StateJson) o;
                        if (state.isSuccess()) {
                            // Without an adapter nothing was loaded or shown, so only the server
                            // message follows.
                            if (adapter != null) {
                                notices.remove(position);
                                adapter.notifyItemRemoved(position);   //通知演示更新
                                // Items after the removed one have each moved down by one, so
                                // their range is refreshed. Example: with 5 notices, deleting
                                // position 1 leaves size 4 and refreshes 3 items from position 1.
                                // Deleting position 4 leaves size 4, which equals position, so
                                // nothing follows it.
                                if (position != notices.size())
                                    adapter.notifyItemRangeChanged(position, notices.size() - position);
                            }
                        }
                        // The server message is shown whether or not the delete succeeded.
                        view.showMessage(state.getMsg());
                    }
                });
    }

    /**
     * Fetches the notices of one group and shows them, attaching a new adapter the first time and
     * swapping its data on later loads.
     */
    public void loadGroupNotices(String groupId, String groupType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("methodName", "getGroupNotices");
        params.put("groupId", groupId);
        params.put("userId", String.valueOf(AppState.userId));
        params.put("groupType", groupType);

        model.getGroupNotices(Validator.signParams(params))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())// 指定主线程
                .compose(RxLifecycleUtils.ioToMainTransformer()) //2 变换订阅者
                //3 绑定生命周期
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        view.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        view.showMessage("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseListBean<AnnouncementBean> noticeListBean = (BaseListBean<AnnouncementBean>) o;
                        if (noticeListBean.isSuccess()) {
                            notices = noticeListBean.getData();
                            // Emptiness is judged by getTotal, not by the size of getData.
                            if (noticeListBean.getTotal() > 0) {
                                // The first non-empty load gives the view a new adapter; later
                                // loads reuse it and redraw every row with notifyDataSetChanged.
                                if (adapter == null) {
                                    adapter = new AnnouncementAdapter(notices);
                                    view.setAdapter(adapter);
                                } else {
                                    adapter.setData(notices);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // On an empty result any existing adapter is left unchanged; only
                                // the empty state is shown.
                                view.showEmpty();
                            }
                        }
                        // The server message is shown after every response, successful or not.
                        view.showMessage(noticeListBean.getMsg());
                    }
                });
    }
}
