package com.valnovik.charging;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valnovik.charging.module.home.activity.MainActivity;
import com.valnovik.charging.module.login.activity.LoginActivity2;
import com.valnovik.charging.utils.TimeUtil;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import server.Store;

/**
 * Base of the app's tests: the stand-in server runs on loopback at the port R.string.base_url names,
 * with a fresh store for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StandInServer server;

    /** The wall clock's "HH:mm" that the last sameMinute step ran in. */
    protected String minute;

    @Before
    public void startServer() {
        // Each test gets a new server on the default port, which the app's base URL points to.
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        // The try/finally ensures stop runs even if idle throws, so the port is free for the next
        // test.
        try {
            // Runs what is posted, so that ButterKnife's click debouncing is on again for the next test.
            idle();
        } finally {
            server.stop();
        }
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected SharedPreferences prefs(String name) {
        return context().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    protected static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(context(), type));
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume; idle then runs what those
        // steps posted.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    protected void waitUntil(BooleanSupplier condition) {
        waitUntil(10, condition);
    }

    /** Runs the main looper until the condition holds, while the network and the app's timers run on other threads. */
    protected void waitUntil(int seconds, BooleanSupplier condition) {
        // A wall-clock deadline is used, not the looper's clock, because the awaited work runs on
        // real threads.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (true) {
            // Idles before each check, so results posted to the main thread are applied before the
            // condition is read.
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            try {
                // The short sleep lets other threads progress; 10 seconds at 20ms is about 500
                // rounds at most.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the main looper's clock on, running what falls due. */
    protected void idleFor(long millis) {
        // Only the main looper's clock moves; timers on other threads still run in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs a step in which the app reads the wall clock (rate periods), again if the minute turned
     * meanwhile, so that {@link #minute} is the minute the app read.
     */
    protected <T> T sameMinute(Supplier<T> step) {
        // If the minute changed during the step, it runs again, so the step must be safe to
        // repeat.
        while (true) {
            minute = TimeUtil.getCurrentTimeHM();
            T result = step.get();
            if (minute.equals(TimeUtil.getCurrentTimeHM())) return result;
        }
    }

    protected void waitForToast(String text) {
        // Only the latest toast is compared, so a later toast hides an earlier match.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The activity the given one started last, as its intent's component class. */
    protected String nextStarted(Activity activity) {
        // getNextStartedActivity takes the intent off the queue, so each call sees the next one
        // and gives null when none is left.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The intent the given activity started last, which must be for the given screen. */
    protected Intent started(Activity activity, Class<?> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // If nothing was started, the assertion fails with null as the actual value.
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    protected void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick runs the listener at once; idle then runs what it posted.
        view.performClick();
        idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The user's finger pulls the view down from its top. */
    protected void pull(View view) {
        long t = SystemClock.uptimeMillis();
        // Down at y=10, moves to 200, 400 and 600 10ms apart, then up at 600 after 50ms: a 590px
        // drag down at x=100.
        float[] ys = {10, 200, 400, 600};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, 100, ys[i], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 600, 0));
        idle();
    }

    /** Logged in on the older generation, as its LoginActivity stores the session. */
    protected Store.Account legacyLogin(String user) {
        Store.Account account = server.store().findAccount(user);
        // Keys and "config" file are those the older LoginActivity writes; values come from the
        // server's store.
        prefs("config").edit().putString("kstar.charging.type_key", "Bearer")
                .putString("kstar.charging.access_token", server.store().issueToken(account))
                .putString("kstar.charging.user_id", String.valueOf(account.id))
                .putString("kstar.charging.user_name", account.userName).apply();
        return account;
    }

    /** A new user on the program's launcher agrees to the policy and logs in; gives the intent it opens MainActivity with. */
    protected Intent newUserLogsIn(String account, String password) {
        LoginActivity2 login = start(LoginActivity2.class);
        // The launcher shows the policy dialog first, and it is agreed to before the form is
        // filled.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_policy_yes).performClick();
        idle();
        type(login, R.id.et_login_account, account);
        type(login, R.id.et_login_password, password);
        click(login, R.id.bt_login_submit);
        // Login finishes its screen after starting MainActivity, so once it is finishing the
        // intent can be read.
        waitUntil(login::isFinishing);
        return started(login, MainActivity.class);
    }
}
