/*
 * Backs a customer search screen scoped to one counselor, who is read from the activity's starting
 * extras. It fetches pages of CounselorCustom results and keeps a history of past query strings
 * under RECORD_NAME. The constructor gives the activity the page size. request then runs one
 * blocking HTTP call on a worker thread, cancels any call still in flight, and reports the page
 * number from the reply back to the activity. The static record methods read, add to and clear
 * that history.
 */
package com.pridania.app.dcontrol.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.activity.SearchCounselorCustomActivity;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.entity.AllCounselor;
import com.pridania.app.dcontrol.entity.CounselorCustom;
import com.pridania.app.dcontrol.helper.RecordPrefrenceHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.PageResponse;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;

public class SearchCounselorCustomPresenter extends BasePresenter<SearchCounselorCustomActivity> {

    /**
     * Sent as the size of every page request and also handed to the activity in the constructor.
     */
    private static final int PAGE_SIZE = 20;
    private static final String RECORD_NAME = "SearchCounselorCustom";

    private AllCounselor mCounselor;
    /**
     * Last call started by request, kept so the next search can cancel it.
     */
    private Call<PageResponse<CounselorCustom>> mCall;

    public SearchCounselorCustomPresenter(@NonNull SearchCounselorCustomActivity activity) {
        super(activity);
        activity.setPageSize(PAGE_SIZE);
        // The activity must carry a "counselor" extra, since request reads its id with no null
        // check.
        mCounselor = BundleCompat.getParcelable(activity, "counselor");
    }

    /**
     * Adds a query to this screen's history; null or empty text is ignored.
     */
    public static void putRecords(CharSequence chars) {
        if(!TextUtils.isEmpty(chars)) {
            RecordPrefrenceHelper.getInstance(RECORD_NAME).putRecord(chars.toString());
        }
    }

    /**
     * Turns each stored history entry into a CounselorCustom through its one-argument constructor.
     */
    public static List<CounselorCustom> getRecords() {
        return Stream.of(RecordPrefrenceHelper.getInstance(RECORD_NAME).getRecords())
                .map(CounselorCustom::new)
                .collect(Collectors.toList());
    }

    public static void clearRecords() {
        RecordPrefrenceHelper.getInstance(RECORD_NAME).clearRecords();
    }

    @Nullable
    @WorkerThread
    public List<CounselorCustom> request(int page, @Nullable CharSequence queryInfo) {
        // Cancelling makes an older execute that is still blocked on another thread throw
        // IOException, which that call catches, so it returns null.
        if(mCall != null) mCall.cancel();
        mCall = HttpMethods.getCounselorCustomsAsync(mCounselor.getId(), page, PAGE_SIZE, queryInfo);
        PageResponse<CounselorCustom> pageResponse = null;
        try {
            // execute blocks until the reply arrives. body is null for a non-success status, and
            // network errors or cancellation go to the catch, so both give a null result.
            pageResponse = mCall.execute().body();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(pageResponse != null) {
            // The activity stores the page number echoed by the server, not the one requested.
            getActivity().setPage(pageResponse.getPageNum());
        }
        return pageResponse != null ? pageResponse.getObjects() : null;
    }
}
