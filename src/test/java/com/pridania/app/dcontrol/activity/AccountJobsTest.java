/*
 * Robolectric tests that sign in, open the last tab of the home screen and drive its screens:
 * personal info, avatar, about, system settings, password change, log-out and feedback. Each step
 * clicks a view, rebuilds the started activity from the captured intent with StandIns.open, and
 * hands results back with receiveResult, since Robolectric does not deliver an activity result by
 * itself. Requests reach StandIns.BACKEND on other threads, so a test records the request count
 * first and then polls with waitForRequest or StandIns.waitFor. Tests that swap a backend entry
 * for an error reply restore the saved entry in finally, so the steps after it and later tests get
 * the normal reply.
 */
package com.pridania.app.dcontrol.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.StandIns;
import com.pridania.app.dcontrol.Views;
import com.pridania.app.dcontrol.helper.AccountHelper;
import com.pridania.app.dcontrol.widget.ItemButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Test
    public void theAccountTabOpensThePersonalInfoWhereASecondPhoneIsAdded() {
        // accountTab returns only once the name button exists, so the staff name from the sign-in
        // is already bound to it.
        MainActivity main = accountTab();
        Button name = main.findViewById(R.id.btn_name);
        assertEquals("王小明", name.getText().toString());

        StandIns.click(name);
        // Clicking the name starts PersonalActivity; getNextStartedActivity takes that intent off
        // the queue and StandIns.open builds the screen from it.
        PersonalActivity personal = StandIns.open(shadowOf(main).getNextStartedActivity());
        assertEquals("13800000000", value(personal, R.id.ib_phone1));
        assertEquals("wang@example.com", value(personal, R.id.ib_email_address));

        StandIns.click(personal.findViewById(R.id.ib_phone2));
        // The editor's intent is kept because receiveResult must be given the same intent the
        // personal screen started.
        Intent edit = shadowOf(personal).getNextStartedActivity();
        EditTextActivity editor = StandIns.open(edit);
        ((EditText) editor.findViewById(R.id.et_content)).setText("13900000001");
        StandIns.click(editor.findViewById(R.id.btn_confirm));
        // The count is taken before the result is delivered, so waitForRequest looks only at
        // requests sent because of this edit.
        int sent = StandIns.BACKEND.getRequests().size();
        // Delivers the editor's OK result to the personal screen as if the editor had returned it.
        shadowOf(personal).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());

        BackendStandIn.Request modify = waitForRequest(sent, "staff/modify");
        // The modify body carries the first phone unchanged next to the new second phone, so an
        // edit of one field must not drop the others.
        JsonObject body = JsonParser.parseString(modify.body).getAsJsonObject();
        assertEquals("13900000001", body.get("phone2").getAsString());
        assertEquals("13800000000", body.get("phone1").getAsString());
        // The row changes only after the reply arrives on another thread, so it is polled; the
        // other rows and the staff cached in AccountHelper are checked after it.
        StandIns.waitFor(() -> "13900000001".equals(value(personal, R.id.ib_phone2)));
        assertEquals("13800000000", value(personal, R.id.ib_phone1));
        assertEquals("wang@example.com", value(personal, R.id.ib_email_address));
        assertEquals("13900000001", AccountHelper.getStaff().getPhone2());
    }

    @Test
    public void theContactAddressFromItsScreenIsSavedAndARefusedChangeLeavesTheRow() {
        MainActivity main = accountTab();
        StandIns.click(main.findViewById(R.id.btn_name));
        PersonalActivity personal = StandIns.open(shadowOf(main).getNextStartedActivity());
        // The address screen is not run here; only its intent class is checked, and its answer is
        // built by hand below.
        StandIns.click(personal.findViewById(R.id.ib_contact_address));
        Intent address = shadowOf(personal).getNextStartedActivity();
        assertEquals(ContactAddressActivity.class.getName(), address.getComponent().getClassName());
        // what the address screen answers
        Intent chosen = new Intent().putExtra("detailAddress", "滨江路88号")
                .putExtra("contractAddress", "浙江省杭州市滨江区滨江路88号");

        // The normal reply is saved so the finally block can put it back after the error case.
        JsonObject entry = StandIns.BACKEND.getEntry("staff/modify");
        StandIns.BACKEND.setEntry("staff/modify", JsonParser.parseString("{\"code\": 1001, \"msg\": \"地址格式不正确\"}").getAsJsonObject());
        try {
            // The toast count is read before the result goes in, so the wait ends on a new toast
            // and not on an older one with the same text.
            int toasts = ShadowToast.shownToastCount();
            shadowOf(personal).receiveResult(address, Activity.RESULT_OK, chosen);
            StandIns.waitFor(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals("地址格式不正确", ShadowToast.getTextOfLatestToast());
            // A refused change leaves the row unset, either null or empty, so the row is written
            // only after a successful reply.
            assertTrue(value(personal, R.id.ib_contact_address) == null || value(personal, R.id.ib_contact_address).isEmpty());
        } finally {
            StandIns.BACKEND.setEntry("staff/modify", entry);
        }

        // The same chosen address is delivered again, now with the normal reply in place.
        int sent = StandIns.BACKEND.getRequests().size();
        shadowOf(personal).receiveResult(address, Activity.RESULT_OK, chosen);
        JsonObject body = JsonParser.parseString(waitForRequest(sent, "staff/modify").body).getAsJsonObject();
        // The request sends the full contract address as contactAddress; the short detailAddress
        // extra is not what is checked here.
        assertEquals("浙江省杭州市滨江区滨江路88号", body.get("contactAddress").getAsString());
        StandIns.waitFor(() -> "浙江省杭州市滨江区滨江路88号".equals(value(personal, R.id.ib_contact_address)));
        assertEquals("浙江省杭州市滨江区滨江路88号", AccountHelper.getStaff().getContactAddress());
    }

    @Test
    public void theAvatarIsPickedFromTheGalleryCroppedAndUploaded() throws Exception {
        // The read permission is granted and external storage reported as mounted before the
        // avatar screen starts the gallery pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the picture the gallery hands back: a resource, since on JDK 17 Robolectric cannot decode
        // a file: or content: URI into an ImageView (FileDescriptor is closed to reflection)
        Uri picture = Uri.parse("android.resource://" + RuntimeEnvironment.getApplication().getPackageName()
                + "/" + R.drawable.btn_album);
        MainActivity main = accountTab();
        assertNotNull(((ImageView) main.findViewById(R.id.iv_avatar)).getDrawable()); // no photo yet: the default avatar
        StandIns.click(main.findViewById(R.id.btn_name));
        PersonalActivity personal = StandIns.open(shadowOf(main).getNextStartedActivity());
        StandIns.click(personal.findViewById(R.id.iv_avatar));
        SeeAvatarActivity avatar = StandIns.open(shadowOf(personal).getNextStartedActivity());

        // more, then "from the gallery"
        shadowOf(avatar).clickMenuItem(R.id.menu_more);
        // The menu shows a dialog whose RecyclerView lists the avatar operations; position 1 is
        // taken as the gallery entry.
        RecyclerView operations = ShadowDialog.getLatestDialog().findViewById(R.id.rv_content);
        StandIns.click(itemView(operations, 1));
        Intent pick = shadowOf(avatar).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked URI comes back as the result data; the avatar screen then starts CropActivity
        // with that same URI as its data.
        shadowOf(avatar).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));

        Intent crop = shadowOf(avatar).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(picture, crop.getData());
        CropActivity cropper = StandIns.open(crop);
        // One mark serves both waits below, since the upload and the modify that follows it are
        // both sent after the crop completes.
        int sent = StandIns.BACKEND.getRequests().size();
        StandIns.click(cropper.findViewById(R.id.btn_complete)); // the binding ties "完成" to the crop
        // The crop ends on its own schedule, so the result intent is read only once the activity
        // is finishing.
        StandIns.waitFor(cropper::isFinishing);
        Intent cropped = shadowOf(cropper).getResultIntent();
        // The result URI's path names a file on disk; a non-empty length shows the clip was really
        // written.
        File clip = new File(cropped.getData().getPath());
        assertTrue(clip.length() > 0);
        // Handing the crop result to the avatar screen starts the upload and then the staff change
        // that carries the photo path.
        shadowOf(avatar).receiveResult(crop, Activity.RESULT_OK, cropped);

        assertTrue(waitForRequest(sent, "sys/uploads").body.contains("name=\"file\"; filename=")); // the clip, compressed
        JsonObject body = JsonParser.parseString(waitForRequest(sent, "staff/modify").body).getAsJsonObject();
        assertEquals("upload/images/20261217/a1b2c3.jpg", body.get("photo").getAsString());
        // The cached staff gets the new photo only after the reply, so it is polled.
        StandIns.waitFor(() -> "upload/images/20261217/a1b2c3.jpg".equals(AccountHelper.getStaff().getPhoto()));

        // back hands the new picture to the personal screen
        avatar.onBackPressed();
        assertEquals(clip.getAbsolutePath(), shadowOf(avatar).getResultIntent().getStringExtra("avatarPath"));
    }

    @Test
    public void theAccountTabButtonsOpenTheirScreens() {
        MainActivity main = accountTab();
        StandIns.click(main.findViewById(R.id.ib_about_us));
        AboutActivity about = StandIns.open(shadowOf(main).getNextStartedActivity());
        assertEquals(Arrays.asList("关于我们", "D控", "版本：1.0.22"),
                Views.texts(about.findViewById(android.R.id.content), View.NO_ID));
        StandIns.click(main.findViewById(R.id.ib_system_setting));
        // next(main) takes the oldest intent not yet taken; the about intent was already taken
        // above, so each later click is checked before the following one.
        assertEquals(SystemSettingActivity.class.getName(), next(main));
        StandIns.click(main.findViewById(R.id.ib_modify_password));
        assertEquals(ModifyPasswordActivity.class.getName(), next(main));
        StandIns.click(main.findViewById(R.id.ib_feedback));
        assertEquals(FeedbackActivity.class.getName(), next(main));
    }

    @Test
    public void modifyPasswordChecksTheFieldsInTurnThenSendsTheChange() {
        MainActivity main = accountTab();
        StandIns.click(main.findViewById(R.id.ib_modify_password));
        ModifyPasswordActivity screen = StandIns.open(shadowOf(main).getNextStartedActivity());
        // The old password field masks its text with PasswordTransformationMethod.
        assertTrue(((EditText) screen.findViewById(R.id.et_old_password)).getTransformationMethod()
                instanceof PasswordTransformationMethod);

        // The checks run in a fixed order: new password empty, old password empty, confirmation
        // empty, spaces, mismatch, then length. Each case fills the earlier fields so that only
        // one check fails.
        assertPrompt(screen, "", "", "", "请输入新密码");
        assertPrompt(screen, "abc123", "", "", "请输入旧密码");
        assertPrompt(screen, "abc123", "secret", "", "请确认新密码");
        assertPrompt(screen, "abc 123", "secret", "abc 123", "密码不能包含空格");
        assertPrompt(screen, "abc123", "secret", "abc124", "两次输入的密码不一致");
        // Five characters with matching confirmation, so only the six-character minimum is broken.
        assertPrompt(screen, "abc12", "secret", "abc12", "密码长度不能少于6位");

        int sent = StandIns.BACKEND.getRequests().size();
        // Arguments go new, old, confirm: a six-character new password, the old one, and a
        // matching confirmation pass every check.
        type(screen, "abc123", "secret", "abc123");
        StandIns.click(screen.findViewById(R.id.btn_confirm));
        BackendStandIn.Request request = waitForRequest(sent, "staff/modify/pwd");
        JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
        // staffId 7 is the signed-in staff's id from the sign-in reply.
        assertEquals(7, body.get("staffId").getAsInt());
        assertEquals("5eb65d433a752f20d1da4eb86c784c8a", body.get("oldPwd").getAsString()); // md5 of "secret"
        assertEquals("e99a18c428cb38d5f260853678922e03", body.get("newPwd").getAsString()); // md5 of "abc123"
        StandIns.waitFor(screen::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // After success AccountHelper keeps the new plain password, not its hash.
        assertEquals("abc123", AccountHelper.getPassword());
    }

    @Test
    public void systemSettingShowsTheCacheSizeAndClearsItOnceConfirmedAndPermitted() throws Exception {
        // A 2048-byte file in the cache directory; 2048 / 1024 shows as 2.00KB with two decimals.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.jpg");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        MainActivity main = accountTab();
        StandIns.click(main.findViewById(R.id.ib_system_setting));
        SystemSettingActivity settings = StandIns.open(shadowOf(main).getNextStartedActivity());
        assertEquals("2.00KB", value(settings, R.id.ib_clean_caches));
        // The switch sits inside an ItemButton whose prompt is the row's label.
        assertEquals("异常成交提醒", ((ItemButton) settings.findViewById(R.id.switch_exception_deal).getParent()).getPrompt().toString());

        // without the storage permission the confirmed clearing does nothing
        StandIns.click(settings.findViewById(R.id.ib_clean_caches));
        // The positive button of the confirm dialog; without WRITE_EXTERNAL_STORAGE the file
        // stays.
        StandIns.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
        assertTrue(cached.exists());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StandIns.click(settings.findViewById(R.id.ib_clean_caches));
        StandIns.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
        assertFalse(cached.exists());
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        // After clearing, the same row reports the empty size.
        assertEquals("0B", value(settings, R.id.ib_clean_caches));
    }

    @Test
    public void logOutAsksFirstThenReturnsToSignInAndKeepsTheSessionWhenItFails() {
        // The push mark is taken before sign-in so lastPush can see the log-in message that
        // sign-in sends.
        int sent = StandIns.PUSH.getReceived().size();
        MainActivity main = accountTab();
        StandIns.click(main.findViewById(R.id.btn_name));
        PersonalActivity personal = StandIns.open(shadowOf(main).getNextStartedActivity());

        JsonObject entry = StandIns.BACKEND.getEntry("sys/logout");
        // The log-out reply is replaced with an error so the first confirmed log-out fails.
        StandIns.BACKEND.setEntry("sys/logout", JsonParser.parseString("{\"code\": 1001, \"msg\": \"网络繁忙\"}").getAsJsonObject());
        try {
            int toasts = ShadowToast.shownToastCount();
            StandIns.click(personal.findViewById(R.id.btn_logout));
            assertEquals("确定退出登录吗？", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
            StandIns.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
            StandIns.waitFor(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals("网络繁忙", ShadowToast.getTextOfLatestToast());
            assertTrue(ShadowDialog.getLatestDialog().isShowing()); // asked again
            // The failed log-out keeps the token, so the session stays signed in.
            assertNotNull(AccountHelper.getToken());
        } finally {
            StandIns.BACKEND.setEntry("sys/logout", entry);
        }

        // Waits until the latest log-in or log-out push since the mark is the log-in one, so the
        // log-out push checked later comes after it.
        StandIns.waitFor(() -> lastPush(sent).startsWith("$11_"));
        StandIns.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
        // The token is cleared only after the successful reply; LoginActivity is then the next
        // started screen.
        StandIns.waitFor(() -> AccountHelper.getToken() == null);
        assertEquals(LoginActivity.class.getName(), next(main));
        StandIns.waitFor(() -> lastPush(sent).equals("&11")); // the push server is told too
        assertNull(AccountHelper.getLoginEntity());
        // The sign-in entity is dropped while the account name is kept.
        assertEquals("13800000000", AccountHelper.getAccount()); // the account name stays for the next sign-in
    }

    @Test
    public void feedbackIsRefusedEmptyAndSentWithItsTextAndPicture() throws Exception {
        MainActivity main = accountTab();
        StandIns.click(main.findViewById(R.id.ib_feedback));
        FeedbackActivity feedback = StandIns.open(shadowOf(main).getNextStartedActivity());

        // With empty content the confirm is refused with a toast.
        StandIns.click(feedback.findViewById(R.id.btn_confirm));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        // Mark taken before the text goes in, so only this feedback's request is searched.
        int sent = StandIns.BACKEND.getRequests().size();
        ((EditText) feedback.findViewById(R.id.et_content)).setText("客户列表希望能按到访时间排序");
        StandIns.click(feedback.findViewById(R.id.btn_confirm));
        BackendStandIn.Request request = waitForRequest(sent, "staff/feedback");
        JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
        assertEquals("客户列表希望能按到访时间排序", body.get("problem").getAsString());
        // staffBuildingId 11 and buildingId 1 come from the signed-in session, not from the
        // screen.
        assertEquals(11, body.get("staffBuildingId").getAsInt());
        assertEquals(1, body.get("buildingId").getAsInt());
        StandIns.waitFor(feedback::isFinishing);
        assertEquals("反馈成功，感谢您的意见", ShadowToast.getTextOfLatestToast());
        // Without a picture, image is either missing or JSON null.
        assertTrue(body.get("image") == null || body.get("image").isJsonNull());

        // with a picture: it is uploaded first, and its address goes with the feedback
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "screen.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 320x480 JPEG is written so the feedback screen can read and upload it.
            Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A fresh feedback screen is opened from the home screen, since the first one finished
        // after sending.
        StandIns.click(main.findViewById(R.id.ib_feedback));
        FeedbackActivity withPicture = StandIns.open(shadowOf(main).getNextStartedActivity());
        // The picture view's second child is taken as the grid of cells.
        ViewGroup grid = (ViewGroup) ((ViewGroup) withPicture.findViewById(R.id.picture)).getChildAt(1);
        StandIns.click(grid.getChildAt(grid.getChildCount() - 1)); // the "add" cell
        Intent pick = shadowOf(withPicture).getNextStartedActivity();
        shadowOf(withPicture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ((EditText) withPicture.findViewById(R.id.et_content)).setText("成交列表打开较慢");
        int again = StandIns.BACKEND.getRequests().size();
        StandIns.click(withPicture.findViewById(R.id.btn_confirm));
        // The upload is waited for first; the feedback request after the same mark then carries
        // the uploaded image path.
        waitForRequest(again, "sys/uploads");
        JsonObject sentWithPicture = JsonParser.parseString(waitForRequest(again, "staff/feedback").body).getAsJsonObject();
        assertEquals("成交列表打开较慢", sentWithPicture.get("problem").getAsString());
        assertEquals("upload/images/20261217/a1b2c3.jpg", sentWithPicture.get("image").getAsString());
    }

    /** The first request to path that the stand-in got after the first sent ones. */
    private static BackendStandIn.Request waitForRequest(int sent, String path) {
        // A one-slot array lets the lambda hand the match out, as it cannot assign a local
        // variable. subList(sent, size) skips requests made before the mark, and the loop returns
        // the earliest match after it, so two matching requests yield the first.
        BackendStandIn.Request[] found = new BackendStandIn.Request[1];
        StandIns.waitFor(() -> {
            List<BackendStandIn.Request> requests = StandIns.BACKEND.getRequests();
            for (BackendStandIn.Request request : requests.subList(sent, requests.size())) {
                if (request.path.equals(path)) {
                    found[0] = request;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The last log-in ("$...") or log-out ("&...") that the push stand-in got since the mark, or "". */
    private static String lastPush(int mark) {
        // skip drops messages before the mark, filter keeps log-in ($) and log-out (&) messages,
        // and reduce keeps the last; e.g. "$11_a", "x", "&11" after the mark give "&11", and none
        // give "".
        return StandIns.PUSH.getReceived().stream().skip(mark).filter(m -> m.startsWith("$") || m.startsWith("&"))
                .reduce((first, second) -> second).orElse("");
    }

    /** Signs in and selects the Account tab, the last of the home screen's tabs. */
    private static MainActivity accountTab() {
        MainActivity main = StandIns.signIn();
        TabLayout tabs = main.findViewById(R.id.navigation_bar);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        StandIns.waitFor(() -> main.findViewById(R.id.btn_name) != null);
        return main;
    }

    /**
     * The RecyclerView binds no view holders until it is measured and laid out, so it is given an
     * exact 1080 by 1920 size first; without that findViewHolderForAdapterPosition returns null.
     */
    private static View itemView(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Takes the oldest started intent not yet taken and returns its class name, so calls must
     * follow the order of the clicks.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * The view must be an ItemButton; a null value stays null instead of becoming the text "null".
     */
    private static String value(Activity activity, int id) {
        CharSequence value = ((ItemButton) activity.findViewById(id)).getValue();
        return value == null ? null : value.toString();
    }

    private static void type(ModifyPasswordActivity screen, String newPassword, String oldPassword, String confirm) {
        ((EditText) screen.findViewById(R.id.et_new_password)).setText(newPassword);
        ((EditText) screen.findViewById(R.id.et_old_password)).setText(oldPassword);
        ((EditText) screen.findViewById(R.id.et_confirm_new_password)).setText(confirm);
    }

    /**
     * Reads the latest toast, so if the click shows none, the previous prompt is compared; each
     * case's prompt differs from the one before it, which makes a missing toast fail.
     */
    private static void assertPrompt(ModifyPasswordActivity screen, String newPassword, String oldPassword,
                                     String confirm, String prompt) {
        type(screen, newPassword, oldPassword, confirm);
        StandIns.click(screen.findViewById(R.id.btn_confirm));
        assertEquals(prompt, ShadowToast.getTextOfLatestToast());
    }
}
