/*
 * Checks TuyaActivator's token requests and activator factories against the local cloud. Every
 * token reply lands in replies, either the token or "code: message" on failure. asked() waits for
 * the next reply, checks its shape and looks its token part up in cloud.tokens, which holds the
 * parameters each token was requested with.
 */
package com.tuya.smart.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.builder.ActivatorBuilder;
import com.tuya.smart.security.device.mesh.TuyaBlueMeshActivatorStatusImpl;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import cloud.CloudTestCase;

public class TuyaActivatorTest extends CloudTestCase {

    /**
     * The shared singleton, so every test uses the same instance.
     */
    private final TuyaActivator activator = TuyaActivator.getInstance();
    private final List<String> replies = new ArrayList<>();

    private final ITuyaActivatorGetToken callback = new ITuyaActivatorGetToken() {
        public void onSuccess(String token) {
            replies.add(token);
        }

        public void onFailure(String errorCode, String errorMsg) {
            replies.add(errorCode + ": " + errorMsg);
        }
    };

    /** What the cloud was asked for the token of the latest reply: region, token (8), secret (4). */
    private JSONObject asked() {
        int n = replies.size();
        // n is taken before waiting, so only a reply newer than the call just made is checked.
        await(() -> replies.size() > n);
        assertEquals(14, replies.get(n).length());
        assertEquals("AY", replies.get(n).substring(0, 2));
        // Characters 2 to 9 are the token, e.g. a reply of "AY" plus 8 plus 4 characters gives
        // substring(2, 10) as the key.
        return cloud.tokens.get(replies.get(n).substring(2, 10));
    }

    @Test
    public void activatorTokensAreNewEachTime() {
        activator.getActivatorToken(callback);
        // No product id sends no parameters at all.
        assertEquals(new JSONObject(), asked());
        activator.getActivatorToken("pid1", callback);
        assertEquals("pid1", asked().getString("pid"));
        // The two tokens differ.
        assertNotEquals(replies.get(0), replies.get(1));
    }

    @Test
    public void meshTokensCarryTheirParameters() {
        activator.getMeshToken("mesh1", callback);
        assertEquals("{\"meshId\":\"mesh1\"}", asked().toJSONString());
        activator.getMeshToken("mesh1", "node1", callback);
        assertEquals("node1", asked().getString("nodeId"));
        activator.getMeshToken("pk", "mesh1", "node1", "uuid1", "key1", callback);
        assertEquals("key1", asked().getString("encryptedAuthKey"));
        activator.getMeshToken("pk", "mesh1", "node1", "uuid1", "key1", "2.0", callback);
        assertEquals("2.0", asked().getString("version"));
        // An empty mesh id fails, so the reply is read directly rather than through asked().
        activator.getMeshToken("", callback);
        await(() -> replies.size() == 5);
        assertEquals("PARAM_ERROR: meshId is empty", replies.get(4));
    }

    @Test
    public void activatorsAreNewAndKeepWhatTheyWereMadeFrom() {
        ActivatorBuilder builder = new ActivatorBuilder();
        assertSame(builder, activator.newActivator(builder).getBuilder());
        assertSame(builder, activator.newMultiActivator(builder).getBuilder());
        // Each call builds a new activator from the same builder.
        assertNotSame(activator.newActivator(builder), activator.newActivator(builder));
        TuyaBlueMeshActivatorStatusImpl mesh = (TuyaBlueMeshActivatorStatusImpl) activator.newBlushMeshActivator("tok", null);
        assertEquals("tok", mesh.getToken());
        assertNotSame(mesh, activator.newBlushMeshActivator("tok", null));
    }
}
