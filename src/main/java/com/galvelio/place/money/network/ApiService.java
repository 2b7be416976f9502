/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface that Retrofit implements at
 * runtime from the annotations. Almost every method takes the Content-Type and x-token header
 * values as arguments, so callers pass the token on each call rather than through shared state.
 * login, sendSms, fetchVersion and fetchMgdVersion send neither header, and chooseShop sends only
 * Content-Type. Request data travels as form fields (@FieldMap with @FormUrlEncoded), as URL query
 * parameters (@QueryMap) or as a RequestBody the caller builds (@Body). Observable methods need an
 * RxJava 1 call adapter on the Retrofit builder and send a new request on each subscription, while
 * Call<ResponseBody> methods run only when executed or enqueued and leave parsing to the caller.
 */
package com.galvelio.place.money.network;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;

import com.galvelio.place.money.model.AccountInfo;
import com.galvelio.place.money.model.AdminShops;
import com.galvelio.place.money.model.AdvertiseInfo;
import com.galvelio.place.money.model.ApplyAccountNotify;
import com.galvelio.place.money.model.ApplyCashOut;
import com.galvelio.place.money.model.ApplyMobilePhone;
import com.galvelio.place.money.model.BillCalendarInfo;
import com.galvelio.place.money.model.BillDashboardInfo;
import com.galvelio.place.money.model.BillInfo;
import com.galvelio.place.money.model.BindBankcard;
import com.galvelio.place.money.model.BootInit;
import com.galvelio.place.money.model.CancelAccount;
import com.galvelio.place.money.model.CashDetailsInfo;
import com.galvelio.place.money.model.CashOutDetails;
import com.galvelio.place.money.model.CreditsDetails;
import com.galvelio.place.money.model.DistributorAccount;
import com.galvelio.place.money.model.EmptyInfo;
import com.galvelio.place.money.model.FindPasswordApply;
import com.galvelio.place.money.model.FindPasswordVerify;
import com.galvelio.place.money.model.GetRandomFactor;
import com.galvelio.place.money.model.GetShopBrieflyInfo;
import com.galvelio.place.money.model.GoodsData;
import com.galvelio.place.money.model.Information;
import com.galvelio.place.money.model.IntegralCouponInfo;
import com.galvelio.place.money.model.MgdVersion;
import com.galvelio.place.money.model.MiniCodeInfo;
import com.galvelio.place.money.model.MyCouponInfo;
import com.galvelio.place.money.model.MyWineCardInfo;
import com.galvelio.place.money.model.NewInfo;
import com.galvelio.place.money.model.OrderCancelResultInfo;
import com.galvelio.place.money.model.OrderInfo;
import com.galvelio.place.money.model.OrderListInfo;
import com.galvelio.place.money.model.OrderSuccess;
import com.galvelio.place.money.model.PersonalOpenAccount;
import com.galvelio.place.money.model.QueryLinked;
import com.galvelio.place.money.model.RequireGoodOrder;
import com.galvelio.place.money.model.SecondaryValidation;
import com.galvelio.place.money.model.ShopInfo;
import com.galvelio.place.money.model.ShopIsCashier;
import com.galvelio.place.money.model.ShopMenus;
import com.galvelio.place.money.model.ShopRulesInfo;
import com.galvelio.place.money.model.ShopStatusInfo;
import com.galvelio.place.money.model.StoreInfo;
import com.galvelio.place.money.model.StoreListInfo;
import com.galvelio.place.money.model.Success;
import com.galvelio.place.money.model.TopUp;
import com.galvelio.place.money.model.UnbindBankcard;
import com.galvelio.place.money.model.UserInfo;
import com.galvelio.place.money.model.ValidateAccount;
import com.galvelio.place.money.model.VerificationDetailInfo;
import com.galvelio.place.money.model.VerificationStatus;
import com.galvelio.place.money.model.VerifyBindBankcard;
import com.galvelio.place.money.model.Version;
import com.galvelio.place.money.model.WineCardListInfo;
import com.galvelio.place.money.model.WxPayInfo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * 统一管理 Retrofit 接口
 */
public interface ApiService {

    // ========== 认证相关 ==========

    @FormUrlEncoded
    @POST("api/app/login")
    Observable<StoreListInfo> login(@FieldMap Map<String, String> params);

    // ========== 基础信息 ==========

    @GET("api/accountInfo")
    Observable<AccountInfo> fetchAccountInfo(@Header("Content-Type") String contentType,
                                        @Header("x-token") String xToken);

    @FormUrlEncoded
    @POST("api/shopInfo")
    Observable<ShopInfo> fetchShopInfo(@Header("Content-Type") String contentType,
                                  @Header("x-token") String xToken,
                                  @FieldMap Map<String, String> params);

    @GET("api/getShopStatus")
    Observable<ShopStatusInfo> fetchShopStatus(@Header("Content-Type") String contentType,
                                          @Header("x-token") String xToken,
                                          @QueryMap Map<String, String> params);

    // ========== 用户信息 ==========

    @GET("api/userInfo")
    Observable<UserInfo> fetchUserInfo(@Header("Content-Type") String contentType,
                                  @Header("x-token") String xToken);

    /**
     * Builds exactly the same request as fetchUserInfo: same verb, path and headers, with only the
     * method name differing.
     */
    @GET("api/userInfo")
    Observable<UserInfo> refreshUserInfo(@Header("Content-Type") String contentType,
                                    @Header("x-token") String xToken);

    @POST("api/userInfo")
    Observable<UserInfo> updateUserInfo(@Header("Content-Type") String contentType,
                                   @Header("x-token") String xToken,
                                   @QueryMap Map<String, Object> params);

    // ========== 订单相关 ==========

    @GET("api/requireGoodOrder")
    Observable<OrderListInfo> fetchOrderList(@Header("Content-Type") String contentType,
                                        @Header("x-token") String xToken,
                                        @QueryMap Map<String, String> params);

    /**
     * The order payload is a RequestBody the caller builds, so its serialization is the caller's
     * choice; the contentType argument is applied as the request's Content-Type.
     */
    @POST("api/requireGoodOrder")
    Observable<OrderSuccess> createOrder(@Header("Content-Type") String contentType,
                                    @Header("x-token") String xToken,
                                    @Body RequestBody body);

    /**
     * PUT to one order, with orderId filled into the path and the changes carried in the query
     * string. It returns a raw Call, so the caller must execute or enqueue it and then read and
     * close the ResponseBody itself.
     */
    @PUT("api/requireGoodOrder/{orderId}")
    Call<ResponseBody> updateOrder(@Header("Content-Type") String contentType,
                         @Header("x-token") String xToken,
                         @Path("orderId") String orderId,
                         @QueryMap Map<String, Object> params);

    /**
     * orderId is URL-encoded into its path segment, so a value containing '/' is sent as %2F
     * instead of adding a segment, and a null id throws before the request is made.
     */
    @GET("api/requireGoodOrder/{orderId}")
    Observable<OrderInfo> fetchOrderDetail(@Header("Content-Type") String contentType,
                                      @Header("x-token") String xToken,
                                      @Path("orderId") String orderId,
                                      @QueryMap Map<String, String> params);

    /**
     * Cancellation has its own path, requireGoodOrder-cancel/{orderId}, rather than reusing the
     * order path; the map goes into the query and the PUT body is empty.
     */
    @PUT("api/requireGoodOrder-cancel/{orderId}")
    Observable<OrderCancelResultInfo> cancelOrder(@Header("Content-Type") String contentType,
                                             @Header("x-token") String xToken,
                                             @Path("orderId") String orderId,
                                             @QueryMap Map<String, String> params);

    /**
     * Statistics are keyed by shop, not by order: shopId fills the path and the map adds query
     * parameters.
     */
    @GET("api/requireGoodOrder-statistics/{shopId}")
    Observable<RequireGoodOrder> fetchOrderStatistics(@Header("Content-Type") String contentType,
                                                 @Header("x-token") String xToken,
                                                 @Path("shopId") String shopId,
                                                 @QueryMap Map<String, Object> params);

    /**
     * POSTs a caller-built body to requireGoodOrderNew/{orderId}, which is a different path and
     * verb from updateOrder; the reply is decoded as EmptyInfo.
     */
    @POST("api/requireGoodOrderNew/{orderId}")
    Observable<EmptyInfo> updateNewOrder(@Header("Content-Type") String contentType,
                                    @Header("x-token") String xToken,
                                    @Path("orderId") String orderId,
                                    @Body RequestBody body);

    @POST("api/requireGoodOrder/uploadImages/{orderId}")
    Observable<EmptyInfo> uploadOrderImages(@Header("Content-Type") String contentType,
                                       @Header("x-token") String xToken,
                                       @Path("orderId") String orderId,
                                       @Body RequestBody body);

    /**
     * No order id goes into the path here, so whatever identifies the order has to be inside the
     * caller-built body.
     */
    @POST("api/requireGoodOrder-arrive")
    Observable<EmptyInfo> confirmArrival(@Header("Content-Type") String contentType,
                                    @Header("x-token") String xToken,
                                    @Body RequestBody body);

    // ========== 商品相关 ==========

    @GET("api/newGoods")
    Observable<GoodsData> fetchNewGoods(@Header("Content-Type") String contentType,
                                   @Header("x-token") String xToken,
                                   @QueryMap Map<String, String> params);

    /**
     * The reply is converted into a ShopMenus array, so the server must send a top-level list; any
     * other shape fails conversion and reaches the subscriber's onError.
     */
    @GET("api/miniShopMenus")
    Observable<ShopMenus[]> fetchShopMenus(@Header("Content-Type") String contentType,
                                      @Header("x-token") String xToken,
                                      @QueryMap Map<String, Object> params);

    // ========== 验证相关 ==========

    @GET("api/verification")
    Call<ResponseBody> fetchVerification(@Header("Content-Type") String contentType,
                                      @Header("x-token") String xToken,
                                      @QueryMap Map<String, Object> params);

    /**
     * Like fetchVerification, it returns the raw body for the caller to parse, with its filters in
     * the query string.
     */
    @GET("api/verificationShowByTime")
    Call<ResponseBody> fetchVerificationByTime(@Header("Content-Type") String contentType,
                                           @Header("x-token") String xToken,
                                           @QueryMap Map<String, Object> params);

    /**
     * One verification record, chosen only by the id in the path; there is no query map.
     */
    @GET("api/verification/{id}")
    Observable<VerificationDetailInfo> fetchVerificationDetail(@Header("Content-Type") String contentType,
                                                          @Header("x-token") String xToken,
                                                          @Path("id") String id);

    /**
     * Takes only the two headers, so the result depends solely on the x-token value sent.
     */
    @GET("api/verificationStatus")
    Observable<VerificationStatus> fetchVerificationStatus(@Header("Content-Type") String contentType,
                                                      @Header("x-token") String xToken);

    // ========== 资金相关 ==========

    @GET("api/availableBalance")
    Observable<Success> fetchAvailableBalance(@Header("Content-Type") String contentType,
                                         @Header("x-token") String xToken);

    /**
     * Observable methods like this one report a non-2xx status as an HttpException in onError
     * instead of emitting a value; uploadPhoto wraps its result in Response to avoid that.
     */
    @GET("api/cashDetails")
    Observable<CashDetailsInfo> fetchCashDetails(@Header("Content-Type") String contentType,
                                            @Header("x-token") String xToken,
                                            @QueryMap Map<String, Object> params);

    /**
     * Query-parameter listing decoded into CashOutDetails, the same model fetchNoticeList and
     * updateStoreInfo use.
     */
    @GET("api/cashOutDetails")
    Observable<CashOutDetails> fetchCashOutDetails(@Header("Content-Type") String contentType,
                                              @Header("x-token") String xToken,
                                              @QueryMap Map<String, Object> params);

    /**
     * GET on applyCashOut returns the same ApplyCashOut model as the POST below, even though the
     * two use different paths.
     */
    @GET("api/applyCashOut")
    Observable<ApplyCashOut> fetchApplyCashOut(@Header("Content-Type") String contentType,
                                          @Header("x-token") String xToken);

    /**
     * The POST goes to cashOut, not applyCashOut, with its parameters in the query string and an
     * empty body.
     */
    @POST("api/cashOut")
    Observable<ApplyCashOut> applyCashOut(@Header("Content-Type") String contentType,
                                     @Header("x-token") String xToken,
                                     @QueryMap Map<String, Object> params);

    /**
     * PUT with only query parameters; Retrofit still sends an empty body because PUT requires one.
     */
    @PUT("api/applyWithdrawal")
    Observable<EmptyInfo> applyWithdrawal(@Header("Content-Type") String contentType,
                                     @Header("x-token") String xToken,
                                     @QueryMap Map<String, Object> params);

    /**
     * Each map value is sent as its toString() text, so callers control the exact format of any
     * number or date they put in.
     */
    @GET("api/bills")
    Observable<BillInfo> fetchBills(@Header("Content-Type") String contentType,
                               @Header("x-token") String xToken,
                               @QueryMap Map<String, Object> params);

    /**
     * bills/index is a relative path, resolved against the Retrofit base URL like every other path
     * here.
     */
    @GET("api/bills/index")
    Observable<BillDashboardInfo> fetchBillDashboard(@Header("Content-Type") String contentType,
                                                @Header("x-token") String xToken,
                                                @QueryMap Map<String, Object> params);

    /**
     * Calendar view of bills, filtered by query parameters and decoded into BillCalendarInfo.
     */
    @GET("api/bills/calendar")
    Observable<BillCalendarInfo> fetchBillCalendar(@Header("Content-Type") String contentType,
                                              @Header("x-token") String xToken,
                                              @QueryMap Map<String, Object> params);

    // ========== 酒卡相关 ==========

    @GET("api/wineCardMine")
    Observable<MyWineCardInfo> fetchMyWineCard(@Header("Content-Type") String contentType,
                                          @Header("x-token") String xToken,
                                          @QueryMap Map<String, Object> params);

    /**
     * Returns an array rather than a wrapper object, so the body must be a top-level list for
     * conversion to succeed.
     */
    @GET("api/wineCardDetail")
    Observable<WineCardListInfo[]> fetchWineCardDetail(@Header("Content-Type") String contentType,
                                                  @Header("x-token") String xToken,
                                                  @QueryMap Map<String, Object> params);

    // ========== 积分相关 ==========

    @GET("api/creditsDetails")
    Observable<CreditsDetails> fetchCreditsDetails(@Header("Content-Type") String contentType,
                                              @Header("x-token") String xToken,
                                              @QueryMap Map<String, Object> params);

    // ========== 优惠券/活动 ==========

    @GET("api/activityListPerson")
    Observable<MyCouponInfo> fetchMyCoupons(@Header("Content-Type") String contentType,
                                       @Header("x-token") String xToken,
                                       @QueryMap Map<String, Object> params);

    /**
     * shopId is a path segment here, while the remaining parameters go into the query map.
     */
    @GET("api/appletsCouponList/{shopId}")
    Observable<IntegralCouponInfo> fetchShopCoupons(@Header("Content-Type") String contentType,
                                               @Header("x-token") String xToken,
                                               @Path("shopId") String shopId,
                                               @QueryMap Map<String, Object> params);

    /**
     * Changes server state yet carries its input in the query string, with an empty POST body.
     */
    @POST("api/receiveActivity")
    Observable<EmptyInfo> receiveActivity(@Header("Content-Type") String contentType,
                                     @Header("x-token") String xToken,
                                     @QueryMap Map<String, Object> params);

    // ========== 发布/通知 ==========

    @GET("api/information")
    Observable<Information> fetchInformation(@Header("Content-Type") String contentType,
                                        @Header("x-token") String xToken,
                                        @QueryMap Map<String, String> params);

    /**
     * Single entry by id, decoded into NewInfo rather than the Information type that the list call
     * returns.
     */
    @GET("api/information/{id}")
    Observable<NewInfo> fetchInformationDetail(@Header("Content-Type") String contentType,
                                          @Header("x-token") String xToken,
                                          @Path("id") String id);

    /**
     * Nothing but the headers is sent; the reply is converted into an AdvertiseInfo array.
     */
    @GET("api/showAdvertise")
    Observable<AdvertiseInfo[]> fetchAdvertise(@Header("Content-Type") String contentType,
                                          @Header("x-token") String xToken);

    /**
     * Decoded with the CashOutDetails model, the same type as fetchCashOutDetails and
     * updateStoreInfo, so changing that class affects all three endpoints.
     */
    @GET("api/noticeList")
    Observable<CashOutDetails> fetchNoticeList(@Header("Content-Type") String contentType,
                                          @Header("x-token") String xToken,
                                          @QueryMap Map<String, Object> params);

    // ========== 门店信息 ==========

    @GET("api/apply/storeInfo")
    Observable<StoreInfo> fetchStoreInfo(@Header("Content-Type") String contentType,
                                    @Header("x-token") String xToken);

    /**
     * POST to the same path as fetchStoreInfo, with a caller-built body; the reply is read as
     * CashOutDetails, not StoreInfo.
     */
    @POST("api/apply/storeInfo")
    Observable<CashOutDetails> updateStoreInfo(@Header("Content-Type") String contentType,
                                          @Header("x-token") String xToken,
                                          @Body RequestBody body);

    // ========== 其他 ==========

    @GET("api/bootInit")
    Observable<BootInit> fetchBootInit(@Header("Content-Type") String contentType,
                                  @Header("x-token") String xToken);

    /**
     * Header-only GET whose result depends only on the x-token value.
     */
    @GET("api/queryLinked")
    Observable<QueryLinked> fetchQueryLinked(@Header("Content-Type") String contentType,
                                        @Header("x-token") String xToken);

    /**
     * Header-only GET decoded into MiniCodeInfo.
     */
    @GET("api/getMiniCode")
    Observable<MiniCodeInfo> fetchMiniCode(@Header("Content-Type") String contentType,
                                      @Header("x-token") String xToken);

    // ========== 个人开户 ==========

    @FormUrlEncoded
    @POST("api/personalOpenAccount")
    Observable<PersonalOpenAccount> openAccount(@Header("Content-Type") String contentType,
                                           @Header("x-token") String xToken,
                                           @FieldMap Map<String, String> params);

    // ========== 银行卡绑定 ==========

    @FormUrlEncoded
    @POST("api/bindBankcard")
    Observable<BindBankcard> bindBankcard(@Header("Content-Type") String contentType,
                                     @Header("x-token") String xToken,
                                     @FieldMap Map<String, String> params);

    /**
     * Form-encoded POST: the map entries become form fields, and a null key or value fails the
     * call before it is sent.
     */
    @FormUrlEncoded
    @POST("api/unbindBankcard")
    Observable<UnbindBankcard> unbindBankcard(@Header("Content-Type") String contentType,
                                         @Header("x-token") String xToken,
                                         @FieldMap Map<String, String> params);

    /**
     * Same form-field rules as bindBankcard, decoded into VerifyBindBankcard.
     */
    @FormUrlEncoded
    @POST("api/verifyBindBankcard")
    Observable<VerifyBindBankcard> verifyBindBankcard(@Header("Content-Type") String contentType,
                                                 @Header("x-token") String xToken,
                                                 @FieldMap Map<String, String> params);

    // ========== 找回密码/注销账户 ==========

    @FormUrlEncoded
    @POST("api/findPasswordApply")
    Observable<FindPasswordApply> findPasswordApply(@Header("Content-Type") String contentType,
                                               @Header("x-token") String xToken,
                                               @FieldMap Map<String, String> params);

    /**
     * Form POST decoded into FindPasswordVerify; like findPasswordApply it takes the x-token
     * header, which Retrofit leaves out of the request when the argument is null.
     */
    @FormUrlEncoded
    @POST("api/findPasswordVerify")
    Observable<FindPasswordVerify> findPasswordVerify(@Header("Content-Type") String contentType,
                                                 @Header("x-token") String xToken,
                                                 @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/cancelAccount")
    Observable<CancelAccount> cancelAccount(@Header("Content-Type") String contentType,
                                       @Header("x-token") String xToken,
                                       @FieldMap Map<String, String> params);

    // ========== 转账/充值 ==========

    @FormUrlEncoded
    @POST("api/topUp")
    Observable<TopUp> topUp(@Header("Content-Type") String contentType,
                       @Header("x-token") String xToken,
                       @FieldMap Map<String, String> params);

    // ========== 二次验证 ==========

    @FormUrlEncoded
    @POST("api/secondaryValidation")
    Observable<SecondaryValidation> secondaryValidation(@Header("Content-Type") String contentType,
                                                   @Header("x-token") String xToken,
                                                   @FieldMap Map<String, String> params);

    // ========== 开户验证 ==========

    @FormUrlEncoded
    @POST("api/validateAccount")
    Observable<ValidateAccount> validateAccount(@Header("Content-Type") String contentType,
                                           @Header("x-token") String xToken,
                                           @FieldMap Map<String, String> params);

    /**
     * Form-encoded POST whose fields come from the map, decoded into ApplyAccountNotify.
     */
    @FormUrlEncoded
    @POST("api/applyAccountNotifyCallback")
    Observable<ApplyAccountNotify> applyAccountNotifyCallback(@Header("Content-Type") String contentType,
                                                         @Header("x-token") String xToken,
                                                         @FieldMap Map<String, String> params);

    // ========== 微信支付 ==========

    @POST("api/app/wxPay")
    Observable<WxPayInfo> fetchWxPayInfo(@Header("Content-Type") String contentType,
                                    @Header("x-token") String xToken,
                                    @Body RequestBody body);

    // ========== 版本 ==========

    @GET("sunmi_version.html")
    Observable<Version> fetchVersion();

    /**
     * Like fetchVersion, sends no headers and lies outside api/; Retrofit requires the base URL to
     * end in '/', and this relative path is appended to it.
     */
    @GET("mgd_version.html")
    Observable<MgdVersion> fetchMgdVersion();

    // ========== 通用 ==========

    @GET("api/sendSms")
    Observable<Success> sendSms(@QueryMap Map<String, String> params);

    /**
     * Returns Response<Success>, so a non-2xx status reaches onNext with code() and errorBody()
     * instead of failing the stream, and body() is null in that case. The trailing slash in
     * api/photo/ is part of the requested path.
     */
    @POST("api/photo/")
    Observable<Response<Success>> uploadPhoto(@Header("Content-Type") String contentType,
                                         @Header("x-token") String xToken,
                                         @Body RequestBody body);

    // ========== 申请 ==========

    @POST("api/apply/sendSms")
    Call<ResponseBody> sendApplySms(@Header("Content-Type") String contentType,
                                @Header("x-token") String xToken,
                                @Body RequestBody body);

    /**
     * Caller-built body POSTed to apply/bindCode; the reply is decoded as EmptyInfo.
     */
    @POST("api/apply/bindCode")
    Observable<EmptyInfo> bindApplyCode(@Header("Content-Type") String contentType,
                                   @Header("x-token") String xToken,
                                   @Body RequestBody body);

    /**
     * Caller-built body POSTed to apply/sign; the reply is decoded as EmptyInfo.
     */
    @POST("api/apply/sign")
    Observable<EmptyInfo> signApply(@Header("Content-Type") String contentType,
                               @Header("x-token") String xToken,
                               @Body RequestBody body);

    /**
     * Form-encoded POST whose map entries become form fields, decoded into ApplyMobilePhone.
     */
    @FormUrlEncoded
    @POST("api/applyMobilePhone")
    Observable<ApplyMobilePhone> applyMobilePhone(@Header("Content-Type") String contentType,
                                             @Header("x-token") String xToken,
                                             @FieldMap Map<String, String> params);

    // ========== 管理接口 ==========

    @FormUrlEncoded
    @POST("api/asAdminShops")
    Observable<AdminShops> fetchAdminShops(@Header("Content-Type") String contentType,
                                      @Header("x-token") String xToken,
                                      @FieldMap Map<String, String> params);

    /**
     * Header-only GET decoded into ShopRulesInfo.
     */
    @GET("api/shopRules")
    Observable<ShopRulesInfo> fetchShopRules(@Header("Content-Type") String contentType,
                                        @Header("x-token") String xToken);

    /**
     * Header-only GET decoded into DistributorAccount.
     */
    @GET("api/distributorAccount")
    Observable<DistributorAccount> fetchDistributorAccount(@Header("Content-Type") String contentType,
                                                      @Header("x-token") String xToken);

    /**
     * POST with only a path parameter: no fields, query or body, so Retrofit sends an empty body.
     */
    @POST("api/getShopIsCashier/{shopId}")
    Observable<ShopIsCashier> fetchShopIsCashier(@Header("Content-Type") String contentType,
                                            @Header("x-token") String xToken,
                                            @Path("shopId") String shopId);

    /**
     * Returns a raw Call, so the caller executes it and parses and closes the ResponseBody; the
     * map is sent as query parameters.
     */
    @GET("api/miniProgram/config")
    Call<ResponseBody> fetchMiniProgramConfig(@Header("Content-Type") String contentType,
                                          @Header("x-token") String xToken,
                                          @QueryMap Map<String, Object> params);

    /**
     * Sends Content-Type but no x-token header; the map goes into the query string and the POST
     * body is empty.
     */
    @POST("api/app/chooseShop")
    Observable<Success> chooseShop(@Header("Content-Type") String contentType,
                              @QueryMap Map<String, Object> params);

    /**
     * Combines a path shopId with form fields in the body; an empty map gives an empty form body.
     */
    @FormUrlEncoded
    @POST("api/getShopBrieflyInfo/{shopId}")
    Observable<GetShopBrieflyInfo> fetchShopBrieflyInfo(@Header("Content-Type") String contentType,
                                                   @Header("x-token") String xToken,
                                                   @Path("shopId") String shopId,
                                                   @FieldMap Map<String, String> params);

    /**
     * Form-encoded POST decoded into GetRandomFactor; map entries become form fields.
     */
    @FormUrlEncoded
    @POST("api/getRandomFactor")
    Observable<GetRandomFactor> fetchRandomFactor(@Header("Content-Type") String contentType,
                                             @Header("x-token") String xToken,
                                             @FieldMap Map<String, String> params);

    /**
     * Appeal by id: the id fills the path, the map goes into the query and the POST body is empty.
     */
    @POST("api/appeal/{id}")
    Observable<EmptyInfo> submitAppeal(@Header("Content-Type") String contentType,
                                  @Header("x-token") String xToken,
                                  @Path("id") String id,
                                  @QueryMap Map<String, Object> params);
}
