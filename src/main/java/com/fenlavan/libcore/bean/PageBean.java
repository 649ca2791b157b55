/*
 * The list is stored by CacheManager through ObjectOutputStream, so its elements must be
 * serializable too for the write to succeed.
 */
package com.fenlavan.libcore.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable list holder, cached through CacheManager.
 */
public class PageBean<T> implements Serializable {

    private List<T> body;

    public List<T> getBody() {
        return body;
    }

    public void setBody(List<T> body) {
        this.body = body;
    }
}
