/*
 * Decides whether a stored login can skip the login screen, and completes a fresh login. Both
 * paths use configBaseInfos, which takes the login entity's first estate, requires a role, and
 * only then stores the entity and role. onLoginSuccess then fetches and caches the home menus for
 * that estate and opens MainActivity when the request completes.
 */
package com.pridania.app.dcontrol.helper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.MainActivity;
import com.pridania.app.dcontrol.compat.RoleCompat;
import com.pridania.app.dcontrol.entity.Estate;
import com.pridania.app.dcontrol.entity.HomeMenu;
import com.pridania.app.dcontrol.entity.LoginEntity;
import com.pridania.app.dcontrol.enums.Role;
import com.pridania.app.dcontrol.httprequest.exception.HttpException;
import com.pridania.app.dcontrol.httprequest.observer.Callback;

import java.util.List;

import net.izhuo.app.library.IContext;

public class LoginHelper {

    public static boolean isAutoLogin(IContext context) {
        LoginEntity loginEntity = AccountHelper.getLoginEntity();
        Estate estate = configBaseInfos(context, loginEntity);
        // Without an estate the lookup uses id 0, but the result is still false because estate is
        // null.
        List<HomeMenu> menus = EstateHelper.getCachesHomeMenus(estate == null ? 0 : estate.getStaffBuildingId());
        return estate != null && menus != null && !menus.isEmpty();
    }

    @Nullable
    private static Estate configBaseInfos(@NonNull IContext context, LoginEntity loginEntity) {
        if (loginEntity == null) {
            return null;
        }

        List<Estate> staffBuildingDtos = loginEntity.getStaffBuildingDtos();

        if (staffBuildingDtos == null || staffBuildingDtos.isEmpty()) {
            context.showText(R.string.prompt_estate_empty);
            return null;
        }

        // Only the first estate in the list is used.
        Estate estate = staffBuildingDtos.get(0);
        Role role = estate.getRole();
        if (role == null) {
            context.showText(R.string.prompt_unknown_role);
            return null;
        }

        // The entity and role are stored only after both checks pass. A failed check shows a
        // prompt and returns null.
        AccountHelper.setLoginEntity(loginEntity);
        RoleCompat.setRole(role);
        return estate;
    }

    public static void onLoginSuccess(@NonNull IContext context, LoginEntity loginEntity) {
        Estate estate = configBaseInfos(context, loginEntity);
        if (estate == null) {
            return;
        }

        final int staffEstateId = estate.getStaffBuildingId();
        EstateHelper.getHomeMenus(context, staffEstateId, new Callback<List<HomeMenu>>() {
            @Override
            public void onCompleted() {
                // onCompleted runs after onNext has cached the menus, then opens the main screen
                // and closes the current one.
                context.startActivity(MainActivity.class);
                context.finish();
            }

            @Override
            public void onError(Throwable e) {
                // A home-menu-empty prompt is shown only when the HttpException's equals(201)
                // holds. Other errors show nothing here.
                if (e instanceof HttpException) {
                    if (((HttpException) e).equals(201)) {
                        context.showText(R.string.prompt_home_menu_empty);
                    }
                }
            }

            @Override
            public void onNext(List<HomeMenu> homeMenus) {
                EstateHelper.setHomeMenus(staffEstateId, homeMenus);
            }
        });
    }
}
