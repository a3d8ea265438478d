/*
 * Base pairing activator that holds only the ActivatorBuilder it was made with and returns it from
 * getBuilder.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.builder.ActivatorBuilder;

/**
 * 基础配网
 */
public class BaseActivator implements ITuyaActivator {

    /**
     * Final and set once in the constructor.
     */
    private final ActivatorBuilder builder;

    public BaseActivator(ActivatorBuilder builder) {
        this.builder = builder;
    }

    @Override
    public ActivatorBuilder getBuilder() {
        return builder;
    }
}
