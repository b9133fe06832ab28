package com.pridania.app.dcontrol.impl;

/**
 * An adapter whose rows can be expanded and collapsed by position.
 */
public interface Expandable {

    boolean isExpanded(int position);

    void setExpanded(int position);

    void setCollapsed(int position);

    void switchExpandedStatus(int position);
}
