/*
 * Loads a group's members, gives each a sort letter from the first pinyin letter of its name,
 * sorts them with the comparator and hands them to a new FriendsAdapter that the view shows. It
 * also sends group modification commands and loads one user's profile. loadGroupUsers writes the
 * shared fields friends, friendAdapter, containsSelf and adminCount. filterFriends and refreshList
 * only reuse that list and adapter, so both do nothing until a load has succeeded. Filtering swaps
 * the adapter's data without touching friends, and refreshList puts the full list back.
 */
package com.privetia.tsinghuaeclass.friend.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.privetia.basemodule.mvp.BasePresenter;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.GroupUserData;
import com.privetia.tsinghuaeclass.bean.SortBean;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.contract4.FriendsModel;
import com.privetia.tsinghuaeclass.contract4.FriendsView;
import com.privetia.tsinghuaeclass.myfriends.ui.adapter.FriendsAdapter;
import com.privetia.tsinghuaeclass.utils.RxLifecycleUtils;
import com.privetia.tsinghuaeclass.utils.sort.PinyinHelper;
import com.privetia.tsinghuaeclass.utils.sort.SortLetterComparator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import java.util.HashMap;
import java.util.List;

public class GroupFriendPresenter extends BasePresenter<FriendsModel, FriendsView> {
    private final FriendsView view;
    private final RxErrorHandler errorHandler;
    /**
     * The full sorted list from the last successful load, and null before it; filterFriends never
     * replaces it, which is what lets refreshList restore it.
     */
    private List<SortBean> friends;
    private PinyinHelper pinyinHelper;
    /**
     * Replaced on every successful load; filterFriends and refreshList only swap its data.
     */
    private FriendsAdapter friendAdapter;
    /**
     * Used both for the loaded list and for filter results, so filtered rows keep the same order.
     */
    private SortLetterComparator comparator;

    /**
     * Written by the map step on the computation scheduler and read by the subscriber on the main
     * thread; the list is emitted only after every member has been mapped, so the subscriber reads
     * the final value.
     */
    private boolean containsSelf;
    private int adminCount;

    /**
     * The error handler comes first here, unlike in FriendPresenter; GroupFriendPresenter_Factory
     * passes its arguments in this order.
     */
    public GroupFriendPresenter(RxErrorHandler errorHandler, FriendsModel model, FriendsView view, PinyinHelper pinyinHelper, SortLetterComparator comparator) {
        super(model, view);
        this.view = view;
        this.errorHandler = errorHandler;
        this.pinyinHelper = pinyinHelper;
        this.comparator = comparator;
    }

    /**
     * 为SortBean赋值排序字母
     *
     * @param sortBean 待赋值的对象
     * @param name     用于取首字母的名称
     */
    @NonNull
    private SortBean assignSortLetter(SortBean sortBean, String name) {
        //取拼音的首字母
        String pinyin = pinyinHelper.getPinyin(name).substring(0, 1).toUpperCase();
        //正则表达式，判断首字母是否是英文字母
        sortBean.setSortLetters(pinyin.matches("[A-Z]") ? pinyin.toUpperCase() : "#");
        // The same object is modified and returned; loadGroupUsers ignores the return value and
        // relies on the change. If getPinyin returns "zhang", the letter is Z; if it returns
        // "8ball", the letter is #. An empty pinyin string makes substring(0, 1) throw.
        return sortBean;
    }


    /**
     * 获取群组人员信息
     *
     * @param groupId   群组ID
     * @param groupType 群组类型
     * @param type      类型
     */
    public void loadGroupUsers(int groupId, int groupType, int type) {
        // Reset before each request so the page state describes only this load.
        containsSelf = false;
        adminCount = 0;
        HashMap<String, String> map = new HashMap<>();
        map.put("methodName", "getGroupUsers");
        map.put("userId", String.valueOf(AppState.userId));
        map.put("groupType", String.valueOf(groupType));
        map.put("groupId", String.valueOf(groupId));
        map.put("type", String.valueOf(type));
        // The map step runs once per emitted GroupUserData on the computation scheduler.
        // toSortedList then gathers every item and emits one list after the source completes.
        model.getGroupUsers(Validator.signParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Function<GroupUserData, SortBean>() {
                    @Override
                    public SortBean apply(GroupUserData groupUserData) throws Exception {
                        int userId = groupUserData.getUserId();
                        int userIdentity = groupUserData.getUserIdentity();
                        // Once any member's id equals AppState.uid the flag stays true; the check
                        // in front only skips setting it again.
                        if (!containsSelf && userId == AppState.uid) {
                            containsSelf = true;
                        }
                        // For members with identities 2, 1 and 2, adminCount ends at 2.
                        if (userIdentity == 2) {
                            adminCount++;
                        }
                        String userName = groupUserData.getUserName();
                        // The GroupUserData itself is stored as the SortBean, which is why
                        // filterFriends can cast list items back to GroupUserData.
                        assignSortLetter(groupUserData, userName);
                        return groupUserData;
                    }
                })
                .toSortedList(comparator)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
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
                        friends = (List<SortBean>) o;
                        friendAdapter = new FriendsAdapter(friends);
                        view.setAdapter(friendAdapter);
                        // containsSelf and adminCount were filled during mapping of this same
                        // load.
                        view.showPageState(containsSelf, adminCount, friends.size());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error in the chain lands here, including one thrown by
                        // assignSortLetter or the comparator, and shows the same network message;
                        // the errorHandler is not used on this path.
                        view.showMessage("网络未连接,请检查网络设置");
                    }
                });

    }

    /**
     * @param groupType   群组类型
     * @param groupId     群组ID
     * @param commandType 修改类型
     * @param type        类型
     */
    public void modifyGroup(int groupType, int groupId, final String commandType, int type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("methodName", "modifyGroup");
        map.put("userId", String.valueOf(AppState.userId));
        map.put("groupType", String.valueOf(groupType));
        map.put("groupId", String.valueOf(groupId));
        // commandType is sent unchanged and is final so the callback can compare it.
        map.put("commandType", commandType);
        map.put("type", String.valueOf(type));
        model.getFriendState(Validator.signParams(map))
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        view.showMessage("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext(Object o) {
                        StateJson stateJson = (StateJson) o;
                        // showEmptyView fires only for a successful command "1"; the server
                        // message is shown whatever the outcome.
                        if (stateJson.isSuccess()) {
                            // TextUtils.equals returns false for a null commandType, so a null
                            // command never calls showEmptyView.
                            if (TextUtils.equals("1", commandType)) {
                                view.showEmptyView();
                            }
                        }
                        view.showMessage(stateJson.getMsg());
                    }
                });
    }

    /**
     * 获取用户信息
     *
     * @param userId 用户id
     */
    public void loadUserInfo(String userId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("methodName", "getUserInfo");
        // The id is already a String; String.valueOf turns a null id into the text "null".
        map.put("userId", String.valueOf(userId));
        map.put("friendId", String.valueOf(AppState.userId));
        model.getUserInfo(Validator.signParams(map))
                .subscribeOn(Schedulers.io())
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
                        view.showMessage("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseJson<UserData> stateJson = (BaseJson<UserData>) o;
                        if (stateJson.isSuccess()) {
                            view.showUserInfo(stateJson.getData());
                        } else {
                            view.showMessage(stateJson.getMsg());
                        }

                    }

                });
    }


    public void filterFriends(final String keyword) {
        // Does nothing before a successful load or when the group has no members.
        if (friends != null && friends.size() > 0) {
            Observable.fromIterable(friends)
                    .filter(new Predicate<SortBean>() {
                        @Override
                        public boolean test(SortBean sortBean) throws Exception {
                            GroupUserData data = (GroupUserData) sortBean;
                            // The match is a case-sensitive substring test on the trimmed keyword.
                            // For example, " an " matches "Joan" but not "Anna". A blank keyword
                            // matches every member. A null keyword or user name throws, and the
                            // error consumer ignores it.
                            return data.getUserName().contains(keyword.trim());
                        }
                    })
                    .toSortedList(comparator)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(view))
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            List<SortBean> list = (List<SortBean>) o;
                            if (friendAdapter != null) {
                                // The adapter now holds only the matches; refreshList puts the
                                // full list back.
                                friendAdapter.setData(list);
                                friendAdapter.notifyDataSetChanged();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            //过滤出错时不做处理
                        }
                    });

        }
    }


    public void refreshList() {
        // Restores the full loaded list after filtering; it does nothing if no load has succeeded
        // yet.
        if (friendAdapter != null) {
            if (friends != null) {
                friendAdapter.setData(friends);
                friendAdapter.notifyDataSetChanged();
            }
        }
    }

}
