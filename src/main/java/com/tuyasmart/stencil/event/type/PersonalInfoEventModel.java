package com.tuyasmart.stencil.event.type;

/**
 * Posted when the signed-in user's info has changed.
 */
public class PersonalInfoEventModel {
}
