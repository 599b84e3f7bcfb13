/*
 * Parses the endpoint into a URL and passes it, with the app key and secret, to EvnovikImClient,
 * returned as EvnovikIm.
 */
package com.evnovik.im.sdk;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * 创建WecloudIm的Builder
 */
public class EvnovikImClientBuilder {

    public EvnovikIm build(String endpoint, String appKey,
                                       String appSecret) {
        try {
            // A malformed endpoint is rethrown as unchecked IllegalArgumentException wrapping the
            // cause, so callers need no catch.
            URL uri = new URL(endpoint);
            return new EvnovikImClient(uri, appKey, appSecret);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }

}
