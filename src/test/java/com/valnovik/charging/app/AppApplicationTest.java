/*
 * Checks what the application object sets up at startup. Its database session stores and loads
 * back a charging-site row, the upgrade settings carry the app's delay and resource ids, and the
 * messaging API object exists.
 */
package com.valnovik.charging.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.tencent.bugly.beta.Beta;
import com.valnovik.charging.R;
import com.valnovik.charging.bean.ChargingSitePlusBean;
import com.valnovik.charging.db.ChargingSitePlusBeanDao;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppApplicationTest {

    @Test
    public void startsWhole() {
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        ChargingSitePlusBeanDao dao = app.getDaoSession().getChargingSitePlusBeanDao();
        ChargingSitePlusBean site = new ChargingSitePlusBean("测试电站", 113.9, 22.5, 3, 6, "南山区", "1.25");
        dao.insert(site);
        List<ChargingSitePlusBean> rows = dao.loadAll();
        assertEquals(1, rows.size());
        // The rows are compared through toString, so the check covers only what the bean's
        // toString includes.
        assertEquals(site.toString(), rows.get(0).toString());

        assertEquals(1000, Beta.initDelay);
        assertEquals(R.mipmap.app_logo, Beta.largeIconId);
        assertEquals(R.mipmap.img_upgrade, Beta.defaultBannerId);
        assertEquals(R.layout.upgrade_dialog, Beta.upgradeDialogLayoutId);

        assertNotNull(AppApplication.msgApi);
        // No other apps are installed under Robolectric, so the check reports false.
        assertFalse(AppApplication.msgApi.isWXAppInstalled());
    }
}
