/*
 * Drives a profile screen: each request method puts its parameters in a map, signs it with
 * Validator.signParams, and sends the resulting string through ProfileApi on the IO scheduler,
 * then reports the outcome to ProfileView. Edits go through updateProperty or uploadHeadImage, and
 * both read the field type stored by setPropertyType, so that call has to come first.
 * uploadHeadImage chains two requests: the file upload, then a profile update that carries the
 * returned server path. City data read from a bundled asset and industry data fetched from the
 * server are flattened into index-aligned nested name lists before they are handed to the view.
 */
package com.privetia.tsinghuaeclass.presenter3;

import com.google.gson.Gson;
import com.privetia.basemodule.mvp.BasePresenter;
import com.privetia.basemodule.util.PermissionHelper;
import com.privetia.basemodule.util.SpUtil;
import com.privetia.basemodule.util.ToastUtils;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.CityJsonBean;
import com.privetia.tsinghuaeclass.bean.IndustryData;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.bean.UpLoadBean;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.profile.contract.ProfileApi;
import com.privetia.tsinghuaeclass.profile.contract.ProfileView;
import com.privetia.tsinghuaeclass.utils.AssetReader;
import com.privetia.tsinghuaeclass.utils.RxLifecycleUtils;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONArray;
import org.json.JSONException;

public class ProfilePresenter extends BasePresenter<ProfileApi, ProfileView> {
    /**
     * Every subscriber, lifecycle binding and permission request in this class reaches the view
     * through this reference.
     */
    private final ProfileView profileView;
    /**
     * Passed to each ErrorHandleSubscriber and to the permission helper calls, and returned by
     * getErrorHandler.
     */
    private final RxErrorHandler errorHandler;
    /**
     * Replaced by parseCityData; position i here matches position i in cityNames and cityAreas.
     */
    private ArrayList<CityJsonBean> cities = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    /**
     * For top-level entry i and city j, cityAreas.get(i).get(j) holds that city's area names and
     * always has at least one element.
     */
    private ArrayList<ArrayList<ArrayList<String>>> cityAreas = new ArrayList<>();
    /**
     * Replaced by each successful loadIndustries; position i matches position i in
     * industrySectorNames.
     */
    private List<IndustryData> industries = new ArrayList<>();
    private ArrayList<ArrayList<String>> industrySectorNames = new ArrayList<>();
    /**
     * Server path from the last successful upload; the flatMap step sets it and the final onNext
     * reads it to build the icon URL.
     */
    private String uploadedHeadImage;
    /**
     * Chooses which profile field updateProperty and uploadHeadImage send and which validator
     * validateInput applies; it starts at 0 until setPropertyType is called.
     */
    private int propertyType;

    public ProfilePresenter(ProfileApi model, ProfileView view, RxErrorHandler errorHandler) {
        super(model, view);
        this.profileView = view;
        this.errorHandler = errorHandler;
    }

    /**
     * Returns false only when the current type has a validator and the value fails it: 0 uses the
     * WeChat account check, 10 the postcode check, 2 the email check and 1 the phone check. Every
     * other type accepts any value. For example, with type 2 and "abc", the email check fails and
     * updateProperty returns without sending anything.
     */
    private boolean validateInput(String value) {
        if (propertyType == 0) {
            if (!Validator.isWeChatAccount(value)) {
                return false;
            }
        } else if (propertyType == 10) {
            if (!Validator.isPostcode(value)) {
                return false;
            }
        } else if (propertyType == 2) {
            if (!Validator.isEmail(value)) {
                return false;
            }
        } else if (propertyType == 1) {
            if (!Validator.checkPhone(value)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Expects a top-level JSON array, and a non-array string throws JSONException. Each element is
     * re-serialised and mapped by Gson to CityJsonBean in array order. The result is a new list;
     * the cities field is left for the caller to assign.
     */
    public ArrayList<CityJsonBean> parseCityJson(String json) throws JSONException {
        ArrayList<CityJsonBean> cities = new ArrayList<>();
        JSONArray array = new JSONArray(json);
        Gson gson = new Gson();
        for (int i = 0; i < array.length(); i++) {
            CityJsonBean city = gson.fromJson(array.optJSONObject(i).toString(), CityJsonBean.class);
            cities.add(city);
        }
        return cities;
    }

    /**
     * Sends modifyFriend with the logged-in user as userId and the given friendId. The server
     * message is toasted on both success and failure, and on success the view is also told that
     * the friend state changed.
     */
    public void deleteFriend(int friendId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("methodName", "modifyFriend");
        params.put("userId", String.valueOf(AppState.userId));
        params.put("friendId", String.valueOf(friendId));
        params.put("type", String.valueOf(EnumValues.BlackList.取消拉黑.value));
        // The signed string is the only argument the model call takes, so every parameter has to
        // be in the map before this line.
        String sign = Validator.signParams(params);
        model.postUserState(sign)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(profileView))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        profileView.showToast(e.toString());
                    }

                    @Override
                    public void onNext(Object stateJson) {
                        // The cast holds because postUserState is typed to emit StateJson.
                        StateJson state = (StateJson) stateJson;
                        if (state.isSuccess()) {
                            profileView.onFriendStateChanged();
                        }
                        // Runs after onFriendStateChanged on success, so the toast follows the
                        // view update.
                        profileView.showToast(state.getMsg());
                    }
                });
    }

    /**
     * The ids are the other way round from deleteFriend: userId is the profile being viewed and
     * friendId is the logged-in user. The loading indicator is shown on subscribe and hidden after
     * either success or error.
     */
    public void loadUserInfo(int userId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("methodName", "getUserInfo");
        params.put("userId", String.valueOf(userId));
        params.put("friendId", String.valueOf(AppState.userId));
        String sign = Validator.signParams(params);
        // The doOnSubscribe step sits between two subscribeOn calls. Subscription travels
        // upstream, so the later mainThread subscribeOn runs showLoading on the main thread, and
        // the earlier io subscribeOn moves only the network source to the IO scheduler.
        model.getUserInfo(sign)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        profileView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(profileView))
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        profileView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // Every error, whatever its cause, produces this same fixed network
                        // message rather than the exception text.
                        profileView.showToast("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext(Object userData) {
                        // An unchecked cast, matching the BaseJson<UserData> type that getUserInfo
                        // emits.
                        BaseJson<UserData> tmp = (BaseJson<UserData>) userData;
                        if (tmp.isSuccess()) {
                            profileView.showUserInfo(tmp.getData());
                        } else {
                            profileView.showToast(tmp.getMsg());
                        }

                    }
                });
    }

    /**
     * Sends modifyFriendByIM with type "0". It uses a plain onNext/onError Consumer pair instead
     * of ErrorHandleSubscriber, so failures do not pass through errorHandler. A server-side
     * failure and a thrown error show the same fixed toast.
     */
    public void openChat(String friendId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("methodName", "modifyFriendByIM");
        params.put("userId", String.valueOf(AppState.userId));
        params.put("friendId", friendId);
        params.put("type", "0");
        String sign = Validator.signParams(params);
        // ProfileApiImpl routes postFriendState to the same postStateUpdate service method as
        // postUserState, so the two differ only in the signed parameters.
        model.postFriendState(sign)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        profileView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(profileView))
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        profileView.hideLoading();
                    }
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object stateJson) throws Exception {
                        StateJson state = (StateJson) stateJson;
                        if (state.isSuccess()) {
                            // friendId is captured by the anonymous class, which requires it to be
                            // effectively final.
                            profileView.onChatOpened(friendId);
                        } else {
                            profileView.showToast("无法打开聊天界面");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        profileView.showToast("无法打开聊天界面");
                    }
                });
    }

    public RxErrorHandler getErrorHandler() {
        return errorHandler;
    }

    /**
     * The value persists across calls and also decides the field that uploadHeadImage writes, not
     * just the field that updateProperty writes.
     */
    public void setPropertyType(int type) {
        this.propertyType = type;
    }

    /**
     * Input that fails validation is dropped silently, with no toast and no request. On success
     * the view receives the submitted value through showMessage, and the server message is toasted
     * either way.
     */
    public void updateProperty(String update) {
        if (!validateInput(update)) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("methodName", "updateUserInfo");
        params.put("userId", String.valueOf(AppState.userId));
        params.put("propertyType", String.valueOf(propertyType));
        params.put("propertyValue", update);
        String sign = Validator.signParams(params);

        model.postUserState(sign)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        profileView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(profileView))
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        profileView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        profileView.showToast(e.toString());
                    }

                    @Override
                    public void onNext(Object stateJson) {
                        StateJson state = (StateJson) stateJson;
                        if (state.isSuccess()) {
                            // Echoes the value that was sent, not anything the server returns.
                            profileView.showMessage(update);
                        }
                        profileView.showToast(state.getMsg());
                    }
                });
    }

    /**
     * Signs only the method name and shows no loading indicator. A server failure and a thrown
     * error both end in setSectorsLoaded(false).
     */
    public void loadIndustries() {
        HashMap<String, String> params = new HashMap<>();
        params.put("methodName", "getSectors");
        String sign = Validator.signParams(params);

        model.getIndustries(sign)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(profileView))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        profileView.setSectorsLoaded(false);
                    }

                    @Override
                    public void onNext(Object data) {
                        BaseListBean<IndustryData> bean = (BaseListBean<IndustryData>) data;
                        if (bean.isSuccess()) {
                            industries = bean.getData();
                            for (int i = 0; i < industries.size(); i++) {
                                ArrayList<String> shorts = new ArrayList<>();
                                // An industry with null or empty children gets a single "" entry,
                                // so every inner list is non-empty and stays aligned with
                                // industries. For example, A(children x, y) and B(no children)
                                // produce [[x, y], [""]].
                                if (industries.get(i).getChilds() == null || industries.get(i).getChilds().size() == 0) {
                                    shorts.add("");
                                } else {
                                    for (int j = 0; j < industries.get(i).getChilds().size(); j++) {
                                        shorts.add(industries.get(i).getChilds().get(j).getSectorName());
                                    }
                                }
                                industrySectorNames.add(shorts);
                            }
                            // Shows the data first and then sets the loaded flag, so the view
                            // holds the lists by the time the flag turns true.
                            profileView.showIndustryData(industries, industrySectorNames);
                            profileView.setSectorsLoaded(true);
                        } else {
                            profileView.setSectorsLoaded(false);
                        }
                    }
                });
    }

    public void uploadHeadImage(String path) {
        PermissionHelper.requestCameraPermission(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied() {

            }
        }, profileView.getRxPermissions(), profileView, errorHandler);
        // The upload's result decides the next step. On success the returned path is stored and an
        // updateUserInfo request is sent with the current propertyType. On failure an error is
        // emitted instead, which skips the second request and lands in onError.
        model.uploadHeadImage(path)
                .flatMap(new Function<UpLoadBean, Observable<StateJson>>() {
                    @Override
                    public Observable<StateJson> apply(UpLoadBean data) throws Exception {
                        if (data.isSuccess()) {
                            uploadedHeadImage = data.getData();
                            HashMap<String, String> params = new HashMap<>();
                            params.put("methodName", "updateUserInfo");
                            params.put("userId", String.valueOf(AppState.userId));
                            params.put("propertyType", String.valueOf(propertyType));
                            params.put("propertyValue", uploadedHeadImage);
                            String sign = Validator.signParams(params);
                            return model.postUserState(sign);
                        }
                        // This error reaches onError below, and onError toasts its localized
                        // message followed by the fixed network message, so the user sees two
                        // toasts.
                        return Observable.error(new Exception("图片上传失败"));
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        profileView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(profileView))
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        profileView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e, "robin", "upload_head");
                        // For a generic Exception this shows the message given at construction, so
                        // a failed upload shows the message passed in the flatMap step.
                        profileView.showToast(e.getLocalizedMessage());
                        profileView.showToast("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext(Object state) {
                        StateJson tmp = (StateJson) state;
                        if (tmp.isSuccess()) {
                            Logger.d("个人头像" + uploadedHeadImage);
                            // The shared preference "UserIcon" and AppState.userIconUrl both get
                            // the same full URL, made of a fixed host prefix plus the stored
                            // server path.
                            SpUtil.put(ToastUtils.getContext(), "UserIcon", "http://e.example/" + uploadedHeadImage);
                            AppState.userIconUrl = "http://e.example/" + uploadedHeadImage;
                            profileView.showMessage("头像更新成功");
                        } else {
                            profileView.showToast(tmp.getMsg());
                        }
                    }
                });
    }

    /**
     * Parses the city asset on the computation scheduler and emits no items, only completion or an
     * error, so onSubscribe and onNext have nothing to do. Observable.create routes an exception
     * thrown by parseCityData, such as a JSONException, to onError, which toasts and reports
     * setCityDataLoaded(false).
     */
    public void loadCityData() {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                parseCityData();
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean value) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        profileView.showToast("解析数据出错");
                        profileView.setCityDataLoaded(false);
                    }

                    @Override
                    public void onComplete() {
                        // Passes the presenter's own list objects, so the view shares them rather
                        // than receiving separate lists.
                        profileView.showCityData(cities, cityNames, cityAreas);
                        profileView.setCityDataLoaded(true);
                    }
                });
    }

    /**
     * Forwards the grant or denial outcome straight to the view's permission callbacks.
     */
    public void checkStoragePermission() {
        PermissionHelper.requestStoragePermission(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                profileView.onPermissionGranted();
            }

            @Override
            public void onDenied() {
                profileView.onPermissionDenied();
            }
        }, profileView.getRxPermissions(), profileView, errorHandler);
    }

    /**
     * Reads province.json from assets and replaces cities. For each top-level entry it appends one
     * list of city names to cityNames and one list of per-city area lists to cityAreas. A city
     * with null or empty areas gets [""], so for cities C1 (areas a, b) and C2 (none), cityNames
     * gains [C1, C2] and cityAreas gains [[a, b], [""]].
     */
    public void parseCityData() throws JSONException {
        ArrayList<CityJsonBean> tmpCities = parseCityJson(new AssetReader().readAsset(ToastUtils.getContext(), "province.json"));
        cities = tmpCities;
        for (int i = 0; i < cities.size(); i++) {
            ArrayList<String> shorts = new ArrayList<>();
            ArrayList<ArrayList<String>> tmpAreas = new ArrayList<>();
            for (int j = 0; j < cities.get(i).getCityList().size(); j++) {
                shorts.add(cities.get(i).getCityList().get(j).getName());
                ArrayList<String> tmp = new ArrayList<>();
                if (cities.get(i).getCityList().get(j).getArea() == null || cities.get(i).getCityList().get(j).getArea().size() == 0) {
                    tmp.add("");
                } else {
                    for (int k = 0; k < cities.get(i).getCityList().get(j).getArea().size(); k++) {
                        tmp.add(cities.get(i).getCityList().get(j).getArea().get(k));
                    }
                }
                tmpAreas.add(tmp);
            }
            cityNames.add(shorts);
            cityAreas.add(tmpAreas);
        }
    }
}
