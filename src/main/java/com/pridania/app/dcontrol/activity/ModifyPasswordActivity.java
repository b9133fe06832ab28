/*
 * Password change form. The three fields are checked in a fixed order and the first failing
 * check's prompt is shown. When all pass, the old and new passwords go to the server; on a
 * response, the new password is stored with the current account, a success prompt is shown and the
 * screen closes.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.helper.AccountHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;

import net.izhuo.app.library.widget.IClearEditText;

public class ModifyPasswordActivity extends BaseActivity {

    @BindView(R.id.et_new_password)
    IClearEditText mEtNewPassword;
    @BindView(R.id.et_confirm_new_password)
    IClearEditText mEtConfirmNewPassword;
    @BindView(R.id.et_old_password)
    IClearEditText mEtOldPassword;

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public void initDatas(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_modify_password;
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        String newPassword = getText(mEtNewPassword);
        String oldPassword = getText(mEtOldPassword);
        String confirmNewPassword = getText(mEtConfirmNewPassword);
        // Checks stop at the first failure. For example, with both the new and old fields empty,
        // only the new-password prompt appears.
        if (TextUtils.isEmpty(newPassword)) {
            showText(R.string.prompt_please_input_new_password);
            return;
        }
        if (TextUtils.isEmpty(oldPassword)) {
            showText(R.string.prompt_please_input_old_password);
            return;
        }
        if (TextUtils.isEmpty(confirmNewPassword)) {
            showText(R.string.prompt_please_confirm_new_password);
            return;
        }
        // Only the confirmation is checked for spaces. A new password with a space that differs
        // from its confirmation is still rejected, but by the equality check.
        if (confirmNewPassword.contains(" ")) {
            showText(R.string.prompt_password_not_contains_space);
            return;
        }
        if (!TextUtils.equals(newPassword, confirmNewPassword)) {
            showText(R.string.prompt_confirm_password_error);
            return;
        }
        // Minimum of 6 characters, also passed as the prompt's format argument. For example,
        // "abc12" is rejected and "abc123" is accepted.
        if (confirmNewPassword.length() < 6) {
            showText(R.string.prompt_password_min_length, 6);
            return;
        }
        ModifyPasswordActivity activity = this;
        HttpMethods.modifyPassword(this, oldPassword, confirmNewPassword, response -> {
            // Stores newPassword, which equals the submitted confirmNewPassword because of the
            // check above.
            AccountHelper.setLoginAccount(AccountHelper.getAccount(), newPassword);
            activity.showText(R.string.prompt_password_success);
            activity.finish();
        });
    }
}
