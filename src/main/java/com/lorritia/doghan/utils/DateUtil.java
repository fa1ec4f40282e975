package com.lorritia.doghan.utils;

/**
 * Current time in the unit WeChat's pay request takes.
 */
public class DateUtil {

    /**
     * Seconds since the epoch (WeChat's timeStamp is in seconds).
     */
    public static long getCurTimeLong() {
        return System.currentTimeMillis() / 1000;
    }
}
