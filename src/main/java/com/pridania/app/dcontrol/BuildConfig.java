package com.pridania.app.dcontrol;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zhangkong100.app.dcontrol";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "baidu";
  public static final int VERSION_CODE = 22;
  public static final String VERSION_NAME = "1.0.22";
  // The system properties point the backend and the push socket at another machine (runs and tests).
  public static final String BASE_URL = System.getProperty("dcontrol.base_url", "http://www.app.example:8083");
  public static final String REMOTE_IP = System.getProperty("dcontrol.remote_ip", "203.0.113.1");
  public static final int REMOTE_PORT = Integer.getInteger("dcontrol.remote_port", 8091);
}
