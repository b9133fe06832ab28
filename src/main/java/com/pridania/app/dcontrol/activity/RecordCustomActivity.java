/*
 * Screen for entering a new customer: a name, one or more phone rows held by CustomDataPresenter,
 * a staff member and a channel. All of these are gathered into one RecordCustomParams that is
 * posted when confirm is tapped. Staff and channel are picked in other screens, started for
 * results under request codes 34 and 35, and onActivityResult copies each pick into both its item
 * button and the params. The name is mirrored into the params on every text change, while the
 * phones are read from the presenter only on confirm. A menu item opens the record history list.
 */
package com.pridania.app.dcontrol.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.entity.CustomDetail;
import com.pridania.app.dcontrol.entity.PropertyConsultant;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.RecordCustomParams;
import com.pridania.app.dcontrol.presenter.CustomDataPresenter;
import com.pridania.app.dcontrol.rxwidget.RxItemButton;
import com.pridania.app.dcontrol.util.Utils;
import com.pridania.app.dcontrol.widget.ItemButton;

import java.util.List;

/**
 * 添加客户
 */

public class RecordCustomActivity extends BaseActivity {

    @BindView(R.id.ib_custom_name)
    ItemButton mIbCustomName;
    @BindView(R.id.layout_custom_phone)
    ViewGroup mLayoutCustomPhone;
    @BindView(R.id.ib_staff)
    ItemButton mIbStaff;
    @BindView(R.id.ib_channel)
    ItemButton mIbChannel;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    /**
     * One request body for the screen's lifetime; each input writes its own part here as it
     * changes, so confirm only has to add the phones before sending.
     */
    private final RecordCustomParams mRecordCustomParams = new RecordCustomParams();
    private CustomDataPresenter mDataPresenter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Created here because initDatas calls plusPhone and getCustomName on it, so initViews has
        // to run before initDatas.
        mDataPresenter = new CustomDataPresenter(this);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Puts the phone input rows into the container; the presenter keeps them and returns their
        // values through getPhones on confirm.
        mDataPresenter.plusPhone(mLayoutCustomPhone);
        mIbCustomName.setValueText(mDataPresenter.getCustomName());
        // The natural-channel label is only shown on screen; the params get a channel name and id
        // only after a pick returns under code 35.
        mIbChannel.setValueText(R.string.label_natural);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        // Keeps the params' customer name in step with every edit of the name item.
        RxItemButton.textChanges(mIbCustomName)
                .subscribe(sequence -> mRecordCustomParams.setCustomerName(sequence.toString()));
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_record_custom;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_record_history, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_record_history) {
            startActivity(RecordHistoryActivity.class);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no result intent, leaves the current staff and channel
        // unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        PropertyConsultant propertyConsultant;
        String channelName;
        int channelId;
        switch (requestCode) {
            case 34:
                // Code 34 matches the one used when onViewClicked starts the staff picker; a null
                // consultant keeps the earlier choice.
                propertyConsultant = BundleCompat.getParcelable(data, "propertyConsultant");
                if (propertyConsultant != null) {
                    mIbStaff.setValueText(propertyConsultant.getStaffName());
                    mRecordCustomParams.setStaffId(propertyConsultant.getStaffId());
                }
                break;
            case 35:
                // Code 35 pairs with the channel picker; a missing channelId extra becomes 0, and
                // that id is stored as the distribution staff id, while the name fills both the
                // label and the params.
                channelId = data.getIntExtra("channelId", 0);
                channelName = data.getStringExtra("channelName");
                mIbChannel.setValueText(channelName);
                mRecordCustomParams.setChannelName(channelName);
                mRecordCustomParams.setDistributionStaffId(channelId);
                break;
        }
    }

    @OnClick({R.id.ib_staff, R.id.ib_channel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_staff:
                startActivityForResult(ChoosePropertyConsultantActivity.class, 34);
                break;
            case R.id.ib_channel:
                startActivityForResult(ChooseChannelActivity.class, 35);
                break;
            case R.id.btn_confirm:
                List<CustomDetail.Phone> phones = mDataPresenter.getPhones();
                // Cleared before the phone fields are refilled, so each confirm tap rebuilds them
                // from the rows the presenter currently holds.
                mRecordCustomParams.clearPhone();
                String phone;
                for (int i = 0; i < phones.size(); i++) {
                    phone = phones.get(i).getPhone();
                    // One failing phone stops the whole submit; the prompt gets a 1-based row
                    // number, so a bad second row (i = 1) shows 2.
                    if (!Utils.isHidenMobileNo(phone)) {
                        showText(R.string.prompt_phone_format_error_, i + 1);
                        return;
                    }
                    // Only rows 0 to 2 reach the params, as phone1 to phone3; a fourth row is
                    // still checked but is not stored.
                    switch (i) {
                        case 0:
                            mRecordCustomParams.setPhone1(phone);
                            break;
                        case 1:
                            mRecordCustomParams.setPhone2(phone);
                            break;
                        case 2:
                            mRecordCustomParams.setPhone3(phone);
                            break;
                    }
                }
                // The request is sent only when isValid returns true; otherwise nothing further
                // happens on this tap.
                if (mRecordCustomParams.isValid()) {
                    // On success the prompt is shown, this screen finishes and a new instance of
                    // the same class is opened in its place.
                    HttpMethods.recordCustom(this, mRecordCustomParams, v -> {
                        showText(R.string.prompt_submit_success);
                        finish();
                        startActivity(getClass());
                    });
                }
                break;
        }
    }

}
