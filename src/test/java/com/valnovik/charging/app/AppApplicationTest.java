package com.valnovik.charging.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.tencent.bugly.beta.Beta;
import com.valnovik.charging.R;
import com.valnovik.charging.bean.ChargingSitePlusBean;
import com.valnovik.charging.db.ChargingSitePlusBeanDao;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kstar.mycommon.baseapp.BaseApplication;

@RunWith(RobolectricTestRunner.class)
public class AppApplicationTest {

    @Test
    public void startsWhole() {
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        assertSame(app, BaseApplication.getAppContext());

        ChargingSitePlusBeanDao dao = app.getDaoSession().getChargingSitePlusBeanDao();
        ChargingSitePlusBean site = new ChargingSitePlusBean();
        site.setOwning_site("测试电站");
        site.setLongitude(113.9);
        site.setLatitude(22.5);
        site.setTerminal_num(3);
        site.setGun_num(6);
        site.setArea_ownership("南山区");
        site.setDistance("1.25");
        dao.insert(site);
        List<ChargingSitePlusBean> rows = dao.loadAll();
        assertEquals(1, rows.size());
        assertEquals(site.toString(), rows.get(0).toString());

        assertEquals(1000, Beta.initDelay);
        assertEquals(R.mipmap.app_logo, Beta.largeIconId);
        assertEquals(R.mipmap.img_upgrade, Beta.defaultBannerId);
        assertEquals(R.layout.upgrade_dialog, Beta.upgradeDialogLayoutId);

        assertNotNull(AppApplication.msgApi);
        assertFalse(AppApplication.msgApi.isWXAppInstalled());
    }
}
