/*
 * Keeps the signed-in User in one process-wide instance; getUser returns null until setUser is
 * called.
 */
package com.tuya.smart.android.user;

import com.tuya.smart.android.user.bean.User;

public class TuyaSmartUserManager {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final TuyaSmartUserManager INSTANCE = new TuyaSmartUserManager();

    private User user;

    public static TuyaSmartUserManager getInstance() {
        return INSTANCE;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
