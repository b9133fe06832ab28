package com.pridania.app.dcontrol.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pridania.app.dcontrol.StandIns;

import java.util.List;

import standin.BackendStandIn;

/** Steps the ranking, goal, credit and notice tests share. */
final class TeamScreens {

    private TeamScreens() {
    }

    static JsonObject error(String msg) {
        JsonObject entry = new JsonObject();
        entry.addProperty("code", 1001);
        entry.addProperty("msg", msg);
        return entry;
    }

    /** How many requests the stand-in has had so far. */
    static int asked() {
        return StandIns.BACKEND.getRequests().size();
    }

    /** Waits for the first request to that path after the first `from` requests. */
    static BackendStandIn.Request next(int from, String path) {
        BackendStandIn.Request[] found = new BackendStandIn.Request[1];
        StandIns.waitFor(() -> {
            List<BackendStandIn.Request> requests = StandIns.BACKEND.getRequests();
            for (int i = from; i < requests.size() && found[0] == null; i++) {
                if (requests.get(i).path.equals(path)) {
                    found[0] = requests.get(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits for the list to hold that many rows and lays it out, so its rows can be tapped. */
    static RecyclerView rows(RecyclerView list, int count) {
        StandIns.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        layout(list);
        return list;
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The message a LoadPromptView shows. */
    static String prompt(View loadPromptView) {
        return ((TextView) ((ViewGroup) ((ViewGroup) loadPromptView).getChildAt(0)).getChildAt(1))
                .getText().toString();
    }
}
