/*
 * Lets the user pick a building and then one of its units, using LinkageDialog's two-level
 * selection. setHouses turns a list of AerialView objects into a Linkage tree: each building node
 * is named by its detail description, and each child node is a formatted unit label. It also keeps
 * the original list, so that selected positions can be mapped back to objects. The lookup methods
 * turn positions into an AerialView or a Unit, returning null or Unit.EMPTY for -1, missing data
 * or out-of-range indexes.
 */
package com.pridania.app.dcontrol.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.entity.HousesAerialView;
import com.pridania.app.dcontrol.entity.Linkage;

import java.util.ArrayList;
import java.util.List;

import net.izhuo.app.library.helper.IAppHelper;

public class HouseDialog extends LinkageDialog {

    @Nullable
    private List<HousesAerialView.AerialView> mAerialViews;

    public HouseDialog(Context context, LinkageDialog.OnSelectedListener listener) {
        super(context, listener);
        setTitle(R.string.label_switch_houses);
    }

    @Override
    @Nullable
    List<Linkage> getLinkages() {
        // There is no built-in data, so the tree comes only from setHouses, and no default
        // selection is offered.
        return null;
    }

    @Override
    @Nullable
    public Linkage getDefaultLinkage() {
        return null;
    }

    public void setHouses(List<HousesAerialView.AerialView> views) {
        // The list is kept by reference, so that the position indexes used by getAerialView and
        // indexOf line up with the building nodes built below. A null list produces an empty tree.
        mAerialViews = views;
        final List<Linkage> linkages = new ArrayList<>();
        if (views != null) {
            Stream.of(views).forEach(aerialView -> {
                List<HousesAerialView.Unit> units = aerialView.getUnits();
                Linkage linkage = new Linkage();
                linkage.setName(aerialView.getDetailDescribe());
                // Each node carries its source object as a tag, and each unit node is tagged with
                // its Unit.
                linkage.setTag(aerialView);
                // A building with a null unit list gets no child nodes.
                if (units != null) {
                    linkage.setLinkages(Stream.of(units).map(u -> {
                        Linkage unit = new Linkage();
                        unit.setName(IAppHelper.getString(R.string.label_unit_, u.getUnit()));
                        unit.setTag(u);
                        return unit;
                    }).collect(Collectors.toList()));
                }
                linkages.add(linkage);
            });
        }
        setLinkages(linkages);
    }

    public int indexOf(HousesAerialView.AerialView aerialView) {
        // Returns -1 before setHouses has been called with a list, or when the object is not in
        // it.
        return mAerialViews == null ? -1 : mAerialViews.indexOf(aerialView);
    }

    @Nullable
    public HousesAerialView.AerialView getAerialView(int position) {
        // A position of -1, a missing list or an index past the end all give null instead of
        // throwing.
        if (position == -1 || mAerialViews == null || mAerialViews.size() <= position) {
            return null;
        }
        return mAerialViews.get(position);
    }

    @NonNull
    public HousesAerialView.Unit getUnit(HousesAerialView.AerialView selectedAerial, int position) {
        // Returns Unit.EMPTY rather than null, so callers of the @NonNull getters can read the
        // result without a null check.
        if (null == selectedAerial || position == -1) {
            return HousesAerialView.Unit.EMPTY;
        }
        List<HousesAerialView.Unit> units = selectedAerial.getUnits();
        if (units == null || units.size() <= position) {
            return HousesAerialView.Unit.EMPTY;
        }
        return units.get(position);
    }

    @Nullable
    public HousesAerialView.AerialView getSelectedAerialView() {
        return getSelectedAerialView(getSelectedPositions());
    }

    @Nullable
    public HousesAerialView.AerialView getSelectedAerialView(Integer[] positions) {
        // The first selected position is the building index.
        if (positions == null || positions.length < 1) {
            return null;
        }
        return getAerialView(positions[0]);
    }

    @NonNull
    public HousesAerialView.Unit getSelectedUnit() {
        Integer[] positions = getSelectedPositions();
        // Fewer than two positions means no unit level was selected, so Unit.EMPTY is returned.
        // Otherwise the second position indexes the selected building's units.
        if (positions == null || positions.length < 2) {
            return HousesAerialView.Unit.EMPTY;
        }
        return getUnit(getSelectedAerialView(), positions[1]);
    }
}
