/*
 * Drives the message-list view: it loads per-type message counts, the list of friend requests and
 * the list of system notices, and applies actions on single rows back to those lists. Loaded lists
 * are kept in applyMessages or systemMessages and wrapped in a MessageAdapter handed to the view.
 * Action methods read the row's id from the stored list, send a signed request through the model,
 * and on success call onItemHandled, which edits the stored list, notifies the adapter and reloads
 * counts. A list must therefore be loaded before actions on its rows are sent.
 */
package com.privetia.tsinghuaeclass.message.presenter;

import com.privetia.basemodule.mvp.BasePresenter;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.bean.ApplyMessageBean;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.bean.SystemMessageBean;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.message.contract.MessageListModel;
import com.privetia.tsinghuaeclass.message.contract.MessageTypeView;
import com.privetia.tsinghuaeclass.mymessage.adapter.MessageAdapter;
import com.privetia.tsinghuaeclass.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import java.util.HashMap;
import java.util.List;

public class MessagePresenter extends BasePresenter<MessageListModel, MessageTypeView> {

    private final RxErrorHandler errorHandler;
    private final MessageTypeView view;
    /**
     * Set only by a successful loadRequests with a non-zero total; updateRequestStatus and
     * onItemHandled index into it, so they need that load first.
     */
    private List<ApplyMessageBean> applyMessages;
    /**
     * Same rule as applyMessages, filled by loadNotices and read by sendNoticeAction.
     */
    private List<SystemMessageBean> systemMessages;
    /**
     * Which list the adapter currently wraps. loadRequests and loadNotices set it, and
     * onItemHandled compares it against EnumValues.MessageType values.
     */
    private int type;
    /**
     * Replaced on every non-empty load; while it is still null, onItemHandled skips all row
     * updates.
     */
    private MessageAdapter adapter;

    public MessagePresenter(MessageListModel repository, MessageTypeView messageTypeView, RxErrorHandler rxErrorHandler) {
        super(repository, messageTypeView);
        this.view = messageTypeView;
        this.errorHandler = rxErrorHandler;
    }

    public void loadRequests(int type) {
        // The field, not the parameter, is read later to build the adapter and to choose the
        // branch in onItemHandled.
        this.type = type;
        HashMap<String, String> body = new HashMap<>();
        body.put("methodName", "getRequests");
        body.put("userId", String.valueOf(AppState.userId));
        // The first subscribeOn keeps the service call on the IO scheduler; the
        // subscribeOn(mainThread) below doOnSubscribe makes showProgress run on the Android main
        // thread, because subscription travels upstream through it first.
        model.getApplyMessages(Validator.signParams(body))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doAfterTerminate(() -> view.hideProgress())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        view.showError("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext(Object o) {
                        // A success with total 0 shows the empty view and leaves applyMessages and
                        // the adapter as they were; getTotal, not the data list's size, decides
                        // the path.
                        BaseListBean listBean = (BaseListBean) o;
                        if (listBean.isSuccess()) {
                            if (listBean.getTotal() > 0) {
                                applyMessages = listBean.getData();
                                adapter = new MessageAdapter<>(applyMessages, MessagePresenter.this.type);
                                view.setAdapter(adapter);
                            } else {
                                view.showEmptyVerifyMessages();
                            }
                        } else {
                            view.showError(listBean.getMsg());
                        }
                    }
                });
    }


    public void updateRequestStatus(int position, int state) {
        HashMap<String, String> body = new HashMap<>();
        body.put("methodName", "setReqStatus");
        // The request id is read before any network work, so position must index a row of the
        // currently loaded applyMessages.
        body.put("reqId", String.valueOf(applyMessages.get(position).getReqId()));
        body.put("reqStatus", String.valueOf(state));

        model.getStatus(Validator.signParams(body))
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        view.showError("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext(Object o) {
                        StateJson stateJson = (StateJson) o;
                        if (stateJson.isSuccess()) {
                            // state doubles as the row update: the 删除 value removes the row, and
                            // any other value is stored as its reqStatus.
                            onItemHandled(position, state);
                        } else {
                            view.showError(stateJson.getMsg());
                        }
                    }
                });
    }

    /**
     * method is sent as the server's methodName unchanged; type is not sent but is given to
     * onItemHandled after success, where the 删除 value removes the notice and anything else marks
     * it as read.
     */
    public void sendNoticeAction(int position, int type, String method) {
        HashMap<String, String> body = new HashMap<>();
        body.put("methodName", method);
        // noticeId comes from the stored systemMessages, so notices must already be loaded and
        // position must be in range.
        body.put("noticeId", String.valueOf(systemMessages.get(position).getNoticeId()));
        model.getStatus(Validator.signParams(body))
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        view.showError("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext(Object o) {
                        StateJson stateJson = (StateJson) o;
                        if (stateJson.isSuccess()) {
                            onItemHandled(position, type);
                        } else {
                            view.showError(stateJson.getMsg());
                        }
                    }
                });
    }

    /**
     * Counts arrive as a list of MessageTypeBean and go whole to showMessageTypes; showLoading
     * only controls whether the spinner appears, while hideProgress still runs after every reply.
     */
    public void loadMessageCount(boolean showLoading) {
        HashMap<String, String> body = new HashMap<>();
        body.put("methodName", "getMessageNum");
        body.put("userId", String.valueOf(AppState.userId));
        model.getMessageTypes(Validator.signParams(body))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (showLoading) view.showProgress();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doAfterTerminate(() -> view.hideProgress())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        view.showError("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseListBean listBean = (BaseListBean) o;
                        if (listBean.isSuccess()) {
                            view.showMessageTypes(listBean.getData());
                        } else {
                            view.showError(listBean.getMsg());
                        }
                    }
                });
    }

    public void loadNotices(int type) {
        // Mirrors loadRequests but fills systemMessages and shows the system-notice empty view
        // when the total is 0.
        this.type = type;
        HashMap<String, String> body = new HashMap<>();
        body.put("methodName", "getNotices");
        body.put("userId", String.valueOf(AppState.userId));
        model.getSystemMessages(Validator.signParams(body))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doAfterTerminate(() -> view.hideProgress())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        view.showError("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseListBean listBean = (BaseListBean) o;
                        if (listBean.isSuccess()) {
                            if (listBean.getTotal() > 0) {
                                systemMessages = listBean.getData();
                                adapter = new MessageAdapter<>(systemMessages, MessagePresenter.this.type);
                                view.setAdapter(adapter);
                            } else {
                                view.showEmptySystemMessages();
                            }
                        } else {
                            view.showError(listBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Applies a confirmed action to the stored list of the kind recorded in type, then always
     * refreshes counts without the spinner. With no adapter yet, or a type matching neither
     * message kind, only the count refresh happens.
     */
    public void onItemHandled(int position, int type) {
        if (adapter != null) {
            if (this.type == EnumValues.MessageType.新的好友.value) {
                if (type == EnumValues.RequestDealState.删除.value) {
                    applyMessages.remove(position);
                    adapter.notifyItemRemoved(position);
                    // Example: removing position 2 from five rows leaves four; 2 differs from 4,
                    // so rows 2 and 3 are rebound with notifyItemRangeChanged(2, 2) to refresh
                    // their shifted positions. Removing the last row, position 4, leaves size 4
                    // and skips the call.
                    if (position != applyMessages.size()) {
                        adapter.notifyItemRangeChanged(position, applyMessages.size() - position);
                    }
                    // Removing the only remaining row switches the view to its empty state.
                    if (applyMessages.size() == 0) {
                        view.showEmptyVerifyMessages();
                    }
                } else {
                    // The state number is stored as a string, matching the reqStatus value sent to
                    // the server.
                    applyMessages.get(position).setReqStatus(String.valueOf(type));
                    adapter.notifyItemChanged(position);
                }
            } else if (this.type == EnumValues.MessageType.系统消息.value) {
                if (type == EnumValues.RequestDealState.删除.value) {
                    systemMessages.remove(position);
                    adapter.notifyItemRemoved(position);
                    if (position != systemMessages.size()) {
                        adapter.notifyItemRangeChanged(position, systemMessages.size() - position);
                    }
                    if (systemMessages.size() == 0) {
                        view.showEmptySystemMessages();
                    }
                } else {
                    // Any action on a notice other than 删除 sets it to the 已读 state, whatever type
                    // value was passed.
                    systemMessages.get(position).setType(EnumValues.MessageState.已读.value);
                    adapter.notifyItemChanged(position);
                }
            }
        }
        // This runs after every handled item, including when no list branch matched, so the
        // per-type counts stay in step with the server.
        loadMessageCount(false);
    }
}
