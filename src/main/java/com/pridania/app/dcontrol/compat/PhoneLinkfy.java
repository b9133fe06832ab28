/*
 * Reformats mobile numbers found in a TextView's text. addLinks runs the PHONE pattern over a
 * spannable copy of the text so that matches get URL spans. It then reads each match's range and
 * writes the number, reformatted by Utils.formatMobileNo for the given MobileType, into a second,
 * span-free copy that is set back on the view. PatternURLSpan is a clickable span that dials its
 * number through CallPhoneUtils when its stored string contains a PHONE match.
 */
package com.pridania.app.dcontrol.compat;

import android.app.Activity;
import android.content.Context;
import android.support.v4.text.util.LinkifyCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.pridania.app.dcontrol.enums.MobileType;
import com.pridania.app.dcontrol.util.CallPhoneUtils;
import com.pridania.app.dcontrol.util.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneLinkfy {

    /**
     * 手机号码正则表达式
     */
    private static final Pattern PHONE = Pattern.compile("[+]?1[3-9][0-9]\\d{8}+");

    /**
     * 私有构造器
     */
    private PhoneLinkfy() {
    }

    /**
     * 添加号码链接更改为指定的号码显示
     *
     * @param view TextView
     */
    public static void addLinks(TextView view, int customerId, MobileType mobileType) {

        // 设置 TextView 的内容
        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(view.getText());
        // With a null scheme, each span's URL is the matched text itself.
        LinkifyCompat.addLinks(builder, PHONE, null);
        URLSpan[] urlSpans = builder.getSpans(0, builder.length(), URLSpan.class);
        // The copy keeps the text but has all spans removed, so the view ends up with formatted
        // numbers and no URL spans.
        SpannableStringBuilder links = new SpannableStringBuilder(builder);
        links.clearSpans();
        for (URLSpan span : urlSpans) {
            String urlString = span.getURL();
            if (!TextUtils.isEmpty(urlString)) {
                // Offsets are read from builder, whose spans still exist, not from links.
                int start = builder.getSpanStart(span);
                int end = builder.getSpanEnd(span);
                urlString = Utils.formatMobileNo(urlString, mobileType);
                links.replace(start, end, urlString);
            }
        }
        view.setText(links);
    }

    private static class PatternURLSpan extends ClickableSpan {

        private final Context mContext;

        private final String mUrlString;

        private final int mCustomId;

        PatternURLSpan(Context context, String urlString, int customerId) {
            mContext = context;
            mUrlString = urlString;
            mCustomId = customerId;
        }

        @Override
        public void onClick(View widget) {
            // The number is dialled only when the stored string contains a PHONE match; the
            // context is cast to Activity, so the span must be built with one.
            Matcher matcher = PHONE.matcher(mUrlString);
            if (matcher.find()) {
                CallPhoneUtils.getInstance((Activity) mContext).call(mUrlString, mCustomId);
            }
        }
    }
}
