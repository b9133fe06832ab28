/*
 * Shows the name and round avatar of the staff member returned by AccountHelper.getStaff, under a
 * header sized to half the screen width, and opens other screens from five buttons. The name and
 * avatar are set in initDatas and set again on every onResume, so the header reflects later
 * changes when the user returns. Clicks are routed by view id to the matching AppCompat navigation
 * call.
 */
package com.pridania.app.dcontrol.fragment.home;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.AppCompat;
import com.pridania.app.dcontrol.entity.Staff;
import com.pridania.app.dcontrol.fragment.BaseTabFragment;
import com.pridania.app.dcontrol.helper.AccountHelper;
import com.pridania.app.dcontrol.util.AvatarUtils;

import net.izhuo.app.library.helper.IAppHelper;
import net.izhuo.app.library.util.IActivityCompat;

public class AccountFragment extends BaseTabFragment {

    @BindView(R.id.btn_name)
    Button mBtnName;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.ll_header)
    View mHeader;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // header height is half of the screen width
        float dynamicHeight = IAppHelper.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                IActivityCompat.getScreenWidthDp(getContext())) / 2;

        ViewGroup.LayoutParams layoutParams = mHeader.getLayoutParams();
        // The int cast drops any fraction, so a half-width of 541.5 becomes 541 px.
        layoutParams.height = (int) dynamicHeight;
        mHeader.setLayoutParams(layoutParams);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        Staff staff = AccountHelper.getStaff();
        // With no staff, the name button and the avatar keep their layout defaults.
        if (staff == null) return;

        mBtnName.setText(staff.getStaffName());
        AvatarUtils.setCircleAvatar(staff.getPhoto(), mIvAvatar);
    }

    @Override
    public void onResume() {
        super.onResume();
        Staff staff = AccountHelper.getStaff();
        // unbind sets mIvAvatar to null, so this check skips the update whenever the views are not
        // bound.
        if (staff == null || mIvAvatar == null) return;

        mBtnName.setText(staff.getStaffName());
        AvatarUtils.setCircleAvatar(staff.getPhoto(), mIvAvatar);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_account;
    }

    @OnClick({R.id.btn_name, R.id.ib_modify_password, R.id.ib_feedback, R.id.ib_about_us, R.id.ib_system_setting})
    public void onViewClicked(View view) {
        // Each case opens a screen through AppCompat with this fragment as the caller; an id not
        // listed here does nothing.
        switch (view.getId()) {
            case R.id.btn_name:
                AppCompat.personal(this);
                break;
            case R.id.ib_modify_password:
                AppCompat.modifyPassword(this);
                break;
            case R.id.ib_feedback:
                AppCompat.feedback(this);
                break;
            case R.id.ib_about_us:
                AppCompat.about(this);
                break;
            case R.id.ib_system_setting:
                AppCompat.systemSetting(this);
                break;
        }
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }
}
