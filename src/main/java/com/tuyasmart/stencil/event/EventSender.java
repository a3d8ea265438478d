package com.tuyasmart.stencil.event;

import com.tuyasmart.stencil.event.type.ShareEventModel;

import de.greenrobot.event.EventBus;

public class EventSender {

    /** A user has been shared with. */
    public static void addUserShare() {
        // false marks only a new share, so BaseShareEditPresenter does not reload.
        EventBus.getDefault().post(new ShareEventModel(false));
    }

    /** The share lists have changed. */
    public static void updateShareList() {
        // true makes share edit presenters load their lists again.
        EventBus.getDefault().post(new ShareEventModel(true));
    }
}
