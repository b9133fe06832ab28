/*
 * Builds the rich text shown for purchase-record timeline entries and groups records by date. For
 * each record, setContentSpan chooses between phone-number formatting through PhoneLinkfy and the
 * node description followed by a clickable link. That link opens an order detail or a finance
 * approval screen, and every clickable span is painted in the shared theme red COLOR. convert
 * sorts the records, buckets them by date in first-seen order and returns one sorted
 * PurchaseRecordDetail per date. getRemarksSpan quotes a remark and colours it grey for display.
 */
package com.pridania.app.dcontrol.compat;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.FinanceNoTakeDetailActivity;
import com.pridania.app.dcontrol.activity.FinanceTakedDetailActivity;
import com.pridania.app.dcontrol.entity.PurchaseRecord;
import com.pridania.app.dcontrol.entity.PurchaseRecordDetail;
import com.pridania.app.dcontrol.enums.MobileType;
import com.pridania.app.dcontrol.enums.NotifyStatus;
import com.pridania.app.dcontrol.enums.WorkType;
import com.pridania.app.dcontrol.helper.EstateHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.izhuo.app.library.IAppCompatActivity;
import net.izhuo.app.library.IContext;
import net.izhuo.app.library.helper.IAppHelper;
import net.izhuo.app.library.util.IAppUtils;
import net.izhuo.app.library.util.IIntentCompat;

public class PurchaseRecordCompat {

    /**
     * 字体颜色
     */
    private static final int COLOR = IAppHelper.getColor(R.color.colorThemeRed);

    /**
     * 设置类型的Span
     *
     * @param view        TextView
     * @param record      PurchaseRecord
     * @param phoneNumber PhoneNumber
     */
    public static void setContentSpan(TextView view, PurchaseRecord record, MobileType phoneNumber) {
        view.setLinkTextColor(COLOR);
        view.setHighlightColor(COLOR);
        // Without LinkMovementMethod, the ClickableSpans added below would not respond to taps.
        view.setMovementMethod(LinkMovementMethod.getInstance());

        String nodeDescription = record.getNodeDescripion();
        // PhoneLinkfy.addLinks works from the view's current text, so the description must be set
        // before it is called.
        view.setText(nodeDescription);

        // 定制无链接
        if (EstateHelper.isDefinition()) {
            PhoneLinkfy.addLinks(view, record.getCustomerId(), phoneNumber);
            return;
        }

        // 判断类型
        int nodeType = record.getNodeType();
        // Node types 3, 25, 55, 56 and 57 get phone formatting; any other type gets the
        // description plus an optional link.
        switch (nodeType) {
            case 3:
            case 25:
            case 55:
            case 56:
            case 57:
                PhoneLinkfy.addLinks(view, record.getCustomerId(), phoneNumber);
                break;
            default:
                SpannableStringBuilder builder = new SpannableStringBuilder();
                if (!TextUtils.isEmpty(nodeDescription)) {
                    builder.append(nodeDescription);
                }
                int orderId = record.getOrderId();
                // With an orderId of 0, only the description is shown. Example: orderId 42 with
                // orderType 5 yields the description, a space, and the take-fund label formatted
                // with 42, which opens the finance detail; orderType 7 appends nothing.
                if (orderId != 0) {
                    int orderType = record.getOrderType();
                    switch (orderType) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            builder.append(" ").append(getContractSpan(orderId));
                            break;
                        case 5:
                            // 财务取款审批
                            builder.append(" ").append(getFinanceSpan(orderId, WorkType.MakeCollections));
                            break;
                        case 6:
                            // 财务退款审批
                            builder.append(" ").append(getFinanceSpan(orderId, WorkType.Refund));
                            break;
                    }
                }
                view.setText(builder);
                break;
        }
    }

    /**
     * 获取查看合同业务
     *
     * @param orderId OrderId
     * @return CharSequence
     */
    private static CharSequence getContractSpan(final int orderId) {
        // The label is formatted with the order id, and the span covers the whole string.
        SpannableString spanString = new SpannableString(IAppHelper.getString(R.string.label_contract__id_, orderId));
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The widget's context is cast to IContext, and the detail always opens in modal
                // form.
                OrderCompat.seeOrderDetail((IContext) widget.getContext(), orderId, true);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super applies the default link styling; setting the colour afterwards replaces
                // its link colour with COLOR.
                super.updateDrawState(ds);
                ds.setColor(COLOR);
            }
        };
        spanString.setSpan(clickSpan, 0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * 获取查看取款业务
     *
     * @param recordId 财务审批 Id
     * @param workType 审批业务
     * @return CharSequence
     */
    private static CharSequence getFinanceSpan(final int recordId, final WorkType workType) {
        // Refund selects the refund label; any other work type uses the take-fund label.
        int stringResId = (workType == WorkType.Refund) ? R.string.label_refund__id_ : R.string.label_take_fund__id_;
        SpannableString spanString = new SpannableString(IAppHelper.getString(stringResId, recordId));
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putInt("recordId", recordId);
                // Both branches pass approvalStatus Done; collections open
                // FinanceTakedDetailActivity and refunds open FinanceNoTakeDetailActivity, while
                // any other work type starts nothing.
                switch (workType) {
                    case MakeCollections:
                        bundle.putSerializable("approvalStatus", NotifyStatus.Done);
                        IIntentCompat.startActivity(widget.getContext(), FinanceTakedDetailActivity.class, bundle);
                        break;
                    case Refund:
                        bundle.putSerializable("approvalStatus", NotifyStatus.Done);
                        IIntentCompat.startActivity(widget.getContext(), FinanceNoTakeDetailActivity.class, bundle);
                        break;
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(COLOR);
            }
        };
        spanString.setSpan(clickSpan, 0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * 获取查看支付记录业务
     *
     * @param orderId OrderId
     * @return CharSequence
     */
    private static CharSequence getPaymentSpan(final int orderId) {
        SpannableString spanString = new SpannableString(IAppHelper.getString(R.string.label_payment_record));
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Delegates to OrderCompat.seePaymentRecord, which fetches the record before
                // opening the screen.
                OrderCompat.seePaymentRecord(widget.getContext(), orderId);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(COLOR);
            }
        };
        spanString.setSpan(clickSpan, 0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    private static CharSequence getPhoneNumberSpan(Context context, String phoneNumber) {
        final SpannableString phoneNumberSpan = new SpannableString(phoneNumber);
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The span's own text is dialled; the context must be an IAppCompatActivity for
                // the cast to succeed.
                IAppUtils.call(phoneNumberSpan.toString(), (IAppCompatActivity) context, 0);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(COLOR);
            }
        };
        phoneNumberSpan.setSpan(clickSpan, 0, phoneNumberSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return phoneNumberSpan;
    }

    /**
     * 获取 Remarks Span
     *
     * @param remarks Remarks
     * @return CharSequence
     */
    public static CharSequence getRemarksSpan(String remarks) {
        // The remark is wrapped in double quotes, so abc becomes "abc"; a null remark becomes
        // "null" in quotes.
        SpannableString spanString = new SpannableString(String.format("\"%1$s\"", remarks));
        spanString.setSpan(
                new ForegroundColorSpan(IAppHelper.getColor(R.color.colorTextGray)),
                0, spanString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * 转换
     *
     * @param recordList PurchaseRecordList
     * @return PurchaseRecordDetailList
     */
    public static List<PurchaseRecordDetail> convert(List<PurchaseRecord> recordList) {
        // The LinkedHashMap keeps dates in the order they are first met in the sorted stream; keys
        // compare by Date equality, so only records with identical Date values share a group.
        Map<Date, List<PurchaseRecord>> map = new LinkedHashMap<>();
        // sorted() relies on PurchaseRecord's natural ordering.
        Stream.of(recordList).sorted().forEach(record -> {
            Date date = record.getDate();
            List<PurchaseRecord> recordDetails = map.get(date);
            if (recordDetails == null) {
                recordDetails = new ArrayList<>();
            }
            recordDetails.add(record);
            map.put(date, recordDetails);
        });

        List<PurchaseRecordDetail> recordDetails = new ArrayList<>();
        Stream.of(map).forEach(entry -> {
            Date timeNode = entry.getKey();
            List<PurchaseRecord> records = entry.getValue();
            PurchaseRecordDetail recordDetail = new PurchaseRecordDetail();
            // Each group is labelled with its date as formatted by DateFormatCompat.formatYMD.
            recordDetail.setTimeNode(DateFormatCompat.formatYMD(timeNode).toString());
            recordDetail.setRecordDetails(records);
            // Each group's records are sorted again by their natural order.
            Collections.sort(records);
            recordDetails.add(recordDetail);
        });
        // The final order of groups comes from PurchaseRecordDetail's own ordering, not from the
        // map's insertion order.
        Collections.sort(recordDetails);
        return recordDetails;
    }
}
