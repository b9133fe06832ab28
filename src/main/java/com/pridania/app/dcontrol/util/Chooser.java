/*
 * Opens the region picker for a region type and parent id and passes an optional tag through in
 * the bundle. The picker is started for a result with request code 9, so callers must match their
 * result handling against 9.
 */
package com.pridania.app.dcontrol.util;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.pridania.app.dcontrol.activity.RegionActivity;
import com.pridania.app.dcontrol.enums.RegionType;

import java.io.Serializable;

import net.izhuo.app.library.IContext;

public final class Chooser {

    public static void chooseRegion(@NonNull IContext context, @NonNull RegionType type, int parentId, @Nullable Serializable tag) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("regionType", type);
        bundle.putSerializable("tag", tag);
        bundle.putInt("parentId", parentId);
        context.startActivityForResult(RegionActivity.class, bundle, 9);
    }
}
