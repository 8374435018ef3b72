/*
 * The callbacks that the profile presenter drives. They cover showing results, loaded flags for
 * city and sector data, permission outcomes, and supplying the RxPermissions instance that the
 * presenter's permission requests need.
 */
package com.privetia.tsinghuaeclass.profile.contract;

import com.privetia.basemodule.mvp.IView;
import com.privetia.tsinghuaeclass.bean.CityJsonBean;
import com.privetia.tsinghuaeclass.bean.IndustryData;
import com.privetia.tsinghuaeclass.bean.UserData;

import java.util.ArrayList;
import java.util.List;

public interface ProfileView extends IView {
    void showMessage(String message);

    void showUserInfo(UserData userInfo);

    /**
     * names and areas are index-aligned with cities, and each inner list holds at least one
     * element, which may be "".
     */
    void showCityData(ArrayList<CityJsonBean> cities, ArrayList<ArrayList<String>> names, ArrayList<ArrayList<ArrayList<String>>> areas);

    void showIndustryData(List<IndustryData> industries, ArrayList<ArrayList<String>> names);

    void onChatOpened(String friendId);

    com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions();

    void setSectorsLoaded(boolean loaded);

    void onPermissionGranted();

    void onPermissionDenied();

    void setCityDataLoaded(boolean loaded);

    void onFriendStateChanged();
}
