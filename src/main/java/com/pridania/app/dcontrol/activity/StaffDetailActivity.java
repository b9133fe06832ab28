/*
 * Shows one staff member's contact profile. The name passed in the launching bundle is displayed
 * at once. A staff info request keyed by the bundle's staffId then delivers a StaffAbstract to
 * call(), which fills in the avatar, name, three phone rows, email and address. The activity acts
 * as its own success callback.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.widget.ImageView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.entity.StaffAbstract;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.util.AvatarUtils;
import com.pridania.app.dcontrol.widget.ItemButton;

import rx.functions.Action1;

public class StaffDetailActivity extends BaseActivity implements Action1<StaffAbstract> {

    @BindView(R.id.tv_name) AppCompatTextView mTvName;
    @BindView(R.id.iv_avatar) ImageView mIvAvatar;
    @BindView(R.id.ib_phone1) ItemButton mIbPhone1;
    @BindView(R.id.ib_phone2) ItemButton mIbPhone2;
    @BindView(R.id.ib_phone3) ItemButton mIbPhone3;
    @BindView(R.id.ib_email_address) ItemButton mIbEmailAddress;
    @BindView(R.id.ib_contact_address) ItemButton mIbContactAddress;

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // The bundle's name fills the header while the request is pending, and call() later
        // replaces it with the server's value.
        mTvName.setText(getBundle().getCharSequence("staffName"));
        // The activity is passed twice, once as the request's context and once as the Action1 that
        // receives the result.
        HttpMethods.getStaffInfos(this, getBundle().getInt("staffId"), this);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_staff_detail;
    }

    @Override
    public void call(StaffAbstract staff) {
        // Runs on each emitted StaffAbstract; the photo value is drawn as a circular avatar.
        AvatarUtils.setCircleAvatar(staff.getPhoto(), mIvAvatar);
        mTvName.setText(staff.getName());
        mIbPhone1.setValueText(staff.getPhone1());
        mIbPhone2.setValueText(staff.getPhone2());
        mIbPhone3.setValueText(staff.getPhone3());
        mIbEmailAddress.setValueText(staff.getEmail());
        mIbContactAddress.setValueText(staff.getAddress());
    }

}
