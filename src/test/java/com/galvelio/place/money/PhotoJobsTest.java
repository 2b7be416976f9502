/*
 * Robolectric tests that drive the app's photo verification screens through the AppHost helpers:
 * log in with a phone number and store index, tap through to a screen, then poll with waitFor
 * until the server's answers show. The photo task screen is reached from the home tab's card,
 * while the rules and history screens come from the "my" tab. Screens that a test does not need to
 * run are checked only through the intent Robolectric records for them. Uploads and appeals change
 * what later screens show, so each test opens its screens after its own AppHost.start.
 */
package com.galvelio.place.money;

import static com.galvelio.place.money.AppHost.click;
import static com.galvelio.place.money.AppHost.next;
import static com.galvelio.place.money.AppHost.shown;
import static com.galvelio.place.money.AppHost.texts;
import static com.galvelio.place.money.AppHost.type;
import static com.galvelio.place.money.AppHost.waitFor;
import static com.galvelio.place.money.AppHost.waitForToast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galvelio.place.money.activity.ImageLoaderActivity;
import com.galvelio.place.money.activity.TakePhotosActivity;
import com.galvelio.place.money.activity.TodayDataActivity;
import com.galvelio.place.money.activity.VerificationAppealActivity;
import com.galvelio.place.money.activity.VerificationDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

/** The photo verification jobs, from the home tab or the "my" tab, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PhotoJobsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test. The second sectioned test calls it again partway through to
        // begin a second session.
        AppHost.start();
    }

    /** Logs in, chooses the store and taps the home tab's photo card. */
    private static Activity photoTask(String phone, int store) throws Exception {
        // Store is an index into the store choice. Tests use 0 except for the account with no
        // photo task.
        Activity home = AppHost.openHome(phone, store);
        click(home, R.id.ll_take_photo);
        // next gives the activity that the tap started from home, so callers get the task screen
        // itself.
        return next(home);
    }

    private static void waitForText(Activity activity, String text) {
        // Polls the activity's visible texts until the exact string is among them. A partial match
        // does not count.
        waitFor(() -> texts(activity).contains(text));
    }

    @Test
    public void todaysTaskShowsEachSectionByItsStatusAndTodaysRecords() throws Exception {
        Activity task = photoTask("13800000000", 0);

        waitFor(() -> texts(task).containsAll(Arrays.asList("货架拍照不合格", "地堆拍照合格", "请您拍摄【货架】部分照片",
                "货架照片上传完成", "不合格", "地堆照片上传完成", "+3 积分")));
        // The failed shelf section offers its appeal button, but the passed floor section hides
        // its button row.
        assertTrue(shown(task, R.id.tv_hj_ss));
        assertFalse(shown(task, R.id.ll_dd_btn));

        click(task, R.id.tv_data_more);
        // The more link is checked only by the intent it starts. TodayDataActivity is never
        // created here.
        assertEquals(TodayDataActivity.class.getName(), shadowOf(task).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSectionsFollowTheShopsFlagsAndTodaysRecords() throws Exception {
        // floor photos only, none taken today
        Activity task = photoTask("13900000000", 0);
        waitForText(task, "请您拍摄【地堆】部分照片");
        assertFalse(shown(task, R.id.cl_hj));
        assertTrue(shown(task, R.id.cl_dd));
        assertFalse(shown(task, R.id.ll_dd_status));
        // Zero rows means no records today for this shop, though its floor section is still shown.
        assertEquals(0, ((RecyclerView) task.findViewById(R.id.recyclerview_data)).getAdapter().getItemCount());

        // no photo task
        AppHost.start();
        // Clears the stored login values after the restart, so the second account's login does not
        // begin with the first session's preferences.
        AppHost.context().getSharedPreferences("login_pref", 0).edit().clear().commit();
        Activity none = photoTask("13800000000", 1);
        // The sections are checked only once tv_warning has gone.
        waitFor(() -> !shown(none, R.id.tv_warning));
        assertFalse(shown(none, R.id.cl_hj));
        assertFalse(shown(none, R.id.cl_dd));
    }

    /** Taps the camera button; the camera app answers as it does, with its picture in the "data" extra. */
    private static Bitmap takePicture(Activity photos) {
        click(photos, R.id.tv_take_photos_camera);
        // The camera is launched for a result, so the activity expects the picture back through
        // onActivityResult.
        Intent camera = shadowOf(photos).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // An ACTION_IMAGE_CAPTURE result without an output file carries a small Bitmap in "data".
        // The 64x48 picture is returned so callers can compare what was uploaded.
        shadowOf(photos).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        return picture;
    }

    @Test
    public void aShelfPhotoFromTheCameraBecomesTodaysRecordUnderReview() throws Exception {
        Activity task = photoTask("13800000000", 0);
        waitForText(task, "货架拍照不合格");
        click(task, R.id.tv_hj_take_photo);
        Activity photos = next(task);
        assertEquals(TakePhotosActivity.class, photos.getClass());
        assertTrue(texts(photos).contains("货架拍照"));

        click(photos, R.id.tv_take_photos_commit);
        // Committing before any picture is rejected locally with a toast.
        assertEquals("请先拍照", ShadowToast.getTextOfLatestToast());

        Bitmap picture = takePicture(photos);
        click(photos, R.id.tv_take_photos_commit);

        waitForToast("上传成功");
        assertTrue(photos.isFinishing());
        waitForText(task, "货架拍照正在审核...");
        waitForText(task, "正在审验");
        RecyclerView records = task.findViewById(R.id.recyclerview_data);
        // Two records existed before, as the detail test sees, and the upload adds a third, making
        // 3.
        assertEquals(3, records.getAdapter().getItemCount());

        // its detail shows the photo just taken: its address answers the JPEG that was sent
        records.getChildAt(0).performClick();
        Activity detail = next(task);
        waitForText(detail, "货架照片");
        android.widget.GridView grid = detail.findViewById(R.id.gv_photo);
        waitFor(() -> grid.getChildCount() == 1);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // IMAGE_PATH holds a list of addresses, and the tapped photo is first.
        String address = ((List<?>) shadowOf(detail).getNextStartedActivity().getSerializableExtra("IMAGE_PATH")).get(0).toString();
        HttpURLConnection served = (HttpURLConnection) new URL(address).openConnection();
        assertEquals("image/jpeg", served.getContentType());
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        // The same Bitmap is encoded as JPEG at quality 90 here. The served bytes must match
        // exactly, so the upload must have used that encoding.
        picture.compress(Bitmap.CompressFormat.JPEG, 90, sent);
        try (InputStream in = served.getInputStream()) {
            assertArrayEquals(sent.toByteArray(), in.readAllBytes());
        }
    }

    @Test
    public void thePhotoRulesListEachCategorysKinds() throws Exception {
        Activity home = AppHost.openHome("13800000000", 0);
        AppHost.openTab(home, "我的");
        click(home, R.id.tv_shop_rules);
        Activity rules = next(home);

        waitForText(rules, "货架必须陈列以下瓶品类的3种");
        List<String> texts = texts(rules);
        assertTrue(texts.contains("每日货架照片合格得5积分，地堆照片合格得3积分"));
        assertTrue(texts.contains("货架必须陈列以下听品类的2种"));
        // Each kind is written as "· name" plus a newline and joined into one text, trailing
        // newline included.
        assertTrue(texts.contains("· 白酒\n· 啤酒\n· 果汁\n· 矿泉水\n"));
    }

    private static RecyclerView page(Activity history, int index) {
        // Fragment order is relied on: 0 is the week page, 1 the 30-day page and 2 today's page.
        return ((FragmentActivity) history).getSupportFragmentManager().getFragments().get(index)
                .getView().findViewById(R.id.recyclerview);
    }

    @Test
    public void anUploadWithAStaleTokenLogsInAgainAndKeepsThePhoto() throws Exception {
        Activity task = photoTask("13800000000", 0);
        click(task, R.id.tv_dd_take_photo);
        Activity photos = next(task);
        assertTrue(texts(photos).contains("地堆拍照"));
        takePicture(photos);
        SharedPreferences prefs = AppHost.context().getSharedPreferences("login_pref", 0);
        // The token is replaced after the picture is taken, so only the commit meets the stale
        // token.
        prefs.edit().putString("token", "expired").commit();

        click(photos, R.id.tv_take_photos_commit);
        // A changed token shows the app logged in again. The screen stays open and still holds the
        // picture, so a second commit uploads it.
        waitFor(() -> !"expired".equals(prefs.getString("token", "")));
        assertFalse(photos.isFinishing());
        click(photos, R.id.tv_take_photos_commit);
        waitForToast("上传成功");
    }

    /** The history, from the "my" tab. */
    private static Activity history() throws Exception {
        Activity home = AppHost.openHome("13800000000", 0);
        AppHost.openTab(home, "我的");
        click(home, R.id.tv_verification);
        return next(home);
    }

    @Test
    public void theHistoryListsDaysWithTheirPointsAndADaysRecordsOnATap() throws Exception {
        Activity history = history();
        RecyclerView week = page(history, 0);
        // The week page lists 5 days.
        waitFor(() -> week.getAdapter().getItemCount() == 5);

        LocalDate today = LocalDate.now();
        // The eight texts after the tab label plus three hold dates and points. Days minus 2 and
        // minus 6 have no points text, so the list alternates unevenly: 2 + 2 + 1 + 2 + 1 = 8.
        assertEquals(Arrays.asList(today.toString(), "+3", today.minusDays(1).toString(), "+8",
                today.minusDays(2).toString(), today.minusDays(4).toString(), "+5", today.minusDays(6).toString()),
                texts(history).subList(texts(history).indexOf("最近7天") + 3, texts(history).indexOf("最近7天") + 11));
        // the 30-day and today tabs load beside the week's: their answers may come in later
        waitFor(() -> page(history, 1).getAdapter().getItemCount() == 6 && page(history, 2).getAdapter().getItemCount() == 1);

        // Tapping yesterday's row expands it in place, so its two records are inserted at
        // positions 2 and 3 and the count goes from 5 to 7.
        week.getChildAt(1).performClick();
        waitFor(() -> week.getAdapter().getItemCount() == 7);
        AppHost.idle(java.time.Duration.ZERO);
        // Yesterday's +8 is the floor photo's 3 plus the shelf photo's 5.
        assertEquals(Arrays.asList("地堆照片上传完成", "合格", "+3 积分"), rowTexts(week.getChildAt(2)));
        assertEquals(Arrays.asList("货架照片上传完成", "合格", "+5 积分"), rowTexts(week.getChildAt(3)));

        // a second tap folds the day's records away
        week.getChildAt(1).performClick();
        AppHost.idle(java.time.Duration.ZERO);
        // After folding, the row at position 2 is still a child view but its record layout is no
        // longer shown.
        assertFalse(week.getChildAt(2).findViewById(R.id.rl_item).isShown());
    }

    private static List<String> rowTexts(View row) {
        // Only shown views are collected, in label, status, score order. A record with a hidden
        // score or status yields a shorter list, as the appeal tab check relies on.
        List<String> out = new java.util.ArrayList<>();
        for (int id : new int[]{R.id.tv_label, R.id.tv_status, R.id.tv_score}) {
            android.widget.TextView view = row.findViewById(id);
            if (view.isShown()) {
                out.add(view.getText().toString());
            }
        }
        return out;
    }

    @Test
    public void aRecordsDetailShowsItsPhotosAndOpensThemFullScreen() throws Exception {
        Activity task = photoTask("13800000000", 0);
        RecyclerView records = task.findViewById(R.id.recyclerview_data);
        // Today starts with two records here, and the second is the shelf one.
        waitFor(() -> records.getChildCount() == 2);
        records.getChildAt(1).performClick();
        Activity detail = next(task);
        assertEquals(VerificationDetailActivity.class, detail.getClass());

        waitForText(detail, "朝阳一店");
        assertTrue(texts(detail).containsAll(Arrays.asList("北京市 朝阳区 建国路88号", "货架照片", "101",
                LocalDate.now() + " 10:00:00")));
        // A record that was never appealed shows no appeal section.
        assertFalse(shown(detail, R.id.ll_appeal));
        ViewGroup grid = detail.findViewById(R.id.gv_photo);
        waitFor(() -> grid.getChildCount() == 2);

        ((android.widget.GridView) grid).performItemClick(grid.getChildAt(1), 1, 1);
        Activity viewer = next(detail);
        assertEquals(ImageLoaderActivity.class, viewer.getClass());
        // Tapping grid position 1 of 2 opens the viewer on "2/2", the position plus one over the
        // photo count.
        assertTrue(texts(viewer).contains("2/2"));
    }

    @Test
    public void anAppealOfAFailedShelfPhotoIsKeptAndShownInItsDetail() throws Exception {
        Activity task = photoTask("13800000000", 0);
        waitForText(task, "货架拍照不合格");
        click(task, R.id.tv_hj_ss);
        Activity appeal = next(task);
        assertEquals(VerificationAppealActivity.class, appeal.getClass());

        click(appeal, R.id.tv_commit);
        assertEquals("请填写申诉内容", ShadowToast.getTextOfLatestToast());
        // An empty comment is refused locally, and the screen stays open.
        assertFalse(appeal.isFinishing());

        type(appeal, R.id.et_appeal_comment, "货架已重新整理，请复核");
        click(appeal, R.id.tv_commit);
        waitForToast("您的申诉已提交成功");
        assertTrue(appeal.isFinishing());

        waitForText(task, "货架拍照申诉中");
        waitForText(task, "申诉中");
        // Once appealed, the shelf section no longer offers the appeal button.
        assertFalse(shown(task, R.id.tv_hj_ss));
        RecyclerView records = task.findViewById(R.id.recyclerview_data);
        records.getChildAt(1).performClick();
        Activity detail = next(task);
        // The detail's appeal section appears only after its data loads, and it then shows the
        // appeal's "303".
        waitFor(() -> shown(detail, R.id.ll_appeal));
        assertTrue(texts(detail).contains("303"));
    }

    @Test
    public void anAppealTheServerRefusesShowsItsMessageAndCloses() throws Exception {
        Activity task = photoTask("13800000000", 0);
        waitForText(task, "货架拍照不合格");
        click(task, R.id.tv_hj_ss);
        // Both appeal screens open before either commits, so each was opened for a record not yet
        // appealed.
        click(task, R.id.tv_hj_ss);
        Activity first = next(task);
        Activity second = next(task);

        type(first, R.id.et_appeal_comment, "请复核");
        click(first, R.id.tv_commit);
        waitForToast("您的申诉已提交成功");
        type(second, R.id.et_appeal_comment, "请再复核");
        click(second, R.id.tv_commit);
        // The server refuses the second appeal of the same record. Its message is shown as a toast
        // and the screen closes anyway.
        waitForToast("该记录不能申诉");
        assertTrue(second.isFinishing());
    }

    @Test
    public void anAppealFromTheHistorysTodayTabReloadsThatTab() throws Exception {
        Activity history = history();
        RecyclerView today = page(history, 2);
        // Today's tab has one day row, and tapping it expands two records below it, making three
        // children.
        waitFor(() -> today.getAdapter().getItemCount() == 1);
        today.getChildAt(0).performClick();
        waitFor(() -> today.getChildCount() == 3);
        today.getChildAt(2).findViewById(R.id.tv_appeal).performClick();
        Activity appeal = next(history);
        type(appeal, R.id.et_appeal_comment, "货架已重新整理，请复核");
        click(appeal, R.id.tv_commit);
        waitForToast("您的申诉已提交成功");

        // After the appeal, the tab reloads with its day row folded again, so it must be expanded
        // once more.
        waitFor(() -> today.getAdapter().getItemCount() == 1);
        today.getChildAt(0).performClick();
        waitFor(() -> today.getChildCount() == 3);
        // The appealed record hides its score, so rowTexts gives only label and status.
        assertEquals(Arrays.asList("货架照片上传完成", "申诉中"), rowTexts(today.getChildAt(2)));
        assertFalse(today.getChildAt(2).findViewById(R.id.tv_appeal).isShown());
    }
}
