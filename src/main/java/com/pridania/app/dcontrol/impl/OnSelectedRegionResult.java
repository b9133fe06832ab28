package com.pridania.app.dcontrol.impl;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.pridania.app.dcontrol.entity.Region;
import com.pridania.app.dcontrol.enums.RegionType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Listens for the result of the region picker (Chooser.chooseRegion, request code 9): the picked
 * regions come back as the "region" map, and the tag given to the picker as "tag".
 */
public abstract class OnSelectedRegionResult implements ActivityListener {

    /** The request code Chooser.chooseRegion starts the picker with. */
    private static final int REQUEST_CODE_REGION = 9;

    @Override
    @SuppressWarnings("unchecked")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_REGION || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Serializable extra = data.getSerializableExtra("region");
        if (!(extra instanceof HashMap)) {
            return;
        }
        HashMap<RegionType, Region> regionMap = (HashMap<RegionType, Region>) extra;
        // The deepest level in the map is the one that was picked; a picked current location
        // brings its province along.
        RegionType regionType = null;
        for (RegionType type : RegionType.values()) {
            if (regionMap.get(type) != null) {
                regionType = type;
            }
        }
        if (regionType == null) {
            return;
        }
        Serializable sender = data.getSerializableExtra("tag");
        onSelectedResult(sender == null ? requestCode : sender, regionType, regionMap);
    }

    /**
     * @param sender     the tag the picker was started with
     * @param regionType the level that was picked
     * @param regionMap  the picked regions by level
     */
    protected abstract void onSelectedResult(@NonNull Serializable sender, @NonNull RegionType regionType,
                                             @NonNull HashMap<RegionType, Region> regionMap);

    /**
     * The entries to put over the current choice: every picked level, and for each level below the
     * picked one either the current region (when no picked level changed) or null, since a region
     * of another parent no longer fits.
     */
    protected HashMap<RegionType, Region> getRegionHashMap(@NonNull RegionType regionType,
                                                         @NonNull Map<RegionType, Region> selectedMap,
                                                         @NonNull Map<RegionType, Region> currentMap) {
        HashMap<RegionType, Region> result = new HashMap<>();
        boolean changed = false;
        for (RegionType type : RegionType.values()) {
            if (type.ordinal() > regionType.ordinal()) {
                result.put(type, changed ? null : currentMap.get(type));
                continue;
            }
            Region selected = selectedMap.get(type);
            if (selected != null) {
                if (!selected.equals(currentMap.get(type))) {
                    changed = true;
                }
                result.put(type, selected);
            }
        }
        return result;
    }
}
