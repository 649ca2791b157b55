/*
 * Serializable holder for a single tag name, with a getter and setter.
 */
package com.fenlavan.libcore.duolaapp;

import java.io.Serializable;

/**
 * A named filter tag.
 */
public class ActivityTag implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
