/*
 * Maps SearchHistory, which has one nullable text column TEXT_INFO, to SEARCH_HISTORY. The table
 * declares no primary key, so the key type is Void: readKey, getKey and updateKeyAfterInsert
 * return null, and hasKey is false. Rows then have only SQLite's hidden rowid, which this DAO
 * never reads, so loading or deleting by key has nothing to go on.
 */
package cn.ixvavia.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.ixvavia.entity.dao.SearchHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_HISTORY".
 */
public class SearchHistoryDao extends AbstractDao<SearchHistory, Void> {

    public static final String TABLENAME = "SEARCH_HISTORY";

    /**
     * Properties of entity SearchHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property. It is not a primary key, and its position 0 is bound at statement
         * index 1.
         */
        public final static Property TextInfo = new Property(0, String.class, "textInfo", false, "TEXT_INFO");
    }


    public SearchHistoryDao(DaoConfig config) {
        super(config);
    }
    
    public SearchHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With no PRIMARY KEY or UNIQUE constraint, the same text inserted twice becomes two
        // separate rows.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY\" (" + //
                "\"TEXT_INFO\" TEXT);"); // 0: textInfo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistory entity) {
        // Clearing first makes a null textInfo bind as NULL rather than the previous row's text.
        stmt.clearBindings();
 
        String textInfo = entity.getTextInfo();
        if (textInfo != null) {
            stmt.bindString(1, textInfo);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistory entity) {
        // Must match the DatabaseStatement variant above.
        stmt.clearBindings();
 
        String textInfo = entity.getTextInfo();
        if (textInfo != null) {
            stmt.bindString(1, textInfo);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so the result is null whatever the cursor holds.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public SearchHistory readEntity(Cursor cursor, int offset) {
        // Reads the single column at offset. A NULL becomes a null textInfo.
        SearchHistory entity = new SearchHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // textInfo
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SearchHistory entity, int offset) {
        entity.setTextInfo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(SearchHistory entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(SearchHistory entity) {
        // Returns null for every entity, matching the Void key type.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SearchHistory entity) {
        // Reports no key for every entity, in line with getKey returning null.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
