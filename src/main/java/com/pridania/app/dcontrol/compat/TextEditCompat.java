package com.pridania.app.dcontrol.compat;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.InputType;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.EditTextActivity;
import com.pridania.app.dcontrol.activity.ImageTextEditActivity;
import com.pridania.app.dcontrol.common.Constants;

import java.util.ArrayList;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.helper.IAppHelper;
import net.izhuo.app.library.util.IURIUtils;

/**
 * Opens the text editor (EditTextActivity, request code REQUEST_CODE_EDIT_TEXT) and the remarks
 * editor (ImageTextEditActivity, request code REQUEST_CODE_EDIT_IMAGE_TEXT), and reads what they
 * return. As in AppCompat, the editor's settings travel as query parameters of the intent's data
 * URI under the Constants.Key names; the editor returns the text as the KEY_CONTENT extra and the
 * picked images as the KEY_IMAGES extra (a String ArrayList).
 */
public final class TextEditCompat {

    private TextEditCompat() {
    }

    /**
     * Edits a text that may be left empty.
     */
    public static void editText(@NonNull IContext context, @StringRes int title, @StringRes int name,
                                @Nullable String text, @StringRes int hint, int inputType) {
        editText(context, title, name, text, hint, inputType, true);
    }

    /**
     * @param title       the screen's title
     * @param name        the label shown over the input
     * @param text        the text the input starts with
     * @param hint        the input's hint
     * @param inputType   the input's InputType
     * @param textCanNull whether an empty text may be confirmed
     */
    public static void editText(@NonNull IContext context, @StringRes int title, @StringRes int name,
                                @Nullable String text, @StringRes int hint, int inputType,
                                boolean textCanNull) {
        IURIUtils.UrlCreator creator = new IURIUtils.UrlCreator("edittext", "text");
        creator.put(Constants.Key.KEY_TITLE, IAppHelper.getString(title));
        creator.put(Constants.Key.KEY_NAME, IAppHelper.getString(name));
        creator.put(Constants.Key.KEY_CONTENT, text);
        creator.put(Constants.Key.KEY_HINT, IAppHelper.getString(hint));
        creator.put(Constants.Key.KEY_INPUT_TYPE, inputType);
        creator.put(Constants.Key.KEY_TEXT_CAN_NULL, textCanNull);
        Intent intent = new Intent(context.getContext(), EditTextActivity.class)
                .setData(Uri.parse(creator.toString()));
        context.startActivityForResult(intent, Constants.RequestCode.REQUEST_CODE_EDIT_TEXT);
    }

    /**
     * Edits a remark (text only, at most Constants.Size.SIZE_REMARKS characters); the result comes
     * back as an image-and-text result.
     *
     * @param text        the remark the input starts with
     * @param textCanNull whether an empty remark may be confirmed
     */
    public static void editRemakrs(@NonNull IContext context, @Nullable String text, boolean textCanNull) {
        IURIUtils.UrlCreator creator = new IURIUtils.UrlCreator("remarks", "imagetext");
        creator.put(Constants.Key.KEY_TITLE, IAppHelper.getString(R.string.title_remark));
        creator.put(Constants.Key.KEY_CONTENT, text);
        creator.put(Constants.Key.KEY_HINT, IAppHelper.getString(R.string.hint_please_input_remarks));
        creator.put(Constants.Key.KEY_CONFIRM_TEXT, IAppHelper.getString(R.string.box_btn_sure));
        creator.put(Constants.Key.KEY_INPUT_TYPE, InputType.TYPE_CLASS_TEXT);
        creator.put(Constants.Key.KEY_HAS_IMAGE, false);
        creator.put(Constants.Key.KEY_TEXT_LIMIT, Constants.Size.SIZE_REMARKS);
        creator.put(Constants.Key.KEY_TEXT_CAN_NULL, textCanNull);
        Intent intent = new Intent(context.getContext(), ImageTextEditActivity.class)
                .setData(Uri.parse(creator.toString()));
        context.startActivityForResult(intent, Constants.RequestCode.REQUEST_CODE_EDIT_IMAGE_TEXT);
    }

    /**
     * The text an editor returned, or null.
     */
    @Nullable
    public static String getText(@Nullable Intent data) {
        return data == null ? null : data.getStringExtra(Constants.Key.KEY_CONTENT);
    }

    /**
     * The images the image-and-text editor returned, or null.
     */
    @Nullable
    public static ArrayList<String> getImages(@Nullable Intent data) {
        return data == null ? null : data.getStringArrayListExtra(Constants.Key.KEY_IMAGES);
    }
}
