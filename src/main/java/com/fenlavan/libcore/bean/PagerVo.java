/*
 * Paging parameters: a page index, a rows count and a current starting row, each a plain int with
 * its own setter.
 */
package com.fenlavan.libcore.bean;

/**
 * 描述：分页的 基本信息
 */

public class PagerVo {

private int indexNo;

    private int rows;

    public int getIndexNo() {
        return indexNo;
    }

    public int getRows() {
        return rows;
    }

    public void setCurrRow(int currRow) {
        this.currRow = currRow;
    }

    /**
     * 当前得起始页
     */
    private int currRow;

    public void setIndexNo(int indexNo) {
        this.indexNo = indexNo;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }
}
