/*
 * Shows one staff member's credit record. The name and fault count come from the passed
 * CreditRecord, then the avatar and name are refreshed from the server. Below them, two tabbed
 * fragments list exception events and black point events for that staff id. The options menu opens
 * BlackPointExplainActivity to mark a black point, and a successful result adds one to the shown
 * fault count locally, without fetching it again.
 */
package com.pridania.app.dcontrol.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.entity.CreditRecordWrap;
import com.pridania.app.dcontrol.enums.DemeritType;
import com.pridania.app.dcontrol.fragment.BaseTabFragment;
import com.pridania.app.dcontrol.fragment.BlackPointEventFragment;
import com.pridania.app.dcontrol.fragment.ExceptionEventFragment;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.util.AvatarUtils;

public class StaffCreditDetailActivity extends BaseTabActivity {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_credit)
    TextView mTvCredit;
    @BindView(R.id.tab)
    TabLayout mTab;

    /**
     * Taken from mRecord in initDatas and shared by the fragments, the avatar click and the
     * mark-point menu item.
     */
    private int mStaffId;
    private CreditRecordWrap.CreditRecord mRecord;

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_staff_credit_detail;
    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        mTab.addOnTabSelectedListener(this);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Expects the starting bundle to carry a CreditRecord under "creditRecord"; the next line
        // dereferences it.
        mRecord = BundleCompat.getParcelable(this, "creditRecord");
        mStaffId = mRecord.getId();
        mTvName.setText(mRecord.getName());
        mTvCredit.setText(String.valueOf(mRecord.getFaultNum()));
        // The server reply arrives later, replaces the name set from the record and loads the
        // photo as a circular avatar.
        HttpMethods.getStaffInfos(this, mStaffId, staffInfo ->{
            AvatarUtils.setCircleAvatar(staffInfo.getPhoto(), mIvAvatar);
            mTvName.setText(staffInfo.getName());
        });
        // Fragment index 0 lists exception events and index 1 lists black point events; the titles
        // from array_credit_detail_type are added as tabs in array order.
        getFragmentHelper().setFragments(new BaseTabFragment[]{ExceptionEventFragment.newInstance(mStaffId),
                BlackPointEventFragment.newInstance(mStaffId)});
        Stream.of(getResources().getStringArray(R.array.array_credit_detail_type))
                .forEach(title -> mTab.addTab(mTab.newTab().setText(title)));
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mIvAvatar.setOnClickListener(view ->{
            Bundle bundle = new Bundle();
            bundle.putInt("staffId", mStaffId);
            bundle.putCharSequence("staffName", mTvName.getText());
            startActivity(StaffDetailActivity.class, bundle);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result counts, whatever the request code, so a fault number of 3 becomes 4. The
        // text is rewritten even when the result is not OK.
        if(resultCode == RESULT_OK){
            mRecord.setFaultNum(mRecord.getFaultNum() + 1);
        }
        mTvCredit.setText(String.valueOf(mRecord.getFaultNum()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_marker_black_point, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_mark_point){
            Bundle bundle = new Bundle();
            // The key is spelled "isEditabel" as it stands; request code 0 is not checked again in
            // onActivityResult.
            bundle.putBoolean("isEditabel", true);
            bundle.putInt("staffId", mStaffId);
            bundle.putSerializable("demeritType", DemeritType.Staff);
            startActivityForResult(BlackPointExplainActivity.class, bundle, 0);
        }
        return super.onOptionsItemSelected(item);
    }
}
