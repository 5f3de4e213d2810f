/*
 * Declares the Retrofit calls for the user module: login, profile edits, addresses, consultation
 * data, feedback, rank, version check and user info. getCode asks for a code for a phone number,
 * which login and setUserPhone then submit in their Code field. Writes are mostly form-encoded
 * POSTs where each @Field becomes one form pair, and they return a raw Result with no typed
 * payload. addCustomerAddress instead posts a caller-built JSON RequestBody unchanged, and upLoad
 * sends one multipart part. Reads are GETs with @Query parameters that wrap a list or a single
 * entity.
 */
package cn.ixvavia.api;

import cn.ixvavia.base.BaseConstant;
import cn.ixvavia.entity.Result;
import cn.ixvavia.entity.user.CustomerAddressEntity;
import cn.ixvavia.entity.user.InquiryEntity;
import cn.ixvavia.entity.user.LevelAreaEntity;
import cn.ixvavia.entity.user.LoginStatus;
import cn.ixvavia.entity.user.RankEntity;
import cn.ixvavia.entity.user.RegionEntity;
import cn.ixvavia.entity.user.SuggestEntity;
import cn.ixvavia.entity.user.VersionEntity;
import cn.ixvavia.entity.user.YzzUserInfoEntity;

import io.reactivex.Observable;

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

/**
 * @class describe 存放存与用户模块有关的api
 */

public interface UserApiService {

    /**
     * 登陆
     *
     * @param phone 手机号
     * @param code  验证码
     */
    @FormUrlEncoded
    @POST(BaseConstant.LOGIN_URL)
    Observable<Result<LoginStatus>> login(@Field("Phone") String phone, @Field("Code") String code);

    /**
     * 绑定身份证
     *
     * @param msn 身份证
     */
    @FormUrlEncoded
    @POST(BaseConstant.BIND_IDENTITY)
    Observable<Result> bindIdentity(@Field("Msn") String msn);

    /**
     * 用户昵称
     *
     * @param Name 昵称号
     */
    @FormUrlEncoded
    @POST(BaseConstant.MODIFY_USER_NAME)
    Observable<Result> setUserName(@Field("Name") String Name);

    /**
     * 验证码
     *
     * @param phone 手机号
     */
    @GET(BaseConstant.GET_CODE_URL)
    Observable<Result> getCode(@Query("Phone") String phone);

    /**
     * 更换手机号
     *
     * @param OldPhone 旧手机号
     * @param Phone    手机号
     * @param Code     验证码
     */
    @FormUrlEncoded
    @POST(BaseConstant.MODIFY_USER_PHONE)
    Observable<Result> setUserPhone(@Field("OldPhone") String OldPhone, @Field("Phone") String Phone, @Field("Code") String Code);


    @Multipart
    @POST(BaseConstant.UP_LOAD)
    Observable<Result<List<String>>> upLoad(@Part MultipartBody.Part file);

    /**
     * 用户头像
     *
     * @param Url 头像
     */
    @FormUrlEncoded
    @POST(BaseConstant.MODIFY_USER_ICON)
    Observable<Result> setUserIcon(@Field("Url") String Url);

    /**
     * 用户职业
     *
     * @param Contact 职业
     */
    @FormUrlEncoded
    @POST(BaseConstant.MODIFY_USER_JOB)
    Observable<Result> setUserJob(@Field("Contact") String Contact);

    /**
     * 用户问诊
     *
     * @param Ill 问题
     */
    @FormUrlEncoded
    @POST(BaseConstant.MODIFY_INQUIRY)
    Observable<Result> setUserInquiry(@Field("Ill") String Ill);

    /**
     * 用户地址例如 固定地址
     */
    @FormUrlEncoded
    @POST(BaseConstant.SET_ADDRESS)
    Observable<Result> setUserAddress(@Field("AreaSysNO") int AreaSysNO);

    /**
     * 设置用户地址
     */
    @FormUrlEncoded
    @POST(BaseConstant.SET_ADDRESS)
    Observable<Result> setUserSite(@Field("AreaSysNO") int AreaSysNO, @Field("Address") String Address);

    /**
     * 问诊列表
     *
     * @param IllName 问题
     */
    @GET(BaseConstant.GET_ILL_LIST)
    Observable<Result<List<InquiryEntity>>> getIllList(@Query("IllName") String IllName);

    /**
     * 区域地址
     * 省市区获取 （不需要传名称）
     * 搜索区域地址 (需要传名称)
     */
    @GET(BaseConstant.GET_REGION)
    Observable<Result<List<RegionEntity>>> getRegion(@Query("Name") String Name);

    /**
     * Same region path as getRegion but sends no Name parameter. Calling getRegion with a null
     * Name gives the same request, because Retrofit leaves out null query values.
     */
    @GET(BaseConstant.GET_REGION)
    Observable<Result<List<RegionEntity>>> getRegions();

    /**
     * 获取社区地址
     */
    @GET(BaseConstant.GET_LEVEL_AREA)
    Observable<Result<List<LevelAreaEntity>>> getLevelArea();

    /**
     * 添加地址
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(BaseConstant.ADD_CUSTOMER_ADDRESS)
    Observable<Result> addCustomerAddress(@Body RequestBody RequestBody);

    /**
     * 删除地址
     */
    @GET(BaseConstant.DELETE_CUSTOMER_ADDRESS)
    Observable<Result> deleteCustomerAddress(@Query("SysNo") int SysNo);

    /**
     * 获取单个地址
     */
    @GET(BaseConstant.GET_CUSTOMER_ADDRESS)
    Observable<Result<CustomerAddressEntity>> getCustomerAddress(@Query("SysNo") int SysNo);


    /**
     * 获取所有地址
     */
    @GET(BaseConstant.GET_ALL_CUSTOMER_ADDRESS)
    Observable<Result<List<CustomerAddressEntity>>> getAllCustomerAddress();

    /**
     * 获取默认地址
     */
    @GET(BaseConstant.GET_DEFAULT_ADDRESS)
    Observable<Result<CustomerAddressEntity>> getDefaultAddress();

    /**
     * 版本
     */
    @GET(BaseConstant.UPDATE_VERSION)
    Observable<Result<VersionEntity>> updateVersion();

    /**
     * 创建意见反馈
     *
     * @param Contact 联系地方式
     */
    @FormUrlEncoded
    @POST(BaseConstant.CREATE_SUGGEST)
    Observable<Result> createSuggest(@Field("SysNo") String SysNo, @Field("Contact") String Contact);

    /**
     * 删除意见反馈
     */
    @GET(BaseConstant.DELETE_SUGGEST)
    Observable<Result> delSuggest(@Query("SysNo") int SysNo);

    /**
     * 意见反馈
     */
    @GET(BaseConstant.GET_SUGGEST)
    Observable<Result<List<SuggestEntity>>> getSuggest(@Query("PageIndex") int pageIndex, @Query("PageSize") int pageSize);

    /**
     * 获取用户积分等级信息
     */
    @GET(BaseConstant.USER_RANK)
    Observable<Result<RankEntity>> userRank(@Query("RankSysNo") int RankSysNo);

    /**
     * 用户信息
     */
    @GET(BaseConstant.YZZ_USER_INFO)
    Observable<Result<YzzUserInfoEntity>> yzzUserInfo();

}
