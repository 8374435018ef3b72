/*
 * Declares one inject hook for a PublishAnnouncementFragment's injected members.
 */
package com.privetia.tsinghuaeclass.component;

import com.privetia.tsinghuaeclass.im.ui.PublishAnnouncementFragment;

public interface PublishAnnouncementFragmentInjector {
    void inject(PublishAnnouncementFragment fragment);
}
