/*
 * Backs finance order search and picks one of five list endpoints from the work type and notify
 * status found in the extras. request cancels the running call, selects an endpoint, runs it
 * synchronously and reports the server's page number to the activity. It returns null when the
 * call fails or the reply is unsuccessful. The static methods keep a history of past queries under
 * RECORD_NAME.
 */
package com.pridania.app.dcontrol.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.activity.SearchFinanceOrderActivity;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.entity.FinanceOrder;
import com.pridania.app.dcontrol.enums.NotifyStatus;
import com.pridania.app.dcontrol.enums.WorkType;
import com.pridania.app.dcontrol.helper.RecordPrefrenceHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.PageResponse;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;

public class SearchFinanceOrderPresenter extends BasePresenter<SearchFinanceOrderActivity> {

    private static final int PAGE_SIZE = 20;
    private static final String RECORD_NAME = "SearchFinanceOrder";

    private Call<PageResponse<FinanceOrder>> mCall;
    /**
     * May be null; only the MakeCollections branch of request handles that case.
     */
    private NotifyStatus mNotifyStatus;
    private WorkType mWorkType;

    public SearchFinanceOrderPresenter(@NonNull SearchFinanceOrderActivity activity) {
        super(activity);
        activity.setPageSize(PAGE_SIZE);
        mNotifyStatus = BundleCompat.getSerializable(activity, "notifyStatus");
        // Must be non-null when request runs, because switching on a null enum throws
        // NullPointerException.
        mWorkType = BundleCompat.getSerializable(activity, "workType");
    }

    public NotifyStatus getNotifyStatus() {
        return mNotifyStatus;
    }

    public WorkType getWorkType() {
        return mWorkType;
    }

    public static void putRecords(CharSequence chars) {
        if(!TextUtils.isEmpty(chars)) {
            RecordPrefrenceHelper.getInstance(RECORD_NAME).putRecord(chars.toString());
        }
    }

    public static List<FinanceOrder> getRecords() {
        return Stream.of(RecordPrefrenceHelper.getInstance(RECORD_NAME).getRecords())
                .map(FinanceOrder::new)
                .collect(Collectors.toList());
    }

    public static void clearRecords() {
        RecordPrefrenceHelper.getInstance(RECORD_NAME).clearRecords();
    }

    @Nullable
    @WorkerThread
    public List<FinanceOrder> request(int page, @Nullable CharSequence queryInfo) {
        if(mCall != null) mCall.cancel();
        // With Refund and status NotDone, for example, the no-refund endpoint is chosen. With
        // MakeCollections and no status, the invalid-orders endpoint is chosen.
        switch (mWorkType) {
            case Refund:
                // A null notify status throws NullPointerException at this inner switch, unlike
                // the MakeCollections branch.
                switch (mNotifyStatus) {
                    case NotDone:
                        mCall = HttpMethods.getFinanceNoRefundOrdersAsync(page, PAGE_SIZE, queryInfo);
                        break;
                    case Done:
                        mCall = HttpMethods.getFinanceRefundOrdersAsync(page, PAGE_SIZE, queryInfo);
                        break;
                }
                break;
            case MakeCollections:
                // With no notify status, MakeCollections uses the invalid-orders endpoint;
                // otherwise the status picks one of the two collections endpoints.
                if(mNotifyStatus == null) {
                    mCall = HttpMethods.getFinanceInvalidOrdersAsync(page, PAGE_SIZE, queryInfo);
                } else {
                    switch (mNotifyStatus) {
                        case NotDone:
                            mCall = HttpMethods.getFinanceNoMakeCollectionsOrdersAsync(page, PAGE_SIZE, queryInfo);
                            break;
                        case Done:
                            mCall = HttpMethods.getFinanceMakeCollectionsOrdersAsync(page, PAGE_SIZE, queryInfo);
                            break;
                    }
                }
                break;
        }
        PageResponse<FinanceOrder> pageResponse = null;
        try {
            // If no case matched on the first request, mCall is still null and the method returns
            // null without a network call.
            if(mCall != null) {
                pageResponse = mCall.execute().body();
            }
        } catch (IOException e) {
            // Cancellation and network errors both end here, leaving pageResponse null.
            e.printStackTrace();
        }
        if(pageResponse != null) {
            getActivity().setPage(pageResponse.getPageNum());
        }
        return pageResponse != null ? pageResponse.getObjects() : null;
    }
}
