package com.pridania.app.dcontrol.httprequest.entity;

import java.util.List;

/**
 * One page of records: the page number (from 1) and the records on it. getRecords is the same
 * list as getObjects. setRecords replaces that list (with a merged one, say) but not the page's
 * count as it came from the server, which getSize gives.
 */
public class PageResponse<T> {
    private int pageNum;
    private List<T> objects;
    /**
     * The list set by setRecords, given in place of objects; null until then.
     */
    private transient List<T> records;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public List<T> getObjects() {
        return records != null ? records : objects;
    }

    public List<T> getRecords() {
        return getObjects();
    }

    public void setRecords(List<T> records) {
        this.records = records;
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
