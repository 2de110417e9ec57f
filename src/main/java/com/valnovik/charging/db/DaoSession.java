/*
 * Holds one ChargingSitePlusBeanDao bound to its own copy of the master's config. It registers the
 * dao so that session-wide calls can find it from the entity class.
 */
package com.valnovik.charging.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.valnovik.charging.bean.ChargingSitePlusBean;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig chargingSitePlusBeanDaoConfig;

    private final ChargingSitePlusBeanDao chargingSitePlusBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built on the same
        // master.
        chargingSitePlusBeanDaoConfig = daoConfigMap.get(ChargingSitePlusBeanDao.class).clone();
        // The scope type chosen in DaoMaster.newSession decides whether loaded entities are cached
        // here.
        chargingSitePlusBeanDaoConfig.initIdentityScope(type);

        chargingSitePlusBeanDao = new ChargingSitePlusBeanDao(chargingSitePlusBeanDaoConfig, this);

        registerDao(ChargingSitePlusBean.class, chargingSitePlusBeanDao);
    }

    public ChargingSitePlusBeanDao getChargingSitePlusBeanDao() {
        return chargingSitePlusBeanDao;
    }

}
