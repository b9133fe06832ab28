/*
 * Adds approve and reject actions to the order detail screen. The operation bar starts hidden, and
 * onNext shows it only when the presenter's isShowApproval check passes for the loaded order.
 * Tapping refuse or adopt records the chosen status and opens the remarks editor. The editor's
 * result arrives in onEditImageTextResult, which submits the order id, the remark text and the
 * status, then finishes the activity from the request callback.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.TextEditCompat;
import com.pridania.app.dcontrol.entity.OrderDetail;
import com.pridania.app.dcontrol.enums.ApprovalStatus;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.SubmitApprovalParams;

import java.util.List;

public class ApprovalDetailActivity extends OrderDetailActivity {

    @BindView(R.id.layout_operation)
    LinearLayout          mLayoutOperation;
    @Nullable
    private ApprovalStatus mApproval;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The bar stays hidden until a detail arrives, so its buttons can't act before an order is
        // loaded.
        mLayoutOperation.setVisibility(View.GONE);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_approval_order_detail;
    }

    @OnClick({R.id.btn_refuse, R.id.btn_adopt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refuse:
                mApproval = ApprovalStatus.Reject;
                TextEditCompat.editRemakrs(this, null, false);
                break;
            case R.id.btn_adopt:
                mApproval = ApprovalStatus.Adopt;
                TextEditCompat.editRemakrs(this, null, false);
                break;
        }
    }

    @Override
    public void onEditImageTextResult(@Nullable List<String> urls, @Nullable String content) {
        OrderDetail detail = getDetailPresenter().getOrderDetail();
        // With no loaded order or no button tapped yet there is nothing to submit, so the editor
        // result is dropped.
        if (detail == null || mApproval == null) {
            return;
        }
        HttpMethods.submitApproval(this, new SubmitApprovalParams(
                detail.getId(), content, mApproval), it -> finish());
    }

    @Override
    public void onNext(OrderDetail detail) {
        super.onNext(detail);
        boolean checkState = getDetailPresenter().isShowApproval(detail);
        mLayoutOperation.setVisibility(checkState ? View.VISIBLE : View.GONE);
    }
}
