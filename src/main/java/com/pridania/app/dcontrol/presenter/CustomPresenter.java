/*
 * Loads paged customer lists for a consultant and offers dialogs that change a customer's type or
 * loan-data flag. Both list requests share one parameter object, holding staff id, page size 10,
 * page number and selected estate, and one accumulated list, mOldSubjects. Each response is merged
 * with that list unless it is the first page, sorted newest first off the main thread, stored back
 * and delivered on the main thread. The static helpers show a bottom menu, send the change to the
 * server and report the new value to an optional action.
 */
package com.pridania.app.dcontrol.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.DialogCompat;
import com.pridania.app.dcontrol.compat.ToastCompat;
import com.pridania.app.dcontrol.dialog.BottomOperationDialog;
import com.pridania.app.dcontrol.entity.Custom;
import com.pridania.app.dcontrol.entity.PropertyConsultantCustom;
import com.pridania.app.dcontrol.enums.CustomType;
import com.pridania.app.dcontrol.helper.AccountHelper;
import com.pridania.app.dcontrol.helper.EstateHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.ConvertCustomTypeParams;
import com.pridania.app.dcontrol.httprequest.entity.GetPropertyConsultantCustom;
import com.pridania.app.dcontrol.httprequest.entity.PageResponse;
import com.pridania.app.dcontrol.httprequest.observer.Callback;
import com.pridania.app.dcontrol.impl.ContextExtend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.helper.IAppHelper;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CustomPresenter extends BasePresenter<ContextExtend> {
    /**
     * Shared by both request methods; each call overwrites its page number and building id before
     * sending, while staff id and page size stay as set in the constructor.
     */
    private GetPropertyConsultantCustom mParams;
    /**
     * The merged list from the last response; replaced after every response from either request
     * method, so a later page of either one appends to it.
     */
    List<Custom> mOldSubjects = new ArrayList<>();

    public CustomPresenter(@NonNull ContextExtend contextExtend, CustomType customType) {
        super(contextExtend);
        mParams = new GetPropertyConsultantCustom(customType);
        mParams.setStaffId(AccountHelper.getStaffId());
        mParams.setPageSize(10);
    }

    /**
     * Page 1 drops earlier results; so does page 0, which the refreshes ask for (the params send
     * it as 1). The observer receives the whole merged list, not just the new page. The selected
     * estate is read again on every request.
     */
    public void request(int pageNum, Observer<PropertyConsultantCustom> observer) {
        mParams.setPageNum(pageNum);
        mParams.setBuildingId(EstateHelper.getSelectedEstateId());

        Observer<PropertyConsultantCustom> proxyObserver = new Callback<PropertyConsultantCustom>() {
            @Override
            public void onNext(PropertyConsultantCustom propertyConsultantCustom) {
                convertCustom(pageNum <= 1, propertyConsultantCustom.getRecords(), customs -> {
                    mOldSubjects = customs;
                    propertyConsultantCustom.setRecords(customs);
                    observer.onNext(propertyConsultantCustom);
                    observer.onCompleted();
                });
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }
        };
        HttpMethods.getPropertyConsultantCustoms(getActivity(), mParams, proxyObserver);
    }

    /**
     * Same flow as request for the to-track list: page 0 or 1 starts over, later pages append to
     * mOldSubjects, and the observer gets the whole merged list.
     */
    public void requestToTrackCustom(int pageNum, Observer<PageResponse<Custom>> observer) {
        mParams.setPageNum(pageNum);
        mParams.setBuildingId(EstateHelper.getSelectedEstateId());

        Observer<PageResponse<Custom>> proxyObserver = new Callback<PageResponse<Custom>>() {
            @Override
            public void onNext(PageResponse<Custom> customPageResponse) {
                convertCustom(pageNum <= 1, customPageResponse.getRecords(), customs -> {
                    mOldSubjects = customs;
                    customPageResponse.setRecords(customs);
                    observer.onNext(customPageResponse);
                    observer.onCompleted();
                });
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }
        };
        HttpMethods.getToTrackCustoms(getActivity(), mParams, proxyObserver);
    }

    /**
     * Runs the merge and sort on the io scheduler and calls action on the main thread, so
     * mOldSubjects is replaced on the main thread. The subscription joins the presenter's
     * composite subscription.
     */
    final void convertCustom(final boolean isFirstPage, final List<Custom> customs, Action1<List<Custom>> action) {
        Subscription subscription = Observable.create((Subscriber<? super List<Custom>> subscriber) -> {
                    // Copies the new page so the response's own list isn't sorted in place;
                    // earlier results are appended only for later pages.
                    List<Custom> oldCustoms = new ArrayList<>(customs);
                    if (!isFirstPage) {
                        oldCustoms.addAll(mOldSubjects);
                    }
                    // newest first
                    Collections.sort(oldCustoms, (o1, o2) -> {
                        // o2 is compared with o1, so a later date sorts ahead of an earlier one.
                        Date date1 = o1.getDate();
                        return o2.getDate().compareTo(date1);
                    });

                    subscriber.onNext(oldCustoms);
                    subscriber.onCompleted();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action);
        getCompositeSubscription().add(subscription);
    }

    /**
     * Chooses the menu from the current type; a type not matched below keeps arrayId 0 and only
     * shows an error toast. The context is cast to IContext when sending, so it must implement
     * that interface.
     */
    public static void convertCustomType(Context context, CustomType customType, int customId, @Nullable Action1<CustomType> action) {
        int arrayId = 0;
        switch (customType) {
            case Undefined:
                arrayId = R.array.array_undefined_convert_custom_type;
                break;

            case A:
                arrayId = R.array.array_a_convert_custom_type;
                break;

            case B:
                arrayId = R.array.array_b_convert_custom_type;
                break;

            case SharePool:
                arrayId = R.array.array_c_convert_custom_type;
                break;
        }

        if (arrayId == 0) {
            ToastCompat.showText(R.string.prompt_error_convert_custom_type);
            return;
        }

        BottomOperationDialog dialog = new BottomOperationDialog(context);
        dialog.set(arrayId);
        // The position is mapped to the target type against this same type's menu. Choosing the
        // share-pool item asks for confirmation first; any other item converts at once by calling
        // the same listener directly. The action gets the target type only after the server
        // responds.
        dialog.setOnItemClickListener((dialog1, itemView, position) -> {
            CustomType toCustomType = getToCustomType(customType, position);

            DialogInterface.OnClickListener onClickListener = (dialog11, which) -> {
                ConvertCustomTypeParams params = new ConvertCustomTypeParams(customId,
                        toCustomType.value,
                        customType.value);
                HttpMethods.convertCustomType((IContext) context, params, response -> {
                    if (action != null) {
                        action.call(toCustomType);
                    }
                });
            };

            // The share-pool choice is detected by comparing the item's text with that label, not
            // by position.
            if (dialog.getItem(position).equals(IAppHelper.getString(R.string.label_share_pool_custom))) {
                DialogCompat.show(context, R.string.prompt_convert_c_custom, onClickListener);
            } else {
                onClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
        });
        dialog.show();
    }

    /**
     * Writes the new flag back onto the Custom before calling the action.
     */
    public static void convertDealCustomType(Context context, Custom custom, @Nullable Action1<Void> action) {
        convertDealCustomType(context, custom.getId(), custom.getMakeLoans(), makeLoans -> {
            custom.setMakeLoans(makeLoans);
            if (action != null) {
                action.call(null);
            }
        });
    }

    /**
     * Shows one item whose label depends on the current flag; choosing it flips the flag: 0
     * becomes 1 and any other value becomes 0. E.g. makeLoans 0 shows the data-complete label and
     * sends 1.
     */
    public static void convertDealCustomType(Context context, int customId, int makeLoans, @Nullable Action1<Integer> action) {
        BottomOperationDialog dialog = new BottomOperationDialog(context);
        String[] items = new String[1];
        items[0] = IAppHelper.getString(makeLoans == 0 ? R.string.label_data_complete : R.string.label_data_no_complete);
        dialog.set(items);
        dialog.setOnItemClickListener((dialog1, itemView, position) -> {
            int toMakeLoans = makeLoans == 0 ? 1 : 0;
            HttpMethods.convertDealCustomType((IContext) context, customId, toMakeLoans, response -> {
                if (action != null) {
                    action.call(toMakeLoans);
                }
            });
        });

        dialog.show();
    }

    /**
     * Maps a menu position to the target type for each current type; unmatched types or positions
     * fall back to A. E.g. B with position 1 gives SharePool, and Undefined with position 0 gives
     * SharePool. The order must stay in step with the menu array convertCustomType shows for that
     * type.
     */
    private static CustomType getToCustomType(CustomType customType, int position) {
        CustomType toCustomType = CustomType.A;
        switch (customType) {
            case Undefined:
                switch (position) {
                    case 0:
                        toCustomType = CustomType.SharePool;
                        break;

                    case 1:
                        toCustomType = CustomType.A;
                        break;

                    case 2:
                        toCustomType = CustomType.B;
                        break;
                }
                break;

            case A:
                switch (position) {
                    case 0:
                        toCustomType = CustomType.B;
                        break;

                    case 1:
                        toCustomType = CustomType.SharePool;
                        break;
                }
                break;

            case B:
                switch (position) {
                    case 0:
                        toCustomType = CustomType.A;
                        break;

                    case 1:
                        toCustomType = CustomType.SharePool;
                        break;
                }
                break;

            case SharePool:
                switch (position) {
                    case 0:
                        toCustomType = CustomType.A;
                        break;

                    case 1:
                        toCustomType = CustomType.B;
                        break;
                }
                break;

            default:
                break;
        }
        return toCustomType;
    }
}
