package com.lorritia.doghan.utils;

import java.security.SecureRandom;

/**
 * Random strings, e.g. the WeChat pay nonceStr.
 */
public class RandomUtil {

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * n random letters and digits.
     */
    public static String str_(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
