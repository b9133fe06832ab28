/*
 * Helpers that the statistics tests use to read screens after forcing a layout pass on a
 * 1080-pixel-wide window. They pull chart values, chart row labels and the visible texts of
 * RecyclerView rows. The list helpers scroll to each adapter position and lay the window out again
 * before asking for its view holder, because a holder exists only for positions that have been
 * laid out. All methods are static and keep no state between calls.
 */
package com.pridania.app.dcontrol.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.StandIns;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;

/** What the statistics tests read off the screens: chart values, chart rows, list rows. */
final class StatisticsScreens {
    private static final String LOGIN = "public/index/login";

    private StatisticsScreens() {
    }

    /** Lays the screen out on a 1080 x 1920 display, as drawing it would. */
    static void layout(View view) {
        // Width is fixed at 1080, while the height may shrink to what the content needs, up to
        // 1920. Layout then uses that measured height, so a short screen is not stretched to full
        // height.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    static void layout(Activity activity) {
        layout(activity.getWindow().getDecorView());
    }

    /** Each column's subcolumn values, in order. */
    static List<List<Float>> values(ColumnChartData data) {
        List<List<Float>> columns = new ArrayList<>();
        // Yields one inner list per column, in column order. A column with values 2.0 and 3.5
        // gives [2.0, 3.5], which equals floats(2f, 3.5f) element by element.
        for (Column column : data.getColumns()) {
            List<Float> values = new ArrayList<>();
            column.getValues().forEach(value -> values.add(value.getValue()));
            columns.add(values);
        }
        return columns;
    }

    static List<Float> floats(float... values) {
        List<Float> list = new ArrayList<>();
        for (float value : values) {
            list.add(value);
        }
        return list;
    }

    /** The rows a HorizontalColumnChart shows: "name: label label ..." each. */
    static List<String> rows(View horizontalChart) {
        List<String> rows = new ArrayList<>();
        ViewGroup columns = horizontalChart.findViewById(R.id.column_chart);
        // Walks the direct children of R.id.column_chart as columns. A column named A whose
        // subcolumn labels read 3 and 5 yields "A: 3 5", and one with no subcolumns yields "A:".
        for (int i = 0; i < columns.getChildCount(); i++) {
            View column = columns.getChildAt(i);
            StringBuilder row = new StringBuilder(text(column, R.id.tv_name)).append(":");
            ViewGroup subcolumns = column.findViewById(R.id.layout_column);
            for (int j = 0; j < subcolumns.getChildCount(); j++) {
                row.append(' ').append(text(subcolumns.getChildAt(j), R.id.tv_label));
            }
            rows.add(row.toString());
        }
        return rows;
    }

    static String text(View parent, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView, and
        // NullPointerException if nothing under parent has that id.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of each row of the list (its TextViews' texts joined by " "), laid out first. */
    static List<String> rowTexts(RecyclerView list) {
        layout(list.getRootView());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to and laid out again before it is read, since
            // findViewHolderForAdapterPosition returns null for rows not currently laid out.
            list.scrollToPosition(i);
            layout(list.getRootView());
            List<String> texts = new ArrayList<>();
            collectTexts(list.findViewHolderForAdapterPosition(i).itemView, texts);
            rows.add(String.join(" ", texts));
        }
        return rows;
    }

    /** The shown texts inside the view, joined by " ". */
    static String texts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return String.join(" ", texts);
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree, so texts
        // under a hidden container never appear.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextView subclasses such as Button and EditText count as texts too. Empty strings are
        // dropped, so an empty label adds no extra space to the joined result.
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            if (!text.isEmpty()) {
                texts.add(text);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** Lays the list out and clicks its row at the position. */
    static void clickRow(RecyclerView list, int position) {
        layout(list.getRootView());
        // Scrolling and then laying out again makes sure the row at the position has a bound
        // holder to click.
        list.scrollToPosition(position);
        layout(list.getRootView());
        StandIns.click(list.findViewHolderForAdapterPosition(position).itemView);
    }
}
