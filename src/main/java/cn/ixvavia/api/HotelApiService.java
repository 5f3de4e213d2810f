/*
 * Restaurant-side Retrofit contract for dish categories, dish lists, restaurant details and room
 * details. Every method is a GET whose @Query values Retrofit appends to the relative path. Each
 * response arrives as an Observable of the shared Result wrapper.
 */
package cn.ixvavia.api;

import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.hotel.YzzDishesDetailEntity;
import cn.ixvavia.entity.hotel.YzzDishesEntity;
import cn.ixvavia.entity.hotel.YzzDishesTypeEntity;
import cn.ixvavia.entity.hotel.YzzHotelDetailEntity;
import cn.ixvavia.entity.hotel.YzzHotelListEntity;
import cn.ixvavia.entity.hotel.YzzHotelRoomDetailEntity;
import cn.ixvavia.entity.hotel.YzzHotelRoomListEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * getDishesList always sends StoreCode and Type along with paging, matching
 * ApiService.yzzDishesList. getHotelList, getRoomInfo and getDishesDetail use the lowercase query
 * names siteNo and sysNo, which go out exactly as written.
 */
public interface HotelApiService {

    //获取套餐分类
    @GET("api/HotelDishes/GetDishesType")
    Observable<Result<List<YzzDishesTypeEntity>>> getDishesType(@Query("type") int type);

    //根据分类显示套餐
    @GET("api/HotelDishes/GetDishes")
    Observable<Result<List<YzzDishesEntity>>> getDishesList(@Query("PageIndex") int PageIndex,
                                                            @Query("PageSize") int PageSize, @Query("StoreCode") String StoreCode,
                                                            @Query("Type") int Type);

    //获取所有餐厅
    @GET("api/Shop/GetHotails")
    Observable<Result<List<YzzHotelListEntity>>> getHotel();

    //根据id获取餐厅详情
    @GET("api/Shop/GetHotailInfo")
    Observable<Result<YzzHotelDetailEntity>> getHotelInfo(@Query("SysNo") int sysNo);

    //获取餐厅列表
    @GET("api/Room/GetRoomList")
    Observable<Result<List<YzzHotelRoomListEntity>>> getHotelList(@Query("siteNo") int siteNo);

    // 获取餐厅预定房间详情
    @GET("api/Room/GetRoomInfo")
    Observable<Result<YzzHotelRoomDetailEntity>> getRoomInfo(@Query("sysNo") int sysNo);

    //获取套餐信息
    @GET("api/HotelDishes/GetDishesDetailByID")
    Observable<Result<YzzDishesDetailEntity>> getDishesDetail(@Query("sysNo") int sysNo);
}
