/*
 * Declares the read-only Retrofit calls for the product catalogue and the shop's home screen.
 * Retrofit implements each method as a GET on the matching BaseConstant path, resolved against the
 * configured base URL. Each @Query argument is added as a query parameter. Each call yields an
 * Observable of Result wrapping the parsed list or entity, and the request is made when that
 * Observable is subscribed.
 */
package cn.ixvavia.api;

import cn.ixvavia.base.BaseConstant;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.product.HotKey;
import cn.ixvavia.entity.product.ProductDetailEntity;
import cn.ixvavia.entity.product.ProductEntity;
import cn.ixvavia.entity.product.ProductTypeEntity;
import cn.ixvavia.entity.product.StoreEntity;
import cn.ixvavia.entity.product.YzzImageEntity;
import cn.ixvavia.entity.product.YzzSpecialProductEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * @class describe 商品相关
 */

public interface ProductApiService {

    /**
     * 获取首页相关活动
     */
    @GET(BaseConstant.YZZ_IMAGE_RESOURCE)
    Observable<Result<List<YzzImageEntity>>> getCarousel(@Query("Type") int type);

    /**
     * 获取商品类别
     */
    @GET(BaseConstant.GET_PRODUCTS_TYPE)
    Observable<Result<List<ProductTypeEntity>>> getProductsType(@Query("type") int type);

    /**
     * 搜索热门词汇
     */
    @GET(BaseConstant.GET_HOP_SEARCH)
    Observable<Result<List<HotKey>>> getHotKey();

    /**
     * 获取门店列表
     */
    @GET(BaseConstant.GET_STORE_LIST)
    Observable<Result<List<StoreEntity>>> getStores();


    /**
     * 商品列表 不需要 店铺id 用于全部商品
     */
    @GET(BaseConstant.GET_PRODUCTS)
    Observable<Result<List<ProductEntity>>> getProducts(@Query("PageIndex") int pageIndex,
                                                        @Query("PageSize") int pageSize,
                                                        @Query("State") int state,
                                                        @Query("SearchText") String searchText);

    /**
     * Overload on the same path, chosen by the fourth argument. getProducts(1, 20, 0, 3) sends
     * Type=3. getProducts(1, 20, 0, "tea") sends SearchText=tea. A null fourth argument can only
     * match the String version, since an int parameter cannot take null.
     */
    @GET(BaseConstant.GET_PRODUCTS)
    Observable<Result<List<ProductEntity>>> getProducts(@Query("PageIndex") int pageIndex,
                                                        @Query("PageSize") int pageSize,
                                                        @Query("State") int state,
                                                        @Query("Type") int type);

    /**
     * Same product list path, but with only paging: it sends PageIndex and PageSize and no State,
     * Type or SearchText parameter at all.
     */
    @GET(BaseConstant.GET_PRODUCTS)
    Observable<Result<List<ProductEntity>>> getAllProducts(@Query("PageIndex") int pageIndex,
                                                           @Query("PageSize") int pageSize);

    /**
     * 特价商品
     */
    @GET(BaseConstant.YZZ_SPECIAL_PRODUCTS)
    Observable<Result<List<YzzSpecialProductEntity>>> getSpecialProducts(@Query("type") int type);

    /**
     * 首页推荐商品
     */
    @GET(BaseConstant.YZZ_RECOMMEND_SHOP)
    Observable<Result<List<YzzSpecialProductEntity>>> recommendShop(@Query("PageIndex") int pageIndex, @Query("PageSize") int pageSize);

    /**
     * 获取商品详情
     */
    @GET(BaseConstant.GET_PRODUCTS_DETAIL)
    Observable<Result<ProductDetailEntity>> getProductDetail(@Query("SysNo") int SysNo);

}
