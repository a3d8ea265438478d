/*
 * An empty screen: only BaseActivity's blank column, with no presenter.
 */
package com.tuya.smart.personal.base.activity;

public class SettingActivity extends BaseActivity {
}
