/*
 * Carries no data; posting it only signals that the user info was set.
 */
package com.tuyasmart.stencil.event.type;

public class PersonalInfoEventModel {
}
