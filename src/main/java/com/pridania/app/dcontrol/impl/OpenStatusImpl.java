package com.pridania.app.dcontrol.impl;

/**
 * An adapter whose rows can open and close their operation bar by position.
 */
public interface OpenStatusImpl {

    boolean getOpenStatus(int position);

    void switchOpenStatus(int position);
}
