/*
 * Runs the contact screen's user list, group search and two membership or info lookups. Each
 * public load method builds a parameter map, signs it with Validator.signParams, calls a
 * GroupModel request and sends the result to the GroupView, wrapping the request in
 * showLoading/hideLoading. The user list is paged: loadUsers records the page and onUsersLoaded
 * either replaces or appends rows in the shared users list and UserListAdapter. Group search
 * results fill groups and GroupListAdapter, which updateGroupItem, removeGroup and clearGroups
 * later change in place.
 */
package com.privetia.tsinghuaeclass.friend.presenter;

import com.privetia.basemodule.mvp.BasePresenter;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.GroupUserData;
import com.privetia.tsinghuaeclass.bean.MyGroupBean;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.config.ListConfig;
import com.privetia.tsinghuaeclass.contract4.GroupModel;
import com.privetia.tsinghuaeclass.contract4.GroupView;
import com.privetia.tsinghuaeclass.mygroup.ui.adapter.GroupListAdapter;
import com.privetia.tsinghuaeclass.schoolmate.ui.adapter.UserListAdapter;
import com.privetia.tsinghuaeclass.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContactPresenter extends BasePresenter<GroupModel, GroupView> {

    /**
     * Page number of the latest loadUsers request, set before the response arrives; onUsersLoaded
     * uses it to decide when to call noMoreData.
     */
    private int currentPage;
    private final GroupView view;
    private final RxErrorHandler errorHandler;
    /**
     * Rows shown by the user adapter; it is changed in place and the adapter is notified
     * afterwards.
     */
    private ArrayList<UserData> users;
    private UserListAdapter adapter;
    /**
     * Number of user rows the adapter was last told about; it is the start position for rows
     * appended by the next page.
     */
    private int loadedCount;
    /**
     * Group rows from the latest successful searchGroups response; removeGroup and clearGroups
     * change this list directly.
     */
    private List<MyGroupBean> groups;
    private GroupListAdapter groupAdapter;
    /**
     * Search text from the latest searchGroups call; updateGroupItem uses it to decide whether an
     * edited group still matches.
     */
    private String keyword;


    public ContactPresenter(GroupModel model, GroupView view, RxErrorHandler errorHandler) {
        super(model, view);
        this.view = view;
        this.errorHandler = errorHandler;
    }

    /**
     * 联系人列表数据加载成功
     */
    private void onUsersLoaded(BaseListBean<UserData> listBean, boolean isRefresh, boolean isPullRefresh) {
        // On a refresh, the first response creates the list and adapter and hands the adapter to
        // the view; later refreshes refill the same list so the view keeps its adapter.
        if (isRefresh) {
            if (adapter == null) {
                users = new ArrayList<>();
                users.addAll(listBean.getData());
                adapter = new UserListAdapter(users);
                view.setUserAdapter(adapter);

            } else {
                users.clear();
                users.addAll(listBean.getData());
                adapter.notifyDataSetChanged();
            }

            // A refresh replaces everything, so the count is just this page's size.
            loadedCount = listBean.getData().size();

        } else {
            // Without refresh, a false isPullRefresh appends the page and a true one replaces the
            // list. Appending assumes an earlier refresh already created users and adapter.
            if (!isPullRefresh) {
                users.addAll(listBean.getData());
                // New rows start at the old count. For example, 20 shown plus 20 new are inserted
                // at positions 20 to 39. loadedCount is updated only afterwards, so onItemsInserted
                // also gets the count from before this page.
                adapter.notifyItemRangeInserted(loadedCount, listBean.getData().size());
                view.onItemsInserted(loadedCount);
                loadedCount = users.size();
            } else {
                users.clear();
                users.addAll(listBean.getData());
                adapter.notifyDataSetChanged();
                loadedCount = listBean.getData().size();
            }
        }

        // Uses ListConfig.PAGE_SIZE, not the pageSize passed to loadUsers. For example, with a
        // page size of 10 and 25 users in total, page 3 gives 30 >= 25 and the view is told there
        // is no more data.
        if (currentPage * ListConfig.PAGE_SIZE >= listBean.getTotal()) {
            view.noMoreData();
        }
    }


    /**
     * 从列表中移除指定位置的群
     */
    private void removeGroup(int groupId) {
        // Does nothing until a search has created the adapter and left at least one group.
        if (groupAdapter == null || groups == null || groups.size() <= 0) {
            return;
        }
        // The argument is used as a list position: the int overload of List.remove removes by
        // index.
        groups.remove(groupId);
        groupAdapter.notifyItemRemoved(groupId);
        // Rows after the removed one shift up, so they are redrawn. For example, removing position
        // 1 of 5 leaves 4 and refreshes positions 1 to 3; removing the last row (position 4)
        // leaves 4, so nothing else changes.
        if (groupId != groups.size()) {
            groupAdapter.notifyItemRangeChanged(groupId, groups.size() - groupId);
        }
    }

    /**
     * 加载用户信息
     */
    public void loadUserInfo(int userId) {
        // userId is the user being looked up and friendId is the logged-in user.
        HashMap<String, String> params = new HashMap<>();
        params.put("methodName", "getUserInfo");
        params.put("userId", String.valueOf(userId));
        params.put("friendId", String.valueOf(AppState.userId));
        // The first subscribeOn puts the request on an I/O thread; the later
        // subscribeOn(mainThread) makes the subscription, and so doOnSubscribe, run on the main
        // thread so showLoading can touch the UI.
        model.getUserInfo(Validator.signParams(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.ioToMainTransformer())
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
                        view.showMessage(t.toString());
                    }

                    @Override
                    public void onNext(Object o) {
                        // The model's observable is read as Object, so the response is cast here;
                        // on success its data is shown as a UserData.
                        BaseJson json = (BaseJson) o;
                        if (json.isSuccess()) {
                            view.showUserInfo((UserData) json.getData());
                        } else {
                            view.showMessage(json.getMsg());
                        }
                    }
                });
    }

    /**
     * 加载群成员信息   遍历找到自己的信息
     */
    public void loadGroupUsers(int groupId, int groupType) {
        // Asks for a group's members and reports whether the current user is among them.
        HashMap<String, String> map = new HashMap<>();
        map.put("methodName", "getGroupUsers");
        map.put("userId", String.valueOf(AppState.userId));
        map.put("groupType", String.valueOf(groupType));
        map.put("groupId", String.valueOf(groupId));
        map.put("type", String.valueOf(EnumValues.FromType.群聊.value));

        model.getGroupUsers(Validator.signParams(map))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showLoading();
                    }
                })
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .map(new Function<GroupUserData, Integer>() {
                    @Override
                    public Integer apply(GroupUserData groupUserData) throws Exception {
                        return groupUserData.getUserId();
                    }
                })
                .contains(AppState.uid)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        view.hideLoading();
                    }
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        view.onResult((Boolean) o);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure shows the same fixed network message, not the error text.
                        view.showMessage("网络连接异常");
                    }
                });
    }

    /**
     * 加载联系人列表
     */
    public void loadUsers(int current, int pageSize, final boolean isRefresh, final boolean isPullRefresh, String keyword) {
        // Stored before the request, so it changes even when the request fails.
        this.currentPage = current;
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("methodName", "getUsers");
        paramsMap.put("page", String.valueOf(current));
        paramsMap.put("rows", String.valueOf(pageSize));
        // Only the request uses this keyword; the keyword field is set by searchGroups alone.
        paramsMap.put("keyWords", keyword);
        paramsMap.put("userId", String.valueOf(AppState.userId));
        paramsMap.put("chIdentity", String.valueOf(EnumValues.UserType.全部.value));

        model.getUserList(Validator.signParams(paramsMap))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Only a refresh shows the dialog. A pull-to-refresh is closed
                        // with finishRefresh instead.
                        if (isRefresh) {
                            view.showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        // A refresh closes the loading dialog, a pull-to-refresh ends the pull
                        // indicator, and a plain next-page load has nothing to close.
                        if (isRefresh) {
                            view.hideLoading();
                        } else if (isPullRefresh) {
                            view.finishRefresh();
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        view.showMessage("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext(Object o) {
                        // A success flag in the body decides between updating the list and showing
                        // the server's message.
                        BaseListBean<UserData> listBean = (BaseListBean<UserData>) o;
                        if (listBean.isSuccess()) {
                            onUsersLoaded(listBean, isRefresh, isPullRefresh);
                        } else {
                            view.showMessage(listBean.getMsg());
                        }
                    }
                });

    }

    public void updateGroupItem(int groupSize, String groupName, boolean needRefresh) {
        // The group at this position is dropped when needRefresh is false or its new name no
        // longer contains the last search keyword; otherwise only that row is redrawn.
        if (!needRefresh || !groupName.contains(keyword)) {
            removeGroup(groupSize);
        } else {
            if (groupAdapter != null) {
                groupAdapter.notifyItemChanged(groupSize);
            }
        }
    }

    /**
     * 搜索群
     */
    public void searchGroups(String name) {
        // Saved before the request so updateGroupItem can match later edits against it.
        this.keyword = name;
        HashMap<String, String> map = new HashMap<>();
        map.put("methodName", "searchGroups");
        map.put("keyWords", name);
        map.put("type", String.valueOf(EnumValues.FromType.群聊.value));

        model.getMyGroupList(Validator.signParams(map))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.ioToMainTransformer())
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
                        view.showMessage(t.toString());
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseListBean<MyGroupBean> listBean = (BaseListBean<MyGroupBean>) o;
                        if (listBean.isSuccess()) {
                            // Each successful search replaces the group list; the adapter is
                            // created once and later given the new list.
                            groups = listBean.getData();
                            if (groupAdapter == null) {
                                groupAdapter = new GroupListAdapter(groups);
                                view.setMyGroupAdapter(groupAdapter);
                            } else {
                                groupAdapter.setData(groups);
                                groupAdapter.notifyDataSetChanged();
                            }
                        } else {
                            view.showMessage(listBean.getMsg());
                        }
                    }
                });

    }

    public void clearGroups() {
        // Empties the list without a request; nothing happens when there is no adapter or nothing
        // to clear.
        if (groups != null && groups.size() > 0 && groupAdapter != null) {
            groups.clear();
            groupAdapter.notifyDataSetChanged();
        }
    }

    public void clearUsers() {
        // Same as clearGroups for the user list; loadedCount is left as it was.
        if (users != null && users.size() > 0 && adapter != null) {
            users.clear();
            adapter.notifyDataSetChanged();
        }
    }

    public int getCurrentPage() {
        // Callers can derive the next page to request from this value.
        return currentPage;
    }
}
