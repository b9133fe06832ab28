package com.pridania.app.dcontrol.entity;

import com.pridania.app.dcontrol.enums.Role;

import java.util.List;

/**
 * Contract for share-list entries that have a name and a role, can be flagged as a group, and
 * expose Counselor children.
 */
public interface ShareCustom {
    boolean isGroup();

    void setGroup(boolean group);

    Role getRole();

    void setRole(Role role);

    String getName();

    List<Counselor> getChilds();
}
