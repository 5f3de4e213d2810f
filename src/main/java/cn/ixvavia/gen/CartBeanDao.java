/*
 * Maps CartBean to the CART_BEAN SQLite table for greenDAO. Properties gives each column its
 * index, Java type, property name, primary-key flag and column name. createTable and dropTable
 * build the DDL. bindValues writes an entity into a statement, and readEntity and readKey read the
 * same columns back from a cursor. Column order must stay the same across Properties, the CREATE
 * statement, the bind positions (index plus one) and the cursor offsets. sysNo is the long key
 * stored as _id, and the insert row id is copied back into it.
 */
package cn.ixvavia.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.ixvavia.entity.dao.CartBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CART_BEAN".
 */
public class CartBeanDao extends AbstractDao<CartBean, Long> {

    public static final String TABLENAME = "CART_BEAN";

    /**
     * Properties of entity CartBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * An INTEGER PRIMARY KEY column named _id makes sysNo the SQLite rowid alias.
         */
        public final static Property SysNo = new Property(0, long.class, "sysNo", true, "_id");
        public final static Property SaleNum = new Property(1, int.class, "saleNum", false, "SALE_NUM");
        public final static Property Pic = new Property(2, String.class, "pic", false, "PIC");
        public final static Property ProductName = new Property(3, String.class, "productName", false, "PRODUCT_NAME");
        public final static Property Spec = new Property(4, String.class, "spec", false, "SPEC");
        public final static Property Price = new Property(5, double.class, "price", false, "PRICE");
        public final static Property IsChecked = new Property(6, boolean.class, "isChecked", false, "IS_CHECKED");
    }


    public CartBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CartBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL is CREATE TABLE IF NOT EXISTS "CART_BEAN" (...), and a
        // repeat call does nothing. With false, SQLite reports an error if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the primitive-backed columns are NOT NULL. PIC, PRODUCT_NAME and SPEC accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CART_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: sysNo
                "\"SALE_NUM\" INTEGER NOT NULL ," + // 1: saleNum
                "\"PIC\" TEXT," + // 2: pic
                "\"PRODUCT_NAME\" TEXT," + // 3: productName
                "\"SPEC\" TEXT," + // 4: spec
                "\"PRICE\" REAL NOT NULL ," + // 5: price
                "\"IS_CHECKED\" INTEGER NOT NULL );"); // 6: isChecked
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CART_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CartBean entity) {
        // The statement is reused, so clearing first makes a skipped null string bind as NULL
        // instead of keeping the previous entity's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getSysNo());
        stmt.bindLong(2, entity.getSaleNum());
 
        String pic = entity.getPic();
        // A null pic is not bound, so the cleared binding stores NULL. The same applies to
        // productName and spec.
        if (pic != null) {
            stmt.bindString(3, pic);
        }
 
        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(4, productName);
        }
 
        String spec = entity.getSpec();
        if (spec != null) {
            stmt.bindString(5, spec);
        }
        stmt.bindDouble(6, entity.getPrice());
        // The boolean is stored as 1 or 0 in an INTEGER column.
        stmt.bindLong(7, entity.getIsChecked() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CartBean entity) {
        // Binds exactly like the DatabaseStatement variant above, so any column change must be
        // made in both.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getSysNo());
        stmt.bindLong(2, entity.getSaleNum());
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(3, pic);
        }
 
        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(4, productName);
        }
 
        String spec = entity.getSpec();
        if (spec != null) {
            stmt.bindString(5, spec);
        }
        stmt.bindDouble(6, entity.getPrice());
        stmt.bindLong(7, entity.getIsChecked() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Key is the _id column, the first of this entity's columns in the cursor.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CartBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor. With offset 0, indexes 0 to 6
        // map _id to IS_CHECKED, and NULL text columns become null fields.
        CartBean entity = new CartBean( //
            cursor.getLong(offset + 0), // sysNo
            cursor.getInt(offset + 1), // saleNum
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pic
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // productName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // spec
            cursor.getDouble(offset + 5), // price
            cursor.getShort(offset + 6) != 0 // isChecked
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CartBean entity, int offset) {
        // Refills an existing entity in place, using the same column order as the constructor
        // path.
        entity.setSysNo(cursor.getLong(offset + 0));
        entity.setSaleNum(cursor.getInt(offset + 1));
        entity.setPic(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProductName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSpec(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPrice(cursor.getDouble(offset + 5));
        entity.setIsChecked(cursor.getShort(offset + 6) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CartBean entity, long rowId) {
        // SQLite's rowid is the _id value, so the insert result becomes sysNo and is also returned
        // as the key.
        entity.setSysNo(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CartBean entity) {
        // A null entity gives a null key. Otherwise the primitive is boxed, so a sysNo that was
        // never set yields 0, not null.
        if(entity != null) {
            return entity.getSysNo();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CartBean entity) {
        // Throws for every entity: a primitive long key has no null state to test.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
