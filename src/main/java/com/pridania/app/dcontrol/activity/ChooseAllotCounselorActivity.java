/*
 * Reuses the counselor list of CounselorAllotCustomActivity to hand one customer from one
 * counselor to another. Both the counselor and the customer come from the launch bundle. The
 * bundled counselor is reported as the current one through getCurrentCounselorId. Tapping another
 * row asks for confirmation, sends the allotment, and returns the customer to the caller with
 * RESULT_OK.
 */
package com.pridania.app.dcontrol.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.compat.DialogCompat;
import com.pridania.app.dcontrol.entity.AllCounselor;
import com.pridania.app.dcontrol.entity.CounselorCustom;
import com.pridania.app.dcontrol.httprequest.HttpMethods;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class ChooseAllotCounselorActivity extends CounselorAllotCustomActivity {

    private CounselorCustom mCounselorCustom;
    private AllCounselor    mCounselor;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The parent sets up its views first, and the bundle values are read only after that.
        super.initViews(savedInstanceState);
        // mCounselor is the side the allotment moves away from. It is passed as the source in
        // confirmAllot and named first in the dialog text.
        mCounselor       = BundleCompat.getParcelable(this, "counselor");
        mCounselorCustom = BundleCompat.getParcelable(this, "counselorCustom");
    }

    @Override
    protected @Nullable Integer getCurrentCounselorId() {
        return mCounselor.getId();
    }

    @Override
    public void onItemClick(IArrayAdapter<?, ?> adapter, View view, int position, long id) {
        // Position 0 is ignored, so the first row can never be chosen as the target.
        if (position == 0) {
            return;
        }
        AllCounselor allCounselor = (AllCounselor) adapter.getItem(position);
        // Nothing is sent until the user confirms in the dialog.
        DialogCompat.show(this,
                getString(R.string.label_counselor1_allot_counselor2_, mCounselor.getStaffName(), allCounselor.getStaffName()),
                (dialog, which) -> HttpMethods.confirmAllot(this, mCounselorCustom.getId(), mCounselor.getId(), allCounselor.getId(), result -> {
                    // The result is set only in the request's success callback, so a failed
                    // request leaves the screen open.
                    Intent intent = new Intent();
                    // The same customer object received in the bundle is sent back under the same
                    // key.
                    intent.putExtra("counselorCustom", mCounselorCustom);
                    setResult(RESULT_OK, intent);
                    finish();
                }));
    }
}
