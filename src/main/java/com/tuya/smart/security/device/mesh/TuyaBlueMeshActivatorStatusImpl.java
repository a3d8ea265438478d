/*
 * Holds the token and listener for a Bluetooth mesh activation. Both are fixed at construction,
 * and only the token can be read from outside.
 */
package com.tuya.smart.security.device.mesh;

import com.tuya.smart.sdk.api.bluemesh.IBlueMeshActivatorListener;
import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMeshActivator;

public class TuyaBlueMeshActivatorStatusImpl implements ITuyaBlueMeshActivator {

    private final String token;
    private final IBlueMeshActivatorListener listener;

    public TuyaBlueMeshActivatorStatusImpl(String token, IBlueMeshActivatorListener listener) {
        this.token = token;
        this.listener = listener;
    }

    public String getToken() {
        return token;
    }
}
