/*
 * City subtype whose constructor always fills the third City argument with the fixed string 定位城市.
 */
package com.fenlavan.libcore.citypicker.model;

public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, province, "定位城市", code);
    }
}
