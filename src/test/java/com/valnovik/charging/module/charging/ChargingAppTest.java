package com.valnovik.charging.module.charging;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valnovik.charging.http.RxHttpRequestSetting;
import com.valnovik.charging.http.WanApi;
import com.valnovik.charging.module.LoggedInTest;
import com.valnovik.charging.module.home.activity.MyCaptureActivity;
import com.valnovik.charging.module.home.model.PileRealData;

import java.util.function.BooleanSupplier;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.Store;

/**
 * Tests of the program's stations, charging and orders, and what they share: scanning, a running
 * charge, and the loading screen's timer.
 */
public abstract class ChargingAppTest extends LoggedInTest {

    /** Logged in, with what the home page stores: the club code and the balance. */
    @Override
    protected Store.Account logIn(String phone) {
        Store.Account account = super.logIn(phone);
        prefs("sp_name_kstar").edit().putString("sp_key_user_club_code", account.clubCode)
                .putString("sp_key_user_account", account.balance + "").apply();
        RxHttpRequestSetting.setLoginHeader(false);
        return account;
    }

    /** Starts a charge on the gun for the account, as another session would. */
    protected Store.Gun charging(String phone, String deviceId, int gunNo) {
        Store.Gun gun = server.store().findGun(deviceId, gunNo);
        server.store().startCharge(server.store().findAccount(phone), gun);
        return gun;
    }

    protected PileRealData realData(String deviceId, int gunNo) {
        return WanApi.api().getRealData(deviceId, gunNo).blockingFirst();
    }

    protected void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The scanner's answer for this text (as MyCaptureActivity sets it), fed back to the activity that asked for it. */
    protected void scanned(Activity activity, String text) {
        Intent asked = shadowOf(activity).getNextStartedActivity();
        Assert.assertEquals(MyCaptureActivity.class.getName(), asked.getComponent().getClassName());
        Bundle bundle = new Bundle();
        bundle.putString("key.result.of.scan", text);
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtras(bundle));
        idle();
    }

    /** As waitUntil, for the loading screen's polls, which run on a timer thread every 3 seconds. */
    protected void waitSeconds(int seconds, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            Assert.assertTrue("condition not met in time", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Builds the activity the given one started last, for tests that stop it again. */
    protected <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }
}
