/*
 * Login screen. It jumps to MainActivity when auto-login applies, and on every resume it fills in
 * the saved account and password. The login button checks that both fields are filled in, saves
 * them as the login account, clears the token and starts the login request with this activity as
 * the Observer. A successful result goes to LoginHelper, and failures are ignored here.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.entity.LoginEntity;
import com.pridania.app.dcontrol.helper.AccountHelper;
import com.pridania.app.dcontrol.helper.LoginHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.util.Utils;

import rx.Observer;
import rx.Subscriber;

public class LoginActivity extends BaseActivity implements Observer<LoginEntity> {
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_password)
    EditText mEtPassword;

    @Nullable
    private Subscriber<?> mSubscriber;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // When auto-login applies, this screen finishes at once, but the other setup methods may
        // still run on it.
        if (LoginHelper.isAutoLogin(this)) {
            startActivity(MainActivity.class);
            finish();
        }
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // The phone filters limit what can be typed into the account field.
        mEtAccount.setFilters(Utils.getPhoneFilters());
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void onResume() {
        super.onResume();
        String account = AccountHelper.getAccount();
        String password = AccountHelper.getPassword();
        mEtAccount.setText(account);
        mEtPassword.setText(password);
        // With a saved account, focus goes to the password field with the cursor at the end of its
        // text.
        if (!TextUtils.isEmpty(account)) {
            mEtPassword.requestFocus();
            mEtPassword.setSelection(mEtPassword.length());
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves the application instead of returning to an earlier screen.
        exitApplication();
    }

    @OnClick(R.id.btn_login)
    public void onViewClicked() {
        // Unsubscribes any earlier login request, so that only the latest attempt can deliver a
        // result to onNext.
        if (mSubscriber != null) {
            mSubscriber.unsubscribe();
        }
        String account = getText(mEtAccount);
        String password = getText(mEtPassword);
        if (TextUtils.isEmpty(account)) {
            showText(R.string.prompt_please_input_account);
            return;
        } else if (TextUtils.isEmpty(password)) {
            showText(R.string.prompt_please_input_password);
            return;
        }
        // The credentials are saved before the request, so they are kept and refilled by onResume
        // even if this login fails.
        AccountHelper.clearToken();
        AccountHelper.setLoginAccount(account, password);

        mSubscriber = HttpMethods.login(this, account, password, this);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onNext(LoginEntity loginEntity) {
        LoginHelper.onLoginSuccess(this, loginEntity);
    }
}
