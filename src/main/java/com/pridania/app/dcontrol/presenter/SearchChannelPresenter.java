/*
 * Searches channel staff by a term and keeps a history of search terms under its own preference
 * name. request blocks on a worker thread and cancels the earlier call before replacing it. The
 * search takes no page number, so a successful response always sets the activity to page 1. The
 * record methods mirror those of the approval-order search.
 */
package com.pridania.app.dcontrol.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.activity.SearchChannelActivity;
import com.pridania.app.dcontrol.entity.DistributionStaff;
import com.pridania.app.dcontrol.helper.RecordPrefrenceHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;

public class SearchChannelPresenter extends BasePresenter<SearchChannelActivity> {

    private static final int PAGE_SIZE = 20;
    private static final String RECORD_NAME = "SearchChannel";

    private Call<List<DistributionStaff>> mCall;

    public SearchChannelPresenter(@NonNull SearchChannelActivity activity) {
        super(activity);
        activity.setPageSize(PAGE_SIZE);
    }

    /**
     * Null or empty terms are skipped.
     */
    public static void putRecords(CharSequence varargs) {
        if (!TextUtils.isEmpty(varargs)){
            RecordPrefrenceHelper.getInstance(RECORD_NAME).putRecord(varargs.toString());
        }
    }

    /**
     * Each stored term becomes a DistributionStaff built from that string.
     */
    public static List<DistributionStaff> getRecords() {
        return Stream.of(RecordPrefrenceHelper.getInstance(RECORD_NAME).getRecords())
                .map(DistributionStaff::new).collect(Collectors.toList());
    }

    public static void clearRecords() {
        RecordPrefrenceHelper.getInstance(RECORD_NAME).clearRecords();
    }

    @Nullable
    @WorkerThread
    public List<DistributionStaff> request(@Nullable CharSequence varargs) {
        if (mCall != null){
            mCall.cancel();
        }
        List<DistributionStaff> response = null;
        mCall = HttpMethods.searchChannels(varargs);
        // On an IOException the failure is only logged and null is returned, leaving the page as
        // it was.
        try {
            response = mCall.execute().body();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (response != null) {
            getActivity().setPage(1);
        }
        return response;
    }
}
