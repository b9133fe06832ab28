package com.pridania.app.dcontrol.httprequest.entity;

import java.util.List;

/**
 * One page of records: the page number (from 1) and the records on it. getRecords is the same
 * list as getObjects.
 */
public class PageResponse<T> {
    private int pageNum;
    private List<T> objects;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public List<T> getObjects() {
        return objects;
    }

    public List<T> getRecords() {
        return objects;
    }

    public void setRecords(List<T> records) {
        this.objects = records;
    }

    /**
     * How many records this page holds; 0 when it has none.
     */
    public int getSize() {
        return objects == null ? 0 : objects.size();
    }

    public boolean isFirstPage() {
        return pageNum <= 1;
    }
}
