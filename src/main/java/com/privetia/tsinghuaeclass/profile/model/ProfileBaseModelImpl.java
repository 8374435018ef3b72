/*
 * A model with no methods of its own; it hands the environment to BaseModel to satisfy the
 * ProfileBaseModel contract.
 */
package com.privetia.tsinghuaeclass.profile.model;

import com.privetia.basemodule.integration.AppEnvironment;
import com.privetia.basemodule.mvp.BaseModel;
import com.privetia.tsinghuaeclass.profile.contract.ProfileBaseModel;

public class ProfileBaseModelImpl extends BaseModel implements ProfileBaseModel {
    public ProfileBaseModelImpl(AppEnvironment appEnvironment) {
        super(appEnvironment);
    }
}
