/*
 * Builds a demerit explanation form in which a checkbox turns a description field, a picture grid
 * and an attachment list on or off together, and getDemeritParams packs the entered data into a
 * RecordDemeritParams. Each picture or attachment is uploaded through HttpMethods.postFile as soon
 * as it is picked, and only the returned URL is kept. Picture paths are swapped for their URLs
 * inside PicturesView, while attachment URLs collect in mEnclosures. initDatas needs the adapter
 * that initViews creates. Callers read isChecked and getDemeritParams while the views are bound.
 */
package com.pridania.app.dcontrol.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.EnclosureAdapter;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.RecordDemeritParams;
import com.pridania.app.dcontrol.widget.ItemButton;
import com.pridania.app.dcontrol.widget.PicturesView;
import com.pridania.app.dcontrol.widget.itemdecoration.SpaceItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.izhuo.app.library.helper.IAppHelper;
import net.izhuo.app.library.util.IAppUtils;
import net.izhuo.app.library.util.IFileUtils;

public class BlackPointExplainFragment extends BaseFragment {

    @BindView(R.id.radio_button)
    CheckBox mCheckBox;
    @BindView(R.id.et_describe)
    AppCompatEditText mEtDescribe;
    @BindView(R.id.pictures)
    PicturesView mPictures;
    @BindView(R.id.ib_enclosure)
    ItemButton mIbEnclosure;
    @BindView(R.id.rv_enclosure)
    RecyclerView mRvEnclosure;


    private EnclosureAdapter mEnclosureAdapter;
    /**
     * Holds server URLs of uploaded attachments, never local paths, with duplicates dropped on
     * insert; getDemeritParams sends exactly this list as file DTOs.
     */
    private final List<String> mEnclosures = new ArrayList<>();

    /**
     * Both fields are set only by newInstance. mStaffEstateId becomes the staff building id in the
     * params, and mChangeListener hears every checkbox change after the form has enabled or
     * disabled its inputs.
     */
    private int mStaffEstateId;
    @Nullable private CompoundButton.OnCheckedChangeListener mChangeListener;

    public static BlackPointExplainFragment newInstance(int staffEstateId, @Nullable CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        BlackPointExplainFragment fragment = new BlackPointExplainFragment();
        fragment.mStaffEstateId = staffEstateId;
        fragment.mChangeListener = onCheckedChangeListener;
        return fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mEnclosureAdapter = new EnclosureAdapter();
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        // Tapping the attachment row's value drawable calls IAppUtils.chooseFiles with this
        // fragment; onActivityResult handles only results with request code 1283.
        mIbEnclosure.setValueDrawableClickListener(v -> {
            IAppUtils.chooseFiles(this);
        });
        // Null files are ignored. After the upload returns a URL, replacePicturePath swaps the
        // file's absolute path for that URL, so getDemeritParams reads URLs for uploaded pictures.
        mPictures.setOnFileCallback(file -> {
            if (file == null)
                return;
            HttpMethods.postFile(this, file, url -> mPictures.replacePicturePath(file.getAbsolutePath(), url));
        });
        // A single listener enables or disables all four inputs as a group and then forwards the
        // change to the caller's listener.
        CompoundButton.OnCheckedChangeListener changeListener = (buttonView, isChecked) -> {
            mEtDescribe.setEnabled(isChecked);
            mPictures.setEnabled(isChecked);
            mIbEnclosure.setEnabled(isChecked);
            mRvEnclosure.setEnabled(isChecked);
            if (mChangeListener != null) {
                mChangeListener.onCheckedChanged(buttonView, isChecked);
            }
        };
        mCheckBox.setOnCheckedChangeListener(changeListener);
        // This is called by hand because setChecked(false) on a box that is already unchecked does
        // not fire the listener. The call makes sure the inputs start disabled and the caller
        // hears the initial false state.
        changeListener.onCheckedChanged(mCheckBox, false);
        mCheckBox.setChecked(false);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvEnclosure.setAdapter(mEnclosureAdapter);
        mRvEnclosure.addItemDecoration(new SpaceItemDecoration(0, IAppHelper.getDimensionPixelSize(R.dimen.sizeMarginNormal), false));
        mEtDescribe.setEnabled(true);
        mIbEnclosure.setValueDrawable(R.drawable.ic_enclousre);
        mPictures.setEditable(true);
        mEnclosureAdapter.set(mEnclosures);
        // The attachment list starts hidden, and onActivityResult shows it once mEnclosures holds
        // at least one URL.
        mRvEnclosure.setVisibility(View.GONE);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.fragment_black_point_explain;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry a Uri are handled; if the Uri cannot be resolved to a
        // path, the method returns without uploading.
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            if (requestCode == 1283) {
                String path = IFileUtils.GetPathFromUri4kitkat.getPath(getContext(), data.getData());
                if (path == null) return;
                // A URL already in the list is not added again, so if the same URL comes back
                // twice there is one entry. The adapter is then reset and the list is shown
                // because it is no longer empty.
                HttpMethods.postFile(this, new File(path), url -> {
                    if (!mEnclosures.contains(url)) {
                        mEnclosures.add(url);
                    }
                    mEnclosureAdapter.set(mEnclosures);
                    mRvEnclosure.setVisibility(mEnclosures.isEmpty() ? View.GONE : View.VISIBLE);
                });
            }
        }
    }

    public boolean isChecked() {
        // Returns false when the views are not bound and mCheckBox is null.
        return mCheckBox != null && mCheckBox.isChecked();
    }

    @Nullable
    public RecordDemeritParams getDemeritParams() {
        // An unbound or blank description shows a prompt and returns null, so callers must treat
        // null as not ready. The text is trimmed first, so "  " counts as empty.
        String describe = mEtDescribe == null ? null : mEtDescribe.getText().toString().trim();
        if (TextUtils.isEmpty(describe)) {
            showText(R.string.prompt_please_input_describe);
            return null;
        }
        RecordDemeritParams params = new RecordDemeritParams();
        // The event id is read from getBundle() under "eventId", and this fragment never writes
        // that key itself.
        params.setId(getBundle().getInt("eventId"));
        params.setStaffBuildingId(mStaffEstateId);
        params.setFaultDescribe(describe);
        // Each picture path and each attachment URL becomes one DTO, in list order.
        params.setRecordDemeritPhotoDtos(Stream.of(mPictures.getPicturePaths())
                .map(RecordDemeritParams.RecordDemeritPhotoDtos::new)
                .collect(Collectors.toList()));
        params.setRecordDemeritFileDtos(Stream.of(mEnclosures)
                .map(RecordDemeritParams.RecordDemeritFileDtos::new)
                .collect(Collectors.toList()));
        return params;
    }

    @OnClick(R.id.layout_checkbox)
    public void onCheckboxClicked() {
        // Clicking the surrounding row toggles the box, which fires the shared listener set in
        // initListeners.
        mCheckBox.setChecked(!mCheckBox.isChecked());
    }
}
