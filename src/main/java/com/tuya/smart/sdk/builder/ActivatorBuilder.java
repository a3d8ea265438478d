package com.tuya.smart.sdk.builder;

/**
 * 配网参数
 */
public class ActivatorBuilder {
}
