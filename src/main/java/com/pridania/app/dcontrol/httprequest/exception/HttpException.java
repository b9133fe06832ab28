package com.pridania.app.dcontrol.httprequest.exception;

import com.pridania.app.dcontrol.httprequest.entity.Response;

/**
 * A reply whose envelope code is not success: the server's code and its message. equals also
 * accepts an Integer, which matches when it is this code (e.g. {@code e.equals(201)}).
 */
public class HttpException extends RuntimeException {
    /**
     * The "no data" reply (code 201), for screens that show their empty state.
     */
    public static final HttpException ERROR_NOT_DATA = new HttpException(Response.CODE_NOT_DATA, "暂无数据");

    private final int code;

    public HttpException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * True when e is a server reply meaning "no data".
     */
    public static boolean isNotData(Throwable e) {
        return e instanceof HttpException && ((HttpException) e).code == Response.CODE_NOT_DATA;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Integer) {
            return code == (Integer) obj;
        }
        if (obj instanceof HttpException) {
            return code == ((HttpException) obj).code;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return code;
    }
}
