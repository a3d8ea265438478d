/*
 * A subscriber implementing it receives PersonalUpdateMenuEventModel through onEvent.
 */
package com.tuya.smart.personal.base.event;

import unnamed.PersonalUpdateMenuEventModel;

public interface PersonalUpdateMenuListEvent {

    void onEvent(PersonalUpdateMenuEventModel model);
}
