/*
 * Keeps the PushNoticeView passed in at construction, which ProvidePushNoticeViewFactory reads
 * through getRepository. It also offers a PushNoticeModelImpl as a PushNoticeModel for
 * BindPushNoticeModelFactory by returning it unchanged.
 */
package com.privetia.tsinghuaeclass.di.factory;

import com.privetia.tsinghuaeclass.im.model.PushNoticeModelImpl;
import com.privetia.tsinghuaeclass.notice.contract.PushNoticeModel;
import com.privetia.tsinghuaeclass.notice.contract.PushNoticeView;

public class ContactModule {

    private final PushNoticeView repository;

    public ContactModule(PushNoticeView view) {
        this.repository = view;
    }

    PushNoticeModel bindContact(PushNoticeModelImpl model) {
        return model;
    }

    PushNoticeView getRepository() {
        return repository;
    }
}
