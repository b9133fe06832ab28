/*
 * Drives the new-deal form from the FastIdentify and FastSubscribe Work items and checks the rules
 * named in the class comment. The static helpers carry the shared flows: takeFace feeds a camera
 * result, chooseHouse and tapHouse pick a house in the chooser and hand its result back, and
 * addPicture adds an enclosure picture and waits for its upload. Tests replace single BACKEND
 * entries with data or error objects and put the saved entry back in a finally block. To check
 * what was sent after a given step, a test notes the request count first and skips that many
 * requests.
 */
package com.pridania.app.dcontrol.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.StandIns;
import com.pridania.app.dcontrol.Views;
import com.pridania.app.dcontrol.adapter.CreateDealAdapter;
import com.pridania.app.dcontrol.entity.BuyerInfo;
import com.pridania.app.dcontrol.entity.NewDealOrder;
import com.pridania.app.dcontrol.enums.WorkType;
import com.pridania.app.dcontrol.widget.ItemButton;
import com.pridania.app.dcontrol.widget.PicturesView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

import static com.pridania.app.dcontrol.activity.DealJobsTest.chooseInLatestDialog;
import static com.pridania.app.dcontrol.activity.DealJobsTest.clickable;
import static com.pridania.app.dcontrol.activity.DealJobsTest.find;
import static com.pridania.app.dcontrol.activity.DealJobsTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules a new deal rests on: the face match's answers, the house chooser's refusals, the
 * house types offered, the form's checks before submitting, the reason the server may ask for, and
 * the buyer's enclosures.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateDealJobsTest {

    /**
     * Feeds three face-match answers in turn, taking a new face picture each time, and checks the
     * toast and the buyer's matched flag.
     */
    @Test
    public void aFaceMatchRefusesStaffAndFailuresAndKeepsANewFace() throws Exception {
        CreateDealActivity create = StandIns.openWork(StandIns.signIn(), WorkType.FastIdentify);
        RecyclerView form = create.findViewById(R.id.rv_deal);
        StandIns.waitFor(() -> form.getAdapter().getItemCount() == 2);
        // The first buyer of the order is held so that its state can be read after each match
        // answer.
        BuyerInfo buyer = ((CreateDealAdapter) form.getAdapter()).getNewDealOrder().getBuyerInfos().get(0);

        JsonObject match = StandIns.BACKEND.getEntry("face/match/allFace");
        try {
            // the face of a staff member
            StandIns.BACKEND.setEntry("face/match/allFace", data("{\"id\": 7, \"type\": 2, \"code\": 1}"));
            takeFace(create, form);
            StandIns.waitFor(() -> create.getString(R.string.prompt_match_face_staff).equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(buyer.isMatched());

            // nobody known and no match
            StandIns.BACKEND.setEntry("face/match/allFace", data("{\"id\": 0, \"type\": 1, \"code\": 1}"));
            // Id 0 with code 1 ends in the failure prompt and leaves the buyer unmatched.
            takeFace(create, form);
            StandIns.waitFor(() -> create.getString(R.string.prompt_face_match_failure).equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(buyer.isMatched());

            // a new face: the buyer keeps the picture and is typed in by hand
            StandIns.BACKEND.setEntry("face/match/allFace", data("{\"id\": 0, \"type\": 1, \"code\": 2}"));
            takeFace(create, form);
            StandIns.waitFor(buyer::isMatched);
            // The face image is stored as text made from the bytes takeFace wrote to the camera's
            // output file.
            assertEquals("/9gBAgM=\n", buyer.getFaceImage());
            assertNull(buyer.getName());
        } finally {
            StandIns.BACKEND.setEntry("face/match/allFace", match);
        }
    }

    /**
     * After one house is chosen, picks the same house, then house 202 answered as locked and then
     * as sold, and expects each to be refused.
     */
    @Test
    public void theHouseChooserRefusesAChosenALockedAndASoldHouse() {
        CreateDealActivity create = StandIns.openWork(StandIns.signIn(), WorkType.FastIdentify);
        RecyclerView form = create.findViewById(R.id.rv_deal);
        StandIns.waitFor(() -> form.getAdapter().getItemCount() == 2);
        NewDealOrder order = ((CreateDealAdapter) form.getAdapter()).getNewDealOrder();
        chooseHouse(create, form, R.id.btn_choose_house);
        // The first pick goes through, so the order holds exactly one house.
        assertEquals(1, order.getHouses().size());

        JsonObject details = StandIns.BACKEND.getEntry("housing/houseDetails");
        try {
            // the same house again
            DealSelectHouseActivity select = chooseHouse(create, form, R.id.btn_choose_house);
            assertEquals(select.getString(R.string.prompt_house_selected), ShadowToast.getTextOfLatestToast());
            assertFalse(select.isFinishing());

            JsonObject locked = details.deepCopy();
            // Locked and sold are set together here, and the lock prompt is what shows.
            locked.getAsJsonObject("data").addProperty("auditStatus", 0);
            locked.getAsJsonObject("data").addProperty("saleType", 3);
            StandIns.BACKEND.setEntry("housing/houseDetails", locked);
            tapHouse(select, "202");
            StandIns.waitFor(() -> select.getString(R.string.prompt_house_lock).equals(ShadowToast.getTextOfLatestToast()));

            JsonObject sold = details.deepCopy();
            // With only the sale type changed, the sold prompt shows instead.
            sold.getAsJsonObject("data").addProperty("saleType", 3);
            StandIns.BACKEND.setEntry("housing/houseDetails", sold);
            tapHouse(select, "202");
            StandIns.waitFor(() -> select.getString(R.string.prompt_house_saled).equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(select.isFinishing());
            // None of the refused picks reached the order, which still has its one house.
            assertEquals(1, order.getHouses().size());
        } finally {
            StandIns.BACKEND.setEntry("housing/houseDetails", details);
        }
    }

    @Test
    public void aFastSubscribeOffersTheHouseTypesAndChecksTheFormBeforeSubmitting() {
        // two house types: the house-type screen lists both, a parking deal takes the order's buyers
        CreateDealActivity create = fastSubscribe(1);
        assertEquals(create.getString(R.string.title_add_subscribe), create.getTitle().toString());
        assertTrue(StandIns.BACKEND.getRequests().stream().anyMatch(r -> r.path.equals("order/saveOrderForHouse")
                && r.body.contains("\"orderType\":2") && r.body.contains("\"labelId\":3")));
        RecyclerView form = create.findViewById(R.id.rv_deal);
        StandIns.waitFor(() -> form.getAdapter().getItemCount() == 2);

        // nothing is sent while the parking is missing
        int before = StandIns.BACKEND.getRequests().size();
        shadowOf(create).clickMenuItem(R.id.menu_submit);
        assertEquals(create.getString(R.string.prompt_choose_parking), ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        assertTrue(StandIns.BACKEND.getRequests().stream().skip(before)
                .noneMatch(r -> r.path.equals("order/submitOrderAudit")));
    }

    @Test
    public void aSubscribeFormShowsTheHousesPricesAndWhatIsTypedInYuan() {
        CreateDealActivity create = fastSubscribe(0);
        RecyclerView form = create.findViewById(R.id.rv_deal);
        StandIns.waitFor(() -> form.getAdapter().getItemCount() == 2);
        chooseHouse(create, form, R.id.ib_house_number);
        layout(form);
        View house = form.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1栋1单元2层201号", value(house, R.id.ib_house_number));
        assertEquals("15,800.00", value(house, R.id.ib_deal_unit_price));
        // The total is the unit price times the 89.5㎡ area: 15,800 × 89.5 = 1,414,100.
        assertEquals("1,414,100", value(house, R.id.ib_deal_total_price));

        // 21,500 a square metre typed for its 89.5㎡; a bank mortgage redraws the form
        ((ItemButton) house.findViewById(R.id.ib_deal_unit_price)).setValueText("21500");
        StandIns.click(house.findViewById(R.id.ib_payment_method));
        // Row 1 of the payment dialog picks the method; the form is redrawn afterwards.
        chooseInLatestDialog(1);
        layout(form);
        // The row view is fetched again after the redraw rather than reusing the earlier
        // reference.
        house = form.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("21,500.00", value(house, R.id.ib_deal_unit_price));
        // The new price gives 21,500 × 89.5 = 1,924,250, shown in full as the down payment too.
        assertEquals("1,924,250", value(house, R.id.ib_deal_total_price));
        assertEquals("1,924,250.00", value(house, R.id.ib_down_payment));
        // the lump sum's 本次付款 box goes with its amount
        assertFalse(house.findViewById(R.id.tv_this_payment).isShown());
    }

    /**
     * Submits the form step by step to hit each check, then answers a submit with error 5051 and
     * expects the reason dialog and a second submit.
     */
    @Test
    public void theFormIsCheckedAndAPriceBelowTheFloorIsSentAgainWithAReason() throws Exception {
        CreateDealActivity create = StandIns.openWork(StandIns.signIn(), WorkType.FastIdentify);
        RecyclerView form = create.findViewById(R.id.rv_deal);
        StandIns.waitFor(() -> form.getAdapter().getItemCount() == 2);
        NewDealOrder order = ((CreateDealAdapter) form.getAdapter()).getNewDealOrder();

        // the form: no house, then no buyer's name
        shadowOf(create).clickMenuItem(R.id.menu_submit);
        // With no house the first check refuses the submit.
        assertEquals(create.getString(R.string.prompt_choose_house_no), ShadowToast.getTextOfLatestToast());
        chooseHouse(create, form, R.id.btn_choose_house);
        shadowOf(create).clickMenuItem(R.id.menu_submit);
        // With a house but no buyer's name, the prompt is formatted with the buyer's number, 1.
        assertEquals(create.getString(R.string.prompt_buyer_name, 1), ShadowToast.getTextOfLatestToast());
        takeFace(create, form);
        // The default match answer marks the buyer matched, which lets the submit through.
        StandIns.waitFor(() -> order.getBuyerInfos().get(0).isMatched());

        int before = StandIns.BACKEND.getRequests().size();
        JsonObject submit = StandIns.BACKEND.getEntry("order/submitOrderAudit");
        StandIns.BACKEND.setEntry("order/submitOrderAudit", error(5051, "低于底价，请填写原因"));
        try {
            shadowOf(create).clickMenuItem(R.id.menu_submit);
            // The wait looks for a showing dialog with a message box, so the wait ends only once
            // the reason dialog is showing.
            StandIns.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null);
        } finally {
            // The entry is restored before the reason is sent, so the second submit gets the
            // normal answer and the form can finish.
            StandIns.BACKEND.setEntry("order/submitOrderAudit", submit);
        }
        Dialog reason = ShadowDialog.getLatestDialog();
        assertEquals(create.getString(R.string.label_total_bottom_reason),
                ((TextView) reason.findViewById(R.id.tv_title)).getText().toString());
        ((TextView) reason.findViewById(R.id.tv_message)).setText("老客户回购优惠");
        StandIns.click(reason.findViewById(R.id.btn_positive));
        StandIns.waitFor(create::isFinishing);
        // Two submits follow the count: the refused one and the one sent again with couponDesc
        // carrying the typed reason.
        assertEquals(2, StandIns.BACKEND.getRequests().stream().skip(before)
                .filter(r -> r.path.equals("order/submitOrderAudit")).count());
        assertTrue(StandIns.BACKEND.getRequests().stream().skip(before).anyMatch(r -> r.path.equals("order/submitOrderAudit")
                && r.body.contains("\"couponDesc\":\"老客户回购优惠\"")));
    }

    /**
     * Opens the enclosure screen from the buyer's row and confirms with no, one and two ID-card
     * pictures.
     */
    @Test
    public void theBuyersEnclosuresNeedBothSidesOfTheIdCard() throws Exception {
        CreateDealActivity create = StandIns.openWork(StandIns.signIn(), WorkType.FastIdentify);
        RecyclerView form = create.findViewById(R.id.rv_deal);
        StandIns.waitFor(() -> form.getAdapter().getItemCount() == 2);
        BuyerInfo buyer = ((CreateDealAdapter) form.getAdapter()).getNewDealOrder().getBuyerInfos().get(0);
        layout(form);
        // Position 1 of the form is the buyer's row, after the house row at 0.
        View row = form.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(Arrays.asList("购房人信息", "男", "女", "已婚", "未婚"),
                Views.texts(row, R.id.tv_title, R.id.ctv_man, R.id.ctv_women, R.id.ctv_married, R.id.ctv_unmarried));
        StandIns.click(row.findViewById(R.id.ib_scan_enclosure));
        Intent scan = shadowOf(create).getNextStartedActivity();
        EditEnclosureActivity enclosure = StandIns.open(scan);
        // The first child of the enclosure layout is the ID-card picture view.
        PicturesView idCard = (PicturesView) ((ViewGroup) enclosure.findViewById(R.id.layout_enclosure)).getChildAt(0);

        StandIns.click(enclosure.findViewById(R.id.btn_confirm));
        assertEquals(enclosure.getString(R.string.prompt_please_choose_id_card_enclosure), ShadowToast.getTextOfLatestToast());
        // a picture counts once its upload has answered
        addPicture(enclosure, idCard, "id-front.jpg");
        String two = enclosure.getString(R.string.prompt_please_choose_two_id_card_enclosure);
        // Confirm is clicked again inside the wait because a picture counts only once its upload
        // has answered, so early clicks still get the first prompt.
        StandIns.waitFor(() -> {
            StandIns.click(enclosure.findViewById(R.id.btn_confirm));
            return two.equals(ShadowToast.getTextOfLatestToast());
        });
        addPicture(enclosure, idCard, "id-back.jpg");
        StandIns.waitFor(() -> {
            StandIns.click(enclosure.findViewById(R.id.btn_confirm));
            return enclosure.isFinishing();
        });

        // Handing the enclosure screen's result back to the form is what puts both pictures in the
        // buyer's certificate list.
        shadowOf(create).receiveResult(scan, shadowOf(enclosure).getResultCode(), shadowOf(enclosure).getResultIntent());
        assertEquals(2, buyer.getCertificate().size());
    }

    /** Picks a picture in the view's gallery and waits for its upload. */
    private static void addPicture(EditEnclosureActivity enclosure, PicturesView view, String name) throws Exception {
        // The view's last child is its picture grid, and the grid's last child is the tile that
        // starts the picker.
        ViewGroup grid = (ViewGroup) view.getChildAt(view.getChildCount() - 1);
        StandIns.click(grid.getChildAt(grid.getChildCount() - 1));
        Intent pick = shadowOf(enclosure).getNextStartedActivity();
        File picture = new File(enclosure.getCacheDir(), name);
        // An 8×8 JPEG is written to the cache directory so the picked file exists when the result
        // arrives.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        // Uploads are counted before the result is delivered, so the wait below ends only on the
        // upload this picture caused.
        long uploads = StandIns.BACKEND.getRequests().stream().filter(r -> r.path.equals("sys/uploads")).count();
        shadowOf(enclosure).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        StandIns.waitFor(() -> StandIns.BACKEND.getRequests().stream().filter(r -> r.path.equals("sys/uploads")).count() > uploads);
    }

    /** Fast subscribe from the start: the house-type screen lists the estate's two types, one is tapped. */
    private static CreateDealActivity fastSubscribe(int type) {
        HouseTypeActivity types = StandIns.openWork(StandIns.signIn(), WorkType.FastSubscribe);
        RecyclerView list = types.findViewById(R.id.rv_house_type);
        StandIns.waitFor(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        assertEquals(Arrays.asList("住宅", "车库"), Views.texts(list, R.id.tv_name)); // each banner reads its type
        StandIns.click(list.findViewHolderForAdapterPosition(type).itemView);
        // Peeking leaves the intent in place; getNextStartedActivity below then takes it.
        StandIns.waitFor(() -> shadowOf(types).peekNextStartedActivity() != null);
        return StandIns.open(shadowOf(types).getNextStartedActivity());
    }

    /** Takes the buyer's face picture through the camera, as the buyer's row starts it. */
    static void takeFace(CreateDealActivity create, RecyclerView form) throws Exception {
        layout(form);
        StandIns.click(form.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ib_tmp_buyer));
        // The buyer's row starts its activity through the application context, so the intent is
        // read from the application's shadow.
        ShadowActivity camera = StandIns.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Intent capture = shadowOf(camera).getNextStartedActivity();
        // The capture intent names the output file, and the bytes are written there because the
        // result is delivered with no data.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(output.getPath()).toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
    }

    /** Opens the house chooser through this button of the form's house row and taps house 201; returns the chooser. */
    static DealSelectHouseActivity chooseHouse(CreateDealActivity create, RecyclerView form, int button) {
        layout(form);
        StandIns.click(form.findViewHolderForAdapterPosition(0).itemView.findViewById(button));
        Intent choose = shadowOf(create).getNextStartedActivity();
        DealSelectHouseActivity select = StandIns.open(choose);
        // The toast count taken before the tap lets the wait end either on the chooser finishing
        // or on a new refusal toast.
        int toasts = ShadowToast.shownToastCount();
        tapHouse(select, "201");
        StandIns.waitFor(() -> select.isFinishing() || ShadowToast.shownToastCount() > toasts);
        // Only an accepted house finishes the chooser, and only then is its result passed to the
        // form.
        if (select.isFinishing()) {
            shadowOf(create).receiveResult(choose, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        }
        return select;
    }

    static void tapHouse(DealSelectHouseActivity select, String number) {
        // The floor table and the house's cell both appear only after loading, so the click waits
        // for them.
        StandIns.waitFor(() -> select.findViewById(R.id.has_floor_excel) != null
                && find(select.findViewById(R.id.has_floor_excel), R.id.tv_house_number, number) != null);
        StandIns.click(clickable(find(select.findViewById(R.id.has_floor_excel), R.id.tv_house_number, number)));
    }

    /**
     * Reads an ItemButton's value as text, the form's shown figure.
     */
    private static String value(View row, int id) {
        return ((ItemButton) row.findViewById(id)).getValue().toString();
    }

    private static JsonObject data(String json) {
        // The entry holds only a data object, so the code BACKEND answers with comes from that
        // data alone.
        JsonObject entry = new JsonObject();
        entry.add("data", JsonParser.parseString(json));
        return entry;
    }

    private static JsonObject error(int code, String msg) {
        // The entry holds only code and msg, with no data, the shape the failure tests swap in.
        JsonObject entry = new JsonObject();
        entry.addProperty("code", code);
        entry.addProperty("msg", msg);
        return entry;
    }
}
