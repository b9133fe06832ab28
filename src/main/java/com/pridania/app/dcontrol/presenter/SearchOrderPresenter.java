/*
 * Backs loan order search filtered by a status value given at construction. request cancels any
 * call still running and fetches one page through a blocking call with that status, the page size
 * and the query. It reports the server's page number to the activity. A network error or an
 * unsuccessful reply gives null. The static methods keep a history of past queries under
 * RECORD_NAME as LoanDoneEntityGroup items.
 */
package com.pridania.app.dcontrol.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.activity.SearchOrderActivity;
import com.pridania.app.dcontrol.entity.LoanDoneEntityGroup;
import com.pridania.app.dcontrol.helper.RecordPrefrenceHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.PageResponse;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;

public class SearchOrderPresenter extends BasePresenter<SearchOrderActivity> {

    private static final int PAGE_SIZE = 20;
    private static final String RECORD_NAME = "SearchOrder";

    private Call<PageResponse<LoanDoneEntityGroup>> mCall;
    private int labelId;
    /**
     * Sent as the second argument of getOrdersAsync on every request.
     */
    private int statusPresenter;

    public SearchOrderPresenter(@NonNull SearchOrderActivity activity, int statusPresenter,int labelId) {
        super(activity);
        this.statusPresenter = statusPresenter;
        this.labelId = labelId;
        activity.setPageSize(PAGE_SIZE);
    }

    public static void putRecords(CharSequence chars) {
        if(!TextUtils.isEmpty(chars)) {
            RecordPrefrenceHelper.getInstance(RECORD_NAME).putRecord(chars.toString());
        }
    }

    public static List<LoanDoneEntityGroup> getRecords() {
        return Stream.of(RecordPrefrenceHelper.getInstance(RECORD_NAME).getRecords())
                .map(LoanDoneEntityGroup::new)
                .collect(Collectors.toList());
    }

    public static void clearRecords() {
        RecordPrefrenceHelper.getInstance(RECORD_NAME).clearRecords();
    }

    @Nullable
    @WorkerThread
    public List<LoanDoneEntityGroup> request(int page, @Nullable CharSequence queryInfo) {
        // Cancelling lets an older execute still blocked on another thread throw IOException and
        // return null.
        if(mCall != null) mCall.cancel();
        // Argument order is page, status, page size, query.
        mCall = HttpMethods.getOrdersAsync(page,statusPresenter, PAGE_SIZE, queryInfo);

        PageResponse<LoanDoneEntityGroup> pageResponse = null;
        try {
            // Blocks the worker thread until the reply arrives; body is null for a non-success
            // status.
            pageResponse = mCall.execute().body();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(pageResponse != null) {
            // The page number comes from the reply, not from the page argument.
            getActivity().setPage(pageResponse.getPageNum());
        }
        return pageResponse != null ? pageResponse.getObjects() : null;
    }
}
