package com.fenlavan.libcore.citypicker.model;

/**
 * A city row of the city picker; pinyin holds the index letter, or a group label such as
 * "热门城市".
 */
public class City {

    private final String name;
    private final String province;
    private final String pinyin;
    private final String code;

    public City(String name, String province, String pinyin, String code) {
        this.name = name;
        this.province = province;
        this.pinyin = pinyin;
        this.code = code;
    }
}
