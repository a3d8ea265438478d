package com.tuya.smart.common;

import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.builder.ActivatorBuilder;

/**
 * 多模配网
 */
public class j implements ITuyaActivator {

    private final ActivatorBuilder builder;

    public j(ActivatorBuilder builder) {
        this.builder = builder;
    }

    @Override
    public ActivatorBuilder getBuilder() {
        return builder;
    }
}
