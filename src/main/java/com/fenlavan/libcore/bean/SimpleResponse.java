/*
 * Public fields hold an answer's status; toLzyResponse copies code and msg into a new LzyResponse
 * and leaves this object unchanged.
 */
package com.fenlavan.libcore.bean;

import java.io.Serializable;

/**
 * An answer without data: {code, msg}.
 */
public class SimpleResponse implements Serializable {

    public int code;
    public String msg;

    public LzyResponse toLzyResponse() {
        LzyResponse lzyResponse = new LzyResponse();
        lzyResponse.code = code;
        lzyResponse.msg = msg;
        return lzyResponse;
    }
}
