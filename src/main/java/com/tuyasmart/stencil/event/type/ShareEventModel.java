package com.tuyasmart.stencil.event.type;

/**
 * Posted when a user has been shared with; listChanged when the share lists have changed.
 */
public class ShareEventModel {

    /**
     * Only true reloads the list in BaseShareEditPresenter.
     */
    public final boolean listChanged;

    public ShareEventModel(boolean listChanged) {
        this.listChanged = listChanged;
    }
}
