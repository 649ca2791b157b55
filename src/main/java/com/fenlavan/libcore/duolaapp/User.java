package com.fenlavan.libcore.duolaapp;

import com.fenlavan.libcore.base.Entry;

/**
 * A buyer or student as the backend sends it.
 */
public class User extends Entry {

    private String nickName;
    private String mobile;
    private String userIcon;

    public String getNickName() {
        return nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserIcon() {
        return userIcon;
    }
}
