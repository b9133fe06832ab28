/*
 * Lets the user edit a single text, with its label, hint, input type, starting content and whether
 * it may be empty all read through IURIUtils. initViews applies the title, label, hint and input
 * type, and initDatas puts in the starting content. The confirm button either returns the text or,
 * when an empty text is not allowed, shows a prompt and keeps the screen open.
 */
package com.pridania.app.dcontrol.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.common.Constants;

import net.izhuo.app.library.util.IURIUtils;

/**
 * Edits one text. Its settings come as query parameters of the intent's data URI (see
 * TextEditCompat.editText); confirming returns the text as the KEY_CONTENT extra with RESULT_OK.
 */
public class EditTextActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.et_content)
    EditText mEtcontent;

    /**
     * Read from KEY_TEXT_CAN_NULL with a default of true, so without that parameter an empty text
     * is accepted.
     */
    private boolean isTextCanNull;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The (String) null casts pick the String overload of getQueryParameter, so an absent
        // parameter gives null.
        String title = IURIUtils.getQueryParameter(this, Constants.Key.KEY_TITLE, (String) null);
        if (title != null) {
            setTitle(title);
        }
        mTvName.setText(IURIUtils.getQueryParameter(this, Constants.Key.KEY_NAME, (String) null));
        mEtcontent.setHint(IURIUtils.getQueryParameter(this, Constants.Key.KEY_HINT, (String) null));
        // Without the parameter the field takes plain text input.
        mEtcontent.setInputType(IURIUtils.getQueryParameter(this, Constants.Key.KEY_INPUT_TYPE, InputType.TYPE_CLASS_TEXT));
        isTextCanNull = IURIUtils.getQueryParameter(this, Constants.Key.KEY_TEXT_CAN_NULL, true);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        String content = IURIUtils.getQueryParameter(this, Constants.Key.KEY_CONTENT, (String) null);
        if (content != null) {
            mEtcontent.setText(content);
            // Puts the cursor after the preset text; a preset of 5 characters leaves it at
            // position 5.
            mEtcontent.setSelection(mEtcontent.length());
        }
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_edit_text;
    }

    @OnClick(R.id.btn_confirm)
    public void onClickConfirm(View view) {
        String text = mEtcontent.getText().toString();
        // An empty text is refused when the caller requires one.
        if (!isTextCanNull && TextUtils.isEmpty(text)) {
            // The prompt reuses the field's hint and falls back to a general input prompt when no
            // hint was given.
            showText(mEtcontent.getHint() != null ? mEtcontent.getHint() : getText(R.string.hint_please_input));
            return;
        }
        Intent data = new Intent();
        // The text goes back exactly as typed, and it may be empty when empty text is allowed.
        data.putExtra(Constants.Key.KEY_CONTENT, text);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
