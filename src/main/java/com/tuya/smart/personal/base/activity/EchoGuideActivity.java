/*
 * Lays out three matching sections, for Echo, Google Home and IFTTT, each with a title, a
 * device-name line, a count line, an empty notice and a help button. The presenter loads the
 * supported devices and drives each section through the view callbacks: the list or empty callback
 * chooses which lines are visible, and the update and num callbacks fill them in.
 */
package com.tuya.smart.personal.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tuya.smart.personal.base.view.IEchoGuideView;
import com.tuyasmart.stencil.R;

import unnamed.EchoGuidePresenter;

/**
 * The devices that work with Echo, Google Home and IFTTT, and their help pages.
 */
public class EchoGuideActivity extends BaseActivity implements IEchoGuideView {

    EchoGuidePresenter presenter;
    Section echo;
    Section google;
    Section ifttt;

    /**
     * Its constructor appends views to the root, so sections must be built after super.onCreate
     * and appear in construction order.
     */
    class Section {
        final TextView devs;
        final TextView num;
        final TextView empty;
        final Button help;

        Section(int title, View.OnClickListener onHelp) {
            text().setText(title);
            devs = text();
            num = text();
            empty = text();
            empty.setText(R.string.echo_empty);
            help = button(R.string.echo_help, onHelp);
        }

        /**
         * true shows names and count and hides the empty notice; false does the reverse. Until one
         * is called, all three lines show.
         */
        void show(boolean list) {
            devs.setVisibility(list ? View.VISIBLE : View.GONE);
            num.setVisibility(list ? View.VISIBLE : View.GONE);
            empty.setVisibility(list ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sections are built before loadSupportedDevices, so any callback it makes finds their
        // views.
        presenter = attach(new EchoGuidePresenter(this, this));
        echo = new Section(R.string.echo, v -> presenter.openEchoUseUrl());
        google = new Section(R.string.google_home, v -> presenter.openEchoUseAltUrl());
        ifttt = new Section(R.string.ifttt, v -> presenter.openEchoUseOtherUrl());
        presenter.loadSupportedDevices();
    }

    @Override
    public void showEchoListView() {
        echo.show(true);
    }

    @Override
    public void showEchoEmptyView() {
        echo.show(false);
    }

    @Override
    public void updateEchoDevList(String devNames) {
        echo.devs.setText(devNames);
    }

    @Override
    public void showSupportEchoNumView(int num) {
        // All three counts use the same echo_num format with the number filled in.
        echo.num.setText(getString(R.string.echo_num, num));
    }

    @Override
    public void showGoogleListView() {
        google.show(true);
    }

    @Override
    public void showGoogleEmptyView() {
        google.show(false);
    }

    @Override
    public void updateGoogleDevList(String devNames) {
        google.devs.setText(devNames);
    }

    @Override
    public void showSupportGoogleNumView(int num) {
        google.num.setText(getString(R.string.echo_num, num));
    }

    @Override
    public void showIftttListView() {
        ifttt.show(true);
    }

    @Override
    public void showIftttEmptyView() {
        ifttt.show(false);
    }

    @Override
    public void updateIftttDevList(String devNames) {
        ifttt.devs.setText(devNames);
    }

    @Override
    public void showSupportIftttNumView(int num) {
        ifttt.num.setText(getString(R.string.echo_num, num));
    }
}
