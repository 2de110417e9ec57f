/*
 * Maps ChargingSitePlusBean objects to and from rows of a single seven-column SQLite table for
 * greenDAO's AbstractDao. createTable and dropTable manage the schema. The two bindValues
 * overloads write an entity's fields into statement parameters 1 to 7 in column order. The two
 * readEntity methods read the same columns back from a cursor, starting at a given offset. The
 * entity has no key: the key type is Void and every key method returns null or false. Property
 * ordinals, CREATE TABLE column order, bind indexes (ordinal plus one) and cursor offsets must all
 * stay aligned.
 */
package com.valnovik.charging.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valnovik.charging.bean.ChargingSitePlusBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHARGING_SITE_PLUS_BEAN".
*/
public class ChargingSitePlusBeanDao extends AbstractDao<ChargingSitePlusBean, Void> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "CHARGING_SITE_PLUS_BEAN";

    /**
     * Properties of entity ChargingSitePlusBean.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 6 are the cursor offsets and the bind indexes minus one. The false
         * argument marks each column as not a primary key.
         */
        public final static Property owningSite = new Property(0, String.class, "owning_site", false, "OWNING_SITE");
        public final static Property longitude = new Property(1, double.class, "longitude", false, "LONGITUDE");
        public final static Property latitude = new Property(2, double.class, "latitude", false, "LATITUDE");
        public final static Property terminalNum = new Property(3, int.class, "terminal_num", false, "TERMINAL_NUM");
        public final static Property gunNum = new Property(4, int.class, "gun_num", false, "GUN_NUM");
        public final static Property areaOwnership = new Property(5, String.class, "area_ownership", false, "AREA_OWNERSHIP");
        public final static Property distance = new Property(6, String.class, "distance", false, "DISTANCE");
    }


    public ChargingSitePlusBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With IF NOT EXISTS, running this again on a database that already has the table does not
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Text columns accept NULL. The double and int columns are NOT NULL because they come from
        // Java primitives, which always hold a value.
        db.execSQL("CREATE TABLE " + constraint + "\"CHARGING_SITE_PLUS_BEAN\" (" +
                "\"OWNING_SITE\" TEXT," + // 0: owning_site
                "\"LONGITUDE\" REAL NOT NULL ," + // 1: longitude
                "\"LATITUDE\" REAL NOT NULL ," + // 2: latitude
                "\"TERMINAL_NUM\" INTEGER NOT NULL ," + // 3: terminal_num
                "\"GUN_NUM\" INTEGER NOT NULL ," + // 4: gun_num
                "\"AREA_OWNERSHIP\" TEXT," + // 5: area_ownership
                "\"DISTANCE\" TEXT);"); // 6: distance
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is already gone is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHARGING_SITE_PLUS_BEAN\"";
        db.execSQL(sql);
    }

    protected final void bindValues(DatabaseStatement stmt, ChargingSitePlusBean entity) {
        // Clearing first matters for a reused statement: a null string below is simply not bound,
        // so it must not inherit the previous entity's value; unbound parameters reach SQLite as
        // NULL.
        stmt.clearBindings();
 
        String owingSite = entity.getOwning_site();
        if (owingSite != null) {
            stmt.bindString(1, owingSite);
        }
        // Primitive fields are bound unconditionally because they can never be null.
        stmt.bindDouble(2, entity.getLongitude());
        stmt.bindDouble(3, entity.getLatitude());
        // The int counts widen to long, because the statement only has a long binder.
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

    /**
     * This mirrors the DatabaseStatement overload for Android's SQLiteStatement. Both overloads
     * must keep identical indexes.
     */
    protected final void bindValues(SQLiteStatement stmt, ChargingSitePlusBean entity) {
        stmt.clearBindings();
 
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

    /**
     * There is no key column, so there is nothing to read.
     */
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    public ChargingSitePlusBean readEntity(Cursor cursor, int offset) {
        // Only the three text columns are checked with isNull before reading. For example, at
        // offset 3, owning_site is read at 3 and distance at 9.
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
    public void readEntity(Cursor cursor, ChargingSitePlusBean entity, int offset) {
        // Refreshes an existing object in place, using the same offsets and null handling as the
        // constructing overload.
        entity.setOwning_site(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLongitude(cursor.getDouble(offset + 1));
        entity.setLatitude(cursor.getDouble(offset + 2));
        entity.setTerminal_num(cursor.getInt(offset + 3));
        entity.setGun_num(cursor.getInt(offset + 4));
        entity.setArea_ownership(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDistance(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    /**
     * rowId is ignored because the entity has no key property to receive it.
     */
    protected final Void updateKeyAfterInsert(ChargingSitePlusBean entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(ChargingSitePlusBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(ChargingSitePlusBean entity) {
        // Always false, since no entity carries a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
