/*
 * A share user. toString gives the row text: the name, or the mobile when the name is null or
 * empty.
 */
package com.tuya.smart.sdk.bean;

/**
 * 共享用户
 */
public class DevShareUserBean {

    public long id;
    public String name;
    public String mobile;

    public long getId() {
        return id;
    }

    @Override
    public String toString() {
        return name == null || name.isEmpty() ? mobile : name;
    }
}
