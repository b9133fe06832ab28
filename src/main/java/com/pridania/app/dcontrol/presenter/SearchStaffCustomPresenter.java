/*
 * Drives a search screen over one staff member's customers. The constructor reads the customer
 * type, the staff-customer type and the staff id from the launching bundle, and onSearchClick
 * writes exactly those keys. requestCustom fetches one page of matches synchronously, cancelling
 * the previous call first and passing the server's page number back to the activity. The customer
 * type takes precedence over the staff-customer type when both are set. Past queries are kept in a
 * named preference store and can be read back as list items or cleared.
 */
package com.pridania.app.dcontrol.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.activity.CustomDetailActivity;
import com.pridania.app.dcontrol.activity.SearchStaffCustomActivity;
import com.pridania.app.dcontrol.adapter.SearchStaffCustomAdapter;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.entity.StaffCustom;
import com.pridania.app.dcontrol.enums.CustomDetailInlet;
import com.pridania.app.dcontrol.enums.CustomType;
import com.pridania.app.dcontrol.enums.StaffCustomType;
import com.pridania.app.dcontrol.helper.RecordPrefrenceHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.PageResponse;

import net.izhuo.app.library.IContext;

import java.util.List;

import retrofit2.Call;

public class SearchStaffCustomPresenter extends BasePresenter<SearchStaffCustomActivity> {

    /**
     * Names the preference store that putRecords, getRecords and clearRecords all share, so the
     * search history stays separate from other record lists.
     */
    private static final String RECORD_NAME = "SearchStaffCustom";
    /**
     * Given to the activity and to every request, so the activity's paging step matches the number
     * of rows the server returns per page.
     */
    private static final int PAGE_SIZE = 20;
    @Nullable
    private CustomType mCustomType;
    @Nullable
    private StaffCustomType mStaffCustomType;
    private Call<PageResponse<StaffCustom>> mCall;
    private int mStaffId;

    public SearchStaffCustomPresenter(@NonNull SearchStaffCustomActivity activity) {
        super(activity);
        // Set before any request so the activity knows the page size when it asks for its first
        // page.
        activity.setPageSize(PAGE_SIZE);
        mCustomType = BundleCompat.getSerializable(activity,"customType");
        mStaffCustomType = BundleCompat.getSerializable(activity,"staffCustomType");
        mStaffId = getBundle().getInt("staffId");
    }

    public CustomType getCustomType() {
        return mCustomType;
    }

    @Nullable
    public StaffCustomType getStaffCustomType() {
        return mStaffCustomType;
    }

    public int getStaffId() {
        return mStaffId;
    }

    public SearchStaffCustomAdapter getAdapter() {
        return new SearchStaffCustomAdapter(mStaffCustomType, mCustomType, mStaffId);
    }


    /**
     * Packs the chosen customer and the list's filter types into a bundle, then opens the customer
     * detail screen with it.
     */
    public static void onStaffCustomItemClick(IContext context, StaffCustom staffCustom, int staffId,
                                              CustomDetailInlet inlet, StaffCustomType staffCustomType, CustomType customType) {
        Bundle bundle = new Bundle();
        bundle.putInt("staffId", staffId);
        bundle.putInt("customId", staffCustom.getId());
        bundle.putString("customName", staffCustom.getCustomerName());
        bundle.putString("customAvatar", staffCustom.getPhoto());
        bundle.putSerializable("customDetailInlet", inlet);
        bundle.putSerializable("staffCustomType", staffCustomType);
        bundle.putSerializable("customType", customType);
        context.startActivity(CustomDetailActivity.class, bundle);
    }

    public static void onSearchClick(IContext context, int staffId,
                                     @Nullable CustomType customType, @Nullable StaffCustomType staffCustomType) {
        Bundle bundle = new Bundle();
        bundle.putInt("staffId", staffId);
        bundle.putSerializable("customType", customType);
        bundle.putSerializable("staffCustomType", staffCustomType);
        context.startActivity(SearchStaffCustomActivity.class, bundle);
    }

    @Nullable
    @WorkerThread
    public List<StaffCustom> requestCustom(int page, @Nullable CharSequence query) {
        // Only one search request is live at a time; typing a new query cancels the page still in
        // flight.
        if (mCall != null) {
            mCall.cancel();
        }
        int staffId = getBundle().getInt("staffId");
        // The customer type is checked first, so when both types are present the staff-customer
        // type is ignored.
        if (mCustomType != null) {
            mCall = HttpMethods.getStaffCustomsAsync(staffId, mCustomType, page, PAGE_SIZE, query);
        } else if (mStaffCustomType != null) {
            mCall = HttpMethods.getStaffTypeCustomsAsync(staffId, mStaffCustomType, page, PAGE_SIZE, query);
        }
        PageResponse<StaffCustom> response = null;
        try {
            // execute blocks until the server answers, hence the worker-thread requirement; a
            // network error or a cancelled call is printed and leaves response null.
            response = mCall.execute().body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (response != null) {
            getActivity().setPage(response.getPageNum());
        }

        // Returns null rather than an empty list when the request failed, so callers can tell a
        // failure from a search with no matches.
        return response != null ? response.getObjects() : null;
    }

    public static void putRecords(CharSequence query) {
        // TextUtils.isEmpty also covers null, so neither null nor blank queries enter the history.
        if (!TextUtils.isEmpty(query)) {
            RecordPrefrenceHelper.getInstance(RECORD_NAME).putRecord(query.toString());
        }
    }

    public static List<StaffCustom> getRecords() {

        // Each stored query string becomes a StaffCustom through its String constructor, so
        // history rows share the item type of search results.
        return Stream.of(RecordPrefrenceHelper.getInstance(RECORD_NAME).getRecords())
                .map(StaffCustom::new).collect(Collectors.toList());
    }

    public static void clearRecords() {
        RecordPrefrenceHelper.getInstance(RECORD_NAME).clearRecords();
    }

}
