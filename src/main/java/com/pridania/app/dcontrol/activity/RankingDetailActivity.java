/*
 * Shows the detail statistics of one ranking entry: a name, an optional avatar and several
 * formatted counts. initViews reads the isDistributoRanking flag from the bundle, and that flag
 * controls both whether the avatar is shown and which request initDatas sends. initDatas first
 * fills every field with a zero-formatted placeholder, then requests the detail with the
 * parcelable params from the bundle. The activity is also the Observer, so onNext receives the
 * result and overwrites each placeholder.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.entity.RankingDetail;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.RankingStatisticsDateParams;
import com.pridania.app.dcontrol.util.AvatarUtils;
import com.pridania.app.dcontrol.widget.ItemButton;

import rx.Observer;

public class RankingDetailActivity extends BaseActivity implements Observer<RankingDetail> {

    @BindView(R.id.iv_avatar)               ImageView mIvAvatar;
    @BindView(R.id.btn_name)                TextView  mBtnName;
    @BindView(R.id.tv_suit)                 TextView  mTvSuit;
    @BindView(R.id.tv_area)                 TextView  mTvArea;
    @BindView(R.id.tv_amount)               TextView  mTvAmount;
    @BindView(R.id.ib_receiving_custom)     ItemButton mIbReceivingCustom;
    @BindView(R.id.ib_identify_custom)      ItemButton mIbIdentifyCustom;
    @BindView(R.id.ib_subscribe_custom)     ItemButton mIbSubscribeCustom;
    @BindView(R.id.ib_signed_custom)        ItemButton mIbSignedCustom;
    @BindView(R.id.ib_convert_rate)         ItemButton mIbConvertRate;

    /**
     * Set once in initViews from the bundle; true hides the avatar and selects the distributo
     * detail request instead of the staff one.
     */
    private boolean isDistributoRanking;

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_ranking_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // A missing key yields false, so the staff ranking path is the default.
        isDistributoRanking = getBundle().getBoolean("isDistributoRanking", false);
        // GONE removes the avatar from layout entirely rather than leaving an empty space.
        mIvAvatar.setVisibility(isDistributoRanking ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        String avatarPath = getBundle().getString("avatarPath");
        // A null or empty path skips loading, so the ImageView keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(avatarPath)) {
            AvatarUtils.setCircleAvatar(avatarPath, mIvAvatar);
        }
        mBtnName.setText(getBundle().getString("name"));
        // Each placeholder uses the same FormatCompat method that onNext uses later, so the units
        // stay the same when real values replace the zeros.
        mTvSuit.setText(FormatCompat.formatSuit(0));
        mTvArea.setText(FormatCompat.formatAcreage(0));
        mTvAmount.setText(FormatCompat.formatTenThousand(0));
        mIbReceivingCustom.setValueText(FormatCompat.formatPeolpe(0));
        mIbIdentifyCustom.setValueText(FormatCompat.formatPeolpe(0));
        mIbSubscribeCustom.setValueText(FormatCompat.formatPeolpe(0));
        mIbSignedCustom.setValueText(FormatCompat.formatPeolpe(0));
        mIbConvertRate.setValueText(FormatCompat.formatPercent(0));

        // Read from the "rankingParams" key and passed unchanged to whichever request the flag
        // selects.
        RankingStatisticsDateParams params = BundleCompat.getParcelable(this, "rankingParams");
        if (isDistributoRanking) {
            // The activity is passed both as the context and as the Observer, so the response
            // lands in onNext.
            HttpMethods.getDistributoRankingDetail(this, params, this);
        } else {
            HttpMethods.getStaffRankingDetail(this, params, this);
        }

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(RankingDetail detail) {
        // Replaces the name taken from the bundle with the staff name returned by the server.
        mBtnName.setText(detail.getStaffName());
        mTvSuit.setText(FormatCompat.formatSuit(detail.getHouseNum()));
        mTvArea.setText(FormatCompat.formatAcreage(detail.getAllArea()));
        mTvAmount.setText(FormatCompat.formatTenThousand(detail.getMoney()));
        mIbReceivingCustom.setValueText(FormatCompat.formatPeolpe(detail.getCustomerNum()));
        mIbIdentifyCustom.setValueText(FormatCompat.formatPeolpe(detail.getRenchou()));
        mIbSubscribeCustom.setValueText(FormatCompat.formatPeolpe(detail.getSubscribeNum()));
        mIbSignedCustom.setValueText(FormatCompat.formatPeolpe(detail.getSignNum()));
        // The conversion rate is formatted as a percent, unlike the four people counts above it.
        mIbConvertRate.setValueText(FormatCompat.formatPercent(detail.getTransitionEfficiency()));
    }

}
