/*
 * Backs customer search for two kinds of list: staff customers, fetched in pages by CustomType,
 * and executive supervisors, fetched as one unpaged list. requestStaff sends the ToVisit type to
 * its own endpoint through requestToVisit. Other types post a GetPropertyConsultantCustom filter
 * whose reply wraps the page inside a customer list. All three request paths share mCall, so
 * starting any of them cancels whichever call is still running, and each reports a page back to
 * the activity. staffItemClick opens the detail screen for a tapped customer, and the static
 * methods keep one shared query history that can be read as Custom or Supervisor items.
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
import com.pridania.app.dcontrol.activity.SearchCustomActivity;
import com.pridania.app.dcontrol.adapter.ArrayAdapter;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.entity.Custom;
import com.pridania.app.dcontrol.entity.PropertyConsultantCustom;
import com.pridania.app.dcontrol.entity.Supervisor;
import com.pridania.app.dcontrol.enums.CustomType;
import com.pridania.app.dcontrol.helper.RecordPrefrenceHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.GetPropertyConsultantCustom;
import com.pridania.app.dcontrol.httprequest.entity.PageResponse;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;

public class SearchCustomPresenter extends BasePresenter<SearchCustomActivity> {

    private static final int PAGE_SIZE = 20;
    private static final String RECORD_NAME = "SearchCustom";

    /**
     * Typed as Call<?> because the staff, to-visit and executive paths store calls of different
     * reply types here. volatile makes a call stored by one thread visible to another thread that
     * cancels it.
     */
    private volatile Call<?> mCall;
    /**
     * Read from the "customType" extra; it chooses the endpoint in requestStaff and is sent inside
     * the filter.
     */
    private CustomType mCustomType;

    public SearchCustomPresenter(@NonNull SearchCustomActivity activity) {
        super(activity);
        activity.setPageSize(PAGE_SIZE);
        mCustomType = BundleCompat.getSerializable(activity, "customType");
    }

    public CustomType getCustomType() {
        return mCustomType;
    }

    /**
     * Forwards the staff id from the presenter's bundle together with the tapped customer's id,
     * name and photo. A missing staffId reads as 0, and the item at position must be a Custom, or
     * the cast throws.
     */
    public void staffItemClick(ArrayAdapter adapter, int position) {
        Bundle staff = this.getBundle();
        int staffId = staff.getInt("staffId");
        Custom custom = (Custom) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putInt("staffId", staffId);
        bundle.putInt("customId", custom.getId());
        bundle.putString("customName", custom.getCustomerName());
        bundle.putString("customAvatar", custom.getPhoto());
        getActivity().startActivity(CustomDetailActivity.class, bundle);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @WorkerThread
    public List<Custom> requestStaff(int page, @Nullable CharSequence queryInfo) {
        // ToVisit customers come from a separate endpoint whose reply is a bare page rather than a
        // wrapped customer list.
        if(mCustomType == CustomType.ToVisit) {
            return requestToVisit(page, queryInfo);
        }
        if(mCall != null) mCall.cancel();
        GetPropertyConsultantCustom propertyConsultantCustom = new GetPropertyConsultantCustom(mCustomType);
        propertyConsultantCustom.setPageNum(page);
        propertyConsultantCustom.setPageSize(PAGE_SIZE);
        // A null query is sent as null, not as an empty string.
        propertyConsultantCustom.setQueryInfo(queryInfo != null ? queryInfo.toString() : null);
        Call<PropertyConsultantCustom> customsAsync = HttpMethods.getPropertyConsultantCustomsAsync(propertyConsultantCustom);
        mCall = customsAsync;
        PropertyConsultantCustom body = null;
        try {
            body = customsAsync.execute().body();
        } catch (IOException e) {
            e.printStackTrace();
        }
        PageResponse<Custom> pageResponse = null;
        if(body != null) {
            // The page sits one level down, inside the customer list of the reply.
            pageResponse = body.getCustomerList();
            getActivity().setPage(pageResponse.getPageNum());
        }
        return pageResponse != null ? pageResponse.getObjects() : null;
    }

    @Nullable
    @WorkerThread
    public List<Supervisor> requestExecutive(@Nullable CharSequence queryInfo) {
        if(mCall != null) mCall.cancel();
        Call<List<Supervisor>> managerCustomsAsync = HttpMethods.getManagerCustomsAsync(queryInfo);
        mCall = managerCustomsAsync;
        List<Supervisor> supervisors = null;
        try {
            supervisors = managerCustomsAsync.execute().body();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(supervisors != null) {
            // Supervisors arrive as one unpaged list, so the page is set to 0 instead of being
            // read from the reply.
            getActivity().setPage(0);
        }
        return supervisors;
    }

    @Nullable
    @WorkerThread
    private List<Custom> requestToVisit(int page, @Nullable CharSequence queryInfo) {
        // Same cancel-and-replace step as the other two paths, since all three share mCall.
        if(mCall != null) mCall.cancel();
        GetPropertyConsultantCustom propertyConsultantCustom = new GetPropertyConsultantCustom(mCustomType);
        propertyConsultantCustom.setPageNum(page);
        propertyConsultantCustom.setPageSize(PAGE_SIZE);
        propertyConsultantCustom.setQueryInfo(queryInfo != null ? queryInfo.toString() : null);
        Call<PageResponse<Custom>> customsAsync = HttpMethods.getToTrackCustomsAsync(propertyConsultantCustom);
        mCall = customsAsync;
        PageResponse<Custom> pageResponse = null;
        try {
            pageResponse = customsAsync.execute().body();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(pageResponse != null) {
            getActivity().setPage(pageResponse.getPageNum());
        }
        return pageResponse != null ? pageResponse.getObjects() : null;
    }

    public static void putRecords(CharSequence chars) {
        if(!TextUtils.isEmpty(chars)) {
            RecordPrefrenceHelper.getInstance(RECORD_NAME).putRecord(chars.toString());
        }
    }

    /**
     * Both getters read the same RECORD_NAME history, so a query saved from either list shows up
     * in both.
     */
    public static List<Custom> getStaffRecords() {
        return Stream.of(RecordPrefrenceHelper.getInstance(RECORD_NAME).getRecords())
                .map(Custom::new)
                .collect(Collectors.toList());
    }

    public static List<Supervisor> getExecutiveRecords() {
        return Stream.of(RecordPrefrenceHelper.getInstance(RECORD_NAME).getRecords())
                .map(Supervisor::new)
                .collect(Collectors.toList());
    }

    public static void clearRecords() {
        RecordPrefrenceHelper.getInstance(RECORD_NAME).clearRecords();
    }
}
