// Shop server stand-in: catalogue, search, goods, promotions, goods comments, ads and app update.
package shopserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static shopserver.ShopServer.m;
import static shopserver.ShopServer.ok;
import static shopserver.State.all;
import static shopserver.State.one;

class GoodsApi {
    static void routes(ShopServer s) {
        String p = "api/mobile/goods/";
        s.on("GET", "api/mobile/goodscat/list.do", GoodsApi::cats);
        s.on("GET", "api/mobile/brand/getBrandList.do", r -> ok(r.st.brands));
        s.on("GET", "api/mobile/system/hot-keyword.do", r -> ok(r.st.keywords));
        s.on("GET", p + "list.do", r -> ok(State.page(search(r), r.page()).stream().map(g -> listRow(g)).collect(Collectors.toList())));
        s.on("GET", p + "filter.do", GoodsApi::filters);
        s.on("GET", p + "detail.do", r -> ok(detail(r, r.st.goods(r.i("goodsid")))));
        s.on("GET", p + "barcodeScan.do", r -> ok(detail(r, one(r.st.goods, g -> r.need("barcode").equals(g.barcode)))));
        s.on("GET", p + "spec.do", GoodsApi::spec);
        s.on("GET", p + "/gallery.do", r -> {
            State.Goods g = State.found(r.st.goods(r.i("goodsid")), "商品");
            List<String> pics = g.gallery.isEmpty() ? List.of(g.thumbnail) : g.gallery;
            return ok(pics.stream().map(u -> m("big", u, "original", u, "small", u)).collect(Collectors.toList()));
        });
        s.on("GET", p + "listbytag.do", r -> ok(State.page(all(r.st.goods, g -> g.tags.contains(r.s("tagid", "1"))), r.page()).stream()
                .map(g -> m("goods_id", g.goods_id, "goods_name", g.name, "price", State.price(g), "thumbnail", g.thumbnail)).collect(Collectors.toList())));
        s.on("GET", "api/mobile/exchange-goods/category.do", r -> ok(r.st.exchange_cats.stream().map(c -> m("category_id", c.id, "name", c.name)).collect(Collectors.toList())));
        s.on("GET", "api/mobile/exchange-goods/list.do", r -> ok(m("result", State.page(all(r.st.goods, g -> g.exchange != null && (r.i("catid") == 0 || g.exchange.catid == r.i("catid"))), r.page()).stream()
                .map(g -> m("goods_id", g.goods_id, "goods_name", g.name, "thumbnail", g.thumbnail, "price", State.price(g), "exchange_money", g.exchange.exchange_money,
                        "exchange_point", g.exchange.exchange_point, "enable_quantity", State.stock(g), "quantity", State.quantity(g))).collect(Collectors.toList()))));
        s.on("GET", "api/mobile/groupbuy-goods/category.do", r -> ok(r.st.groupbuy_cats.stream().map(c -> m("catid", c.id, "cat_name", c.name)).collect(Collectors.toList())));
        s.on("GET", "api/mobile/groupbuy-goods/list.do", r -> ok(m("result", State.page(all(r.st.goods, g -> g.groupbuy != null && g.groupbuy.end_time > State.now()
                && (r.i("catid") == 0 || g.groupbuy.catid == r.i("catid"))), r.page()).stream()
                .map(g -> m("goods_id", g.goods_id, "goods_name", g.name, "img_url", g.thumbnail, "price", g.groupbuy.price, "original_price", State.price(g),
                        "buy_num", g.groupbuy.sold_num, "goods_num", g.groupbuy.goods_num)).collect(Collectors.toList()))));
        s.on("GET", "api/mobile/seckill/read-time-line.do", r -> ok(seckillHours(r.st).stream().filter(h -> seckillEnd(r.st, h) > 0)
                .map(h -> m("time_text", String.valueOf(h), "distance", Math.max(0, secondsTo(h)))).collect(Collectors.toList())));
        s.on("GET", "api/mobile/seckill/goods-list.do", r -> ok(State.page(all(r.st.goods, g -> g.seckill != null && g.seckill.hour == r.i("range_time")), r.page(), r.i("num", 10)).stream()
                .map(g -> m("goods_id", g.goods_id, "goods_name", g.name, "goods_image", g.thumbnail, "seckill_price", g.seckill.price, "original_price", State.price(g),
                        "sold_num", g.seckill.sold_num, "sold_quantity", g.seckill.goods_num)).collect(Collectors.toList())));
        s.on("GET", "api/mobile/promotion/get/{goods_id}.do", GoodsApi::goodsPromotion);
        s.on("GET", "api/mobile/promotion/get.do", r -> {
            State.Store st = State.found(r.st.store(r.i("shop_id")), "店铺");
            State.Activity a = State.found(one(st.activities, x -> x.fd_id == r.i("activity_id")), "促销活动");
            return ok(m("activity", activity(a), "bonus", bonusOf(r.st, a), "gift", giftOf(st, a)));
        });
        s.on("GET", "api/mobile/comment/hot.do", r -> ok(comments(r, c -> true).stream().limit(3).map(c -> comment(r.st, c)).collect(Collectors.toList())));
        s.on("GET", "api/mobile/comment/list.do", r -> {
            Predicate<State.Comment> f = r.i("onlyimage") == 1 ? c -> !c.images.isEmpty() : r.i("grade") > 0 ? c -> c.grade == r.i("grade") : c -> true;
            return ok(State.page(comments(r, f), r.page()).stream().map(c -> comment(r.st, c)).collect(Collectors.toList()));
        });
        s.on("GET", "api/mobile/comment/count.do", r -> ok(m("all", comments(r, c -> true).size(), "good", comments(r, c -> c.grade == 3).size(),
                "general", comments(r, c -> c.grade == 2).size(), "poor", comments(r, c -> c.grade == 1).size(), "image", comments(r, c -> !c.images.isEmpty()).size())));
        s.on("GET", "api/mobile/adv/detail.do", r -> ok(State.found(one(r.st.ads, a -> a.advid == r.i("advid")), "广告")));
        s.on("GET", "api/mobile/appmanager/updateAppVersion.do", r -> {
            int newest = Integer.parseInt(r.srv.setting("app.version_num", "1"));
            return ok(m("flag", r.i("version_num") < newest, "appversion", m("version_num", newest, "url", r.srv.setting("app.url", "").replace("{base}", r.srv.baseUrl()),
                    "note", r.srv.setting("app.note", ""), "is_update", r.srv.setting("app.is_update", "0"))));
        });
    }

    private static Object cats(Req r) {
        int parent = r.i("cat_id");
        return ok(all(r.st.cats, c -> c.parent_id == parent).stream().map(c -> parent == 0 ? m("cat_id", c.cat_id, "name", c.name, "image", c.image)
                : m("cat_id", c.cat_id, "name", c.name, "image", c.image, "children", all(r.st.cats, x -> x.parent_id == c.cat_id))).collect(Collectors.toList()));
    }

    /** Whether a goods lies in a category or below it. */
    static boolean inCat(State st, State.Goods g, int cat) {
        for (int id = g.cat_id; id != 0; ) {
            if (id == cat) return true;
            int cur = id;
            State.Cat c = one(st.cats, x -> x.cat_id == cur);
            id = c == null ? 0 : c.parent_id;
        }
        return false;
    }

    /** The goods matching goods/list.do's and goods/filter.do's conditions, sorted. */
    static List<State.Goods> search(Req r) {
        String key = r.s("keyword", "");
        int brand = r.i("brand"), cat = r.i("cat"), shopcat = r.i("shopcat"), type = r.i("bonus_id");
        State.BonusType bt = type > 0 ? r.st.bonusType(type) : null;
        String[] price = r.s("price", "").split("-");
        List<State.Goods> list = all(r.st.goods, g -> (key.isEmpty() || g.name.contains(key) || g.appShowName != null && g.appShowName.contains(key))
                && (brand == 0 || g.brand_id == brand) && (cat == 0 || inCat(r.st, g, cat)) && (shopcat == 0 || g.store_cat_id == shopcat)
                && (bt == null || g.store_id == bt.store_id)
                && (price.length < 2 || State.price(g) >= Double.parseDouble(price[0]) && (price[1].isEmpty() || State.price(g) <= Double.parseDouble(price[1]))));
        switch (r.s("sort", "def_desc")) {
            case "buynum_desc": list.sort(Comparator.comparingInt((State.Goods g) -> g.buy_count).reversed()); break;
            case "price_desc": list.sort(Comparator.comparingDouble((State.Goods g) -> State.price(g)).reversed()); break;
            case "price_asc": list.sort(Comparator.comparingDouble(State::price)); break;
            default: list.sort(Comparator.comparingInt((State.Goods g) -> g.goods_id).reversed());
        }
        return list;
    }

    /** A goods as lists show it (goods list, store lists, store tags). */
    static Map<String, Object> listRow(State.Goods g) {
        int sku = g.skus.isEmpty() ? 0 : g.skus.get(0).sku_id;
        return m("goods_id", g.goods_id, "name", g.name, "price", State.price(g), "thumbnail", g.thumbnail, "buy_count", g.buy_count, "standard", g.standard,
                "store", State.stock(g), "quantity", State.stock(g), "maximum_quantity", g.maximum_quantity, "minimum_quantity", g.minimum_quantity,
                "middleNumber", g.middleNumber, "skuId", String.valueOf(sku), "skuid", sku);
    }

    private static Object filters(Req r) {
        List<State.Goods> found = search(r);
        List<Object> out = new ArrayList<>();
        Map<String, String> brands = new LinkedHashMap<>(), cats = new LinkedHashMap<>();
        for (State.Goods g : found) {
            State.Brand b = one(r.st.brands, x -> x.brand_id == g.brand_id);
            if (b != null) brands.put(b.name, String.valueOf(b.brand_id));
            State.Cat c = one(r.st.cats, x -> x.cat_id == g.cat_id);
            if (c != null) cats.put(c.name, String.valueOf(c.cat_id));
        }
        if (r.s("brand") == null && !brands.isEmpty()) out.add(filter("品牌", "brand", brands));
        if (!cats.isEmpty()) out.add(filter("分类", "cat", cats));
        Map<String, String> prices = new LinkedHashMap<>();
        for (String[] band : new String[][]{{"0", "50"}, {"50", "100"}, {"100", "200"}, {"200", ""}})
            if (found.stream().anyMatch(g -> State.price(g) >= Double.parseDouble(band[0]) && (band[1].isEmpty() || State.price(g) <= Double.parseDouble(band[1]))))
                prices.put(band[1].isEmpty() ? band[0] + "元以上" : band[0] + "-" + band[1] + "元", band[0] + "-" + band[1]);
        if (!prices.isEmpty()) out.add(filter("价格", "price", prices));
        return ok(out);
    }

    private static Object filter(String name, String type, Map<String, String> values) {
        return m("name", name, "type", type, "valueList", values.entrySet().stream().map(e -> m("name", e.getKey(), "value", e.getValue())).collect(Collectors.toList()));
    }

    private static Object detail(Req r, State.Goods g) {
        State.found(g, "商品");
        State.Member me = r.mem();
        State.Sku k = g.skus.get(0);
        List<State.Comment> cs = all(r.st.comments, c -> c.goods_id == g.goods_id);
        long good = cs.stream().filter(c -> c.grade == 3).count();
        State.Store s = r.st.store(g.store_id);
        return m("goods_id", String.valueOf(g.goods_id), "goods_name", g.name, "name", g.name, "sku_id", k.sku_id, "store_id", g.store_id, "store_name", s == null ? "" : s.store_name,
                "sn", g.sn, "thumbnail", g.thumbnail, "barcodeImg", g.barcodeImg, "price", k.price, "mktprice", g.mktprice,
                "favorited", me != null && one(r.st.favorites, f -> f.member_id == me.member_id && f.goods_id == g.goods_id) != null,
                "enable_quantity", State.stock(g), "enable_quantityInt", State.stock(g), "store", State.stock(g), "quantity", State.quantity(g), "weight", k.weight,
                "maximum_quantity", g.maximum_quantity, "minimum_quantity", g.minimum_quantity, "middleNumber", g.middleNumber, "standard", g.standard,
                "manufacturer", g.manufacturer, "chineseMedicine", g.chineseMedicine, "batchNumber", g.batchNumber, "produceDate", g.produceDate,
                "validityDateTo", g.validityDateTo, "appShowName", g.appShowName, "buy_count", g.buy_count,
                "comment_percent", (cs.isEmpty() ? 100 : good * 100 / cs.size()) + "%", "comment_count", cs.size());
    }

    private static Object spec(Req r) {
        State.Goods g = State.found(r.st.goods(r.i("goodsid")), "商品");
        Map<Integer, Map<String, Object>> specs = new LinkedHashMap<>();
        for (State.Sku k : g.skus) for (State.Spec sp : k.specs) {
            Map<String, Object> group = specs.computeIfAbsent(sp.spec_id, id -> m("specName", sp.spec_name, "specParentId", sp.spec_id, "values", new ArrayList<>()));
            @SuppressWarnings("unchecked") List<Object> values = (List<Object>) group.get("values");
            values.add(m("spec_value", sp.spec_value, "spec_value_id", sp.spec_value_id));
        }
        List<Object> products = g.skus.stream().map(k -> m("sku_id", k.sku_id, "price", k.price, "sn", k.sn, "enable_quantity", k.enable_quantity, "quantity", k.quantity,
                "weight", k.weight, "specList", k.specs, "maximum_quantity", g.maximum_quantity, "minimum_quantity", g.minimum_quantity)).collect(Collectors.toList());
        return ok(m("have_spec", specs.isEmpty() ? 0 : 1, "minimum_quantity", String.valueOf(g.minimum_quantity), "maximum_quantity", String.valueOf(g.maximum_quantity),
                "middleNumber", g.middleNumber, "specList", new ArrayList<>(specs.values()), "productList", products));
    }

    /** Seconds from now until today's given hour (negative once passed). */
    static long secondsTo(int hour) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(State.now() * 1000);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000 - State.now();
    }

    static List<Integer> seckillHours(State st) {
        return st.goods.stream().filter(g -> g.seckill != null).map(g -> g.seckill.hour).distinct().sorted().collect(Collectors.toList());
    }

    /** Seconds until a flash-sale slot ends: it runs until the next slot of the day starts, the last one until midnight. */
    static long seckillEnd(State st, int hour) {
        return secondsTo(seckillHours(st).stream().filter(h -> h > hour).findFirst().orElse(24));
    }

    static Map<String, Object> activity(State.Activity a) {
        return m("fd_id", a.fd_id, "title", a.title, "is_full_minus", a.is_full_minus, "full_money", a.full_money, "minus_value", a.minus_value, "is_discount", a.is_discount,
                "discount_value", a.discount_value, "is_free_ship", a.is_free_ship, "is_send_bonus", a.is_send_bonus, "bonus_id", a.bonus_id, "is_send_point", a.is_send_point,
                "point_value", a.point_value, "is_send_gift", a.is_send_gift, "gift_id", a.gift_id, "start_time", a.start_time, "end_time", a.end_time,
                "start_time_str", State.day(a.start_time, "yyyy-MM-dd"), "end_time_str", State.day(a.end_time, "yyyy-MM-dd"));
    }

    static Object bonusOf(State st, State.Activity a) {
        State.BonusType t = a.is_send_bonus == 1 ? st.bonusType(a.bonus_id) : null;
        return t == null ? null : m("type_id", t.type_id, "min_goods_amount", t.min_goods_amount, "type_money", t.type_money);
    }

    static Object giftOf(State.Store s, State.Activity a) {
        return a.is_send_gift == 1 ? one(s.gifts, x -> x.gift_id == a.gift_id) : null;
    }

    private static Object goodsPromotion(Req r) {
        State.Goods g = State.found(r.st.goods(r.arg(0)), "商品");
        State.Store s = r.st.store(g.store_id);
        Map<String, Object> d = m();
        if (g.seckill != null) {
            long start = secondsTo(g.seckill.hour), end = seckillEnd(r.st, g.seckill.hour);
            d.put("seckillGoodsVo", m("is_start", start <= 0 && end > 0 ? 1 : 0, "seckill_start_time", g.seckill.hour, "seckill_price", g.seckill.price,
                    "original_price", State.price(g), "remain_quantity", g.seckill.goods_num - g.seckill.sold_num, "distance_end_time", Math.max(0, end)));
        }
        if (g.exchange != null) d.put("exchange", m("exchange_money", g.exchange.exchange_money, "exchange_point", g.exchange.exchange_point));
        if (g.groupbuy != null) d.put("groupBuy", m("price", g.groupbuy.price, "original_price", State.price(g), "end_time", g.groupbuy.end_time));
        State.Activity a = s == null ? null : one(s.activities, x -> x.end_time > State.now());
        if (a != null) {
            d.put("fullDiscount", activity(a));
            d.put("gift", giftOf(s, a));
            d.put("bonus", bonusOf(r.st, a));
        }
        return ok(d);
    }

    private static List<State.Comment> comments(Req r, Predicate<State.Comment> f) {
        int goods = r.i("goodsid");
        List<State.Comment> list = all(r.st.comments, c -> c.goods_id == goods && f.test(c));
        list.sort(Comparator.comparingLong((State.Comment c) -> c.dateline).reversed());
        return list;
    }

    private static Object comment(State st, State.Comment c) {
        State.Member m = st.member(c.member_id);
        return m("comment_id", c.comment_id, "member_name", c.member_name, "member_face", m == null ? "" : m.face, "content", c.content, "dateline", c.dateline,
                "grade", c.grade, "images", c.images, "reply", c.reply, "gallery", c.images.stream().map(u -> m("original", u)).collect(Collectors.toList()));
    }
}
