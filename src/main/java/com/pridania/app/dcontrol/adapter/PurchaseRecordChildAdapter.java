/*
 * Lists the entries of one purchase record. Each row shows a time, the formatted content, an
 * optional remarks block and optional pictures. The mobile type given at construction is used to
 * format the content of every row. The holder is an inner class so it can read the adapter's items
 * and mobile type. Its @BindView fields match the ids that
 * PurchaseRecordChildAdapter$PurchaseRecordChildViewHolder_ViewBinding assigns.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.viewholder.BaseViewHolder;
import com.pridania.app.dcontrol.compat.PurchaseRecordCompat;
import com.pridania.app.dcontrol.entity.PurchaseRecord;
import com.pridania.app.dcontrol.enums.MobileType;
import com.pridania.app.dcontrol.helper.CustomHelper;
import com.pridania.app.dcontrol.widget.PicturesView;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.adapter.IArrayAdapter;
import net.izhuo.app.library.helper.IAppHelper;

public class PurchaseRecordChildAdapter
        extends ArrayAdapter<PurchaseRecord, PurchaseRecordChildAdapter.PurchaseRecordChildViewHolder> {
    private final MobileType mMobileType;

    public PurchaseRecordChildAdapter(@NonNull MobileType mobileType) {
        mMobileType = mobileType;
    }

    @Override
    @NonNull
    public PurchaseRecordChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PurchaseRecordChildViewHolder(parent);
    }

    class PurchaseRecordChildViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_time)
        TextView mTvTime;

        @BindView(R.id.tv_content)
        TextView mTvContent;

        @BindView(R.id.pv_image)
        PicturesView mPvImage;

        @BindView(R.id.tv_remarks)
        TextView mTvRemarks;

        @BindView(R.id.btn_remarks)
        AppCompatButton mBtnRemarks;

        @BindView(R.id.layout_remarks)
        LinearLayout mLayoutRemarks;

        /**
         * The top margin from the layout, captured on first bind; null means it has not been
         * captured yet.
         */
        private Integer mLayoutTopMargin;

        PurchaseRecordChildViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_purchase_record_content, parent);
        }

        @Override
        public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
            super.onBindDatas(adapter, position);
            // The cast assumes the parent supplies MarginLayoutParams. Rows after the first get
            // the normal margin, and the first row gets back the captured layout margin. Saving
            // that margin matters because a recycled holder may carry the normal margin. For
            // example, a holder first bound at position 2 and later at position 0 gets its
            // original margin back.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            if (mLayoutTopMargin == null) {
                mLayoutTopMargin = layoutParams.topMargin;
            }
            if (position != 0) {
                layoutParams.topMargin = IAppHelper.getDimensionPixelSize(R.dimen.sizeMarginNormal);
            } else {
                layoutParams.topMargin = mLayoutTopMargin;
            }
            itemView.setLayoutParams(layoutParams);
            PurchaseRecord item = PurchaseRecordChildAdapter.this.getItem(position);
            mTvTime.setText(item.getTime());
            // PurchaseRecordCompat formats the content using the adapter's mobile type.
            PurchaseRecordCompat.setContentSpan(mTvContent, item, mMobileType);
            String remarks = item.getContent();
            String image = item.getImage();
            // The remarks block is shown only when the content text is not empty. Its button calls
            // CustomHelper.addVisitRecord with this record's customer id, after casting the
            // holder's context to IContext.
            if (!TextUtils.isEmpty(remarks)) {
                mLayoutRemarks.setVisibility(View.VISIBLE);
                mTvRemarks.setText(PurchaseRecordCompat.getRemarksSpan(remarks));
                mBtnRemarks.setOnClickListener(v -> CustomHelper.addVisitRecord((IContext) getContext(),
                        item.getCustomerId(),
                        null));
            } else {
                // Setting visibility in both branches resets recycled rows, and GONE makes the
                // block take no space.
                mLayoutRemarks.setVisibility(View.GONE);
            }
            // Pictures are shown only when the record has a non-empty image string.
            if (!TextUtils.isEmpty(image)) {
                mPvImage.setVisibility(View.VISIBLE);
                mPvImage.setPicturePaths(image);
            } else {
                mPvImage.setVisibility(View.GONE);
            }
        }
    }
}
