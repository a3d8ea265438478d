/*
 * Screen side of a voice-assistant guide. It has the same four calls for each of Echo, Google and
 * IFTTT: a list state, an empty state, the device names as one string, and a count of supporting
 * devices.
 */
package com.tuya.smart.personal.base.view;

public interface IEchoGuideView {

    void showEchoListView();

    void showEchoEmptyView();

    void updateEchoDevList(String devNames);

    void showSupportEchoNumView(int num);

    void showGoogleListView();

    void showGoogleEmptyView();

    void updateGoogleDevList(String devNames);

    void showSupportGoogleNumView(int num);

    void showIftttListView();

    void showIftttEmptyView();

    void updateIftttDevList(String devNames);

    void showSupportIftttNumView(int num);
}
