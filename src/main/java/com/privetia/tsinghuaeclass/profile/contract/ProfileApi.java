/*
 * The model contract for the profile presenter. Every method returns an RxJava Observable of a
 * typed response. All methods except uploadHeadImage take one pre-signed parameter string, while
 * uploadHeadImage takes a local file path.
 */
package com.privetia.tsinghuaeclass.profile.contract;

import com.privetia.basemodule.mvp.IModel;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.IndustryData;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.bean.UpLoadBean;
import com.privetia.tsinghuaeclass.bean.UserData;

import io.reactivex.Observable;

public interface ProfileApi extends IModel {
    Observable<BaseJson<UserData>> getUserInfo(String param);

    Observable<UpLoadBean> uploadHeadImage(String file);

    Observable<BaseListBean<IndustryData>> getIndustries(String param);

    /**
     * Both this method and postFriendState return StateJson, which the presenter reads through
     * isSuccess and getMsg.
     */
    Observable<StateJson> postUserState(String param);

    Observable<StateJson> postFriendState(String param);
}
