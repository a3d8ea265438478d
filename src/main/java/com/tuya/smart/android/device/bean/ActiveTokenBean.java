/*
 * Carries the token and secret that the token-creation requests of GwBusiness and
 * MeshTokenBusiness parse from the cloud reply.
 */
package com.tuya.smart.android.device.bean;

/**
 * 配网 token
 */
public class ActiveTokenBean {

    public String token;
    public String secret;

    public String getToken() {
        return token;
    }

    public String getSecret() {
        return secret;
    }
}
