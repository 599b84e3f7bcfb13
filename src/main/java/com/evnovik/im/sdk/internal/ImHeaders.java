/*
 * Adds header names to HttpHeaders; X_IM_FROM begins with the IM_PREFIX value.
 */
package com.evnovik.im.sdk.internal;

import com.evnovik.im.sdk.utils.HttpHeaders;

public interface ImHeaders extends HttpHeaders {

    String X_IM_FROM = "x-im-from";
    String IM_PREFIX = "x-im-";
    String EVNOVIK_SIGN = "x-evnovik-sign";
}
