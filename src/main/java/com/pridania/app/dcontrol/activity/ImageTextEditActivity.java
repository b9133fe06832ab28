/*
 * Takes every setting from query parameters of the launch URI, with a default for each one left
 * out. A caller that passes none gets a multi-line box, a visible picture picker, no length limit
 * and an optional text. initViews must run before initDatas, since it sets mTextLimit, which the
 * first refreshCount shows. After that, the text watcher keeps the counter in step with each edit,
 * and onClickConfirm checks the text before handing both text and pictures back.
 */
package com.pridania.app.dcontrol.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.common.Constants;
import com.pridania.app.dcontrol.impl.TextWatcherListener;
import com.pridania.app.dcontrol.widget.PicturesView;

import java.util.ArrayList;
import java.util.List;

import net.izhuo.app.library.util.IURIUtils;

/**
 * Edits a text with optional pictures (remarks, feedback). Its settings come as query parameters
 * of the intent's data URI (see TextEditCompat.editRemakrs); confirming returns the text as the
 * KEY_CONTENT extra and the pictures as the KEY_IMAGES extra with RESULT_OK. Subclasses override
 * onClickConfirm to send the text themselves.
 */
public class ImageTextEditActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText mEtcontent;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.picture)
    PicturesView mPicturesView;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    /**
     * The most characters the text may hold; 0 means no limit.
     */
    private int mTextLimit;
    /**
     * This is read from KEY_TEXT_CAN_NULL and is true by default. When false, onClickConfirm
     * refuses an empty text.
     */
    private boolean isTextCanNull;

    @Override
    public void initViews(Bundle savedInstanceState) {
        String title = IURIUtils.getQueryParameter(this, Constants.Key.KEY_TITLE, (String) null);
        if (title != null) {
            setTitle(title);
        }
        mEtcontent.setHint(IURIUtils.getQueryParameter(this, Constants.Key.KEY_HINT, (String) null));
        // Without a KEY_INPUT_TYPE parameter, the box takes plain multi-line text.
        mEtcontent.setInputType(IURIUtils.getQueryParameter(this, Constants.Key.KEY_INPUT_TYPE,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE));
        String confirmText = IURIUtils.getQueryParameter(this, Constants.Key.KEY_CONFIRM_TEXT, (String) null);
        if (confirmText != null) {
            mBtnConfirm.setText(confirmText);
        }
        boolean hasImage = IURIUtils.getQueryParameter(this, Constants.Key.KEY_HAS_IMAGE, true);
        mPicturesView.setVisibility(hasImage ? View.VISIBLE : View.GONE);
        // Hiding the pictures also turns off editing them, so the two always agree.
        mPicturesView.setEditable(hasImage);
        // This is read as an int with 0 as the default. A value of 0 or below sets no filter and
        // hides the counter.
        mTextLimit = IURIUtils.getQueryParameter(this, Constants.Key.KEY_TEXT_LIMIT, 0);
        if (mTextLimit > 0) {
            // The filter is set before initDatas, so preset content longer than the limit is cut
            // to it as well. For example, 150 characters with a limit of 100 keeps the first 100.
            mEtcontent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mTextLimit)});
        }
        mTvCount.setVisibility(mTextLimit > 0 ? View.VISIBLE : View.GONE);
        isTextCanNull = IURIUtils.getQueryParameter(this, Constants.Key.KEY_TEXT_CAN_NULL, true);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        String content = IURIUtils.getQueryParameter(this, Constants.Key.KEY_CONTENT, (String) null);
        if (content != null) {
            mEtcontent.setText(content);
            // This puts the cursor after the preset text, so typing continues it.
            mEtcontent.setSelection(mEtcontent.length());
        }
        // This runs even without preset content, so the counter starts at zero, e.g. "0/200".
        refreshCount();
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mEtcontent.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void afterTextChanged(Editable s) {
                refreshCount();
            }
        });
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_image_text_edit;
    }

    /**
     * Shows the characters typed against the limit, e.g. "12/100".
     */
    private void refreshCount() {
        // The counter is updated even while hidden; with no limit it would read e.g. "5/0".
        mTvCount.setText(mEtcontent.length() + "/" + mTextLimit);
    }

    /**
     * The text typed.
     */
    public String getContent() {
        return mEtcontent.getText().toString();
    }

    /**
     * The pictures chosen, or null when there are none.
     */
    @Nullable
    public ArrayList<String> getImages() {
        List<String> paths = mPicturesView.getPicturePaths();
        // The paths are copied into an ArrayList because putStringArrayListExtra takes one. An
        // empty selection becomes null, so the KEY_IMAGES extra then holds null rather than an
        // empty list.
        return paths == null || paths.isEmpty() ? null : new ArrayList<>(paths);
    }

    @OnClick(R.id.btn_confirm)
    public void onClickConfirm(View view) {
        String content = getContent();
        // An empty text is refused when the caller requires one.
        if (!isTextCanNull && TextUtils.isEmpty(content)) {
            // The prompt is the box's own hint, or the generic "please input" text when no
            // KEY_HINT was given.
            showText(mEtcontent.getHint() != null ? mEtcontent.getHint() : getText(R.string.hint_please_input));
            return;
        }
        Intent data = new Intent();
        data.putExtra(Constants.Key.KEY_CONTENT, content);
        data.putStringArrayListExtra(Constants.Key.KEY_IMAGES, getImages());
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
