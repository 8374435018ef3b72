/*
 * Base for screen models; subclasses reach Retrofit services through obtainService on the
 * protected environment.
 */
package com.privetia.basemodule.mvp;

import com.privetia.basemodule.integration.AppEnvironment;

/**
 * Model of one screen; reaches the server's services through the environment.
 */
public class BaseModel implements IModel {

    protected AppEnvironment environment;

    public BaseModel(AppEnvironment environment) {
        this.environment = environment;
    }
}
