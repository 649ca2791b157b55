/*
 * City subtype whose constructor always fills the third City argument with the fixed string 热门城市.
 */
package com.fenlavan.libcore.citypicker.model;

public class HotCity extends City {

    public HotCity(String name, String province, String code) {
        super(name, province, "热门城市", code);
    }
}
