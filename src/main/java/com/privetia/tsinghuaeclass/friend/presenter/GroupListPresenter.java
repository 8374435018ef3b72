/*
 * Loads the lists shown on the group screens, turns the items into sorted rows, and gives the view
 * an adapter for them. loadList picks a loader from the list type, and each loader signs its
 * parameters and calls the model. Items are mapped to SortBean with a sort letter, collected into
 * one sorted list, and shown on the main thread between showLoading and hideLoading, tied to the
 * view's lifecycle. Each category keeps its own adapter: the first result creates it and later
 * results refresh it. The my-group and self-built lists are kept so that removeMyGroup,
 * removeBuildGroup and updateMyGroup can edit rows by position, so those only act after a load has
 * delivered data.
 */
package com.privetia.tsinghuaeclass.friend.presenter;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.privetia.basemodule.mvp.BasePresenter;
import com.privetia.basemodule.util.Validator;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.BuildGroupBean;
import com.privetia.tsinghuaeclass.bean.ClassDetail;
import com.privetia.tsinghuaeclass.bean.GradeBean;
import com.privetia.tsinghuaeclass.bean.GroupUserData;
import com.privetia.tsinghuaeclass.bean.MyGroupBean;
import com.privetia.tsinghuaeclass.bean.SchoolmateGroupBean;
import com.privetia.tsinghuaeclass.bean.SchoolmateSociety;
import com.privetia.tsinghuaeclass.bean.SortBean;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.config.AppState;
import com.privetia.tsinghuaeclass.config.EnumValues;
import com.privetia.tsinghuaeclass.contract4.SchoolmateModel;
import com.privetia.tsinghuaeclass.contract4.SchoolmateView;
import com.privetia.tsinghuaeclass.schoolmate.ui.adapter.SchoolmateGroupAdapter;
import com.privetia.tsinghuaeclass.utils.RxLifecycleUtils;
import com.privetia.tsinghuaeclass.utils.sort.PinyinHelper;
import com.privetia.tsinghuaeclass.utils.sort.SortLetterComparator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import java.util.HashMap;
import java.util.List;

public class GroupListPresenter extends BasePresenter<SchoolmateModel,SchoolmateView>{

    /**
     * Kept in this class because every pipeline callback below uses it for loading, error and
     * result callbacks.
     */
    private final SchoolmateView view;
    private final RxErrorHandler errorHandler;
    /**
     * Converts a display name to pinyin, so Chinese names can be filed under a Latin letter.
     */
    private PinyinHelper pinyinHelper;
    /**
     * Orders SortBean items by their sort letters; every sorted list here is built with it.
     */
    private SortLetterComparator comparator;
    //校友会
    private SchoolmateGroupAdapter alumniAdapter;
    //老师
    private SchoolmateGroupAdapter teacherAdapter;
    //我的群
    private SchoolmateGroupAdapter myGroupAdapter;
    /**
     * Last sorted my-group list delivered to myGroupAdapter; removeMyGroup and updateMyGroup index
     * into it with adapter positions, so it must stay in display order.
     */
    private List<SortBean> myGroups;
    //自建群
    private SchoolmateGroupAdapter buildGroupAdapter;
    /**
     * Last sorted list delivered to buildGroupAdapter, filled by both loadBuildGroups and
     * loadBuilds; removeBuildGroup indexes into it by position.
     */
    private List<SortBean> buildGroups;
    //列表类型
    private int listType;

    /**
     * Shared by the class and grade lists and replaced with a new adapter on every load, unlike
     * the per-category adapters above, which are reused.
     */
    private SchoolmateGroupAdapter listAdapter;//班级/年级列表
    private SchoolmateGroupAdapter societyAdapter;//协会列表适配器

    /**
     * Only stores the collaborators; nothing loads until loadList or one of the public load
     * methods is called.
     */
    public GroupListPresenter(SchoolmateModel schoolmateModel,SchoolmateView view, RxErrorHandler handler,
                              PinyinHelper pinyinHelper,SortLetterComparator comparator) {
        super(schoolmateModel,view);
        this.view=view;
        this.errorHandler=handler;
        this.pinyinHelper=pinyinHelper;
        this.comparator=comparator;
    }

    /**
     * Sets the item's sort letter from the first character of the name's pinyin, upper-cased:
     * "zhang" gives "Z", and anything outside A–Z, such as a leading digit, gives "#". An empty
     * pinyin string makes substring(0, 1) throw, and inside a map step that ends the stream
     * through the error consumer.
     */
    @NonNull
    private SortBean assignSortLetter(SortBean sortBean,String name) {
        String firstLetter = pinyinHelper.getPinyin(name).substring(0, 1).toUpperCase();
        if (firstLetter.matches("[A-Z]")) {
            sortBean.setSortLetters(firstLetter.toUpperCase());
        } else {
            sortBean.setSortLetters("#");
        }
        return sortBean;
    }


    /** 获取校友会信息 */
    private void loadAlumniGroups(HashMap<String, String> params) {
        // The parameter map is signed before the request, so any key added after this point would
        // not be sent.
        Observable<SchoolmateGroupBean> observable=model.getSchoolmateGroups(Validator.signParams(params));
        // The request runs on the io scheduler and naming and sorting run on computation.
        // toSortedList holds items until the source completes and then emits one list, so the view
        // gets a single update. The later subscribeOn(mainThread) makes doOnSubscribe, and so
        // showLoading, run on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Function<SchoolmateGroupBean,SortBean>() {
                    @Override
                    public SortBean apply(SchoolmateGroupBean sortBean) throws Exception {
                        // The association name is the text whose pinyin decides the sort letter.
                        String alumniName = sortBean.getAlumniName();//校友会名称
                        //排序所需字段
                        assignSortLetter(sortBean, alumniName);
                        return sortBean;
                    }
                })
                .toSortedList(comparator)//排序
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Shown before the request starts; doAfterTerminate hides it on both
                        // success and error.
                        view.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after either the success consumer or the error consumer, so the
                        // spinner never stays up after a finished request.
                        view.hideLoading();//隐藏进度条
                    }
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o){
                        // toSortedList emits a List of the mapped SortBean items, which makes this
                        // cast hold.
                        List<SortBean> list = (List<SortBean>) o;
                        // The first result creates the adapter with the current listType and
                        // passes it to the view. Later results only swap the data, so a listType
                        // change does not reach an adapter that already exists.
                        if(alumniAdapter==null){
                            alumniAdapter = new SchoolmateGroupAdapter(list,listType);
                            view.setAdapter(alumniAdapter);
                        }else{
                            alumniAdapter.setData(list);
                            alumniAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Every failure shows this same network message, including a failure in
                        // the mapping step.
                        view.showError("网络未连接,请检查网络设置");
                    }
                });
    }

    /** 获取我的群列表 */
    private void loadMyGroups(HashMap<String,String> params){
        Observable<MyGroupBean> observable=model.getMyGroups(Validator.signParams(params));
        observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Function<MyGroupBean, SortBean>() {
                    @Override
                    public SortBean apply(MyGroupBean myGroupBean) throws Exception {
                        // No name-based letter here: groups whose admin id equals AppState.uid get
                        // "A" and all others get "Z", so the comparator puts the user's own groups
                        // first. Example: uid 7 and adminId 7 give "A", and adminId 9 gives "Z".
                        int myId = myGroupBean.getAdminId();//群主id
                        myGroupBean.setSortLetters(AppState.uid==myId?"A":"Z");
                        return myGroupBean;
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
                        view.hideLoading();//隐藏进度条
                    }
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o){
                        // Stored in the field before it reaches the adapter, so the remove and
                        // update methods later work on this same list and its positions.
                        myGroups= (List<SortBean>) o;
                        if(myGroupAdapter==null){
                            myGroupAdapter = new SchoolmateGroupAdapter(myGroups,listType);
                            view.setAdapter(myGroupAdapter);
                        }else{
                            myGroupAdapter.setData(myGroups);
                            myGroupAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showError("网络未连接,请检查网络设置");
                    }
                });
    }

    /** 获取自建群列表 */
    private void loadBuildGroups(HashMap<String,String> params){
        Observable<BuildGroupBean> observable=model.getBuildGroups(Validator.signParams(params));
        observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Function<BuildGroupBean, SortBean>() {
                    @Override
                    public SortBean apply(BuildGroupBean sortBean) throws Exception {
                        // The build name sets the sort letter, so self-built groups and the
                        // buildings from loadBuilds are both sorted by it.
                        String name = sortBean.getBuildName();
                        //排序所需字段
                        assignSortLetter(sortBean, name);
                        return sortBean;
                    }
                })
                .toSortedList(comparator)//排序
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
                        view.hideLoading();//隐藏进度条
                    }
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o){
                        // Stored for removeBuildGroup, which deletes by the position the adapter
                        // shows.
                        buildGroups = (List<SortBean>) o;
                        if(buildGroupAdapter==null){
                            buildGroupAdapter = new SchoolmateGroupAdapter(buildGroups,listType);
                            view.setAdapter(buildGroupAdapter);
                        }else{
                            buildGroupAdapter.setData(buildGroups);
                            buildGroupAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showError("网络未连接,请检查网络设置");
                    }
                });
    }

    /**
     * 获取协会信息
     */
    private void loadSocieties(HashMap<String, String> params) {
        Observable<SchoolmateSociety> observable=model.getSchoolmateSocieties(Validator.signParams(params));
        observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Function<SchoolmateSociety, SortBean>() {
                    @Override
                    public SortBean apply(SchoolmateSociety sortBean) throws Exception {
                        // The society name decides the sort letter, the same way as the alumni
                        // list.
                        String alumniName = sortBean.getSocietyName();//协会名称
                        //排序所需字段
                        assignSortLetter(sortBean, alumniName);
                        return sortBean;
                    }
                })
                .toSortedList(comparator)//排序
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
                        view.hideLoading();//隐藏进度条
                    }
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) {
                        List<SortBean> list = (List<SortBean>) o;
                        if(societyAdapter==null){
                            societyAdapter = new SchoolmateGroupAdapter(list,listType);
                            view.setAdapter(societyAdapter);
                        }else{
                            societyAdapter.setData(list);
                            societyAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showError("网络未连接,请检查网络设置");
                    }
                });
    }

    /** 获取老师列表 */
    private void loadTeachers(HashMap<String,String> params){
        //获取老师列表
        params.put("chIdentity",String.valueOf(EnumValues.UserType.老师.value));
        // Writes into the caller's map, so the teacher filter and the current user id are sent
        // together with the methodName that loadList already set.
        params.put("userId",String.valueOf(AppState.userId));
        // Teachers come from the classmates request, limited by the chIdentity filter put in
        // above.
        Observable<UserData> observable=model.getClassmates(Validator.signParams(params));
        observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Function<UserData, SortBean>() {
                    @Override
                    public SortBean apply(UserData sortBean) throws Exception {
                        String name = sortBean.getUserName();
                        //排序所需字段
                        assignSortLetter(sortBean, name);
                        return sortBean;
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
                        view.hideLoading();//隐藏进度条
                    }
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o){
                        List<SortBean> list = (List<SortBean>) o;
                        if(teacherAdapter==null){
                            teacherAdapter = new SchoolmateGroupAdapter(list,listType);
                            view.setAdapter(teacherAdapter);
                        }else{
                            teacherAdapter.setData(list);
                            teacherAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showError("网络未连接,请检查网络设置");
                    }
                });
    }

    /** 判断当前用户是否是群成员 */
    public void checkGroupMember(int groupId,int groupType,int type){
        // Asks for the group's member list with the current user, group type, group id and type,
        // then checks that list locally for this user.
        HashMap<String, String> params = new HashMap<>();
        params.put("methodName", "getGroupUsers");
        params.put("userId", String.valueOf(AppState.userId));
        params.put("groupType", String.valueOf(groupType));
        params.put("groupId", String.valueOf(groupId));
        params.put("type", String.valueOf(type));
        Observable<GroupUserData> observable=model.getGroupUsers(Validator.signParams(params));
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showLoading();
                    }
                })
                .observeOn(Schedulers.computation())
                .map(new Function<GroupUserData, Integer>() {
                    @Override
                    public Integer apply(GroupUserData bean) throws Exception {
                        int userId = bean.getUserId();
                        return userId;
                    }
                })
                .contains(AppState.uid)//判断是否包含当前用户id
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
                        // contains emits a single Boolean, which the view receives as the
                        // membership answer.
                        view.onResult((Boolean) o);
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showError("网络未连接,请检查网络设置");
                    }
                });
    }

    /**
     * 获取用户信息
     * @param userId    用户id
     */
    public void loadUserInfo(String userId) {
        // userId is the profile being asked for and friendId is the logged-in user, so the server
        // can answer from that user's side.
        HashMap<String, String> params = new HashMap<>();
        params.put("methodName", "getUserInfo");
        params.put("userId", String.valueOf(userId));
        params.put("friendId", String.valueOf(AppState.userId));
        Observable<BaseJson<UserData>> observable = ((SchoolmateModel) model).
                getUserInfo(Validator.signParams(params));
        // Uses the shared ioToMainTransformer for threading instead of the explicit
        // io/computation/main steps used by the list loaders.
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.ioToMainTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(this.view))
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        view.hideLoading();//隐藏进度条
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        view.showError("网络未连接,请检查网络设置");
                    }

                    @Override
                    public void onNext(Object bean) {
                        BaseJson<UserData> userInfoData= (BaseJson<UserData>) bean;
                        // A response can arrive and still fail: when the success flag is not set,
                        // the server's own message is shown instead of user data.
                        if(userInfoData.isSuccess()){
                            UserData data = userInfoData.getData();
                            view.showUserInfo(data);
                        }else{
                            view.showError(userInfoData.getMsg());
                        }
                    }
                });
    }

    /*移除自建群*/
    public void removeBuildGroup(int pos) {
        // Acts only after a self-built or building list has loaded, so a removal before that is
        // ignored.
        if(buildGroupAdapter!=null){
            // pos must be a valid index in buildGroups, or remove throws
            // IndexOutOfBoundsException.
            buildGroups.remove(pos);
            buildGroupAdapter.notifyItemRemoved(pos);
            // Rows after the removed one shift up by one, so their bound positions are refreshed.
            // Example: 5 rows with pos 2 removed leave size 4, which refreshes 2 rows from
            // position 2. With pos 4 removed, size 4 equals pos and nothing is left to refresh.
            if(pos!=buildGroups.size()){
                buildGroupAdapter.notifyItemRangeChanged(pos,buildGroups.size()-pos);
            }
        }
    }

    /*移除我的群*/
    public void removeMyGroup(int pos) {
        // The same removal rules as removeBuildGroup, applied to the my-group list.
        if(myGroupAdapter!=null){
            myGroups.remove(pos);
            myGroupAdapter.notifyItemRemoved(pos);
            if(pos!=myGroups.size()){
                // Example: with 3 groups, removing pos 0 leaves 2 rows, and positions 0 and 1 are
                // refreshed.
                myGroupAdapter.notifyItemRangeChanged(pos,myGroups.size()-pos);
            }
        }
    }

    /*更新我的群信息*/
    public void updateMyGroup(int id,Intent data) {
        // id is a row position in myGroups, not a group id; nothing happens before the my-group
        // list has loaded.
        if(myGroupAdapter!=null){
            SortBean bean = myGroups.get(id);
            // Assumes the row came from loadMyGroups, whose items are MyGroupBean; a row of
            // another type would throw ClassCastException.
            MyGroupBean myGroupBean= (MyGroupBean) bean;
            // Reads the edited picture, name and theme from the result Intent's extras into image
            // URL, name and introduction. The list is not re-sorted afterwards.
            myGroupBean.setGroupImgUrl(data.getStringExtra("groupPic"));
            myGroupBean.setGroupName(data.getStringExtra("groupName"));
            myGroupBean.setGroupIntroduce(data.getStringExtra("groupTheme"));
            myGroupAdapter.notifyItemChanged(id);
        }
    }


    /**
     * 获取班级列表
     * @param gradeId 年级ID
     * @param listType  列表类型
     */
    public void loadClasses(String name,int listType,int type,int gradeId) {

        // Saved before the request because the success callback builds its adapter from this
        // field, not from the parameter.
        this.listType = listType;

        HashMap<String, String> params = new HashMap<>();
        params.put("methodName", "getClasses");
        // loadList always passes an empty string here.
        params.put("attributeId", name);
        // loadList sends 0 for the class-group list and the given grade id for the class list.
        params.put("gradeId", String.valueOf(gradeId));//班级群是0
        params.put("type", String.valueOf(type));
        Observable<BaseListBean<ClassDetail>> observable = ((SchoolmateModel) model).getClassDetails(Validator.signParams(params));
        // This pipeline has no mapping or sorting step, so classes appear in the order the server
        // returns.
        observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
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
                        view.hideLoading();//隐藏进度条
                    }
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o){
                        BaseListBean classData= (BaseListBean) o;
                        List datas = classData.getData();
                        // A new adapter is created on every load and replaces the previous one in
                        // the view.
                        listAdapter = new SchoolmateGroupAdapter(datas,GroupListPresenter.this.listType);
                        view.setAdapter(listAdapter);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showError("网络未连接,请检查网络设置");
                    }
                });
    }

    /**
     * 获取年级列表
     */
    public void loadGrades() {
        // Does not set listType, so the grade adapter uses whatever value loadList stored last.
        HashMap<String, String> params = new HashMap<>();
        params.put("methodName", "getGrades");
        Observable<BaseListBean<GradeBean>> observable = ((SchoolmateModel) model).getGrades(Validator.signParams(params));
        observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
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
                        view.hideLoading();//隐藏进度条
                    }
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o){
                        BaseListBean gradeData= (BaseListBean) o;
                        List datas = gradeData.getData();
                        // Like the class list, grades arrive unsorted and each load replaces
                        // listAdapter.
                        listAdapter = new SchoolmateGroupAdapter(datas,GroupListPresenter.this.listType);
                        view.setAdapter(listAdapter);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showError("网络未连接,请检查网络设置");
                    }
                });

    }

    /**
     * 获取楼栋列表
     */
    public void loadBuilds() {

        // Reuses the self-built group loader, so buildings are sorted by build name and end up in
        // buildGroupAdapter and buildGroups. removeBuildGroup therefore also acts on a loaded
        // building list.
        HashMap<String, String> params = new HashMap<>();
        params.put("methodName", "getBuilds");
        loadBuildGroups(params);
    }

    /**
     * 加载数据
     * @param listType  列表类型
     */
    public void loadList(String methodName,int listType,int type,int gradeId) {
        // listType is stored even when methodName is null, so a later grade or class load adapts
        // to it.
        this.listType=listType;
        // A null methodName means nothing is requested and the view is not touched.
        if(methodName == null){
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("methodName", methodName);
        // Picks the loader for each list type. A list type that matches no branch loads nothing.
        // The class branches and the grade branch ignore methodName and build their own requests.
        if(listType== EnumValues.ListType.校友会.value||listType== EnumValues.ListType.校友群.value){
            params.put("type", String.valueOf(type));
            loadAlumniGroups(params);
        }else if(listType== EnumValues.ListType.班级.value||listType== EnumValues.ListType.班级群.value){//都是同一个列表
            // The class list and the class-group list share one request; the class-group list
            // sends gradeId 0 and ignores the given gradeId.
            loadClasses("",listType,type,listType==EnumValues.ListType.班级群.value?0:gradeId);
        }else if(listType== EnumValues.ListType.老师.value){
            loadTeachers(params);
        }else if(listType== EnumValues.ListType.协会.value || listType == EnumValues.ListType.协会群.value){
            params.put("type", String.valueOf(type));
            loadSocieties(params);
        }else if(listType== EnumValues.ListType.自建群.value){
            loadBuildGroups(params);
        }else if(listType==EnumValues.ListType.我的群.value){
            params.put("type", String.valueOf(type));
            //获取我的群列表
            params.put("userId", String.valueOf(AppState.userId));
            // The my-group list sends type and the user id.
            loadMyGroups(params);
        }else if(listType==EnumValues.ListType.课程群.value){
            // The course-group list uses the same my-group loader and adapter, but sends only
            // methodName.
            loadMyGroups(params);
        }else if(listType== EnumValues.ListType.年级.value){
            loadGrades();
        }
    }


}
