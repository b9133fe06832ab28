package com.pridania.app.dcontrol.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pridania.app.dcontrol.StandIns;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the money jobs' tests share: rows of a list, sample entries for paths other jobs use too. */
public final class MoneyScreens {
    private MoneyScreens() {
    }

    /** Waits for the list's rows, lays it out on a phone-sized screen and returns the row at that position. */
    public static View row(RecyclerView list, int position) {
        StandIns.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.scrollToPosition(position);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Opens the screen the activity started last. */
    public static <T extends Activity> T next(Activity from) {
        StandIns.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return StandIns.open(shadowOf(from).getNextStartedActivity());
    }

    /**
     * Answers a path that other jobs' data answer too with this job's sample entry (kept in
     * data/jobmoney.json under "jobmoney/<name>") while the body runs.
     */
    public static void withEntry(String path, String sample, Runnable body) {
        JsonObject entry = StandIns.BACKEND.getEntry(path);
        StandIns.BACKEND.setEntry(path, StandIns.BACKEND.getEntry("jobmoney/" + sample));
        try {
            body.run();
        } finally {
            if (entry == null) {
                // as the stand-in answers a path it has no data for
                entry = new JsonObject();
                entry.addProperty("code", 404);
                entry.addProperty("msg", "no data for " + path);
            }
            StandIns.BACKEND.setEntry(path, entry);
        }
    }
}
