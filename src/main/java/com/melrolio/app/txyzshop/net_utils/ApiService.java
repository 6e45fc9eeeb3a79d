/*
 * Declares the shop client's HTTP endpoints as a Retrofit interface. Each method maps to one
 * request, and its path, verb and parameters come from annotations; Retrofit builds the
 * implementation at runtime. Every method returns an RxJava 1 Observable that emits the response
 * converted to the named model type, or a raw ResponseBody where no conversion is wanted. The
 * interface holds no state and enforces no call order itself. Paths without a leading slash
 * resolve under the base URL's path, and paths that start with a slash resolve from the host root.
 */
package com.melrolio.app.txyzshop.net_utils;

import com.melrolio.app.txyzshop.image_utils.PostCommentModel;
import com.melrolio.app.txyzshop.model.ActivityDetailModel;
import com.melrolio.app.txyzshop.model.AdModel;
import com.melrolio.app.txyzshop.model.AdressDefault;
import com.melrolio.app.txyzshop.model.AdressList;
import com.melrolio.app.txyzshop.model.BackOrderDatail;
import com.melrolio.app.txyzshop.model.BackOrderModel;
import com.melrolio.app.txyzshop.model.Bouns;
import com.melrolio.app.txyzshop.model.BounsCount;
import com.melrolio.app.txyzshop.model.CartDto;
import com.melrolio.app.txyzshop.model.CartHotDataModel;
import com.melrolio.app.txyzshop.model.CartTotal;
import com.melrolio.app.txyzshop.model.CertNameDto;
import com.melrolio.app.txyzshop.model.CityBean;
import com.melrolio.app.txyzshop.model.CommentCount;
import com.melrolio.app.txyzshop.model.Delivery;
import com.melrolio.app.txyzshop.model.Favorite;
import com.melrolio.app.txyzshop.model.GetBonusBean;
import com.melrolio.app.txyzshop.model.GoodSingle;
import com.melrolio.app.txyzshop.model.GoodSpec;
import com.melrolio.app.txyzshop.model.Goods;
import com.melrolio.app.txyzshop.model.GoodsCart;
import com.melrolio.app.txyzshop.model.GoodsGallery;
import com.melrolio.app.txyzshop.model.GoodsPromotionDetail;
import com.melrolio.app.txyzshop.model.GroupBuyCatModel;
import com.melrolio.app.txyzshop.model.GroupBuyGoodsModel;
import com.melrolio.app.txyzshop.model.HotComment;
import com.melrolio.app.txyzshop.model.HotKeywordModel;
import com.melrolio.app.txyzshop.model.IsLoginModel;
import com.melrolio.app.txyzshop.model.LikeModel;
import com.melrolio.app.txyzshop.model.LoveStoreModel;
import com.melrolio.app.txyzshop.model.Member;
import com.melrolio.app.txyzshop.model.MemberBranceModel;
import com.melrolio.app.txyzshop.model.NewOrderAPI;
import com.melrolio.app.txyzshop.model.OnekeyOrderBean;
import com.melrolio.app.txyzshop.model.Order;
import com.melrolio.app.txyzshop.model.OrderResult;
import com.melrolio.app.txyzshop.model.PayData;
import com.melrolio.app.txyzshop.model.Payment;
import com.melrolio.app.txyzshop.model.Person;
import com.melrolio.app.txyzshop.model.PharmacyListBean;
import com.melrolio.app.txyzshop.model.Point;
import com.melrolio.app.txyzshop.model.PointMallCatModel;
import com.melrolio.app.txyzshop.model.PointMallGoodsModel;
import com.melrolio.app.txyzshop.model.PpSorts;
import com.melrolio.app.txyzshop.model.ReceiptContentModel;
import com.melrolio.app.txyzshop.model.ReceiptListModel;
import com.melrolio.app.txyzshop.model.ReceiptModel;
import com.melrolio.app.txyzshop.model.RectiptMode;
import com.melrolio.app.txyzshop.model.RefundInfo;
import com.melrolio.app.txyzshop.model.RestfulShell;
import com.melrolio.app.txyzshop.model.ReturnPayModel;
import com.melrolio.app.txyzshop.model.ReturnedOrder;
import com.melrolio.app.txyzshop.model.SavePharmacyInfoBean;
import com.melrolio.app.txyzshop.model.SaveTokenBean;
import com.melrolio.app.txyzshop.model.SearchShop;
import com.melrolio.app.txyzshop.model.SecKillListModel;
import com.melrolio.app.txyzshop.model.SecKillParentModel;
import com.melrolio.app.txyzshop.model.ShipModel;
import com.melrolio.app.txyzshop.model.SortSun;
import com.melrolio.app.txyzshop.model.Sorts;
import com.melrolio.app.txyzshop.model.StoreBonus;
import com.melrolio.app.txyzshop.model.StoreCategory;
import com.melrolio.app.txyzshop.model.StoreDetil;
import com.melrolio.app.txyzshop.model.StoreGoodsList;
import com.melrolio.app.txyzshop.model.StoreIndexGoods;
import com.melrolio.app.txyzshop.model.StoreTagGoods;
import com.melrolio.app.txyzshop.model.ToCart;
import com.melrolio.app.txyzshop.model.Total;
import com.melrolio.app.txyzshop.model.UpdateDetail;
import com.melrolio.app.txyzshop.model.WaitComment;
import com.melrolio.app.txyzshop.model.WalletDetailAllDto;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 接口
 */
public interface ApiService {

    /**
     * 首页
     */

    @GET("api/mobile/adv/detail.do")
    Observable<AdModel> getAdData(@Query("advid") int id);

    /**
     * Returns the raw, unconverted body, so the caller must read the bytes itself and close the
     * ResponseBody. An unclosed body holds the underlying OkHttp connection.
     */
    @GET("validcode.do")
    Observable<ResponseBody> getLoginValidcode(@Query("vtype") String type);

    @POST("connect/mlogin.do")
    Observable<Person> connectLogin(@Query("connectType") String ctype, @Query("openid") String openId);

    /**
     * Registers a new account and binds it to the external identity (connectType plus openid) in
     * one request. All six values are sent as query parameters, and the result is converted to the
     * same Person type as the plain login.
     */
    @POST("connect/mregister.do")
    Observable<Person> connectRegisterBind(@Query("connectType") String ctype, @Query("openid") String openId,
                                           @Query("username") String username, @Query("password") String pwd, @Query("nikename") String nike, @Query("face") String face);

    /**
     * Binds the external identity to an existing username and password account. It differs from
     * connectRegisterBind only in that it sends no nickname or face values.
     */
    @POST("connect/mloginbind.do")
    Observable<Person> connectLoginBind(@Query("connectType") String type, @Query("openid") String openId,
                                        @Query("username") String username, @Query("password") String pwd);

    /**
     * Mobile registration is converted to Member, while the email registration below is converted
     * to Person. Callers must therefore read the two results through different model types.
     */
    @POST("api/mobile/member/mobile-regist-v2.do")
    Observable<Member> mobileRegis(@Query("mobile") String mobile, @Query("validcode") String validccode, @Query("password") String password,
                                   @Query("license") String ll, @Query("username") String name);

    /**
     * The email variant sends a validcode and an email address instead of the mobile number and
     * SMS code used by mobileRegis.
     */
    @POST("api/mobile/member/email-regist.do")
    Observable<Person> register(@Query("username") String name, @Query("password") String pwd,
                                @Query("validcode") String code, @Query("license") String l, @Query("email") String email);


    /**
     * Checks a mobile number and code pair during registration, and the result comes back as the
     * shared ToCart status model.
     */
    @POST("api/mobile/member/valiRegist-code.do")
    Observable<ToCart> validMobile(@Query("mobile") String mobile, @Query("code") String code);


    /**
     * Resets the password from a mobile number and SMS code (mobilecode) instead of the old
     * password used by editPassword.
     */
    @POST("api/mobile/member/mobile-change-pass.do")
    Observable<ToCart> mobileChangePassword(@Query("mobile") String mobile, @Query("mobilecode") String mobilecode,
                                            @Query("password") String password);


    /**
     * Sends isCheckRegister as an int flag to the v2 SMS endpoint. Unlike sendMessage below, this
     * variant sends no validcode.
     */
    @GET("api/mobile/member/send-sms-code-v2.do")
    Observable<ToCart> getSmsCode(@Query("mobile") String mobile, @Query("key") String key, @Query("isCheckRegister") int isCheckRegister);

    /**
     * Older SMS endpoint that also requires the image validcode fetched through getLoginValidcode,
     * along with the same mobile, key and register flag.
     */
    @GET("api/mobile/member/send-sms-code.do")
    Observable<ToCart> sendMessage(@Query("mobile") String mobile, @Query("key") String key, @Query("isCheckRegister") int register, @Query("validcode") String validcode);

    /**
     * Takes only the mobile number. Its result is then checked through validFindPasswordMobile
     * before mobileChangePassword is used.
     */
    @GET("api/mobile/member/send-find-code.do")
    Observable<ToCart> sendpasswordMessage(@Query("mobile") String mobile);

    /**
     * Verifies the SMS code sent by sendpasswordMessage for the password-recovery flow.
     */
    @POST("api/mobile/member/valid_mobile.do")
    Observable<ToCart> validFindPasswordMobile(@Query("mobile") String mobile, @Query("code") String code);

    @GET("api/mobile/goods/detail.do")
    Observable<GoodSingle> getGoodsDetail(@QueryMap Map<String, String> map);
    //获取商品多规格
    @GET("api/mobile/goods/spec.do")
    Observable<GoodSpec> getGoodSpec(@Query("goodsid") String goodsid);
//   新获取购物车接口
    @GET("api/mobile/order-create/cart.do")
    Observable<RestfulShell<CartDto>> getCart(@Query("showtype") String showtype);
//     新获取商品价格接口
    @GET("api/mobile/order-create/cart/total.do")
    Observable<RestfulShell<CartTotal>> getCartPrice();
    //   选中某一商品
    @POST("api/mobile/order-create/cart/product/{productId}.do")
    Observable<ToCart> checkItem(@Path("productId") int id, @Query("checked") int checked);
    //   更改购物车某一商品数量
    @POST("api/mobile/order-create/cart/product/{productId}.do")
    Observable<ToCart> upCartNum(@Path("productId") int id, @Query("num") int checked);
    /**
     * This path starts with a slash, so it resolves from the host root and ignores any path on the
     * base URL. buyStoreBonus calls the same endpoint relative to the base URL and converts the
     * response to ToCart instead of GetBonusBean.
     */
    @GET("/api/b2b2c/bonus/receive-bonus.do")

    Observable<GetBonusBean> receiveBonus(@Query("store_id") int id, @Query("type_id") int type_id);
    //   查询购物车商品数量
    @GET("api/mobile/order-create/count.do")
    Observable<ToCart> getCartCount();

    //   添加一个商品到购物车
    @POST("api/mobile/order-create/cart/product.do")
    Observable<ToCart> addToCart(@QueryMap Map<String, String> map);

    /**
     * The response payload is typed as Object, so the converter produces an untyped structure that
     * callers must inspect themselves. The map carries whatever checkout parameters the caller
     * builds.
     */
    @POST("api/mobile/order-create/trade-with-param.do")
    Observable<RestfulShell<Object>> commitOrder(@QueryMap Map<String, String> map);


     //   撤销购物车选中
    @POST("api/mobile/order-create/cart.do")
    Observable<ResponseBody> checkAllGoods(@Query("checked") int num);

    //   撤销单个商家选中
    @POST("api/mobile/order-create/cart/seller/{sellerid}.do")
    Observable<ResponseBody> checkStoreGoods(@Path("sellerid") int id, @Query("checked") Integer checked);


    @DELETE("api/mobile/order-create/cart/product/{productid}.do")
    Observable<ToCart> deleteGoods(@Path("productid") String id);


    /**
     * Requests a payment signature for order sn using the given payment method and trade type. The
     * signature is returned as a String inside RestfulShell.
     */
    @GET("api/mobile/payment/pay-sign.do")
    Observable<RestfulShell<String>> getPaySign(@Query("sn") String orderSn, @Query("payment_method_id") int paymentId,
                                                @Query("trade_type") String trade_type);


    @GET("/api/mobile/payment/pay-sign-v2.do")
    Observable<RestfulShell<String>> getPaySign2(@Query("sn") String orderSn, @Query("payment_method_id") int paymentId,
                                                 @Query("trade_type") String trade_type, @Query("is_combine") String isCombine, @Query("pay_balance") String payBalance);


    /**
     * Places the trade serial in the path and the rest in the query string. It is a POST, unlike
     * both pay-sign GETs above.
     */
    @POST("/api/mobile/payment/balancePay/{trade_sn}.do")
    Observable<RestfulShell<String>> getPaySign3(@Path("trade_sn") String tradeSn, @Query("payment_method_id") int paymentId,
                                                 @Query("client_type") String client_type, @Query("trade_type") String balanceType);

    //    获取支付和物流方式
    @GET("api/mobile/payment/list.do")
    Observable<Payment> getPaymentAndShip();

    //    获取订单价格
    @GET("api/mobile/order-create/trade/price.do")
    Observable<Total> getOrderPrice();

    //    获取默认地址
    @GET("api/mobile/address/default.do")
    Observable<AdressDefault> getDefaultAddress();

    /**
     * Takes no parameters, so the server can only decide the answer from session state carried
     * with the request, such as cookies or headers added outside this interface.
     */
    @GET("api/mobile/member/is-login.do")
    Observable<IsLoginModel> isLogin();

//    获取首页默认获取商品列表
    @GET("api/mobile/goods/list.do")
    Observable<Goods> getGoodList(@QueryMap Map<String, String> map);

    //选择优惠方案
    @POST("api/mobile/order-create/cart/promotion.do")
    Observable<ToCart> selectPromotion(@Query("sellerid") Integer param1, @Query("skuid") Integer param2,
                                       @Query("activity_id") Integer param3, @Query("promotion_type") String param4);


    //    更换物流
    @GET("api/mobile/order/change-ship-bonus.do")
    Observable<ShipModel> changesShip(@QueryMap Map<String, String> map);

    //使用优惠券
    @POST("api/mobile/order-create/cart/{sellerid}/coupon/{couponid}.do")
    Observable<RestfulShell<Void>> useBouns(@Path("sellerid") int sellerid, @Path("couponid") int couponid);

    //    更换地址
    @POST("api/mobile/order-create/checkout-param/addressid/{addressid}.do")
    Observable<RestfulShell<Void>> setOrderAddress(@Path("addressid") int addressid);


    //    我的订单列表
    @GET("api/mobile/order/list.do")
    Observable<OrderResult> getOrderListData(@QueryMap Map<String, Object> participant);


    //    取消订单
    @POST("api/mobile/order/cancel.do")
    Observable<ToCart> cancelOrder(@Query("ordersn") String ordersn, @Query("reson") String reson);


    //    订单详情
    @GET("api/mobile/order/detail.do")
    Observable<Order> getOrderDetail(@Query("ordersn") String ordersn);


    //    确认收货
    @POST("api/mobile/order/rog.do")
    Observable<ToCart> confirmOrder(@Query("ordersn") String ordersn);

    //    订单取消+回复+返回上传参数
    @POST("api/mobile/aftersale/returned.do")
    Observable<ToCart> confrimCancelGoodsOrder(@Body ReturnedOrder returnedOrder);

    //    更改退款
    @POST("api/mobile/aftersale/refund.do")
    Observable<ToCart> confrimCancelMoneyOrder(@Body ReturnedOrder returnedOrder);

    //    售后列表
    @GET("api/mobile/aftersale/refund/list.do")
    Observable<BackOrderModel> getBackOrderListData(@Query("page") int page);

//    售后详情
    @GET("api/mobile/aftersale/refund/detail.do")
    Observable<BackOrderDatail> getBackOrderDetail(@Query("sn") String ordersn);

//    会员信息
    @GET("api/mobile/member/info.do")
    Observable<Member> getUserMember();

    @POST("api/mobile/file/upload.do")
    @Multipart
    Observable<RestfulShell<String>> uploadFile(@Part MultipartBody.Part file);


    /**
     * Sends the map entries as URL query parameters and the file as the only multipart part. Only
     * the image goes into the multipart body.
     */
    @POST("api/mobile/member/save.do")
    @Multipart
    Observable<ToCart> saveUserFace(@QueryMap Map<String, String> non_voice, @Part MultipartBody.Part file);

//修改密码
    @POST("api/mobile/member/change-password.do")
    Observable<ToCart> editPassword(@Query("oldpass") String oldPsd, @Query("password") String pwd, @Query("repass") String repwd);

//    获取积分
    @GET("api/mobile/member//point-history.do")
    Observable<Point> getPointListData(@Query("page") int page);

    //    物流
    @GET("api/mobile/order/delivery.do")
    Observable<Delivery> getDelivery(@Query("ordersn") String ordersn);

    /*促销商品*/
    @GET("api/mobile/goods/listbytag.do")
    Observable<CartHotDataModel> getHotGoods(@Query("tagid") int tagId, @Query("page") int page);


    /**
     * Point-mall categories come back as a list inside RestfulShell, while the group-buy
     * categories below use a bare model.
     */
    @GET("api/mobile/exchange-goods/category.do")
    Observable<RestfulShell<List<PointMallCatModel>>> getPointMallCat();

    /**
     * Requests one page of point-mall goods for one category. Both values are primitive ints, so
     * neither can be left out of the query.
     */
    @GET("api/mobile/exchange-goods/list.do")
    Observable<RestfulShell<PointMallGoodsModel>> getPointMallGoods(@Query("page") int page, @Query("catid") int catid);

    /**
     * Group-buy categories are read without a RestfulShell wrapper, unlike the point-mall calls
     * above.
     */
    @GET("api/mobile/groupbuy-goods/category.do")
    Observable<GroupBuyCatModel> getGroupBuyCat();

    /**
     * Same page and catid query shape as getPointMallGoods, but converted to GroupBuyGoodsModel.
     */
    @GET("api/mobile/groupbuy-goods/list.do")
    Observable<GroupBuyGoodsModel> getGroupBuyGoods(@Query("page") int page, @Query("catid") int catid);

    /*订单退货退款*/

    @GET("api/mobile/aftersale/{order_sn}/refund.do")
    Observable<RestfulShell<RefundInfo>> getRefundInfo(@Path("order_sn") String ordersn, @Query("skuid") String skuid);


    /**
     * The int store id is converted with toString and placed into the {storeid} segment.
     */
    @GET("api/mobile/store/detail/{storeid}.do")
    Observable<StoreDetil> getStoreInfo(@Path("storeid") int storeid);

    /**
     * Shares the {storeid} path pattern with getStoreInfo but returns the store's front-page goods
     * model.
     */
    @GET("api/mobile/store/index-goods/{storeid}.do")
    Observable<StoreIndexGoods> getStoreIndexGoodsData(@Path("storeid") int storeid);

    /**
     * Takes goodsid as a query parameter rather than a path segment, even though the path sits
     * under goods.
     */
    @GET("api/mobile/goods//gallery.do")
    Observable<GoodsGallery> getGoodsGallery(@Query("goodsid") String goodsid);

    @GET("api/mobile/store/goods-list.do")
    Observable<StoreGoodsList> getStoreGoodsList(@QueryMap Map<String, String> map);

    //    店铺标签商品
    @GET("api/mobile/store/tag-goods.do")
    Observable<StoreTagGoods> getStoreTagGoods(@Query("storeid") int storeid, @Query("page") int page, @Query("tag") String tag);

    /**
     * Reading a store's categories is declared as a POST with the id in the path and no body.
     */
    @POST("api/mobile/store/category/{storeid}.do")
    Observable<StoreCategory> getStoreCategory(@Path("storeid") int storeid);

    /**
     * Collects a store, and uncollectStore undoes it. Both take the id only in the path and return
     * ToCart.
     */
    @POST("api/mobile/store/collect/{storeid}.do")
    Observable<ToCart> collectStore(@Path("storeid") int storeid);

    //    收藏多个商品
    @POST("api/mobile/favorite/batch-add.do")
    Observable<ToCart> addSumLike(@Query("goodsids") String goodsid);

    /**
     * Mirror of collectStore on the uncollect path.
     */
    @POST("api/mobile/store/uncollect/{storeid}.do")
    Observable<ToCart> unCollectStore(@Path("storeid") int storeid);

//    提交评论
    @Multipart
    @POST("api/mobile/comment/create.do")
    Observable<ToCart> postComment(@Query("goods_id") int goodsId, @Query("grade") int level, @Query("content") String message, @Part List<MultipartBody.Part> parts);

//    提交评论
    @POST("api/mobile/comment/create.do")
    Observable<ToCart> postComment(@Body PostCommentModel postCommentModel);



//    提交评论
    @Multipart
    @POST("api/mobile/comment/create.do")
    Observable<ToCart> postCommentOnlyFont(@Query("goods_id") int goodsId, @Query("grade") int level, @Query("content") String message, @Part MultipartBody.Part pp);

    //    获取热点评论
    @GET("api/mobile/comment/hot.do")
    Observable<HotComment> getHotComment(@Query("goodsid") String goodsId);

    //    获取等等评论
    @GET("api/mobile/comment/list.do")
    Observable<HotComment> getComment(@QueryMap Map<String, String> map);

    //    获取评论数
    @GET("api/mobile/comment/count.do")
    Observable<CommentCount> getCommentCount(@Query("goodsid") String goodsId);

    /**
     * Requests pending-review items by page and order_id. Both are ints, so both are always sent.
     */
    @GET("api/mobile/comment/wait-list.do")
    Observable<WaitComment> getWaitComment(@Query("page") int page, @Query("order_id") int order_id);

    /**
     * Sends all four credentials as query parameters of a POST. remember is a String, so passing
     * null leaves it out of the URL.
     */
    @POST("api/mobile/member/staticPwd-login-v2.do")
    Observable<Person> login(@Query("username") String username, @Query("password") String password, @Query("validcode") String validcode, @Query("remember") String remember);

    /**
     * Takes no parameters and returns the hot keyword list model.
     */
    @GET("api/mobile/system/hot-keyword.do")
    Observable<HotKeywordModel> getHotKey();

    /**
     * Logging out is declared as a GET and returns the shared ToCart status model.
     */
    @GET("api/mobile/member/logout.do")
    Observable<ToCart> loginOut();

    /**
     * getSorts and getSortsSun hit the same endpoint. Without cat_id the response is converted to
     * Sorts, and with cat_id it is converted to SortSun.
     */
    @GET("api/mobile/goodscat/list.do")
    Observable<Sorts> getSorts();

    /**
     * The cat_id value selects the subcategories and is read through a different model than the
     * top-level list.
     */
    @GET("api/mobile/goodscat/list.do")
    Observable<SortSun> getSortsSun(@Query("cat_id") int cat_id);


    //    获取品牌
    @GET("api/mobile/brand/getBrandList.do")
    Observable<PpSorts> getPpSorts();

    /**
     * Takes no parameters and returns the address list model.
     */
    @GET("api/mobile/address/list.do")
    Observable<AdressList> getAddressList();

    //   删除
    @DELETE("api/mobile/address/delete/{addr_id}.do")
    Observable<ToCart> deleteAddress(@Path("addr_id") int addrId);

    //    获取地址1级
    @GET("api/mobile/address/region-list/{parentid}.do")
    Observable<CityBean> getCityData(@Path("parentid") int type);
//    添加收货地址

    @POST("api/mobile/address/add.do")
    Observable<ToCart> addAddress(@QueryMap Map<String, String> map);

    /**
     * Uses the same map-based query shape as addAddress on the edit path. The map is expected to
     * identify which address is edited.
     */
    @POST("api/mobile/address/edit.do")
    Observable<ToCart> editAddress(@QueryMap Map<String, String> map);

    //    设置为默认
    @POST("api/mobile/address/set-default.do")
    Observable<RestfulShell<Void>> setDefaultAddress(@Query("addr_id") int addressId);

//    删除我的收藏的商品
    @DELETE("api/mobile/favorite/delete.do")
    Observable<ToCart> deleteFavoriteGoodsList(@Query("favoriteid") int skuId);

    /*添加商品至收藏*/
    @POST("api/mobile/favorite/add.do")
    Observable<LikeModel> addLike(@Query("goodsid") String goodsid);

    /*删除收藏的商品*/
    @POST("api/mobile/favorite/unfavorite.do")
    Observable<LikeModel> delectLike(@Query("goodsid") String goodsid);

    /**
     * Both ids are ints and are sent in the query string of a GET.
     */
    @GET("api/mobile/payment/pay.do")
    Observable<PayData> toPay(@Query("orderid") int orderid, @Query("paymentid") int paymentid);

    /*收藏的商品列表*/
    @GET("api/mobile/favorite/list.do")
    Observable<Favorite> getFavoriteGoodsList(@Query("page") int pageNum);

    /**
     * Pages through favourite stores, as getFavoriteGoodsList does for goods.
     */
    @GET("api/mobile/favorite/store-list.do")
    Observable<LoveStoreModel> getFvasteData(@Query("page") int pageNum);

    /**
     * The filter criteria come entirely from the map, and the result is converted to GoodsCart.
     */
    @GET("api/mobile/goods/filter.do")
    Observable<GoodsCart> getGoodsCatsData(@QueryMap Map<String, String> map);

    /**
     * A scanned barcode resolves to the same GoodSingle model as getGoodsDetail, so both can feed
     * the same detail screen.
     */
    @GET("api/mobile/goods/barcodeScan.do")
    Observable<GoodSingle> getBarcodeScan(@Query("barcode") String barcode);

    /*发票列表*/
    @GET("api/shop/member-receipt/list.do")
    Observable<ReceiptListModel> getReceiptList();

    /*发票内容列表*/
    @GET("api/mobile/receipt/list.do")
    Observable<ReceiptContentModel> getReceiptContent();

    /*编辑发票*/
    @GET("api/shop/member-receipt/edit.do")
    Observable<ToCart> editReceipt(@Query("id") int id, @Query("title") String type, @Query("content") String content, @Query("duty") String duty, @Query("type") int memberId
    );

    /*添加发票*/
    @GET("api/shop/member-receipt/add.do")
    Observable<ReceiptModel> addReceipt(@Query("title") String type, @Query("content") String content, @Query("duty") String duty, @Query("type") int memberId);


    /**
     * Returns a raw RestfulShell, so the payload type is unchecked. addReceiptNewZ calls the same
     * endpoint and only adds address and phone.
     */
    @GET("api/mobile/receipt/add.do")
    Observable<RestfulShell> addReceiptNew(@Query("title") String type, @Query("content") String content, @Query("is_default") int is_default, @Query("duty") String duty, @Query("type") int memberId, @Query("bank") String bank, @Query("bankAccount") String bankAccount);

//    添加账户发票
    @GET("api/mobile/receipt/add.do")
    Observable<RestfulShell> addReceiptNewZ(@Query("title") String type, @Query("content") String content, @Query("is_default") int is_default, @Query("duty") String duty, @Query("type") int memberId, @Query("bank") String bank, @Query("bankAccount") String bankAccount, @Query("address") String address, @Query("phone") String phone);


    /**
     * Same parameters as addReceiptNew plus id and member_id, both ints that are always sent.
     * updateReceiptNewZ adds address and phone on top of these.
     */
    @GET("api/mobile/receipt/updateReceipt.do")
    Observable<RestfulShell> updateReceiptNew(@Query("title") String type, @Query("content") String content, @Query("is_default") int is_default, @Query("duty") String duty, @Query("type") int memberId, @Query("bank") String bank, @Query("bankAccount") String bankAccount, @Query("id") int id, @Query("member_id") int member_id);

//    更改账户发票
    @GET("api/mobile/receipt/updateReceipt.do")
    Observable<RestfulShell> updateReceiptNewZ(@Query("title") String type, @Query("content") String content, @Query("is_default") int is_default, @Query("duty") String duty, @Query("type") int memberId, @Query("bank") String bank, @Query("bankAccount") String bankAccount, @Query("address") String address, @Query("phone") String phone, @Query("id") int id, @Query("member_id") int member_id);


    /**
     * member_id is an Integer, so passing null omits it from the query entirely.
     */
    @POST("api/mobile/receipt/findReceipt.do")
    Observable<RectiptMode> findRectipt(@Query("member_id") Integer member_id);

    /*优惠券*/
    @GET("api/mobile/member/bonus.do")
    Observable<Bouns> getBounsList(@Query("page") int pageNum,@Query("type") int type);

    /**
     * 秒杀商品列表
     */
    @GET("api/mobile/seckill/read-time-line.do")
    Observable<SecKillParentModel> getSecKill();

    /**
     * The value passed as cat_id is sent under the query key num, together with range_time and
     * page.
     */
    @GET("api/mobile/seckill/goods-list.do")
    Observable<SecKillListModel> getSecKillList(@Query("num") int cat_id, @Query("range_time") int range_time, @Query("page") int page);


    /**
     * Relative path to the bonus endpoint that receiveBonus reaches from the host root, converted
     * here to ToCart.
     */
    @GET("api/b2b2c/bonus/receive-bonus.do")
    Observable<ToCart> buyStoreBonus(@Query("store_id") int storeId, @Query("type_id") int typeId);

    /**
     * Lists all bonuses for a store, with no goods filter.
     */
    @GET("api/mobile/store/bonus-list/{storeid}.do")
    Observable<StoreBonus> getStoreAllBonus(@Path("storeid") int storeid);

    /**
     * Same path as getStoreAllBonus with a goods_id added. A null goodsid drops that parameter,
     * which makes this request identical to getStoreAllBonus.
     */
    @GET("api/mobile/store/bonus-list/{storeid}.do")
    Observable<StoreBonus> getStoreBonus(@Path("storeid") int storeid, @Query("goods_id") String goodsid);

//    获取支付方式 是否可以退款
    @GET("api/mobile/payment/{payment_plugin_id}.do")
    Observable<ReturnPayModel> getReturnPaymentIsOriginal(@Path("payment_plugin_id") String payment_plugin_id);


    /**
     * All three parameters are nullable, and each null one is omitted from the query rather than
     * sent empty.
     */
    @GET("api/mobile/promotion/get.do")
    Observable<ActivityDetailModel> getPromotionDetail(@Query("activity_id") Integer activity_id, @Query("shop_id") Integer shop_id, @Query("type") String type);

    /**
     * The goods id is a String path segment, and its value is URL-encoded before it is inserted.
     */
    @GET("api/mobile/promotion/get/{goods_id}.do")
    Observable<GoodsPromotionDetail> getPromotionWithGoodsid(@Path("goods_id") String goods_id);

    /**
     * Takes no parameters and returns the member's bonus count.
     */
    @GET("api/mobile/member/bonus-count.do")
    Observable<BounsCount> getBounsCount();


    //新增会员信息保存
    @POST("api/mobile/file/saveImage.do")
    Observable<MemberBranceModel> saveImg(@Query("memberId") Integer memberId, @Query("fileName") String fileName, @Query("filePath") String filePath, @Query("flg") String flg, @Query("imageId") Integer imageId);
    //修改会员信息保存
    @POST("api/mobile/file/saveImage.do")
    Observable<MemberBranceModel> saveImgUpDate(@Query("memberId") Integer memberId, @Query("filename") String fileName, @Query("filepath") String filePath, @Query("flg") String flg, @Query("imageId") Integer imageId);
    //证件信息编辑保存
    @POST("api/mobile/member/update-certificateInfo.do")
    Observable<ToCart> updateCert(@Query("member_id") Integer memberId, @Query("busParam") String busParam);
    //证件信息展示
    @POST("api/mobile/file/showMemberFile.do")
    Observable<RestfulShell<List<CertNameDto>>> showMemberFile(@Query("memberId") Integer memberId);
    //证件信息提交
    @POST("api/mobile/member/save-certificateInfo.do ")
    Observable<ToCart> saveCert(@Query("mobile") String mobile, @Query("company_type") String company_type, @Query("busParam") String busParam);
    //证件信息提交
    @POST("api/mobile/member/save-drugstoreName.do")
    Observable<ToCart> saveDrugStoreName(@QueryMap Map<String,String> map);
    //签到
    @GET("api/mobile/member/signin.do")
    Observable<MemberBranceModel> getSinn(@Query("memberId") Integer memberId);
    //会员余额
    @GET("api/mobile/member-wallet/memberBalance.do")
    Observable<MemberBranceModel> getMemberBalance(@Query("memberId") Integer memberId);
    //直通化会员钱包信息
    @POST("api/mobile/member-wallet/memberWalletDetail.do")
    Observable<WalletDetailAllDto> getMemberWalletDetail(@Query("memberId") Integer memberId,@Query("bl_sign") String bl_sign,@Query("page") Integer page);
    //注册送红包
    @GET("/api/mobile/member/newsBonus.do")
    Observable<Bouns> getNewUserBouns();
    //获取具体地区某一星店内列表
    @GET("/api/mobile/member/get-drugstores-frommap.do")
    Observable<PharmacyListBean> getPharmacyList(@QueryMap Map<String,Object> params);
    //点击星店确定
    @FormUrlEncoded
    @POST("/api/mobile/member/save-drugstoreName-bymap.do")
    Observable<SavePharmacyInfoBean> savePharmacyInfo(@FieldMap Map<String, Object> params);
    //订单返红包
    @GET("api/mobile/order/bonus.do")
    Observable<NewOrderAPI> getBonusInfo();
    //订单返现金
    @GET("api/mobile/member-rebate/obtainRebate.do")
    Observable<MemberBranceModel> getPayBackMoney(@Query("orderSn") String orderSn);
    //往mtoken保存信息
    @GET("/api/mobile/push/bind.do")
    Observable<SaveTokenBean> saveToken(@QueryMap Map<String,Object> params);
    //一键加单
    @FormUrlEncoded
    @POST("/api/mobile/order-create/cart/batchadd.do")
    Observable<OnekeyOrderBean> onKeyOrder(@FieldMap Map<String,Object> map);
    //检查应用版本更新
    @GET("api/mobile/appmanager/updateAppVersion.do")
    Observable<UpdateDetail> upDateAppVersion(@Query("apptype") String apptype, @Query("version_num") String versionNum);

    /**
     * 搜索店铺
     * @param keyword
     * @param page
     * @return
     */
    @GET("api/mobile/store/search.do")
    Observable<SearchShop> searchShop(@Query("keyword") String keyword, @Query("page") int page);
}
