// Shop server stand-in: cart, promotions in the cart, checkout (coupons, address, price) and order creation.
package shopserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.m;
import static shopserver.ShopServer.ok;
import static shopserver.ShopServer.okMsg;
import static shopserver.State.all;
import static shopserver.State.money;
import static shopserver.State.one;

class CartApi {
    static void routes(ShopServer s) {
        String p = "api/mobile/order-create/";
        s.on("GET", p + "cart.do", CartApi::cart);
        s.on("GET", p + "cart/total.do", r -> {
            List<Calc> cs = calc(r.st, r.me(), true);
            return ok(m("goods_price", money(cs.stream().mapToDouble(c -> c.goods).sum()), "discount_price", money(cs.stream().mapToDouble(c -> c.promo).sum())));
        });
        s.on("GET", p + "count.do", r -> ok(m("count", r.mem() == null ? 0 : items(r.st, r.mem()).size())));
        s.on("POST", p + "cart/product.do", CartApi::add);
        s.on("POST", p + "cart/product/{productId}.do", CartApi::update);
        s.on("DELETE", p + "cart/product/{productid}.do", r -> {
            State.Member m = r.me();
            List<String> ids = List.of(r.args.get(0).split(","));
            r.st.cart.removeIf(c -> c.member_id == m.member_id && ids.contains(String.valueOf(c.product_id)));
            return okMsg("删除成功", null);
        });
        s.on("POST", p + "cart/seller/{sellerid}.do", r -> check(r, c -> r.st.goods(c.goods_id).store_id == r.arg(0)));
        s.on("POST", p + "cart.do", r -> check(r, c -> true));
        s.on("POST", p + "cart/promotion.do", r -> {
            State.CartItem c = item(r, r.i("skuid"));
            String type = r.s("promotion_type");
            if (r.i("activity_id") != c.goods_id || one(offers(r.st, r.st.goods(c.goods_id)), o -> o.type.equals(type)) == null) throw fail("促销活动不存在");
            c.promotion_type = type;
            return okMsg("修改成功", null);
        });
        s.on("POST", p + "cart/batchadd.do", r -> {
            State.Member m = r.me();
            for (State.Item i : r.st.order(m, r.need("order_sn")).items) {
                State.Goods g = r.st.goodsOfSku(i.product_id);
                if (g != null && State.sku(g, i.product_id).enable_quantity > 0) put(r.st, m, g, i.product_id, i.num);
            }
            return okMsg("已加入购物车", null);
        });
        s.on("GET", "api/mobile/order/bonus.do", CartApi::usableBonus);
        s.on("POST", p + "cart/{sellerid}/coupon/{couponid}.do", CartApi::useBonus);
        s.on("POST", p + "checkout-param/addressid/{addressid}.do", r -> {
            State.Member m = r.me();
            State.found(one(r.st.addresses, a -> a.addr_id == r.arg(0) && a.member_id == m.member_id), "收货地址");
            m.checkout_addr = r.arg(0);
            return ok(null);
        });
        s.on("GET", p + "trade/price.do", r -> {
            List<Calc> cs = calc(r.st, r.me(), true);
            double goods = cs.stream().mapToDouble(c -> c.goods).sum(), freight = cs.stream().mapToDouble(c -> c.freight).sum();
            double discount = cs.stream().mapToDouble(c -> c.promo + c.coupon).sum();
            return ok(m("goods_price", money(goods), "freight_price", money(freight), "discount_price", money(discount),
                    "total_price", money(goods + freight - discount),
                    "exchange_point", points(r.st, cs)));
        });
        s.on("POST", p + "trade-with-param.do", CartApi::commit);
    }

    /** One seller's part of the cart, with the prices derived from its items, promotions and applied coupon. */
    static class Calc {
        State.Store store;
        List<State.CartItem> items = new ArrayList<>();
        Map<Integer, List<State.CartItem>> groups = new LinkedHashMap<>();
        double goods, checked, promo, coupon, freight;
        int point;
        State.MemberBonus bonus;
    }

    static List<State.CartItem> items(State st, State.Member m) { return all(st.cart, c -> c.member_id == m.member_id); }

    static double subtotal(State st, State.CartItem c) { return price(st, c) * c.num; }

    /** A goods' own promotion running now, as a cart line's single_list offers it, with its price and points per item. */
    static class Offer {
        String type, title;
        double price;
        int point;
        long start, end;

        Offer(String type, String title, double price, int point, long start, long end) {
            this.type = type;
            this.title = title;
            this.price = price;
            this.point = point;
            this.start = start;
            this.end = end;
        }
    }

    /** The goods' promotions running now, ranked as its goods page ranks them: a started flash sale (a price cut on one goods, "minus"), a points exchange, a group buy. */
    static List<Offer> offers(State st, State.Goods g) {
        List<Offer> out = new ArrayList<>();
        if (g.seckill != null && GoodsApi.secondsTo(g.seckill.hour) <= 0 && GoodsApi.seckillEnd(st, g.seckill.hour) > 0)
            out.add(new Offer("minus", String.format("限时抢购 ￥%.2f", g.seckill.price), g.seckill.price, 0,
                    State.now() + GoodsApi.secondsTo(g.seckill.hour), State.now() + GoodsApi.seckillEnd(st, g.seckill.hour)));
        if (g.exchange != null)
            out.add(new Offer("exchange", g.exchange.exchange_money == 0 ? String.format("积分换购 %d积分", g.exchange.exchange_point)
                    : String.format("积分换购 %.2f+%d积分", g.exchange.exchange_money, g.exchange.exchange_point),
                    g.exchange.exchange_money, g.exchange.exchange_point, g.exchange.start_time, g.exchange.end_time));
        if (g.groupbuy != null && g.groupbuy.end_time > State.now())
            out.add(new Offer("groupbuy", String.format("团购 ￥%.2f", g.groupbuy.price), g.groupbuy.price, 0, g.groupbuy.start_time, g.groupbuy.end_time));
        return out;
    }

    /** The line's promotion in force: the one it took or was switched to, while that runs. */
    static Offer offer(State st, State.CartItem c) { return one(offers(st, st.goods(c.goods_id)), o -> o.type.equals(c.promotion_type)); }

    /** The line's price per item: its promotion's, else the sku's. */
    static double price(State st, State.CartItem c) {
        Offer o = offer(st, c);
        return o != null ? o.price : State.sku(st.goods(c.goods_id), c.product_id).price;
    }

    /** The points the line's promotion costs, for all its items. */
    static int point(State st, State.CartItem c) {
        Offer o = offer(st, c);
        return o == null ? 0 : o.point * c.num;
    }

    /** The points of all the lines counted. */
    static int points(State st, List<Calc> cs) { return cs.stream().flatMap(k -> k.items.stream()).mapToInt(c -> point(st, c)).sum(); }

    static List<Calc> calc(State st, State.Member m, boolean checkedOnly) {
        Map<Integer, Calc> bySeller = new LinkedHashMap<>();
        for (State.CartItem c : items(st, m)) {
            if (checkedOnly && c.is_check != 1) continue;
            State.Goods g = st.goods(c.goods_id);
            Calc k = bySeller.computeIfAbsent(g.store_id, id -> new Calc());
            k.store = st.store(g.store_id);
            k.items.add(c);
            k.groups.computeIfAbsent(c.activity_id, id -> new ArrayList<>()).add(c);
            if (c.is_check == 1) k.goods += subtotal(st, c);
        }
        for (Calc k : bySeller.values()) {
            boolean freeShip = k.store.free_amount <= 0 || k.goods >= k.store.free_amount;
            for (Map.Entry<Integer, List<State.CartItem>> e : k.groups.entrySet()) {
                State.Activity a = activity(k.store, e.getKey());
                double sub = e.getValue().stream().filter(c -> c.is_check == 1).mapToDouble(c -> subtotal(st, c)).sum();
                if (a == null || sub < a.full_money || sub == 0) continue;
                k.promo += a.is_full_minus == 1 ? a.minus_value : a.is_discount == 1 ? sub * (1 - a.discount_value / 10) : 0;
                k.point += a.is_send_point == 1 ? a.point_value : 0;
                freeShip |= a.is_free_ship == 1;
            }
            k.promo = money(k.promo);
            k.freight = k.goods == 0 || freeShip ? 0 : k.store.freight;
            Integer bid = m.coupons.get(String.valueOf(k.store.store_id));
            State.MemberBonus b = bid == null ? null : one(st.member_bonus, x -> x.bonus_id == bid);
            if (b != null && usable(st, b, k)) {
                k.bonus = b;
                k.coupon = Math.min(st.bonusType(b.type_id).type_money, k.goods - k.promo);
            }
        }
        return new ArrayList<>(bySeller.values());
    }

    static State.Activity activity(State.Store s, int id) {
        return id == 0 ? null : one(s.activities, a -> a.fd_id == id && a.start_time <= State.now() && a.end_time > State.now());
    }

    static boolean usable(State st, State.MemberBonus b, Calc k) {
        State.BonusType t = st.bonusType(b.type_id);
        return st.bonusState(b) == 1 && t.store_id == k.store.store_id && t.use_start_date <= State.now() && k.goods >= t.min_goods_amount;
    }

    private static Object cart(Req r) {
        State.Member m = r.mem();
        List<Object> sellers = new ArrayList<>();
        Map<Integer, Object> limits = new LinkedHashMap<>();
        for (Calc k : m == null ? List.<Calc>of() : calc(r.st, m, "checked".equals(r.s("showtype")))) {
            List<Object> groups = new ArrayList<>();
            for (Map.Entry<Integer, List<State.CartItem>> e : k.groups.entrySet()) {
                State.Activity a = activity(k.store, e.getKey());
                double sub = money(e.getValue().stream().filter(c -> c.is_check == 1).mapToDouble(c -> subtotal(r.st, c)).sum());
                double discount = a == null || sub < a.full_money || sub == 0 ? 0 : a.is_full_minus == 1 ? a.minus_value : a.is_discount == 1 ? money(sub * (1 - a.discount_value / 10)) : 0;
                groups.add(m("promotion_type", a == null ? null : "fulldiscount", "activity_detail", a == null ? null : GoodsApi.activity(a), "subtotal", sub,
                        "spreadPrice", a == null ? 0 : money(Math.max(0, a.full_money - sub)), "discountPrice", discount,
                        "productList", e.getValue().stream().map(c -> product(r.st, k.store, c)).collect(Collectors.toList())));
            }
            for (State.CartItem c : k.items) {
                State.Goods g = r.st.goods(c.goods_id);
                limits.put(g.goods_id, m("goods_id", g.goods_id, "goods_name", g.name, "minimum_quantity", g.minimum_quantity, "maximum_quantity", g.maximum_quantity > 0 ? g.maximum_quantity : null, "middleNumber", g.middleNumber));
            }
            List<State.Activity> acts = all(k.store.activities, a -> a.end_time > State.now());
            sellers.add(m("seller_id", k.store.store_id, "seller_name", k.store.store_name, "free_amount", k.freight > 0 ? k.store.free_amount : 0, "min_amount", 0,
                    "price", m("goods_price", money(k.goods), "freight_price", k.freight, "discount_price", money(k.promo + k.coupon), "total_price", money(k.goods + k.freight - k.promo - k.coupon)),
                    "productList", k.items.stream().map(c -> product(r.st, k.store, c)).collect(Collectors.toList()),
                    "giftList", acts.stream().filter(a -> a.is_send_gift == 1).map(a -> GoodsApi.giftOf(k.store, a)).collect(Collectors.toList()),
                    "giftCouponList", acts.stream().filter(a -> a.is_send_bonus == 1).map(a -> m("coupon_id", a.bonus_id)).collect(Collectors.toList()),
                    "promotionList", groups));
        }
        return ok(m("CartVoList", sellers, "GoodsVoList", new ArrayList<>(limits.values())));
    }

    private static Object product(State st, State.Store s, State.CartItem c) {
        State.Goods g = st.goods(c.goods_id);
        State.Sku k = State.sku(g, c.product_id);
        double price = price(st, c);
        return m("product_id", c.product_id, "goods_id", g.goods_id, "name", g.name, "goods_image", g.thumbnail, "specString", State.specString(k), "price", price,
                "purchase_price", price, "point", point(st, c),
                "subtotal", money(price * c.num), "num", c.num, "is_check", c.is_check, "seller_id", s.store_id, "seller_name", s.store_name,
                "single_list", offers(st, g).stream().map(o -> m("is_check", o.type.equals(c.promotion_type) ? 1 : 0, "title", o.title,
                        "activity_id", g.goods_id, "promotion_type", o.type, "start_time", o.start, "end_time", o.end)).collect(Collectors.toList()));
    }

    static State.CartItem put(State st, State.Member m, State.Goods g, int skuId, int num) {
        State.CartItem c = one(st.cart, x -> x.member_id == m.member_id && x.product_id == skuId);
        if (c == null) {
            c = new State.CartItem();
            c.member_id = m.member_id;
            c.product_id = skuId;
            c.goods_id = g.goods_id;
            State.Activity a = one(st.store(g.store_id).activities, x -> x.end_time > State.now());
            c.activity_id = a == null ? 0 : a.fd_id;
            List<Offer> offers = offers(st, g);
            c.promotion_type = offers.isEmpty() ? null : offers.get(0).type;
            st.cart.add(c);
        }
        c.num += num;
        c.is_check = 1;
        return c;
    }

    private static void limits(State.Goods g, State.Sku k, int num) {
        if (num > k.enable_quantity) throw fail("库存不足");
        if (g.maximum_quantity > 0 && num > g.maximum_quantity) throw fail("超出限购数量" + g.maximum_quantity);
        if (num < 1) throw fail("购买数量不正确");
    }

    private static Object add(Req r) {
        State.Member m = r.me();
        int skuId = r.i("skuid"), num = r.i("num", 1);
        State.Goods g = State.found(r.st.goodsOfSku(skuId), "商品");
        State.CartItem old = one(r.st.cart, x -> x.member_id == m.member_id && x.product_id == skuId);
        limits(g, State.sku(g, skuId), num + (old == null ? 0 : old.num));
        put(r.st, m, g, skuId, num);
        int count = items(r.st, m).size();
        return m("result", 1, "message", "添加成功", "count", count, "data", m("count", count));
    }

    private static State.CartItem item(Req r, int productId) {
        State.Member m = r.me();
        return State.found(one(r.st.cart, c -> c.member_id == m.member_id && c.product_id == productId), "购物车商品");
    }

    private static Object update(Req r) {
        State.CartItem c = item(r, r.arg(0));
        if (r.s("checked") != null) c.is_check = r.i("checked") == 1 ? 1 : 0;
        if (r.s("num") != null) {
            State.Goods g = r.st.goods(c.goods_id);
            limits(g, State.sku(g, c.product_id), r.i("num"));
            c.num = r.i("num");
        }
        return okMsg("修改成功", null);
    }

    private static Object check(Req r, java.util.function.Predicate<State.CartItem> which) {
        for (State.CartItem c : items(r.st, r.me())) if (which.test(c)) c.is_check = r.i("checked") == 1 ? 1 : 0;
        return okMsg("修改成功", null);
    }

    private static Object usableBonus(Req r) {
        State.Member m = r.me();
        List<Object> stores = new ArrayList<>();
        Map<String, Object> best = null;
        for (Calc k : calc(r.st, m, true)) {
            List<State.MemberBonus> list = all(r.st.member_bonus, b -> b.member_id == m.member_id && usable(r.st, b, k));
            if (list.isEmpty()) continue;
            list.sort(Comparator.comparingDouble((State.MemberBonus b) -> r.st.bonusType(b.type_id).type_money).reversed());
            List<Object> rows = list.stream().map(b -> MemberApi.bonusRow(r.st, b)).collect(Collectors.toList());
            if (best == null) best = m("bonus_id", list.get(0).bonus_id, "bonus_type_id", list.get(0).type_id, "type_money", r.st.bonusType(list.get(0).type_id).type_money,
                    "min_goods_amount", r.st.bonusType(list.get(0).type_id).min_goods_amount, "use_start_date", r.st.bonusType(list.get(0).type_id).use_start_date,
                    "use_end_date", r.st.bonusType(list.get(0).type_id).use_end_date, "member_id", m.member_id, "is_used", 0);
            stores.add(m("store_id", k.store.store_id, "store_name", k.store.store_name, "bonusList", rows));
        }
        return ok(m("defautBonus", best, "totalNum", stores.size(), "totalStoreBonus", stores));
    }

    private static Object useBonus(Req r) {
        State.Member m = r.me();
        int seller = r.arg(0), bonusId = r.arg(1);
        if (bonusId == 0) {
            m.coupons.remove(String.valueOf(seller));
            return ok(null);
        }
        State.MemberBonus b = one(r.st.member_bonus, x -> x.bonus_id == bonusId && x.member_id == m.member_id);
        Calc k = one(calc(r.st, m, true), c -> c.store.store_id == seller);
        if (b == null || k == null || !usable(r.st, b, k)) throw fail("该优惠券不可用");
        m.coupons.put(String.valueOf(seller), bonusId);
        return okMsg("使用成功", null);
    }

    private static Object commit(Req r) {
        State.Member m = r.me();
        int addrId = r.i("addressId", m.checkout_addr == null ? 0 : m.checkout_addr);
        State.Address a = one(r.st.addresses, x -> x.member_id == m.member_id && (addrId == 0 ? x.def_addr == 1 : x.addr_id == addrId));
        if (a == null) throw fail("请选择收货地址");
        List<Calc> cs = calc(r.st, m, true);
        if (cs.isEmpty()) throw fail("购物车中没有选中的商品");
        List<Object> short_ = new ArrayList<>();
        for (Calc k : cs) for (State.CartItem c : k.items) {
            State.Goods g = r.st.goods(c.goods_id);
            if (State.sku(g, c.product_id).enable_quantity < c.num) short_.add(m("name", g.name, "image", g.thumbnail));
        }
        if (!short_.isEmpty()) return m("result", 0, "message", "部分商品库存不足", "data", short_);
        if (points(r.st, cs) > m.mp) throw fail("消费庄豆不足，无法兑换");
        String trade = "T" + State.day(State.now(), "yyyyMMdd") + String.format("%06d", r.st.nextId());
        double total = 0;
        for (Calc k : cs) {
            State.Order o = new State.Order();
            o.order_id = r.st.nextId();
            o.sn = State.day(State.now(), "yyyyMMdd") + String.format("%06d", o.order_id);
            o.trade_sn = trade;
            o.member_id = m.member_id;
            o.seller_id = k.store.store_id;
            o.seller_name = k.store.store_name;
            o.order_status = "CONFIRM";
            o.pay_status = "PAY_NO";
            o.ship_status = "SHIP_NO";
            o.payment_type = r.s("paymentType", "online");
            o.ship_name = a.name;
            o.ship_mobile = a.mobile;
            o.ship_addr = a.addr;
            o.shipRegionString = String.join(" ", a.province, a.city, a.region, a.town == null ? "" : a.town).trim();
            o.receive_time = r.s("receive_time", "任意时间");
            o.remark = r.s("remark", "");
            if ("yes".equals(r.s("receipt.need_receipt")) || r.i("receipt.type") > 0) {
                o.receipt_type = r.s("receipt.type", "1");
                o.receipt_title = r.s("receipt.title");
                o.receipt_content = r.s("receipt.content");
                o.duty_invoice = r.s("receipt.duty_invoice");
                o.receipt_bank = r.s("receipt.bank");
                o.receipt_bankAccount = r.s("receipt.bankAccount");
                o.receipt_phone = r.s("receipt.phone");
                o.receipt_address = r.s("receipt.address");
            }
            o.goods_price = money(k.goods);
            o.discount_price = money(k.promo + k.coupon);
            o.shipping_price = k.freight;
            o.order_price = money(k.goods + k.freight - k.promo - k.coupon);
            o.gain_point = k.point;
            o.create_time = State.now();
            for (State.CartItem c : k.items) {
                State.Goods g = r.st.goods(c.goods_id);
                State.Sku s = State.sku(g, c.product_id);
                State.Item i = new State.Item();
                i.product_id = s.sku_id;
                i.goods_id = g.goods_id;
                i.num = c.num;
                i.sn = s.sn;
                i.name = g.name;
                i.image = g.thumbnail;
                i.spec = State.specString(s);
                i.standard = g.standard;
                i.manufacturer = g.manufacturer;
                i.price = price(r.st, c);
                i.point = point(r.st, c);
                o.items.add(i);
                s.enable_quantity -= c.num;
                g.buy_count += c.num;
                r.st.cart.remove(c);
            }
            int point = OrderApi.points(o);
            if (point > 0) r.st.pointLog(m, "积分换购 订单" + o.sn, 0, -point);
            if (k.bonus != null) {
                k.bonus.used_order = o.sn;
                k.bonus.used_time = State.now();
                o.bonus_id = k.bonus.bonus_id;
            }
            r.st.orders.add(0, o);
            total += o.order_price;
        }
        m.coupons.clear();
        m.checkout_addr = null;
        return okMsg("订单创建成功", m("trade_sn", trade, "member_id", m.member_id, "price_detail", m("total_price", money(total))));
    }
}
