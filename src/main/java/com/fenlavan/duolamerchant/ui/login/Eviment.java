/*
 * Pairs a URL string with a name; both fields are public and mutable.
 */
package com.fenlavan.duolamerchant.ui.login;

public class Eviment {
    public String URL;
    public String name;

    public Eviment(String URL, String name) {
        this.URL = URL;
        this.name = name;
    }
}
