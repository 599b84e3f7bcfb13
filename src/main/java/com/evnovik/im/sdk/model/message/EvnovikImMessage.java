/*
 * Message content as a String-keyed map, sent as the content field of a message.
 */
package com.evnovik.im.sdk.model.message;

import java.util.HashMap;

/**
 * 消息内容，由键和值组成
 */
public class EvnovikImMessage extends HashMap<String, Object> {

    private static final long serialVersionUID = 1L;
}
