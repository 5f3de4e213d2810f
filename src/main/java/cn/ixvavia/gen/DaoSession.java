/*
 * Holds one DAO per entity type over one database. The constructor clones each DAO's config from
 * the map DaoMaster built, gives each clone its own identity scope of the requested type, builds
 * the DAO with this session and registers it under its entity class. clear() empties those scopes.
 * The getters return the same DAO instances for the life of the session.
 */
package cn.ixvavia.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import cn.ixvavia.entity.dao.CartBean;
import cn.ixvavia.entity.dao.SearchHistory;
import cn.ixvavia.entity.dao.YzzDishesCartBean;
import cn.ixvavia.entity.dao.YzzSearchDishesHistoryEntity;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig cartBeanDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;
    private final DaoConfig yzzDishesCartBeanDaoConfig;
    private final DaoConfig yzzSearchDishesHistoryEntityDaoConfig;

    private final CartBeanDao cartBeanDao;
    private final SearchHistoryDao searchHistoryDao;
    private final YzzDishesCartBeanDao yzzDishesCartBeanDao;
    private final YzzSearchDishesHistoryEntityDao yzzSearchDishesHistoryEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions made by the same
        // DaoMaster. A DAO class missing from the map makes get return null, and clone then throws
        // NullPointerException.
        cartBeanDaoConfig = daoConfigMap.get(CartBeanDao.class).clone();
        cartBeanDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        yzzDishesCartBeanDaoConfig = daoConfigMap.get(YzzDishesCartBeanDao.class).clone();
        yzzDishesCartBeanDaoConfig.initIdentityScope(type);

        yzzSearchDishesHistoryEntityDaoConfig = daoConfigMap.get(YzzSearchDishesHistoryEntityDao.class).clone();
        yzzSearchDishesHistoryEntityDaoConfig.initIdentityScope(type);

        // DAOs are built only after their configs have scopes, so each DAO starts with its session
        // cache ready.
        cartBeanDao = new CartBeanDao(cartBeanDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
        yzzDishesCartBeanDao = new YzzDishesCartBeanDao(yzzDishesCartBeanDaoConfig, this);
        yzzSearchDishesHistoryEntityDao = new YzzSearchDishesHistoryEntityDao(yzzSearchDishesHistoryEntityDaoConfig, this);

        // Maps each entity class to its DAO, so generic session calls such as insert(entity) can
        // find the right one.
        registerDao(CartBean.class, cartBeanDao);
        registerDao(SearchHistory.class, searchHistoryDao);
        registerDao(YzzDishesCartBean.class, yzzDishesCartBeanDao);
        registerDao(YzzSearchDishesHistoryEntity.class, yzzSearchDishesHistoryEntityDao);
    }
    
    public void clear() {
        // Only the cached objects are dropped. Database rows are untouched, and later loads build
        // new objects.
        cartBeanDaoConfig.clearIdentityScope();
        searchHistoryDaoConfig.clearIdentityScope();
        yzzDishesCartBeanDaoConfig.clearIdentityScope();
        yzzSearchDishesHistoryEntityDaoConfig.clearIdentityScope();
    }

    public CartBeanDao getCartBeanDao() {
        return cartBeanDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

    public YzzDishesCartBeanDao getYzzDishesCartBeanDao() {
        return yzzDishesCartBeanDao;
    }

    public YzzSearchDishesHistoryEntityDao getYzzSearchDishesHistoryEntityDao() {
        return yzzSearchDishesHistoryEntityDao;
    }

}
