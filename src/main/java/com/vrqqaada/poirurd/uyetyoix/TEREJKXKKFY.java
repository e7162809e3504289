package com.vrqqaada.poirurd.uyetyoix;

/**
 * Result of one run: latency in ms (-1 when not measured), speeds in bytes per second.
 */
public class TEREJKXKKFY {
    private int netDelay;
    private int maxSpeed;
    private int averageSpeed;

    public int getNetDelay() {
        return netDelay;
    }

    public void setNetDelay(int netDelay) {
        this.netDelay = netDelay;
    }

    public int getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(int maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public int getAverageSpeed() {
        return averageSpeed;
    }

    public void setAverageSpeed(int averageSpeed) {
        this.averageSpeed = averageSpeed;
    }
}
