/*
 * Runs the deal and order screens under Robolectric, entering from the inside purchase, deal list,
 * deal statistics, back subscribe, back identify and fast identify work items and going on to
 * order details, conversions, refunds and the new-deal form. Tests read the screen, then check the
 * requests logged by StandIns.BACKEND. Where a case needs other data, a test copies an entry, sets
 * a changed one and restores the copy in finally. layout() gives a view a fixed 1080 by 1920 pass
 * so RecyclerView rows exist, chooseInLatestDialog() picks a row of the newest list dialog, and
 * find(), clickable(), text() and promptText() reach or read views.
 */
package com.pridania.app.dcontrol.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.StandIns;
import com.pridania.app.dcontrol.Views;
import com.pridania.app.dcontrol.adapter.CreateDealAdapter;
import com.pridania.app.dcontrol.adapter.OrderDetailAdapter;
import com.pridania.app.dcontrol.entity.NewDealOrder;
import com.pridania.app.dcontrol.widget.ItemButton;
import com.pridania.app.dcontrol.widget.LoadPromptView;
import com.pridania.app.dcontrol.widget.PicturesView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pridania.app.dcontrol.entity.HouseLabel;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.enums.PayType;
import com.pridania.app.dcontrol.enums.WorkType;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.nio.file.Files;

import standin.BackendStandIn;

import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DealJobsTest {

    @Test
    public void insidePurchaseListsOrdersAndOpensTheDealDetail() {
        MainActivity main = StandIns.signIn();
        InsidePurchaseActivity inside = StandIns.openWork(main, WorkType.InsidePurchase);
        assertEquals("内部认购", inside.getTitle().toString());
        RecyclerView list = inside.findViewById(R.id.rv_order);
        // The list fills after its request, so the count is awaited; layout() must then run
        // because findViewHolderForAdapterPosition returns null for rows that were never laid out.
        StandIns.waitFor(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("3栋2单元1502", text(row, R.id.tv_label_name));
        assertEquals("已通过", text(row, R.id.tv_approval_status));

        // Clicking the row opens the order in DealDetailActivity.
        StandIns.click(row);
        DealDetailActivity detail = StandIns.open(shadowOf(inside).getNextStartedActivity());
        RecyclerView sections = detail.findViewById(R.id.rv_approval);
        // The sections come from a further request, so they are waited for before they are
        // counted.
        StandIns.waitFor(() -> sections.getAdapter().getItemCount() > 0);
        // a subscribe order of an inside purchase: house, buyer, payment, approval (no ascription)
        assertEquals(4, sections.getAdapter().getItemCount());
        // The approval process is the last of the four sections, at position 3.
        assertEquals(OrderDetailAdapter.TYPE_APPROVAL_PROCESS, sections.getAdapter().getItemViewType(3));
        assertEquals(detail.getString(R.string.title_subscribe_detail), detail.getTitle().toString());
    }

    @Test
    public void anOrderListShowsTheServersErrorAndEmptiesWhenNothingIsLeft() {
        // The original entry is kept so the finally block can restore it whatever the assertions
        // do.
        JsonObject orders = StandIns.BACKEND.getEntry("order/getInsideOrderList");
        JsonObject failure = new JsonObject();
        failure.addProperty("code", 1001);
        failure.addProperty("msg", "服务器繁忙，请稍后再试");
        // A failure reply carries a code and a msg, and the prompt view is expected to show that
        // msg as given.
        StandIns.BACKEND.setEntry("order/getInsideOrderList", failure);
        try {
            MainActivity main = StandIns.signIn();
            InsidePurchaseActivity inside = StandIns.openWork(main, WorkType.InsidePurchase);
            LoadPromptView prompt = inside.findViewById(R.id.load_prompt_view);
            // promptText is null while the prompt is hidden, so this waits until the prompt is
            // both visible and showing the server's message.
            StandIns.waitFor(() -> "服务器繁忙，请稍后再试".equals(promptText(prompt)));

            // pulled again once the server answers
            StandIns.BACKEND.setEntry("order/getInsideOrderList", orders);
            RecyclerView list = inside.findViewById(R.id.rv_order);
            // onRefresh is called directly, without a swipe, to send the list request again.
            inside.onRefresh();
            StandIns.waitFor(() -> list.getAdapter().getItemCount() == 2);
            // A successful reload hides the prompt again.
            assertEquals(View.GONE, prompt.getVisibility());

            // no orders left: the rows go and the prompt says so
            JsonObject none = new JsonObject();
            none.addProperty("code", 201);
            none.addProperty("msg", "暂无数据");
            // With code 201 the list empties, and the prompt is compared with the app's own
            // prompt_not_data string, not with the msg in the reply.
            StandIns.BACKEND.setEntry("order/getInsideOrderList", none);
            inside.onRefresh();
            StandIns.waitFor(() -> list.getAdapter().getItemCount() == 0);
            assertEquals(inside.getString(R.string.prompt_not_data), promptText(prompt));
        } finally {
            StandIns.BACKEND.setEntry("order/getInsideOrderList", orders);
        }
    }

    @Test
    public void dealListShowsDealsByTypeAndSearchesAsTyped() {
        MainActivity main = StandIns.signIn();
        DealListActivity deals = StandIns.openWork(main, WorkType.DealList);
        RecyclerView list = deals.findViewById(R.id.rv_order);
        // Three deals of different kinds fill the list: an identify, a subscribe and a signed
        // deal, in that order.
        StandIns.waitFor(() -> list.getAdapter().getItemCount() == 3);
        layout(list);
        // an identify shows its number and amount and converts to a subscribe
        View identify = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("RC-2026-0401", text(identify, R.id.tv_label_name));
        // Amounts are shown after a label with thousands separators and two decimals, so an amount
        // of twenty thousand reads 20,000.00.
        assertEquals("认筹金额：20,000.00", text(identify, R.id.tv_deal_total_price));
        assertEquals("转认购", text(identify, R.id.btn_convert));
        // a subscribe shows its house and price and converts to a signing
        View subscribe = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("5栋1单元802", text(subscribe, R.id.tv_label_name));
        assertEquals("成交总价：980,000.00", text(subscribe, R.id.tv_deal_total_price));
        assertEquals("转签约", text(subscribe, R.id.btn_convert));
        // a signed deal converts no further
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.btn_convert).getVisibility());

        // The request count taken before typing lets the check skip everything sent while the list
        // loaded.
        int before = StandIns.BACKEND.getRequests().size();
        ((SearchView) deals.findViewById(R.id.searchview)).setQuery("刘洋", false);
        // setQuery is called with submit false, so a matching request can only come from the text
        // change itself.
        StandIns.waitFor(() -> StandIns.BACKEND.getRequests().stream().skip(before)
                .anyMatch(r -> r.path.equals("order/getDealOrderList") && "刘洋".equals(r.query.get("keyWord"))));
    }

    @Test
    public void dealStatisticsShowsRatesAndSwitchesToTheSubscribeTrend() {
        MainActivity main = StandIns.signIn();
        DealActivity deal = StandIns.openWork(main, WorkType.Deal);
        RecyclerView rates = deal.findViewById(R.id.rv_deal_rate);
        // The rate list has three rows, each a pie of one statistic.
        StandIns.waitFor(() -> rates.getAdapter().getItemCount() == 3);
        layout(rates);
        // Row 0 is the identify count, labelled from the string resource.
        View identify = rates.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(deal.getString(R.string.label_identify_people_count), text(identify, R.id.tv_name));
        PieChartView pie = identify.findViewById(R.id.pie_chart);
        assertEquals("18", pie.getPieChartData().getCenterText2());
        // The identify pie holds exactly two slices, and its centre text carries the 18 shown.
        assertEquals(2, pie.getPieChartData().getValues().size());
        assertEquals(10f, pie.getPieChartData().getValues().get(0).getValue(), 0f);
        // 5,200,000 subscribed through natural visits, in units of ten thousand
        assertTrue(find(rates.findViewHolderForAdapterPosition(1).itemView, R.id.tv_explain, "金额：520万") != null);

        // the statistics type chooser: the second type is the subscribe trend
        StandIns.click(deal.findViewById(R.id.btn_deal_type));
        // The type chooser is a list dialog, so chooseInLatestDialog can pick its row 1, the
        // subscribe trend.
        chooseInLatestDialog(1);
        StandIns.waitFor(() -> StandIns.BACKEND.getRequests().stream()
                .anyMatch(r -> r.path.equals("everydayMustSeeRest/makeABargainStatisticalTrend")));
        LineChartView chart = deal.findViewById(R.id.line_chart);
        // The chart is read only after both lines arrive, matching the two legend rows checked at
        // the end.
        StandIns.waitFor(() -> chart.getLineChartData().getLines().size() == 2);
        // by week by default: one point a week
        assertEquals(53, chart.getLineChartData().getLines().get(0).getValues().size());
        // The body is matched as one substring, so statisticsType has to be serialized directly
        // before orderType; statisticsType 1 goes with the weekly default and becomes 2 once by
        // month is chosen.
        assertTrue(StandIns.BACKEND.getRequests().stream()
                .anyMatch(r -> r.path.equals("everydayMustSeeRest/makeABargainStatisticalTrend")
                        && r.body.contains("\"statisticsType\":1,\"orderType\":2")));
        RecyclerView legend = deal.findViewById(R.id.rv_legend);
        assertEquals(2, legend.getAdapter().getItemCount());
    }

    @Test
    public void dealRatesAreForThisWeekUntilAnotherTimeIsChosen() {
        MainActivity main = StandIns.signIn();
        DealActivity deal = StandIns.openWork(main, WorkType.Deal);
        TextView time = deal.findViewById(R.id.btn_time);
        // The time button starts on 本周, and the first statistics request carries queryType 2 for
        // it.
        assertEquals("本周", time.getText().toString());
        StandIns.waitFor(() -> StandIns.BACKEND.getRequests().stream().anyMatch(r ->
                r.path.equals("everydayMustSeeRest/makeABargainStatistical") && r.body.contains("\"queryType\":2")));

        StandIns.click(time);
        // Row 2 of the time chooser is 本月; the label and the request change together, to 本月 and
        // queryType 3.
        chooseInLatestDialog(2);
        assertEquals("本月", time.getText().toString());
        StandIns.waitFor(() -> StandIns.BACKEND.getRequests().stream().anyMatch(r ->
                r.path.equals("everydayMustSeeRest/makeABargainStatistical") && r.body.contains("\"queryType\":3")));
    }

    @Test
    public void theSubscribeTrendGoesByMonthWhenChosen() {
        MainActivity main = StandIns.signIn();
        DealActivity deal = StandIns.openWork(main, WorkType.Deal);
        StandIns.click(deal.findViewById(R.id.btn_deal_type));
        // The trend is chosen first, since the by-month entry checked below belongs to the trend's
        // time chooser.
        chooseInLatestDialog(1);
        StandIns.waitFor(() -> StandIns.BACKEND.getRequests().stream().anyMatch(r ->
                r.path.equals("everydayMustSeeRest/makeABargainStatisticalTrend") && r.body.contains("\"statisticsType\":1")));

        // the time chooser: a year, then its weeks after a "by month" entry
        TextView time = deal.findViewById(R.id.btn_time);
        StandIns.click(time);
        ViewGroup levels = ShadowDialog.getLatestDialog().findViewById(R.id.ll_content);
        // The time dialog stacks its levels in ll_content; child 1 is the week list, whose row 0
        // is the by-month entry, and it has to be laid out before a holder can be found.
        RecyclerView weeks = (RecyclerView) levels.getChildAt(1);
        layout(weeks);
        StandIns.click(weeks.findViewHolderForAdapterPosition(0).itemView);
        // Choosing by month replaces the button text with the by-month label and resends the trend
        // with statisticsType 2.
        assertEquals(deal.getString(R.string.label_by_month_statistics), time.getText().toString());
        StandIns.waitFor(() -> StandIns.BACKEND.getRequests().stream().anyMatch(r ->
                r.path.equals("everydayMustSeeRest/makeABargainStatisticalTrend") && r.body.contains("\"statisticsType\":2")));
    }

    @Test
    public void aManagerSeesEachDealsConsultant() {
        MainActivity main = StandIns.signIn();
        DealListActivity deals = StandIns.openWork(main, WorkType.DealList);
        RecyclerView list = deals.findViewById(R.id.rv_order);
        StandIns.waitFor(() -> list.getAdapter().getItemCount() == 3);
        layout(list);
        // As signed in by default, the staff member sees no consultant line on a deal.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_property_consultant).getVisibility());

        JsonObject login = StandIns.BACKEND.getEntry("public/index/login");
        JsonObject manager = login.deepCopy();
        // The copied login reply sets postId 2 on the staff's first building, which gives the
        // manager's view of the list.
        manager.getAsJsonObject("data").getAsJsonArray("staffBuildingDtos").get(0).getAsJsonObject().addProperty("postId", 2);
        StandIns.BACKEND.setEntry("public/index/login", manager);
        try {
            // A fresh sign-in is made so that the changed login entry is read.
            DealListActivity managerDeals = StandIns.openWork(StandIns.signIn(), WorkType.DealList);
            RecyclerView managerList = managerDeals.findViewById(R.id.rv_order);
            StandIns.waitFor(() -> managerList.getAdapter().getItemCount() == 3);
            layout(managerList);
            View row = managerList.findViewHolderForAdapterPosition(0).itemView;
            assertEquals(View.VISIBLE, row.findViewById(R.id.tv_property_consultant).getVisibility());
            assertEquals("置业顾问：王小明", text(row, R.id.tv_property_consultant));
        } finally {
            StandIns.BACKEND.setEntry("public/index/login", login);
        }
    }

    @Test
    public void aNewDealFromTheDealListAsksForTheHouseType() {
        MainActivity main = StandIns.signIn();
        DealListActivity deals = StandIns.openWork(main, WorkType.DealList);
        // The more menu opens a dialog of contract choices, and its row 1 leads to a second dialog
        // of house types.
        shadowOf(deals).clickMenuItem(R.id.menu_more);
        Dialog contracts = ShadowDialog.getLatestDialog();
        chooseInLatestDialog(1);
        // The wait needs a dialog other than the first that is showing and holds its list, because
        // the types dialog appears only after the choice is processed.
        StandIns.waitFor(() -> ShadowDialog.getLatestDialog() != contracts && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_content) != null);
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.rv_content);
        // Two house types are offered, and row 0 is taken.
        assertEquals(2, types.getAdapter().getItemCount());
        chooseInLatestDialog(0);
        // peekNextStartedActivity polls without consuming, leaving the intent in place for
        // getNextStartedActivity below.
        StandIns.waitFor(() -> shadowOf(deals).peekNextStartedActivity() != null);

        CreateDealActivity create = StandIns.open(shadowOf(deals).getNextStartedActivity());
        assertEquals(create.getString(R.string.title_add_subscribe), create.getTitle().toString());
        RecyclerView form = create.findViewById(R.id.rv_deal);
        StandIns.waitFor(() -> form.getAdapter().getItemCount() == 2);
        // The new subscribe is first saved as an order for the house with orderType 2, while the
        // fast identify below uses 1.
        assertTrue(StandIns.BACKEND.getRequests().stream().anyMatch(r -> r.path.equals("order/saveOrderForHouse")
                && r.body.contains("\"orderType\":2") && r.body.contains("\"labelId\":1")));
    }

    @Test
    public void backSubscribeListsSubscribesAndAppliesForARefund() {
        MainActivity main = StandIns.signIn();
        OrderListActivity orders = StandIns.openWork(main, WorkType.BackSubscribe);
        assertEquals(orders.getString(R.string.title_subscribe_list), orders.getTitle().toString());
        RecyclerView list = orders.findViewById(R.id.rv_order);
        StandIns.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The back-subscribe list is the deal order list asked for with orderType 2.
        assertTrue(StandIns.BACKEND.getRequests().stream()
                .anyMatch(r -> r.path.equals("order/getDealOrderList") && "2".equals(r.query.get("orderType"))));
        layout(list);
        // the order list offers no conversion
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.btn_convert).getVisibility());

        // Row 1 opens in RefundActivity rather than in the deal detail.
        StandIns.click(list.findViewHolderForAdapterPosition(1).itemView);
        RefundActivity refund = StandIns.open(shadowOf(orders).getNextStartedActivity());
        Button apply = refund.findViewById(R.id.btn_confirm);
        // The apply button shows only once the order has loaded, so its visibility is awaited.
        StandIns.waitFor(() -> apply.getVisibility() == View.VISIBLE);
        assertEquals("申请退认购", apply.getText().toString());
        StandIns.click(apply);
        // Row 0 of the refund-way dialog leads to the original-card refund, and the order's id 402
        // is passed as orderId.
        chooseInLatestDialog(0);
        Intent original = shadowOf(refund).getNextStartedActivity();
        assertEquals(OriginalCardRefundActivity.class.getName(), original.getComponent().getClassName());
        assertEquals(402, original.getIntExtra("orderId", 0));
    }

    @Test
    public void aBuyerOfABackIdentifyOrderShowsTheBuyersEnclosures() {
        OrderListActivity orders = StandIns.openWork(StandIns.signIn(), WorkType.BackIdentify);
        RecyclerView list = orders.findViewById(R.id.rv_order);
        StandIns.waitFor(() -> list.getAdapter().getItemCount() == 3);
        layout(list);
        // MoneyScreens.withEntry runs the block with the getOrderDetails entry named
        // adopted-identify-detail in use.
        MoneyScreens.withEntry("order/getOrderDetails", "adopted-identify-detail", () -> {
            StandIns.click(list.findViewHolderForAdapterPosition(0).itemView);
            RefundActivity order = StandIns.open(shadowOf(orders).getNextStartedActivity());
            RecyclerView sections = order.findViewById(R.id.rv_approval);
            // At least two sections are needed because the buyer section sits at position 1.
            StandIns.waitFor(() -> sections.getAdapter().getItemCount() > 1);
            layout(sections);
            assertEquals(OrderDetailAdapter.TYPE_CUSTOM_INFO, sections.getAdapter().getItemViewType(1));
            ViewGroup buyers = sections.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_custom);
            // The first child of the buyer layout stands for the first buyer, and clicking it
            // opens that buyer's enclosures.
            StandIns.click(buyers.getChildAt(0));

            // of an identify's slots the buyer holds only the ID card's two pictures
            OrderEnclosureActivity enclosures = StandIns.open(shadowOf(order).getNextStartedActivity());
            ViewGroup groups = enclosures.findViewById(R.id.layout_enclosure);
            // One picture group holds both ID card images, front first and back second.
            assertEquals(1, groups.getChildCount());
            assertEquals(Arrays.asList("http://127.0.0.1/files/id-front.jpg", "http://127.0.0.1/files/id-back.jpg"),
                    ((PicturesView) groups.getChildAt(0)).getPicturePaths());
        });
    }

    /** Signs in and opens the deal list's subscribe, its second row, in the deal detail, loaded. */
    private static DealDetailActivity openSubscribeDetail() {
        MainActivity main = StandIns.signIn();
        DealListActivity deals = StandIns.openWork(main, WorkType.DealList);
        RecyclerView list = deals.findViewById(R.id.rv_order);
        StandIns.waitFor(() -> list.getAdapter().getItemCount() == 3);
        layout(list);
        // Row 1 of the deal list is the subscribe.
        StandIns.click(list.findViewHolderForAdapterPosition(1).itemView);
        DealDetailActivity detail = StandIns.open(shadowOf(deals).getNextStartedActivity());
        // getOrderDetail turns non-null once the detail has loaded; idling the main looper then
        // runs the work the load posted before the caller goes on.
        StandIns.waitFor(() -> detail.getDetailPresenter().getOrderDetail() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    @Test
    public void aDealsOtherOperationsShowItsIdentifyOverItAndOfferARefund() {
        DealDetailActivity detail = openSubscribeDetail();

        // the identify it came from opens over it, as a modal detail with a close item
        shadowOf(detail).clickMenuItem(R.id.menu_more);
        // Row 0 of the operations opens the identify that the subscribe came from, which is asked
        // for with id 288.
        chooseInLatestDialog(0);
        StandIns.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertTrue(StandIns.BACKEND.getRequests().stream().anyMatch(r -> r.path.equals("order/getOrderDetails")
                && "288".equals(r.query.get("id"))));
        DealDetailActivity identify = StandIns.open(shadowOf(detail).getNextStartedActivity());
        // The identify opens as a modal detail, and its close item finishes it alone, leaving the
        // subscribe detail beneath.
        assertTrue(identify.isModality());
        shadowOf(identify).clickMenuItem(R.id.menu_close);
        assertTrue(identify.isFinishing());

        // the refund: to the original card or another one
        shadowOf(detail).clickMenuItem(R.id.menu_more);
        // Row 2 opens a second dialog for the refund way, and the next call picks from that newer
        // dialog: its row 1 is the other-card refund.
        chooseInLatestDialog(2);
        chooseInLatestDialog(1);
        Intent refund = shadowOf(detail).getNextStartedActivity();
        assertEquals(NonOriginalCardRefundActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals(402, refund.getIntExtra("orderId", 0));
        // The pay type travels as a serializable extra, here the enum BankMortgage.
        assertEquals(PayType.BankMortgage, refund.getSerializableExtra("payType"));
    }

    @Test
    public void aSubscribeFromTheHousesTableStartsFromTheIdentifyItConverts() {
        StandIns.signIn();
        // the houses table as the aerial view's building marker opens it
        ArrayList<HouseLabel> labels = new ArrayList<>(Arrays.asList(new Gson().fromJson(
                StandIns.BACKEND.getEntry("housing/houseLabel").get("data"), HouseLabel[].class)));
        // The houses type and the labels, parsed with Gson from the data array of the
        // housing/houseLabel entry into HouseLabel objects, travel together in one bundle.
        Bundle bundle = new Bundle();
        bundle.putSerializable("housesType", HousesType.Residence);
        bundle.putParcelableArrayList("housesLabels", labels);
        // The intent is built on the application context because no activity here starts the
        // houses table.
        HousesActivity houses = StandIns.open(new Intent(RuntimeEnvironment.getApplication(), HousesActivity.class).putExtras(bundle));
        // The add button appears only once the table has loaded.
        StandIns.waitFor(() -> houses.findViewById(R.id.btn_add_deal) != null);
        StandIns.click(houses.findViewById(R.id.btn_add_deal));
        // Row 1 of the add chooser is the subscribe.
        chooseInLatestDialog(1);
        StandIns.waitFor(() -> shadowOf(houses).peekNextStartedActivity() != null);

        // a subscribe starts from the identify it converts
        DealInletActivity inlet = StandIns.open(shadowOf(houses).getNextStartedActivity());
        assertEquals(inlet.getString(R.string.title_subscribe_inlet), inlet.getTitle().toString());
        RecyclerView list = inlet.findViewById(R.id.rv_order);
        StandIns.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The inlet's list of orders to convert is asked for with channelType 1 and labelId 1.
        assertTrue(StandIns.BACKEND.getRequests().stream().anyMatch(r -> r.path.equals("order/getOrderListForAddEntrance")
                && "1".equals(r.query.get("channelType")) && "1".equals(r.query.get("labelId"))));
        layout(list);
        View identify = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("RC-2026-0412", text(identify, R.id.tv_label_name));
        // Converting saves a new order from the identify, and its id 412 must appear in the
        // saveOrderForOrder body before the form opens.
        StandIns.click(identify.findViewById(R.id.btn_convert));
        StandIns.waitFor(() -> shadowOf(inlet).peekNextStartedActivity() != null);
        assertTrue(StandIns.BACKEND.getRequests().stream()
                .anyMatch(r -> r.path.equals("order/saveOrderForOrder") && r.body.contains("412")));
        CreateDealActivity create = StandIns.open(shadowOf(inlet).getNextStartedActivity());
        assertEquals(create.getString(R.string.title_add_subscribe), create.getTitle().toString());
        RecyclerView form = create.findViewById(R.id.rv_deal);
        StandIns.waitFor(() -> form.getAdapter().getItemCount() == 2);
        NewDealOrder order = ((CreateDealAdapter) form.getAdapter()).getNewDealOrder();
        // The opened form already carries the identify's buyer and its one house.
        assertEquals("李娜", order.getBuyerInfos().get(0).getName());
        assertEquals(1, order.getHouses().size());
    }

    @Test
    public void aDealsOperationTurnsItIntoANewSigning() {
        DealDetailActivity detail = openSubscribeDetail();

        // the order's own operations, then the refund of an approved order
        shadowOf(detail).clickMenuItem(R.id.menu_more);
        RecyclerView operations = ShadowDialog.getLatestDialog().findViewById(R.id.rv_content);
        // The subscribe offers three operations.
        assertEquals(3, operations.getAdapter().getItemCount());
        // Row 1 turns the subscribe into a signing, saving a new order whose body must contain
        // 301.
        chooseInLatestDialog(1);
        StandIns.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertTrue(StandIns.BACKEND.getRequests().stream()
                .anyMatch(r -> r.path.equals("order/saveOrderForOrder") && r.body.contains("301")));

        CreateDealActivity create = StandIns.open(shadowOf(detail).getNextStartedActivity());
        assertEquals(create.getString(R.string.title_add_signed), create.getTitle().toString());
        RecyclerView form = create.findViewById(R.id.rv_deal);
        // the house row and the order's buyer
        StandIns.waitFor(() -> form.getAdapter().getItemCount() == 2);
        // the order's own amounts, sent in fen, shown and sent in yuan
        layout(form);
        View house = form.findViewHolderForAdapterPosition(0).itemView;
        // The total price is shown grouped and without decimals on the house row.
        assertEquals("1,250,000", ((ItemButton) house.findViewById(R.id.ib_deal_total_price)).getValue().toString());
        shadowOf(create).clickMenuItem(R.id.menu_submit);
        StandIns.waitFor(create::isFinishing);
        String sent = ApprovalJobsTest.last("order/submitOrderAudit").body;
        // The submitted amounts are doubles, so they go out with a trailing .0: 1250000.0 and
        // 875000.0.
        assertTrue(sent, sent.contains("\"dealTotalPrice\":1250000.0") && sent.contains("\"businessLoanAmount\":875000.0"));
    }

    @Test
    public void fastIdentifyChoosesAHouseMatchesTheBuyersFaceAndSubmits() throws Exception {
        MainActivity main = StandIns.signIn();
        // the estate's labels are a residence and a parking; an identify leaves parking out, so
        // the residence form opens straight away
        CreateDealActivity create = StandIns.openWork(main, WorkType.FastIdentify);
        assertEquals(create.getString(R.string.title_add_identify), create.getTitle().toString());
        // The identify form starts by saving an order for the house with orderType 1, where the
        // subscribe form uses 2.
        assertTrue(StandIns.BACKEND.getRequests().stream().anyMatch(r -> r.path.equals("order/saveOrderForHouse")
                && r.body.contains("\"orderType\":1") && r.body.contains("\"labelId\":1")));
        RecyclerView form = create.findViewById(R.id.rv_deal);
        StandIns.waitFor(() -> form.getAdapter().getItemCount() == 2);
        layout(form);

        // the house: chosen in the building table of the house chooser
        StandIns.click(form.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_choose_house));
        // The chooser's intent is kept so that its result can be delivered back against it.
        Intent choose = shadowOf(create).getNextStartedActivity();
        DealSelectHouseActivity select = StandIns.open(choose);
        // The building table and its house 201 are both built after loading, so the wait covers
        // both.
        StandIns.waitFor(() -> select.findViewById(R.id.has_floor_excel) != null
                && find(select.findViewById(R.id.has_floor_excel), R.id.tv_house_number, "201") != null);
        // The matching text view is not itself clickable, so clickable() climbs to the nearest
        // clickable ancestor before the click.
        StandIns.click(clickable(find(select.findViewById(R.id.has_floor_excel), R.id.tv_house_number, "201")));
        StandIns.waitFor(select::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // After the result is fed back, the order holds one house with id 301.
        shadowOf(create).receiveResult(choose, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        NewDealOrder order = ((CreateDealAdapter) form.getAdapter()).getNewDealOrder();
        assertEquals(1, order.getHouses().size());
        assertEquals(301, order.getHouses().get(0).getId());
        // Laid out again so the house row is rebound with the chosen house.
        layout(form);
        assertEquals("1栋1单元2层201号", text(form.findViewHolderForAdapterPosition(0).itemView, R.id.tv_house_number));

        // the buyer: a face picture matched to a known customer fills the buyer in
        layout(form);
        // The temporary-buyer button starts its activity from the application context, so that
        // intent is read from the application's shadow.
        StandIns.click(form.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ib_tmp_buyer));
        ShadowActivity camera = StandIns.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The opened camera activity in turn asks for an image capture with an EXTRA_OUTPUT path.
        Intent capture = shadowOf(camera).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A few bytes are written to the output path so that a file exists there when the capture
        // result arrives.
        Files.write(new File(output.getPath()).toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        // The face match finishes asynchronously, so the buyer is polled until it is marked
        // matched.
        StandIns.waitFor(() -> order.getBuyerInfos().get(0).isMatched());
        assertTrue(StandIns.BACKEND.getRequests().stream().anyMatch(r -> r.path.equals("face/match/allFace")));
        layout(form);
        View buyer = form.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, buyer.findViewById(R.id.ib_buyer).getVisibility());
        assertEquals("李娜", ((ItemButton) buyer.findViewById(R.id.ib_buyer)).getValue().toString());

        // submitted: the order goes to approval and its detail opens in place of the form
        shadowOf(create).clickMenuItem(R.id.menu_submit);
        StandIns.waitFor(create::isFinishing);
        // The first submitOrderAudit request in the log is taken; its body must start with the
        // order id 420, so id has to be the first serialized field.
        BackendStandIn.Request submit = StandIns.BACKEND.getRequests().stream()
                .filter(r -> r.path.equals("order/submitOrderAudit")).findFirst().get();
        assertTrue(submit.body, submit.body.contains("\"certificateNumber\":\"110101199001011234\""));
        assertTrue(submit.body, submit.body.startsWith("{\"id\":420,"));
        // The chosen house goes out as houseId 301 with sort 0.
        assertTrue(submit.body, submit.body.contains("\"houses\":[{\"houseId\":301,\"sort\":0}]"));
        // The approval detail is started by the form as it finishes.
        ApprovalDetailActivity approval = StandIns.open(shadowOf(create).getNextStartedActivity());
        View content = approval.findViewById(android.R.id.content);
        // Views.layout runs a pass over the content so that the text views are bound before
        // Views.texts reads them.
        Views.layout(content);
        assertEquals(Arrays.asList("1号楼1单元201", "认筹金：20,000.00"),
                Views.texts(content, R.id.tv_house_number, R.id.tv_amount));
    }

    /**
     * Searches depth-first from root, testing a view before its children and the children in index
     * order, for the first TextView with the given id and exact text; returns null if none
     * matches.
     */
    static View find(View root, int id, String text) {
        if (root.getId() == id && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View clickable(View view) {
        // A view that is already clickable is returned as it is; otherwise the parents are climbed
        // until one is clickable.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The prompt a LoadPromptView shows, or null while it is hidden. */
    static String promptText(LoadPromptView prompt) {
        // Only direct children of the prompt's first child are searched, and the first visible
        // TextView among them is taken.
        if (prompt.getVisibility() != View.VISIBLE) {
            return null;
        }
        ViewGroup layout = (ViewGroup) prompt.getChildAt(0);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
                return ((TextView) child).getText().toString();
            }
        }
        return null;
    }

    /**
     * Chooses a row of the latest dialog with a list: a request's loading dialog, such as the
     * houses table's when its aerial view answers late, may show after it.
     */
    static void chooseInLatestDialog(int position) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        RecyclerView items = null;
        // The shown dialogs are walked from newest to oldest, and the first that holds rv_content
        // supplies the list.
        for (int i = dialogs.size() - 1; items == null; i--) {
            items = dialogs.get(i).findViewById(R.id.rv_content);
        }
        // The list is laid out first so that the row at the position has a view holder to click.
        layout(items);
        StandIns.click(items.findViewHolderForAdapterPosition(position).itemView);
    }

    static void layout(View view) {
        // Measures at exactly 1080 by 1920 and lays out in those bounds, the pass RecyclerView
        // needs to create and bind row holders; it does not wait for any data.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    static String text(View parent, int id) {
        // Finds the view by id under parent, casts it to TextView and returns its text as a
        // String.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
