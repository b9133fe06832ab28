/*
 * Exercises a customer's detail and a staff member's contact address under Robolectric. The first
 * test reads the detail's info and purchase tabs, forces a reload of the deal achievements with a
 * simulated pull-down after changing the backend entry, then edits the customer through the form.
 * It checks that the edit is sent and, once the entry is updated, shown again on resume. The
 * second test walks the address screen through three RegionActivity choosers (province, city and
 * area), feeding each chooser's result back by hand, then types the detail address and checks the
 * staff's saved address. Every entry of StandIns.BACKEND that a test changes is put back from its
 * saved copy in a finally block.
 */
package com.pridania.app.dcontrol.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pridania.app.dcontrol.ListRows;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.StandIns;
import com.pridania.app.dcontrol.helper.AccountHelper;
import com.pridania.app.dcontrol.widget.ItemButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomDetailJobsTest {

    @Test
    public void aCustomersDetailShowsItsInfoAndRecordsAndTheEditIsSentAndShown() {
        // a definition-sales estate, whose second tab holds the deal achievements
        MainActivity main = StandIns.signInWith("softwareType", 2);
        // The detail is built through an ActivityController rather than StandIns.open so the test
        // can later drive pause and resume; setup() takes it through create, start and resume.
        ActivityController<CustomDetailActivity> controller = Robolectric.buildActivity(
                CustomDetailActivity.class, TrackJobsTest.firstCustomer(main)).setup();
        CustomDetailActivity detail = controller.get();

        // info
        TextView remarks = detail.findViewById(R.id.tv_remarks);
        // The info loads asynchronously, so the remarks are polled first and the other fields are
        // read only after they arrive.
        StandIns.waitFor(() -> "周末再来看房".equals(remarks.getText().toString()));
        assertEquals("张丽", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        // Gender is compared against the app's string resource rather than a literal.
        assertEquals(detail.getString(R.string.label_women), ((TextView) detail.findViewById(R.id.tv_gender)).getText().toString());
        assertEquals("住宅", ((TextView) detail.findViewById(R.id.tv_custom_intent)).getText().toString());
        LinearLayout phones = detail.findViewById(R.id.layout_custom_phone);
        // One child in the phone layout means one phone row for this customer.
        assertEquals(1, phones.getChildCount());

        // purchase records (the third tab)
        ((TabLayout) detail.findViewById(R.id.tab)).getTabAt(2).select();
        // The third tab's page and its list are created on selection and filled later, so the test
        // waits both for the view and for a non-empty adapter.
        StandIns.waitFor(() -> detail.findViewById(R.id.rv_purchase_record) != null);
        RecyclerView records = detail.findViewById(R.id.rv_purchase_record);
        StandIns.waitFor(() -> records.getAdapter() != null && records.getAdapter().getItemCount() > 0);
        assertEquals(2, ListRows.texts(records, R.id.tv_date).size());

        // a pull down on the deal achievements (the second tab) asks for them again and shows a changed deal
        ((TabLayout) detail.findViewById(R.id.tab)).getTabAt(1).select();
        // The achievements page is taken from the second fragment held by the detail's fragment
        // helper, because its list shares the rv_purchase_record id with the purchase tab's list.
        View achievements = ((Fragment) detail.getFragmentHelper().getFragment(1)).getView();
        View refresh = achievements.findViewById(R.id.refresh_view);
        RecyclerView deals = achievements.findViewById(R.id.rv_purchase_record);
        StandIns.waitFor(() -> ListRows.texts(deals, R.id.tv_property_consultant).equals(Arrays.asList("置业顾问：王小明")));
        // deepCopy leaves the saved entry untouched, so the finally block can restore it exactly.
        JsonObject performance = StandIns.BACKEND.getEntry("definitionOrder/getCustomerPerformance");
        JsonObject changed = performance.deepCopy();
        // Only the consultant name of the first order is changed, which gives the reload a visible
        // difference to wait for.
        changed.getAsJsonObject("data").getAsJsonArray("definitionOrder").get(0).getAsJsonObject()
                .getAsJsonObject("definitionOrderPerformanceInfo").addProperty("consultantName", "赵敏");
        StandIns.BACKEND.setEntry("definitionOrder/getCustomerPerformance", changed);
        try {
            // The touches press at y 10, move down to 30 and then to 400, and lift there: a drag
            // of 390 px, with every event sharing one timestamp.
            long now = SystemClock.uptimeMillis();
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 30, 0));
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 400, 0));
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 400, 0));
            // The new name can appear only if the pull sent a fresh request that read the changed
            // entry.
            StandIns.waitFor(() -> ListRows.texts(deals, R.id.tv_property_consultant).equals(Arrays.asList("置业顾问：赵敏")));
        } finally {
            StandIns.BACKEND.setEntry("definitionOrder/getCustomerPerformance", performance);
        }

        // edit: more → modify base info → the form, loaded with the customer
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.menu_more));
        // The menu item is delivered straight to onOptionsItemSelected, and its chooser is the
        // latest dialog; row 0 opens the edit form.
        Dialog dialog = ShadowDialog.getLatestDialog();
        StandIns.click(ListRows.row(dialog.findViewById(R.id.rv_content), 0));
        NewInputCustomDataActivity edit = StandIns.open(shadowOf(detail).getNextStartedActivity());
        EditText editRemarks = edit.findViewById(R.id.et_remarks);
        // The form fills itself from a load, so its remarks are waited for before the new text is
        // typed over them.
        StandIns.waitFor(() -> "周末再来看房".equals(editRemarks.getText().toString()));
        assertEquals("A类", ((TextView) edit.findViewById(R.id.ctv_type_a)).getText().toString());
        editRemarks.setText("改约下周三看房");
        StandIns.click(edit.findViewById(R.id.btn_confirm));
        StandIns.waitFor(edit::isFinishing);
        // The request is checked rather than the screen: the body must hold the new remark and the
        // customer id 502.
        assertTrue(StandIns.BACKEND.getRequests().stream().anyMatch(r -> r.path.equals("customerManage/editCustomer")
                && r.body.contains("\"remark\":\"改约下周三看房\"") && r.body.contains("\"id\":502")));

        // the server keeps the edit; back on the detail it is shown
        JsonObject entry = StandIns.BACKEND.getEntry("customerManage/getCustomer");
        // The test writes the edited remark into the getCustomer entry so that the detail's reload
        // returns it.
        JsonObject edited = entry.deepCopy();
        edited.getAsJsonObject("data").getAsJsonObject("customer").addProperty("remark", "改约下周三看房");
        StandIns.BACKEND.setEntry("customerManage/getCustomer", edited);
        try {
            ((TabLayout) detail.findViewById(R.id.tab)).getTabAt(0).select();
            // The pause and resume make the detail ask for the customer again; the info tab is
            // selected first so that tv_remarks belongs to the page being shown.
            controller.pause().resume();
            StandIns.waitFor(() -> "改约下周三看房".equals(((TextView) detail.findViewById(R.id.tv_remarks)).getText().toString()));
        } finally {
            StandIns.BACKEND.setEntry("customerManage/getCustomer", entry);
        }
    }

    @Test
    public void aContactAddressPickedByProvinceCityAndAreaAndTypedIsSavedWithTheLocatedCityOfferedFirst() {
        MainActivity main = StandIns.signIn();
        PersonalActivity personal = StandIns.open(new Intent(main, PersonalActivity.class));
        StandIns.click(personal.findViewById(R.id.ib_contact_address));
        // The intent is kept because the address screen's result is later delivered against it to
        // the personal screen.
        Intent toAddress = shadowOf(personal).getNextStartedActivity();
        ContactAddressActivity address = StandIns.open(toAddress);

        // a city needs its province first
        StandIns.click(address.findViewById(R.id.ib_city));
        // Clicking the city with no province chosen only shows this toast.
        assertEquals(address.getString(R.string.prompt_please_choose_province), ShadowToast.getTextOfLatestToast());

        // provinces: the located city first, then by pinyin
        StandIns.click(address.findViewById(R.id.ib_province));
        Intent chooseProvince = shadowOf(address).getNextStartedActivity();
        RegionActivity provinces = StandIns.open(chooseProvince);
        RecyclerView provinceList = provinces.findViewById(R.id.rv_region);
        StandIns.waitFor(() -> provinceList.getAdapter().getItemCount() == 4);
        // Four rows: a current-location row for 北京市 comes first, then the provinces, so 北京市
        // appears twice.
        assertEquals(Arrays.asList(provinces.getString(R.string.label_current_location, "北京市"), "北京市", "广东省", "上海市"),
                regionNames(provinceList));
        // Position 2 is 广东省, counted from the location row at 0.
        pick(provinceList, 2);
        // The chooser's result intent is handed to the address screen against the request intent
        // that started it, which is how the chosen province reaches the screen.
        shadowOf(address).receiveResult(chooseProvince, Activity.RESULT_OK, shadowOf(provinces).getResultIntent());

        StandIns.click(address.findViewById(R.id.ib_city));
        Intent chooseCity = shadowOf(address).getNextStartedActivity();
        // The city chooser learns its parent through the parentId extra, which is expected to be
        // 19 after this province.
        assertEquals(19, chooseCity.getIntExtra("parentId", 0));
        RegionActivity cities = StandIns.open(chooseCity);
        RecyclerView cityList = cities.findViewById(R.id.rv_region);
        StandIns.waitFor(() -> cityList.getAdapter().getItemCount() == 3);
        // City position 2 turns out to be 深圳市, as the saved address at the end shows.
        pick(cityList, 2);
        shadowOf(address).receiveResult(chooseCity, Activity.RESULT_OK, shadowOf(cities).getResultIntent());

        StandIns.click(address.findViewById(R.id.ib_area));
        Intent chooseArea = shadowOf(address).getNextStartedActivity();
        RegionActivity areas = StandIns.open(chooseArea);
        RecyclerView areaList = areas.findViewById(R.id.rv_region);
        StandIns.waitFor(() -> areaList.getAdapter().getItemCount() == 2);
        // The area list has no location row, only the two districts, so position 1 picks 南山区.
        assertEquals(Arrays.asList("福田区", "南山区"), regionNames(areaList));
        pick(areaList, 1);
        shadowOf(address).receiveResult(chooseArea, Activity.RESULT_OK, shadowOf(areas).getResultIntent());

        // the detail address is still missing
        StandIns.click(address.findViewById(R.id.btn_confirm));
        // Confirm, with all three regions set, still refuses an empty detail address and shows
        // this toast.
        assertEquals(address.getString(R.string.prompt_please_input_detail_address), ShadowToast.getTextOfLatestToast());
        // StandIns.type finds the field by id under the content view and enters the text.
        StandIns.type(address.findViewById(android.R.id.content), R.id.ib_etail_address, "科技园一路1号");
        StandIns.click(address.findViewById(R.id.btn_confirm));
        // The address result goes back to the personal screen, and the stored staff address is
        // then polled because it is not set at once.
        shadowOf(personal).receiveResult(toAddress, Activity.RESULT_OK, shadowOf(address).getResultIntent());
        // The saved value joins the province, city, area and detail with no separator: 广东省 + 深圳市 +
        // 南山区 + 科技园一路1号.
        StandIns.waitFor(() -> "广东省深圳市南山区科技园一路1号".equals(AccountHelper.getStaff().getContactAddress()));
    }

    /**
     * Reads the prompt text of each row's ItemButton in adapter order, getting every row through
     * ListRows.row.
     */
    private static java.util.List<String> regionNames(RecyclerView list) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((ItemButton) ListRows.row(list, i).findViewById(R.id.btn_name)).getPrompt().toString());
        }
        return names;
    }

    private static void pick(RecyclerView list, int position) {
        // The click goes to the row's btn_name button rather than to the row view.
        StandIns.click(ListRows.row(list, position).findViewById(R.id.btn_name));
    }
}
