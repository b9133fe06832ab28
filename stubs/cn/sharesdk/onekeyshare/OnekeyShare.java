/*
 * Stand-in for ShareSDK's one-key share (cn.sharesdk.onekeyshare): shows no share sheet and sends
 * nothing; show() builds the share's params, lets the customize callback change them and records
 * them in a static list of last shares (getShares(), clearShares()).
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OnekeyShare {

    private static final List<Platform.ShareParams> SHARES = Collections.synchronizedList(new ArrayList<>());

    private final Platform.ShareParams mParams = new Platform.ShareParams();
    private ShareContentCustomizeCallback mCustomizeCallback;

    /**
     * The params of every share shown so far, oldest first.
     */
    public static List<Platform.ShareParams> getShares() {
        synchronized (SHARES) {
            return new ArrayList<>(SHARES);
        }
    }

    public static void clearShares() {
        SHARES.clear();
    }

    /**
     * Nothing is authorized here, so there is no single sign-on to turn off.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void setPlatform(String platform) {
        mParams.setPlatform(platform);
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        mCustomizeCallback = callback;
    }

    public void setTitle(String title) {
        mParams.setTitle(title);
    }

    public void setTitleUrl(String titleUrl) {
        mParams.setTitleUrl(titleUrl);
    }

    public void setText(String text) {
        mParams.setText(text);
    }

    public void setImageUrl(String imageUrl) {
        mParams.setImageUrl(imageUrl);
    }

    public void setImagePath(String imagePath) {
        mParams.setImagePath(imagePath);
    }

    public void setUrl(String url) {
        mParams.setUrl(url);
    }

    public void setSite(String site) {
        mParams.setSite(site);
    }

    public void setSiteUrl(String siteUrl) {
        mParams.setSiteUrl(siteUrl);
    }

    public void show(Context context) {
        String name = mParams.getPlatform();
        Platform platform;
        if (QQ.NAME.equals(name)) {
            platform = new QQ();
        } else if (Wechat.NAME.equals(name)) {
            platform = new Wechat();
        } else {
            platform = new Platform(name);
        }
        if (mCustomizeCallback != null) {
            mCustomizeCallback.onShare(platform, mParams);
        }
        SHARES.add(mParams);
    }
}
