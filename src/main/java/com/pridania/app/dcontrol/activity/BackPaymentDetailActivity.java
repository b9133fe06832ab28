/*
 * Lists the back-payment staff for one houses type and opens a per-staff customer detail screen on
 * tap. initViews sets the title and houses type from the launching bundle and builds the adapter.
 * initDatas attaches the adapter and requests the staff list with the pay type and payment type
 * from the same bundle. The result is either placed in the adapter or, on error, clears it. A
 * tapped row forwards the bundle, enriched with the staff's id and name, to
 * BackPaymentCustomDetailActivity.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.BackPaymentDetailAdapter;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.entity.BackPaymentStaff;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.enums.PayType;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.impl.OnItemClickListener;

import java.util.List;

import net.izhuo.app.library.adapter.IArrayAdapter;

import rx.Observer;

public class BackPaymentDetailActivity extends BaseActivity implements Observer<List<BackPaymentStaff>>, OnItemClickListener {

    @BindView(R.id.rv_back_payment)
    RecyclerView mRvBackPayment;

    private BackPaymentDetailAdapter mDetailAdapter;

    private HousesType mHousesType;

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle(getBundle().getString("title"));
        mHousesType = BundleCompat.getSerializable(this, "housesType");

        mDetailAdapter = new BackPaymentDetailAdapter(mHousesType);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        mRvBackPayment.setAdapter(mDetailAdapter);

        // The pay type is not kept in a field. It only feeds the request here and is carried to
        // the next screen inside the copied bundle.
        PayType payType = BundleCompat.getSerializable(this, "payType");
        int paymentType = getBundle().getInt("paymentType");

        // 请求数据
        HttpMethods.getBackPaymentStaffs(this, mHousesType, payType, paymentType, this);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        mDetailAdapter.setOnItemClickListener(this);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_back_payment_detail;
    }

    @Override
    public void onItemClick(IArrayAdapter<?, ?> adapter, View view, int position, long id) {

        // The position comes from the adapter's click callback, so it indexes the list most
        // recently passed to set.
        BackPaymentStaff staff = mDetailAdapter.getItem(position);

        // The incoming bundle is copied so "payType" and "paymentType" reach the customer screen
        // unchanged. The next three puts then add or overwrite keys on the copy only.
        Bundle bundle = new Bundle(getBundle());
        // housesType is put back explicitly from the field read in initViews.
        bundle.putSerializable("housesType", mHousesType);
        bundle.putInt("staffId", staff.getStaffId());
        bundle.putString("title", staff.getStaffName());

        startActivity(BackPaymentCustomDetailActivity.class, bundle);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // An error empties the list so no stale staff rows remain.
        mDetailAdapter.clear();
    }

    @Override
    public void onNext(List<BackPaymentStaff> response) {
        mDetailAdapter.set(response);
    }
}
