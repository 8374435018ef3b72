/*
 * Supplies the home screen's data. The banner, course, live and event calls each look up
 * OpenApiService from the app environment and pass the signed body string straight through. Each
 * returns the service's Observable without subscribing to it, so the caller chooses threads and
 * lifecycle. The menu entries come from a fixed local list, not from a network call. The caller
 * must build and sign the body string before calling any of these methods.
 */
package com.privetia.tsinghuaeclass.home.model;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.mvp.BaseModel;
import com.privetia.tsinghuaeclass.R;
import com.privetia.tsinghuaeclass.api2.OpenApiService;
import com.privetia.tsinghuaeclass.bean.BannerResBean;
import com.privetia.tsinghuaeclass.bean.BaseJson;
import com.privetia.tsinghuaeclass.bean.BaseListBean;
import com.privetia.tsinghuaeclass.bean.CourseData;
import com.privetia.tsinghuaeclass.bean.EventBean;
import com.privetia.tsinghuaeclass.bean.LivingData;
import com.privetia.tsinghuaeclass.bean.Modules;
import com.privetia.tsinghuaeclass.contract2.ApiService;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class HomeModel extends BaseModel implements ApiService {

    public HomeModel(AppEnvironment environment) {
        super(environment);
    }

    @Override
    public Observable<BaseListBean<BannerResBean>> getBanners(String bodyString) {
        // The service is looked up on every call rather than held in a field. The body string must
        // already be signed.
        return environment.obtainService(OpenApiService.class).listBanners(bodyString);
    }

    @Override
    public List<Modules> getModules() {
        // Builds a fresh list on each call with six entries in a fixed order, each pairing a
        // display label with its drawable. Because the menu adapter receives this list as built,
        // moving a line here moves its tile.
        List<Modules> modulesList = new ArrayList<>();
        modulesList.add(new Modules("新闻",R.drawable.menu_news));
        modulesList.add(new Modules("校友录",R.drawable.menu_group));
        modulesList.add(new Modules("荣评课程",R.drawable.menu_course));
        modulesList.add(new Modules("校友活动",R.drawable.menu_activities));
        modulesList.add(new Modules("校友风采",R.drawable.menu_style));
        modulesList.add(new Modules("直播间",R.drawable.menu_live));
        return modulesList;
    }

    @Override
    public Observable<BaseJson<CourseData>> getCourse(String bodyStr) {
        return environment.obtainService(OpenApiService.class).fetchCourse(bodyStr);
    }

    @Override
    public Observable<BaseJson<LivingData>> getLiving(String bodyStr) {
        return environment.obtainService(OpenApiService.class).fetchLiving(bodyStr);
    }

    @Override
    public Observable<BaseJson<EventBean>> getEvent(String bodyStr) {
        return environment.obtainService(OpenApiService.class).fetchEvent(bodyStr);
    }
}
