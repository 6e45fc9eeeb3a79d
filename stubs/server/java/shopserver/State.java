// Shop server stand-in: the shop's state in memory, seeded from seed.json, and the figures derived from it.
package shopserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class State {
    static class Member {
        int member_id, sex, province_id, city_id, region_id, town_id, point, mp;
        String username, password, mobile, email, nick_name, face = "", tel, name, province, city, region, town, address, zip;
        String level = "普通会员", is_examine = "1", flow_step = "", company_type, drugstore_name, invitation_code, imuser = "", impass = "";
        long birthday;
        double balance;
        String signin_day = "";
        Integer checkout_addr;
        List<String> connects = new ArrayList<>();
        List<Integer> follows = new ArrayList<>();
        Map<String, Integer> coupons = new HashMap<>();
        Map<String, String> push = new HashMap<>();
    }

    static class Store {
        int store_id, store_credit, store_servicecredit, store_deliverycredit, store_desccredit, store_collect;
        String store_name, store_logo, description;
        double free_amount, freight;
        List<Activity> activities = new ArrayList<>();
        List<StoreCat> cats = new ArrayList<>();
        List<Gift> gifts = new ArrayList<>();
    }

    static class Activity {
        int fd_id, is_full_minus, is_discount, is_free_ship, is_send_bonus, bonus_id, is_send_point, point_value, is_send_gift, gift_id;
        String title;
        double full_money, minus_value, discount_value;
        long start_time, end_time;
    }

    static class StoreCat { int store_cat_id, store_cat_pid; String store_cat_name; }

    static class Gift { int gift_id; String gift_name; double gift_price; }

    static class Cat { int cat_id, parent_id; String name, image; }

    static class Brand { int brand_id; String name, logo; }

    static class Goods {
        int goods_id, cat_id, brand_id, store_id, store_cat_id, buy_count, minimum_quantity, maximum_quantity, middleNumber;
        String name, thumbnail, sn, barcode, barcodeImg, standard, manufacturer, chineseMedicine, batchNumber, produceDate, validityDateTo, appShowName;
        double mktprice, weight;
        List<String> tags = new ArrayList<>(), gallery = new ArrayList<>();
        List<Sku> skus = new ArrayList<>();
        Promo exchange, groupbuy, seckill;
    }

    static class Sku {
        int sku_id, enable_quantity, quantity;
        double price, weight;
        String sn;
        List<Spec> specs = new ArrayList<>();
    }

    static class Spec { int spec_id, spec_value_id; String spec_name, spec_value; }

    /** Exchange (points mall), group-buy or flash-sale terms of one goods. */
    static class Promo {
        int catid, exchange_point, hour, sold_num, goods_num;
        double price, exchange_money;
        long start_time, end_time;
    }

    static class Region { int region_id, parent_id; String local_name; }

    static class Ad { int advid; String aname, atturl; }

    static class BonusType {
        int type_id, store_id;
        boolean new_member;
        String type_name;
        double type_money, min_goods_amount;
        long use_start_date, use_end_date;
    }

    static class MemberBonus { int bonus_id, type_id, member_id; String used_order; long used_time; }

    static class CartItem { int member_id, product_id, goods_id, num, is_check = 1, activity_id; String promotion_type; }

    static class Address {
        int addr_id, member_id, province_id, city_id, region_id, town_id, def_addr;
        String name, mobile, tel, province, city, region, town, addr;
    }

    static class Receipt {
        int id, member_id, type, is_default;
        String title, content, duty, bank, bankAccount, phone, address;
    }

    static class Favorite { int favorite_id, member_id, goods_id; }

    static class Order {
        int order_id, member_id, seller_id, bonus_id, gain_point;
        String sn, trade_sn, seller_name, order_status, pay_status, ship_status, service_status = "NOT_APPLY", comment_status = "UNFINISHED";
        String payment_type = "online", payment_method_name, logi_name, logi_no, ship_name, ship_mobile, ship_addr, shipRegionString, receive_time, remark;
        String rebate_status = "0", receipt_type = "0", receipt_title, receipt_content, duty_invoice, receipt_bank, receipt_bankAccount, receipt_address, receipt_phone;
        double goods_price, discount_price, shipping_price, order_price, rebate_price, balance_deduction;
        long create_time, ship_time;
        List<Item> items = new ArrayList<>();
        List<Express> express = new ArrayList<>();
    }

    static class Item {
        int product_id, goods_id, num, point;
        String sn, name, image, spec, standard, manufacturer;
        double price;
    }

    static class Express { String context, time; }

    static class Refund {
        int id, member_id, refund_point, sku_id, num;
        String sn, order_sn, refuse_type, status = "申请中", account_type, return_account, refund_reason, remark;
        double refund_price;
        long create_time;
    }

    static class Comment {
        int comment_id, goods_id, member_id, grade, sku_id;
        String member_name, member_face, content, reply, order_sn;
        long dateline;
        List<String> images = new ArrayList<>();
    }

    static class Cert { int id, member_id, type; String filename, filepath; }

    static class WalletLog { int member_id; double amt; String bl_sign, type, transaction_id; long opt_time; }

    static class PointLog { int member_id, type, point, mp; String reason; long time; }

    static class Pharmacy { String title, address, category; double lat, lng; }

    static class PayMethod { int method_id; String plugin_id, method_name, client_type; }

    static class Named { int id; String name; }

    List<Member> members = new ArrayList<>();
    List<Store> stores = new ArrayList<>();
    List<Cat> cats = new ArrayList<>();
    List<Brand> brands = new ArrayList<>();
    List<Goods> goods = new ArrayList<>();
    List<String> keywords = new ArrayList<>(), receipt_contents = new ArrayList<>();
    List<Ad> ads = new ArrayList<>();
    List<BonusType> bonus_types = new ArrayList<>();
    List<MemberBonus> member_bonus = new ArrayList<>();
    List<Region> regions = new ArrayList<>();
    List<CartItem> cart = new ArrayList<>();
    List<Address> addresses = new ArrayList<>();
    List<Receipt> receipts = new ArrayList<>();
    List<Favorite> favorites = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    List<Refund> refunds = new ArrayList<>();
    List<Comment> comments = new ArrayList<>();
    List<Cert> certs = new ArrayList<>();
    List<WalletLog> wallet = new ArrayList<>();
    List<PointLog> points = new ArrayList<>();
    List<Pharmacy> pharmacies = new ArrayList<>();
    List<PayMethod> payments = new ArrayList<>();
    List<Named> exchange_cats = new ArrayList<>(), groupbuy_cats = new ArrayList<>();
    int seq = 1000;
    transient Map<String, String> sms = new HashMap<>();
    transient Map<String, byte[]> files = new HashMap<>();
    /** Payments signed and not yet paid, by trade (or order) sn: the payment method's name and the balance to take. */
    transient Map<String, Signed> signed = new HashMap<>();

    static class Signed {
        final String method_name;
        final double balance;

        Signed(String method_name, double balance) {
            this.method_name = method_name;
            this.balance = balance;
        }
    }

    static State load(String json) {
        State s = ShopServer.GSON.fromJson(json, State.class);
        s.sms = new HashMap<>();
        s.files = new HashMap<>();
        s.signed = new HashMap<>();
        return s;
    }

    int nextId() { return ++seq; }

    /** Seconds the clock is set ahead of the real time (ShopServer.clock). */
    static long shift;

    static long now() { return System.currentTimeMillis() / 1000 + shift; }

    static String day(long seconds, String pattern) { return new SimpleDateFormat(pattern).format(new Date(seconds * 1000)); }

    static String today() { return day(now(), "yyyy-MM-dd"); }

    static double money(double v) { return Math.round(v * 100) / 100.0; }

    static <T> T one(List<T> list, Predicate<T> p) {
        for (T t : list) if (p.test(t)) return t;
        return null;
    }

    static <T> List<T> all(List<T> list, Predicate<T> p) { return list.stream().filter(p).collect(Collectors.toList()); }

    static <T> T found(T t, String what) {
        if (t == null) throw ShopServer.fail(what + "不存在");
        return t;
    }

    /** One page (1-based), of ten unless a size is given. */
    static <T> List<T> page(List<T> list, int page) { return page(list, page, 10); }

    static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.min(list.size(), (page - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    Member member(int id) { return one(members, m -> m.member_id == id); }

    Member byName(String name) { return one(members, m -> name.equals(m.username) || name.equals(m.mobile)); }

    Store store(int id) { return one(stores, s -> s.store_id == id); }

    Goods goods(int id) { return one(goods, g -> g.goods_id == id); }

    Goods goodsOfSku(int skuId) { return one(goods, g -> sku(g, skuId) != null); }

    static Sku sku(Goods g, int skuId) { return one(g.skus, k -> k.sku_id == skuId); }

    Order order(String sn) { return found(one(orders, o -> o.sn.equals(sn)), "订单"); }

    Order order(Member m, String sn) { return found(one(orders, o -> o.sn.equals(sn) && o.member_id == m.member_id), "订单"); }

    BonusType bonusType(int id) { return one(bonus_types, b -> b.type_id == id); }

    String regionName(int id) {
        Region r = one(regions, x -> x.region_id == id);
        return r == null ? "" : r.local_name;
    }

    static int stock(Goods g) { return g.skus.stream().mapToInt(k -> k.enable_quantity).sum(); }

    static int quantity(Goods g) { return g.skus.stream().mapToInt(k -> k.quantity).sum(); }

    static double price(Goods g) { return g.skus.isEmpty() ? 0 : g.skus.get(0).price; }

    static String specString(Sku k) { return k.specs.stream().map(s -> s.spec_value).collect(Collectors.joining(" ")); }

    /** 1 unused, 2 used, 3 expired. */
    int bonusState(MemberBonus b) {
        BonusType t = bonusType(b.type_id);
        return b.used_order != null ? 2 : t.use_end_date < now() ? 3 : 1;
    }

    /** Whether an order belongs under an order-list tag (absent tag = all). */
    static boolean tagged(Order o, String tag) {
        if (tag == null || tag.isEmpty()) return true;
        switch (tag) {
            case "wait_pay": return o.order_status.equals("CONFIRM") && !o.payment_type.equals("cod");
            case "wait_pending": return o.order_status.equals("PAID_OFF") || o.order_status.equals("CONFIRM") && o.payment_type.equals("cod");
            case "wait_rog": return o.order_status.equals("SHIPPED");
            case "rog": return o.order_status.equals("ROG") || o.order_status.equals("COMPLETE");
            case "wait_comment": return tagged(o, "rog") && o.comment_status.equals("UNFINISHED");
            default: return false;
        }
    }

    void pointLog(Member m, String reason, int point, int mp) {
        PointLog p = new PointLog();
        p.member_id = m.member_id;
        p.reason = reason;
        p.point = Math.abs(point);
        p.mp = Math.abs(mp);
        p.type = point < 0 || mp < 0 ? 0 : 1;
        p.time = now();
        m.point += point;
        m.mp += mp;
        points.add(0, p);
    }

    void walletLog(Member m, double amt, String sign, String type, String transaction) {
        WalletLog w = new WalletLog();
        w.member_id = m.member_id;
        w.amt = money(amt);
        w.bl_sign = sign;
        w.type = type;
        w.transaction_id = transaction;
        w.opt_time = System.currentTimeMillis();
        m.balance = money(m.balance + (sign.equals("I") ? amt : -amt));
        wallet.add(0, w);
    }
}
