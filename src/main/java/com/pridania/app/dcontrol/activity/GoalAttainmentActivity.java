/*
 * Shows goal attainment for one month. A year-month dialog picks the month, onSelected updates the
 * label and requests that month's data, and the response fills the adapter while the load prompt
 * view shows success or error. The activity itself is the request's Observer.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.GoalAttainmentAdapter;
import com.pridania.app.dcontrol.dialog.GoalAttainmentDateDialog;
import com.pridania.app.dcontrol.entity.GoalAttainment;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.widget.LoadPromptView;

import rx.Observer;

public class GoalAttainmentActivity extends BaseActivity implements GoalAttainmentDateDialog.OnSelectedListener, Observer<GoalAttainment> {

    @BindView(R.id.btn_time)
    TextView mTvTime;
    @BindView(R.id.rv_goal)
    RecyclerView mRvGoal;
    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;

    /**
     * Created in initViews and used for the initial selection in initListeners.
     */
    private GoalAttainmentDateDialog mTimeDialog;
    private GoalAttainmentAdapter mGoalAttainmentAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The title string is parsed as HTML, so it may carry markup.
        setTitle(Html.fromHtml(getString(R.string.title_goal_attainment_resident)));
        mTimeDialog = new GoalAttainmentDateDialog(this);
        mGoalAttainmentAdapter = new GoalAttainmentAdapter();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvGoal.setAdapter(mGoalAttainmentAdapter);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        // The listener is registered before performSelected, so the default choice can reach
        // onSelected and start the first request.
        mTimeDialog.setOnSelectedListener(this);

        Integer[] defaultSelectedPosition = mTimeDialog.getDefaultSelectedPosition();
        // The default position is marked in the dialog and then reported, so the label and the
        // data match the dialog's state.
        mTimeDialog.setItemSelected(defaultSelectedPosition);
        mTimeDialog.performSelected(defaultSelectedPosition);

        mRvGoal.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Any scroll clears the chart's highlighted value.
                mGoalAttainmentAdapter.onValueDeselected();
            }
        });
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_goal_attainment;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_see_staff, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_see_staff:
                // Opens the staff list; the super call still runs afterwards.
                startActivity(StaffListActivity.class);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_time)
    public void onViewClicked() {
        // The highlighted value is cleared before the dialog opens.
        mGoalAttainmentAdapter.onValueDeselected();
        mTimeDialog.show();
    }

    @Override
    public void onSelected(GoalAttainmentDateDialog dialog, int year, int month) {
        // The label is updated before the request, so it shows the chosen month even if loading
        // fails.
        mTvTime.setText(getString(R.string.label_year_month_, year, month));

        request(year, month);
    }

    @Override
    public void onError(Throwable throwable) {
        // On failure the old data is cleared before the error is shown.
        mGoalAttainmentAdapter.clear();
        mLoadPromptView.setError(throwable, true);
    }

    @Override
    public void onNext(GoalAttainment goalAttainment) {
        mGoalAttainmentAdapter.setGoalAttainment(goalAttainment);
        // The data is set in the adapter first, then the load prompt view is set to success.
        mLoadPromptView.setSuccess();
    }

    @Override
    public void onCompleted() {
    }

    /**
     * This activity is the Observer, so results come back through onNext and onError.
     */
    protected void request(int year, int month) {
        HttpMethods.getGoalAttainment(this, year, month, this);
    }
}
