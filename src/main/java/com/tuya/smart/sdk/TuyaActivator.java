/*
 * Provides one shared entry point for configuring devices onto the network. Factory methods return
 * new activator objects built from an ActivatorBuilder or a token. The token fetchers wrap
 * asynchronous MeshTokenBusiness and GwBusiness requests. Each fetcher adapts a
 * Business.ResultListener<ActiveTokenBean> to the caller's ITuyaActivatorGetToken. A failure
 * passes on the response's error code and message. A success delivers one string: the current
 * network region's enum name, the returned token and the returned secret, joined with no
 * separator. Every fetch creates its own business object, so the singleton holds no per-request
 * state.
 */
package com.tuya.smart.sdk;

import com.tuya.smart.android.device.bean.ActiveTokenBean;
import com.tuya.smart.android.device.business.GwBusiness;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.common.BaseActivator;
import com.tuya.smart.common.MeshTokenBusiness;
import com.tuya.smart.common.MultiModeActivator;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.bluemesh.IBlueMeshActivatorListener;
import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMeshActivator;
import com.tuya.smart.sdk.builder.ActivatorBuilder;
import com.tuya.smart.security.device.mesh.TuyaBlueMeshActivatorStatusImpl;

@SuppressWarnings("ALL")
public class TuyaActivator {

    /**
     * Lazily created single instance; volatile so that a thread reading it without holding the
     * lock sees a fully constructed object.
     */
    private static volatile TuyaActivator mTuyaActivator;

    /**
     * Creates the instance on the first call and returns the same one afterwards. The method is
     * static synchronized, so it already holds the TuyaActivator.class monitor, and the inner
     * synchronized block re-enters that same monitor.
     */
    public static synchronized TuyaActivator getInstance() {
        if (mTuyaActivator == null) {
            synchronized (TuyaActivator.class) {
                if (mTuyaActivator == null) {
                    mTuyaActivator = new TuyaActivator();
                }
            }
        }
        return mTuyaActivator;
    }


    /**
     * 基础配网
     */
    public ITuyaActivator newActivator(ActivatorBuilder builder) {
        // Hands the builder to a new BaseActivator and returns it; every call gives a fresh
        // activator, and nothing is cached here.
        return new BaseActivator(builder);
    }


    /**
     * 多模配网
     */
    public ITuyaActivator newMultiActivator(ActivatorBuilder builder) {
        // Same as newActivator, but returns a MultiModeActivator built from the builder.
        return new MultiModeActivator(builder);
    }

    /**
     * 获取蓝牙网关配网Token
     */
    public void getMeshToken(String meshId, final ITuyaActivatorGetToken activatorGetToken) {
        // The result arrives only through activatorGetToken; if it is null, both outcomes are
        // ignored and the request's result is dropped.
        new MeshTokenBusiness().getMeshToken(meshId, new Business.ResultListener<ActiveTokenBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ActiveTokenBean bizResult, String apiName) {
                if (activatorGetToken != null) {
                    activatorGetToken.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ActiveTokenBean bizResult, String apiName) {
                if (activatorGetToken != null) {
                    // The delivered token is a plain concatenation. For example, a region whose
                    // name() is R1, with token t2 and secret s3, gives R1t2s3.
                    activatorGetToken.onSuccess(TuyaSmartNetWork.getRegion().name() + bizResult.getToken() + bizResult.getSecret());
                }
            }
        });
    }

    /**
     * 获取网关配网 token
     */
    public void getActivatorToken(final ITuyaActivatorGetToken activatorGetToken) {
        // This callback is used without a null check, so activatorGetToken must be non-null for
        // either outcome to be delivered without a NullPointerException.
        new GwBusiness().getGWConfigToken(new Business.ResultListener<ActiveTokenBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ActiveTokenBean bizResult, String apiName) {
                activatorGetToken.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ActiveTokenBean bizResult, String apiName) {
                activatorGetToken.onSuccess(TuyaSmartNetWork.getRegion().name() + bizResult.getToken() + bizResult.getSecret());
            }
        });
    }

    /**
     * 获取网关 配网 token
     */
    public void getActivatorToken(String pid, final ITuyaActivatorGetToken activatorGetToken) {
        // Same as the no-argument overload, but pid is passed on to the request; activatorGetToken
        // must likewise be non-null.
        new GwBusiness().getGWConfigToken(pid, new Business.ResultListener<ActiveTokenBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ActiveTokenBean bizResult, String apiName) {
                activatorGetToken.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ActiveTokenBean bizResult, String apiName) {
                activatorGetToken.onSuccess(TuyaSmartNetWork.getRegion().name() + bizResult.getToken() + bizResult.getSecret());
            }
        });
    }

    /**
     * 获取蓝牙网关配网Token
     */
    public void getMeshToken(String productKey, String meshId, String nodeId, String uuid, String encryptedAuthKey, final ITuyaActivatorGetToken activatorGetToken) {
        // All five identifying values are passed on to the request as given; as in the other mesh
        // overloads, a null callback is tolerated.
        new MeshTokenBusiness().getMeshToken(productKey, meshId, nodeId, uuid, encryptedAuthKey, new Business.ResultListener<ActiveTokenBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ActiveTokenBean bizResult, String apiName) {
                if (activatorGetToken != null) {
                    activatorGetToken.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ActiveTokenBean bizResult, String apiName) {
                if (activatorGetToken != null) {
                    activatorGetToken.onSuccess(TuyaSmartNetWork.getRegion().name() + bizResult.getToken() + bizResult.getSecret());
                }
            }
        });
    }

    /**
     * 获取蓝牙网关配网Token
     */
    public void getMeshToken(String productKey, String meshId, String nodeId, String uuid, String encryptedAuthKey, String version, final ITuyaActivatorGetToken activatorGetToken) {
        // Adds version to the five-value mesh request; the result is delivered exactly as in the
        // other getMeshToken overloads.
        new MeshTokenBusiness().getMeshToken(productKey, meshId, nodeId, uuid, encryptedAuthKey, version, new Business.ResultListener<ActiveTokenBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ActiveTokenBean bizResult, String apiName) {
                if (activatorGetToken != null) {
                    activatorGetToken.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ActiveTokenBean bizResult, String apiName) {
                if (activatorGetToken != null) {
                    activatorGetToken.onSuccess(TuyaSmartNetWork.getRegion().name() + bizResult.getToken() + bizResult.getSecret());
                }
            }
        });
    }


    /**
     * 获取蓝牙网关配网Token
     */
    public void getMeshToken(String meshId, String nodeId, final ITuyaActivatorGetToken activatorGetToken) {
        // Sends only meshId and nodeId; failure and success are mapped the same way as in the
        // single-id overload.
        new MeshTokenBusiness().getMeshToken(meshId, nodeId, new Business.ResultListener<ActiveTokenBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ActiveTokenBean bizResult, String apiName) {
                if (activatorGetToken != null) {
                    activatorGetToken.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ActiveTokenBean bizResult, String apiName) {
                if (activatorGetToken != null) {
                    activatorGetToken.onSuccess(TuyaSmartNetWork.getRegion().name() + bizResult.getToken() + bizResult.getSecret());
                }
            }
        });
    }

    public ITuyaBlueMeshActivator newBlushMeshActivator(String token, final IBlueMeshActivatorListener activatorListener) {
        // Returns a new mesh activator on each call, built from the given token and listener.
        return new TuyaBlueMeshActivatorStatusImpl(token, activatorListener);
    }


}
