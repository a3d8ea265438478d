package com.tuya.smart.android.device.bean;

/**
 * 配网 token
 */
public class ActiveTokenBean {

    private String token;
    private String secret;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
}
