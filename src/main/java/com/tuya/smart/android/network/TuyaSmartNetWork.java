package com.tuya.smart.android.network;

/**
 * The cloud's region and address, read from the system properties "tuya.region" and
 * "tuya.cloud.url"; by default the cloud stand-in on this machine.
 */
public class TuyaSmartNetWork {

    public enum Region {
        AY, AZ, EU
    }

    public static Region getRegion() {
        // valueOf accepts only AY, AZ or EU, in that exact case. Any other value throws
        // IllegalArgumentException.
        return Region.valueOf(System.getProperty("tuya.region", "AY"));
    }

    public static String getUrl() {
        // Read on every request, so a change to the property applies to the next call.
        return System.getProperty("tuya.cloud.url", "http://localhost:8390/api");
    }
}
