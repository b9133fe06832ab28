/*
 * Sends login, logout and receipt messages over the socket as short strings prefixed with $ for
 * login, & for logout and # for receipts. The no-argument login and logout use the selected staff
 * estate id from EstateHelper as the staff id. Both login and logout skip sending when the staff
 * id is 0.
 */
package com.pridania.app.dcontrol.compat;

import com.pridania.app.dcontrol.helper.AccountHelper;
import com.pridania.app.dcontrol.helper.EstateHelper;
import com.pridania.app.dcontrol.socket.SocketHelper;

import net.izhuo.app.library.helper.IAppHelper;
import net.izhuo.app.library.util.IDeviceUuidFactory;

import java.util.UUID;

/**
 * 接收推送
 */
public class SocketCompat {

    /**
     * 登录
     */
    public static void login() {
        login(EstateHelper.getSelectedStaffEstateId());
    }

    /**
     * 退出登录
     */
    public static void logout() {
        logout(EstateHelper.getSelectedStaffEstateId());
    }

    /**
     * 登录
     */
    public static void login(int staffId) {
        if (staffId == 0) {
            return;
        }
        // The device UUID identifies this install in the login message.
        IDeviceUuidFactory uuidFactory = new IDeviceUuidFactory(IAppHelper.getContext());
        UUID uuid = uuidFactory.getDeviceUuid();
        // The message joins the staff id, A, the token and the device UUID with underscores after
        // a dollar sign, so staff 12 sends $12_A_, then the token, an underscore and the UUID.
        SocketHelper.send(String.format("$%1$s_%2$s_%3$s_%4$s", staffId, "A",
                AccountHelper.getToken(), uuid.toString()));
    }

    /**
     * 退出登录
     */
    public static void logout(int staffId) {
        if (staffId == 0) {
            return;
        }
        // Staff 12 sends &12.
        SocketHelper.send(String.format("&%1$s", staffId));
    }

    /**
     * 回执
     *
     * @param notifyId Notify Id
     */
    public static void receipt(int notifyId) {
        // There is no zero check here: notify id 7 sends #7 and 0 sends #0.
        SocketHelper.send(String.format("#%1$s", notifyId));
    }


}
