/*
 * Narrower Retrofit contract for member card, egg card, account flow and pact calls. Each method
 * targets the same server path as a matching ApiService method, under a shorter name.
 */
package cn.ixvavia.api;

import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.card.AccountDetailEntity;
import cn.ixvavia.entity.card.YzzProtocolEntity;
import cn.ixvavia.entity.order.WxPay;
import cn.ixvavia.entity.user.EggCardEntity;
import cn.ixvavia.entity.user.YzzMemberCardEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * getProtocolOrder returns a raw Result, so any payload is left untyped. cardRecharge sends its
 * second argument as the Amount query, the same as its ApiService twin.
 */
public interface CardApiService {
    //会员卡
    @GET("api/UserCenter/GetCard")
    Observable<Result<YzzMemberCardEntity>> getCard();

    //蛋卡列表
    @GET("api/UserCenter/GetAllEggCard")
    Observable<Result<List<EggCardEntity>>> getEggStamps();

    //支付白条
    @GET("api/Tenpay/CardWeixinPay")
    Observable<Result<WxPay>> cardRecharge(@Query("SysNo") int SysNo, @Query("Amount") int Amount);

    // 查看余额账户
    @GET("api/Order/GetAllFlow")
    Observable<Result<List<AccountDetailEntity>>> getAccountDetail(@Query("PageIndex") int pageIndex, @Query("PageSize") int pageSize);

    //获取白条协议实体
    @GET("api/UserCenter/GetPact")
    Observable<Result<YzzProtocolEntity>> getProtocol(@Query("Type") int Type);

    //获取银行卡信息
    @GET("api/Order/GetOrder")
    Observable<Result> getProtocolOrder();
}
