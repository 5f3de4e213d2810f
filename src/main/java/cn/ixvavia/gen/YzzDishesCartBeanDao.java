/*
 * Maps YzzDishesCartBean objects to the YZZ_DISHES_CART_BEAN SQLite table through greenDAO's
 * AbstractDao, which calls these overrides during inserts, updates and loads. createTable and
 * dropTable manage the schema. bindValues writes an entity's fields into statement positions 1 to
 * 8, and readEntity and readKey read them back by cursor offset. updateKeyAfterInsert copies the
 * SQLite row id into sysNo. The column order in createTable, the Properties ordinals, the bind
 * positions and the cursor offsets must all agree, so adding or moving a column means changing all
 * four together.
 */
package cn.ixvavia.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.ixvavia.entity.dao.YzzDishesCartBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "YZZ_DISHES_CART_BEAN".
 */
public class YzzDishesCartBeanDao extends AbstractDao<YzzDishesCartBean, Long> {

    public static final String TABLENAME = "YZZ_DISHES_CART_BEAN";

    /**
     * Properties of entity YzzDishesCartBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag maps sysNo onto SQLite's _id column, and that
         * ordinal must equal the cursor offset used for it in readEntity.
         */
        public final static Property SysNo = new Property(0, long.class, "sysNo", true, "_id");
        public final static Property SaleNum = new Property(1, int.class, "saleNum", false, "SALE_NUM");
        public final static Property SaleCount = new Property(2, int.class, "SaleCount", false, "SALE_COUNT");
        public final static Property Material = new Property(3, String.class, "Material", false, "MATERIAL");
        public final static Property Pic = new Property(4, String.class, "pic", false, "PIC");
        public final static Property ProductName = new Property(5, String.class, "productName", false, "PRODUCT_NAME");
        /**
         * price is stored as REAL, so it carries double rounding; for example, adding 0.1 and 0.2
         * read from two rows gives 0.30000000000000004.
         */
        public final static Property Price = new Property(6, double.class, "price", false, "PRICE");
        public final static Property SiteNo = new Property(7, String.class, "siteNo", false, "SITE_NO");
    }


    public YzzDishesCartBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Takes the DaoSession along with the table config and hands both to AbstractDao.
     */
    public YzzDishesCartBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // again on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The primitive fields (sysNo, saleNum, SaleCount, price) are NOT NULL, while the four
        // String fields are nullable TEXT, which is why the bind and read code tests only those
        // four for null.
        db.execSQL("CREATE TABLE " + constraint + "\"YZZ_DISHES_CART_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: sysNo
                "\"SALE_NUM\" INTEGER NOT NULL ," + // 1: saleNum
                "\"SALE_COUNT\" INTEGER NOT NULL ," + // 2: SaleCount
                "\"MATERIAL\" TEXT," + // 3: Material
                "\"PIC\" TEXT," + // 4: pic
                "\"PRODUCT_NAME\" TEXT," + // 5: productName
                "\"PRICE\" REAL NOT NULL ," + // 6: price
                "\"SITE_NO\" TEXT);"); // 7: siteNo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the drop succeeds on a database that never had the table instead of
        // raising an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"YZZ_DISHES_CART_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Binds one entity into a prepared statement. Positions are 1-based, so the column with
     * ordinal n goes to position n+1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, YzzDishesCartBean entity) {
        // Clearing first matters because the statement is reused. A null String skips its bind,
        // and without this it would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
        // sysNo is bound without a check, so whatever value it holds is written into _id.
        stmt.bindLong(1, entity.getSysNo());
        stmt.bindLong(2, entity.getSaleNum());
        stmt.bindLong(3, entity.getSaleCount());
 
        // A null String is left unbound, so after clearBindings it is stored as SQL NULL.
        String Material = entity.getMaterial();
        if (Material != null) {
            stmt.bindString(4, Material);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(5, pic);
        }
 
        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(6, productName);
        }
        // price needs no null check because a double primitive can't be null.
        stmt.bindDouble(7, entity.getPrice());
 
        String siteNo = entity.getSiteNo();
        if (siteNo != null) {
            stmt.bindString(8, siteNo);
        }
    }

    /**
     * This does the same binding as the DatabaseStatement overload, on the Android SQLiteStatement
     * type. The two must stay in step, or stored rows would differ depending on which statement
     * type is used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, YzzDishesCartBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getSysNo());
        stmt.bindLong(2, entity.getSaleNum());
        stmt.bindLong(3, entity.getSaleCount());
 
        String Material = entity.getMaterial();
        if (Material != null) {
            stmt.bindString(4, Material);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(5, pic);
        }
 
        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(6, productName);
        }
        stmt.bindDouble(7, entity.getPrice());
 
        String siteNo = entity.getSiteNo();
        if (siteNo != null) {
            stmt.bindString(8, siteNo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the key be read when this table's columns start partway through a wider
        // cursor.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public YzzDishesCartBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order. Each String column is checked with isNull
        // first, so a NULL comes back as null.
        YzzDishesCartBean entity = new YzzDishesCartBean( //
            cursor.getLong(offset + 0), // sysNo
            cursor.getInt(offset + 1), // saleNum
            cursor.getInt(offset + 2), // SaleCount
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Material
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pic
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // productName
            cursor.getDouble(offset + 6), // price
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // siteNo
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, YzzDishesCartBean entity, int offset) {
        // Refreshes an existing instance in place, using the same offsets as the constructor path.
        entity.setSysNo(cursor.getLong(offset + 0));
        entity.setSaleNum(cursor.getInt(offset + 1));
        entity.setSaleCount(cursor.getInt(offset + 2));
        entity.setMaterial(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPic(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setProductName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPrice(cursor.getDouble(offset + 6));
        entity.setSiteNo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(YzzDishesCartBean entity, long rowId) {
        // Copies SQLite's assigned row id into sysNo so the entity's key matches its row; for
        // example, rowId 7 sets sysNo to 7 and returns 7.
        entity.setSysNo(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(YzzDishesCartBean entity) {
        // Returns null only for a null entity. Otherwise sysNo is boxed, so an entity whose sysNo
        // is 0 yields key 0, not null.
        if(entity != null) {
            return entity.getSysNo();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(YzzDishesCartBean entity) {
        // Throws on every call. The key is a primitive long that always holds some value, so this
        // DAO cannot tell from the key alone whether an entity has one.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run updates for this entity type.
        return true;
    }
    
}
