package com.fenlavan.libcore.duolaapp;

import java.io.Serializable;

/**
 * One entry of the course search history.
 */
public class SearchBean implements Serializable {

    private String searchName;

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }
}
