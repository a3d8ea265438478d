/*
 * Plain holder for a user's login name, nickname and mobile number, filled through setters and
 * read by the personal pages.
 */
package com.tuya.smart.android.user.bean;

public class User {

    /**
     * Each field stays null until its setter runs.
     */
    private String username;
    private String nickName;
    private String mobile;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
