// Shop server stand-in: stores, their goods and coupons, followed stores and favourite goods.
package shopserver;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.m;
import static shopserver.ShopServer.ok;
import static shopserver.ShopServer.okMsg;
import static shopserver.State.all;
import static shopserver.State.one;

class StoreApi {
    static void routes(ShopServer s) {
        String p = "api/mobile/store/";
        s.on("GET", p + "detail/{storeid}.do", StoreApi::detail);
        s.on("GET", p + "index-goods/{storeid}.do", r -> {
            State.Store st = store(r);
            return ok(m("hot", tagged(r, st, "hot", 1), "new", tagged(r, st, "new", 1), "recommend", tagged(r, st, "recommend", 1)));
        });
        s.on("GET", p + "goods-list.do", StoreApi::goodsList);
        s.on("GET", p + "tag-goods.do", r -> ok(tagged(r, State.found(r.st.store(r.i("storeid")), "店铺"), r.need("tag"), r.page())));
        s.on("POST", p + "category/{storeid}.do", r -> {
            State.Store st = store(r);
            return ok(all(st.cats, c -> c.store_cat_pid == 0).stream().map(c -> m("store_cat_id", c.store_cat_id, "store_cat_name", c.store_cat_name, "store_cat_pid", 0,
                    "children", all(st.cats, x -> x.store_cat_pid == c.store_cat_id))).collect(Collectors.toList()));
        });
        s.on("POST", p + "collect/{storeid}.do", r -> {
            State.Member m = r.me();
            State.Store st = store(r);
            if (m.follows.contains(st.store_id)) throw fail("已经关注过该店铺");
            m.follows.add(st.store_id);
            st.store_collect++;
            return okMsg("关注成功", null);
        });
        s.on("POST", p + "uncollect/{storeid}.do", r -> {
            State.Member m = r.me();
            State.Store st = store(r);
            if (!m.follows.remove(Integer.valueOf(st.store_id))) throw fail("尚未关注该店铺");
            st.store_collect--;
            return okMsg("已取消关注", null);
        });
        s.on("GET", p + "bonus-list/{storeid}.do", r -> {
            State.Store st = store(r);
            State.Member m = r.mem();
            return ok(all(r.st.bonus_types, t -> t.store_id == st.store_id && !t.new_member && t.use_end_date > State.now()).stream()
                    .map(t -> m("type_id", t.type_id, "type_name", t.type_name, "type_money", t.type_money, "min_goods_amount", t.min_goods_amount, "use_start_date", t.use_start_date,
                            "use_end_date", t.use_end_date, "store_id", t.store_id,
                            "has_num", m == null ? 0 : all(r.st.member_bonus, b -> b.member_id == m.member_id && b.type_id == t.type_id).size())).collect(Collectors.toList()));
        });
        s.on("GET", "api/b2b2c/bonus/receive-bonus.do", r -> {
            State.Member m = r.me();
            State.BonusType t = one(r.st.bonus_types, x -> x.type_id == r.i("type_id") && x.store_id == r.i("store_id"));
            if (t == null || t.new_member || t.use_end_date < State.now()) throw fail("该优惠券不存在或已过期");
            if (one(r.st.member_bonus, b -> b.member_id == m.member_id && b.type_id == t.type_id) != null) throw fail("您已经领取过该优惠券");
            grant(r.st, m, t);
            return okMsg("领取成功", null);
        });
        s.on("GET", p + "search.do", r -> {
            String key = r.s("keyword", "");
            return ok(State.page(all(r.st.stores, st -> st.store_name.contains(key)), r.page()).stream().map(st -> m("store_id", st.store_id, "store_name", st.store_name,
                    "store_logo", st.store_logo, "store_collect", st.store_collect, "goodsList", all(r.st.goods, g -> g.store_id == st.store_id).stream().limit(3)
                            .map(g -> m("goods_id", g.goods_id, "price", State.price(g), "thumbnail", g.thumbnail)).collect(Collectors.toList()))).collect(Collectors.toList()));
        });
        p = "api/mobile/favorite/";
        s.on("POST", p + "add.do", r -> {
            favor(r, r.i("goodsid"));
            return okMsg("收藏成功", null);
        });
        s.on("POST", p + "batch-add.do", r -> {
            for (String id : r.need("goodsids").split(",")) if (!id.trim().isEmpty()) favor(r, Integer.parseInt(id.trim()));
            return okMsg("收藏成功", null);
        });
        s.on("POST", p + "unfavorite.do", r -> {
            State.Member m = r.me();
            if (!r.st.favorites.removeIf(f -> f.member_id == m.member_id && f.goods_id == r.i("goodsid"))) throw fail("尚未收藏该商品");
            return okMsg("已取消收藏", null);
        });
        s.on("GET", p + "list.do", r -> {
            State.Member m = r.me();
            return ok(State.page(all(r.st.favorites, f -> f.member_id == m.member_id), r.page()).stream().map(f -> {
                State.Goods g = r.st.goods(f.goods_id);
                return m("favorite_id", f.favorite_id, "goods_id", g.goods_id, "name", g.name, "price", String.valueOf(State.price(g)), "thumbnail", g.thumbnail);
            }).collect(Collectors.toList()));
        });
        s.on("DELETE", p + "delete.do", r -> {
            State.Member m = r.me();
            if (!r.st.favorites.removeIf(f -> f.member_id == m.member_id && f.favorite_id == r.i("favoriteid"))) throw fail("收藏不存在");
            return okMsg("删除成功", null);
        });
        s.on("GET", p + "store-list.do", r -> ok(State.page(r.me().follows, r.page()).stream().map(id -> r.st.store(id))
                .map(st -> m("shop_id", st.store_id, "shop_name", st.store_name, "shop_logo", st.store_logo)).collect(Collectors.toList())));
    }

    static State.MemberBonus grant(State st, State.Member m, State.BonusType t) {
        State.MemberBonus b = new State.MemberBonus();
        b.bonus_id = st.nextId();
        b.type_id = t.type_id;
        b.member_id = m.member_id;
        st.member_bonus.add(b);
        return b;
    }

    private static State.Store store(Req r) { return State.found(r.st.store(r.arg(0)), "店铺"); }

    private static List<Object> tagged(Req r, State.Store st, String tag, int page) {
        return State.page(all(r.st.goods, g -> g.store_id == st.store_id && g.tags.contains(tag)), page).stream().map(GoodsApi::listRow).collect(Collectors.toList());
    }

    private static Object detail(Req r) {
        State.Store st = store(r);
        State.Member m = r.mem();
        List<State.Goods> gs = all(r.st.goods, g -> g.store_id == st.store_id);
        return ok(m("store_id", st.store_id, "store_name", st.store_name, "store_logo", st.store_logo, "store_collect", st.store_collect,
                "favorited", m != null && m.follows.contains(st.store_id) ? 1 : 0, "goods_num", gs.size(), "new_num", all(gs, g -> g.tags.contains("new")).size(),
                "hot_num", all(gs, g -> g.tags.contains("hot")).size(), "recommend_num", all(gs, g -> g.tags.contains("recommend")).size(), "description", st.description,
                "store_credit", st.store_credit, "store_servicecredit", st.store_servicecredit, "store_deliverycredit", st.store_deliverycredit, "store_desccredit", st.store_desccredit));
    }

    private static Object goodsList(Req r) {
        State.Store st = State.found(r.st.store(r.i("storeid")), "店铺");
        String key = r.s("keyword", "");
        int cat = r.i("cat_id");
        double from = r.d("start_price"), to = r.s("end_price", "").isEmpty() ? Double.MAX_VALUE : r.d("end_price");
        List<State.Goods> list = all(r.st.goods, g -> g.store_id == st.store_id && g.name.contains(key) && State.price(g) >= from && State.price(g) <= to
                && (cat == 0 || g.store_cat_id == cat || one(st.cats, c -> c.store_cat_id == g.store_cat_id && c.store_cat_pid == cat) != null));
        // key is the sort tab: 综合, 新品, 价格, 销量, 收藏, 人气
        int tab = r.i("key");
        Comparator<State.Goods> order = tab == 2 ? Comparator.comparingDouble(State::price) : tab == 3 ? Comparator.comparingInt(g -> g.buy_count)
                : tab == 4 ? Comparator.comparingInt(g -> all(r.st.favorites, f -> f.goods_id == g.goods_id).size())
                : tab == 5 ? Comparator.comparingInt(g -> all(r.st.comments, c -> c.goods_id == g.goods_id).size()) : Comparator.comparingInt(g -> g.goods_id);
        list.sort("asc".equals(r.s("order")) ? order : order.reversed());
        return ok(State.page(list, r.page()).stream().map(GoodsApi::listRow).collect(Collectors.toList()));
    }

    private static void favor(Req r, int goodsId) {
        State.Member m = r.me();
        State.found(r.st.goods(goodsId), "商品");
        if (one(r.st.favorites, f -> f.member_id == m.member_id && f.goods_id == goodsId) != null) return;
        State.Favorite f = new State.Favorite();
        f.favorite_id = r.st.nextId();
        f.member_id = m.member_id;
        f.goods_id = goodsId;
        r.st.favorites.add(0, f);
    }
}
