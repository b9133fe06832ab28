/*
 * Lists per-month receivables for one year, with the year chosen from a dialog opened by the
 * filter menu item. The adapter and dialog are created in initViews, the adapter is attached in
 * initDatas, and the listener is wired in initListeners. Each year choice fetches the statistics
 * for the house type passed in the activity's bundle and hands them to the adapter.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.MonthReceivablesAdapter;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.dialog.SimpleChooseListDialog;
import com.pridania.app.dcontrol.dialog.YearDialog;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.httprequest.HttpMethods;

public class MonthReceivablesActivity extends BaseActivity implements SimpleChooseListDialog.OnItemClickListener {

    @BindView(R.id.rv_receivables)
    RecyclerView mRvReceivables;

    private MonthReceivablesAdapter mReceivablesAdapter;
    private YearDialog mYearDialog;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mReceivablesAdapter = new MonthReceivablesAdapter();
        mYearDialog = new YearDialog(this);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvReceivables.setAdapter(mReceivablesAdapter);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mYearDialog.setOnItemClickListener(this);
        // The listener is registered before selectedNow, so a selection that selectedNow makes can
        // reach onItemClick.
        mYearDialog.selectedNow();
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_every_month_receivables;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.menu_filter) {
            mYearDialog.show();
        }
        // The super result is returned even for menu_filter, so the menu event is not marked
        // consumed here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(SimpleChooseListDialog dialog, String name, int position) {
        // The dialog maps the clicked row to a year; the displayed name is not used.
        int year = mYearDialog.getYear(position);
        // The house type is read from the bundle again on each selection and cast; the callback
        // passes the returned list to the adapter's set on each response.
        HttpMethods.getMonthRefundStatistics(this,
                (HousesType) BundleCompat.getSerializable(this, "housesType"),
                year,
                receivables -> mReceivablesAdapter.set(receivables));
    }
}
