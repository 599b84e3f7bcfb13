/*
 * Free-form conversation properties: a HashMap from String keys to any values.
 */
package com.evnovik.im.sdk.model;

import java.util.HashMap;

/**
 * 会话扩展属性
 */
public class ConversationExt extends HashMap<String, Object> {

    private static final long serialVersionUID = 1L;
}
