package com.pridania.app.dcontrol.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pridania.app.dcontrol.StandIns;

import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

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

    /** Picks a picture in the gallery through the "add" cell of the PicturesView with this id and waits for its upload. */
    public static void pick(Activity screen, View parent, int id) {
        ViewGroup grid = (ViewGroup) ((ViewGroup) parent.findViewById(id)).getChildAt(1);
        StandIns.click(grid.getChildAt(grid.getChildCount() - 1));
        File picture;
        try {
            picture = File.createTempFile("picked", ".jpg", screen.getCacheDir());
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        StandIns.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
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
