/*
 * Drives the friends and blacklist list. It loads entries through the model, gives each an initial
 * letter from its pinyin, sorts them with the injected comparator, and hands the list to one
 * FriendsAdapter that it creates on the first non-empty load and reuses afterwards. Requests run
 * on the io scheduler, mapping and filtering on the computation scheduler, and all view and
 * adapter updates on the main thread, each stream bound to the view's lifecycle. Whichever load
 * ran last fills the friends field, so filterByName must be told which bean type it holds.
 */
package com.privetia.tsinghuaeclass.friends.presenter;

import com.privetia.basemodule.mvp.BasePresenter;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.bean.BlackListBean;
import com.privetia.tsinghuaeclass.bean.SortBean;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.friends.contract.FriendsApi;
import com.privetia.tsinghuaeclass.friends.contract.FriendsView;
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

import java.util.HashMap;
import java.util.List;

public class FriendsPresenter
		extends BasePresenter<FriendsApi, FriendsView> {
	private final FriendsView view;
	/**
	 * Full sorted list from the latest loadFriends or loadBlackList; it holds only UserData or
	 * only BlackListBean items.
	 */
	private List<SortBean>    friends;          //好友列表
	/**
	 * Set by removeItem to whichever list the removal targeted, then checked for emptiness.
	 */
	private List<SortBean>    displayedFriends; //展示的列表
	/**
	 * Latest result of filterByName; null until a search has run.
	 */
	private List<SortBean>    filteredFriends;  //过滤的列表
	private FriendsAdapter    adapter;          //列表适配器
	private final PinyinHelper          pinyinHelper;
	private final SortLetterComparator  comparator;

	public FriendsPresenter(FriendsApi model,
							FriendsView rootView,
							RxErrorHandler rxErrorHandler,
                            PinyinHelper pinyinHelper,
                            SortLetterComparator comparator) {
		super(model, rootView);
		this.view = rootView;
		this.pinyinHelper = pinyinHelper;
		this.comparator = comparator;
	}

	/**
	 * 从friends列表里删除好友
	 *
	 * @param friendId 好友id
	 */
	private void removeFriendById(int friendId) {
		// Removes only the first match. The break right after remove stops the for-each loop from
		// stepping its iterator again, which could otherwise throw
		// ConcurrentModificationException.
		for (SortBean friend : friends) {
			if (friendId == friend.getId()) {
				friends.remove(friend);
				break;
			}
		}
	}

	/**
	 * 删除列表中的一项
	 */
	public void removeItem(int position, int type, int friendId) {
		if (adapter != null) {
			// Type 1 means the filtered list is on screen. The row is removed from
			// filteredFriends, and the same friend is also removed from friends by id, so a later
			// refreshList does not bring it back. Any other type removes the row straight from
			// friends.
			if (type == 1) {
				displayedFriends = filteredFriends;
				removeFriendById(friendId);
			} else {
				displayedFriends = friends;
			}
			displayedFriends.remove(position);
			adapter.notifyItemRemoved(position);

			if (position != friends.size()) {
				// Rebinds the rows that slid up. Example: removing position 2 leaves a 5-item
				// list, so positions 2 to 4 are refreshed.
				adapter.notifyItemRangeChanged(position, displayedFriends.size() - position);
			}
		}
		// An emptied list switches the screen to its empty state.
		if (displayedFriends.size() == 0) {
			view.showEmptyState(true);
		}
	}

	/**
	 * 请求modifyFriendByIM，成功后打开聊天界面
	 */
	public void startChat(final String friendId) {
		HashMap<String, String> map = new HashMap<>();
		map.put("methodName", "modifyFriendByIM");
		map.put("userId", String.valueOf(AppState.userId));
		map.put("friendId", friendId);
		map.put("type", "0");
		// The chat opens only if the server reports success; a failure flag and a network error
		// both show the same message.
		model.modifyFriend(Validator.signParams(map))
				.subscribeOn(Schedulers.io())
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
					public void accept(Object result) throws Exception {
						if(((StateJson)result).isSuccess()){
							view.openChat(friendId);
						}
						else{
							view.showMessage("无法打开聊天界面");
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						view.showMessage("无法打开聊天界面");
					}
				});
	}

	/**
	 * 根据姓名过滤好友
	 * @param searchString 输入的关键字
	 * @param isBlackList  是否是黑名单
	 */
	public void filterByName(final String searchString, final boolean isBlackList) {
		// With nothing loaded there is nothing to filter, and the adapter keeps what it shows.
		if (friends == null || friends.size() <= 0) {
			return;
		}
		Observable.fromIterable(friends)
				.filter(new Predicate<SortBean>() {
					@Override
					public boolean test(SortBean sortBean) throws Exception {
						String name;
						// The cast must match the stored type. A mismatch throws inside the
						// stream, the empty error consumer swallows it, and the list stays as it
						// was.
						if (isBlackList) {
							name = ((BlackListBean) sortBean).getUserName();
						} else {
							name = ((UserData) sortBean).getUserName();
						}
						// Case-sensitive substring match on the trimmed keyword. A blank keyword
						// matches every entry, so the whole list is shown again, re-sorted.
						return name.contains(searchString.trim());
					}
				})
				.toSortedList(comparator)
				.subscribeOn(Schedulers.computation())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(RxLifecycleUtils.bindToLifecycle(view))
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object result) throws Exception {
						// Only the adapter's data changes here; friends stays the full list for
						// later filters and for refreshList.
						filteredFriends = (List<SortBean>) result;
						if (adapter != null) {
							adapter.setData(filteredFriends);
							adapter.notifyDataSetChanged();
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
					}
				});
	}

	/**
	 * 从服务器加载所有好友
	 */
	public void loadFriends() {
		HashMap<String, String> map = new HashMap<>();
		map.put("methodName", "getFriends");
		map.put("userId", String.valueOf(AppState.userId));
		model.getUserData(Validator.signParams(map))
				.subscribeOn(Schedulers.io())
				.doOnSubscribe(new Consumer<Disposable>() {
					@Override
					public void accept(Disposable disposable) throws Exception {
							view.showLoading();
					}
				})
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(Schedulers.computation())
				.map(new Function<UserData, UserData>() {
					@Override
					public UserData apply(UserData userData) throws Exception {
						String name = userData.getUserName();
						// Takes the first character of the name's pinyin, uppercased. Pinyin "li"
						// gives "L", while pinyin starting with "7" gives "#", so every non-letter
						// groups under one heading. An empty pinyin string makes substring throw,
						// and the stream ends in the error consumer.
						String letter = pinyinHelper.getPinyin(name).substring(0, 1).toUpperCase();
						userData.setSortLetters(letter.matches("[A-Z]") ? letter.toUpperCase() : "#");
						return userData;
					}
				})
				.toSortedList(comparator)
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
					public void accept(Object result) throws Exception {
						friends = (List<SortBean>) result;
						// An empty result only shows the empty state; an existing adapter keeps
						// its old rows.
						if (friends != null && friends.size() > 0) {
							if (adapter == null) {
								adapter = new FriendsAdapter(friends);
								view.setAdapter(adapter);
							} else {
								adapter.setData(friends);
								adapter.notifyDataSetChanged();
							}
						} else {
							view.showEmptyState(true);
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						view.showMessage("网络未连接,请检查网络设置");
					}
				});
	}

	/**
	 * 从服务器获取所有黑名单
	 */
	public void loadBlackList() {
		HashMap<String, String> map = new HashMap<>();
		map.put("methodName", "getBlackLists");
		map.put("userId", String.valueOf(AppState.userId));
		// Same pipeline as loadFriends, with BlackListBean entries. Its result replaces friends,
		// so later calls to filterByName must pass isBlackList as true.
		model.getBlackList(Validator.signParams(map))
				.subscribeOn(Schedulers.io())
				.doOnSubscribe(new Consumer<Disposable>() {
					@Override
					public void accept(Disposable disposable) throws Exception {
							view.showLoading();
					}
				})
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(Schedulers.computation())
				.map(new Function<BlackListBean, BlackListBean>() {
					@Override
					public BlackListBean apply(BlackListBean blackListBean) throws Exception {
						String name = blackListBean.getUserName();
						String letter = pinyinHelper.getPinyin(name).substring(0, 1).toUpperCase();
						blackListBean.setSortLetters(letter.matches("[A-Z]") ? letter.toUpperCase() : "#");
						return blackListBean;
					}
				})
				.toSortedList(comparator)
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
					public void accept(Object result) throws Exception {
						friends = (List<SortBean>) result;
						if (friends != null && friends.size() > 0) {
							if (adapter == null) {
								adapter = new FriendsAdapter(friends);
								view.setAdapter(adapter);
							} else {
								adapter.setData(friends);
								adapter.notifyDataSetChanged();
							}
						} else {
							view.showEmptyState(true);
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						view.showMessage("网络未连接,请检查网络设置");
					}
				});
	}

	/**
	 * 刷新列表
	 */
	public void refreshList() {
		// Restores the full list after a search and hides the empty state. Skipped when nothing
		// has been loaded or no adapter exists.
		if (adapter != null && friends != null && friends.size() > 0) {
			view.showEmptyState(false);
			adapter.setData(friends);
			adapter.notifyDataSetChanged();
		}
	}

}
