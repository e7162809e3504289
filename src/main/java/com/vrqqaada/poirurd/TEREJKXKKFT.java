package com.vrqqaada.poirurd;

/**
 * One step of a speed test: 3 = latency in ms, 5 = one download sample and 6 = the average, both
 * in bytes per second.
 */
public class TEREJKXKKFT {
    private final int stepType;
    private final int data;

    public TEREJKXKKFT(int stepType, int data) {
        this.stepType = stepType;
        this.data = data;
    }

    public int getStepType() {
        return stepType;
    }

    public int getData() {
        return data;
    }
}
