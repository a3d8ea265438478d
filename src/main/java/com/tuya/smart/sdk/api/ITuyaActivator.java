/*
 * Exposes the ActivatorBuilder that holds an activator's parameters.
 */
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.builder.ActivatorBuilder;

/**
 * 配网器
 */
public interface ITuyaActivator {

    ActivatorBuilder getBuilder();
}
