/*
 * Turns URLs in text into clickable spans that open an in-app web screen. checkAutoLink runs two
 * URL patterns taken from string resources over the same builder, and each match becomes a span
 * through setClickableSpan. Tapping a span calls openWeb with the matched text as its content and
 * no title.
 */
package com.pridania.app.dcontrol.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.view.View;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.WebActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.izhuo.app.library.helper.IAppHelper;

public class OpenWebUtils {

    public static CharSequence checkAutoLink(Context context, String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        Pattern pattern = Pattern.compile(IAppHelper.getString(R.string.lable_url_reg_2));
        Matcher matcher = pattern.matcher(builder);
        while (matcher.find()) {
            setClickableSpan(context, builder, matcher);
        }
        // The second pattern runs over the same text, so a range the first pass already matched
        // can receive a second span.
        pattern = Pattern.compile(IAppHelper.getString(R.string.lable_url_reg));
        matcher.reset();
        matcher = pattern.matcher(builder);
        while (matcher.find()) {
            setClickableSpan(context, builder, matcher);
        }
        return builder;
    }

    public static void setClickableSpan(Context context, SpannableStringBuilder builder, Matcher matcher) {
        int start = matcher.start();
        int end = matcher.end();
        // The matched text is copied now because the matcher moves on with the next find, while
        // onClick runs later.
        String url =  matcher.group();
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openWeb(context, null, url);
            }
        }, start, end,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);;
    }

    public static void openWeb(Context context, @Nullable String title, @NonNull String content) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        Intent intent = new Intent(context, WebActivity.class);
        // NEW_TASK is needed because the context may not be an Activity, and starting an activity
        // from a non-Activity context requires it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

}
