/*
 * Implements UploadModel, the model type BuildPresenter calls, over the OpenApiService from the
 * environment. requestStateJson forwards the signed string to postStateUpdate, and uploadFile
 * sends a local file as a multipart part to uploadPicture. The upload steps match
 * BuildServiceImpl.uploadImage, including the groupImage field name and the use of the file's own
 * name.
 */
package com.privetia.tsinghuaeclass.group.remote;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.mvp.BaseModel;
import com.privetia.tsinghuaeclass.bean.StateJson;
import com.privetia.tsinghuaeclass.bean.UpLoadBean;
import com.privetia.tsinghuaeclass.api2.OpenApiService;
import com.privetia.tsinghuaeclass.notice.contract.UploadModel;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class GroupBuildServiceImpl extends BaseModel implements UploadModel {
    public GroupBuildServiceImpl(AppEnvironment environment) {
        super(environment);
    }

    @Override
    public Observable<StateJson> requestStateJson(String requestBody) {
        return environment.obtainService(OpenApiService.class)
                .postStateUpdate(requestBody);
    }

    @Override
    public Observable<UpLoadBean> uploadFile(String filePath) {
        // As in BuildServiceImpl, the file is read only when OkHttp writes the body, so a bad path
        // surfaces as a failed request rather than failing here.
        File file = new File(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part img = MultipartBody.Part.createFormData("groupImage", file.getName(), requestBody);

        return environment.obtainService(OpenApiService.class)
                .uploadPicture(img);
    }
}
