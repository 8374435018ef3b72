/*
 * Keeps the on-screen live list in step with the server. loadLives sends a signed page request,
 * and updateLiveList either replaces or appends rows in one list that the adapter wraps.
 * setCollection, updateSignUpState and removeSelectedLive change single rows in place. selectLive
 * must run before updateSignUpState or removeSelectedLive, since both act on the remembered
 * selection. The adapter is created on the first refreshing load and handed to the view; later
 * loads reuse it and only notify changes. Every request is bound to the view's lifecycle and its
 * results are delivered on the main thread.
 */
package com.privetia.tsinghuaeclass.live.presenter;

import com.privetia.basemodule.mvp.BasePresenter;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.LivingData;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.config.ListConfig;
import com.privetia.tsinghuaeclass.live.contract.LivingListModel;
import com.privetia.tsinghuaeclass.live.contract.LivingListView;
import com.privetia.tsinghuaeclass.myliving.ui.adapter.LivingItemAdapter;
import com.privetia.tsinghuaeclass.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class LivingListPresenter extends BasePresenter<LivingListModel,LivingListView> {
    private final RxErrorHandler errorHandler;
    /**
     * Backing list shared with the adapter; after creation it is only cleared and refilled, so the
     * adapter keeps seeing the same object.
     */
    private ArrayList<LivingData> livingList;
    private LivingItemAdapter adapter;
    /**
     * currentPage is the page number of the latest loadLives call; itemCount is the row count
     * after the last update and the insert position for the next append.
     */
    private int currentPage,itemCount;
    private int selectedPosition;
    private LivingData selectedLiving;
    /**
     * Taken from the latest loadLives call; decides whether a sign-up change removes the selected
     * row or only updates it.
     */
    private boolean isPrivate;

    public LivingListPresenter(LivingListModel model, LivingListView rootView, RxErrorHandler errorHandler) {
        super(model, rootView);
        this.view=rootView;
        this.model=model;
        this.errorHandler = errorHandler;
    }

    /**
     * isRefresh replaces the whole list, creating the list and adapter on the first call;
     * refreshAll without isRefresh also replaces it; otherwise the page is appended. Only the
     * first branch creates livingList and adapter, so a refreshing load must come first.
     */
    private void updateLiveList(BaseListBean<LivingData> bean, boolean isRefresh,boolean refreshAll){
        if(isRefresh){
            if(adapter==null){
                livingList = new ArrayList<>();
                livingList.addAll(bean.getData());
                adapter=new LivingItemAdapter(livingList);
                view.setAdapter(adapter);
            }else{
                livingList.clear();
                livingList.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            }
            itemCount=bean.getData().size();
        }else{
            if(refreshAll){
                livingList.clear();
                livingList.addAll(bean.getData());
                adapter.notifyDataSetChanged();
                itemCount=bean.getData().size();
            }else{//加载更多时
                livingList.addAll(bean.getData());
                // Example: with 10 rows shown and a page of 10 arriving, rows 10 to 19 are
                // reported inserted, the view scrolls to position 10 and itemCount becomes 20.
                adapter.notifyItemRangeInserted(itemCount,bean.getData().size());
                view.scrollToPosition(itemCount);
                itemCount=livingList.size();
            }

        }
        // no more pages to load
        if(currentPage *ListConfig.PAGE_SIZE>=bean.getTotal()){
            view.showNoMoreData();
        }
    }

    /**
     * Flips one row's local collection flag and redraws only that row; does nothing before the
     * adapter exists.
     */
    private void toggleCollection(int pos){
        if(adapter!=null){
            livingList.get(pos).setCollection(!livingList.get(pos).isCollection());
            adapter.notifyItemChanged(pos);
        }
    }

    /**
     * Remembers the row that updateSignUpState and removeSelectedLive act on; does nothing until a
     * list has loaded.
     */
    public void selectLive(int pos){
        if(livingList!=null){
            selectedPosition=pos;
            selectedLiving = livingList.get(pos);
        }

    }

    /**
     * The request asks for the opposite of the row's current flag, and the local flag is flipped
     * only on server success, so the row matches the server. pos must be a valid index into the
     * loaded list.
     */
    public void setCollection(int pos,int type){
        HashMap<String,String> params = new HashMap<>();
        params.put("methodName","setCollection");
        params.put("userId", String.valueOf(AppState.userId));
        params.put("type", String.valueOf(type));
        params.put("typeId", String.valueOf(livingList.get(pos).getLiveId()));
        params.put("isCollection", String.valueOf(!livingList.get(pos).isCollection()));
        String requestMap = Validator.signParams(params);

        model.setCollection(requestMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler){
                    @Override
                    public void onError(Throwable t) {
                        // Every failure, whatever its cause, shows the same fixed message.
                        view.showMessage("\u7f51\u7edc\u672a\u8fde\u63a5,\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
                    }

                    @Override
                    public void onNext(Object collection) {
                        StateJson state = (StateJson) collection;
                        if(state.isSuccess()){
                            toggleCollection(pos);
                        }
                        // The server's message is shown whether or not the change succeeded.
                        view.showMessage(state.getMsg());
                    }
                });

    }

    /**
     * Stores pageNum and isPrivate before sending, so the no-more-data check and updateSignUpState
     * use the values of the latest call even while it is still in flight.
     */
    public void loadLives(int pageNum,int rows, boolean refresh,boolean refreshAll, String keyword, boolean isPrivate) {
        currentPage =pageNum;
        this.isPrivate=isPrivate;
        HashMap<String,String> params = new HashMap<>();
        params.put("methodName","getLives");
        params.put("page",String.valueOf(pageNum));
        params.put("rows",String.valueOf(rows));
        params.put("isPrivate", Boolean.toString(isPrivate));
        params.put("keyWords",keyword);
        params.put("userId", String.valueOf(AppState.userId));
        String requestMap = Validator.signParams(params);
        model.getLives(requestMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Only a full refresh shows the loading indicator; other loads do not.
                        if (refresh) {
                            view.showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doAfterTerminate(new Action(){
                    @Override
                    public void run() throws Exception {
                        // refresh hides the indicator shown above, a refreshAll load instead tells
                        // the view to finish its refresh, and a plain append does neither.
                        if(refresh){
                            view.hideLoading();
                        }else if(refreshAll){
                            view.finishRefresh();
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler){
                    @Override
                    public void onError(Throwable t) {
                        view.showMessage("\u7f51\u7edc\u672a\u8fde\u63a5,\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
                    }

                    @Override
                    public void onNext(Object baseListBean) {
                        // Unchecked cast back to the list bean that getLives emits; the empty view
                        // is shown exactly when the server's total is zero.
                        BaseListBean<LivingData> bean = (BaseListBean<LivingData>) baseListBean;
                        if(bean.isSuccess()){
                            updateLiveList(bean,refresh,refreshAll);
                            view.showEmptyView(bean.getTotal()==0);
                        }else{
                            view.showMessage(bean.getMsg());
                        }
                    }
                });

    }
    /**
     * For private lists a sign-up change drops the selected row; otherwise it sets the selected
     * row's sign-up state and redraws it. In the public case selectedLiving is dereferenced, so
     * selectLive must have run.
     */
    public void updateSignUpState(boolean isSignUp){
        if(isPrivate){
            removeSelectedLive();
        }else{
            if(adapter!=null){
                selectedLiving.setSignUpState(isSignUp);
                adapter.notifyItemChanged(selectedPosition);
            }
        }
    }

    public int getCurrentPage(){
        return currentPage;
    }

    /**
     * Removes the row at selectedPosition and reports the removal; if it was not the last row, the
     * rows after it are re-bound so their positions refresh. Example: removing position 2 from 5
     * rows leaves 4, and 2 rows starting at position 2 are reported changed.
     */
    public void removeSelectedLive(){
        if(livingList!=null&& livingList.size()>0){
            livingList.remove(selectedPosition);
            itemCount=livingList.size();
            adapter.notifyItemRemoved(selectedPosition);
            if(selectedPosition!=livingList.size()){
                adapter.notifyItemRangeChanged(selectedPosition,livingList.size()- selectedPosition);
            }
            // An emptied list switches the view to its empty state.
            if(livingList.size()==0)view.showEmptyView(true);
        }
    }
}
