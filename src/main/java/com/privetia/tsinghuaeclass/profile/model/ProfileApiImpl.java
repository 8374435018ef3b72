/*
 * Implements ProfileApi by obtaining OpenApiService from the injected environment on each call and
 * passing the signed string through unchanged. postUserState and postFriendState both reach the
 * same postStateUpdate service method. Only uploadHeadImage does any work of its own: it turns a
 * file path into a multipart part before calling the service.
 */
package com.privetia.tsinghuaeclass.profile.model;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.mvp.BaseModel;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.IndustryData;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.bean.UpLoadBean;
import com.privetia.tsinghuaeclass.bean.UserData;
import com.privetia.tsinghuaeclass.api2.OpenApiService;
import com.privetia.tsinghuaeclass.profile.contract.ProfileApi;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfileApiImpl extends BaseModel implements ProfileApi {
    public ProfileApiImpl(AppEnvironment app) {
        super(app);
    }

    @Override
    public Observable<BaseJson<UserData>> getUserInfo(String param) {
        return environment.obtainService(OpenApiService.class).fetchUser(param);
    }

    /**
     * Builds a form part named "headImage" whose filename is the last component of the path and
     * whose body is the file contents, typed multipart/form-data.
     */
    @Override
    public Observable<UpLoadBean> uploadHeadImage(String file) {
        File f = new File(file);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), f);
        MultipartBody.Part body = MultipartBody.Part.createFormData("headImage", f.getName(), requestBody);
        return environment.obtainService(OpenApiService.class).uploadPicture(body);
    }

    @Override
    public Observable<BaseListBean<IndustryData>> getIndustries(String param) {
        return environment.obtainService(OpenApiService.class).listIndustries(param);
    }

    @Override
    public Observable<StateJson> postUserState(String param) {
        return environment.obtainService(OpenApiService.class).postStateUpdate(param);
    }

    @Override
    public Observable<StateJson> postFriendState(String param) {
        return environment.obtainService(OpenApiService.class).postStateUpdate(param);
    }
}
