/*
 * Holds process-wide static state for the estates of the signed-in account. The estate list is
 * loaded lazily from AccountHelper, and the selection defaults to the first estate. Home menus are
 * cached per staff estate id, in memory in HOME_MENUS and persisted through a PrefrenceHelper
 * named "ESTATE" under "homeMenus_<id>". Choosing an estate re-logs the socket and switches the
 * role. logout clears the persisted menus, the memory cache and the selection.
 */
package com.pridania.app.dcontrol.helper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.pridania.app.dcontrol.compat.RoleCompat;
import com.pridania.app.dcontrol.compat.SocketCompat;
import com.pridania.app.dcontrol.entity.Estate;
import com.pridania.app.dcontrol.entity.HomeMenu;
import com.pridania.app.dcontrol.enums.Role;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.observer.Callback;

import java.util.Collections;
import java.util.List;

import net.izhuo.app.library.IContext;

import rx.Observer;
import rx.Subscriber;
import rx.functions.Action1;

public class EstateHelper {

    /**
     * Set only by setSelectedEstate. The default first-estate selection leaves it false, so
     * isEstateChanged reports a change until an explicit choice is made.
     */
    private static boolean isSelectedEstate;
    @Nullable
    private static List<Estate> sEstates;
    @Nullable
    private static Estate sSelectedEstate;
    private static final PrefrenceHelper HELPER;
    private static final SparseArray<List<HomeMenu>> HOME_MENUS;

    static {
        HELPER = new PrefrenceHelper("ESTATE");
        HOME_MENUS = new SparseArray<>();
    }

    private EstateHelper() {
    }

    public static List<Estate> getEstates() {
        // Cached on first call. A null result from AccountHelper is not cached, so the next call
        // asks again.
        return sEstates == null ? sEstates = AccountHelper.getEstates() : sEstates;
    }

    public static void setSelectedEstate(@NonNull Estate estate) {
        // The socket is logged out before the estate and role change and logged in again
        // afterwards.
        SocketCompat.logout();
        isSelectedEstate = true;
        sSelectedEstate = estate;
        Role role = estate.getRole();
        // An estate without a role keeps the current role.
        if (role != null) {
            RoleCompat.setRole(role);
        }
        // Logs the socket in again for the estate now selected.
        SocketCompat.login();
    }

    @Nullable
    public static Estate getSelectedEstate() {
        if (sSelectedEstate == null) {
            List<Estate> estates = getEstates();
            // Falls back to the first estate, or to null when the list is empty, without marking
            // the selection as explicit.
            sSelectedEstate = estates.isEmpty() ? null : estates.get(0);
        }
        return sSelectedEstate;
    }

    public static boolean isDefinition() {
        Estate selectedEstate = EstateHelper.getSelectedEstate();
        return selectedEstate != null && selectedEstate.isDefinition();
    }

    public static int getSelectedStaffEstateId() {
        Estate selectedEstate = EstateHelper.getSelectedEstate();
        // Returns 0 when nothing is selected, which getCachesHomeMenus treats as no estate.
        return selectedEstate != null ? selectedEstate.getStaffBuildingId() : 0;
    }

    public static int getSelectedEstateId() {
        Estate estate = EstateHelper.getSelectedEstate();
        return estate != null ? estate.getBuildingId() : 0;
    }

    public static boolean isEstateChanged(Estate estate) {
        Estate selectedEstate = EstateHelper.getSelectedEstate();
        // Returns true before any explicit selection, even for the estate that is already selected
        // by default.
        return !isSelectedEstate || selectedEstate == null || !selectedEstate.equals(estate);
    }

    @Nullable
    public static List<HomeMenu> getDefaultCachesHomeMenus() {
        List<Estate> estates = getEstates();
        if (estates == null || estates.isEmpty()) {
            return null;
        }
        // Uses the first estate in the list, not the selected one.
        return getCachesHomeMenus(estates.get(0).getStaffBuildingId());
    }

    @Nullable
    public static List<HomeMenu> getCachesHomeMenus(int staffEstateId) {
        if (staffEstateId == 0) {
            return null;
        }

        // Looks in memory first, then in preferences. The list is sorted on every call, and the
        // result, even null, is stored in memory.
        List<HomeMenu> homeMenus = HOME_MENUS.get(staffEstateId);
        if (homeMenus == null) {
            homeMenus = HELPER.getParcelables(getHomeMenusKey(staffEstateId), HomeMenu.CREATOR);
        }
        if (homeMenus != null) {
            Collections.sort(homeMenus);
        }
        HOME_MENUS.put(staffEstateId, homeMenus);
        return homeMenus;
    }

    public static Subscriber<?> getSelectedHomeMenus(IContext context, int staffEstateId, Action1<List<HomeMenu>> onNext) {
        return getHomeMenus(context, staffEstateId, Callback.inclusion(onNext));
    }

    public static Subscriber<?> getHomeMenus(IContext context, int staffEstateId, Observer<List<HomeMenu>> callback) {
        return HttpMethods.getHomeMenus(context, staffEstateId, new Callback<List<HomeMenu>>(callback) {
            @Override
            public void onNext(List<HomeMenu> homeMenus) {
                // A fetched list is sorted and cached in memory only. Persisting it is left to
                // setHomeMenus.
                Collections.sort(homeMenus);
                HOME_MENUS.put(staffEstateId, homeMenus);
                super.onNext(homeMenus);
            }
        });
    }

    public static void setHomeMenus(int staffEstateId, List<HomeMenu> homeMenus) {
        if (staffEstateId == 0) {
            return;
        }
        // Writes to preferences only and leaves the memory cache unchanged.
        HELPER.putParcelables(getHomeMenusKey(staffEstateId), homeMenus);
    }

    public static void logout() {
        HELPER.remove("homeMenus");
        List<Estate> estates = getEstates();
        if (estates != null) {
            for (Estate estate : estates) {
                HELPER.remove(getHomeMenusKey(estate.getStaffBuildingId()));
            }
        }
        // Also removes persisted menus for ids that were cached in memory but are absent from the
        // estate list.
        for (int i = 0; i < HOME_MENUS.size(); i++) {
            HELPER.remove(getHomeMenusKey(HOME_MENUS.keyAt(i)));
        }
        HOME_MENUS.clear();
        isSelectedEstate = false;
        // Clearing the selection and the list makes the next getEstates reload from AccountHelper.
        sSelectedEstate = null;
        sEstates = null;
    }

    private static String getHomeMenusKey(int buildingId) {
        return "homeMenus_" + buildingId;
    }

    public interface OnEstateChangedListener {
        void onEstateChanged(List<HomeMenu> menus);
    }
}
