package com.fenlavan.libcore.duolaapp;

import java.io.Serializable;

/**
 * An image attached to an evaluation.
 */
public class Image implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }
}
