/*
 * Maps YzzSearchDishesHistoryEntity objects through greenDAO's AbstractDao to a one-column SQLite
 * table that holds a single nullable TEXT_INFO value. The key type is Void because the table has
 * no primary-key column, so readKey, getKey and updateKeyAfterInsert all return null and hasKey
 * returns false. Rows are written by bindValues at position 1 and read back by readEntity from
 * cursor offset 0. createTable and dropTable handle the schema.
 */
package cn.ixvavia.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.ixvavia.entity.dao.YzzSearchDishesHistoryEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "YZZ_SEARCH_DISHES_HISTORY_ENTITY".
 */
public class YzzSearchDishesHistoryEntityDao extends AbstractDao<YzzSearchDishesHistoryEntity, Void> {

    public static final String TABLENAME = "YZZ_SEARCH_DISHES_HISTORY_ENTITY";

    /**
     * Properties of entity YzzSearchDishesHistoryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 must match bind position 1 and cursor offset 0 used below.
         */
        public final static Property TextInfo = new Property(0, String.class, "textInfo", false, "TEXT_INFO");
    }


    public YzzSearchDishesHistoryEntityDao(DaoConfig config) {
        super(config);
    }
    
    public YzzSearchDishesHistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The table has no primary key and no UNIQUE constraint, so inserting the same text twice
        // stores two rows.
        db.execSQL("CREATE TABLE " + constraint + "\"YZZ_SEARCH_DISHES_HISTORY_ENTITY\" (" + //
                "\"TEXT_INFO\" TEXT);"); // 0: textInfo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the drop succeeds even if the table was never created.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"YZZ_SEARCH_DISHES_HISTORY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, YzzSearchDishesHistoryEntity entity) {
        // Clearing matters because a null textInfo skips its bind, and the reused statement would
        // otherwise keep the previous text instead of NULL.
        stmt.clearBindings();
 
        String textInfo = entity.getTextInfo();
        if (textInfo != null) {
            stmt.bindString(1, textInfo);
        }
    }

    /**
     * Must bind exactly as the DatabaseStatement overload does.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, YzzSearchDishesHistoryEntity entity) {
        stmt.clearBindings();
 
        String textInfo = entity.getTextInfo();
        if (textInfo != null) {
            stmt.bindString(1, textInfo);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Always null, because there is no key column to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public YzzSearchDishesHistoryEntity readEntity(Cursor cursor, int offset) {
        // A NULL column comes back as null through the isNull check.
        YzzSearchDishesHistoryEntity entity = new YzzSearchDishesHistoryEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // textInfo
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, YzzSearchDishesHistoryEntity entity, int offset) {
        // Overwrites the text of an existing instance from the same offset.
        entity.setTextInfo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(YzzSearchDishesHistoryEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(YzzSearchDishesHistoryEntity entity) {
        // Always null, whatever entity is passed, including null.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(YzzSearchDishesHistoryEntity entity) {
        // Always false, since no entity of this type carries a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
