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

import io.reactivex.g;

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
    g<GoodsHomeInfo> listStoreGoods(@Header("sign") String sign,
                                    @FieldMap Map<String, String> params);

    /**
     * 获取盘点商品列表
     */
    @FormUrlEncoded
    @POST("bill/viewCheckStockGoods")
    g<String> viewCheckStockGoods(@Header("sign") String sign,
                                  @FieldMap Map<String, String> params);

    /**
     * 添加盘点商品列表
     */
    @FormUrlEncoded
    @POST("bill/addCheckStockLog")
    g<BaseInfo> addCheckStockLog(@Header("sign") String sign,
                                 @FieldMap Map<String, String> params);

    /**
     * 删除盘点商品列表
     */
    @FormUrlEncoded
    @POST("bill/delCheckStockLog")
    g<BaseInfo> delCheckStockLog(@Header("sign") String sign,
                                 @FieldMap Map<String, String> params);

    /**
     * 提交盘点商品
     */
    @FormUrlEncoded
    @POST("bill/submitCheckStockLog")
    g<BaseInfo> submitCheckStockLog(@Header("sign") String sign,
                                    @FieldMap Map<String, String> params);

    /**
     * 获取未提交盘点商品列表
     */
    @FormUrlEncoded
    @POST("bill/getUnSubmitCheckStockGoods")
    g<String> getUnSubmitCheckStockGoods(@Header("sign") String sign,
                                         @FieldMap Map<String, String> params);

    /**
     * 补货单添加商品（指定批次）
     */
    @FormUrlEncoded
    @POST("storeGoods/getBatch")
    g<String> getStoreGoodsBatch(@Header("sign") String sign,
                                 @FieldMap Map<String, String> params);

    /**
     * 进销存获取各单据数量
     */
    @FormUrlEncoded
    @POST("bill/getUndone")
    g<String> getUndoneBills(@Header("sign") String sign,
                             @FieldMap Map<String, String> params);

    /**
     * 一级商品分类
     */
    @FormUrlEncoded
    @POST("storeGoods/countByCate")
    g<HomeFirstListInfo> countGoodsByCate(@Header("sign") String sign,
                                          @FieldMap Map<String, String> params);

    /**
     * 二级商品分类
     */
    @FormUrlEncoded
    @POST("storeGoods/countBySecondCate")
    g<HomeSecondListInfo> countGoodsBySecondCate(@Header("sign") String sign,
                                                 @FieldMap Map<String, String> params);

    /**
     * 商品管理
     */
    @FormUrlEncoded
    @POST("storeGoods/get")
    g<GoodsManagementInfo> getStoreGoods(@Header("sign") String sign,
                                         @FieldMap Map<String, String> params);

    /**
     * 根据条码获取商品信息
     */
    @FormUrlEncoded
    @POST("storeGoods/getByBarcode")
    g<String> getGoodsByBarcode(@Header("sign") String sign,
                                @FieldMap Map<String, String> params);

    /**
     * 查询商品的操作记录
     */
    @FormUrlEncoded
    @POST("storeGoods/getChangeLog")
    g<GoodsChangeLogInfo> getGoodsChangeLog(@Header("sign") String sign,
                                            @FieldMap Map<String, String> params);

    /**
     * 添加，编辑商品调价请求服务
     */
    @FormUrlEncoded
    @POST("storeGoods/invoicing ")
    g<String> invoicingGoods(@Header("sign") String sign,
                             @FieldMap Map<String, String> params);

    /**
     * 查询已删除的商品列表
     */
    @FormUrlEncoded
    @POST("storeGoods/getDeleted")
    g<GoodsManagementInfo> getDeletedGoods(@Header("sign") String sign,
                                           @FieldMap Map<String, String> params);

    /**
     * 清空已删除的商品
     */
    @FormUrlEncoded
    @POST("storeGoods/emptyDel")
    g<BaseInfo> emptyDeletedGoods(@Header("sign") String sign,
                                  @FieldMap Map<String, String> params);

    /**
     * 恢复已删除的商品
     */
    @FormUrlEncoded
    @POST("storeGoods/recover ")
    g<BaseInfo> recoverGoods(@Header("sign") String sign,
                             @FieldMap Map<String, String> params);

    /**
     * 供应商列表
     */
    @FormUrlEncoded
    @POST("storeGoods/getSupplierListPage")
    g<StockSupplierInfo> getSupplierListPage(@Header("sign") String sign,
                                             @FieldMap Map<String, String> params);

    /**
     * 扫码枪添加入库单商品
     */
    @FormUrlEncoded
    @POST("bill/searchStockInGoodsByBarcode")
    g<String> searchStockInGoodsByBarcode(@Header("sign") String sign,
                                          @FieldMap Map<String, String> params);

    /**
     * 授权列表
     */
    @FormUrlEncoded
    @POST("waimai/getAuthorizeList")
    g<String> getWaimaiAuthorizeList(@Header("sign") String sign,
                                     @FieldMap Map<String, String> params);

    /**
     * 同步外卖平台商品
     */
    @FormUrlEncoded
    @POST("waimai/syncGoodsImport")
    g<BaseInfo> syncWaimaiGoodsImport(@Header("sign") String sign,
                                      @FieldMap Map<String, String> params);

    /**
     * 授权
     */
    @FormUrlEncoded
    @POST("waimai/authorizeGoods")
    g<BaseInfo> authorizeWaimaiGoods(@Header("sign") String sign,
                                     @FieldMap Map<String, String> params);

    /**
     * 添加商品至单据
     */
    @FormUrlEncoded
    @POST("bill/addGoods")
    g<BaseInfo> addBillGoods(@Header("sign") String sign,
                             @FieldMap Map<String, String> params);

    /**
     * 获取单据商品
     */
    @FormUrlEncoded
    @POST("bill/getGoods")
    g<StockWarehouseInfo> getBillGoodsWarehouse(@Header("sign") String sign,
                                                @FieldMap Map<String, String> params);

    /**
     * 获取单据商品列表
     */
    @FormUrlEncoded
    @POST("bill/getGoods")
    g<String> getBillGoodsList(@Header("sign") String sign,
                               @FieldMap Map<String, String> params);


    /**
     * 多商品批量添加至单据
     */
    @FormUrlEncoded
    @POST("bill/batchAdd")
    g<BaseInfo> batchAddBill(@Header("sign") String sign,
                             @FieldMap Map<String, String> params);

    /**
     * 打印配置
     */
    @FormUrlEncoded
    @POST("account/getDevice")
    g<SettingInfo> getDeviceSettings(@Header("sign") String sign,
                                     @Field("store_id") int storeId);


    @GET()
    g<SearchAdressInfo> searchAddress(@Url String url,
                                      @Query("key") String key,
                                      @Query("keyword") String keyword);

    /**
     * 根据经纬度解析地址
     */
    @GET
    g<AddressLatLngInfo> getAddressLatLng(@Url String url,
                                          @Query("location") String tapilog,
                                          @Query("key") String key,
                                          @Query("get_poi") int get_poi);

    @FormUrlEncoded
    @POST
    public g<String> postDynamicString(@Url String path,
                                       @Header("sign") String sign,
                                       @FieldMap Map<String, String> params);

    /**
     * 是否登录
     */
    @FormUrlEncoded
    @POST("site/isLogin")
    g<String> isLogin(@Header("sign") String sign,
                      @FieldMap Map<String, String> params);

    /**
     * 获取会话
     */
    @FormUrlEncoded
    @POST("site/getSession")
    g<SessionInfo> getSession(@FieldMap Map<String, String> params);

    /**
     * 版本升级信息获取
     *
     * @return 文件流
     */
    @FormUrlEncoded
    @POST("version/app_down")
    @Streaming
    Call<ResponseBody> downloadAppVersion(@Field("id") String versionId);

    /**
     * 删除购物车中的商品（同时删除多个商品）
     */
    @FormUrlEncoded
    @POST("purchaseCart/del_Goods_InCart")
    g<BaseInfo> deletePurchaseCartGoods(@Header("sign") String sign,
                                        @FieldMap Map<String, String> params);

    /**
     * 更新购物车中的商品（同时更新多个商品）
     */
    @FormUrlEncoded
    @POST("purchaseCart/updateCartGoods")
    g<BaseInfo> updatePurchaseCartGoods(@Header("sign") String sign,
                                        @FieldMap Map<String, String> params);

    /**
     * 生成采购订单
     */
    @FormUrlEncoded
    @POST("purchaseOrder/addToWithinOrder")
    g<String> addPurchaseWithinOrder(@Header("sign") String sign,
                                     @FieldMap Map<String, String> params);

    /**
     * 支付采购订单
     */
    @FormUrlEncoded
    @POST("purchaseOrder/payForWithinOrder")
    g<BaseInfo> payPurchaseWithinOrder(@Header("sign") String sign,
                                       @FieldMap Map<String, String> params);

    /**
     * 收货地址管理
     */
    @FormUrlEncoded
    @POST("purchaseConsignee/getAllConsigneeList")
    g<IapAddressManage> getConsigneeList(@Header("sign") String sign,
                                         @FieldMap Map<String, String> params);

    /**
     * 删除收货地址
     */
    @FormUrlEncoded
    @POST("purchaseConsignee/delConsigneeById")
    g<BaseInfo> deleteConsignee(@Header("sign") String sign,
                                @FieldMap Map<String, String> params);

    /**
     * 设置默认收货地址
     */
    @FormUrlEncoded
    @POST("purchaseConsignee/setDefaultConsigneeById")
    g<BaseInfo> setDefaultConsignee(@Header("sign") String sign,
                                    @FieldMap Map<String, String> params);

    /**
     * 新增收货地址
     */
    @FormUrlEncoded
    @POST("purchaseConsignee/addNewConsignee")
    g<BaseInfo> addConsignee(@Header("sign") String sign,
                             @FieldMap Map<String, String> params);

    /**
     * 编辑收货地址
     */
    @FormUrlEncoded
    @POST("purchaseConsignee/editConsigneeById")
    g<BaseInfo> editConsignee(@Header("sign") String sign,
                              @FieldMap Map<String, String> params);

    /**
     * 获取单件商品
     */
    @FormUrlEncoded
    @POST("purchase/get_goods_detail")
    g<IapGoodsDetailInfo> getPurchaseGoodsDetail(@Header("sign") String sign,
                                                 @FieldMap Map<String, String> params);

    /**
     * 添加购物车时接受商品
     */
    @FormUrlEncoded
    @POST("purchaseCart/addToCard")
    g<BaseInfo> addPurchaseCartGoods(@Header("sign") String sign,
                                     @FieldMap Map<String, String> params);

    /**
     * 获取商品对应仓库列表
     */
    @FormUrlEncoded
    @POST("purchase/get_warehouse_list")
    g<String> getPurchaseWarehouseList(@Header("sign") String sign,
                                       @FieldMap Map<String, String> params);

    /**
     * 选择仓库
     */
    @FormUrlEncoded
    @POST("purchase/get_warehouse_detail")
    g<IapWareHouseDetailInfo> getPurchaseWarehouseDetail(@Header("sign") String sign,
                                                         @FieldMap Map<String, String> params);

    /**
     * 获得对内采购订单商品
     */
    @FormUrlEncoded
    @POST("purchaseOrder/getWithinOrderList")
    g<String> getPurchaseWithinOrderList(@Header("sign") String sign,
                                         @FieldMap Map<String, String> params);

    /**
     * 设置仓库端订单失败
     */
    @FormUrlEncoded
    @POST("purchaseOrder/setFailByWarehouse")
    g<BaseInfo> setPurchaseOrderFailByWarehouse(@Header("sign") String sign,
                                                @FieldMap Map<String, String> params);

    /**
     * 获取活动商品
     */
    @FormUrlEncoded
    @POST("purchase/getActivityGoodsList")
    g<String> getPurchaseActivityGoodsList(@Header("sign") String sign,
                                           @FieldMap Map<String, String> params);

    /**
     * 补货单添加商品
     */
    @FormUrlEncoded
    @POST("storeReplenish/addGoods")
    g<String> addReplenishGoods(@Header("sign") String sign,
                                @FieldMap Map<String, String> params);

    /**
     * 单据批量删除
     */
    @FormUrlEncoded
    @POST("bill/batchDel")
    g<String> batchDeleteBills(@Header("sign") String sign,
                               @FieldMap Map<String, String> params);

    /**
     * 设置单据状态
     */
    @FormUrlEncoded
    @POST("bill/setState")
    g<String> setBillState(@Header("sign") String sign,
                           @FieldMap Map<String, String> params);

    /**
     * 重建单据
     */
    @FormUrlEncoded
    @POST("bill/reCreate")
    g<String> reCreateBill(@Header("sign") String sign,
                           @FieldMap Map<String, String> params);

    /**
     * 更新单据备注
     */
    @FormUrlEncoded
    @POST("bill/updateRemark")
    g<String> updateBillRemark(@Header("sign") String sign,
                               @FieldMap Map<String, String> params);

    /**
     * 获取盘点单详细信息
     */
    @FormUrlEncoded
    @POST("bill/getCheckStockInfo")
    g<String> getCheckStockInfo(@Header("sign") String sign,
                                @FieldMap Map<String, String> params);

    /**
     * 获取未盘点商品列表
     */
    @FormUrlEncoded
    @POST("bill/getUnCheckGoods")
    g<String> getUnCheckGoods(@Header("sign") String sign,
                              @FieldMap Map<String, String> params);

    /**
     * 管理员身份验证
     */
    @FormUrlEncoded
    @POST("account/authAdmin")
    g<BaseInfo> authAdmin(@Header("sign") String sign,
                          @FieldMap Map<String, String> params);

    /**
     * 删除商品
     */
    @FormUrlEncoded
    @POST("storeGoods/delAll")
    g<BaseInfo> deleteAllStoreGoods(@Header("sign") String sign,
                                    @FieldMap Map<String, String> params);

    /**
     * 批量修改商品
     */
    @FormUrlEncoded
    @POST("storeGoods/batchUpdate")
    g<BaseInfo> batchUpdateStoreGoods(@Header("sign") String sign,
                                      @FieldMap Map<String, String> params);

    /**
     * 删除供应商
     */
    @FormUrlEncoded
    @POST("storeGoods/deleteSupplier")
    g<BaseInfo> deleteStoreSupplier(@Header("sign") String sign,
                                    @FieldMap Map<String, String> params);

    /**
     * 更改供应商
     */
    @FormUrlEncoded
    @POST("bill/setSupplier")
    g<BaseInfo> setBillSupplier(@Header("sign") String sign,
                                @FieldMap Map<String, String> params);

    /**
     * 盘点计划存货详情
     */
    @FormUrlEncoded
    @POST("bill/valuableInventoryDetail")
    g<String> getValuableInventoryDetail(@Header("sign") String sign,
                                         @FieldMap Map<String, String> params);

    /**
     * 盘点计划商品删除
     */
    @FormUrlEncoded
    @POST("bill/delInventoryPlanGoods")
    g<BaseInfo> deleteInventoryPlanGoods(@Header("sign") String sign,
                                         @FieldMap Map<String, String> params);

    /**
     * 修改补货订单的供货信息
     */
    @FormUrlEncoded
    @POST("storeReplenish/updateOrderSupply")
    g<BaseInfo> updateReplenishOrderSupply(@Header("sign") String sign,
                                           @FieldMap Map<String, String> params);

    /**
     * 批量删除单据
     */
    @FormUrlEncoded
    @POST("bill/batchDel")
    g<BaseInfo> batchDeleteBillItems(@Header("sign") String sign,
                                     @FieldMap Map<String, String> params);

    /**
     * 设置单据状态
     */
    @FormUrlEncoded
    @POST("bill/setState")
    g<BaseInfo> setBillStatus(@Header("sign") String sign,
                              @FieldMap Map<String, String> params);

    /**
     * 修改补货订单中的商品
     */
    @FormUrlEncoded
    @POST("storeReplenish/updateOrderGoods")
    g<BaseInfo> updateReplenishOrderGoods(@Header("sign") String sign,
                                          @FieldMap Map<String, String> params);

    /**
     * 商品入库
     */
    @FormUrlEncoded
    @POST("storeReplenish/orderInStock")
    g<BaseInfo> replenishOrderInStock(@Header("sign") String sign,
                                      @FieldMap Map<String, String> params);

    /**
     * 批量修改商品信息
     */
    @FormUrlEncoded
    @POST("storeGoods/batchUpdate")
    g<BaseInfo> batchUpdateStoreGoodsItems(@Header("sign") String sign,
                                           @FieldMap Map<String, String> params);

    /**
     * 批量删除商品
     */
    @FormUrlEncoded
    @POST("storeGoods/batchDel")
    g<BaseInfo> batchDelStoreGoods(@Header("sign") String sign,
                                   @FieldMap Map<String, String> params);

    /**
     * 商品进入购物车
     */
    @FormUrlEncoded
    @POST("storeReplenish/orderGoodsAddIntoCart")
    g<BaseInfo> addReplenishGoodsToCart(@Header("sign") String sign,
                                        @FieldMap Map<String, String> params);

    /**
     * 商品进入下一订单
     */
    @FormUrlEncoded
    @POST("storeReplenish/orderGoodsAddNewOrder")
    g<BaseInfo> addReplenishGoodsToNewOrder(@Header("sign") String sign,
                                            @FieldMap Map<String, String> params);

    /**
     * 获取采购主界面信息
     */
    @FormUrlEncoded
    @POST("purchase/mainInfo")
    g<IapHomeInfo> getPurchaseMainInfo(@Header("sign") String sign,
                                       @FieldMap Map<String, String> params);

    /**
     * 购物车商品件数
     */
    @FormUrlEncoded
    @POST("purchaseCart/goodsCount")
    g<String> getPurchaseCartGoodsCount(@Header("sign") String sign,
                                        @FieldMap Map<String, String> params);

    /**
     * 购物车商品详情
     */
    @FormUrlEncoded
    @POST("purchaseCart/getGoodsInCart")
    g<IapCartInfo> getPurchaseCartGoods(@Header("sign") String sign,
                                        @FieldMap Map<String, String> params);

    /**
     * 通过 POST 请求上传文件（支持多文件上传）
     */
    @Multipart
    @POST()
    g<BaseInfo> uploadDynamicMultipart(@Url String path,
                                       @Header("sign") String sign,
                                       @PartMap Map<String, RequestBody> files);

    /**
     * 拥有此权限的人员
     */
    @FormUrlEncoded
    @POST("permission/getByStore")
    g<String> getPermissionByStore(@Header("sign") String sign,
                                   @FieldMap Map<String, String> params);

    /**
     * The response is parsed into MemberDetailCommonBean whatever path is passed. Callers must
     * therefore point it only at endpoints whose body fits that class. Path resolution is the same
     * as in postDynamicString.
     */
    @FormUrlEncoded
    @POST
    public g<MemberDetailCommonBean> postDynamicMemberDetail(@Url String path,
                                                             @Header("sign") String sign,
                                                             @FieldMap Map<String, String> params);


    /**
     * Unlike the other dynamic form posts, this one takes no sign header, so the request carries
     * only the resolved URL and the form fields. The url argument follows the same resolution
     * rules as the path in postDynamicString.
     */
    @FormUrlEncoded
    @POST
    public g<String> postDynamicRaw(@Url String url,
                                    @FieldMap Map<String, String> params);

    /**
     * 更新账户信息
     */
    @FormUrlEncoded
    @POST("account/updateDevice")
    g<BaseInfo> updateDevice(@Header("sign") String sign,
                             @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    public g<BaseInfo> postDynamicStatus(@Url String path,
                                         @Header("sign") String sign,
                                         @FieldMap Map<String, String> params);

    /**
     * 配送订单列表
     */
    @FormUrlEncoded
    @POST("mobileOrder/getMobiOrder")
    g<DeliveryBean> getMobileOrders(@Header("sign") String sign,
                                    @FieldMap Map<String, String> params);

    /**
     * The request and response type are identical to postDynamicString and postDynamicJson, so
     * choosing among them changes nothing on the wire.
     */
    @FormUrlEncoded
    @POST
    g<String> postDynamicText1(@Url String path,
                               @Header("sign") String sign,
                               @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    public g<BaseInfo> postDynamicBaseInfo(@Url String path,
                                           @Header("sign") String sign,
                                           @FieldMap Map<String, String> params);


    /**
     * 配送订单详情
     */
    @FormUrlEncoded
    @POST("mobileOrder/getMobiOrderDetail")
    g<DeliveryDetailBean> getMobileOrderDetail(@Header("sign") String sign,
                                               @FieldMap Map<String, String> params);

    /**
     * 以动态地址提交表单，返回原始字符串
     */
    @FormUrlEncoded
    @POST
    public g<String> postDynamicJson(@Url String path,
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
    g<MemberBean> getVipInfo(@Header("sign") String sign,
                             @FieldMap Map<String, String> params);

    /**
     * 获取vip 微信二维码
     */
    @FormUrlEncoded
    @POST("hzVip/getWxQrCode")
    g<String> getVipWxQrCode(@Header("sign") String sign,
                             @FieldMap Map<String, String> params);

    /**
     * 更新vip信息
     */
    @FormUrlEncoded
    @POST("hzVip/updateVipInfo")
    g<BaseInfo> updateVipInfo(@Header("sign") String sign,
                              @FieldMap Map<String, String> params);

    //-------------------------------------------------------------------------------------
    //------------------------------------ 统计模块 ---------------------------------------
    //-------------------------------------------------------------------------------------

    /**
     * 营业统计--概况
     */
    @FormUrlEncoded
    @POST("statistic/storeTotal")
    g<StatisticsInfo> getStoreStatisticsTotal(@Header("sign") String sign,
                                              @FieldMap Map<String, String> params);

    /**
     * 库存统计
     */
    @FormUrlEncoded
    @POST("statistic/storeStockTotal")
    g<StatisticsInfo> getStoreStockStatistics(@Header("sign") String sign,
                                              @FieldMap Map<String, String> params);

    /**
     * 账户统计--收款笔记
     */
    @FormUrlEncoded
    @POST("cashOrder/cashOrderList")
    g<CashNoteInfo> getCashOrderList(@Header("sign") String sign,
                                     @FieldMap Map<String, String> params);

    /**
     * 营业额统计--综合服务市场
     */
    @FormUrlEncoded
    @POST("lifeService/getOrderData")
    g<LifeServiceInfo> getLifeServiceOrderData(@Header("sign") String sign,
                                               @FieldMap Map<String, String> params);

    /**
     * 营业额统计--外卖统计
     */
    @FormUrlEncoded
    @POST("waimai/getOldOrderData")
    g<WaiMaiInfo> getWaimaiOldOrderData(@Header("sign") String sign,
                                        @FieldMap Map<String, String> params);

    /**
     * 获取支出数据
     */
    @FormUrlEncoded
    @POST("statistic/getStoreSpendingInfo")
    g<String> getStoreSpendingInfo(@Header("sign") String sign,
                                   @FieldMap Map<String, String> params);

    /**
     * 更新或设置账户统计--支出
     */
    @FormUrlEncoded
    @POST("statistic/updateStoreSpending")
    g<BaseInfo> updateStoreSpending(@Header("sign") String sign,
                                    @FieldMap Map<String, String> params);

    /**
     * 账户统计--入库统计
     */
    @FormUrlEncoded
    @POST("bill/getBillOrderData")
    g<PutStorageInfo> getBillOrderData(@Header("sign") String sign,
                                       @FieldMap Map<String, String> params);

    /**
     * 经营排行榜
     */
    @FormUrlEncoded
    @POST("statistic/cashGoodsListData")
    g<RanksInfo> getCashGoodsRanks(@Header("sign") String sign,
                                   @FieldMap Map<String, String> params);

    /**
     * This uses the same path and form fields as getCashGoodsRanks above, but types the response
     * as String instead of RanksInfo. If the endpoint moves, both declarations must change
     * together.
     */
    @FormUrlEncoded
    @POST("statistic/cashGoodsListData")
    g<String> getCashGoodsListRaw(@Header("sign") String sign,
                                  @FieldMap Map<String, String> params);

    /**
     * 营业趋势
     */
    @FormUrlEncoded
    @POST("statistic/cashData")
    g<BusinessTrendInfo> getCashBusinessTrend(@Header("sign") String sign,
                                              @FieldMap Map<String, String> params);

    /**
     * 获取交易流水列表
     */
    @FormUrlEncoded
    @POST("tradeLog/getLogList")
    g<AccountBalancesInfo> getTradeLogList(@Header("sign") String sign,
                                           @FieldMap Map<String, String> params);

    /**
     * 获取商品信息
     */
    @FormUrlEncoded
    @POST("storeGoods/get")
    g<GoodsManagementInfo> getStoreGoodsInfo(@Header("sign") String sign,
                                             @FieldMap Map<String, String> params);

    /**
     * 添加商品
     */
    @FormUrlEncoded
    @POST("storeGoods/add")
    g<BaseInfo> addStoreGoods(@Header("sign") String sign,
                              @FieldMap Map<String, String> params);

    /**
     * 供应商列表
     */
    @FormUrlEncoded
    @POST("storeGoods/getDefineSupplier")
    g<SupplierInfo> getDefineSupplierList(@Header("sign") String sign,
                                          @FieldMap Map<String, String> params);

    /**
     * 获取一级分类
     */
    @FormUrlEncoded
    @POST("category/get")
    g<GoodsManagementClassifyOneInfo> getCategoryClassifyOne(@Header("sign") String sign,
                                                             @FieldMap Map<String, String> params);

    /**
     * 获取二级分类
     */
    @FormUrlEncoded
    @POST("category/getSubclass")
    g<GoodsManagementClassifyTwoInfo> getCategoryClassifyTwo(@Header("sign") String sign,
                                                             @FieldMap Map<String, String> params);
}
