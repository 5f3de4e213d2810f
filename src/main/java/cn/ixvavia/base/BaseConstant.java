/*
 * Central table of the endpoint paths and base hosts used by the Retrofit services. Paths have no
 * leading slash, so Retrofit appends them to a base URL that ends in '/'. Several names map to the
 * same path, so editing one constant does not change its twin. BASE_URL and YZZ_URL are chosen
 * once, when the class initializes, from a system property or the isRelease flag.
 */
package cn.ixvavia.base;

/**
 * @class describe 基础常量
 */

public class BaseConstant {
    /**
     * Most paths start with api/ followed by the server controller, such as api/Order, api/Area or
     * api/HotelMaster.
     */
    public static final String ACTIVATE_CARD = "api/UserCenter/PostBind";
    public static final String ADD_CUSTOMER_ADDRESS = "api/Area/PostCustomerAddress";
    public static final String BIND_IDENTITY = " api/UserCenter/BindMsn";
    public static final String CARD_RECHARGE = "api/Tenpay/CardWeixinPay";
    public static final String CREATE_ORDER = "api/Order/PostCreateOrder";
    public static final String CREATE_SUGGEST = "api/AppContent/PostAddComplains";
    public static final String DELETE_CUSTOMER_ADDRESS = "api/Area/GetDeleteCustomerAddress";
    public static final String DELETE_SUGGEST = "api/AppContent/DeleteComplains";
    public static final String Del_ORDER = "api/Order/GetDeleteOrder";
    public static final String GET_ACCOUNT_DETAIL = "api/Order/GetAllFlow";
    public static final String GET_ALL_CUSTOMER_ADDRESS = "api/Area/GetAllCustomerAddress";
    public static final String GET_ALL_ORDER = "api/Order/GetAllOrders";
    public static final String GET_AREA = "api/Area/GetAllArea";
    public static final String GET_CODE_URL = "api/Account/GetCode";
    public static final String GET_CUSTOMER_ADDRESS = "api/Area/GetCustomerAddress";
    public static final String GET_DEFAULT_ADDRESS = "api/Area/GetDefaultAddress";
    public static final String GET_DISHES_DETAIL = "api/HotelDishes/GetDishesDetailByID";
    public static final String GET_DISHES_TYPE = "api/HotelDishes/GetDishesType";
    public static final String GET_EGGS_STAMPS = "api/UserCenter/GetAllEggCard";
    public static final String GET_EXCHANGEABLE_PRODUCE = "api/Products/GetALLFarmProduce";
    public static final String GET_HOP_SEARCH = "api/Products/GetSeachKey";
    public static final String GET_HOTEL_LIST = "api/Room/GetRoomList";
    public static final String GET_ILL_LIST = "api/UserCenter/GetIllNess";
    public static final String GET_LEVEL_AREA = "api/Area/GetAllLevelArea";
    public static final String GET_PAY_WAY = "api/Tenpay/GetAllPayType";
    /**
     * Shared by all three product-list methods in ProductApiService. Which query parameters go out
     * depends on the overload called.
     */
    public static final String GET_PRODUCTS = "api/Products/GetProducts";
    public static final String GET_PRODUCTS_By_Id = "api/Products/GetProductByID";
    /**
     * Same path as GET_PRODUCTS_By_Id. getProductDetail uses this name with a SysNo query.
     */
    public static final String GET_PRODUCTS_DETAIL = "api/Products/GetProductByID";
    public static final String GET_PRODUCTS_TYPE = "api/Products/GetProductType";
    /**
     * Same path as GET_AREA. Both getRegion and getRegions use it and differ only in the Name
     * parameter.
     */
    public static final String GET_REGION = "api/Area/GetAllArea";
    public static final String GET_SINGLE_ORDER = "api/Order/GetOrderBySysNo";
    public static final String GET_STATUS_ORDER = "api/Master/GetDOOrder";
    public static final String GET_STORE_LIST = "api/Shop/GetShops";
    public static final String GET_SUGGEST = "api/AppContent/GetComplain";
    public static final String INITIATE_PAY = "api/Tenpay/PrepareWeixinPay";
    public static final String LOGIN_URL = "Api/Login";
    public static final String MEMBER_CARD_PAYMENT = "api/Order/PostCardPay";
    public static final String MEMBER_GET_ORDER = "api/Order/GetOrder";
    public static final String MODIFY_APPOINTMENT = "api/Order/PostChangeOrder";
    public static final String MODIFY_INQUIRY = "api/UserCenter/PostIll";
    public static final String MODIFY_USER_ICON = "api/UserCenter/PostEditHeadImg";
    public static final String MODIFY_USER_INFO = "api/UserCenter/PostUserInfo";
    /**
     * Same path as MODIFY_USER_INFO. setUserJob posts only the Contact field to it.
     */
    public static final String MODIFY_USER_JOB = "api/UserCenter/PostUserInfo";
    public static final String MODIFY_USER_NAME = "api/UserCenter/PostEditUserName";
    public static final String MODIFY_USER_PHONE = "api/UserCenter/PostChangePhone";
    /**
     * Release host, ending in '/' so that relative paths append after it. BASE_URL and YZZ_URL
     * fall back to it when isRelease is true.
     */
    public static final String OFFICIAL_URL = "http://api.shop.example/";
    public static final String PAY_RESULT = "api/Tenpay/PayNotifyUrl";
    public static final String PAY_URL = "verify/v1/recharge";
    public static final String PLACE_AN_ORDER = "api/Order/PostOrder";
    /**
     * Target of both setUserAddress and setUserSite. The server receives AreaSysNO alone or
     * AreaSysNO with Address.
     */
    public static final String SET_ADDRESS = "api/UserCenter/PostAddress";
    /**
     * Test host with an explicit port. BASE_URL and YZZ_URL pick it when isRelease is false and no
     * property override is set.
     */
    public static final String TEST_URL = "http://203.0.113.10:71/";
    public static final String UPDATE_VERSION = "api/Account/GetApkVersion";
    public static final String UP_LOAD = "api/File/Upload";
    public static final String USER_RANK = "api/AboutCard/GetCustomerRankInfo";
    public static final String YZZ_ALREADY_RESERVE_ROOM = "api/HotelMaster/GetOrderboxt";
    public static final String YZZ_CANCEL_DESK_ORDER = "api/HotelMaster/GetCancelFoodOrder";
    public static final String YZZ_CREATE_DISHES_ORDER = "api/HotelMaster/PostDishes";
    public static final String YZZ_CREATE_HOTEL_ROOM_ORDER = "api/HotelMaster/PostCreateHotelMaster";
    public static final String YZZ_DISCOUNT_COUPON_LIST = "api/AboutCoupon/GetCustomerCoupnList";
    public static final String YZZ_DISCOUNT_COUPON_LIST_ENABLE = "api/AboutCoupon/GetCouponListByMonth";
    /**
     * Same path as GET_DISHES_DETAIL.
     */
    public static final String YZZ_DISHES_DETAIL = "api/HotelDishes/GetDishesDetailByID";
    public static final String YZZ_DISHES_LIST = "api/HotelDishes/GetDishes";
    public static final String YZZ_EGG_PROTOCOL_PAY = "api/AboutCard/PostBuyEggCoupon";
    public static final String YZZ_GET_DISHES_ORDER = "api/HotelMaster/GetDishesList";
    public static final String YZZ_HOME_ACTIVE_LIST = "api/AppContent/GetActiveContent";
    public static final String YZZ_HOME_RECOMMEND_DISHES = "api/HotelDishes/GetPushDishes";
    public static final String YZZ_HOTEL_DETAIL = "api/Shop/GetHotailInfo";
    public static final String YZZ_HOTEL_LIST = "api/Shop/GetHotails";
    /**
     * Same path as YZZ_GET_DISHES_ORDER.
     */
    public static final String YZZ_HOTEL_ORDER = "api/HotelMaster/GetDishesList";
    public static final String YZZ_HOTEL_ROOM_DETAIL = "api/Room/GetRoomInfo";
    /**
     * Same path as GET_HOTEL_LIST.
     */
    public static final String YZZ_HOTEL_ROOM_LIST = "api/Room/GetRoomList";
    public static final String YZZ_IMAGE_RESOURCE = "api/Products/GetPic";
    public static final String YZZ_MEMBER_CARD = "api/UserCenter/GetCard";
    /**
     * Same host as OFFICIAL_URL but without the trailing '/'. Neither BASE_URL nor YZZ_URL reads
     * it.
     */
    public static final String YZZ_OFFICIAL_URL = "http://api.shop.example";
    public static final String YZZ_ORDER_NUM = "api/Order/GetOrderNum";
    public static final String YZZ_PAY_HOTEL_ORDER = "api/HotelMaster/PostPayFoodOrder";
    public static final String YZZ_PROTOCOL = "api/UserCenter/GetPact";
    public static final String YZZ_RECOMMEND_SHOP = "api/Products/GetHomePushProduct";
    public static final String YZZ_SEARCH_DISHES_HOT = "api/HotelDishes/GetSeachKey";
    public static final String YZZ_SPECIAL_PRODUCTS = "api/Products/GetPanicBuying";
    public static final String YZZ_SUBMIT_MALL_CART = "api/Master/PostSumProductAmt";
    public static final String YZZ_TEST_URL = "http://203.0.113.10:71";
    public static final String YZZ_USER_INFO = "api/UserCenter/GetMine";
    /**
     * 环境切换
     */
    public static boolean isRelease = true;
    /**
     * Evaluated once, when BaseConstant initializes: a set ixvavia.baseUrl system property wins,
     * otherwise isRelease picks OFFICIAL_URL or TEST_URL. The field is final and computed only
     * then, so a later assignment to isRelease does not change it. The flag has to hold the wanted
     * value in its initializer.
     */
    public static final String BASE_URL = System.getProperty("ixvavia.baseUrl", isRelease ? OFFICIAL_URL : TEST_URL);
    /**
     * Reads the same property with the same fallback as BASE_URL, so both always hold the same
     * value.
     */
    public static final String YZZ_URL = System.getProperty("ixvavia.baseUrl", isRelease ? OFFICIAL_URL : TEST_URL);

}
