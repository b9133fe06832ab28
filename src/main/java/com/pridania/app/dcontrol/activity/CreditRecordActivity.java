/*
 * Shows the credit records list, with a search entry in the menu. The records are requested in
 * every onResume with this activity as the observer, so the list reloads whenever the screen
 * returns to the foreground, for example after the search screen closes. onNext marks the load
 * prompt as successful, replaces the adapter's items, and expands the first entry when the extras
 * carry a non-empty "eventStaffs" list.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.CreditRecordAdapter;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.entity.CreditRecords;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.widget.LoadPromptView;

import java.util.List;

import rx.Observer;

public class CreditRecordActivity extends BaseActivity implements Observer<CreditRecords> {

    @BindView(R.id.rv_credit)
    RecyclerView mRvCredit;
    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;

    private CreditRecordAdapter mRecordAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mRecordAdapter = new CreditRecordAdapter();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Only the adapter is attached here; the data request waits for onResume.
        mRvCredit.setAdapter(mRecordAdapter);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_credit_record;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so every return to this screen issues a fresh request and the reply
        // replaces the list.
        HttpMethods.getCreditRecords(this, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_black, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_search) {
            startActivity(SearchCreditRecordActivity.class);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        mLoadPromptView.setError(e, true);
    }

    @Override
    public void onNext(CreditRecords creditRecords) {
        mLoadPromptView.setSuccess();
        mRecordAdapter.set(creditRecords.getRecordWraps());
        // The element type is irrelevant; only whether "eventStaffs" is present and non-empty
        // matters.
        List<?> staffs = BundleCompat.getParcelables(this, "eventStaffs");
        if (staffs != null && !staffs.isEmpty()) {
            // Expands position 0, the first record wrap that set has just installed.
            mRecordAdapter.setExpanded(0);
        }
    }
}
