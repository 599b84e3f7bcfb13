/*
 * Static argument checks that throw IllegalArgumentException with the parameter's name in the
 * message; the private constructor prevents instances.
 */
package com.evnovik.im.sdk.utils;

/**
 * 参数校验，在发送请求之前调用
 */
public final class CodingUtils {

    private CodingUtils() {
    }

    public static void assertParameterNotNull(Object param, String paramName) {
        if (param == null) {
            throw new IllegalArgumentException(paramName + " should not be null.");
        }
    }

    public static void assertParameterNotBlank(String param, String paramName) {
        // trim makes a whitespace-only value count as blank, so "  " fails here although it passes
        // assertParameterNotNull.
        if (param == null || param.trim().isEmpty()) {
            throw new IllegalArgumentException(paramName + " should not be null or blank.");
        }
    }
}
