/*
 * Order-side Retrofit contract covering order creation, listing by state, single lookup,
 * appointment changes, cancellation, and the WeChat and card payment calls. It repeats paths
 * declared in ApiService, so a request built here reaches the same endpoint as its twin there.
 * createOrder takes a caller-built JSON RequestBody, while memberCardPay and modifyAppointment
 * send form fields.
 */
package cn.ixvavia.api;

import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.order.AppointmentEntity;
import cn.ixvavia.entity.order.SingleOrderEntity;
import cn.ixvavia.entity.order.WxPay;
import cn.ixvavia.entity.order.YzzOrderNumEntity;
import cn.ixvavia.entity.product.OrderDetailEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * yzzHotelOrder returns a raw Result here, whereas ApiService types the same call as a list of
 * YzzHotelOrderEntity, so callers of this version must read the payload themselves. getAllOrder
 * and getStatusOrder take the same three parameters but hit different paths:
 * api/Order/GetAllOrders and api/Master/GetDOOrder. modifyAppointment sends ReserveTime as a
 * string that the caller formats.
 */
public interface OrderApiService {
    //微信支付
    @GET("api/Tenpay/PrepareWeixinPay")
    Observable<Result<WxPay>> wxPay(@Query("SysNo") int sysNo, @Query("Type") int Type);

    //获取各种状态的订单数量
    @GET("api/Order/GetOrderNum")
    Observable<Result<YzzOrderNumEntity>> getOrderNum();

    // 创建订单
    @POST("api/Order/PostCreateOrder")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<Result> createOrder(@Body RequestBody json);

    // 查看单个订单
    @GET("api/Order/GetOrderBySysNo")
    Observable<Result<SingleOrderEntity>> getSingleOrder(@Query("SysNo") int sysNo);

    //获取餐厅订单
    @GET("api/HotelMaster/GetDishesList")
    Observable<Result> yzzHotelOrder(@Query("PageIndex") int PageIndex,
                                     @Query("PageSize") int PageSize, @Query("Type") int Type);

    // 银行卡支付
    @POST("api/Order/PostCardPay")
    @FormUrlEncoded
    Observable<Result> memberCardPay(@Field("SysNo") int SysNo, @Field("OrderSysNo") int OrderSysNo);

    // 获取所有订单
    @GET("api/Order/GetAllOrders")
    Observable<Result<List<OrderDetailEntity>>> getAllOrder(@Query("PageIndex") int pageIndex, @Query("PageSize") int pageSize, @Query("State") int state);

    // 根据状态获取订单
    @GET("api/Master/GetDOOrder")
    Observable<Result<List<OrderDetailEntity>>> getStatusOrder(@Query("PageIndex") int pageIndex, @Query("PageSize") int pageSize, @Query("State") int state);

    // 获取农场产品可预约产品
    @GET("api/Products/GetALLFarmProduce")
    Observable<Result<List<AppointmentEntity>>> getAppointmentProduct();

    //修改预约内容
    @POST("api/Order/PostChangeOrder")
    @FormUrlEncoded
    Observable<Result> modifyAppointment(@Field("SysNo") int sysNo, @Field("ReserveTime") String reserveTime, @Field("ProductSysNo") int productSysNo, @Field("ShopSysNo") int shopSysNo);

    //订单作废
    @GET("api/Order/GetDeleteOrder")
    Observable<Result> delOrder(@Query("SysNo") int sysNo);

}
