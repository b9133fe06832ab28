package com.pridania.app.dcontrol.widget.entity;

import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;

/**
 * One bar of a DefinedColumn: its value, colour and label.
 */
public class DefinedSubColumn {

    private float mValue;
    @ColorInt
    private int mColor;
    @Nullable
    private String mLabel;

    public DefinedSubColumn(float value, @ColorInt int color) {
        mValue = value;
        mColor = color;
    }

    public float getValue() {
        return mValue;
    }

    @ColorInt
    public int getColor() {
        return mColor;
    }

    @Nullable
    public String getLabel() {
        return mLabel;
    }

    /**
     * @return this, so the call can follow the constructor
     */
    public DefinedSubColumn setLabel(@Nullable String label) {
        mLabel = label;
        return this;
    }
}
