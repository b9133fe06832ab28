package com.pridania.app.dcontrol.httprequest.entity;

/**
 * The envelope every server reply comes in, over HTTP and over the push socket: a result code, a
 * message and the payload. Code 200 is success; 201 means the request succeeded but there is no
 * data; any other code is an error whose text is msg.
 */
public class Response<T> {
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_NOT_DATA = 201;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }
}
