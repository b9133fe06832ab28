/*
 * Data-free marker event, built only through create() because the constructor is private.
 */
package com.pridania.app.dcontrol.event;

/**
 * 分享客户Event
 */
public class StaffCustomShareEvent {

    private StaffCustomShareEvent() {}

    public static StaffCustomShareEvent create() {
        return new StaffCustomShareEvent();
    }
}
