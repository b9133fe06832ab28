package com.pridania.app.dcontrol;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridania.app.dcontrol.R;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Reads a screen's views as a person sees them. */
public final class Views {

    private Views() {
    }

    /** Runs what is posted, then lays the view out on a phone-sized screen (lists bind their rows). */
    public static void layout(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The non-empty texts of the shown views with these ids under root, in layout order. */
    public static List<String> texts(View root, int... ids) {
        List<String> texts = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return texts;
        }
        for (int id : ids) {
            if (root.getId() == id && root instanceof TextView && ((TextView) root).length() > 0) {
                texts.add(((TextView) root).getText().toString());
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i), ids));
            }
        }
        return texts;
    }

    /** The text of the view with this id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the view with this id on the screen. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first view with this id and text under root, or null. */
    public static TextView find(View root, int id, String text) {
        if (root.getId() == id && root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view a person's tap on this one reaches: itself or the nearest ancestor that listens. */
    public static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** What a LoadPromptView (R.id.load_prompt_view under root) tells: its text while shown, else null. */
    public static String prompt(View root) {
        View prompt = root.findViewById(R.id.load_prompt_view);
        TextView text = (TextView) ((ViewGroup) ((ViewGroup) prompt).getChildAt(0)).getChildAt(1);
        return prompt.getVisibility() == View.VISIBLE && text.getVisibility() == View.VISIBLE
                ? text.getText().toString() : null;
    }
}
