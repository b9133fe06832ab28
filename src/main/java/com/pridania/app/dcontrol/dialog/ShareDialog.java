/*
 * Builds a share link and share text once from the loan parameters, then opens a share panel aimed
 * at QQ or WeChat when the matching button is clicked. The URL and text are computed in the
 * constructor and reused by every click. Every click that reaches the handler dismisses the dialog
 * afterwards, whichever button it was.
 */
package com.pridania.app.dcontrol.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.enums.LoanMode;
import com.pridania.app.dcontrol.enums.LoanType;
import com.pridania.app.dcontrol.httprequest.entity.LoanParams;
import com.pridania.app.dcontrol.util.Utils;

import net.izhuo.app.library.helper.IAppHelper;

public class ShareDialog extends BottomDialog {

    private final String mShareUrl;
    private final String mShareText;

    public ShareDialog(Context context, @NonNull LoanParams loanParams, LoanType loanType, LoanMode loanMode) {
        super(context);
        setContentView(R.layout.dialog_share);
        // Type 1 is a normal loan in accumulation-fund mode, 2 is a normal loan in any other mode,
        // and 3 is any other loan type.
        int type = 3;
        if (loanType == LoanType.NormalLoan) {
            type = loanMode == LoanMode.AccumulationFund ? 1 : 2;
        }
        // The loan fields become the query string via Utils.objToUrl, and the type is appended
        // last, e.g. "...&type=2".
        mShareUrl = "http://www.share-host.example/building/templete/h5.html?" + Utils.objToUrl(loanParams) + "&type=" + type;
        // The total is divided by 10000.0 before formatting, so 1,500,000 becomes 150.0.
        mShareText = IAppHelper.getString(R.string.share_content, loanParams.getHouseNumber(), FormatCompat.format(loanParams.getLoanTotalAmount() / 10000.0d));
    }

    @OnClick({R.id.btn_cancel, R.id.ib_qq, R.id.ib_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_qq:
                showShare(QQ.NAME, mShareUrl);
                break;
            case R.id.ib_wechat:
                showShare(Wechat.NAME, mShareUrl);
                break;
            case R.id.btn_cancel:
                break;
        }
        // Dismissal comes after the switch, so cancel and both share buttons all close the dialog.
        dismiss();
    }


    private void showShare(String platformName, String url) {
        final OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setPlatform(platformName);
        // For QQ and WeChat the content is sent as a web page so the link, not plain text, is
        // shared.
        oks.setShareContentCustomizeCallback((platform, paramsToShare) -> {
            String name = platform.getName();
            if (name.equals(QQ.NAME) || name.equals(Wechat.NAME)) {
                paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
            }
        });
        oks.setTitle(IAppHelper.getString(R.string.share_title));
        oks.setTitleUrl(url);
        oks.setText(mShareText);
        oks.setImageUrl("");
        oks.setImagePath("");
        oks.setUrl(url);
        oks.setSite(IAppHelper.getString(R.string.app_name));
        oks.setSiteUrl(url);
        oks.show(getContext());
    }
}
