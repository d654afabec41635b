/*
 * Carries one int precision value, set once in the constructor.
 */
package com.telnero.panran.wenbiaohuansuan.event;

/**
 * 换算精度改变
 */
public class PrecisionEvent {
    private int precision;

    public PrecisionEvent(int precision) {
        this.precision = precision;
    }
}
