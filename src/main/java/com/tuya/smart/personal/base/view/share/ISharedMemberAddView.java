/*
 * What the add-member presenter needs from its screen. Activity's own onBackPressed meets the
 * second call.
 */
package com.tuya.smart.personal.base.view.share;

public interface ISharedMemberAddView {

    String getMobile();

    void onBackPressed();
}
