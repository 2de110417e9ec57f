/*
 * Sets up process-wide services at app start: logging, a greenDAO database session, Bugly with its
 * upgrade module, and an IWXAPI instance, then tracks every created Activity in a static list.
 * getDaoSession and msgApi return null until onCreate has run. finishAllActivity works from the
 * list that the lifecycle callbacks fill.
 */
package com.valnovik.charging.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;

import com.valnovik.charging.R;
import com.valnovik.charging.db.DaoMaster;
import com.valnovik.charging.db.DaoSession;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import kstar.mycommon.baseapp.BaseApplication;
import kstar.mycommon.commonutils.LogUtils;

import org.greenrobot.greendao.database.Database;

/**
 * 程序入口
 */

public class AppApplication extends BaseApplication {

    private DaoSession daoSession;
    private Database database;
    /** 微信AppID（与支付页所用相同） */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /**
     * Public and static so other screens can reach it; it is null until onCreate assigns it.
     */
    public static IWXAPI msgApi;
    /** 存活的Activity，供finishAllActivity关闭 */
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Debug state is synced from the context first, so isDebug on the next line reads the
        // synced value.
        LogUtils.syncIsDebug(getApplicationContext());
        LogUtils.logInit(LogUtils.isDebug());
        //初始化连接数据库
        initDatabase();
        configureBugly();
        //注册到微信
        msgApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        msgApi.registerApp(WX_APP_ID);
        // Adds each Activity when it is created and drops it when it is destroyed, so the list
        // holds only Activities that are not yet destroyed.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { activities.add(activity); }
            @Override public void onActivityDestroyed(Activity activity) { activities.remove(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        });
    }

    /**
     * 关闭所有Activity
     */
    public static void finishAllActivity() {
        // Iterates a copy, so onActivityDestroyed removing entries from the live list cannot
        // disturb the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }


    private void configureBugly() {
        // The Beta settings are assigned before Bugly.init at the end, which starts the upgrade
        // module with them; initDelay is 1 * 1000 = 1000 ms.
        Beta.autoInit = true;
        Beta.autoCheckUpgrade = true;
        Beta.initDelay = 1 * 1000;
        Beta.largeIconId = R.mipmap.app_logo;
        Beta.smallIconId = R.mipmap.app_logo;
        Beta.defaultBannerId = R.mipmap.img_upgrade;
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Beta.showInterruptedStrategy = false;
        Beta.upgradeDialogLayoutId = R.layout.upgrade_dialog;
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }


    private void initDatabase() {
        // Opens the database named kstar_charge; greenDAO's DevOpenHelper drops and recreates all
        // tables on a schema upgrade, so stored rows are lost.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "kstar_charge");
        database = helper.getWritableDb();
        daoSession = new DaoMaster(database).newSession();
    }


    public DaoSession getDaoSession() {
        return daoSession;
    }
}
