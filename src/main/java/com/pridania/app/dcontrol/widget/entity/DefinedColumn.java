package com.pridania.app.dcontrol.widget.entity;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One row of a DefinedColumnChartView: a name and its bars, plus any object the caller keeps with
 * it.
 */
public class DefinedColumn {

    private final String mName;
    private final List<DefinedSubColumn> mSubColumns;
    @Nullable
    private Object mTag;

    public DefinedColumn(String name, DefinedSubColumn... subColumns) {
        mName = name;
        mSubColumns = new ArrayList<>(Arrays.asList(subColumns));
    }

    public String getName() {
        return mName;
    }

    public List<DefinedSubColumn> getSubColumns() {
        return mSubColumns;
    }

    @Nullable
    public Object getTag() {
        return mTag;
    }

    public void setTag(@Nullable Object tag) {
        mTag = tag;
    }
}
