package com.fenlavan.libcore.bean;

import com.fenlavan.libcore.duolaapp.Extra;

import java.io.Serializable;
import java.util.List;

/**
 * The data of a list endpoint: one page of rows plus the list-wide extra figures.
 */
public class Pagination<T> implements Serializable {

    private List<T> dataList;
    private Extra extra;

    public List<T> getDataList() {
        return dataList;
    }

    public Extra getExtra() {
        return extra;
    }
}
