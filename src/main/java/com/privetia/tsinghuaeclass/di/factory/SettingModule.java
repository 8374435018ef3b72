/*
 * Holds a ProfileBaseView from construction, exposes a ProfileBaseModelImpl as a ProfileBaseModel
 * by returning it unchanged, and creates SettingFragment instances.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.profile.contract.ProfileBaseModel;
import com.privetia.tsinghuaeclass.profile.contract.ProfileBaseView;
import com.privetia.tsinghuaeclass.profile.model.ProfileBaseModelImpl;
import com.privetia.tsinghuaeclass.setting.ui.fragment.SettingFragment;

public class SettingModule {

    private final ProfileBaseView repository;

    public SettingModule(ProfileBaseView repository) {
        this.repository = repository;
    }

    ProfileBaseModel bindPresenter(ProfileBaseModelImpl model) {
        return model;
    }

    /**
     * 提供给Component 是SettingFragment
     */
    SettingFragment provideSettingFragment(){
        // Returns a new SettingFragment on every call; the module caches nothing.
        return new SettingFragment();
    }

    ProfileBaseView getRepository() {
        return repository;
    }
}
