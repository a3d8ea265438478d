package com.tuya.smart.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.builder.ActivatorBuilder;
import com.tuya.smart.security.device.mesh.TuyaBlueMeshActivatorStatusImpl;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import cloud.CloudTestCase;

public class TuyaActivatorTest extends CloudTestCase {

    private final List<String> replies = new ArrayList<>();

    private final ITuyaActivatorGetToken callback = new ITuyaActivatorGetToken() {
        @Override
        public void onSuccess(String token) {
            replies.add(token);
        }

        @Override
        public void onFailure(String errorCode, String errorMsg) {
            replies.add(errorCode + ": " + errorMsg);
        }
    };

    /** The parameters that the cloud got for the token in the n-th reply: region, token, secret. */
    private JSONObject asked(int n) {
        await(() -> replies.size() > n);
        String reply = replies.get(n);
        assertTrue(reply, reply.startsWith("AY") && reply.length() == 14);
        return cloud.tokens.get(reply.substring(2, 10));
    }

    @Test
    public void activatorTokenIsRegionTokenAndSecretAndNewEachTime() {
        TuyaActivator.getInstance().getActivatorToken(callback);
        assertEquals(new JSONObject(), asked(0));
        TuyaActivator.getInstance().getActivatorToken("pid1", callback);
        assertEquals("pid1", asked(1).getString("pid"));
        assertNotEquals(replies.get(0), replies.get(1));
    }

    @Test
    public void meshTokensCarryTheirParameters() {
        TuyaActivator activator = TuyaActivator.getInstance();
        activator.getMeshToken("mesh1", callback);
        assertEquals("{\"meshId\":\"mesh1\"}", asked(0).toJSONString());
        activator.getMeshToken("mesh1", "node1", callback);
        assertEquals("node1", asked(1).getString("nodeId"));
        activator.getMeshToken("pk", "mesh1", "node1", "uuid1", "key1", callback);
        assertEquals("key1", asked(2).getString("encryptedAuthKey"));
        activator.getMeshToken("pk", "mesh1", "node1", "uuid1", "key1", "2.0", callback);
        assertEquals("2.0", asked(3).getString("version"));
    }

    @Test
    public void refusedMeshTokenReachesOnFailure() {
        TuyaActivator.getInstance().getMeshToken("", callback);
        await(() -> !replies.isEmpty());
        assertEquals("PARAM_ERROR: meshId is empty", replies.get(0));
    }

    @Test
    public void activatorsAreNewAndKeepWhatTheyWereMadeFrom() {
        ActivatorBuilder builder = new ActivatorBuilder();
        ITuyaActivator single = TuyaActivator.getInstance().newActivator(builder);
        ITuyaActivator multi = TuyaActivator.getInstance().newMultiActivator(builder);
        assertSame(builder, single.getBuilder());
        assertSame(builder, multi.getBuilder());
        assertNotSame(single, TuyaActivator.getInstance().newActivator(builder));
        assertNotSame(multi.getClass(), single.getClass());
        TuyaBlueMeshActivatorStatusImpl mesh = (TuyaBlueMeshActivatorStatusImpl) TuyaActivator.getInstance().newBlushMeshActivator("tok", null);
        assertEquals("tok", mesh.getToken());
        assertNotSame(mesh, TuyaActivator.getInstance().newBlushMeshActivator("tok", null));
    }
}
