/*
 * Robolectric tests drive the station detail screen against the test server's store. They check
 * the price and period for the current minute, the rate table and gun status dialogs, the comment
 * preview and its paged list, and what a scanned QR code leads to. Each test logs in a seed
 * account and opens the screen through open, which fetches a real station row from the list API
 * and passes it as the "station_bean" extra. Expected prices and periods are computed from the
 * store's rate data rather than fixed, and each asynchronous load is awaited with waitUntil before
 * its views are read.
 */
package com.valnovik.charging.module.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnovik.charging.R;
import com.valnovik.charging.http.WanApi;
import com.valnovik.charging.module.charging.activity.CommentListActivity;
import com.valnovik.charging.module.charging.activity.OnChargingActivity;
import com.valnovik.charging.module.charging.activity.StartChargingActivity;
import com.valnovik.charging.module.charging.activity.StationDetailActivity;
import com.valnovik.charging.module.home.model.PileRealData;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import server.Store;

public class StationDetailActivityTest extends ChargingAppTest {

    /**
     * Logs in before the list request, then blocks on blockingFirst so the activity gets a real
     * row; get(0) takes the first row, so stationName must match a seeded station or this throws.
     */
    private StationDetailActivity open(String phone, String stationName) {
        logIn(phone);
        return start(StationDetailActivity.class, new Intent(context(), StationDetailActivity.class).putExtra("station_bean",
                WanApi.api().getStationList01(1, 1, "", "", "", stationName, "", "").blockingFirst().getRows().get(0)));
    }

    @Test
    public void showsStationCurrentRateAndRateTable() {
        // The expected period below is worked out from the minute field, so the screen is opened
        // inside sameMinute and both sides use the same minute.
        StationDetailActivity activity = sameMinute(() -> open("13800000001", "测试电站"));
        Store.Rate rate = server.store().rates.get("std");
        // period indexes both rate.prices and rate.times; times.get(period + 1) is the end of that
        // slot, so times holds one more entry than there are slots.
        int period = Store.period(rate, minute);
        // Rounded half-up to two places as the screen prints it: for example, a stored price of
        // 1.235 becomes "1.24".
        String price = rate.prices.get(period).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        // The rates arrive after the screen opens, so the test waits on the price text before it
        // reads the other views.
        waitUntil(() -> price.equals(text(activity, R.id.tv_station_detail_price_show)));
        assertEquals("测试电站", text(activity, R.id.tv_station_detail_name));
        assertEquals("4可用", text(activity, R.id.tv_station_detail_dc_not_running));
        assertEquals("2可用", text(activity, R.id.tv_station_detail_ac_not_running));
        assertEquals("¥ " + price + "/度", text(activity, R.id.tv_station_detail_ele_price));
        assertEquals("服务费：0.80元/度", text(activity, R.id.tv_station_detail_service_price));
        // The label joins the slot's start and the next entry of times, such as "当前时段：08:00-12:00"
        // for a slot that starts at 08:00.
        assertEquals("当前时段：" + rate.times.get(period) + "-" + rate.times.get(period + 1),
                text(activity, R.id.tv_station_detail_period));

        click(activity, R.id.tv_station_detail_right_text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("费率表", text(dialog.getWindow().getDecorView(), R.id.tv_dialog_list_title));
        ViewGroup rows = dialog.findViewById(R.id.ll_dialog_list_content);
        // The "std" table gives nine rows, one for each slot, in the same order as the table. The
        // row at index period is the one marked selected and priced.
        assertEquals(9, rows.getChildCount());
        assertTrue(rows.getChildAt(period).isSelected());
        assertEquals("￥" + price, text(rows, period, R.id.tv_item_dialog_list_right));

        // a table whose last slot ends at "00:00" holds up to midnight
        rate.times = new ArrayList<>(Arrays.asList("00:00", "00:01", "00:00"));
        // The screen is opened again with a three-entry table, which has two slots: 00:00-00:01
        // and 00:01-00:00.
        StationDetailActivity late = sameMinute(() -> open("13800000001", "测试电站"));
        // At exactly 00:00 the first slot applies. Any other minute, for example 13:45, falls in
        // the second slot, whose end of "00:00" is read as midnight.
        String slot = minute.equals("00:00") ? "00:00-00:01" : "00:01-00:00";
        waitUntil(() -> ("当前时段：" + slot).equals(text(late, R.id.tv_station_detail_period)));
    }

    @Test
    public void gunStatusDialogsForDcAndAc() {
        // A charge by the second account on pile 10001002, gun 2, gives one DC gun a busy status
        // for the dialog below.
        charging("13800000002", "10001002", 2);
        StationDetailActivity activity = open("13800000001", "测试电站");
        click(activity, R.id.rl_station_detail_dc);
        ViewGroup dc = gunDialog("直流充电列表");
        assertEquals(4, dc.getChildCount());
        // Each row's left text is the pile number, two spaces, then the gun number. Row 1 is pile
        // 10001001, gun 2, which is free.
        assertEquals("10001001  2号枪", text(dc, 1, R.id.tv_item_dialog_list_left));
        assertEquals("空闲", text(dc, 1, R.id.tv_item_dialog_list_right));
        // Row 3 is the only DC row checked for 充电中, the status that the charging call above sets
        // up.
        assertEquals("充电中", text(dc, 3, R.id.tv_item_dialog_list_right));

        click(activity, R.id.rl_station_detail_ac);
        ViewGroup ac = gunDialog("交流充电列表");
        assertEquals(2, ac.getChildCount());
        // The AC dialog is a separate list of two rows, and it starts at pile 10001003.
        assertEquals("10001003  1号枪", text(ac, 0, R.id.tv_item_dialog_list_left));
    }

    /**
     * On the default screen the page above the comments already fills the view, so a plain
     * ScrollView would still lay out every row; the taller screen leaves the room it cuts the list to.
     */
    @Test
    @Config(qualifiers = "h800dp")
    public void threeNewestCommentsAndMorePaged() {
        StationDetailActivity activity = open("13800000001", "测试电站");
        // The preview list holds only the three newest comments. The h800dp screen set above
        // leaves room for all three rows to be laid out.
        RecyclerView preview = activity.findViewById(R.id.rv_comments);
        // The test waits both for the adapter count and for laid-out children, because the data
        // can arrive before the rows are attached.
        waitUntil(() -> preview.getAdapter().getItemCount() == 3 && preview.getChildCount() > 0);
        assertEquals(3, preview.getChildCount());
        assertEquals("刘女士", text(preview.getChildAt(0), R.id.tv_item_comment_name));

        click(activity, R.id.tv_station_detail_more);
        CommentListActivity more = next(activity, CommentListActivity.class).get();
        RecyclerView list = more.findViewById(R.id.rv_comments);
        // The first page of the full list holds ten comments. Scrolling to the last row loads the
        // next page, which brings the total to twelve.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        // idle lets the scroll lay out position 11, so findViewHolderForAdapterPosition returns a
        // holder and not null.
        idle();
        assertEquals("充电速度很快，车位充足。", text(list.findViewHolderForAdapterPosition(11).itemView, R.id.tv_item_comment_content));
    }

    @Test
    public void scanStartsAChargeOrReopensTheUsersOwn() {
        // With the camera already granted, the scan button goes straight to the capture screen,
        // which is started for result with request code 18.
        grantCamera();
        StationDetailActivity activity = open("13800000001", "测试电站");
        click(activity, R.id.tv_station_detail_charging_ok);
        assertEquals(18, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        scanned(activity, "x://?terminal_number=10001001&gun_number=1");
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // A free gun leads to StartChargingActivity, and the pile data for the scanned terminal
        // travels in the "pile_real_data" extra.
        Intent started = started(activity, StartChargingActivity.class);
        assertEquals("10001001", ((PileRealData) started.getSerializableExtra("pile_real_data")).getData().getDeviceId());

        // This time the logged-in user is the one charging on that gun, so scanning it reopens
        // OnChargingActivity. In scanRefusals, a charge by another account on the same gun is
        // refused instead.
        charging("13800000001", "10001002", 1);
        click(activity, R.id.tv_station_detail_charging_ok);
        scanned(activity, "x://?terminal_number=10001002&gun_number=1");
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(OnChargingActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void scanRefusals() {
        grantCamera();
        charging("13800000001", "10001002", 1);
        StationDetailActivity activity = open("13800000002", "测试电站");
        // Each pair is a scanned text and the toast it should give. A code with no terminal_number
        // or no gun_number fails the format check. Gun 2 of 10001001 asks for the gun to be
        // plugged in again. The second account's balance is under 10 and gives the balance
        // refusal. 10003002 is reported offline.
        String[][] cases = {
                {"x://?gun_number=1", "二维码规则不正确"},
                {"x://?terminal_number=10001001", "二维码规则不正确"},
                {"x://?terminal_number=10001002&gun_number=1", "该枪正在充电中，请选择其他空闲枪"},
                {"x://?terminal_number=10001001&gun_number=2", "请重新插枪"},
                {"x://?terminal_number=10001001&gun_number=1", "余额不够 10 元，请充值后再充电"},
                {"x://?terminal_number=10003002&gun_number=1", "设备离线，请选择其他设备"},
        };
        for (String[] c : cases) {
            // Old toasts are cleared so that waitForToast can only match the toast from this case.
            ShadowToast.reset();
            click(activity, R.id.tv_station_detail_charging_ok);
            scanned(activity, c[0]);
            waitForToast(c[1]);
        }
        // None of the refused scans starts another screen.
        assertNull(nextStarted(activity));
        // a cancelled camera request answers with no results
        activity.onRequestPermissionsResult(36, new String[0], new int[0]);
        assertEquals("获取权限失败，不能扫码", ShadowToast.getTextOfLatestToast());
    }

    private ViewGroup gunDialog(String title) {
        // The list dialog appears after an asynchronous load. Until then the latest dialog may be
        // an older one or null, so the test waits for the wanted title.
        waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView shown = dialog == null ? null : dialog.findViewById(R.id.tv_dialog_list_title);
            return shown != null && title.equals(shown.getText().toString());
        });
        return ShadowDialog.getLatestDialog().findViewById(R.id.ll_dialog_list_content);
    }

    /**
     * Reads the view with the given id inside a row of a dialog or list.
     */
    private static String text(ViewGroup rows, int row, int id) {
        return text(rows.getChildAt(row), id);
    }
}
