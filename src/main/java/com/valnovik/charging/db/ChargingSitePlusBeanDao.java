package com.valnovik.charging.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valnovik.charging.bean.ChargingSitePlusBean;

import org.a.a.a.c;
import org.a.a.f;

/**
 * DAO for table "CHARGING_SITE_PLUS_BEAN".
*/
public class ChargingSitePlusBeanDao extends org.a.a.a_2 {

    public static final String TABLENAME = "CHARGING_SITE_PLUS_BEAN";

    /**
     * Properties of entity ChargingSitePlusBean.
    */
    public static class Properties {
        /**
         * Property ordinals 0 to 6 must match the column order in createTable and the cursor
         * offsets in readEntity.
         */
        public final static f owningSite = new f(0, String.class, "owning_site", false, "OWNING_SITE");
        public final static f longitude = new f(1, double.class, "longitude", false, "LONGITUDE");
        public final static f latitude = new f(2, double.class, "latitude", false, "LATITUDE");
        public final static f terminalNum = new f(3, int.class, "terminal_num", false, "TERMINAL_NUM");
        public final static f gunNum = new f(4, int.class, "gun_num", false, "GUN_NUM");
        public final static f areaOwnership = new f(5, String.class, "area_ownership", false, "AREA_OWNERSHIP");
        public final static f distance = new f(6, String.class, "distance", false, "DISTANCE");
    }


    public ChargingSitePlusBeanDao(org.a.a.c.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.a.a.a.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the three text columns may be null; longitude, latitude and both counts are NOT
        // NULL because they come from primitive getters.
        db.a("CREATE TABLE " + constraint + "\"CHARGING_SITE_PLUS_BEAN\" (" +
                "\"OWNING_SITE\" TEXT," + // 0: owning_site
                "\"LONGITUDE\" REAL NOT NULL ," + // 1: longitude
                "\"LATITUDE\" REAL NOT NULL ," + // 2: latitude
                "\"TERMINAL_NUM\" INTEGER NOT NULL ," + // 3: terminal_num
                "\"GUN_NUM\" INTEGER NOT NULL ," + // 4: gun_num
                "\"AREA_OWNERSHIP\" TEXT," + // 5: area_ownership
                "\"DISTANCE\" TEXT);"); // 6: distance
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.a.a.a.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHARGING_SITE_PLUS_BEAN\"";
        db.a(sql);
    }

    @Override
    protected void a(c stmt, Object entity) {
        bindValues(stmt, (ChargingSitePlusBean) entity);
    }

    /**
     * Bind indexes are one-based, so property ordinal n binds at n + 1; ordinal 0 (owning_site)
     * binds at 1 and ordinal 6 (distance) at 7.
     */
    protected final void bindValues(c stmt, ChargingSitePlusBean entity) {
        // Clearing first matters because a null string is skipped rather than bound, so a value
        // left from the previous row would otherwise be written again.
        stmt.b();
 
        String owingSite = entity.getOwning_site();
        if (owingSite != null) {
            stmt.a(1, owingSite);
        }
        stmt.a(2, entity.getLongitude());
        stmt.a(3, entity.getLatitude());
        stmt.a(4, entity.getTerminal_num());
        stmt.a(5, entity.getGun_num());
 
        String areaOwnership = entity.getArea_ownership();
        if (areaOwnership != null) {
            stmt.a(6, areaOwnership);
        }
 
        String distance = entity.getDistance();
        if (distance != null) {
            stmt.a(7, distance);
        }
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (ChargingSitePlusBean) entity);
    }

    /**
     * Same binding as the overload above, for a plain SQLiteStatement; both must be kept in step
     * when a column changes.
     */
    protected final void bindValues(SQLiteStatement stmt, ChargingSitePlusBean entity) {
        stmt.clearBindings();
 
        // A null owning site leaves parameter 1 unbound, which SQLite stores as NULL.
        String owingSite = entity.getOwning_site();
        if (owingSite != null) {
            stmt.bindString(1, owingSite);
        }
        stmt.bindDouble(2, entity.getLongitude());
        stmt.bindDouble(3, entity.getLatitude());
        stmt.bindLong(4, entity.getTerminal_num());
        stmt.bindLong(5, entity.getGun_num());
 
        String areaOwnership = entity.getArea_ownership();
        if (areaOwnership != null) {
            stmt.bindString(6, areaOwnership);
        }
 
        String distance = entity.getDistance();
        if (distance != null) {
            stmt.bindString(7, distance);
        }
    }

    @Override
    public Object c(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    /**
     * No key column exists, so there is nothing to read and the result is always null.
     */
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public Object d(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }

    /**
     * Columns are read starting at offset, so the entity can sit after other columns in a joined
     * cursor; null text columns are checked explicitly and come back as null.
     */
    public ChargingSitePlusBean readEntity(Cursor cursor, int offset) {
        ChargingSitePlusBean entity = new ChargingSitePlusBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // owning_site
            cursor.getDouble(offset + 1), // longitude
            cursor.getDouble(offset + 2), // latitude
            cursor.getInt(offset + 3), // terminal_num
            cursor.getInt(offset + 4), // gun_num
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // area_ownership
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // distance
        );
        return entity;
    }

    @Override
    protected Object a(Object entity, long rowId) {
        return updateKeyAfterInsert((ChargingSitePlusBean) entity, rowId);
    }
    
    /**
     * Rows have no key field to update, so the rowId is ignored.
     */
    protected final Void updateKeyAfterInsert(ChargingSitePlusBean entity, long rowId) {
        return null;
    }
    
}
