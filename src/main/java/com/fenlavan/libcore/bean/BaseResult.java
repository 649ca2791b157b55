package com.fenlavan.libcore.bean;

import com.fenlavan.libcore.base.Entry;

/**
 * Envelope of every backend answer: {code, message, data}; code 0 (ResponseState.SUCCESS) is
 * success. The inherited id carries a top-level id some answers send beside data.
 */
public class BaseResult<T> extends Entry {

    private int code;
    private String message;
    private T data;

    public boolean isSuccess() {
        return code == ResponseState.SUCCESS;
    }

    public boolean isOk() {
        return isSuccess();
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
