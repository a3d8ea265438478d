/*
 * Subscriber side of PersonalInfoEventModel, which StencilApp posts once the user is set.
 */
package com.tuyasmart.stencil.event;

import com.tuyasmart.stencil.event.type.PersonalInfoEventModel;

public interface PersonalInfoEvent {

    void onEvent(PersonalInfoEventModel model);
}
