/*
 * Stand-in for the Baidu auto-update SDK (com.baidu.autoupdatesdk): the callback of an update
 * check.
 */
package com.baidu.autoupdatesdk;

public interface UICheckUpdateCallback {

    void onNoUpdateFound();

    void onCheckComplete();
}
