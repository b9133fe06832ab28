package com.pridania.app.dcontrol.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.IdentifyStaffAdapter;
import com.pridania.app.dcontrol.entity.HousesDetail;

import java.util.List;

/**
 * Lists the identify records handed over under "identifyStaffs". Choosing one returns it under
 * the same key and closes the screen.
 */
public class IdentifyStaffActivity extends BaseActivity {

    private RecyclerView mRvContent;

    private IdentifyStaffAdapter mStaffAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // No generated binding exists for this screen, so the view is looked up here.
        mRvContent = findViewById(R.id.rv_content);
        mStaffAdapter = new IdentifyStaffAdapter(this);
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mRvContent.setAdapter(mStaffAdapter);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        List<HousesDetail.SalesInfo> staffs = getBundle().getParcelableArrayList("identifyStaffs");
        if (staffs != null) {
            mStaffAdapter.set(staffs);
        }
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_identify_staff;
    }

    /**
     * Called by the row that was tapped.
     */
    public void onSelected(HousesDetail.SalesInfo item) {
        Intent data = new Intent();
        data.putExtra("identifyStaffs", item);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
