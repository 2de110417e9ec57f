package com.valnovik.charging.module.charging;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.valnovik.charging.http.WanApi;
import com.valnovik.charging.module.LoggedInTest;
import com.valnovik.charging.module.home.activity.MyCaptureActivity;
import com.valnovik.charging.module.home.model.PileRealData;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.Store;

/**
 * Tests of the program's stations, charging and orders, and what they share: scanning, a running
 * charge, and the loading screen (its polls run on a timer thread every 3 seconds).
 */
public abstract class ChargingAppTest extends LoggedInTest {

    /** Logged in, with what the home page stores: the club code and the balance. */
    @Override
    protected Store.Account logIn(String phone) {
        Store.Account account = super.logIn(phone);
        // The balance is stored in string form, e.g. 200.00, next to the account's club code.
        prefs("sp_name_kstar").edit().putString("sp_key_user_club_code", account.clubCode)
                .putString("sp_key_user_account", account.balance + "").apply();
        return account;
    }

    /** Starts a charge on the gun for the account, as another session would. */
    protected Store.Gun charging(String phone, String deviceId, int gunNo) {
        Store.Gun gun = server.store().findGun(deviceId, gunNo);
        // The charge starts in the server's store, not through the app, so the app learns of it
        // only by polling.
        server.store().startCharge(server.store().findAccount(phone), gun);
        return gun;
    }

    protected PileRealData realData(String deviceId, int gunNo) {
        // blockingFirst waits on the calling thread, so the pile data is ready before the activity
        // is started with it.
        return WanApi.api().getRealData(deviceId, gunNo).blockingFirst();
    }

    protected void grantCamera() {
        grant(Manifest.permission.CAMERA);
    }

    /** The scanner's answer for this text (as MyCaptureActivity sets it), fed back to the activity that asked for it. */
    protected void scanned(Activity activity, String text) {
        Intent asked = started(activity, MyCaptureActivity.class);
        // Key and RESULT_OK match what MyCaptureActivity sets; started() has already taken the
        // scanner intent off the queue.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("key.result.of.scan", text));
        idle();
    }

    /** Builds the activity the given one started last, for tests that stop it again. */
    protected <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // Built from the intent that was started, and the controller is returned so the test can
        // pause the activity when done.
        ActivityController<T> controller = Robolectric.buildActivity(type, started(from, type)).setup();
        idle();
        return controller;
    }
}
