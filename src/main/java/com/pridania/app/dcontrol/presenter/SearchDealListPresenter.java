/*
 * Backs deal order search for a contract type taken from the starting extras, which may be absent.
 * request picks the refund-order or the deal-order endpoint from that type. It runs one blocking
 * call with the page, size and query, and reports the server's page number to the activity. The
 * static methods keep a history of past queries under RECORD_NAME and return them as DealOrder
 * items.
 */
package com.pridania.app.dcontrol.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.activity.SearchDealListActivity;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.entity.DealOrder;
import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.helper.RecordPrefrenceHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.PageResponse;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;

public class SearchDealListPresenter extends BasePresenter<SearchDealListActivity> {

    private static final int PAGE_SIZE = 20;
    private static final String RECORD_NAME = "SearchDealOrder";

    /**
     * Declared with a wildcard page type, so the call from either endpoint can be stored and
     * cancelled through one field.
     */
    private Call<PageResponse<?>> mCall;
    @Nullable
    private ContractType mContractType;


    public SearchDealListPresenter(@NonNull SearchDealListActivity activity) {
        super(activity);
        mContractType =BundleCompat.getSerializable(activity, "contractType");
        activity.setPageSize(PAGE_SIZE);
    }

    /**
     * Both checks return false when no contract type was passed; request then uses the deal-order
     * endpoint.
     */
    public boolean isRefund() {
        return mContractType != null && mContractType.isRefund();
    }

    public boolean isIdentify() {
        return mContractType != null && mContractType.isIdentify();
    }

    public static void putRecords(CharSequence chars) {
        if(!TextUtils.isEmpty(chars)) {
            RecordPrefrenceHelper.getInstance(RECORD_NAME).putRecord(chars.toString());
        }
    }

    /**
     * Turns each stored history entry into a DealOrder through its one-argument constructor.
     */
    public static List<DealOrder> getRecords() {
        return Stream.of(RecordPrefrenceHelper.getInstance(RECORD_NAME).getRecords())
                .map(DealOrder::new)
                .collect(Collectors.toList());
    }

    public static void clearRecords() {
        RecordPrefrenceHelper.getInstance(RECORD_NAME).clearRecords();
    }

    @Nullable
    @WorkerThread
    @SuppressWarnings("unchecked")
    public List<DealOrder> request(int page, @Nullable CharSequence queryInfo) {
        // Cancelling lets a still-blocked older execute throw IOException and return null.
        if(mCall != null) mCall.cancel();
        // The two endpoints return differently typed calls, so each is cast through Call<?> to fit
        // mCall; the unchecked warning is suppressed for this.
        mCall = this.isRefund()
                ? (Call<PageResponse<?>>)(Call<?>)HttpMethods.getRefundOrdersAsync(mContractType, page, PAGE_SIZE, queryInfo)
                : (Call<PageResponse<?>>)(Call<?>)HttpMethods.getDealOrdersAsync(mContractType, page, PAGE_SIZE, queryInfo);
        // Raw type, so getObjects below is returned unchecked as a List<DealOrder>.
        PageResponse pageResponse = null;
        try {
            pageResponse = mCall.execute().body();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(pageResponse != null) {
            getActivity().setPage(pageResponse.getPageNum());
        }
        return pageResponse != null ? pageResponse.getObjects() : null;
    }
}
