/*
 * Loads and lists the visit records of one customer, taken from the "counselorCustom" extra.
 * initDatas attaches the adapter and starts a single request with this activity as the observer.
 * The result list replaces the adapter's contents, and completion or failure is reported through
 * the load prompt view. There is no refresh or paging, so the list is fetched once per creation.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.CounselorCustomVisitRecordAdapter;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.entity.CounselorCustom;
import com.pridania.app.dcontrol.entity.CounselorCustomVisitRecord;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.widget.LoadPromptView;

import java.util.List;

import rx.Observer;

public class CounselorCustomVisitRecordActivity extends BaseActivity implements Observer<List<CounselorCustomVisitRecord>> {

    @BindView(R.id.rv_record)
    RecyclerView mRvRecord;
    @BindView(R.id.load_prompt_view)
    LoadPromptView mLoadPromptView;

    private CounselorCustomVisitRecordAdapter mVisitRecordAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mVisitRecordAdapter = new CounselorCustomVisitRecordAdapter();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvRecord.setAdapter(mVisitRecordAdapter);
        // Throws if the "counselorCustom" extra is absent, since getId is called on the result
        // directly.
        CounselorCustom custom = BundleCompat.getParcelable(this, "counselorCustom");
        HttpMethods.getTakeVisitRecords(this, custom.getId(), this);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_counselor_custom_visit_record;
    }

    @Override
    public void onCompleted() {
        // The prompt is switched to success only when the stream completes, after onNext has
        // already filled the adapter.
        mLoadPromptView.setSuccess();
    }

    @Override
    public void onError(Throwable e) {
        // Always reported as a first-page error, because this screen has only one load.
        mLoadPromptView.setError(e, true);
    }

    @Override
    public void onNext(List<CounselorCustomVisitRecord> customVisitRecords) {
        // Replaces rather than appends, so a repeated emission shows only the latest list.
        mVisitRecordAdapter.set(customVisitRecords);
    }
}
