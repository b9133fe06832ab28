package com.pridania.app.dcontrol.entity;

/**
 * A cell of the Work tab's grid: a section title (a full-width row) or, as a Work, a work item.
 */
public class WorkName {
    private CharSequence text;
    private boolean isTitle;

    public WorkName(CharSequence text, boolean isTitle) {
        this.text = text;
        this.isTitle = isTitle;
    }

    public CharSequence getText() {
        return text;
    }

    public boolean isTitle() {
        return isTitle;
    }
}
