/*
 * Shows the property consultants in a four-column grid and returns the one the user taps. The
 * activity observes its own request: onNext fills the adapter and onCompleted or onError updates
 * the load prompt. initViews creates the adapter, initDatas attaches it and starts the request,
 * and initListeners hooks the item clicks, so the adapter must exist before the other two run.
 */
package com.pridania.app.dcontrol.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.PropertyConsultantAdapter;
import com.pridania.app.dcontrol.entity.PropertyConsultant;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.impl.OnItemClickListener;
import com.pridania.app.dcontrol.widget.LoadPromptView;

import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;

import rx.Observer;

public class ChoosePropertyConsultantActivity extends BaseActivity implements OnItemClickListener, Observer<List<PropertyConsultant>> {

    @BindView(R.id.rv_staff)
    RecyclerView mRvStaff;

    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;

    /**
     * Shared by the list, the request callback and the click handler, so all three act on the same
     * items.
     */
    private PropertyConsultantAdapter mStaffAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mStaffAdapter = new PropertyConsultantAdapter();
        // Four columns per row. For example, ten consultants fill three rows, the last holding
        // two.
        mRvStaff.setLayoutManager(new GridLayoutManager(this, 4));
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // The adapter is attached before the request, so onNext fills the adapter already on
        // screen.
        mRvStaff.setAdapter(mStaffAdapter);
        HttpMethods.getPropertyConsultants(this, this);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mStaffAdapter.setOnItemClickListener(this);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_choose_property_consultant;
    }

    @Override
    public void onItemClick(IArrayAdapter<?, ?> adapter, View view, int position, long id) {
        // The item is read from mStaffAdapter by position, and the adapter argument is not used.
        PropertyConsultant consultant = mStaffAdapter.getItem(position);
        Intent intent = new Intent();
        // The caller receives the chosen consultant under the key "propertyConsultant" with
        // RESULT_OK.
        intent.putExtra("propertyConsultant", consultant);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCompleted() {
        // There is no refresh layout here, so finishing only updates the load prompt.
        mLoadPromptView.setSuccess();
    }

    @Override
    public void onError(Throwable e) {
        mLoadPromptView.setError(e, true);
    }

    @Override
    public void onNext(List<PropertyConsultant> consultants) {
        // Each delivery replaces the adapter's contents with the received list.
        mStaffAdapter.set(consultants);
    }
}
