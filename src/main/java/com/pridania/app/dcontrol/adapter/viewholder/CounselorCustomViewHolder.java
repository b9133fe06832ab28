/*
 * Renders one customer in the customer-management list from a CounselorCustom item: name,
 * formatted phone, last visit date and a circular avatar. Two buttons open follow-up screens, and
 * each passes a copy of the host activity's bundle plus the customer under the key
 * counselorCustom. Changing the leader starts ChooseAllotCounselorActivity for a result with
 * request code 37. When the host is the search screen, it also stores the current query through
 * the search presenter.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.BaseActivity;
import com.pridania.app.dcontrol.activity.ChooseAllotCounselorActivity;
import com.pridania.app.dcontrol.activity.CounselorCustomVisitRecordActivity;
import com.pridania.app.dcontrol.activity.SearchCounselorCustomActivity;
import com.pridania.app.dcontrol.compat.DateFormatCompat;
import com.pridania.app.dcontrol.entity.CounselorCustom;
import com.pridania.app.dcontrol.presenter.SearchCounselorCustomPresenter;
import com.pridania.app.dcontrol.util.AvatarUtils;
import com.pridania.app.dcontrol.util.Utils;

import net.izhuo.app.library.adapter.IArrayAdapter;

/**
 * 客户管理
 *
 */
public class CounselorCustomViewHolder extends SearchViewHolder {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.btn_change_leader)
    AppCompatButton mBtnChangeLeader;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.btn_channel_remarks)
    AppCompatButton mBtnChannelRemarks;

    public CounselorCustomViewHolder(@NonNull ViewGroup parent) {
        super(R.layout.item_counselor_custom, parent);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);

        CounselorCustom custom = (CounselorCustom) adapter.getItem(position);

        mTvName.setText(custom.getCustomerName());
        mTvPhone.setText(Utils.formatMobileNo(custom.getPhone1()));

        // Listeners are reset on every bind, so a recycled row acts on the customer captured here,
        // not the one it last showed. The host context must be a BaseActivity or the cast fails.
        mBtnChangeLeader.setOnClickListener(v -> {
            BaseActivity baseActivity = (BaseActivity) getContext();
            // A new Bundle built from the activity's bundle takes its entries, so adding the
            // customer here leaves the activity's own bundle unchanged.
            Bundle bundle = new Bundle(baseActivity.getBundle());
            bundle.putParcelable("counselorCustom", custom);
            baseActivity.startActivityForResult(ChooseAllotCounselorActivity.class, bundle, 37);

            if(baseActivity instanceof SearchCounselorCustomActivity) {
                SearchCounselorCustomPresenter.putRecords(
                        ((SearchCounselorCustomActivity)baseActivity).getQueryText());
            }
        });

        mBtnChannelRemarks.setOnClickListener(v -> {
            BaseActivity baseActivity = (BaseActivity) getContext();
            Bundle bundle = new Bundle(baseActivity.getBundle());
            bundle.putParcelable("counselorCustom", custom);
            baseActivity.startActivity(CounselorCustomVisitRecordActivity.class, bundle);
        });

        // label_lately_visit_ is filled with the last access time, formatted as year-month-day.
        mTvTime.setText(getString(R.string.label_lately_visit_,
                DateFormatCompat.formatYMD(custom.getLastAccessTime())));

        AvatarUtils.setCircleAvatar(custom.getPhoto(), mIvAvatar);
    }
}
