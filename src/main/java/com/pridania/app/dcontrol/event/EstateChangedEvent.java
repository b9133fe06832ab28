/*
 * Data-free marker event; the private constructor leaves create() as the only way to obtain one.
 */
package com.pridania.app.dcontrol.event;

/**
 *
 * 项目变更事件
 */
public final class EstateChangedEvent {

    private EstateChangedEvent() { }

    public static EstateChangedEvent create() {
        return new EstateChangedEvent();
    }
}
