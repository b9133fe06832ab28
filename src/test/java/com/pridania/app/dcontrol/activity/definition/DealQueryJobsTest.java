/*
 * Drives the deal query work item under Robolectric from sign-in to an order's detail. It waits
 * for the order list to hold two rows and checks the first row's texts, and that only the second
 * row shows the invalid mark. Then it types a keyword and waits for an order-list request carrying
 * it. Last, it taps the first row and checks the detail screen's single card and its getOrder
 * request. The layout and text helpers exist because RecyclerView rows have no view holders until
 * measured and laid out.
 */
package com.pridania.app.dcontrol.activity.definition;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.StandIns;
import com.pridania.app.dcontrol.activity.MainActivity;
import com.pridania.app.dcontrol.enums.WorkType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DealQueryJobsTest {

    @Test
    public void dealQuerySearchesOrdersAndShowsAnOrdersDetail() {
        MainActivity main = StandIns.signIn();
        DealQueryActivity query = StandIns.openWork(main, WorkType.DealQuery);
        RecyclerView list = query.findViewById(R.id.rv_order);
        // The list loads asynchronously, so asserting on rows before the adapter reports two
        // orders would race the load.
        StandIns.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Without a measure and layout pass RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition below would return null.
        layout(list);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("成交类型：签约", text(first, R.id.tv_deal_type));
        assertEquals("成交房号：2栋1单元601", text(first, R.id.tv_deal_house_number));
        assertEquals(View.GONE, first.findViewById(R.id.tv_invalid).getVisibility());
        // a cancelled order is marked invalid
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_invalid).getVisibility());

        // The count taken here lets the wait below skip every request sent before the search, so
        // the first list load, with no keyword, cannot satisfy it.
        int before = StandIns.BACKEND.getRequests().size();
        ((SearchView) query.findViewById(R.id.searchview)).setQuery("周敏", false);
        StandIns.waitFor(() -> StandIns.BACKEND.getRequests().stream().skip(before)
                .anyMatch(r -> r.path.equals("definitionOrder/getOrderList") && "周敏".equals(r.query.get("keyWord"))));

        StandIns.click(list.findViewHolderForAdapterPosition(0).itemView);
        // getNextStartedActivity hands over the intent the row click started, and StandIns.open
        // builds the detail activity from it.
        DefinitionDealDetailActivity detail = StandIns.open(shadowOf(query).getNextStartedActivity());
        RecyclerView card = detail.findViewById(R.id.rv_deal);
        StandIns.waitFor(() -> card.getAdapter().getItemCount() == 1);
        // The detail is fetched by the tapped order's id, 501 in the backend's list answer.
        assertTrue(StandIns.BACKEND.getRequests().stream()
                .anyMatch(r -> r.path.equals("definitionOrder/getOrder") && "501".equals(r.query.get("orderId"))));
        layout(card);
        View view = card.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("首付已结清", text(view, R.id.tv_remarks));
        assertEquals("独立经纪人：张经纪", text(view, R.id.tv_channel_ascription));
        assertEquals(2, ((LinearLayout) view.findViewById(R.id.layout_buyer)).getChildCount());
    }

    /**
     * The exact 1080x1920 size makes RecyclerView bind the rows that fit, whatever the Robolectric
     * display size is.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * The cast fails with ClassCastException if the id is not a TextView, and a missing id gives
     * NullPointerException.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
