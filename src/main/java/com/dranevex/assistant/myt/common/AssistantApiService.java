/*
 * Declares the HTTP contract that Retrofit turns into a client for a store back end: goods and
 * inventory bills, stock-taking, replenishment, the purchasing cart and orders, consignee
 * addresses, delivery orders, members and statistics, plus two GET lookups for address suggestion
 * and reverse geocoding. Nearly every call is a form-encoded POST whose fields come from a map the
 * caller builds and which carries a value in a sign header. Responses arrive as RxJava
 * Observables, typed either to an entity class or to a raw String the caller parses itself; the
 * version download returns a Call instead. A group of methods takes its endpoint at call time
 * through @Url, so one declaration can reach paths that have no dedicated method.
 */
package com.dranevex.assistant.myt.common;

import com.dranevex.assistant.myt.module.common.entity.BaseInfo;
import com.dranevex.assistant.myt.module.delivery.entity.DeliveryBean;
import com.dranevex.assistant.myt.module.delivery.entity.DeliveryDetailBean;
import com.dranevex.assistant.myt.module.enter.entity.AddressLatLngInfo;
import com.dranevex.assistant.myt.module.enter.entity.SearchAdressInfo;
import com.dranevex.assistant.myt.module.enter.entity.SessionInfo;
import com.dranevex.assistant.myt.module.enter.entity.SettingInfo;
import com.dranevex.assistant.myt.module.goods.entity.GoodsChangeLogInfo;
import com.dranevex.assistant.myt.module.goods.entity.GoodsHomeInfo;
import com.dranevex.assistant.myt.module.goods.entity.HomeFirstListInfo;
import com.dranevex.assistant.myt.module.goods.entity.HomeSecondListInfo;
import com.dranevex.assistant.myt.module.goods.entity.StockSupplierInfo;
import com.dranevex.assistant.myt.module.goods.entity.StockWarehouseInfo;
import com.dranevex.assistant.myt.module.iap.entity.IapAddressManage;
import com.dranevex.assistant.myt.module.iap.entity.IapCartInfo;
import com.dranevex.assistant.myt.module.iap.entity.IapGoodsDetailInfo;
import com.dranevex.assistant.myt.module.iap.entity.IapHomeInfo;
import com.dranevex.assistant.myt.module.iap.entity.IapWareHouseDetailInfo;
import com.dranevex.assistant.myt.module.member.entity.MemberBean;
import com.dranevex.assistant.myt.module.member.entity.MemberDetailCommonBean;
import com.dranevex.assistant.myt.module.statistics.entity.AccountBalancesInfo;
import com.dranevex.assistant.myt.module.statistics.entity.BusinessTrendInfo;
import com.dranevex.assistant.myt.module.statistics.entity.CashNoteInfo;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementClassifyOneInfo;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementClassifyTwoInfo;
import com.dranevex.assistant.myt.module.statistics.entity.GoodsManagementInfo;
import com.dranevex.assistant.myt.module.statistics.entity.LifeServiceInfo;
import com.dranevex.assistant.myt.module.statistics.entity.PutStorageInfo;
import com.dranevex.assistant.myt.module.statistics.entity.RanksInfo;
import com.dranevex.assistant.myt.module.statistics.entity.StatisticsInfo;
import com.dranevex.assistant.myt.module.statistics.entity.SupplierInfo;
import com.dranevex.assistant.myt.module.statistics.entity.WaiMaiInfo;

import java.util.Map;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface AssistantApiService {
    /**
     * 店铺进销存--商品管理
     */
    @FormUrlEncoded
    @POST("storeGoods")
    Observable<GoodsHomeInfo> goodsHome(@Header("sign") String sign,
                                    @FieldMap Map<String, String> params);

    /**
     * 获取盘点商品列表
     */
    @FormUrlEncoded
    @POST("bill/viewCheckStockGoods")
    Observable<String> getCheckBill(@Header("sign") String sign,
                                  @FieldMap Map<String, String> params);

    /**
     * 添加盘点商品列表
     */
    @FormUrlEncoded
    @POST("bill/addCheckStockLog")
    Observable<BaseInfo> editCheckGoods(@Header("sign") String sign,
                                 @FieldMap Map<String, String> params);

    /**
     * 删除盘点商品列表
     */
    @FormUrlEncoded
    @POST("bill/delCheckStockLog")
    Observable<BaseInfo> deleteCheckGoods(@Header("sign") String sign,
                                 @FieldMap Map<String, String> params);

    /**
     * 提交盘点商品
     */
    @FormUrlEncoded
    @POST("bill/submitCheckStockLog")
    Observable<BaseInfo> submitCheckBill(@Header("sign") String sign,
                                    @FieldMap Map<String, String> params);

    /**
     * 获取未提交盘点商品列表
     */
    @FormUrlEncoded
    @POST("bill/getUnSubmitCheckStockGoods")
    Observable<String> queryBarcode(@Header("sign") String sign,
                                         @FieldMap Map<String, String> params);

    /**
     * 补货单添加商品（指定批次）
     */
    @FormUrlEncoded
    @POST("storeGoods/getBatch")
    Observable<String> queryBatchPrice(@Header("sign") String sign,
                                 @FieldMap Map<String, String> params);

    /**
     * 进销存获取各单据数量
     */
    @FormUrlEncoded
    @POST("bill/getUndone")
    Observable<String> queryUnDoneRedDot(@Header("sign") String sign,
                             @FieldMap Map<String, String> params);

    /**
     * 一级商品分类
     */
    @FormUrlEncoded
    @POST("storeGoods/countByCate")
    Observable<HomeFirstListInfo> getHomeFirstList(@Header("sign") String sign,
                                          @FieldMap Map<String, String> params);

    /**
     * 二级商品分类
     */
    @FormUrlEncoded
    @POST("storeGoods/countBySecondCate")
    Observable<HomeSecondListInfo> getHomeSecondList(@Header("sign") String sign,
                                                 @FieldMap Map<String, String> params);

    /**
     * 商品管理
     */
    @FormUrlEncoded
    @POST("storeGoods/get")
    Observable<GoodsManagementInfo> getGoodsManagement(@Header("sign") String sign,
                                         @FieldMap Map<String, String> params);

    /**
     * 根据条码获取商品信息
     */
    @FormUrlEncoded
    @POST("storeGoods/getByBarcode")
    Observable<String> getGoodsByBarcode(@Header("sign") String sign,
                                @FieldMap Map<String, String> params);

    /**
     * 查询商品的操作记录
     */
    @FormUrlEncoded
    @POST("storeGoods/getChangeLog")
    Observable<GoodsChangeLogInfo> queryGoodsChangeLog(@Header("sign") String sign,
                                            @FieldMap Map<String, String> params);

    /**
     * 添加，编辑商品调价请求服务
     */
    @FormUrlEncoded
    @POST("storeGoods/invoicing")
    Observable<String> queryDestroyGoods(@Header("sign") String sign,
                             @FieldMap Map<String, String> params);

    /**
     * 查询已删除的商品列表
     */
    @FormUrlEncoded
    @POST("storeGoods/getDeleted")
    Observable<GoodsManagementInfo> queryGoodsManagement(@Header("sign") String sign,
                                           @FieldMap Map<String, String> params);

    /**
     * 清空已删除的商品
     */
    @FormUrlEncoded
    @POST("storeGoods/emptyDel")
    Observable<BaseInfo> emptyGoods(@Header("sign") String sign,
                                  @FieldMap Map<String, String> params);

    /**
     * 恢复已删除的商品
     */
    @FormUrlEncoded
    @POST("storeGoods/recover")
    Observable<BaseInfo> recoverGoods(@Header("sign") String sign,
                             @FieldMap Map<String, String> params);

    /**
     * 供应商列表
     */
    @FormUrlEncoded
    @POST("storeGoods/getSupplierListPage")
    Observable<StockSupplierInfo> querySupplierList(@Header("sign") String sign,
                                             @FieldMap Map<String, String> params);

    /**
     * 扫码枪添加入库单商品
     */
    @FormUrlEncoded
    @POST("bill/searchStockInGoodsByBarcode")
    Observable<String> getGoodsList(@Header("sign") String sign,
                                          @FieldMap Map<String, String> params);

    /**
     * 授权列表
     */
    @FormUrlEncoded
    @POST("waimai/getAuthorizeList")
    Observable<String> queryTakeAwayAudit(@Header("sign") String sign,
                                     @FieldMap Map<String, String> params);

    /**
     * 同步外卖平台商品
     */
    @FormUrlEncoded
    @POST("waimai/syncGoodsImport")
    Observable<BaseInfo> syncGoods(@Header("sign") String sign,
                                      @FieldMap Map<String, String> params);

    /**
     * 授权
     */
    @FormUrlEncoded
    @POST("waimai/authorizeGoods")
    Observable<BaseInfo> resubmitAudit(@Header("sign") String sign,
                                     @FieldMap Map<String, String> params);

    /**
     * 添加商品至单据
     */
    @FormUrlEncoded
    @POST("bill/addGoods")
    Observable<BaseInfo> updateRecord(@Header("sign") String sign,
                             @FieldMap Map<String, String> params);

    /**
     * 获取单据商品
     */
    @FormUrlEncoded
    @POST("bill/getGoods")
    Observable<StockWarehouseInfo> warehouseInfo(@Header("sign") String sign,
                                                @FieldMap Map<String, String> params);

    /**
     * 获取单据商品列表
     */
    @FormUrlEncoded
    @POST("bill/getGoods")
    Observable<String> getBillGoods(@Header("sign") String sign,
                               @FieldMap Map<String, String> params);


    /**
     * 多商品批量添加至单据
     */
    @FormUrlEncoded
    @POST("bill/batchAdd")
    Observable<BaseInfo> addReport(@Header("sign") String sign,
                             @FieldMap Map<String, String> params);

    /**
     * 打印配置
     */
    @FormUrlEncoded
    @POST("account/getDevice")
    Observable<SettingInfo> getSettings(@Header("sign") String sign,
                                     @Field("store_id") int storeId);


    @GET()
    Observable<SearchAdressInfo> suggest(@Url String url,
                                      @Query("key") String key,
                                      @Query("keyword") String keyword);

    /**
     * 根据经纬度解析地址
     */
    @GET
    Observable<AddressLatLngInfo> geocode(@Url String url,
                                          @Query("location") String tapilog,
                                          @Query("key") String key,
                                          @Query("get_poi") int get_poi);

    /**
     * Generic form post whose endpoint is chosen at call time. Retrofit resolves path against the
     * base URL as a relative reference. With a base ending in api/, the path bill/getGoods yields
     * api/bill/getGoods. A path starting with a slash drops the base path and starts from the host
     * root, and an absolute URL ignores the base entirely. Each map entry becomes one form field,
     * and a null key or value makes Retrofit reject the request, while a null sign just omits the
     * header. The body arrives unparsed as a String, so the caller has to read success or failure
     * from the text itself.
     */
    @FormUrlEncoded
    @POST
    public Observable<String> request(@Url String path,
                                       @Header("sign") String sign,
                                       @FieldMap Map<String, String> params);

    /**
     * 是否登录
     */
    @FormUrlEncoded
    @POST("site/isLogin")
    Observable<String> fetchSession(@Header("sign") String sign,
                      @FieldMap Map<String, String> params);

    /**
     * 获取会话
     */
    @FormUrlEncoded
    @POST("site/getSession")
    Observable<SessionInfo> login(@FieldMap Map<String, String> params);

    /**
     * 版本升级信息获取
     *
     * @return 文件流
     */
    @FormUrlEncoded
    @POST("version/app_down")
    @Streaming
    Call<ResponseBody> downloadApk(@Field("id") String versionId);

    /**
     * 删除购物车中的商品（同时删除多个商品）
     */
    @FormUrlEncoded
    @POST("purchaseCart/del_Goods_InCart")
    Observable<BaseInfo> deleteCartGoods(@Header("sign") String sign,
                                        @FieldMap Map<String, String> params);

    /**
     * 更新购物车中的商品（同时更新多个商品）
     */
    @FormUrlEncoded
    @POST("purchaseCart/updateCartGoods")
    Observable<BaseInfo> updateCartQuantity(@Header("sign") String sign,
                                        @FieldMap Map<String, String> params);

    /**
     * 生成采购订单
     */
    @FormUrlEncoded
    @POST("purchaseOrder/addToWithinOrder")
    Observable<String> addCartOrder(@Header("sign") String sign,
                                     @FieldMap Map<String, String> params);

    /**
     * 支付采购订单
     */
    @FormUrlEncoded
    @POST("purchaseOrder/payForWithinOrder")
    Observable<BaseInfo> confirmCartOrder(@Header("sign") String sign,
                                       @FieldMap Map<String, String> params);

    /**
     * 收货地址管理
     */
    @FormUrlEncoded
    @POST("purchaseConsignee/getAllConsigneeList")
    Observable<IapAddressManage> getConsigneeList(@Header("sign") String sign,
                                         @FieldMap Map<String, String> params);

    /**
     * 删除收货地址
     */
    @FormUrlEncoded
    @POST("purchaseConsignee/delConsigneeById")
    Observable<BaseInfo> deleteConsignee(@Header("sign") String sign,
                                @FieldMap Map<String, String> params);

    /**
     * 设置默认收货地址
     */
    @FormUrlEncoded
    @POST("purchaseConsignee/setDefaultConsigneeById")
    Observable<BaseInfo> setDefaultConsignee(@Header("sign") String sign,
                                    @FieldMap Map<String, String> params);

    /**
     * 新增收货地址
     */
    @FormUrlEncoded
    @POST("purchaseConsignee/addNewConsignee")
    Observable<BaseInfo> addConsignee(@Header("sign") String sign,
                             @FieldMap Map<String, String> params);

    /**
     * 编辑收货地址
     */
    @FormUrlEncoded
    @POST("purchaseConsignee/editConsigneeById")
    Observable<BaseInfo> updateConsignee(@Header("sign") String sign,
                              @FieldMap Map<String, String> params);

    /**
     * 获取单件商品
     */
    @FormUrlEncoded
    @POST("purchase/get_goods_detail")
    Observable<IapGoodsDetailInfo> getGoodsDetail(@Header("sign") String sign,
                                                 @FieldMap Map<String, String> params);

    /**
     * 添加购物车时接受商品
     */
    @FormUrlEncoded
    @POST("purchaseCart/addToCard")
    Observable<BaseInfo> addCartGoods(@Header("sign") String sign,
                                     @FieldMap Map<String, String> params);

    /**
     * 获取商品对应仓库列表
     */
    @FormUrlEncoded
    @POST("purchase/get_warehouse_list")
    Observable<String> getWarehouseList(@Header("sign") String sign,
                                       @FieldMap Map<String, String> params);

    /**
     * 选择仓库
     */
    @FormUrlEncoded
    @POST("purchase/get_warehouse_detail")
    Observable<IapWareHouseDetailInfo> getWarehouseDetail(@Header("sign") String sign,
                                                         @FieldMap Map<String, String> params);

    /**
     * 获得对内采购订单商品
     */
    @FormUrlEncoded
    @POST("purchaseOrder/getWithinOrderList")
    Observable<String> getOrderList(@Header("sign") String sign,
                                         @FieldMap Map<String, String> params);

    /**
     * 设置仓库端订单失败
     */
    @FormUrlEncoded
    @POST("purchaseOrder/setFailByWarehouse")
    Observable<BaseInfo> cancelOrder(@Header("sign") String sign,
                                                @FieldMap Map<String, String> params);

    /**
     * 获取活动商品
     */
    @FormUrlEncoded
    @POST("purchase/getActivityGoodsList")
    Observable<String> getBannerActivity(@Header("sign") String sign,
                                           @FieldMap Map<String, String> params);

    /**
     * 补货单添加商品
     */
    @FormUrlEncoded
    @POST("storeReplenish/addGoods")
    Observable<String> addToReplenish(@Header("sign") String sign,
                                @FieldMap Map<String, String> params);

    /**
     * 单据批量删除
     */
    @FormUrlEncoded
    @POST("bill/batchDel")
    Observable<String> deleteBillGoods(@Header("sign") String sign,
                               @FieldMap Map<String, String> params);

    /**
     * 设置单据状态
     */
    @FormUrlEncoded
    @POST("bill/setState")
    Observable<String> auditBill(@Header("sign") String sign,
                           @FieldMap Map<String, String> params);

    /**
     * 重建单据
     */
    @FormUrlEncoded
    @POST("bill/reCreate")
    Observable<String> regenerateCheckBill(@Header("sign") String sign,
                           @FieldMap Map<String, String> params);

    /**
     * 更新单据备注
     */
    @FormUrlEncoded
    @POST("bill/updateRemark")
    Observable<String> updateBillRemark(@Header("sign") String sign,
                               @FieldMap Map<String, String> params);

    /**
     * 获取盘点单详细信息
     */
    @FormUrlEncoded
    @POST("bill/getCheckStockInfo")
    Observable<String> getCheckStockInfo(@Header("sign") String sign,
                                @FieldMap Map<String, String> params);

    /**
     * 获取未盘点商品列表
     */
    @FormUrlEncoded
    @POST("bill/getUnCheckGoods")
    Observable<String> getNoCheckGoods(@Header("sign") String sign,
                              @FieldMap Map<String, String> params);

    /**
     * 管理员身份验证
     */
    @FormUrlEncoded
    @POST("account/authAdmin")
    Observable<BaseInfo> verifyAdmin(@Header("sign") String sign,
                          @FieldMap Map<String, String> params);

    /**
     * 删除商品
     */
    @FormUrlEncoded
    @POST("storeGoods/delAll")
    Observable<BaseInfo> clearAllGoods(@Header("sign") String sign,
                                    @FieldMap Map<String, String> params);

    /**
     * 批量修改商品
     */
    @FormUrlEncoded
    @POST("storeGoods/batchUpdate")
    Observable<BaseInfo> batchUpdateStoreGoods(@Header("sign") String sign,
                                      @FieldMap Map<String, String> params);

    /**
     * 删除供应商
     */
    @FormUrlEncoded
    @POST("storeGoods/deleteSupplier")
    Observable<BaseInfo> deleteSupplier(@Header("sign") String sign,
                                    @FieldMap Map<String, String> params);

    /**
     * 更改供应商
     */
    @FormUrlEncoded
    @POST("bill/setSupplier")
    Observable<BaseInfo> setSupplier(@Header("sign") String sign,
                                @FieldMap Map<String, String> params);

    /**
     * 盘点计划存货详情
     */
    @FormUrlEncoded
    @POST("bill/valuableInventoryDetail")
    Observable<String> getValuableInventoryDetail(@Header("sign") String sign,
                                         @FieldMap Map<String, String> params);

    /**
     * 盘点计划商品删除
     */
    @FormUrlEncoded
    @POST("bill/delInventoryPlanGoods")
    Observable<BaseInfo> deleteInventoryPlanDetail(@Header("sign") String sign,
                                         @FieldMap Map<String, String> params);

    /**
     * 修改补货订单的供货信息
     */
    @FormUrlEncoded
    @POST("storeReplenish/updateOrderSupply")
    Observable<BaseInfo> setReplenish(@Header("sign") String sign,
                                           @FieldMap Map<String, String> params);

    /**
     * 批量删除单据
     */
    @FormUrlEncoded
    @POST("bill/batchDel")
    Observable<BaseInfo> deleteRecord(@Header("sign") String sign,
                                     @FieldMap Map<String, String> params);

    /**
     * 设置单据状态
     */
    @FormUrlEncoded
    @POST("bill/setState")
    Observable<BaseInfo> submitRecord(@Header("sign") String sign,
                              @FieldMap Map<String, String> params);

    /**
     * 修改补货订单中的商品
     */
    @FormUrlEncoded
    @POST("storeReplenish/updateOrderGoods")
    Observable<BaseInfo> modifyReplenishGoods(@Header("sign") String sign,
                                          @FieldMap Map<String, String> params);

    /**
     * 商品入库
     */
    @FormUrlEncoded
    @POST("storeReplenish/orderInStock")
    Observable<BaseInfo> submitReplenish(@Header("sign") String sign,
                                      @FieldMap Map<String, String> params);

    /**
     * 批量修改商品信息
     */
    @FormUrlEncoded
    @POST("storeGoods/batchUpdate")
    Observable<BaseInfo> batchUpdateStoreGoodsItems(@Header("sign") String sign,
                                           @FieldMap Map<String, String> params);

    /**
     * 批量删除商品
     */
    @FormUrlEncoded
    @POST("storeGoods/batchDel")
    Observable<BaseInfo> deleteNoCheckGoods(@Header("sign") String sign,
                                   @FieldMap Map<String, String> params);

    /**
     * 商品进入购物车
     */
    @FormUrlEncoded
    @POST("storeReplenish/orderGoodsAddIntoCart")
    Observable<BaseInfo> addReplenishGoods(@Header("sign") String sign,
                                        @FieldMap Map<String, String> params);

    /**
     * 商品进入下一订单
     */
    @FormUrlEncoded
    @POST("storeReplenish/orderGoodsAddNewOrder")
    Observable<BaseInfo> createReplenish(@Header("sign") String sign,
                                            @FieldMap Map<String, String> params);

    /**
     * 获取采购主界面信息
     */
    @FormUrlEncoded
    @POST("purchase/mainInfo")
    Observable<IapHomeInfo> getHomeData(@Header("sign") String sign,
                                       @FieldMap Map<String, String> params);

    /**
     * 购物车商品件数
     */
    @FormUrlEncoded
    @POST("purchaseCart/goodsCount")
    Observable<String> getCartGoodsNum(@Header("sign") String sign,
                                        @FieldMap Map<String, String> params);

    /**
     * 购物车商品详情
     */
    @FormUrlEncoded
    @POST("purchaseCart/getGoodsInCart")
    Observable<IapCartInfo> getCartList(@Header("sign") String sign,
                                        @FieldMap Map<String, String> params);

    /**
     * 通过 POST 请求上传文件（支持多文件上传）
     */
    @Multipart
    @POST()
    Observable<BaseInfo> uploadFiles(@Url String path,
                                       @Header("sign") String sign,
                                       @PartMap Map<String, RequestBody> files);

    /**
     * 拥有此权限的人员
     */
    @FormUrlEncoded
    @POST("permission/getByStore")
    Observable<String> queryPermission(@Header("sign") String sign,
                                   @FieldMap Map<String, String> params);

    /**
     * The response is parsed into MemberDetailCommonBean whatever path is passed. Callers must
     * therefore point it only at endpoints whose body fits that class. Path resolution is the same
     * as in request.
     */
    @FormUrlEncoded
    @POST
    public Observable<MemberDetailCommonBean> queryMemberDetail(@Url String path,
                                                             @Header("sign") String sign,
                                                             @FieldMap Map<String, String> params);


    /**
     * Unlike the other dynamic form posts, this one takes no sign header, so the request carries
     * only the resolved URL and the form fields. The url argument follows the same resolution
     * rules as the path in request.
     */
    @FormUrlEncoded
    @POST
    public Observable<String> getLastVersion(@Url String url,
                                    @FieldMap Map<String, String> params);

    /**
     * 更新账户信息
     */
    @FormUrlEncoded
    @POST("account/updateDevice")
    Observable<BaseInfo> updateDevice(@Header("sign") String sign,
                             @FieldMap Map<String, String> params);

    /**
     * The same dynamic-path form post as request, except that the body is converted into BaseInfo
     * instead of being handed back as text. postBaseInfo below has identical parameters and
     * response type, so either one produces the same request and result. Because the conversion is
     * fixed to BaseInfo, an endpoint reached through here should answer with a body that class can
     * hold. If the converter cannot read the body, subscribers get onError instead of a value,
     * whereas request would still deliver the raw text. A non-2xx status is also delivered as
     * onError rather than as a BaseInfo.
     */
    @FormUrlEncoded
    @POST
    public Observable<BaseInfo> postDynamicStatus(@Url String path,
                                         @Header("sign") String sign,
                                         @FieldMap Map<String, String> params);

    /**
     * 配送订单列表
     */
    @FormUrlEncoded
    @POST("mobileOrder/getMobiOrder")
    Observable<DeliveryBean> getDeliveryList(@Header("sign") String sign,
                                    @FieldMap Map<String, String> params);

    /**
     * The request and response type are identical to request and postDynamicJson, so
     * choosing among them changes nothing on the wire.
     */
    @FormUrlEncoded
    @POST
    Observable<String> postDynamicText1(@Url String path,
                               @Header("sign") String sign,
                               @FieldMap Map<String, String> params);

    /**
     * Declared with the same annotations, parameter types and BaseInfo response as
     * postDynamicStatus, so swapping one for the other changes neither the request nor what the
     * subscriber receives. The path follows the resolution described at request, and the sign
     * header is dropped when null. Every entry of params is sent as an encoded form field, and a
     * null key or value makes Retrofit reject the call. Since params is a Map, a field name can
     * appear at most once per request, so an endpoint that expects a repeated field cannot be
     * reached through this method.
     */
    @FormUrlEncoded
    @POST
    public Observable<BaseInfo> postBaseInfo(@Url String path,
                                           @Header("sign") String sign,
                                           @FieldMap Map<String, String> params);


    /**
     * 配送订单详情
     */
    @FormUrlEncoded
    @POST("mobileOrder/getMobiOrderDetail")
    Observable<DeliveryDetailBean> getDeliveryDetail(@Header("sign") String sign,
                                               @FieldMap Map<String, String> params);

    /**
     * 以动态地址提交表单，返回原始字符串
     */
    @FormUrlEncoded
    @POST
    public Observable<String> postDynamicJson(@Url String path,
                                     @Header("sign") String sign,
                                     @FieldMap Map<String, String> params);

    //-------------------------------------------------------------------------------------
    //-------------------------------------- 会员模块 ------------------------------------------
    //-------------------------------------------------------------------------------------

    /**
     * 获取vip信息
     */
    @FormUrlEncoded
    @POST("hzVip/getVipInfo")
    Observable<MemberBean> queryMembers(@Header("sign") String sign,
                             @FieldMap Map<String, String> params);

    /**
     * 获取vip 微信二维码
     */
    @FormUrlEncoded
    @POST("hzVip/getWxQrCode")
    Observable<String> getQrCode(@Header("sign") String sign,
                             @FieldMap Map<String, String> params);

    /**
     * 更新vip信息
     */
    @FormUrlEncoded
    @POST("hzVip/updateVipInfo")
    Observable<BaseInfo> keepMember(@Header("sign") String sign,
                              @FieldMap Map<String, String> params);

    //-------------------------------------------------------------------------------------
    //------------------------------------ 统计模块 ---------------------------------------
    //-------------------------------------------------------------------------------------

    /**
     * 营业统计--概况
     */
    @FormUrlEncoded
    @POST("statistic/storeTotal")
    Observable<StatisticsInfo> statistics(@Header("sign") String sign,
                                              @FieldMap Map<String, String> params);

    /**
     * 库存统计
     */
    @FormUrlEncoded
    @POST("statistic/storeStockTotal")
    Observable<StatisticsInfo> statisticsSecond(@Header("sign") String sign,
                                              @FieldMap Map<String, String> params);

    /**
     * 账户统计--收款笔记
     */
    @FormUrlEncoded
    @POST("cashOrder/cashOrderList")
    Observable<CashNoteInfo> cashNote(@Header("sign") String sign,
                                     @FieldMap Map<String, String> params);

    /**
     * 营业额统计--综合服务市场
     */
    @FormUrlEncoded
    @POST("lifeService/getOrderData")
    Observable<LifeServiceInfo> lifeService(@Header("sign") String sign,
                                               @FieldMap Map<String, String> params);

    /**
     * 营业额统计--外卖统计
     */
    @FormUrlEncoded
    @POST("waimai/getOldOrderData")
    Observable<WaiMaiInfo> waiMai(@Header("sign") String sign,
                                        @FieldMap Map<String, String> params);

    /**
     * 获取支出数据
     */
    @FormUrlEncoded
    @POST("statistic/getStoreSpendingInfo")
    Observable<String> keepQuery(@Header("sign") String sign,
                                   @FieldMap Map<String, String> params);

    /**
     * 更新或设置账户统计--支出
     */
    @FormUrlEncoded
    @POST("statistic/updateStoreSpending")
    Observable<BaseInfo> keepQueryWithParams(@Header("sign") String sign,
                                    @FieldMap Map<String, String> params);

    /**
     * 账户统计--入库统计
     */
    @FormUrlEncoded
    @POST("bill/getBillOrderData")
    Observable<PutStorageInfo> queryPutStorage(@Header("sign") String sign,
                                       @FieldMap Map<String, String> params);

    /**
     * 经营排行榜
     */
    @FormUrlEncoded
    @POST("statistic/cashGoodsListData")
    Observable<RanksInfo> ranks(@Header("sign") String sign,
                                   @FieldMap Map<String, String> params);

    /**
     * This uses the same path and form fields as ranks above, but types the response
     * as String instead of RanksInfo. If the endpoint moves, both declarations must change
     * together.
     */
    @FormUrlEncoded
    @POST("statistic/cashGoodsListData")
    Observable<String> searchRanks(@Header("sign") String sign,
                                  @FieldMap Map<String, String> params);

    /**
     * 营业趋势
     */
    @FormUrlEncoded
    @POST("statistic/cashData")
    Observable<BusinessTrendInfo> businessTrend(@Header("sign") String sign,
                                              @FieldMap Map<String, String> params);

    /**
     * 获取交易流水列表
     */
    @FormUrlEncoded
    @POST("tradeLog/getLogList")
    Observable<AccountBalancesInfo> accountBalance(@Header("sign") String sign,
                                           @FieldMap Map<String, String> params);

    /**
     * 获取商品信息
     */
    @FormUrlEncoded
    @POST("storeGoods/get")
    Observable<GoodsManagementInfo> getStoreGoodsInfo(@Header("sign") String sign,
                                             @FieldMap Map<String, String> params);

    /**
     * 添加商品
     */
    @FormUrlEncoded
    @POST("storeGoods/add")
    Observable<BaseInfo> editGoods(@Header("sign") String sign,
                              @FieldMap Map<String, String> params);

    /**
     * 供应商列表
     */
    @FormUrlEncoded
    @POST("storeGoods/getDefineSupplier")
    Observable<SupplierInfo> querySuppliers(@Header("sign") String sign,
                                          @FieldMap Map<String, String> params);

    /**
     * 获取一级分类
     */
    @FormUrlEncoded
    @POST("category/get")
    Observable<GoodsManagementClassifyOneInfo> goodsClassifyOne(@Header("sign") String sign,
                                                             @FieldMap Map<String, String> params);

    /**
     * 获取二级分类
     */
    @FormUrlEncoded
    @POST("category/getSubclass")
    Observable<GoodsManagementClassifyTwoInfo> goodsClassifyTwo(@Header("sign") String sign,
                                                             @FieldMap Map<String, String> params);
}
