/*
 * Searches approval orders page by page and keeps a history of search terms. The approval type
 * comes from the launch bundle, and the page size of 20 is passed to the activity so that it pages
 * in the same steps as the requests. request makes a blocking call on a worker thread, first
 * cancelling the call it held before, and reports the returned page number back to the activity.
 * The static record methods store, list and clear terms under one fixed preference name shared by
 * every instance.
 */
package com.pridania.app.dcontrol.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.activity.SearchApprovalOrderActivity;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.entity.ApprovalOrder;
import com.pridania.app.dcontrol.enums.ApprovalType;
import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.helper.RecordPrefrenceHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.PageResponse;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;

public class SearchApprovalOrderPresenter extends BasePresenter<SearchApprovalOrderActivity> {

    private static final String RECORD_NAME = "SearchApprovalOrder";
    private static final int PAGE_SIZE = 20;

    private ApprovalType mApprovalType;
    private Call<PageResponse<ApprovalOrder>> mCall;

    public SearchApprovalOrderPresenter(@NonNull SearchApprovalOrderActivity activity) {
        super(activity);
        mApprovalType = (ApprovalType) BundleCompat.getSerializable(activity, "approvalType");
        activity.setPageSize(PAGE_SIZE);
    }

    /**
     * Null or empty terms are not stored.
     */
    public static void putRecords(CharSequence varargs) {
        if (!TextUtils.isEmpty(varargs)){
            RecordPrefrenceHelper.getInstance(RECORD_NAME).putRecord(varargs.toString());
        }
    }

    /**
     * Each stored term becomes an ApprovalOrder built from that string.
     */
    public static List<ApprovalOrder> getRecords() {
        return Stream.of(RecordPrefrenceHelper.getInstance(RECORD_NAME).getRecords())
                .map(ApprovalOrder::new).collect(Collectors.toList());
    }

    public static void clearRecords() {
        RecordPrefrenceHelper.getInstance(RECORD_NAME).clearRecords();
    }

    @WorkerThread
    @Nullable
    public List<ApprovalOrder> request(int page, @Nullable CharSequence varargs, @Nullable ContractType contractType) {
        // mCall is replaced on each request, so only the most recent call can be cancelled by the
        // next one.
        if (mCall != null){
            mCall.cancel();
        }
        mCall = HttpMethods.getApprovalOrdersAsync(mApprovalType, page, PAGE_SIZE, varargs, contractType);
        PageResponse<ApprovalOrder> response = null;
        // A network failure is only logged; the method then returns null and leaves the activity's
        // page unchanged.
        try {
            response = mCall.execute().body();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (response != null) {
            getActivity().setPage(response.getPageNum());
        }
        // null stands for a failure or a missing body, which differs from an empty page.
        return response != null ? response.getObjects() : null;
    }

}
