/*
 * Settings screen showing the app's cache size with a button to clear it, plus four switches that
 * read and write notification preferences through SettingHelper. The switches take their stored
 * values in initDatas and share this activity as their change listener. onCheckedChanged tells
 * them apart by view id and stores the new state, and clearing caches needs a confirmation dialog
 * first.
 */
package com.pridania.app.dcontrol.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DialogCompat;
import com.pridania.app.dcontrol.helper.SettingHelper;
import com.pridania.app.dcontrol.widget.ItemButton;
import com.suke.widget.SwitchButton;

import net.izhuo.app.library.util.IFileSizeUtil;
import net.izhuo.app.library.util.IFileUtils;

public class SystemSettingActivity extends BaseActivity implements SwitchButton.OnCheckedChangeListener {

    @BindView(R.id.ib_clean_caches)
    ItemButton mIbCleanCaches;
    @BindView(R.id.switch_exception_deal)
    SwitchButton mSwitchExceptionDeal;
    @BindView(R.id.switch_not_visit_share_custom_info)
    SwitchButton mSwitchNotVisitShareCustomInfo;
    @BindView(R.id.switch_not_intent_custom_deal_info)
    SwitchButton mSwitchNotIntentCustomDealInfo;
    @BindView(R.id.switch_purchase_adviser_replaced_info)
    SwitchButton mSwitchPurchaseAdviserReplacedInfo;

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // The cache size is measured once when the screen loads; afterwards only cleanCaches
        // changes this text, setting it to zero.
        mIbCleanCaches.setValueText(IFileSizeUtil.formetFileSize(IFileSizeUtil.getCachesSize(this)));
        mSwitchExceptionDeal.setChecked(SettingHelper.isNotifyExceptionDeal());
        mSwitchNotVisitShareCustomInfo.setChecked(SettingHelper.isNotifyNotVisitShareCustomInfo());
        mSwitchNotIntentCustomDealInfo.setChecked(SettingHelper.isNotifyNotIntentCustomDealInfo());
        mSwitchPurchaseAdviserReplacedInfo.setChecked(SettingHelper.isNotifyPurchaseAdviserReplacedInfo());
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mSwitchExceptionDeal.setOnCheckedChangeListener(this);
        mSwitchNotVisitShareCustomInfo.setOnCheckedChangeListener(this);
        mSwitchNotIntentCustomDealInfo.setOnCheckedChangeListener(this);
        mSwitchPurchaseAdviserReplacedInfo.setOnCheckedChangeListener(this);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_system_setting;
    }

    @OnClick(R.id.ib_clean_caches)
    public void onViewClicked() {
        // Clearing runs only from the callback handed to DialogCompat.show, not from the click
        // itself.
        DialogCompat.show(this, R.string.label_clear_caches_prompt, (dialog, which) -> cleanCaches());
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // An id outside the four cases falls through and stores nothing.
        switch (view.getId()) {
            case R.id.switch_exception_deal:
                SettingHelper.setNotifyExceptionDeal(isChecked);
                break;
            case R.id.switch_not_visit_share_custom_info:
                SettingHelper.setNotifyNotVisitShareCustomInfo(isChecked);
                break;
            case R.id.switch_not_intent_custom_deal_info:
                SettingHelper.setNotifyNotIntentCustomDealInfo(isChecked);
                break;
            case R.id.switch_purchase_adviser_replaced_info:
                SettingHelper.setNotifyPurchaseAdviserReplacedInfo(isChecked);
                break;
        }
    }

    private void cleanCaches() {
        // Without WRITE_EXTERNAL_STORAGE the method returns silently: nothing is cleared, no
        // message shows and the size text is unchanged.
        if (ActivityCompat.checkSelfPermission(this, Manifest
                .permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        IFileUtils.cleanCaches(this);
        showText(getString(R.string.prompt_caches_clean));
        // The text is set to a formatted zero rather than measuring the caches again.
        mIbCleanCaches.setValueText(IFileSizeUtil.formetFileSize(0L));
    }
}
