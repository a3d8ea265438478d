/*
 * Multi-mode pairing activator that holds only the ActivatorBuilder it was made with and returns
 * it from getBuilder.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.builder.ActivatorBuilder;

/**
 * 多模配网
 */
public class MultiModeActivator implements ITuyaActivator {

    /**
     * Final and set once in the constructor.
     */
    private final ActivatorBuilder builder;

    public MultiModeActivator(ActivatorBuilder builder) {
        this.builder = builder;
    }

    @Override
    public ActivatorBuilder getBuilder() {
        return builder;
    }
}
