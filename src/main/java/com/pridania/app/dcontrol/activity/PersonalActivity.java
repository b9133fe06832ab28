/*
 * Profile screen for the current staff member. onResume refills the avatar, three phone rows, the
 * email row and the contact address row from AccountHelper.getStaff each time the screen comes
 * back. A tap in onViewClicked records the tapped view in mClickedView and then opens one of
 * these: a text editor, the avatar viewer, the contact-address screen (request 25) or the logout
 * confirmation. Edited text returns through onEditTextResult, which uses mClickedView to pick the
 * one AccountInfos field to set before calling modify. Contact addresses return through
 * onActivityResult instead.
 */
package com.pridania.app.dcontrol.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DialogCompat;
import com.pridania.app.dcontrol.compat.TextEditCompat;
import com.pridania.app.dcontrol.entity.Staff;
import com.pridania.app.dcontrol.helper.AccountHelper;
import com.pridania.app.dcontrol.httprequest.entity.AccountInfos;
import com.pridania.app.dcontrol.impl.BaseClassImpl;
import com.pridania.app.dcontrol.util.AvatarUtils;
import com.pridania.app.dcontrol.widget.ItemButton;

import java.util.List;

public class PersonalActivity extends BaseActivity implements BaseClassImpl {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.ib_phone1)
    ItemButton mIbPhone1;
    @BindView(R.id.ib_phone2)
    ItemButton mIbPhone2;
    @BindView(R.id.ib_phone3)
    ItemButton mIbPhone3;
    @BindView(R.id.ib_email_address)
    ItemButton mIbEmailAddress;
    @BindView(R.id.ib_contact_address)
    ItemButton mIbContactAddress;

    /**
     * Last view tapped while staff data existed. onEditTextResult reads it to decide which field
     * the returned text belongs to. It is null until the first such tap.
     */
    private View mClickedView;
    /**
     * Photo URL from the latest onResume, passed to the avatar viewer. It stays null if onResume
     * returned early.
     */
    private String mAvatarUrl;

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_personal;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void initDatas(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();

        Staff staff = AccountHelper.getStaff();
        // With no staff, the rows keep whatever they showed before.
        if (staff == null) return;

        mAvatarUrl = staff.getPhoto();
        // A null or empty photo URL leaves the avatar image untouched.
        if (!TextUtils.isEmpty(mAvatarUrl)) {
            AvatarUtils.setCircleAvatar(mAvatarUrl, mIvAvatar);
        }

        mIbPhone1.setValueText(staff.getPhone1());
        mIbPhone2.setValueText(staff.getPhone2());
        mIbPhone3.setValueText(staff.getPhone3());

        mIbEmailAddress.setValueText(staff.getEmail());
        mIbContactAddress.setValueText(staff.getContactAddress());
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public void onEditTextResult(@Nullable String textContent) {
        // Without a recorded tap there is no target field, so the edit result is dropped.
        if (mClickedView == null) return;

        // A fresh AccountInfos is used, and only the field chosen by the switch is set on it.
        final AccountInfos infos = new AccountInfos();

        switch (mClickedView.getId()) {
            case R.id.ib_phone1:
                infos.setPhone1(textContent);
                break;
            case R.id.ib_phone2:
                infos.setPhone2(textContent);
                break;
            case R.id.ib_phone3:
                infos.setPhone3(textContent);
                break;
            case R.id.ib_email_address:
                infos.setEmail(textContent);
                break;
            // Other tapped views, such as the avatar or contact address row, set no field, but
            // modify below still runs.
            default:
                break;
        }

        // The callback copies all four phone and email values from infos into their rows, not only
        // the edited one.
        infos.modify(this, result -> {
            mIbPhone1.setValueText(infos.getPhone1());
            mIbPhone2.setValueText(infos.getPhone2());
            mIbPhone3.setValueText(infos.getPhone3());
            mIbEmailAddress.setValueText(infos.getEmail());
        });
    }

    @Override
    public void onEditImageTextResult(@Nullable List<String> changedImageUrlList,
                                      @Nullable String deletedImageUrl) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, or results without data, change nothing.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                // Matches the request code given to startActivityForResult for the contact-address
                // screen.
                case 25:
                    // Read under the key "contractAddress", which has to match the key the result
                    // sender uses.
                    final String contactAddress = data.getStringExtra("contractAddress");
                    final AccountInfos infos = new AccountInfos();
                    infos.setContactAddress(contactAddress);

                    // The row shows the new address only after modify calls back.
                    infos.modify(this, result -> mIbContactAddress.setValueText(contactAddress));
                    break;
            }
        }
    }

    @OnClick({
            R.id.btn_logout, R.id.iv_avatar, R.id.ib_phone1, R.id.ib_phone2, R.id.ib_phone3,
            R.id.ib_email_address, R.id.ib_contact_address
    })
    public void onViewClicked(View view) {
        // With no staff, taps are ignored entirely, and mClickedView is not updated either.
        Staff staff = AccountHelper.getStaff();
        if (staff == null) return;

        mClickedView = view;
        switch (view.getId()) {
            case R.id.iv_avatar:
                SeeAvatarActivity.seeAvatar(this, view, mAvatarUrl, 8);
                break;
            case R.id.ib_phone1:
                // Prefills the editor with the stored number. The edited value comes back through
                // onEditTextResult.
                TextEditCompat.editText(this, R.string.label_phone1, R.string.label__phone1,
                        staff.getPhone1(), R.string.hint_please_phone1, InputType.TYPE_CLASS_PHONE, false);
                break;
            case R.id.ib_phone2:
                TextEditCompat.editText(this, R.string.label_phone2, R.string.label__phone2,
                        staff.getPhone2(), R.string.hint_please_phone2, InputType.TYPE_CLASS_PHONE);
                break;
            case R.id.ib_phone3:
                TextEditCompat.editText(this, R.string.label_phone3, R.string.label__phone3,
                        staff.getPhone3(), R.string.hint_please_phone3, InputType.TYPE_CLASS_PHONE);
                break;
            case R.id.ib_email_address:
                // The email prefill is taken from the row's displayed value rather than from
                // staff, so it reflects the last value shown on screen.
                TextEditCompat.editText(this, R.string.label_email_address, R.string.label_email_address,
                        mIbEmailAddress.getValue().toString(), R.string.hint_please_email_address, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, false);
                break;
            case R.id.ib_contact_address:
                // Request code 25 sends the result to the matching case in onActivityResult.
                startActivityForResult(ContactAddressActivity.class, 25);
                break;
            case R.id.btn_logout:
                // Confirming the dialog starts AccountHelper.logout, and its callback calls show
                // on the dialog handed to the listener.
                DialogCompat.show(this, R.string.prompt_logout, (dialog, which) ->
                        AccountHelper.logout(this, result -> ((Dialog) dialog).show()));
                break;
            default:
                break;
        }
    }
}
