/*
 * Declares the app's main Retrofit client contract. Each abstract method maps to one HTTP call,
 * and Retrofit builds the request from the annotations, so only the strings in @GET, @POST, @Query
 * and @Field decide the URL and the parameter names sent; the Java parameter names play no part.
 * Every method returns an RxJava 2 Observable of the shared Result wrapper. It is typed with a
 * payload class where one is parsed, and left raw where only the status is read. Some server paths
 * are declared more than once with different parameter sets, so one endpoint serves a full list, a
 * filtered list or a search.
 */
package cn.ixvavia.api;

import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.card.AccountDetailEntity;
import cn.ixvavia.entity.card.YzzProtocolEntity;
import cn.ixvavia.entity.cart.YzzAlreadyReserveRoomEntity;
import cn.ixvavia.entity.cart.YzzSubmitMallCartEntity;
import cn.ixvavia.entity.home.YzzHomeActiveListEntity;
import cn.ixvavia.entity.home.YzzHomeRecommendDishesEntity;
import cn.ixvavia.entity.hotel.YzzDishesDetailEntity;
import cn.ixvavia.entity.hotel.YzzDishesEntity;
import cn.ixvavia.entity.hotel.YzzDishesTypeEntity;
import cn.ixvavia.entity.hotel.YzzHotelDetailEntity;
import cn.ixvavia.entity.hotel.YzzHotelListEntity;
import cn.ixvavia.entity.hotel.YzzHotelRoomDetailEntity;
import cn.ixvavia.entity.hotel.YzzHotelRoomListEntity;
import cn.ixvavia.entity.order.AppointmentEntity;
import cn.ixvavia.entity.order.SingleOrderEntity;
import cn.ixvavia.entity.order.WxPay;
import cn.ixvavia.entity.order.YzzDishesOrderEntity;
import cn.ixvavia.entity.order.YzzHotelOrderEntity;
import cn.ixvavia.entity.order.YzzOrderNumEntity;
import cn.ixvavia.entity.order.YzzReserveRoomResultEntity;
import cn.ixvavia.entity.product.HotKey;
import cn.ixvavia.entity.product.OrderDetailEntity;
import cn.ixvavia.entity.product.ProductDetailEntity;
import cn.ixvavia.entity.product.ProductEntity;
import cn.ixvavia.entity.product.ProductTypeEntity;
import cn.ixvavia.entity.product.StoreEntity;
import cn.ixvavia.entity.product.YzzImageEntity;
import cn.ixvavia.entity.product.YzzSpecialProductEntity;
import cn.ixvavia.entity.user.CustomerAddressEntity;
import cn.ixvavia.entity.user.EggCardEntity;
import cn.ixvavia.entity.user.InquiryEntity;
import cn.ixvavia.entity.user.LevelAreaEntity;
import cn.ixvavia.entity.user.LoginStatus;
import cn.ixvavia.entity.user.RankEntity;
import cn.ixvavia.entity.user.RegionEntity;
import cn.ixvavia.entity.user.SuggestEntity;
import cn.ixvavia.entity.user.VersionEntity;
import cn.ixvavia.entity.user.YzzDiscountCouponListEnableEntity;
import cn.ixvavia.entity.user.YzzDiscountCouponListEntity;
import cn.ixvavia.entity.user.YzzMemberCardEntity;
import cn.ixvavia.entity.user.YzzUserInfoEntity;

import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {
    //获取全部区域
    @GET("api/Area/GetAllArea")
    Observable<Result<List<RegionEntity>>> getRegions();

    //获取所有区域模糊查询
    @GET("api/Area/GetAllArea")
    Observable<Result<List<RegionEntity>>> getRegion(@Query("Name") String value);

    //获取验证码
    @GET("api/Account/GetCode")
    Observable<Result> getCode(@Query("Phone") String phone);

    //登录
    @POST("Api/Login")
    @FormUrlEncoded
    Observable<Result<LoginStatus>> login(@Field("Phone") String phone, @Field("Code") String code);

    //获取所有商品列表
    @GET("api/Products/GetProducts")
    Observable<Result<List<ProductEntity>>> getAllProducts(@Query("PageIndex") int pageIndex, @Query("PageSize") int pageSize);

    //获取商品列表
    @GET("api/Products/GetProducts")
    Observable<Result<List<ProductEntity>>> getProducts(@Query("PageIndex") int pageIndex, @Query("PageSize") int pageSize, @Query("State") int state
            , @Query("Type") int type);

    //模糊查询商品列表
    @GET("api/Products/GetProducts")
    Observable<Result<List<ProductEntity>>> getProducts(@Query("PageIndex") int pageIndex, @Query("PageSize") int pageSize, @Query("State") int state
            , @Query("SearchText") String SearchText);

    //获取商品类型列表
    @GET("api/Products/GetProductType")
    Observable<Result<List<ProductTypeEntity>>> getProductsType(@Query("type") int type);

    //获取商品详情
    @GET("api/Products/GetProductByID")
    Observable<Result<ProductDetailEntity>> getProductDetail(@Query("SysNo") int sysNo);

    // 获取默认地址
    @GET("api/Area/GetDefaultAddress")
    Observable<Result<CustomerAddressEntity>> getDefaultAddress();

    // 获取单个收货地址信息
    @GET("api/Area/GetCustomerAddress")
    Observable<Result<CustomerAddressEntity>> getCustomerAddress(@Query("SysNo") int sysNo);

    // 获取全部收货地址
    @GET("api/Area/GetAllCustomerAddress")
    Observable<Result<List<CustomerAddressEntity>>> getAllCustomerAddress();

    // 删除收货地址
    @GET("api/Area/GetDeleteCustomerAddress")
    Observable<Result> deleteCustomerAddress(@Query("SysNo") int sysNo);

    // 添加个人信息里面修改地址
    @POST("api/Area/PostCustomerAddress")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<Result> addCustomerAddress(@Body RequestBody json);


    // 获取所有订单
    @GET("api/Order/GetAllOrders")
    Observable<Result<List<OrderDetailEntity>>> getAllOrder(@Query("PageIndex") int pageIndex, @Query("PageSize") int pageSize, @Query("State") int state);

    // 根据状态获取订单
    @GET("api/Master/GetDOOrder")
    Observable<Result<List<OrderDetailEntity>>> getStatusOrder(@Query("PageIndex") int pageIndex, @Query("PageSize") int pageSize, @Query("State") int state);

    //修改预约内容
    @POST("api/Order/PostChangeOrder")
    @FormUrlEncoded
    Observable<Result> modifyAppointment(@Field("SysNo") int sysNo, @Field("ReserveTime") String reserveTime, @Field("ProductSysNo") int productSysNo, @Field("ShopSysNo") int shopSysNo);

    // 获取农场产品可预约产品
    @GET("api/Products/GetALLFarmProduce")
    Observable<Result<List<AppointmentEntity>>> getAppointmentProduct();

    //订单作废
    @GET("api/Order/GetDeleteOrder")
    Observable<Result> delOrder(@Query("SysNo") int sysNo);

    //查看单个订单
    @GET("api/Order/GetOrderBySysNo")
    Observable<Result<SingleOrderEntity>> getSingleOrder(@Query("SysNo") int sysNo);

    //获取所有门店
    @GET("api/Shop/GetShops")
    Observable<Result<List<StoreEntity>>> getStores();

    //获取所有区域
    @GET("api/Area/GetAllLevelArea")
    Observable<Result<List<LevelAreaEntity>>> getLevelArea();

    //获取热销词
    @GET("api/Products/GetSeachKey")
    Observable<Result<List<HotKey>>> getHotKey();

    // 创建订单
    @POST("api/Order/PostCreateOrder")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<Result> createOrder(@Body RequestBody json);


    //获取全部可用的优惠券
    @GET("api/AboutCoupon/GetCustomerCoupnList")
    Observable<Result<List<List<YzzDiscountCouponListEntity>>>> yzzDiscountCouponList(@Query("State") int state);

    //获取当月可用的优惠券
    @GET("api/AboutCoupon/GetCouponListByMonth")
    Observable<Result<List<YzzDiscountCouponListEnableEntity>>> yzzDiscountCouponListEnable();

    //用户绑定身份证
    @FormUrlEncoded
    @POST(" api/UserCenter/BindMsn")
    Observable<Result> bindIdentity(@Field("Msn") String msn);


    //获取用户信息
    @GET("api/UserCenter/GetMine")
    Observable<Result<YzzUserInfoEntity>> yzzUserInfo();

    //附件上传
    @Multipart
    @POST("api/File/Upload")
    Observable<Result<List<String>>> upLoad(@Part MultipartBody.Part file);


    //创建投诉反馈
    @FormUrlEncoded
    @POST("api/AppContent/PostAddComplains")
    Observable<Result> createSuggest(@Field("SysNo") String isOI
            , @Field("Contact") String Contact);

    //获取投诉反馈列表
    @GET("api/AppContent/GetComplain")
    Observable<Result<List<SuggestEntity>>> getSuggest(@Query("PageIndex") int pageIndex, @Query("PageSize") int pageSize);

    //删除投诉反馈
    @GET("api/AppContent/DeleteComplains")
    Observable<Result> delSuggest(@Query("SysNo") int sysNo);

    //设置头像
    @FormUrlEncoded
    @POST("api/UserCenter/PostEditHeadImg")
    Observable<Result> setUserIcon(@Field("Url") String url);

    //设置名字
    @FormUrlEncoded
    @POST("api/UserCenter/PostEditUserName")
    Observable<Result> setUserName(@Field("Name") String name);

    //设置职业
    @FormUrlEncoded
    @POST("api/UserCenter/PostUserInfo")
    Observable<Result> setUserJob(@Field("Contact") String name);

    //设置病史
    @FormUrlEncoded
    @POST("api/UserCenter/PostIll")
    Observable<Result> setUserInquiry(@Field("Ill") String ill);

    //设置常住地址
    @FormUrlEncoded
    @POST("api/UserCenter/PostAddress")
    Observable<Result> setUserSite(@Field("AreaSysNO") int AreaSysNO
            , @Field("Address") String Address);

    //设置常住地址（仅区域）
    @FormUrlEncoded
    @POST("api/UserCenter/PostAddress")
    Observable<Result> setUserAddress(@Field("AreaSysNO") int AreaSysNO);

    //获取全部病史
    @GET("api/UserCenter/GetIllNess")
    Observable<Result<List<InquiryEntity>>> getIllList(@Query("IllName") String illname);

    // 修改手机号
    @FormUrlEncoded
    @POST("api/UserCenter/PostChangePhone")
    Observable<Result> setUserPhone(@Field("OldPhone") String oldPhone, @Field("Phone") String newPhone, @Field("Code") String Code);

    //微信支付
    @GET("api/Tenpay/PrepareWeixinPay")
    Observable<Result<WxPay>> wxPay(@Query("SysNo") int sysNo, @Query("Type") int Type);

    //获取广告图片资源
    @GET("api/Products/GetPic")
    Observable<Result<List<YzzImageEntity>>> yzzImageResource(@Query("Type") int type);

    //获取首页推荐菜品
    @GET("api/HotelDishes/GetPushDishes")
    Observable<Result<List<List<YzzHomeRecommendDishesEntity>>>> yzzHomeRecommendDishes();

    // 查看余额账户
    @GET("api/Order/GetAllFlow")
    Observable<Result<List<AccountDetailEntity>>> getAccountDetail(@Query("PageIndex") int pageIndex, @Query("PageSize") int pageSize);


    //获取首页推荐商品
    @GET("api/Products/GetHomePushProduct")
    Observable<Result<List<YzzSpecialProductEntity>>> yzzRecommendShop(@Query("PageIndex") int pageIndex, @Query("PageSize") int pageSize);

    //获取俩种主特色
    @GET("api/Products/GetPanicBuying")
    Observable<Result<List<YzzSpecialProductEntity>>> yzzSpecialProducts(@Query("type") int type);

    //获取所有的餐厅
    @GET("api/Shop/GetHotails")
    Observable<Result<List<YzzHotelListEntity>>> yzzHotelList();

    //根据id获取餐厅详情
    @GET("api/Shop/GetHotailInfo")
    Observable<Result<YzzHotelDetailEntity>> yzzHotelDetail(@Query("SysNo") int sysNo);

    // 所有套餐
    @GET("api/HotelDishes/GetDishes")
    Observable<Result<List<YzzDishesEntity>>> yzzAllDishesList(@Query("PageIndex") int PageIndex,
                                                               @Query("PageSize") int PageSize, @Query("StoreCode") String StoreCode);

    // 套餐模糊查询
    @GET("api/HotelDishes/GetDishes")
    Observable<Result<List<YzzDishesEntity>>> yzzDishesListByText(@Query("PageIndex") int PageIndex,
                                                                  @Query("PageSize") int PageSize, @Query("StoreCode") String StoreCode,
                                                                  @Query("SearchText") String SearchText);

    // 套餐分类
    @GET("api/HotelDishes/GetDishes")
    Observable<Result<List<YzzDishesEntity>>> yzzDishesList(@Query("PageIndex") int PageIndex,
                                                            @Query("PageSize") int PageSize, @Query("StoreCode") String StoreCode,
                                                            @Query("Type") int Type);

    // 获取餐厅预定房间列表
    @GET("api/Room/GetRoomList")
    Observable<Result<List<YzzHotelRoomListEntity>>> yzzHotelRoomList(@Query("PageIndex") int PageIndex,
                                                                      @Query("PageSize") int PageSize, @Query("siteNo") int siteNo);

    //获取不分页的餐厅列表
    @GET("api/Room/GetRoomList")
    Observable<Result<List<YzzHotelRoomListEntity>>> getHotelList(@Query("siteNo") int siteNo);

    // 获取餐厅预定房间详情
    @GET("api/Room/GetRoomInfo")
    Observable<Result<YzzHotelRoomDetailEntity>> yzzHotelRoomDetail(@Query("sysNo") int sysNo);

    // 获取会员卡
    @GET("api/UserCenter/GetCard")
    Observable<Result<YzzMemberCardEntity>> yzzMemberCard();

    // 获取已经预定房间
    @GET("api/HotelMaster/GetOrderboxt")
    Observable<Result<List<YzzAlreadyReserveRoomEntity>>> yzzAlreadyReserveRoom(@Query("HotelCode") String hotelCode);

    // 提交餐厅预定
    @POST("api/HotelMaster/PostCreateHotelMaster")
    @FormUrlEncoded
    Observable<Result<YzzReserveRoomResultEntity>> yzzCreateHotelRoomOrder(@Field("BoxCode") String BoxCode
            , @Field("DinerDate") Date DinerDate, @Field("EatPart") int EatPart);


    //蛋卡获取原材料协议
    @GET("api/UserCenter/GetPact")
    Observable<Result<YzzProtocolEntity>> yzzProtocol(@Query("Type") int Type);

    // 新订单
    @GET("api/HotelMaster/GetDishesList")
    Observable<Result<List<YzzHotelOrderEntity>>> yzzHotelOrder(@Query("PageIndex") int PageIndex,
                                                                @Query("PageSize") int PageSize, @Query("Type") int Type);

    // 取消餐厅订单
    @GET("api/HotelMaster/GetCancelFoodOrder")
    Observable<Result> yzzCancelDeskOrder(@Query("code") String code);

    // 创建餐厅订单
    @POST("api/HotelMaster/PostDishes")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<Result> yzzCreateDishesOrder(@Body RequestBody json);

    // 获取餐厅订单信息
    @GET("api/HotelMaster/GetDishesList")
    Observable<Result<YzzDishesOrderEntity>> yzzGetDishesOrder(@Query("code") String code);

    // 提交订单
    @POST("api/Master/PostSumProductAmt")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<Result<YzzSubmitMallCartEntity>> yzzSubmitMallCart(@Body RequestBody json);

    //获取各种状态的订单数量
    @GET("api/Order/GetOrderNum")
    Observable<Result<YzzOrderNumEntity>> yzzOrderNum();

    //获取套餐分类
    @GET("api/HotelDishes/GetDishesType")
    Observable<Result<List<YzzDishesTypeEntity>>> getDishesType(@Query("type") int type);

    //套餐信息
    @GET("api/HotelDishes/GetDishesDetailByID")
    Observable<Result<YzzDishesDetailEntity>> getDishesDetail(@Query("sysNo") int sysNo);

    //获取蛋卡列表
    @GET("api/UserCenter/GetAllEggCard")
    Observable<Result<List<EggCardEntity>>> getEggStamps();

    //获取银行卡信息
    @GET("api/Order/GetOrder")
    Observable<Result> getProtocolOrder();

    //蛋卡原材料协议支付
    @POST("api/AboutCard/PostBuyEggCoupon")
    Observable<Result> yzzEggProtocolPay();

    // 银行卡支付
    @POST("api/Order/PostCardPay")
    @FormUrlEncoded
    Observable<Result> memberCardPay(@Field("SysNo") int SysNo, @Field("OrderSysNo") int OrderSysNo);

    //订单提交后查询额度
    @GET("api/AboutCard/GetCustomerRankInfo")
    Observable<Result<RankEntity>> userRank(@Query("RankSysNo") int RankSysNo);

    //检查更新
    @GET("api/Account/GetApkVersion")
    Observable<Result<VersionEntity>> updateVersion();

    //餐厅搜索热销词
    @GET("api/HotelDishes/GetSeachKey")
    Observable<Result<List<HotKey>>> yzzSearchDishesHot(@Query("code") String code);

    //餐厅确认付款
    @POST("api/HotelMaster/PostPayFoodOrder")
    @FormUrlEncoded
    Observable<Result> yzzPayHotelOrder(@Field("OrderCode") String orderCode);

    //餐厅首页的活动信息列表
    @GET("api/AppContent/GetActiveContent")
    Observable<Result<List<YzzHomeActiveListEntity>>> yzzHomeActiveList(@Query("PageIndex") int pageIndex, @Query("PageSize") int pageSize);

    //支付白条
    @GET("api/Tenpay/CardWeixinPay")
    Observable<Result<WxPay>> cardRecharge(@Query("SysNo") int sysNo, @Query("Amount") int Type);

}
