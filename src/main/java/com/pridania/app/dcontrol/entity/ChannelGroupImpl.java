/*
 * Contract for an entry with an id, a name, a settable group flag and a list of DistributionStaff
 * children; ChannelGroup implements it.
 */
package com.pridania.app.dcontrol.entity;

import java.util.List;

public interface ChannelGroupImpl {

    int getId();

    String getName();

    void setGroup(boolean group);

    boolean isGroup();

    List<DistributionStaff> getChilds();
}
