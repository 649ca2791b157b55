/*
 * Serializable holder for a single string id with a plain getter and setter.
 */
package com.fenlavan.libcore.base;

import java.io.Serializable;

/**
 * 通用的
 */

public class Entry implements Serializable {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
