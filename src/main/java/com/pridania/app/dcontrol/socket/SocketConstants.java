package com.pridania.app.dcontrol.socket;

public interface SocketConstants {

    /**
     * "$%1$s_%2$s_%3$s_%4$s":
     * 1. 格式：$imeil_max_plat_uid
     * 2. 用户信息：imei标识码_随机码_平台类型_用户id
     * 3. 平台类型：1->Android，2->IOS
     */
    String MSG_LOGIN = "$%1$s_%2$s_%3$s_%4$s";

    /**
     * "@%1$s":
     * 1. 格式：@edid：
     * 2. 用户信息：edid 当前账号的端口编号
     */
    String MSG_SEND_HEART_BEAT = "@%1$s";

    /**
     * "0":
     * 1. 格式：0
     * 2. 在线检测，每10秒发送一次
     */
    String MSG_RECEIVE_HEART_BEAT = "0";

    /**
     * "#%1$s"：
     * 1. 格式：#msgid
     * 2. 用户信息：消息编号
     */
    String MSG_RECEIPT = "#%1$s";

    /**
     * "&%1$s":
     * 1. 格式：&edid
     * 2. 用户信息：edid当前人的端口
     * 3. 当前用户已退出当前平台
     */
    String MSG_LOGOUT = "&%1$s";

    int CODE_LOGIN_SUCCESS = 6;

    int CODE_LOGIN_FAILURE = 8;

    /**
     * token错误
     */
    int CODE_TOKEN_ERROR = 7;

    /** 账号异地登录 */
    int CODE_OFFLINE = 5;

    int CODE_STAFF_QUIT = 13;

    int CODE_STAFF_PERMISSION_CHANGED = 14;
}
