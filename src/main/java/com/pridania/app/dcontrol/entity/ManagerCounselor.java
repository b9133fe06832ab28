/*
 * Counselor subtype whose isDirector returns true only when getRole() is Role.Director.
 */
package com.pridania.app.dcontrol.entity;

import com.pridania.app.dcontrol.enums.Role;

public class ManagerCounselor extends Counselor {
    public ManagerCounselor() {
    }

    public ManagerCounselor(String name) {
        super(name);
    }

    public boolean isDirector() {
        return getRole() == Role.Director;
    }
}
