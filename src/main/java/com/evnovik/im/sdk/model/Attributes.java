/*
 * Free-form user properties: a HashMap from String keys to any values.
 */
package com.evnovik.im.sdk.model;

import java.util.HashMap;

/**
 * 用户额外属性
 */
public class Attributes extends HashMap<String, Object> {

    private static final long serialVersionUID = 1L;
}
