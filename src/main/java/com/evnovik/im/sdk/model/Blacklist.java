/*
 * Serializable holder of a single clientIdBePrevent value, with Lombok-generated accessors.
 */
package com.evnovik.im.sdk.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class Blacklist implements Serializable {

    private static final long serialVersionUID = 1L;

    private String clientIdBePrevent;
}
