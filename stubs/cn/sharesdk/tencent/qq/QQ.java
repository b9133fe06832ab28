/*
 * Stand-in for ShareSDK (cn.sharesdk): the QQ platform, known by its name only.
 */
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {

    public static final String NAME = "QQ";

    public QQ() {
        super(NAME);
    }
}
