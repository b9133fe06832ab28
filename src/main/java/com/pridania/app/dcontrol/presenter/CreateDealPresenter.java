/*
 * Drives the deal-creation screen and the static helpers that lead into it. The constructor reads
 * the house type, contract type, entry point, order id, customer detail and expenses rule from the
 * activity's extras and sets the title. When the extras hold no house, it asks the server for
 * order detail, with the activity as observer. requestOrderDetail routes by entry point to one of
 * three static requests. submit converts the form and posts it for audit; on a reason-required
 * error it prompts for a reason and resubmits. createDeal maps a contract type to the next
 * screen's type, newDeal fetches the expenses rule before starting either screen, and matchFace
 * uploads a buyer's photo and marks the buyer matched on success.
 */
package com.pridania.app.dcontrol.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.CreateDealActivity;
import com.pridania.app.dcontrol.activity.DealInletActivity;
import com.pridania.app.dcontrol.compat.BundleCompat;
import com.pridania.app.dcontrol.compat.ToastCompat;
import com.pridania.app.dcontrol.dialog.EditTextDialog;
import com.pridania.app.dcontrol.entity.BuyerInfo;
import com.pridania.app.dcontrol.entity.CustomDetail;
import com.pridania.app.dcontrol.entity.EstateExpensesRule;
import com.pridania.app.dcontrol.entity.FaceMatchResult;
import com.pridania.app.dcontrol.entity.House;
import com.pridania.app.dcontrol.entity.NewDealOrder;
import com.pridania.app.dcontrol.entity.OrderDetail;
import com.pridania.app.dcontrol.entity.OrderInfos;
import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.enums.DealInlet;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.SaveOrderForCustom;
import com.pridania.app.dcontrol.httprequest.entity.SaveOrderForHouse;
import com.pridania.app.dcontrol.httprequest.entity.SubmitOrderParams;
import com.pridania.app.dcontrol.httprequest.exception.HttpException;
import com.pridania.app.dcontrol.httprequest.observer.Callback;
import com.pridania.app.dcontrol.util.Base64Utils;

import java.io.File;
import java.util.List;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.helper.IAppHelper;

import rx.Observer;

public class CreateDealPresenter extends BasePresenter<CreateDealActivity> {
    private @NonNull HousesType mHousesType;
    private @NonNull ContractType mContractType;
    private @NonNull DealInlet mDealInlet;
    /**
     * 0 when the bundle has no "orderId", since Bundle.getInt defaults to 0;
     * requestOrderOrderDetail treats 0 as missing and shows an error toast instead of requesting.
     */
    private int mDealOrderId;
    /**
     * Only read on the FromCustom path; when null, the customer id falls back to 0 and that
     * request is refused.
     */
    private @Nullable CustomDetail mCustomDetail;
    /**
     * Put into the extras under "expensesRule" by newDeal after the rules request returns.
     */
    private @Nullable EstateExpensesRule mEstateExpensesRule;

    public CreateDealPresenter(@NonNull CreateDealActivity contextExtend) {
        super(contextExtend);

        mHousesType = BundleCompat.getSerializable(contextExtend, "housesType");
        mContractType = BundleCompat.getSerializable(contextExtend, "contractType");
        mDealInlet = BundleCompat.getSerializable(contextExtend, "dealInlet");

        Bundle bundle = contextExtend.getBundle();
        mDealOrderId = bundle.getInt("orderId");
        mCustomDetail = BundleCompat.getParcelable(contextExtend, "customDetail");

        mEstateExpensesRule = BundleCompat.getParcelable(contextExtend, "expensesRule");

        // Refund variants share the title of their forward type; any other contract type leaves
        // the title unchanged.
        switch (mContractType) {
            case Identify:
            case RefundIdentify:
                getActivity().setTitle(R.string.title_add_identify);
                break;

            case Subscribe:
            case RefundSubscribe:
                getActivity().setTitle(R.string.title_add_subscribe);
                break;

            case Signed:
            case RefundSigned:
                getActivity().setTitle(R.string.title_add_signed);
                break;

            default:
                break;
        }

        // When the extras hold no house, detail is requested at once with houseId 0, which
        // requestHouseOrderDetail sends as a null house id; the activity itself receives the
        // OrderDetail.
        House house = BundleCompat.getParcelable(contextExtend, "house");
        if (house == null) {
            requestOrderDetail(0, contextExtend);
        }
    }

    public @NonNull HousesType getHousesType() {
        return mHousesType;
    }

    public @NonNull ContractType getContractType() {
        return mContractType;
    }

    public @NonNull DealInlet getDealInlet() {
        return mDealInlet;
    }

    public @Nullable EstateExpensesRule getEstateExpensesRule() {
        return mEstateExpensesRule;
    }

    /**
     * houseId is used only on the FromHouse path; FromOrder uses the order id from the extras and
     * FromCustom the id from mCustomDetail. Any other entry point sends nothing, and the observer
     * is never called.
     */
    public void requestOrderDetail(int houseId, Observer<OrderDetail> observer) {
        switch (mDealInlet) {
            case FromHouse:
                requestHouseOrderDetail(getActivity(), mContractType, mHousesType, houseId, observer);
                break;

            case FromOrder:
                requestOrderOrderDetail(getActivity(), mDealOrderId, observer);
                break;

            case FromCustom:
                int customerId = mCustomDetail != null ? mCustomDetail.getId() : 0;
                requestCustomOrderDetail(getActivity(), mContractType, mHousesType, customerId, observer);
                break;

            default:
                break;
        }
    }

    /**
     * When convert returns null the form is not submitted and nothing more happens here.
     */
    public void submit(NewDealOrder dealOrder) {
        SubmitOrderParams params = dealOrder.convert(getActivity(), mContractType, getHousesType());
        if (params == null) {
            return;
        }
        submit(params);
    }

    public static void requestHouseOrderDetail(IContext context,
                                                 ContractType contractType,
                                                 HousesType housesType,
                                                 int houseId,
                                                 Observer<OrderDetail> observer) {
        SaveOrderForHouse saveOrderForHouse = new SaveOrderForHouse();
        saveOrderForHouse.setOrderType(contractType.status);
        saveOrderForHouse.setLabelId(housesType.getValue());
        // A houseId of 0 is sent as null rather than 0, as happens for the constructor's call.
        saveOrderForHouse.setHouseId(houseId == 0 ? null : houseId);
        HttpMethods.saveOrderForHouse(context, saveOrderForHouse, observer);
    }

    public static void requestCustomOrderDetail(IContext context,
                                                  ContractType contractType,
                                                  HousesType housesType,
                                                  int customerId,
                                                  Observer<OrderDetail> observer) {
        // A zero id means no customer is known: the user gets a data-exception toast and the
        // observer receives no call at all.
        if (customerId == 0) {
            ToastCompat.showText(R.string.prompt_data_exception);
            return;
        }
        SaveOrderForCustom saveOrderForCustom = new SaveOrderForCustom();
        saveOrderForCustom.setCustomerId(customerId);
        saveOrderForCustom.setLabelId(housesType.getValue());
        saveOrderForCustom.setOrderType(contractType.status);
        HttpMethods.saveOrderForCustom(context, saveOrderForCustom, observer);
    }

    public static void requestOrderOrderDetail(IContext context,
                                                 int orderId,
                                                 Observer<OrderDetail> observer) {
        // Same guard as for customers: an order id of 0 shows the toast and skips the request.
        if (orderId == 0) {
            ToastCompat.showText(R.string.prompt_data_exception);
            return;
        }

        HttpMethods.saveOrderForOrder(context, orderId, observer);
    }

    public static void createDeal(IContext context,
                                  HousesType housesType,
                                  ContractType contractType,
                                  DealInlet dealInlet,
                                  @Nullable Bundle bundle,
                                  boolean isCoupleSign) {
        // Maps the current contract type to the one the new deal opens with. Traced: Identify
        // gives Subscribe for a couple sign and Identify otherwise; Subscribe gives Signed or
        // Identify; Signed gives Signed or Subscribe. Other types pass through unchanged.
        ContractType type;
        switch (contractType) {
            case Identify:
                type = isCoupleSign ? ContractType.Subscribe : ContractType.Identify;
                break;

            case Subscribe:
                type = isCoupleSign ? ContractType.Signed : ContractType.Identify;
                break;

            case Signed:
                type = isCoupleSign ? ContractType.Signed : ContractType.Subscribe;
                break;

            default:
                type = contractType;
                break;
        }

        // The list screen is chosen only when the original type is not identify and this is not a
        // couple sign; e.g. Signed with isCoupleSign true maps to Signed with isToList false, so
        // newDeal opens CreateDealActivity directly.
        boolean isToList = !contractType.isIdentify() && !isCoupleSign;
        newDeal(context, housesType, type, dealInlet, bundle, isToList);
    }

    public static void newDeal(IContext context,
                               HousesType housesType,
                               ContractType contractType,
                               DealInlet dealInlet,
                               @Nullable Bundle bundle,
                               boolean isMoveTo) {
        // Contract types for which isRefund() is true never start a new deal from here.
        if (contractType.isRefund()) {
            return;
        }

        // The screen starts only inside onNext, after the expenses rule arrives.
        Callback<EstateExpensesRule> callback = new Callback<EstateExpensesRule>() {
            @Override
            public void onNext(EstateExpensesRule expensesRule) {
                // A fresh Bundle is filled so the caller's bundle is left unmodified; its entries
                // are copied first, so the rule, entry point, house type and contract type put
                // afterwards replace any same-named keys it carried.
                Bundle newBundle = new Bundle();
                if (bundle != null) {
                    newBundle.putAll(bundle);
                }
                newBundle.putParcelable("expensesRule", expensesRule);

                newBundle.putSerializable("dealInlet", dealInlet);
                newBundle.putSerializable("housesType", housesType);
                newBundle.putSerializable("contractType", contractType);

                // isMoveTo sends the user to DealInletActivity first; otherwise CreateDealActivity
                // opens directly with the same bundle.
                if (isMoveTo) {
                    context.startActivity(DealInletActivity.class, newBundle);
                } else {
                    context.startActivity(CreateDealActivity.class, newBundle);
                }
            }
        };
        HttpMethods.getEstateExpensesRule(context, callback);
    }

    /**
     * The file is encoded first and then deleted. If
     * encoding fails, the failure toast is shown and the exception goes to the observer.
     */
    public static void matchFace(IContext context,
                                 File file,
                                 BuyerInfo buyerInfo,
                                 @Nullable Observer<Void> observer) {
        try {
            String imageBase64Raw = Base64Utils.encodeBase64File(file);
            file.delete();

            // The server result is checked in a fixed order: a staff match is rejected first, then
            // a nonzero business id is handled, then match code 2, and anything else counts as a
            // failure. Both rejection branches hand the observer a NullPointerException whose
            // message is the prompt text.
            Callback<FaceMatchResult> callback = new Callback<FaceMatchResult>() {
                @Override
                public void onNext(FaceMatchResult faceMatchResult) {
                    int bizId = faceMatchResult.getId();
                    int peopleType = faceMatchResult.getType();
                    int matchResult = faceMatchResult.getCode();
                    // 员工
                    if (peopleType == 2) {
                        context.showText(R.string.prompt_match_face_staff);
                        if (observer != null) {
                            observer.onError(new NullPointerException(IAppHelper.getString(R.string.prompt_match_face_staff)));
                        }
                    } else if (bizId != 0) {
                        // With a business id, the customer's order detail is fetched first, and
                        // only when it arrives is the buyer marked matched, with no face image
                        // stored.
                        Callback<OrderDetail.OrderCustomDetail> callback = new Callback<OrderDetail.OrderCustomDetail>() {
                            @Override
                            public void onNext(OrderDetail.OrderCustomDetail orderCustomDetail) {
                                orderCustomDetail.setBuyerInfo(buyerInfo);
                                matchFaceSuccess(buyerInfo, null, observer);
                            }
                        };
                        HttpMethods.getOrderCustomDetail(context, bizId, peopleType, callback);
                    } else if (matchResult == 2) {
                        // Code 2 without a business id marks the buyer matched and stores the
                        // Base64 image on the buyer.
                        matchFaceSuccess(buyerInfo, imageBase64Raw, observer);
                    } else {
                        context.showText(R.string.prompt_face_match_failure);
                        if (observer != null) {
                            observer.onError(new NullPointerException(IAppHelper.getString(R.string.prompt_face_match_failure)));
                        }
                    }
                }
            };
            HttpMethods.matchFace(context, imageBase64Raw, callback);
        } catch (Exception e) {
            context.showText(R.string.prompt_face_match_failure);
            if (observer != null) {
                observer.onError(e);
            }
        }
    }

    /**
     * Posts the audit request; on success the order detail screen opens and this activity
     * finishes.
     */
    private void submit(SubmitOrderParams params) {
        Callback<OrderDetail> callback = new Callback<OrderDetail>() {
            @Override
            public void onNext(OrderDetail orderDetail) {
                List<OrderDetail.AuditNodeRecord> auditRecords = orderDetail.getAuditNodeRecords();
                OrderInfos orderInfos;
                // Audit node records decide which view data is built: approval data when any are
                // present, plain deal data when the list is null or empty.
                if (auditRecords != null && !auditRecords.isEmpty()) {
                    orderInfos = OrderInfos.createApproval(orderDetail);
                } else {
                    orderInfos = OrderInfos.createDeal(orderDetail);
                }
                OrderDetailPresenter.openOrderDetail(getActivity(), orderDetail, orderInfos, false);
                getActivity().finish();
            }

            @Override
            public void onError(Throwable e) {
                // Only HttpExceptions are examined; other errors, and HTTP errors with other
                // codes, get no further handling in this override.
                if (!(e instanceof HttpException)) {
                    return;
                }
                // server asks for a reason before the order can be submitted
                if (((HttpException) e).getCode() == 5051) {
                    inputReasonSubmit(params);
                }
            }
        };
        HttpMethods.submitOrderAudit(getActivity(), params, callback);
    }

    /**
     * Asks for a reason of at most 20 characters, stores it as the coupon description and
     * resubmits the same params object. An empty entry shows the dialog again instead of
     * submitting, and cancel drops the submission. If the server answers with the same code again,
     * this dialog reappears.
     */
    private void inputReasonSubmit(SubmitOrderParams params) {
        EditTextDialog.Builder builder = new EditTextDialog.Builder(getActivity().getContext());
        builder.setTitle(R.string.label_total_bottom_reason);
        builder.setHint(R.string.hint_please_input_reason);
        builder.setMaxCount(20);
        builder.setPositiveButton(R.string.btn_submit, (dialog, which) -> {
            String reason = ((EditTextDialog) dialog).getText().toString();
            if (TextUtils.isEmpty(reason)) {
                builder.show();
            } else {
                params.setCouponDesc(reason);
                submit(params);
            }
        });
        builder.setNegativeButton(R.string.box_btn_cancel, null);
        builder.show();
    }

    /**
     * Success path shared by both match branches: shows the success toast, stores the face image
     * (null when matched by business id), sets matched to true, then gives the observer a null
     * item followed by completion.
     */
    private static void matchFaceSuccess(BuyerInfo buyerInfo, @Nullable String faceImage, Observer<Void> observer) {
        ToastCompat.showText(R.string.prompt_record_face_match_success);
        buyerInfo.setFaceImage(faceImage);
        buyerInfo.setMatched(true);
        if (observer != null) {
            observer.onNext(null);
            observer.onCompleted();
        }
    }
}
