/*
 * Launches app screens from static entry points. Simple screens start through
 * IIntentCompat.startActivity with just a class. Feedback and channel remarks first build a
 * UrlCreator URI with title, hint, confirm text, input type, image flag and text limit under
 * Constants.Key names, then set it as the Intent's data. Both start for a result with
 * REQUEST_CODE_EDIT_IMAGE_TEXT. autoupdate hands the update check to the Baidu auto-update SDK.
 */
package com.pridania.app.dcontrol.compat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.AboutActivity;
import com.pridania.app.dcontrol.activity.ChannelRemarksActivity;
import com.pridania.app.dcontrol.activity.FeedbackActivity;
import com.pridania.app.dcontrol.activity.ModifyPasswordActivity;
import com.pridania.app.dcontrol.activity.PersonalActivity;
import com.pridania.app.dcontrol.activity.SystemSettingActivity;
import com.pridania.app.dcontrol.common.Constants;
import com.pridania.app.dcontrol.util.OpenWebUtils;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.UICheckUpdateCallback;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.helper.IAppHelper;
import net.izhuo.app.library.util.IIntentCompat;
import net.izhuo.app.library.util.ILogCompat;
import net.izhuo.app.library.util.IURIUtils;

/**
 * APP兼容层
 */
public class AppCompat {

    /**
     * Passes straight to OpenWebUtils.openWeb; the annotations allow a null title but not a null
     * url.
     */
    public static void openUrl(Context context, @Nullable String title, @NonNull String url) {
        OpenWebUtils.openWeb(context, title, url);
    }

    // 关于系统
    public static  void about(IContext iContext) {
        IIntentCompat.startActivity(iContext, AboutActivity.class);
    }

    // 打开个人中心
    public static void personal(IContext iContext) {
        IIntentCompat.startActivity(iContext, PersonalActivity.class);
    }

    // 打开设置
    public static void systemSetting(IContext iContext) {
        IIntentCompat.startActivity(iContext, SystemSettingActivity.class);
    }

    // 打开修改密码
    public static void modifyPassword(IContext iContext) {
        IIntentCompat.startActivity(iContext, ModifyPasswordActivity.class);
    }

    // 打开反馈
    public static void feedback(IContext iContext) {
        // Builds the URI that goes to FeedbackActivity as intent data; each put attaches one
        // setting under a Constants.Key name.
        IURIUtils.UrlCreator urlCreator = new IURIUtils.UrlCreator("feedback", "imagetext");
        urlCreator.put(Constants.Key.KEY_TITLE, IAppHelper.getString(R.string.label_feedback));
        urlCreator.put(Constants.Key.KEY_HINT, IAppHelper.getString(R.string.hint_please_input_feedback));
        urlCreator.put(Constants.Key.KEY_CONFIRM_TEXT, IAppHelper.getString(R.string.box_btn_sure));
        // Input type 0x01 and a text limit of 200 are literals here, whereas channelRemarks takes
        // its limit from Constants.Size.
        urlCreator.put(Constants.Key.KEY_INPUT_TYPE , 0x01);
        urlCreator.put(Constants.Key.KEY_HAS_IMAGE, true);
        urlCreator.put(Constants.Key.KEY_TEXT_LIMIT, 200);
        Intent intent = new Intent(iContext.getContext(), FeedbackActivity.class)
            .setData(Uri.parse(urlCreator.toString()));
        // channelRemarks starts with this same request code, so a single result branch receives
        // both, and the code alone does not show which screen returned.
        iContext.startActivityForResult(intent, Constants.RequestCode.REQUEST_CODE_EDIT_IMAGE_TEXT);
    }

    // 渠道备注
    public static void channelRemarks(IContext iContext, int recordId) {
        IURIUtils.UrlCreator urlCreator = new IURIUtils.UrlCreator("channelremarks", "imagetext");
        urlCreator.put(Constants.Key.KEY_TITLE, IAppHelper.getString(R.string.title_channel_remarks));
        urlCreator.put(Constants.Key.KEY_HINT, IAppHelper.getString(R.string.hint_please_input_channel_remarks));
        urlCreator.put(Constants.Key.KEY_CONFIRM_TEXT, IAppHelper.getString(R.string.btn_submit));
        urlCreator.put(Constants.Key.KEY_INPUT_TYPE, 0x01);
        // No image attachment here, and the limit is SIZE_CHANNEL_REMARKS, which is 10.
        urlCreator.put(Constants.Key.KEY_HAS_IMAGE, false);
        urlCreator.put(Constants.Key.KEY_TEXT_LIMIT, Constants.Size.SIZE_CHANNEL_REMARKS);
        Intent intent = new Intent(iContext.getContext(), ChannelRemarksActivity.class);
        // recordId travels as an int extra under KEY_RECORD_ID, separate from the URI parameters
        // set as the intent's data.
        intent.putExtra(Constants.Key.KEY_RECORD_ID, recordId);
        iContext.startActivityForResult(intent.setData(Uri.parse(urlCreator.toString())),
            Constants.RequestCode.REQUEST_CODE_EDIT_IMAGE_TEXT);
    }

    /**
     * Takes an Activity rather than an IContext like the other methods, because the SDK call is
     * given the Activity directly.
     */
    public static void autoupdate(Activity activity) {
        // The SDK's UI action runs the check and any prompt. This class only logs that no update
        // was found.
        BDAutoUpdateSDK.uiUpdateAction(activity, new UICheckUpdateCallback() {
            @Override
            public void onCheckComplete() {
            }

            @Override
            public void onNoUpdateFound() {
                ILogCompat.i("AppCompat", "no update found");
            }
        });
    }

}
