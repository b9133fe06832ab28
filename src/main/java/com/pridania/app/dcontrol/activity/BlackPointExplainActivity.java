/*
 * Shows a demerit explanation form made of a description, pictures and enclosure files, which is
 * either filled in and submitted or shown read-only from a record fetched from the server. The
 * bundle flag read in initViews picks the mode. initDatas then enables or locks the inputs, and in
 * read-only mode it loads the existing record through getRecordDemeritDetail. In editable mode
 * each picture or file is uploaded as soon as it is picked. The returned URLs are kept in the
 * PicturesView and in mEnclosures, and onViewClicked turns them into the request body.
 */
package com.pridania.app.dcontrol.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.EnclosureAdapter;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.entity.StaffCreditRecord;
import com.pridania.app.dcontrol.enums.DemeritType;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.RecordDemeritParams;
import com.pridania.app.dcontrol.widget.ItemButton;
import com.pridania.app.dcontrol.widget.PicturesView;
import com.pridania.app.dcontrol.widget.itemdecoration.SpaceItemDecoration;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.izhuo.app.library.helper.IAppHelper;
import net.izhuo.app.library.util.IAppUtils;
import net.izhuo.app.library.util.IFileUtils;

public class BlackPointExplainActivity extends BaseActivity {

    @BindView(R.id.et_describe)
    AppCompatEditText mEtDescribe;
    @BindView(R.id.pictures)
    PicturesView mPictures;
    @BindView(R.id.ib_enclosure)
    ItemButton mIbEnclosure;
    @BindView(R.id.rv_enclosure)
    RecyclerView mRvEnclosure;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    /**
     * True puts the screen in submit mode. False makes it read-only and hides the confirm button's
     * container.
     */
    private boolean isEditable;
    /**
     * Demerit type from the bundle, forwarded unchanged to HttpMethods.recordDemerit on submit.
     */
    private DemeritType mDemeritType;
    private EnclosureAdapter mEnclosureAdapter;
    /**
     * URLs of enclosures uploaded in editable mode, with duplicates skipped. The read-only fetch
     * does not touch this list and hands the adapter its own separate list instead.
     */
    private final List<String> mEnclosures = new ArrayList<>();

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The key is read exactly as written, and a missing key yields false, which means
        // read-only mode.
        isEditable = getBundle().getBoolean("isEditabel", false);
        mDemeritType = (DemeritType) BundleCompat.getSerializable(this, "demeritType");
        mEnclosureAdapter = new EnclosureAdapter();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mBtnConfirm.setText(R.string.btn_submit);
        mRvEnclosure.setAdapter(mEnclosureAdapter);
        mRvEnclosure.addItemDecoration(new SpaceItemDecoration(0,
                IAppHelper.getDimensionPixelSize(R.dimen.sizeMarginNormal), false));
        mEtDescribe.setEnabled(isEditable);
        // In read-only mode 0 is passed instead of the picker icon, and that icon's click listener
        // in initListeners is the only way to choose enclosures.
        mIbEnclosure.setValueDrawable(isEditable ? R.drawable.ic_enclousre : 0);
        mPictures.setEditable(isEditable);
        ((View) mBtnConfirm.getParent()).setVisibility(isEditable ? View.VISIBLE : View.GONE);
        mEnclosureAdapter.set(mEnclosures);
        // The list starts hidden and is shown only once onActivityResult or the fetched record
        // gives it items.
        mRvEnclosure.setVisibility(View.GONE);
        // Editable mode starts empty; only read-only mode loads an existing record.
        if (isEditable) return;
        getRecordDemeritDetail();
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        // The chooser's result comes back through onActivityResult.
        mIbEnclosure.setValueDrawableClickListener(v ->
                IAppUtils.chooseFiles(BlackPointExplainActivity.this));
        // Each picture the view reports is uploaded at once. On success, its absolute local path
        // and the returned url go to replacePicturePath, so a picture is tied to its server URL
        // only after its upload finishes.
        mPictures.setOnFileCallback(path -> {
            if (path == null) return;
            HttpMethods.postFile(BlackPointExplainActivity.this, path, url ->
                    mPictures.replacePicturePath(path.getAbsolutePath(), url));
        });
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_black_point_explain;
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // Trimming makes whitespace-only input count as empty.
        String describe = mEtDescribe.getText().toString().trim();
        if (TextUtils.isEmpty(describe)) {
            showText(R.string.prompt_please_input_describe);
            return;
        }
        RecordDemeritParams params = new RecordDemeritParams();
        // A missing staffId key gives 0, the Bundle.getInt default.
        params.setId(getBundle().getInt("staffId"));
        params.setFaultDescribe(describe);
        // Each picture path becomes one photo DTO, and the list keeps the view's order.
        params.setRecordDemeritPhotoDtos(Stream.of(mPictures.getPicturePaths())
                .map(RecordDemeritParams.RecordDemeritPhotoDtos::new)
                .collect(Collectors.toList()));
        params.setRecordDemeritFileDtos(Stream.of(mEnclosures)
                .map(RecordDemeritParams.RecordDemeritFileDtos::new)
                .collect(Collectors.toList()));
        // On success it shows a prompt, sets RESULT_OK for the starting activity and closes.
        HttpMethods.recordDemerit(BlackPointExplainActivity.this, params, mDemeritType, data -> {
            showText(R.string.prompt_record_demerit);
            setResult(RESULT_OK);
            finish();
        });
    }

    private void getRecordDemeritDetail() {
        // Fetches the record by eventId and fills the description first, so a null file list still
        // leaves the text shown. File type 1 goes to pictures and 2 to enclosures; any other code
        // is dropped.
        HttpMethods.getStaffCreditRecords(this, getBundle().getInt("eventId"), record -> {
            mEtDescribe.setText(record.getFaultDescribe());
            List<StaffCreditRecord.StaffFaultDetailFiles> files = record.getStaffFaultDetailFiles();
            if (files == null) return;
            List<String> pictures = new ArrayList<>();
            List<String> enclosures = new ArrayList<>();
            Stream.of(files).forEach(file -> {
                String path = file.getFileUrl();
                switch (file.getFileType()) {
                    case 1:
                        pictures.add(path);
                        break;
                    case 2:
                        enclosures.add(path);
                        break;
                }
            });
            mPictures.setPicturePaths(pictures);
            mEnclosureAdapter.set(enclosures);
            // The enclosure list is shown only when the fetched record has type-2 files.
            mRvEnclosure.setVisibility(enclosures.isEmpty() ? View.GONE : View.VISIBLE);
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The notify menu entry exists only in read-only mode.
        if (!isEditable) {
            getMenuInflater().inflate(R.menu.menu_system_exception_notify, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_system_exception_notify:
                Bundle bundle = new Bundle();
                bundle.putInt("systemNotifyCode", 403);
                startActivity(SystemNotifyActivity.class, bundle);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without a Uri are ignored before the request code is
        // checked.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) return;
        if (requestCode == 1283) {
            // requestEach emits one Permission per requested name, here just one. Mapping granted
            // to 1 and denied to 2 only picks the branch.
            RxPermissions.getInstance(this).requestEach(
                    "android.permission.READ_EXTERNAL_STORAGE").subscribe(permission -> {
                switch (permission.granted ? 1 : 2) {
                    case 1:
                        String uri = IFileUtils.GetPathFromUri4kitkat.getPath(this, data.getData());
                        // A Uri that cannot be resolved to a file path is dropped without a
                        // prompt.
                        if (uri == null) break;
                        HttpMethods.postFile(this, new File(uri), url -> {
                            // If an upload returns a URL already in the list, it is not added
                            // again, but the adapter and visibility are still refreshed.
                            if (!mEnclosures.contains(url)) {
                                mEnclosures.add(url);
                            }
                            mEnclosureAdapter.set(mEnclosures);
                            mRvEnclosure.setVisibility(mEnclosures.isEmpty()
                                    ? View.GONE : View.VISIBLE);
                        });
                        break;
                    case 2:
                        showText(R.string.prompt_no_permission);
                        break;
                }
            });
        }
    }
}
