package com.privetia.basemodule.mvp;

/**
 * Marks a model of the MVP screens.
 */
public interface IModel {
}
