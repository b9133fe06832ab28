/*
 * Backs the credit record search screen. request sends one blocking, unpaged query for the search
 * text and returns the records from the reply. The static methods keep a history of past queries
 * under RECORD_NAME. A new request cancels the call still in flight, and a failed or unsuccessful
 * call returns null.
 */
package com.pridania.app.dcontrol.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.activity.SearchCreditRecordActivity;
import com.pridania.app.dcontrol.entity.CreditRecordWrap;
import com.pridania.app.dcontrol.entity.CreditRecords;
import com.pridania.app.dcontrol.helper.RecordPrefrenceHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;

public class SearchCreditRecordPresenter extends BasePresenter<SearchCreditRecordActivity> {

    /**
     * Only handed to the activity; the request itself sends no page or size.
     */
    private static final int PAGE_SIZE = 20;
    private static final String RECORD_NAME = "SearchCreditRecord";

    private Call<CreditRecords> mCall;

    public SearchCreditRecordPresenter(@NonNull SearchCreditRecordActivity activity) {
        super(activity);
        activity.setPageSize(PAGE_SIZE);
    }

    public static void putRecords(CharSequence chars) {
        if(!TextUtils.isEmpty(chars)) {
            RecordPrefrenceHelper.getInstance(RECORD_NAME).putRecord(chars.toString());
        }
    }

    /**
     * Turns each stored history entry into a CreditRecord through its one-argument constructor.
     */
    public static List<CreditRecordWrap.CreditRecord> getRecords() {
        return Stream.of(RecordPrefrenceHelper.getInstance(RECORD_NAME).getRecords())
                .map(CreditRecordWrap.CreditRecord::new)
                .collect(Collectors.toList());
    }

    public static void clearRecords() {
        RecordPrefrenceHelper.getInstance(RECORD_NAME).clearRecords();
    }


    @Nullable
    @WorkerThread
    public List<CreditRecordWrap.CreditRecord> request(@Nullable CharSequence queryInfo) {
        // Cancels the prior search, so its blocked execute throws IOException and that call
        // returns null.
        if(mCall != null) mCall.cancel();
        mCall = HttpMethods.getCreditRecordsAsync(queryInfo);
        CreditRecords records = null;
        try {
            records = mCall.execute().body();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(records != null) {
            // The reply is a single unpaged result, so the page is fixed at 1 whenever a body
            // arrives.
            getActivity().setPage(1);
        }
        return records != null ? records.getSearchRecords() : null;
    }
}
