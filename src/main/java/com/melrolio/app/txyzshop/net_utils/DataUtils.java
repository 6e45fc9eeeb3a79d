/*
 * Wraps each backend call of the shop app in a static method that builds the request arguments,
 * sends them through the shared API_SERVICE Retrofit interface, applies the ThreadFromUtils
 * scheduler transformer and reports the outcome to a DataUtils.Get callback. Most methods treat a
 * parsed reply whose getResult() is 1 as success and turn any other result into a Throwable that
 * carries the server message or a fixed text. Transport and HTTP failures reach Errors as the
 * original Throwable, and many of the Observer-based methods also log them and show a Toast when
 * the failure is an HttpException. The Subscriber-based methods near the end of the class forward
 * errors without logging or toasting. Some methods reshape their input first, such as form maps,
 * comma-joined id lists and filter flags, and some reshape the output, such as a flattened coupon
 * list, a bare count or a login state.
 */
package com.melrolio.app.txyzshop.net_utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.model.AdModel;
import com.melrolio.app.txyzshop.model.AdressDefault;
import com.melrolio.app.txyzshop.model.AdressList;
import com.melrolio.app.txyzshop.model.BackOrderDatail;
import com.melrolio.app.txyzshop.model.BackOrderModel;
import com.melrolio.app.txyzshop.model.Bonus;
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
import com.melrolio.app.txyzshop.model.GoodsComment;
import com.melrolio.app.txyzshop.model.GoodsGallery;
import com.melrolio.app.txyzshop.model.HotComment;
import com.melrolio.app.txyzshop.model.HotKeywordModel;
import com.melrolio.app.txyzshop.model.IsLoginModel;
import com.melrolio.app.txyzshop.model.LikeModel;
import com.melrolio.app.txyzshop.model.LoveStoreModel;
import com.melrolio.app.txyzshop.model.Member;
import com.melrolio.app.txyzshop.model.MemberBranceModel;
import com.melrolio.app.txyzshop.model.MyOrder;
import com.melrolio.app.txyzshop.model.NewOrderAPI;
import com.melrolio.app.txyzshop.model.OnekeyOrderBean;
import com.melrolio.app.txyzshop.model.Order;
import com.melrolio.app.txyzshop.model.OrderResult;
import com.melrolio.app.txyzshop.model.PayData;
import com.melrolio.app.txyzshop.model.Payment;
import com.melrolio.app.txyzshop.model.Person;
import com.melrolio.app.txyzshop.model.PharmacyListBean;
import com.melrolio.app.txyzshop.model.Point;
import com.melrolio.app.txyzshop.model.PpSorts;
import com.melrolio.app.txyzshop.model.Receipt;
import com.melrolio.app.txyzshop.model.ReceiptContentModel;
import com.melrolio.app.txyzshop.model.ReceiptListModel;
import com.melrolio.app.txyzshop.model.ReceiptModel;
import com.melrolio.app.txyzshop.model.RectiptMode;
import com.melrolio.app.txyzshop.model.RestfulShell;
import com.melrolio.app.txyzshop.model.ReturnedOrder;
import com.melrolio.app.txyzshop.model.SavePharmacyInfoBean;
import com.melrolio.app.txyzshop.model.SaveTokenBean;
import com.melrolio.app.txyzshop.model.SearchShop;
import com.melrolio.app.txyzshop.model.ShipModel;
import com.melrolio.app.txyzshop.model.SortSun;
import com.melrolio.app.txyzshop.model.Sorts;
import com.melrolio.app.txyzshop.model.StoreBonus;
import com.melrolio.app.txyzshop.model.StoreCategory;
import com.melrolio.app.txyzshop.model.StoreDetil;
import com.melrolio.app.txyzshop.model.StoreGoodsList;
import com.melrolio.app.txyzshop.model.StoreIndexGoods;
import com.melrolio.app.txyzshop.model.StoreSearchModel;
import com.melrolio.app.txyzshop.model.StoreTagGoods;
import com.melrolio.app.txyzshop.model.ToCart;
import com.melrolio.app.txyzshop.model.Total;
import com.melrolio.app.txyzshop.model.UpdateDetail;
import com.melrolio.app.txyzshop.model.WaitComment;
import com.melrolio.app.txyzshop.model.WalletDetailAllDto;
import com.melrolio.app.txyzshop.model.YaoDianDto;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Every method is static, and all requests go through the single API_SERVICE field below. A screen
 * calls one method, passes a Get callback and then waits for Success or Errors. The class holds no
 * other state, so calls made at the same time do not affect each other.
 */
public class DataUtils {
    /**
     * Created once, when the class is first loaded, from the NetServiceFactory singleton and the
     * application context. Every method below shares this instance. If creating it throws, class
     * initialisation fails, and any later use of DataUtils fails along with it.
     */
    public static final ApiService API_SERVICE = NetServiceFactory.getInstance().createService(ApiService.class, Application.getContext());



    /**
     * Sets the quantity of one cart line. itemId and num go to upCartNum unchanged, and no range
     * check is made here, so a zero or negative num is left for the server to accept or reject.
     * This method is the template that most of the methods below follow.
     */
    public static void UpdataCartGoodsNum(int itemId, int num, final Get<ToCart> callback) {

        // The Retrofit Observable is cold, so nothing is sent until subscribe at the end of the
        // chain. The ThreadFromUtils transformer is applied before that point, so it shapes both
        // the request and the delivery of its result.
        API_SERVICE.upCartNum(itemId, num)
                .compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    // Nothing is done on completion, because the single reply has already been
                    // handled in onNext. Retrofit's Observable emits one item and then completes,
                    // or it fails without emitting.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The log text joins the message and the cause with plain string
                        // concatenation, so a missing value prints as null and this line does not
                        // throw on null fields.
                        Log.e("Net",e.getMessage()+e.getCause()+"更改购物车中商品数目");
                        // Only an HttpException, which Retrofit raises for a non-2xx status, shows
                        // a Toast. Network or parsing failures are logged and passed on without
                        // any visible message.
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        // The original Throwable reaches the caller unchanged, so the caller can
                        // tell an HTTP error from an IOException by checking its type.
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart ad) {
                        // An HTTP 200 reply can still report failure in its body. Only a result of
                        // 1 counts as success, and 0 or any other number goes to Errors.
                        if(ad.getResult()==1){
                            callback.Success(ad);
                        }else{
                            // The empty-string prefix turns a null server message into the text
                            // "null", instead of a Throwable whose getMessage returns null.
                            callback.Errors(new Throwable(""+ad.getMessage()));
                        }
                    }
                });
    }

    /**
     * Sends a new address as form fields taken from an AdressDefault.DataBean. Numeric ids become
     * decimal strings, so a province_id of 12 is sent as "12", and the default flag from
     * getDef_addr is sent under the key def.
     */
    public static void addAddress(AdressDefault.DataBean dataBean , final Get<ToCart> callback) {
        // A fresh map is built on each call, so no values carry over between requests. A HashMap
        // also accepts a null name, mobile or addr, and passes it to the service as a null value.
        Map<String,String> map=new HashMap<>();
        map.put("name",dataBean.getName());
        map.put("mobile",dataBean.getMobile());
        map.put("province_id",""+dataBean.getProvince_id());
        map.put("city_id",""+dataBean.getCity_id());
        map.put("region_id",""+dataBean.getRegion_id());
        map.put("addr",dataBean.getAddr());
        map.put("def",""+dataBean.getDef_addr());
        // addr_id is included for a new address as well, so whatever getAddr_id holds is sent,
        // written as text.
        map.put("addr_id",""+dataBean.getAddr_id());
        map.put("town_id",""+dataBean.getTown_id());
        API_SERVICE.addAddress(map)
                .compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the log line is followed by the usual split: HTTP errors show
                        // a Toast, and every error is then forwarded to the callback.
                        Log.e("Net",e.getMessage()+e.getCause()+"添加地址");
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart ad) {
                        // Same result rule as UpdataCartGoodsNum. Only result 1 reaches Success,
                        // and the server message becomes the error text.
                        if(ad.getResult()==1){
                            callback.Success(ad);
                        }else{
                            callback.Errors(new Throwable(""+ad.getMessage()));
                        }
                    }
                });
    }
    /**
     * Registers a drugstore from a YaoDianDto. Each of the thirteen fields is sent, and a null
     * getter value is replaced by an empty string, so every key is present in the request even
     * when the DTO is only partly filled.
     */
    public static void saveDrugStoreName(YaoDianDto yaoDianDto , final Get<ToCart> callback) {
        Map<String,String> map=new HashMap<>();
        // The null-to-empty pattern on every line means the service never receives a null value
        // from this method; an unset mobile is sent as an empty field instead.
        map.put("mobile",yaoDianDto.getMobile()==null?"":yaoDianDto.getMobile());
        map.put("province_id",yaoDianDto.getProvince_id() ==null?"":yaoDianDto.getProvince_id());
        map.put("city_id",yaoDianDto.getCity_id() ==null?"":yaoDianDto.getCity_id());
        map.put("region_id",yaoDianDto.getRegion_id()==null?"":yaoDianDto.getRegion_id());
        map.put("town_id",yaoDianDto.getTown_id() ==null?"":yaoDianDto.getTown_id());
        map.put("province",yaoDianDto.getProvince() ==null?"":yaoDianDto.getProvince());
        map.put("city",yaoDianDto.getCity() ==null?"":yaoDianDto.getCity());
        map.put("region",yaoDianDto.getRegion() ==null?"":yaoDianDto.getRegion());
        map.put("town",yaoDianDto.getTown() ==null?"":yaoDianDto.getTown());
        // The street-level text comes from getJd and is sent under the key address. It is the only
        // field whose key differs from its getter name.
        map.put("address",yaoDianDto.getJd() ==null?"":yaoDianDto.getJd());
        map.put("drugstore_name",yaoDianDto.getDrugstore_name()==null?"":yaoDianDto.getDrugstore_name());
        map.put("username",yaoDianDto.getUsername()  ==null?"":yaoDianDto.getUsername());
        map.put("invitation_code",yaoDianDto.getInvitation_code()==null?"":yaoDianDto.getInvitation_code());
        API_SERVICE.saveDrugStoreName(map)
                .compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike most methods here, this one writes nothing to the log on failure.
                        // It only shows a Toast for HTTP errors and then forwards the error.
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart ad) {
                        // Success receives the whole ToCart reply. Its message is available to the
                        // caller, although the result has already been checked here.
                        if(ad.getResult()==1){
                            callback.Success(ad);
                        }else{
                            callback.Errors(new Throwable(""+ad.getMessage()));
                        }
                    }
                });
    }

    /**
     * Adds several goods to the favourites in one request by joining their ids into a single
     * comma-separated string.
     */
    public static void addLikeS(ArrayList<Integer> posi, final Get<ToCart> callback) {
        // The ids are joined left to right. For [3, 7, 9], the first pass sees an empty string and
        // writes 3, then 3,7, then 3,7,9. An empty list leaves the string empty, and the request
        // is still sent with it.
        String goodsIds="";
        for (Integer i:posi
                ) {
            // Checking for an empty string tells the first element apart from the rest, so no
            // leading comma is written before the first id.
            if(goodsIds.equals("")){
                goodsIds+=i;
            }else{
                goodsIds=goodsIds+","+i;
            }
        }

        // addSumLike receives the joined string as one argument, and the list order is kept.
        API_SERVICE.addSumLike(goodsIds)
                .compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"批量收藏");
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart ad) {
                        // On result 1 the caller gets the reply itself. Any other result carries
                        // the server message, or the text "null" when that message is missing.
                        if(ad.getResult()==1){
                            callback.Success(ad);
                        }else{
                            callback.Errors(new Throwable(""+ad.getMessage()));
                        }
                    }
                });
    }

    /**
     * Adds goods to the cart using the caller's own form fields. The map is changed in place:
     * havespec is set to "1" before sending, overwriting any value the caller had put there.
     */
    public static void addToCart(Map<String, String> map, final Get<ToCart> callback) {
        // Because this puts into the caller's map, a map that rejects put throws here, before any
        // request is made, and the caller sees the change after the call returns.
        map.put("havespec","1");
        // The rest of the map is passed through untouched, so its keys must already be the form
        // names the service expects.
        API_SERVICE.addToCart(map)
                .compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"添加到购物车");
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart ad) {
                        if(ad.getResult()==1){
                            callback.Success(ad);
                        }else{
                            callback.Errors(new Throwable(""+ad.getMessage()));
                        }
                    }
                });
    }

    /**
     * Reads only mobile, company_type and busParam from the map. Other entries are ignored, and a
     * missing key is passed to saveCert as null.
     */
    public static void saveCert(Map<String, String> map, final Get<ToCart> callback) {
        API_SERVICE.saveCert(map.get("mobile"),map.get("company_type"),map.get("busParam"))
                .compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors follow the common route: log, a Toast for HTTP failures, then Errors
                    // with the original Throwable.
                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"添加到购物车");
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart ad) {
                        if(ad.getResult()==1){
                            callback.Success(ad);
                        }else{
                            callback.Errors(new Throwable(""+ad.getMessage()));
                        }
                    }
                });
    }
    /**
     * Updates a stored certificate by id. Only busParam is taken from the map, so any other keys
     * the caller sets have no effect.
     */
    public static void updateCert(Integer id,Map<String, String> map, final Get<ToCart> callback) {
        API_SERVICE.updateCert(id,map.get("busParam"))
                .compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"添加到购物车");
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart ad) {
                        // The result rule is the same as in saveCert, so callers of the two
                        // methods can share one Get implementation.
                        if(ad.getResult()==1){
                            callback.Success(ad);
                        }else{
                            callback.Errors(new Throwable(""+ad.getMessage()));
                        }
                    }
                });
    }

    /**
     * Claims a store coupon. storeId and bouns go straight to buyStoreBonus without any checks.
     */
    public static void buyStoreBonus(int storeId, int bouns, final Get<ToCart> callback) {

        API_SERVICE.buyStoreBonus(storeId,bouns)
                .compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logged under the tag Netaaa rather than Net, so a log filter on Net
                        // misses these lines.
                        Log.e("Netaaa",e.getMessage()+e.getCause()+"领取店铺优惠券");
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart ad) {
                        if(ad.getResult()==1){
                            callback.Success(ad);
                        }else{
                            // There is no empty-string prefix here, so a null server message
                            // produces a Throwable whose getMessage is null. Callers that display
                            // the message should handle that case.
                            callback.Errors(new Throwable(ad.getMessage()));
                        }
                    }
                });
    }

    /**
     * Cancels an order with the user's reason. Both strings are sent as given, including null or
     * empty values.
     */
    public static void cancelOrder(String orderID, String reason,final Get<ToCart> callback) {

        API_SERVICE.cancelOrder(orderID,reason)
                .compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"取消订单");
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart ad) {
                        // On success the caller receives the reply. The failure branch below does
                        // not use the reply's message at all.
                        if(ad.getResult()==1){
                            callback.Success(ad);
                        }else{
                            // Any result other than 1 reports the fixed cancellation-failed text,
                            // so the server's own reason never reaches the caller.
                            callback.Errors(new Throwable("订单取消失败！"));
                        }
                    }
                });
    }

    /**
     *
     * @param store_ids 配送店铺id
     * @param type_ids 配送类型id
     * @param regionId 地区id
     * @param bouns_ids 优惠券id
     * @param callback 回调
     */
    public static void changeShop(int store_ids, int type_ids, int regionId, int bouns_ids, final Get<ShipModel> callback) {

        // Parameter names and form keys differ: bouns_ids is sent as bonus_ids and regionId as
        // regionid. With store_ids 5, type_ids 2, bouns_ids 0 and regionId 110, the form is
        // store_ids=5, type_ids=2, bonus_ids=0, regionid=110.
        Map<String,String> map=new HashMap<>();
        map.put("store_ids",""+store_ids);
        map.put("type_ids",""+type_ids);
        map.put("bonus_ids",""+bouns_ids);
        map.put("regionid",""+regionId);
        // The reply is a ShipModel rather than a ToCart, so this call is handled by its own
        // Observer type.
        API_SERVICE.changesShip(map)
                .compose(ThreadFromUtils.<ShipModel>defaultSchedulers())
                .subscribe(new Observer<ShipModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"更改快递优惠券");
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ShipModel ad) {
                        // ShipModel follows the same result rule. On result 1 the whole model
                        // reaches the callback, not only its data.
                        if(ad.getResult()==1){
                            callback.Success(ad);
                        }else{
                            callback.Errors(new Throwable(""+ad.getMessage()));
                        }
                    }
                });
    }

    /**
     * Selects or clears every cart line. true is sent as 1 and false as 0, and no other value can
     * be produced.
     */
    public static void checkAllGoods(boolean check, final Get<ResponseBody> callback) {
        API_SERVICE.checkAllGoods(check ? 1 : 0)
                .compose(ThreadFromUtils.<ResponseBody>defaultSchedulers())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"全选购物车商品");
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    // The raw ResponseBody is passed on without any result check, so every parsed
                    // reply counts as success. Reading the body, and closing it as OkHttp expects,
                    // is left to the callback.
                    @Override
                    public void onNext(ResponseBody ad) {
                        callback.Success(ad);
                    }
                });
    }

    /**
     * Selects or clears one cart line by item id, using the same 1 or 0 encoding as checkAllGoods.
     */
    public static void checkCartGoods(int itemId, boolean check, final Get<ToCart> callback) {
        API_SERVICE.checkItem(itemId, check?1:0)
                .compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // This method shows no Toast. Errors reach the caller only through Errors
                        // and the log, so the screen must present them itself.
                        Log.e("Net",e.getMessage()+e.getCause()+"选择购物车商品");
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart ad) {
                        // Unlike checkAllGoods, this reply is parsed into a ToCart and checked, so
                        // a refused selection reaches Errors with the server message.
                        if(ad.getResult()==1){
                            callback.Success(ad);
                        }else{
                            callback.Errors(new Throwable(""+ad.getMessage()));
                        }
                    }
                });
    }


    /**
     * Selects or clears all lines of one store in the cart. As in checkAllGoods, the unread
     * ResponseBody goes straight to Success.
     */
    public static void checkStoreGoods(int storeId, boolean check, final Get<ResponseBody> callback) {

        API_SERVICE.checkStoreGoods(storeId, check?1:0)
                .compose(ThreadFromUtils.<ResponseBody>defaultSchedulers())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"选择购物车中一个店铺的商品");
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ResponseBody ad) {
                        // No result check is made here, so a reply that reports failure still
                        // lands in Success as bytes.
                        callback.Success(ad);
                    }
                });
    }


    /**
     * Chooses a promotion for a store's cart lines. All four values are passed as given, and
     * because the parameters are boxed Integers, a null id reaches the service as null.
     */
    public static void selectPromation(Integer storeId, Integer promationId,
                                       Integer type, String htmlData,final Get<ToCart> callback) {


        API_SERVICE.selectPromotion(storeId,promationId, type, htmlData)
                .compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged and forwarded, with no Toast.
                        Log.e("Net",e.getMessage()+e.getCause()+"选择购物车中一个店铺的商品");
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart ad) {
                        // There is no result check: any parsed reply, including one that reports
                        // failure, goes to Success, so the caller must inspect getResult itself.
                        callback.Success(ad);
                    }
                });
    }

    /**
     * Adds a store to the favourites by id. The result rule is the common one, and a null message
     * is passed on as null.
     */
    public static void collectStore(int storeId,final Get<ToCart> callback) {

        API_SERVICE.collectStore(storeId)
                .compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"收藏店铺");
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart ad) {
                        if(ad.getResult()==1){
                            callback.Success(ad);
                        }else{
                            callback.Errors(new Throwable(ad.getMessage()));
                        }
                    }
                });
    }

    /**
     * Submits the order as form fields: the payment type, the address id, the delivery time under
     * receive_time and the memo under remark, plus invoice fields chosen from receipt.
     */
    public static void commitOrder(String paymentType,String addressId,String deliveryDate,String deliveryMemo , Receipt receipt, final Get<RestfulShell<Object>> callback) {

        // Every key is a string, including the dotted receipt.* keys, which the service receives
        // as flat form names.
        Map<String,String> maps=new HashMap<>();
        maps.put("paymentType",paymentType);
        maps.put("addressId",addressId);
        maps.put("receive_time",deliveryDate);
        maps.put("remark",deliveryMemo);
        // This is logging only, with the receipt title used as the log tag. It does not change the
        // request, and it is skipped when receipt is null.
        if(receipt!=null){
            Log.e(receipt.getTitle(),receipt.getContent()+"asdad"+receipt.getType());
        }
        //发票相关信息
        if(receipt!=null&&receipt.getType()>0) {
            // An invoice is requested only when receipt is non-null and its type is above zero.
            // For a receipt of type 2, need_receipt is set to yes and the type is sent as "2". A
            // null receipt or type 0 sends only need_receipt=no and no other receipt fields.
            maps.put("receipt.type",receipt.getType()+"");
            maps.put("receipt.need_receipt","yes");
            // Content and title are put as they are, so a null value goes to the service as null,
            // unlike the optional fields below.
            maps.put("receipt.content",receipt.getContent());
            maps.put("receipt.title",receipt.getTitle());
            // When AndroidUtils.isEmpty reports an optional invoice detail as empty, an empty
            // string is sent instead, so each of these keys is present once an invoice is
            // requested.
            maps.put("receipt.duty_invoice", AndroidUtils.isEmpty(receipt.getDuty())?"":receipt.getDuty());
            maps.put("receipt.bank", AndroidUtils.isEmpty(receipt.getBank())?"":receipt.getBank());
            maps.put("receipt.bankAccount", AndroidUtils.isEmpty(receipt.getBankAccount())?"":receipt.getBankAccount());
            maps.put("receipt.phone", AndroidUtils.isEmpty(receipt.getPhone())?"":receipt.getPhone());
            // The condition is written in reverse here, but the effect is the same as on the lines
            // above: a non-empty address is sent as is, and otherwise an empty string is sent.
            maps.put("receipt.address", !AndroidUtils.isEmpty(receipt.getAddress())?receipt.getAddress():"");
        }else{
            // With no invoice, the receipt.* detail keys are left out entirely rather than sent
            // empty.
            maps.put("receipt.need_receipt","no");
        }

        // The RestfulShell<Object> is delivered whole, and its data part has no type here, so the
        // caller casts or inspects it.
        API_SERVICE.commitOrder(maps)
                .compose(ThreadFromUtils.<RestfulShell<Object>>defaultSchedulers())
                .subscribe(new Observer<RestfulShell<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The try block guards the error path itself. If logging, the Toast or the
                        // callback's own Errors throws, the callback is called once more with a
                        // fixed failure text, so Errors can run twice for one request.
                        try {
                            Log.e("Net",e.getMessage()+e.getCause()+"提交订单");
                            if(e instanceof HttpException){
                                Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                            }
                            callback.Errors(e);
                        }catch (Exception e1){
                            callback.Errors(new Throwable("异常处理失败！"));
                        }

                    }

                    @Override
                    public void onNext(RestfulShell<Object> ad) {
                        // There is no result check: a reply that reports failure still reaches
                        // Success, and the caller reads getResult to decide.
                        callback.Success(ad);
                    }
                });
    }

    /**
     * Confirms receipt of the goods for one order id.
     */
    public static void confirmOrder(String orderId, final Get<ToCart> callback) {

        API_SERVICE.confirmOrder(orderId)
                .compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"确认收货");
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart ad) {


                        if(ad.getResult()==1){
                            callback.Success(ad);
                        }else{
                            // Any result other than 1 gives the fixed confirm-receipt-failed text,
                            // and the server message is dropped.
                            callback.Errors(new Throwable("确认收货失败！"));
                        }
                    }
                });
    }

    /**
     * Sends a return request. The ReturnedOrder object is handed to the service whole, and how it
     * is encoded is decided by ApiService.
     */
    public static void confrimCancelGoodsOrder(ReturnedOrder returnedOrder, final Get<ToCart> callback) {

        API_SERVICE.confrimCancelGoodsOrder(returnedOrder)
                .compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"退货");

                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart ad) {
                        if(ad.getResult()==1){
                            callback.Success(ad);
                        }else{
                            // The server's message is forwarded without a prefix, so it can be
                            // null.
                            callback.Errors(new Throwable(ad.getMessage()));
                        }
                    }
                });
    }

    /**
     * The refund version of the method above. It takes the same ReturnedOrder argument, calls a
     * different endpoint, and handles results the same way.
     */
    public static void confrimCancelMoneyOrder(ReturnedOrder returnedOrder, final Get<ToCart> callback) {

        API_SERVICE.confrimCancelMoneyOrder(returnedOrder)
                .compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"退款");
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart ad) {
                        if(ad.getResult()==1){
                            callback.Success(ad);
                        }else{
                            callback.Errors(new Throwable(ad.getMessage()));
                        }
                    }
                });
    }

    /**
     * Deletes one address by id. A refusal from the server reaches Errors with its message, or
     * with the text "null".
     */
    public static void deleteAddress(int addressId, final Get<ToCart> callback) {
        API_SERVICE.deleteAddress(addressId)
                .compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"删除地址");
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart ad) {
                        if(ad.getResult()==1){
                            callback.Success(ad);
                        }else{
                            callback.Errors(new Throwable(""+ad.getMessage()));
                        }
                    }
                });
    }

    /**
     * Removes several cart lines at once, joining the ids the same way addLikeS does, so [12, 15]
     * becomes 12,15 and an empty list sends an empty string.
     */
    public static void deleteCartGoods(ArrayList<Integer> posi, final Get<ToCart> callback) {
        String goodsIds="";
        for (Integer i:posi
                ) {
            if(goodsIds.equals("")){
                goodsIds+=i;
            }else{
                goodsIds=goodsIds+","+i;
            }
        }

        API_SERVICE.deleteGoods(goodsIds)
                .compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // No Toast is shown here. Failures are logged and forwarded.
                        Log.e("Net",e.getMessage()+e.getCause()+"删除购物车的商品");
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart ad) {
                        if(ad.getResult()==1){
                            callback.Success(ad);
                        }else{
                            callback.Errors(new Throwable(""+ad.getMessage()));
                        }
                    }
                });
    }


    /**
     * Removes one favourite by goods id. The reply is checked like the other ToCart calls.
     */
    public static void deleteFavoriteGoods(int goodsId, final Get<ToCart> callback) {
        API_SERVICE.deleteFavoriteGoodsList(goodsId)
                .compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"删除收藏的商品");
                        // printStackTrace writes the full stack trace to standard error, in
                        // addition to the one-line log above it.
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart ad) {
                        if(ad.getResult()==1){
                            callback.Success(ad);
                        }else{
                            callback.Errors(new Throwable(ad.getMessage()));
                        }
                    }
                });
    }

    /**
     * Updates an existing address. Unlike addAddress, it checks the region and town ids before
     * adding them to the form.
     */
    public static void editAddress(AdressDefault.DataBean dataBean, final Get<ToCart> callback) {

        Map<String,String> map=new HashMap<>();
        map.put("name",dataBean.getName());
        map.put("mobile",dataBean.getMobile());
        map.put("province_id",""+dataBean.getProvince_id());
        map.put("city_id",""+dataBean.getCity_id());
        map.put("addr",dataBean.getAddr());
        map.put("addr_id",""+dataBean.getAddr_id());
        map.put("def",""+dataBean.getDef_addr());
        map.put("addr_id",""+dataBean.getAddr_id());
        // Either branch sends the id as decimal text. A region_id of 34 is sent as "34", and zero
        // is written out as "0".
        if(dataBean.getRegion_id()!=0){
            map.put("region_id",""+dataBean.getRegion_id());
        }else{
            map.put("region_id","0");
        }

        // The town id uses the same rule: a nonzero value is sent as its decimal text, and zero as
        // "0".
        if(dataBean.getTown_id()!=0){
            map.put("town_id",""+dataBean.getTown_id());
        }else{
            map.put("town_id","0");
        }

        // The complete form goes to editAddress, and the result handling matches addAddress.
        API_SERVICE.editAddress(map)
                .compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"修改地址");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart ad) {
                        if(ad.getResult()==1){
                            callback.Success(ad);
                        }else{
                            callback.Errors(new Throwable(""+ad.getMessage()));
                        }
                    }
                });
    }

    /**
     * All three password strings go to the server unchanged. This method does not compare
     * newPassword with confirmPassword.
     */
    public static void editPassword(String oldPassword, String newPassword, String confirmPassword, final Get<ToCart> callback) {
        API_SERVICE.editPassword(oldPassword, newPassword, confirmPassword)
                .compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"修改密码");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart ad) {
                        if(ad.getResult()==1){
                            callback.Success(ad);
                        }else{
                            // On refusal, the server's message is passed to the caller, and it can
                            // be null.
                            callback.Errors(new Throwable(ad.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads one ad slot by id. The whole AdModel reaches Success on result 1.
     */
    public static void getAdData(int adId, final Get<AdModel> callback) {
        API_SERVICE.getAdData(adId)
                .compose(ThreadFromUtils.<AdModel>defaultSchedulers())
                .subscribe(new Observer<AdModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"获取广告");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(AdModel ad) {
                        if(ad.getResult()==1){
                            callback.Success(ad);
                        }else{
                            callback.Errors(new Throwable(ad.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the user's address list. It takes no arguments other than the callback.
     */
    public static void getAddressList(final Get<AdressList> callback) {
        API_SERVICE.getAddressList()
                .compose(ThreadFromUtils.<AdressList>defaultSchedulers())
                .subscribe(new Observer<AdressList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"获取地址列表");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(AdressList ad) {
                        if(ad.getResult()==1){
                            callback.Success(ad);
                        }else{
                            // The error text is prefixed with "error=", so a null message arrives
                            // as "error=null" and a normal message is shown with that prefix.
                            callback.Errors(new Throwable("error="+ad.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the details of one after-sales order by its string id.
     */
    public static void getBackOrderDetail(String backOrderId, final Get<BackOrderDatail> callback) {
        API_SERVICE.getBackOrderDetail(backOrderId)
                .compose(ThreadFromUtils.<BackOrderDatail>defaultSchedulers())
                .subscribe(new Observer<BackOrderDatail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"获取售后商品详细");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(BackOrderDatail ad) {
                        if(ad.getResult()==1){
                            callback.Success(ad);
                        }else{
                            callback.Errors(new Throwable(ad.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads one page of after-sales orders. page is passed as given, with no lower bound, unlike
     * getComment.
     */
    public static void getBackOrderListData(int page, final Get<BackOrderModel> callback) {
        API_SERVICE.getBackOrderListData(page)
                .compose(ThreadFromUtils.<BackOrderModel>defaultSchedulers())
                .subscribe(new Observer<BackOrderModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"获取售后订单列表");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(BackOrderModel ad) {
                        if(ad.getResult()==1){
                            callback.Success(ad);
                        }else{
                            callback.Errors(new Throwable(ad.getMessage()));
                        }
                    }
                });
    }

    /**
     * Fetches the coupons usable for the current order as a NewOrderAPI reply, then reshapes it
     * into the Bonus the callback expects: one flat list of coupons plus an optional default
     * coupon.
     */
    public static void getBonusInfo(final Get<Bonus> callback) {
        API_SERVICE.getBonusInfo()
                .compose(ThreadFromUtils.<NewOrderAPI>defaultSchedulers())
                .subscribe(new Observer<NewOrderAPI>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors are forwarded unchanged. Only the success path below
                        // reshapes the reply.
                        Log.e("Net",e.getMessage()+e.getCause()+"获取优惠券信息");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(NewOrderAPI bonus) {

                        // The reply is reshaped only when its result is 1. Otherwise the server
                        // message goes to Errors, with the text "null" when it is missing.
                        if(bonus.getResult()==1){
                            // The Bonus is built locally, so its result and message are fixed
                            // values and are not copied from the reply.
                            Bonus bonu=new Bonus();
                            bonu.setResult(1);
                            bonu.setMessage("获取成功");
                            List<Bonus.DataBean> list1=new ArrayList<>();
                            // The loops flatten stores by coupons. With two stores holding three
                            // coupons and one coupon, list1 ends up with four entries: the first
                            // three carry the first store's id and name, and the last carries the
                            // second store's. A store with an empty coupon list adds nothing, and
                            // getTotalStoreBonus and each getBonusList must be non-null.
                            for(int i=0;i<bonus.getData().getTotalStoreBonus().size();i++){
                                for(int j=0;j<bonus.getData().getTotalStoreBonus().get(i).getBonusList().size();j++){
                                    // A new DataBean is created for each coupon, so no entry
                                    // shares state with another.
                                    Bonus.DataBean bonusBean =new Bonus.DataBean();
                                    bonusBean.setStore_id(bonus.getData().getTotalStoreBonus().get(i).getStore_id());
                                    bonusBean.setStore_name(bonus.getData().getTotalStoreBonus().get(i).getStore_name());
                                    bonusBean.setBonus_id(bonus.getData().getTotalStoreBonus().get(i).getBonusList().get(j).getBonus_id());
                                    bonusBean.setType_money(bonus.getData().getTotalStoreBonus().get(i).getBonusList().get(j).getType_money());
                                    bonusBean.setMin_goods_amount(bonus.getData().getTotalStoreBonus().get(i).getBonusList().get(j).getMin_goods_amount());
                                    bonusBean.setUse_start_date(bonus.getData().getTotalStoreBonus().get(i).getBonusList().get(j).getUse_start_date());
                                    bonusBean.setUse_end_date(bonus.getData().getTotalStoreBonus().get(i).getBonusList().get(j).getUse_end_date());
                                    // The reply's bonus_type_id becomes type_id in the flattened
                                    // entry. Screens that read the Bonus see only the new name.
                                    bonusBean.setType_id(bonus.getData().getTotalStoreBonus().get(i).getBonusList().get(j).getBonus_type_id());
                                    list1.add(bonusBean);
                                }
                            }

                            // bdb is created on every successful reply but is attached only when
                            // the reply contains a default coupon.
                            Bonus.DataBean bdb=new Bonus.DataBean();
                            if(bonus.getData().getDefautBonus()!=null){
                                // The default coupon is labelled with the first store's id and
                                // name when at least one store exists. With no stores, it keeps
                                // whatever a new Bonus.DataBean starts with.
                                if(bonus.getData().getTotalStoreBonus().size()>0){
                                    bdb.setStore_id(bonus.getData().getTotalStoreBonus().get(0).getStore_id());
                                    bdb.setStore_name(bonus.getData().getTotalStoreBonus().get(0).getStore_name());
                                }
                                bdb.setBonus_id(bonus.getData().getDefautBonus().getBonus_id());
                                bdb.setType_money(bonus.getData().getDefautBonus().getType_money());
                                bdb.setMin_goods_amount(bonus.getData().getDefautBonus().getMin_goods_amount());
                                bdb.setUse_start_date(bonus.getData().getDefautBonus().getUse_start_date());
                                bdb.setUse_end_date(bonus.getData().getDefautBonus().getUse_end_date());
                                // The default coupon's type comes from bonus_type_id, the same
                                // mapping used for the list entries.
                                bdb.setType_id(bonus.getData().getDefautBonus().getBonus_type_id());
                                bonu.setDefautBonusBean(bdb);
                            }
                            // The list is set even when it is empty, so the callback gets an empty
                            // list, not a missing one, when no store has coupons.
                            bonu.setData(list1);
                            callback.Success(bonu);

                        }else{
                            callback.Errors(new Throwable(""+bonus.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the user's coupon counts. On any result other than 1, a fixed retry text replaces the
     * server message.
     */
    public static void getBounsCount(final Get<BounsCount> callback) {
        API_SERVICE.getBounsCount()
                .compose(ThreadFromUtils.<BounsCount>defaultSchedulers())
                .subscribe(new Observer<BounsCount>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"获取优惠券数目");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(BounsCount bouns) {
                        if(bouns.getResult()==1){
                            callback.Success(bouns);
                        }else{
                            callback.Errors(new Throwable("获取数据失败，请重试！"));
                        }
                    }
                });

    }

    /**
     * Loads one page of the user's coupons. index and size are passed as given, and failure
     * produces the same fixed retry text as getBounsCount.
     */
    public static void getBounsListData(int index, int size, final Get<Bouns> callback) {
        API_SERVICE.getBounsList(index, size)
                .compose(ThreadFromUtils.<Bouns>defaultSchedulers())
                .subscribe(new Observer<Bouns>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"获取优惠券列表");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(Bouns bouns) {
                        if(bouns.getResult()==1){
                            callback.Success(bouns);
                        }else{
                            callback.Errors(new Throwable("获取数据失败，请重试！"));
                        }
                    }
                });
    }

    /**
     * Reads only the cart count. Success receives a new ToCart that holds the count from the
     * reply's data, with its other fields left at their defaults.
     */
    public static void getCartCount(final Get<ToCart> callback) {
        API_SERVICE.getCartCount()
                .compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"获取购物车数量");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart ad) {
                        // The reply's result is not checked, and getData must be non-null for the
                        // count to be read.
                        ToCart toCart=new ToCart();
                        toCart.setCount(ad.getData().getCount());
                        callback.Success(toCart);
                    }
                });
    }

    /**
     * Asks for update details, sending the platform string "android" together with the caller's
     * client value.
     */
    public static void upDateAppVersion(String client, final Get<UpdateDetail> callback) {
        API_SERVICE.upDateAppVersion("android",client)
                .compose(ThreadFromUtils.<UpdateDetail>defaultSchedulers())
                .subscribe(new Observer<UpdateDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(UpdateDetail ad) {
                        // Success receives the UpdateDetail as it was parsed, without a result
                        // check.
                        callback.Success(ad);
                    }
                });

    }

    /**
     * Loads the cart, passing is_cross unchanged. The reply arrives wrapped in a RestfulShell.
     */
    public static void getCartData(String is_cross,final Get<CartDto> callback) {

        API_SERVICE.getCart(is_cross)
                .compose(ThreadFromUtils.<RestfulShell<CartDto>>defaultSchedulers())
                .subscribe(new Observer<RestfulShell<CartDto>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net", e.getMessage() + "获取购物车数据");
                        e.printStackTrace();
                        // No Toast is shown for this call. Failures are logged with their stack
                        // trace and forwarded.
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(RestfulShell<CartDto> detail) {
                        // Only the data part reaches Success, whether or not the shell's result is
                        // 1, so callers receive whatever getData holds.
                        callback.Success(detail.getData());
                    }
                });
    }

    /**
     * Loads one page of best-selling goods for the cart screen, using index and size as given.
     */
    public static void getCartHotGoods(int index, int size,final Get<CartHotDataModel> callback) {

        API_SERVICE.getHotGoods(index,size)
                .compose(ThreadFromUtils.<CartHotDataModel>defaultSchedulers())
                .subscribe(new Observer<CartHotDataModel>() {
                    @Override
                    public void onCompleted() {
                        // The debug markers 1, 2 and 3 under the tag pjb show which callback ran:
                        // completion, error or next.
                        Log.d("pjb","==========================1");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("pjb","==========================2");
                        Log.e("Net",e.getMessage()+e.getCause()+"购物车热卖");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);                    }

                    @Override
                    public void onNext(CartHotDataModel cartHotData) {
                        Log.d("pjb","==========================3");
                        // The usual result rule applies, but here the message is forwarded without
                        // a prefix.
                        if(cartHotData.getResult()==1){
                            callback.Success(cartHotData);
                        }else{
                            callback.Errors(new Throwable(cartHotData.getMessage()));
                        }
                    }
                });
    }

    /**
     * A result of 1 calls Success with getData(); any other result calls Errors with the server
     * message.
     */
    public static void getCartTotal(final Get<CartTotal> callback) {
        // The shell is unwrapped on success, so the callback works with CartTotal directly.
        API_SERVICE.getCartPrice()
                .compose(ThreadFromUtils.<RestfulShell<CartTotal>>defaultSchedulers())
                .subscribe(new Observer<RestfulShell<CartTotal>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"获取购物车商品总价");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(RestfulShell<CartTotal> cartTotal) {
                        if(cartTotal.getResult()==1){
                            callback.Success(cartTotal.getData());
                        }else{
                            callback.Errors(new Throwable(""+cartTotal.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads region entries for the given parentId. Each call returns one level, so walking down
     * requires one call per level.
     */
    public static void getCityData(int parentId, final Get<CityBean> callback) {
        API_SERVICE.getCityData(parentId)
                .compose(ThreadFromUtils.<CityBean>defaultSchedulers())
                .subscribe(new Observer<CityBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"获取城市");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);

                    }

                    @Override
                    public void onNext(CityBean cityBean) {
                        if(cityBean.getResult()==1){
                            callback.Success(cityBean);
                        }else{
                            callback.Errors(new Throwable(""+cityBean.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads one page of comments for a goods item, filtered by a small tag code.
     */
    public static void getComment(String goodsId, int tag, int page, final Get<HotComment> callback) {
        Map<String,String> map=new HashMap<String, String>();
        // Page numbers below 1 are raised to 1. A page of 0 or -3 is sent as "1", and a page of 4
        // as "4".
        map.put("page",""+(page<=0?1:page));
        map.put("goodsid",goodsId);
        // tag selects the filter. 0 sends none; 1 sends grade 3, 2 sends grade 2 and 3 sends grade
        // 1, each with onlyimage 0; and 4 sends only onlyimage 1, with no grade. Any other tag
        // matches no case and sends no filter, the same as 0.
        switch (tag){
            case 0:
                break;
            case 1:
                map.put("grade","3");
                map.put("onlyimage","0");
                break;
            case 2:
                map.put("grade","2");
                map.put("onlyimage","0");
                break;
            case 3:
                map.put("grade","1");
                map.put("onlyimage","0");
                break;
            case 4://有图
                map.put("onlyimage","1");
                break;
        }
        // goodsid and page are sent on every call, while grade and onlyimage depend on the tag.
        API_SERVICE.getComment(map)
                .compose(ThreadFromUtils.<HotComment>defaultSchedulers())
                .subscribe(new Observer<HotComment>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"获取评论列表");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);                    }

                    @Override
                    public void onNext(HotComment comment) {
                        if(comment.getResult()==1){
                            callback.Success(comment);
                        }else{
                            callback.Errors(new Throwable(comment.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the comment counts for one goods id. The reply's message is forwarded without a prefix
     * on failure.
     */
    public static void getCommentCount(String goodsId, final Get<CommentCount> callback) {

        API_SERVICE.getCommentCount(goodsId)
                .compose(ThreadFromUtils.<CommentCount>defaultSchedulers())
                .subscribe(new Observer<CommentCount>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"获取评论数目");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(CommentCount commentCount) {
                        if(commentCount.getResult()==1){
                            callback.Success(commentCount);
                        }else{
                            callback.Errors(new Throwable(commentCount.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads one page of the user's WaitComment entries, with page and pageSize passed as given.
     */
    public static void getCommentListData(int page, int pageSize, final Get<WaitComment> callback) {
        API_SERVICE.getWaitComment(page, pageSize)
                .compose(ThreadFromUtils.<WaitComment>defaultSchedulers())
                .subscribe(new Observer<WaitComment>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"获取评论列表");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(WaitComment comment) {
                        if(comment.getResult()==1){
                            callback.Success(comment);
                        }else{
                            callback.Errors(new Throwable(comment.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the user's default address. A refusal reaches Errors with the server message, or with
     * the text "null".
     */
    public static void getDefaultAddress(final Get<AdressDefault> callback) {
        API_SERVICE.getDefaultAddress()
                .compose(ThreadFromUtils.<AdressDefault>defaultSchedulers())
                .subscribe(new Observer<AdressDefault>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"获取默认地址");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(AdressDefault ad) {
                        if(ad.getResult()==1){
                            callback.Success(ad);
                        }else{
                            callback.Errors(new Throwable(""+ad.getMessage()));
                        }
                    }
                });
    }


    /**
     * Marks an address as the default. Success gets the whole RestfulShell<Void>, where only the
     * result and the message carry information.
     */
    public static void setDefaultAddress(int addressId, final Get<RestfulShell<Void>> callback) {
        API_SERVICE.setDefaultAddress(addressId)
                .compose(ThreadFromUtils.<RestfulShell<Void>>defaultSchedulers())
                .subscribe(new Observer<RestfulShell<Void>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"获取默认地址");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(RestfulShell<Void> shell) {
                        if(shell.getResult()==1){
                            callback.Success(shell);
                        }else{
                            callback.Errors(new Throwable(""+shell.getMessage()));
                        }
                    }
                });
    }

    /**
     * Has the same shape as setDefaultAddress but calls setOrderAddress. The two share result
     * handling and differ only in the endpoint.
     */
    public static void setOrderAddress(int addressId, final Get<RestfulShell<Void>> callback) {
        API_SERVICE.setOrderAddress(addressId)
                .compose(ThreadFromUtils.<RestfulShell<Void>>defaultSchedulers())
                .subscribe(new Observer<RestfulShell<Void>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"获取默认地址");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(RestfulShell<Void> shell) {
                        if(shell.getResult()==1){
                            callback.Success(shell);
                        }else{
                            callback.Errors(new Throwable(""+shell.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads delivery information for the given id through getDelivery.
     */
    public static void getDelyvery(String id, final Get<Delivery> callback) {
        API_SERVICE.getDelivery(id)
                .compose(ThreadFromUtils.<Delivery>defaultSchedulers())
                .subscribe(new Observer<Delivery>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"获取订单物流信息");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(Delivery delivery) {
                        if(delivery.getResult()==1){

                            callback.Success(delivery);
                        }else{
                            callback.Errors(new Throwable(delivery.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads one page of favourite stores as a LoveStoreModel, using the service method
     * getFvasteData.
     */
    public static void getFavData(int page, final Get<LoveStoreModel> callback) {
        API_SERVICE.getFvasteData(page)
                .compose(ThreadFromUtils.<LoveStoreModel>defaultSchedulers())
                .subscribe(new Observer<LoveStoreModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"获取收藏的店铺");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(LoveStoreModel model) {
                        if(model.getResult()==1){
                            callback.Success(model);
                        }else{
                            callback.Errors(new Throwable(model.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads one page of favourite goods. The paging starts wherever the caller's page starts, with
     * no adjustment.
     */
    public static void getFavoriteGoodsList(int page, final Get<Favorite> callback) {
        API_SERVICE.getFavoriteGoodsList(page)
                .compose(ThreadFromUtils.<Favorite>defaultSchedulers())
                .subscribe(new Observer<Favorite>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"获取收藏商品列表");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(Favorite favorite) {
                        if(favorite.getResult()==1){
                            callback.Success(favorite);
                        }else{
                            callback.Errors(new Throwable(favorite.getMessage()));
                        }
                    }
                });
    }

    /**
     * The condition map is passed through untouched, so its keys must already be the form names
     * the service expects.
     */
    public static void getGoodList(Map<String,String> condition, final Get<Goods> callback) {
        API_SERVICE.getGoodList(condition)
                .compose(ThreadFromUtils.<Goods>defaultSchedulers())
                .subscribe(new Observer<Goods>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+"获取商品列表");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(Goods goods) {
                        if(goods.getResult()==1){
                            callback.Success(goods);
                        }else{
                            callback.Errors(new Throwable(""+goods.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the specifications of one goods item by id.
     */
    public static void getGoodSpec(String goodId, final Get<GoodSpec> callback) {
        API_SERVICE.getGoodSpec(goodId)
                .compose(ThreadFromUtils.<GoodSpec>defaultSchedulers())
                .subscribe(new Observer<GoodSpec>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"获取商品规格");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(GoodSpec spec) {
                        if(spec.getResult()==1){
                            callback.Success(spec);
                        }else{
                            callback.Errors(new Throwable(""+spec.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads goods category data using the caller's map. On failure, the message carries the same
     * "error=" prefix as getAddressList.
     */
    public static void getGoodsCatData(Map<String, String> map,final Get<GoodsCart> callback) {
        API_SERVICE.getGoodsCatsData(map)
                .compose(ThreadFromUtils.<GoodsCart>defaultSchedulers())
                .subscribe(new Observer<GoodsCart>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+""+"获取商品分类信息");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(GoodsCart goodsCart) {

                        if(goodsCart.getResult()==1){
                            callback.Success(goodsCart);
                        }else{
                            callback.Errors(new Throwable("error="+goodsCart.getMessage()));
                        }
                    }
                });
    }

    /**
     * Wraps the single goods id in a map under goodsid, the same key getComment uses.
     */
    public static void getGoodsDetail(String goodsId,final Get<GoodSingle> callback) {

        Map<String,String> map=new HashMap<>();
        map.put("goodsid",goodsId);
        API_SERVICE.getGoodsDetail(map)
                .compose(ThreadFromUtils.<GoodSingle>defaultSchedulers())
                .subscribe(new Observer<GoodSingle>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"获取商品详情");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(GoodSingle data) {
                        if(data.getResult()==1){
                            callback.Success(data);
                        }else{
                            callback.Errors(new Throwable(""+data.getMessage()));
                        }
                    }
                });
    }

    /**
     * Looks goods up by a scanned code through getBarcodeScan. The reply has the same GoodSingle
     * shape and result rule as getGoodsDetail.
     */
    public static void getBrCodeGoodsDetail(String code,final Get<GoodSingle> callback) {




        API_SERVICE.getBarcodeScan(code)
                .compose(ThreadFromUtils.<GoodSingle>defaultSchedulers())
                .subscribe(new Observer<GoodSingle>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"获取商品详情");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(GoodSingle data) {
                        if(data.getResult()==1){
                            callback.Success(data);
                        }else{
                            callback.Errors(new Throwable(""+data.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the image gallery of one goods item.
     */
    public static void getGoodsGallery(String goodsId, final Get<GoodsGallery> callback) {
        API_SERVICE.getGoodsGallery(goodsId)
                .compose(ThreadFromUtils.<GoodsGallery>defaultSchedulers())
                .subscribe(new Observer<GoodsGallery>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+"获取商品图片");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(GoodsGallery goodsGallery) {
                        if(goodsGallery.getResult()==1){
                            callback.Success(goodsGallery);
                        }else{
                            callback.Errors(new Throwable(""+goodsGallery.getMessage()));
                        }
                    }
                });
    }

    /**
     * The callback parameter is not declared final. The anonymous Observer can still use it
     * because it is never reassigned.
     */
    public static void getHotComment(String goodsId,Get<HotComment> callback) {
        API_SERVICE.getHotComment(goodsId)
                .compose(ThreadFromUtils.<HotComment>defaultSchedulers())
                .subscribe(new Observer<HotComment>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"获取热门评论");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(HotComment comment) {
                        if(comment.getResult()==1){
                            callback.Success(comment);
                        }else{
                            callback.Errors(new Throwable(comment.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the hot search keywords. It takes no arguments and follows the common result rule.
     */
    public static void getHotData(final Get<HotKeywordModel> callback) {
        API_SERVICE.getHotKey()
                .compose(ThreadFromUtils.<HotKeywordModel>defaultSchedulers())
                .subscribe(new Observer<HotKeywordModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"获取热搜");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(HotKeywordModel hotKeywordModel) {
                        if(hotKeywordModel.getResult()==1){
                            callback.Success(hotKeywordModel);
                        }else{
                            callback.Errors(new Throwable(hotKeywordModel.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the details of one order by its string id.
     */
    public static void getOrderDetail(String orderId, final Get<Order> callback) {
        API_SERVICE.getOrderDetail(orderId)
                .compose(ThreadFromUtils.<Order>defaultSchedulers())
                .subscribe(new Observer<Order>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+"订单详细");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }

                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(Order order) {

                        if(order.getResult()==1){
                            callback.Success(order);
                        }else{
                            callback.Errors(new Throwable(order.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads one page of orders. Only the list inside the reply reaches Success.
     */
    public static void getOrderListData(String pageNo,String tag,final Get<ArrayList<MyOrder>> callback) {
        // The map holds Object values, so the values put into it can be strings or numbers.
        Map<String,Object> map=new HashMap<>();
        // A null pageNo or tag leaves that key out of the request completely.
        if(pageNo!=null){
            map.put("page_no",pageNo);
        }
        if(tag!=null){
            map.put("tag",tag);
            // The tag "rog" also adds rebate_status as the Integer 1. Because the map holds
            // Objects, the value is not turned into a string here.
            if(tag.equals("rog")){
                map.put("rebate_status",1);
            }
        }
        API_SERVICE.getOrderListData(map)
                .compose(ThreadFromUtils.<OrderResult>defaultSchedulers())
                .subscribe(new Observer<OrderResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"订单列表");
                        e.printStackTrace();
                        // Failures are logged and forwarded without a Toast.
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(OrderResult order) {
                        if(order.getResult()==1){
                            // Success receives only the order list from getData, not the whole
                            // OrderResult.
                            callback.Success(order.getData());
                        }else{
                            callback.Errors(new Throwable(order.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the order price summary. No Toast is shown on failure.
     */
    public static void getOrderPrice(final Get<Total> callback) {
        API_SERVICE.getOrderPrice()
                .compose(ThreadFromUtils.<Total>defaultSchedulers())
                .subscribe(new Observer<Total>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"获取订单价格");
                        e.printStackTrace();
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(Total total) {
                        if(total.getResult()==1){
                            callback.Success(total);
                        }else{
                            callback.Errors(new Throwable(total.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the payment and shipping options in one call.
     */
    public static void getPayShipData(final Get<Payment> callback) {
        API_SERVICE.getPaymentAndShip()
                .compose(ThreadFromUtils.<Payment>defaultSchedulers())
                .subscribe(new Observer<Payment>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"获取支付快递信息");
                        e.printStackTrace();
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(Payment payment) {
                        if(payment.getResult()==1){
                            callback.Success(payment);
                        }else{

                            // Any result other than 1 gives the fixed text saying the payment
                            // methods could not be loaded, and the server message is not used.
                            callback.Errors(new Throwable("支付方式获取失败"));
                        }
                    }
                });
    }

    /**
     * Loads one page of the points history.
     */
    public static void getPointHistory(int page, final Get<Point> callback) {
        API_SERVICE.getPointListData(page)
                .compose(ThreadFromUtils.<Point>defaultSchedulers())
                .subscribe(new Observer<Point>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"积分列表");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(Point point) {
                        if(point.getResult()==1){

                            callback.Success(point);
                        }else{
                            // Failure is reported with the same fixed retry text used by the
                            // coupon list calls.
                            callback.Errors(new Throwable("获取数据失败，请重试！"));
                        }
                    }
                });
    }

    /**
     * Loads the second-level categories for pageId.
     */
    public static void getSortSun(int pageId, final Get<SortSun> callback) {
        API_SERVICE.getSortsSun(pageId)
                .compose(ThreadFromUtils.<SortSun>defaultSchedulers())
                .subscribe(new Observer<SortSun>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"获取分类二级数据");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(SortSun point) {
                        if(point.getResult()==1){
                            callback.Success(point);
                        }else{
                            callback.Errors(new Throwable(point.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the top-level categories. It takes no arguments.
     */
    public static void getSortsData(final Get<Sorts> callback) {
        API_SERVICE.getSorts()
                .compose(ThreadFromUtils.<Sorts>defaultSchedulers())
                .subscribe(new Observer<Sorts>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+"获取分类数据");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(Sorts point) {
                        if(point.getResult()==1){
                            callback.Success(point);
                        }else{
                            callback.Errors(new Throwable(""+point.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the brand list, with the same handling as getSortsData.
     */
    public static void getPpSortsData(final Get<PpSorts> callback) {
        API_SERVICE.getPpSorts()
                .compose(ThreadFromUtils.<PpSorts>defaultSchedulers())
                .subscribe(new Observer<PpSorts>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+"获取品牌数据");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(PpSorts point) {
                        if(point.getResult()==1){
                            callback.Success(point);
                        }else{
                            callback.Errors(new Throwable(""+point.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads coupons of one store. The bonus string is passed as given.
     */
    public static void getStoreBonus(int storeId,String bonus,final Get<StoreBonus> callback) {
        API_SERVICE.getStoreBonus(storeId,bonus)
                .compose(ThreadFromUtils.<StoreBonus>defaultSchedulers())
                .subscribe(new Observer<StoreBonus>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"获取店铺优惠券");
                        e.printStackTrace();
                        // No Toast is shown for this call.
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(StoreBonus bonus) {
                        if(bonus.getResult()==1){
                            callback.Success(bonus);
                        }else{
                            callback.Errors(new Throwable(bonus.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads every coupon of a store. It differs from getStoreBonus only in having no bonus filter
     * argument.
     */
    public static void getStoreAllBonus(int storeId,final Get<StoreBonus> callback) {
        API_SERVICE.getStoreAllBonus(storeId)
                .compose(ThreadFromUtils.<StoreBonus>defaultSchedulers())
                .subscribe(new Observer<StoreBonus>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"获取店铺优惠券");
                        e.printStackTrace();
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(StoreBonus bonus) {
                        if(bonus.getResult()==1){
                            callback.Success(bonus);
                        }else{
                            callback.Errors(new Throwable(bonus.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads a store's own category tree by store id.
     */
    public static void getStoreCategory(int storeId, final Get<StoreCategory> callback) {
        API_SERVICE.getStoreCategory(storeId)
                .compose(ThreadFromUtils.<StoreCategory>defaultSchedulers())
                .subscribe(new Observer<StoreCategory>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"获取店铺分类");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(StoreCategory category) {
                        if(category.getResult()==1){
                            callback.Success(category);
                        }else{
                            callback.Errors(new Throwable(category.getMessage()));
                        }
                    }
                });
    }

    /**
     * Builds the filter form for a store's goods list from a StoreSearchModel.
     */
    public static void getStoreGoodsList(StoreSearchModel goodsModel, final Get<StoreGoodsList> callback) {

        Map<String,String> map=new HashMap<>();
        // storeid and page are sent on every call, written as decimal text.
        map.put("storeid",""+goodsModel.getStoreid());
        map.put("page",""+goodsModel.getPage());
        // Empty strings and -1 values mean no filter and leave their keys out. For end_price "",
        // start_price "10", key -1, stc_id 6, order "" and keyword "tea", the form contains
        // storeid, page, start_price=10, cat_id=6 and keyword=tea. The string getters must not
        // return null, because equals is called on them.
        if(!goodsModel.getEnd_price().equals("")){
            map.put("end_price",goodsModel.getEnd_price());
        }
        if(!goodsModel.getStart_price().equals("")){
            map.put("start_price",goodsModel.getStart_price());
        }
        if(goodsModel.getKey()!=-1){
            map.put("key",""+goodsModel.getKey());
        }
        // The store category id is sent under cat_id, not stc_id.
        if(goodsModel.getStc_id()!=-1){
            map.put("cat_id",""+goodsModel.getStc_id());
        }
        if(!goodsModel.getOrder().equals("")){
            map.put("order",goodsModel.getOrder());
        }
        if(!goodsModel.getKeyword().equals("")){
            map.put("keyword",goodsModel.getKeyword());
        }
        API_SERVICE.getStoreGoodsList(map)
                .compose(ThreadFromUtils.<StoreGoodsList>defaultSchedulers())
                .subscribe(new Observer<StoreGoodsList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"获取店铺全部商品");
                        e.printStackTrace();
                        // No Toast is shown here. Errors are logged and forwarded.
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(StoreGoodsList list) {
                        if(list.getResult()==1){
                            callback.Success(list);
                        }else{
                            callback.Errors(new Throwable(list.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the goods shown on a store's front page. Failures are logged under the tag Netwwww.
     */
    public static void getStoreIndexGoodsData(int storeid, final Get<StoreIndexGoods> callback) {
        API_SERVICE.getStoreIndexGoodsData(storeid)
                .compose(ThreadFromUtils.<StoreIndexGoods>defaultSchedulers())
                .subscribe(new Observer<StoreIndexGoods>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Netwwww",e.getMessage()+e.getCause()+"获取商店首页商品");
                        e.printStackTrace();
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(StoreIndexGoods goods) {
                        if(goods.getResult()==1){
                            callback.Success(goods);
                        }else{
                            callback.Errors(new Throwable(goods.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads a store's details. Failures are logged under the tag Netqqqq and are not toasted.
     */
    public static void getStoreInfo(int storeId, final Get<StoreDetil> callback) {

        API_SERVICE.getStoreInfo(storeId)
                .compose(ThreadFromUtils.<StoreDetil>defaultSchedulers())
                .subscribe(new Observer<StoreDetil>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Netqqqq",e.getMessage()+e.getCause()+"获取店铺详细信息");
                        e.printStackTrace();
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(StoreDetil detil) {
                        if(detil.getResult()==1){
                            callback.Success(detil);
                        }else{
                            callback.Errors(new Throwable(detil.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads goods for a store tag. storeId, pageId and keyword are passed as given, and failures
     * are logged under the tag Netsss.
     */
    public static void getStoreTagGoods(int storeId, int pageId, String keyword, final Get<StoreTagGoods> callback) {
        API_SERVICE.getStoreTagGoods(storeId, pageId, keyword)
                .compose(ThreadFromUtils.<StoreTagGoods>defaultSchedulers())
                .subscribe(new Observer<StoreTagGoods>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Netsss",e.getMessage()+e.getCause()+"获取店铺Tag商品列表");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(StoreTagGoods goods) {
                        if(goods.getResult()==1){
                            callback.Success(goods);
                        }else{
                            callback.Errors(new Throwable(goods.getMessage()));
                        }
                    }
                });
    }

    /**
     * Loads the logged-in user's member record.
     */
    public static void getUserMember(final Get<Member> callback) {
        API_SERVICE.getUserMember()
                .compose(ThreadFromUtils.<Member>defaultSchedulers())
                .subscribe(new Observer<Member>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"获取登录用户信息");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(Member member) {

                        if(member.getResult()==1){
                            Log.d("pjb","paramMember-================================================"+member.getResult());
                            // This debug line reads getData().getLevel(), so a reply with result 1
                            // must carry data, or this line throws before Success is called.
                            Log.d("pjb","paramMember-================================================"+member.getData().getLevel());
                            callback.Success(member);
                        }else{
                            callback.Errors(new Throwable(""+member.getMessage()));
                        }
                    }
                });
    }

    /**
     * Adds or removes one goods favourite, depending on isLike. Both branches use the same result
     * handling and differ only in the endpoint and the log text.
     */
    public static void goodsIsLike(String id,boolean isLike, final Get<LikeModel> callback) {
        if(isLike){
            // true calls addLike. Any reply with result 1 is a success for the add.
            API_SERVICE.addLike(id)
                    .compose(ThreadFromUtils.<LikeModel>defaultSchedulers())
                    .subscribe(new Observer<LikeModel>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("Net",e.getMessage()+e.getCause()+"收藏商品");
                            e.printStackTrace();
                            if(e instanceof HttpException){
                                Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                            }
                            callback.Errors(e);
                        }

                        @Override
                        public void onNext(LikeModel model) {

                            if(model.getResult()==1){
                                callback.Success(model);
                            }else{
                                callback.Errors(new Throwable(""+model.getMessage()));
                            }
                        }
                    });

        }else{
            // false calls delectLike with the same id.
            API_SERVICE.delectLike(id)
                    .compose(ThreadFromUtils.<LikeModel>defaultSchedulers())
                    .subscribe(new Observer<LikeModel>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("Net",e.getMessage()+e.getCause()+"取消收藏");
                            e.printStackTrace();
                            if(e instanceof HttpException){
                                Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                            }
                            callback.Errors(e);
                        }

                        @Override
                        public void onNext(LikeModel model) {

                            if(model.getResult()==1){
                                callback.Success(model);
                            }else{
                                callback.Errors(new Throwable(""+model.getMessage()));
                            }
                        }
                    });
        }
    }

    /**
     * Asks the server whether the session is logged in.
     */
    public static void isLogin(final Get<Integer> callback) {
       API_SERVICE.isLogin()
                .compose(ThreadFromUtils.<IsLoginModel>defaultSchedulers())
                .subscribe(new Observer<IsLoginModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"是否登录");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(IsLoginModel model) {

                        if(model.getResult()==1){
                            // Success receives only the state Integer from the reply's data, so
                            // getData must be non-null when the result is 1.
                            callback.Success(model.getData().getState());
                        }else{
                            callback.Errors(new Throwable(""+model.getMessage()));
                        }
                    }
                });
    }

    /**
     * Logs the user out. Success receives the server's message text rather than the reply object.
     */
    public static void logOut(final Get<String> callback) {
        API_SERVICE.loginOut()
                .compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"退出登录");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart user) {

                        if(user.getResult()==1){

                            // The message is passed even on success, so it can be null and the
                            // callback should allow for that.
                            callback.Success(user.getMessage());

                        }else{
                            callback.Errors(new Throwable(""+user.getMessage()));
                        }
                    }
                });
    }

    /**
     * Logs in with a name, a password and a code. The fourth argument is the fixed string "1".
     */
    public static void login(String name,String word,String code,final Get<Person> callback) {
        API_SERVICE.login(name,word,code,"1")
                .compose(ThreadFromUtils.<Person>defaultSchedulers())
                .subscribe(new Observer<Person>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+"登录");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(Person user) {

                        // Person exposes result and message as plain fields rather than getters,
                        // so they are read directly.
                        if(user.result==1){
                            callback.Success(user);
                        }else{
                            callback.Errors(new Throwable(""+user.message));
                        }
                    }
                });
    }

    /**
     * Resets a password using the phone number, the new password and the SMS code.
     */
    public static void mobileChangesPassword(String phone,String password,String yzs, final Get<ToCart> callback) {
        API_SERVICE.mobileChangePassword(phone,password,yzs)
                .compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"手机号更改密码");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart ad) {
                        if(ad.getResult()==1){
                            callback.Success(ad);
                        }else{
                            callback.Errors(new Throwable(ad.getMessage()));
                        }
                    }
                });
    }

    /**
     * Registers by phone number. The fixed string "agree" is sent, and phone is passed twice, both
     * as the account and as the last argument.
     */
    public static void mobileRegis(String phone,String password,String yzs, final Get<Member> callback) {
        API_SERVICE.mobileRegis(phone,password,yzs,"agree",phone)
                .compose(ThreadFromUtils.<Member>defaultSchedulers())
                .subscribe(new Observer<Member>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"手机注册");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);                    }

                    @Override
                    public void onNext(Member ad) {
                        if(ad.getResult()==1){
                            callback.Success(ad);
                        }else{
                            callback.Errors(new Throwable(ad.getMessage()));
                        }
                    }
                });
    }

    /**
     * Posts a comment with an optional list of image parts. imgs must be non-null, because its
     * size is read first.
     */
    public static void postComment(final GoodsComment goodsComment, List<MultipartBody.Part> imgs, final Get<ToCart> callback) {

        // Two endpoints are used: one for text only when the list is empty, and one that takes the
        // list otherwise.
        if(imgs.size()==0){

            // With no images, the endpoint still receives one multipart part, built from fixed
            // constant strings and bytes, so the request always carries a file part.
            MultipartBody.Part imgMultBody= MultipartBody.Part.createFormData("sada","asdasd",
                    RequestBody.create(MediaType.parse("application/octet-stream"),"asda".getBytes()));
            API_SERVICE.postCommentOnlyFont(goodsComment.getGoodsId(),goodsComment.getGrade(),goodsComment.getContent(),imgMultBody)
                    .compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                    .subscribe(new Observer<ToCart>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("Net",e.getMessage()+e.getCause()+"发表评论");
                            e.printStackTrace();
                            if(e instanceof HttpException){
                                Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                            }
                            callback.Errors(e);
                        }

                        @Override
                        public void onNext(ToCart f) {
                            if(f.getResult()==1){
                                callback.Success(f);
                            }else{
                                callback.Errors(new Throwable(f.getMessage()));
                            }
                        }
                    });
        }else{
            // With images, the list is sent as is. Building the parts, including their names and
            // media types, is up to the caller.
            API_SERVICE.postComment(goodsComment.getGoodsId(),goodsComment.getGrade(),goodsComment.getContent(),imgs)
                    .compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                    .subscribe(new Observer<ToCart>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("Net",e.getMessage()+e.getCause()+"评论+图片");
                            e.printStackTrace();
                            if(e instanceof HttpException){
                                Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                            }
                            callback.Errors(e);
                        }

                        @Override
                        public void onNext(ToCart f) {
                            if(f.getResult()==1){
                                callback.Success(f);
                            }else{
                                callback.Errors(new Throwable(f.getMessage()));
                            }
                        }
                    });

        }
    }

    /**
     * Registers a user with a name, a password, a repeated password and a code. The fixed string
     * "agree" is sent as the fourth argument.
     */
    public static void registerUser(String name,String word,String again,String code,final Get<Person> callback) {
        API_SERVICE.register(name,word,again,"agree",code)
                .compose(ThreadFromUtils.<Person>defaultSchedulers())
                .subscribe(new Observer<Person>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"注册用户");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(Person user) {

                        if(user.result==1){
                            callback.Success(user);
                        }else{
                            callback.Errors(new Throwable(""+user.message));
                        }
                    }
                });
    }

    /**
     * Saves profile fields together with an optional avatar part.
     */
    public static void saveUserInfo(Member.DataBean member, MultipartBody.Part part, final Get<ToCart> callback) {

        Map<String,String> map=new HashMap<>();
        map.put("name",member.getName());
        // Appending "" turns a value into text, and a null object becomes "null". The plain String
        // fields such as name and zip are put as they are and may be null.
        map.put("sex",member.getSex()+"");
        map.put("birthday",member.getBirthday()+"");
        map.put("province",member.getProvince());
        map.put("province_id",member.getProvince_id()+"");
        map.put("city",member.getCity());
        map.put("city_id",member.getCity_id()+"");
        map.put("region",member.getRegion());
        map.put("region_id",""+member.getRegion_id());
        map.put("address",member.getAddress());
        map.put("mobile",member.getMobile());
        map.put("zip",member.getZip());
        map.put("tel",member.getTel());

        MultipartBody.Part body=null;
        // A null part is replaced by a part built from fixed constant strings, as in postComment,
        // so saveUserFace always receives a body.
        if(part==null){

            body=MultipartBody.Part.createFormData("asd","asdasd",
                    RequestBody.create(MediaType.parse("application/octet-stream"),"asda".getBytes()));
        }else{
            body=part;
        }

        API_SERVICE.saveUserFace(map,body)
                .compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"保存用户信息");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart f) {
                        if(f.getResult()==1){
                            callback.Success(f);
                        }else{
                            callback.Errors(new Throwable(f.getMessage()));
                        }
                    }
                });
    }

    /**
     * Searches stores by text, with a page index.
     */
    public static void searchShop(String content,int index, final Get<SearchShop> callback) {


        API_SERVICE.searchShop(content,index)
                .compose(ThreadFromUtils.<SearchShop>defaultSchedulers())
                .subscribe(new Observer<SearchShop>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"查询商店");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(SearchShop shop) {
                        if(shop.getResult()==1){
                            callback.Success(shop);
                        }else{
                            callback.Errors(new Throwable(shop.getMessage()));
                        }
                    }
                });
    }

    /**
     * Requests an SMS code for registration through sendMessage, sending "REGISTERMOBILE", the
     * number 1 and the caller's yzs value.
     */
    public static void sendMessage(String phone,String yzs, final Get<ToCart> callback) {
        API_SERVICE.sendMessage(phone,"REGISTERMOBILE",1,yzs)
                .compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"发送信息");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart ad) {
                        if(ad.getResult()==1){
                            callback.Success(ad);
                        }else{
                            callback.Errors(new Throwable(ad.getMessage()));
                        }
                    }
                });
    }

    /**
     * An overload without yzs. It calls getSmsCode with the same "REGISTERMOBILE" and 1 values.
     */
    public static void sendMessage(String phone, final Get<ToCart> callback) {
        API_SERVICE.getSmsCode(phone, "REGISTERMOBILE", 1)
                .compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"发送信息");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart ad) {
                        if(ad.getResult()==1){
                            callback.Success(ad);
                        }else{
                            callback.Errors(new Throwable(ad.getMessage()));
                        }
                    }
                });
    }

    /**
     * Requests a password-reset SMS through the same sendMessage endpoint, with "FINDPASSWORD" in
     * place of the registration value.
     */
    public static void sendPasswordMessage(String phone,String yzm,final Get<ToCart> callback) {
        API_SERVICE.sendMessage(phone,"FINDPASSWORD",1,yzm)
                .compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"发送密码短信");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart ad) {
                        if(ad.getResult()==1){
                            callback.Success(ad);
                        }else{
                            callback.Errors(new Throwable(ad.getMessage()));
                        }
                    }
                });
    }

    /**
     * Starts payment for an order with the chosen payment id.
     */
    public static void toPay(int order_id, int payId, final Get<PayData> callback) {


        API_SERVICE.toPay(order_id,payId)
                .compose(ThreadFromUtils.<PayData>defaultSchedulers())
                .subscribe(new Observer<PayData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Netpay",e.getMessage()+e.getCause()+"去支付");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(PayData ad) {
                        // No result check is made here. Success receives any parsed PayData, and
                        // the caller decides from its contents.
                        callback.Success(ad);
                    }
                });

    }

    /**
     * Removes a store from the favourites by id.
     */
    public static void unCollectStore(int id, final Get<ToCart> callback) {
        API_SERVICE.unCollectStore(id)
                .compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"取消店铺收藏");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart ad) {
                        if(ad.getResult()==1){
                            callback.Success(ad);
                        }else{
                            callback.Errors(new Throwable(ad.getMessage()));
                        }
                    }
                });
    }

    /**
     * Checks an SMS code against a phone number through validMobile.
     */
    public static void vaildCode(String phone,String yzm,final Get<ToCart> callback) {
        API_SERVICE.validMobile(phone,yzm)
                .compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Observer<ToCart>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Net",e.getMessage()+e.getCause()+"验证短信验证码");
                        e.printStackTrace();
                        if(e instanceof HttpException){
                            Toast.makeText(Application.getContext(), e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                        callback.Errors(e);
                    }

                    @Override
                    public void onNext(ToCart ad) {
                        if(ad.getResult()==1){
                            callback.Success(ad);
                        }else{
                            callback.Errors(new Throwable(ad.getMessage()));
                        }
                    }
                });
    }

    /**
     * Adds an invoice entry. This method and the receipt, wallet and file methods below use a
     * Subscriber and forward errors without logging or showing a Toast.
     */
    public static void addReceipte(String title, String conline, String type, int can, Get<ReceiptModel> get){
        API_SERVICE.addReceipt(title, conline,type, can)
                .compose(ThreadFromUtils.<ReceiptModel>defaultSchedulers())
                .subscribe(new Subscriber<ReceiptModel>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   get.Errors(e);
                               }

                               @Override
                               public void onNext(ReceiptModel receiptModel) {
                                   if (receiptModel.getResult() == 1) {
                                       get.Success(receiptModel);
                                   } else {
                                       // Any result other than 1 gives a fixed load-failed text
                                       // instead of the server message.
                                       get.Errors(new Throwable("加载数据失败！"));
                                   }
                               }
                           });
    }

    /**
     * Loads the invoice list, with the same fixed error text as addReceipte.
     */
    public static void getReceiptList(Get<ReceiptListModel> get){
        API_SERVICE.getReceiptList()
                .compose(ThreadFromUtils.<ReceiptListModel>defaultSchedulers())
                .subscribe(new Subscriber<ReceiptListModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        get.Errors(e);
                    }

                    @Override
                    public void onNext(ReceiptListModel receiptListModel) {
                        if (receiptListModel.getResult() == 1) {
                            get.Success(receiptListModel);
                        } else {
                            get.Errors(new Throwable("加载数据失败！"));
                        }
                    }
                });
    }

    /**
     * Edits an invoice by id. A refusal reports a fixed failure text rather than the server's
     * message.
     */
    public static void editReceipt(int id, String title, String conline, String type, int receipt, Get<ToCart> get){
        API_SERVICE.editReceipt(id , title, conline,type,receipt)
                .compose(ThreadFromUtils.<ToCart>defaultSchedulers())
                .subscribe(new Subscriber<ToCart>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   get.Errors(e);
                               }

                               @Override
                               public void onNext(ToCart receiptModel) {
                                   if (receiptModel.getResult() == 1) {
                                       get.Success(receiptModel);
                                   } else {
                                       get.Errors(new Throwable("修改地址失败！"));
                                   }
                               }
                           });
    }

    /**
     * Adds an invoice record. The third service argument is always 1, and the other values are
     * passed in order.
     */
    public static void addReceiptNew(String title, String content, String encnterpriseType, int isYes, String bank, String account, Get<RestfulShell> get){
        API_SERVICE.addReceiptNew(title, content,1, encnterpriseType, isYes, bank, account)
                .compose(ThreadFromUtils.<RestfulShell>defaultSchedulers())
                .subscribe(new Subscriber<RestfulShell>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   get.Errors(e);
                               }

                               @Override
                               public void onNext(RestfulShell receiptModel) {
                                   if (receiptModel.getResult() == 1) {
                                       get.Success(receiptModel);
                                   } else {
                                       // Any result other than 1 gives a fixed add-failed text.
                                       get.Errors(new Throwable("专票添加失败！"));
                                   }
                               }
                           });
    }

    /**
     * Updates an invoice record by id and content_id. The fixed 1 is in the same position as in
     * addReceiptNew.
     */
    public static void updateReceiptNew(String title, String content, String encnterpriseType, int isYes, String bank, String account, int id,int content_id,Get<RestfulShell> get){
        API_SERVICE.updateReceiptNew(title, content,1, encnterpriseType, isYes, bank, account,id,content_id)
                .compose(ThreadFromUtils.<RestfulShell>defaultSchedulers())
                .subscribe(new Subscriber<RestfulShell>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   get.Errors(e);
                               }

                               @Override
                               public void onNext(RestfulShell receiptModel) {
                                   if (receiptModel.getResult() == 1) {
                                       get.Success(receiptModel);
                                   } else {
                                       get.Errors(new Throwable("专票更新失败！"));
                                   }
                               }
                           });
    }

    /**
     * A variant of the update that also carries duty number, bank account, phone, address and
     * type. It again sends 1 as the third argument.
     */
    public static void updateReceiptNewZ(String title, String content, String bank, int need_receipt, String duty_invoice, String bankAccount, String phone, String address, int type, int id, Get<RestfulShell> get){
        API_SERVICE.updateReceiptNewZ(title, content, 1,bank,need_receipt,duty_invoice,bankAccount,phone,address,type,id)
                .compose(ThreadFromUtils.<RestfulShell>defaultSchedulers())
                .subscribe(new Subscriber<RestfulShell>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   get.Errors(e);
                               }

                               @Override
                               public void onNext(RestfulShell receiptModel) {
                                   if (receiptModel.getResult() == 1) {
                                       get.Success(receiptModel);
                                   } else {
                                       get.Errors(new Throwable("专票更新失败"));
                                   }
                               }
                           });
    }

    /**
     * The add counterpart of updateReceiptNewZ. It takes the same fields apart from type and id.
     */
    public static void addReceiptNewZ(String title, String content, String bank, int need_receipt, String duty_invoice, String bankAccount, String phone, String address, Get<RestfulShell> get){
        API_SERVICE.addReceiptNewZ(title, content,1, bank, need_receipt, duty_invoice, bankAccount, phone, address)
                .compose(ThreadFromUtils.<RestfulShell>defaultSchedulers())
                .subscribe(new Subscriber<RestfulShell>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   get.Errors(e);
                               }

                               @Override
                               public void onNext(RestfulShell receiptModel) {
                                   if (receiptModel.getResult() == 1) {
                                       get.Success(receiptModel);
                                   } else {
                                       get.Errors(new Throwable("专票添加失败"));
                                   }
                               }
                           });
    }

    /**
     * Loads the invoice content options. Failure gives a fixed fetch-error text.
     */
    public static void getReceiptContont(Get<ReceiptContentModel> get){
        API_SERVICE.getReceiptContent()
                .compose(ThreadFromUtils.<ReceiptContentModel>defaultSchedulers())
                .subscribe(new Subscriber<ReceiptContentModel>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   get.Errors(e);
                               }

                               @Override
                               public void onNext(ReceiptContentModel receiptModel) {
                                   if (receiptModel.getResult() == 1) {
                                       get.Success(receiptModel);
                                   } else {
                                       get.Errors(new Throwable("获取错误！"));
                                   }
                               }
                           });
    }


    /**
     * Callback contract for every method here. Success receives the reply or a value taken from
     * it, and Errors receives either the transport Throwable or one built from a server message or
     * a fixed text. The thread these run on is set by the ThreadFromUtils transformer.
     */
    public interface Get<T> {
        void Success(T data);

        void Errors(Throwable error);
    }



    /**
     * A generic form of the common pattern for any reply type extending BaseData, which supplies
     * getResult and getMessage. Callers pass an Observable taken straight from API_SERVICE.
     */
    public static <T extends BaseData>  void easyGet(Observable<T> observable, Get<T> get){
        observable.compose(ThreadFromUtils.<T>defaultSchedulers())
                .subscribe(new Subscriber<T>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   // The real error is dropped and replaced with the fixed text
                                   // "NetError", so callers cannot tell an HTTP error from a
                                   // network failure.
                                   get.Errors(new Throwable("NetError"));
                               }

                               @Override
                               public void onNext(T receiptModel) {
                                   if (receiptModel.getResult() == 1) {
                                       get.Success(receiptModel);
                                   } else {
                                       // For a refused reply, the server message is passed without
                                       // a prefix and may be null.
                                       get.Errors(new Throwable(receiptModel.getMessage()));
                                   }
                               }
                           });
    }
    /**
     * Loads a member's balance. Any result other than 1 gives a fixed balance-query-failed text.
     */
    public static void getCashMoney(Integer member_id,Get<MemberBranceModel> get){

        API_SERVICE.getMemberBalance(member_id)
                .compose(ThreadFromUtils.<MemberBranceModel>defaultSchedulers())
                .subscribe(new Subscriber<MemberBranceModel>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   get.Errors(e);
                               }

                               @Override
                               public void onNext(MemberBranceModel receiptModel) {
                                   if (receiptModel.getResult() == 1) {
                                       get.Success(receiptModel);
                                   } else {
                                       get.Errors(new Throwable("余额查询失败！"));
                                   }
                               }
                           });
    }
    /**
     * Uses the same MemberBranceModel reply and the same fixed failure text as getCashMoney, but
     * calls getSinn.
     */
    public static void getSinn(Integer member_id,Get<MemberBranceModel> get){

        API_SERVICE.getSinn(member_id)
                .compose(ThreadFromUtils.<MemberBranceModel>defaultSchedulers())
                .subscribe(new Subscriber<MemberBranceModel>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   get.Errors(e);
                               }

                               @Override
                               public void onNext(MemberBranceModel receiptModel) {
                                   if (receiptModel.getResult() == 1) {
                                       get.Success(receiptModel);
                                   } else {
                                       get.Errors(new Throwable("余额查询失败！"));
                                   }
                               }
                           });
    }

    /**
     * Loads one page of wallet history for a member, with type and page_no passed as given.
     * Failure uses the same fixed text as the balance calls.
     */
    public static void getMemberWalletDetail(Integer member_id,String type,Integer page_no,Get<WalletDetailAllDto> get){
        API_SERVICE.getMemberWalletDetail(member_id,type,page_no)
                .compose(ThreadFromUtils.<WalletDetailAllDto>defaultSchedulers())
                .subscribe(new Subscriber<WalletDetailAllDto>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   get.Errors(e);
                               }

                               @Override
                               public void onNext(WalletDetailAllDto receiptModel) {
                                   if (receiptModel.getResult() == 1) {
                                       get.Success(receiptModel);
                                   } else {
                                       get.Errors(new Throwable("余额查询失败！"));
                                   }
                               }
                           });
    }

    /**
     * Queries the refund amount for an order. Unlike the balance calls, a refusal carries the
     * server's own message.
     */
    public static void getPayBackMoney(String order_id,Get<MemberBranceModel> get){
        API_SERVICE.getPayBackMoney(order_id)
                .compose(ThreadFromUtils.<MemberBranceModel>defaultSchedulers())
                .subscribe(new Subscriber<MemberBranceModel>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   get.Errors(e);
                               }

                               @Override
                               public void onNext(MemberBranceModel receiptModel) {
                                   if (receiptModel.getResult() == 1) {
                                       get.Success(receiptModel);
                                   } else {
                                       get.Errors(new Throwable(receiptModel.getMessage()));
                                   }
                               }
                           });
    }
    /**
     * Saves an invoice-related record for a member. The server message is forwarded on refusal.
     */
    public static void saveImg(Integer member_id, String title, String content, String type, Integer need_receipt, Get<MemberBranceModel> get){
        API_SERVICE.saveImg(member_id,title,content,type,need_receipt)
                .compose(ThreadFromUtils.<MemberBranceModel>defaultSchedulers())
                .subscribe(new Subscriber<MemberBranceModel>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   get.Errors(e);
                               }

                               @Override
                               public void onNext(MemberBranceModel receiptModel) {
                                   if (receiptModel.getResult() == 1) {
                                       get.Success(receiptModel);
                                   } else {
                                       get.Errors(new Throwable(receiptModel.getMessage()));
                                   }
                               }
                           });
    }

    /**
     * The update counterpart of saveImg. It takes the same arguments and calls saveImgUpDate.
     */
    public static void saveImgUpdata(Integer member_id, String title, String content, String type, Integer need_receipt, Get<MemberBranceModel> get){
        API_SERVICE.saveImgUpDate(member_id,title,content,type,need_receipt)
                .compose(ThreadFromUtils.<MemberBranceModel>defaultSchedulers())
                .subscribe(new Subscriber<MemberBranceModel>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   get.Errors(e);
                               }

                               @Override
                               public void onNext(MemberBranceModel receiptModel) {
                                   if (receiptModel.getResult() == 1) {
                                       get.Success(receiptModel);
                                   } else {
                                       get.Errors(new Throwable(receiptModel.getMessage()));
                                   }
                               }
                           });
    }

    /**
     * Loads a member's certificate files. Success gets the whole shell, with the list inside it.
     */
    public static void showMemberFile(Integer member_id,Get<RestfulShell<List<CertNameDto>>> get){
        API_SERVICE.showMemberFile(member_id)
                .compose(ThreadFromUtils.<RestfulShell<List<CertNameDto>>>defaultSchedulers())
                .subscribe(new Subscriber<RestfulShell<List<CertNameDto>>>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   get.Errors(e);
                               }

                               @Override
                               public void onNext(RestfulShell<List<CertNameDto>> receiptModel) {
                                   if (receiptModel.getResult() == 1) {
                                       get.Success(receiptModel);
                                   } else {
                                       get.Errors(new Throwable(receiptModel.getMessage()));
                                   }
                               }
                           });
    }

    /**
     * Loads a member's invoice record as a RectiptMode.
     */
    public static void findRectipt(Integer member_id, Get<RectiptMode> get){
        API_SERVICE.findRectipt(member_id)
                .compose(ThreadFromUtils.<RectiptMode>defaultSchedulers())
                .subscribe(new Subscriber<RectiptMode>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   get.Errors(e);
                               }

                               @Override
                               public void onNext(RectiptMode receiptModel) {
                                   if (receiptModel.getResult() == 1) {
                                       get.Success(receiptModel);
                                   } else {
                                       get.Errors(new Throwable(receiptModel.getMessage()));
                                   }
                               }
                           });
    }

    /**
     * Fetches the login captcha image with the fixed type "memberlogin" and hands it on as a
     * Bitmap.
     */
    public static void getLoginCodeImage(Get<Bitmap> get) {
        API_SERVICE.getLoginValidcode("memberlogin")
                .compose(ThreadFromUtils.<ResponseBody>defaultSchedulers())
                .map(new Func1<ResponseBody, Bitmap>() {
                    @Override
                    public Bitmap call(ResponseBody responseBody) {
                        // BitmapFactory.decodeStream returns null when the bytes cannot be
                        // decoded, so Success can receive a null Bitmap.
                        return BitmapFactory.decodeStream(responseBody.byteStream());
                    }
                })
                .subscribe(new Subscriber<Bitmap>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure to fetch the image, or an exception thrown while decoding,
                        // reaches Errors as is.
                        get.Errors(e);
                    }

                    @Override
                    public void onNext(Bitmap responseBody) {
                        get.Success(responseBody);
                    }
                });
    }
    /**
     * The same flow as getLoginCodeImage, but it asks for the captcha of type "memberreg".
     */
    public static void getResgiterCodeImage(Get<Bitmap> get) {
        API_SERVICE.getLoginValidcode("memberreg")
                .compose(ThreadFromUtils.<ResponseBody>defaultSchedulers())
                .map(new Func1<ResponseBody, Bitmap>() {
                    @Override
                    public Bitmap call(ResponseBody responseBody) {
                        return BitmapFactory.decodeStream(responseBody.byteStream());
                    }
                })
                .subscribe(new Subscriber<Bitmap>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        get.Errors(e);
                    }

                    @Override
                    public void onNext(Bitmap responseBody) {
                        get.Success(responseBody);
                    }
                });
    }
    /**
     * Loads the new-user coupons. No result check is made, so every parsed reply goes to Success.
     */
    public static void getNewUserBouns(Get<Bouns> get){
        API_SERVICE.getNewUserBouns()
                .compose(ThreadFromUtils.<Bouns>defaultSchedulers())
                .subscribe(new Subscriber<Bouns>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        get.Errors(e);
                    }

                    @Override
                    public void onNext(Bouns responseBody) {
                        get.Success(responseBody);
                    }
                });
    }
    /**
     * Claims a coupon by store and type id. Every parsed reply goes to Success without a result
     * check.
     */
    public static void receiveBonus(int store_id,int type_id,Get<GetBonusBean> get){
        API_SERVICE.receiveBonus(store_id,type_id)
                .compose(ThreadFromUtils.<GetBonusBean>defaultSchedulers())
                .subscribe(new Subscriber<GetBonusBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        get.Errors(e);
                    }

                    @Override
                    public void onNext(GetBonusBean responseBody) {
                        get.Success(responseBody);
                    }
                });
    }

    /**
     * Sends the caller's map to saveToken unchanged. The values may be any object, and the reply
     * is passed on without a result check.
     */
    public static void saveTokenBean(Map<String,Object> map, Get<SaveTokenBean> get){
        API_SERVICE.saveToken(map).compose(ThreadFromUtils.<SaveTokenBean>defaultSchedulers())
                .subscribe(new Subscriber<SaveTokenBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        get.Errors(e);
                    }

                    @Override
                    public void onNext(SaveTokenBean responseBody) {
                        get.Success(responseBody);
                    }
                });
    }
    /**
     * Loads the pharmacy list using the caller's map. Success receives any parsed reply.
     */
    public static void getPharmacyList(Map<String,Object> map, Get<PharmacyListBean> get){
        API_SERVICE.getPharmacyList(map).compose(ThreadFromUtils.<PharmacyListBean>defaultSchedulers())
                .subscribe(new Subscriber<PharmacyListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        get.Errors(e);
                    }

                    @Override
                    public void onNext(PharmacyListBean responseBody) {
                        get.Success(responseBody);
                    }
                });

    }

    /**
     * Saves pharmacy information from the caller's map. It has no result check, as in
     * getPharmacyList.
     */
    public static void savePharmacyInfo(Map<String,Object> map, Get<SavePharmacyInfoBean> get){
        API_SERVICE.savePharmacyInfo(map).compose(ThreadFromUtils.<SavePharmacyInfoBean>defaultSchedulers())
                .subscribe(new Subscriber<SavePharmacyInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        get.Errors(e);
                    }

                    @Override
                    public void onNext(SavePharmacyInfoBean responseBody) {
                        get.Success(responseBody);
                    }
                });

    }

    /**
     * Places a one-key order from the caller's map. Errors forwards only transport failures; a
     * refused order still arrives at Success.
     */
    public static void onKeyOrder(Map<String,Object> map, Get<OnekeyOrderBean> get){
        API_SERVICE.onKeyOrder(map).compose(ThreadFromUtils.<OnekeyOrderBean>defaultSchedulers())
                .subscribe(new Subscriber<OnekeyOrderBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        get.Errors(e);
                    }

                    @Override
                    public void onNext(OnekeyOrderBean responseBody) {
                        get.Success(responseBody);
                    }
                });

    }
}
