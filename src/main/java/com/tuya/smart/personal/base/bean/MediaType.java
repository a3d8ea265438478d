/*
 * Kinds of media VideoActivity shows, passed as its "type" extra.
 */
package com.tuya.smart.personal.base.bean;

public enum MediaType {
    PIC, VIDEO
}
