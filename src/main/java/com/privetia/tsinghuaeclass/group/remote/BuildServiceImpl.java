/*
 * Implements BuildService over the OpenApiService obtained from the environment. postBuildRequest
 * forwards the string to postStateUpdate. uploadImage wraps a local file in a multipart part named
 * groupImage and sends it to uploadPicture.
 */
package com.privetia.tsinghuaeclass.group.remote;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.mvp.BaseModel;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.bean.UpLoadBean;
import com.privetia.tsinghuaeclass.group.api.BuildService;
import com.privetia.tsinghuaeclass.api2.OpenApiService;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BuildServiceImpl extends BaseModel implements BuildService {
    public BuildServiceImpl(AppEnvironment environment) {
        super(environment);
    }

    @Override
    public Observable<StateJson> postBuildRequest(String requestBody) {
        return environment.obtainService(OpenApiService.class)
                .postStateUpdate(requestBody);
    }

    @Override
    public Observable<UpLoadBean> uploadImage(String path) {
        // new File does not check the path, and OkHttp reads the file only when the request body
        // is written, so a missing file fails when the request is sent, not here.
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part carries the file's own name, e.g. /sdcard/a.jpg is sent as a.jpg under the
        // field groupImage.
        MultipartBody.Part img = MultipartBody.Part.createFormData("groupImage", file.getName(), requestBody);

        return environment.obtainService(OpenApiService.class)
                .uploadPicture(img);
    }
}
