/*
 * Stand-in for ShareSDK (cn.sharesdk): lets the caller change the params of a share for its
 * platform before it is recorded.
 */
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {

    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
