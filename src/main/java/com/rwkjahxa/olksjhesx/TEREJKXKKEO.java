package com.rwkjahxa.olksjhesx;

import com.nvyetegss.ooljhss.TEREJKXKKID;

/**
 * App-wide values: the push switch (kept across starts, on by default), the last speed-test
 * result in MB/s, the current WiFi name and the number of devices found on the network.
 * Java, so callers can use both the property and the get/set forms.
 */
public class TEREJKXKKEO {
    private static final TEREJKXKKEO INSTANCE = new TEREJKXKKEO();
    private static final String KEY_PUSH = "push";

    private float testNet;
    private String wifiName;
    public int device_size;

    public static TEREJKXKKEO getInstance() {
        return INSTANCE;
    }

    public boolean getPush() {
        return TEREJKXKKID.getBooleanNew(KEY_PUSH);
    }

    public void setPush(boolean push) {
        TEREJKXKKID.set(KEY_PUSH, push);
    }

    public float getTestNet() {
        return testNet;
    }

    public void setTestNet(float testNet) {
        this.testNet = testNet;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }
}
