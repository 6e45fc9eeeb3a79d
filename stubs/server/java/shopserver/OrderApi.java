// Shop server stand-in: payment, wallet and rebates, orders, after-sales, and comments on bought goods.
package shopserver;

import java.util.ArrayList;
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

class OrderApi {
    static class Returned {
        String order_sn, refund_way, account_type, return_account, bank_name, bank_deposit_name, bank_account_name, bank_account_number, customer_remark, refund_reason, refuseType;
        Integer sku_id, return_num, refund_point;
    }

    static class PostComment {
        String order_sn;
        int shop_desccredit, shop_deliverycredit, shop_servicecredit;
        List<State.Comment> comments = new ArrayList<>();
    }

    static void routes(ShopServer s) {
        String p = "api/mobile/payment/";
        s.on("GET", p + "list.do", r -> ok(m("payment", r.st.payments)));
        s.on("GET", p + "pay-sign.do", r -> sign(r, 0));
        s.on("GET", p + "pay-sign-v2.do", r -> sign(r, r.d("pay_balance")));
        s.on("POST", p + "balancePay/{trade_sn}.do", OrderApi::balancePay);
        s.on("GET", "api/mobile/member-wallet/memberBalance.do", r -> ok(String.format("%.2f", r.who("memberId").balance)));
        s.on("POST", "api/mobile/member-wallet/memberWalletDetail.do", r -> {
            State.Member m = r.who("memberId");
            String sign = r.s("bl_sign", "");
            return ok(m("result", State.page(all(r.st.wallet, w -> w.member_id == m.member_id && (sign.isEmpty() || sign.equals(w.bl_sign))), r.page())));
        });
        s.on("GET", "api/mobile/member-rebate/obtainRebate.do", r -> {
            State.Member m = r.me();
            State.Order o = r.st.order(m, r.need("orderSn"));
            if (!"1".equals(o.rebate_status)) throw fail("该订单没有可领取的返现");
            o.rebate_status = "2";
            r.st.walletLog(m, o.rebate_price, "I", "订单返现", o.sn);
            return okMsg("返现已存入钱包", null);
        });
        p = "api/mobile/order/";
        s.on("GET", p + "list.do", r -> {
            State.Member m = r.me();
            boolean rebate = r.i("rebate_status") == 1;
            List<State.Order> list = all(r.st.orders, o -> o.member_id == m.member_id && State.tagged(o, r.s("tag")) && (!rebate || "1".equals(o.rebate_status)));
            return ok(State.page(list, Math.max(1, r.i("page_no", 1))).stream().map(o -> row(o)).collect(Collectors.toList()));
        });
        s.on("GET", p + "detail.do", r -> ok(detail(r.st, r.st.order(r.me(), r.need("ordersn")))));
        s.on("POST", p + "cancel.do", OrderApi::cancel);
        s.on("POST", p + "rog.do", r -> {
            State.Member m = r.me();
            State.Order o = r.st.order(m, r.need("ordersn"));
            if (!o.order_status.equals("SHIPPED")) throw fail("订单当前状态不能确认收货");
            o.order_status = o.payment_type.equals("cod") ? "ROG" : "COMPLETE";
            o.ship_status = "SHIP_ROG";
            o.pay_status = "PAY_YES";
            if (o.rebate_price > 0) o.rebate_status = "1";
            int point = (int) o.order_price + o.gain_point;
            if (point > 0) r.st.pointLog(m, "订单完成赠送", point, point / 10);
            return okMsg("确认收货成功", null);
        });
        s.on("GET", p + "delivery.do", r -> {
            State.Order o = r.st.order(r.me(), r.need("ordersn"));
            return ok(m("delivery", m("logi_name", o.logi_name, "logi_no", o.logi_no, "ship_time", o.ship_time), "express", o.express));
        });
        p = "api/mobile/aftersale/";
        s.on("GET", p + "{order_sn}/refund.do", OrderApi::refundInfo);
        s.on("POST", p + "returned.do", r -> applyRefund(r, "return_goods"));
        s.on("POST", p + "refund.do", r -> applyRefund(r, "return_money"));
        s.on("GET", p + "refund/list.do", r -> {
            State.Member m = r.me();
            return ok(State.page(all(r.st.refunds, x -> x.member_id == m.member_id), r.page()).stream()
                    .map(x -> m("id", x.id, "sn", x.sn, "order_sn", x.order_sn, "create_time", x.create_time, "refund_price", x.refund_price, "refund_status_text", x.status)).collect(Collectors.toList()));
        });
        s.on("GET", p + "refund/detail.do", OrderApi::refundDetail);
        s.on("POST", "api/mobile/comment/create.do", OrderApi::comment);
        s.on("GET", "api/mobile/comment/wait-list.do", r -> {
            State.Member m = r.me();
            List<State.Order> list = all(r.st.orders, o -> o.member_id == m.member_id && State.tagged(o, "wait_comment") && (r.i("order_id") == 0 || o.order_id == r.i("order_id")));
            return ok(State.page(list, r.page()).stream().map(o -> m("order_id", o.order_id, "sn", o.sn, "productList", o.items.stream().map(i -> m("goods_id", i.goods_id,
                    "product_id", i.product_id, "goods_image", i.image, "name", i.name, "seller_name", o.seller_name)).collect(Collectors.toList()))).collect(Collectors.toList()));
        });
    }

    static String statusText(State.Order o) {
        switch (o.order_status) {
            case "CONFIRM": return o.payment_type.equals("cod") ? "待发货" : "待付款";
            case "PAID_OFF": return "已付款";
            case "SHIPPED": return "已发货";
            case "ROG": return "已收货";
            case "COMPLETE": return "已完成";
            case "CANCELLED": return "已取消";
            case "AFTE_SERVICE": return "售后中";
            default: return "新订单";
        }
    }

    static Map<String, Object> allowable(State.Order o) {
        boolean confirm = o.order_status.equals("CONFIRM");
        return m("allowPay", confirm && !o.payment_type.equals("cod"), "allowCancel", confirm, "allowRog", o.order_status.equals("SHIPPED"),
                "allowShip", !o.ship_status.equals("SHIP_NO"), "allowComment", State.tagged(o, "wait_comment"));
    }

    private static Object row(State.Order o) {
        return m("sn", o.sn, "order_id", o.order_id, "seller_id", o.seller_id, "seller_name", o.seller_name, "order_status", o.order_status, "order_status_text", statusText(o),
                "order_amount", o.order_price, "pay_status", o.pay_status, "payment_type", o.payment_type, "rebate_status", o.rebate_status, "rebate_price", String.valueOf(o.rebate_price),
                "create_time", o.create_time, "operateAllowable", allowable(o), "productList", products(o));
    }

    private static List<Object> products(State.Order o) {
        return o.items.stream().map(i -> m("product_id", i.product_id, "goods_id", i.goods_id, "goods_image", i.image, "name", i.name, "num", i.num, "price", i.price,
                "purchase_price", i.price, "point", i.point, "specString", i.spec, "subtotal", money(i.price * i.num), "seller_id", o.seller_id, "seller_name", o.seller_name))
                .collect(Collectors.toList());
    }

    static boolean paid(State.Order o) { return o.pay_status.equals("PAY_YES") && !o.order_status.equals("CANCELLED"); }

    static Map<String, Object> detail(State st, State.Order o) {
        Map<String, Object> d = m("sn", o.sn, "order_id", o.order_id, "trade_sn", o.trade_sn, "seller_id", o.seller_id, "seller_name", o.seller_name, "order_status", o.order_status,
                "order_status_text", statusText(o), "pay_status", o.pay_status, "ship_status", o.ship_status, "service_status", o.service_status, "payment_type", o.payment_type,
                "payment_method_name", o.payment_method_name, "logi_name", o.logi_name, "ship_time_str", o.ship_time == 0 ? "" : State.day(o.ship_time, "yyyy-MM-dd HH:mm:ss"),
                "ship_name", o.ship_name, "ship_mobile", o.ship_mobile, "ship_addr", o.ship_addr, "shipRegionString", o.shipRegionString, "receive_time", o.receive_time, "remark", o.remark,
                "rebate_price", String.valueOf(o.rebate_price), "rebate_status", o.rebate_status, "balance_deduction", o.balance_deduction > 0 ? String.valueOf(o.balance_deduction) : "",
                "receipt_type", o.receipt_type, "receipt_title", o.receipt_title, "receipt_content", o.receipt_content, "duty_invoice", o.duty_invoice, "receipt_bank", o.receipt_bank,
                "receipt_bankAccount", o.receipt_bankAccount, "receipt_address", o.receipt_address, "receipt_phone", o.receipt_phone,
                "goods_price", o.goods_price, "discount_price", o.discount_price, "shipping_price", o.shipping_price, "order_price", o.order_price, "order_amount", o.order_price,
                "create_time", o.create_time, "operateAllowable", allowable(o), "productList", products(o));
        d.put("orderSkuList", o.items.stream().map(i -> m("product_id", i.product_id, "goods_id", i.goods_id, "product_sn", i.sn, "name", i.name, "goods_image", i.image, "num", i.num,
                "specString", i.spec, "standard", i.standard, "manufacturer", i.manufacturer, "purchase_price", i.price,
                "allowApplyService", paid(o) && one(st.refunds, x -> x.order_sn.equals(o.sn) && (x.sku_id == 0 || x.sku_id == i.product_id)) == null)).collect(Collectors.toList()));
        return d;
    }

    /** The unpaid orders a pay request names: all orders of a trade, or one order. */
    static List<State.Order> payable(State st, State.Member m, String sn, String tradeType) {
        List<State.Order> list = all(st.orders, o -> o.member_id == m.member_id && ("order".equals(tradeType) ? o.sn.equals(sn) : sn.equals(o.trade_sn)));
        if (list.isEmpty()) throw fail("订单不存在");
        if (list.stream().anyMatch(o -> !o.order_status.equals("CONFIRM") || o.pay_status.equals("PAY_YES"))) throw fail("订单当前状态不能支付");
        return list;
    }

    private static Object sign(Req r, double balance) {
        State.Member m = r.me();
        String sn = r.need("sn");
        List<State.Order> list = payable(r.st, m, sn, r.s("trade_type", "trade"));
        State.PayMethod pm = State.found(one(r.st.payments, x -> x.method_id == r.i("payment_method_id")), "支付方式");
        double total = money(list.stream().mapToDouble(o -> o.order_price).sum());
        if (balance < 0 || balance > m.balance + 1e-9 || balance > total) throw fail("账户余额不足");
        r.st.signed.put(sn, new State.Signed(pm.method_name, balance));
        String info = "partner=shop&out_trade_no=" + sn + "&trade_type=" + r.s("trade_type", "trade") + "&payment=" + pm.plugin_id + "&total_fee=" + money(total - balance)
                + "&subject=" + list.get(0).items.get(0).name + "&timestamp=" + State.now();
        // The sign is only the hexadecimal Java hash code of the info string, which no payment
        // gateway would accept; a live pay-sign endpoint signs the order string with the
        // merchant's key for the chosen payment plugin.
        return okMsg("签名成功", info + "&sign=" + Integer.toHexString(info.hashCode()));
    }

    /** Marks the unpaid orders of a trade (or one order) paid, taking the balance reserved when it was signed, as far as the member has it now. */
    static void markPaid(State st, String sn, String method) {
        State.Signed signed = st.signed.remove(sn);
        double left = signed == null ? 0 : signed.balance;
        for (State.Order o : all(st.orders, x -> (sn.equals(x.trade_sn) || sn.equals(x.sn)) && x.order_status.equals("CONFIRM") && !x.pay_status.equals("PAY_YES"))) {
            State.Member m = st.member(o.member_id);
            if (method != null) {
                o.payment_method_name = method;
                o.balance_deduction = o.order_price;
            } else if (signed != null) {
                o.balance_deduction = money(Math.min(left, Math.min(o.order_price, m.balance)));
                o.payment_method_name = o.balance_deduction > 0 ? signed.method_name + "+余额" : signed.method_name;
                left -= o.balance_deduction;
            }
            if (o.balance_deduction > 0) st.walletLog(m, o.balance_deduction, "O", "订单支付", o.sn);
            o.order_status = "PAID_OFF";
            o.pay_status = "PAY_YES";
        }
    }

    private static Object balancePay(Req r) {
        State.Member m = r.me();
        List<State.Order> list = payable(r.st, m, r.args.get(0), r.s("trade_type", "trade"));
        double total = money(list.stream().mapToDouble(o -> o.order_price).sum());
        if (total > m.balance + 1e-9) throw fail("账户余额不足");
        markPaid(r.st, r.args.get(0), "余额支付");
        return okMsg("支付成功", null);
    }

    private static Object cancel(Req r) {
        State.Order o = r.st.order(r.me(), r.need("ordersn"));
        if (!o.order_status.equals("CONFIRM")) throw fail("订单当前状态不能取消");
        o.order_status = "CANCELLED";
        o.remark = r.s("reson", o.remark);
        for (State.Item i : o.items) {
            State.Goods g = r.st.goodsOfSku(i.product_id);
            if (g != null) State.sku(g, i.product_id).enable_quantity += i.num;
        }
        State.MemberBonus b = one(r.st.member_bonus, x -> o.sn.equals(x.used_order));
        if (b != null) b.used_order = null;
        int point = points(o);
        if (point > 0) r.st.pointLog(r.me(), "取消订单退还 订单" + o.sn, 0, point);
        return okMsg("订单已取消", null);
    }

    /** The points an order's items were exchanged for. */
    static int points(State.Order o) { return o.items.stream().mapToInt(i -> i.point).sum(); }

    private static Object refundInfo(Req r) {
        State.Order o = r.st.order(r.me(), r.args.get(0));
        State.Item i = r.s("skuid") == null ? null : State.found(one(o.items, x -> x.product_id == r.i("skuid")), "订单商品");
        Map<String, Object> order = detail(r.st, o);
        if (i != null) order.put("productList", all((List<?>) order.get("productList"), x -> ((Map<?, ?>) x).get("product_id").equals(i.product_id)));
        return ok(m("purchase_price", i == null ? null : i.price, "buy_num", i == null ? null : i.num, "return_money", i == null ? o.order_price : money(i.price * i.num),
                "return_point", 0, "original_way", o.payment_type.equals("cod") ? "no" : "yes", "order", order));
    }

    private static Object applyRefund(Req r, String type) {
        State.Member m = r.me();
        Returned in = r.json(Returned.class);
        State.Order o = r.st.order(m, in.order_sn);
        if (!paid(o)) throw fail("订单未付款，不能申请售后");
        int sku = in.sku_id == null ? 0 : in.sku_id;
        if (one(r.st.refunds, x -> x.order_sn.equals(o.sn) && (sku == 0 || x.sku_id == 0 || x.sku_id == sku)) != null) throw fail("该商品已申请过售后");
        State.Item i = sku == 0 ? null : State.found(one(o.items, x -> x.product_id == sku), "订单商品");
        int num = i == null ? 0 : in.return_num == null ? i.num : in.return_num;
        if (i != null && (num < 1 || num > i.num)) throw fail("退货数量不正确");
        State.Refund f = new State.Refund();
        f.id = r.st.nextId();
        f.sn = "R" + State.day(State.now(), "yyyyMMdd") + String.format("%06d", f.id);
        f.member_id = m.member_id;
        f.order_sn = o.sn;
        f.sku_id = sku;
        f.num = num;
        f.refuse_type = type;
        f.refund_price = i == null ? o.order_price : money(i.price * num);
        f.refund_point = in.refund_point == null ? 0 : in.refund_point;
        f.account_type = "offline".equals(in.refund_way) ? in.account_type : "original";
        f.return_account = in.return_account != null ? in.return_account : in.bank_account_number;
        f.refund_reason = in.refund_reason;
        f.remark = in.customer_remark;
        f.create_time = State.now();
        r.st.refunds.add(0, f);
        o.service_status = "APPLY";
        return okMsg("申请已提交，请等待审核", null);
    }

    private static Object refundDetail(Req r) {
        State.Member m = r.me();
        State.Refund f = State.found(one(r.st.refunds, x -> x.sn.equals(r.s("sn")) && x.member_id == m.member_id), "售后单");
        State.Order o = r.st.order(f.order_sn);
        String account = f.account_type == null || f.account_type.equals("original") ? "原路退回" : f.account_type.equals("alipayDirectPlugin") ? "支付宝"
                : f.account_type.equals("weixinPayPlugin") ? "微信" : f.account_type;
        return ok(m("refund", m("sn", f.sn, "order_sn", f.order_sn, "refuse_type", f.refuse_type, "refund_price", f.refund_price, "refund_point", f.refund_point,
                "create_time", f.create_time, "refund_status_text", f.status, "account_type_text", account, "return_account", f.return_account, "refund_reason", f.refund_reason),
                "goodsList", o.items.stream().filter(i -> f.sku_id == 0 || i.product_id == f.sku_id).map(i -> m("goods_image", i.image, "goods_name", i.name, "num", f.sku_id == 0 ? i.num : f.num))
                        .collect(Collectors.toList())));
    }

    private static Object comment(Req r) {
        State.Member m = r.me();
        if (r.s("goods_id") != null) {
            State.Comment c = new State.Comment();
            c.goods_id = State.found(r.st.goods(r.i("goods_id")), "商品").goods_id;
            c.grade = r.i("grade", 3);
            c.content = r.need("content");
            for (ShopServer.Part p : r.parts) if (p.name.equals("images")) c.images.add(r.saveFile(p));
            add(r.st, m, c);
            return okMsg("评论成功", null);
        }
        PostComment in = r.json(PostComment.class);
        State.Order o = r.st.order(m, in.order_sn);
        if (!State.tagged(o, "wait_comment")) throw fail("该订单不能评论");
        for (State.Comment c : in.comments) {
            State.Item i = State.found(one(o.items, x -> x.product_id == c.sku_id), "订单商品");
            c.goods_id = i.goods_id;
            c.order_sn = o.sn;
            if (c.content == null || c.content.isEmpty()) c.content = "好评！";
            add(r.st, m, c);
        }
        o.comment_status = "FINISHED";
        State.Store s = r.st.store(o.seller_id);
        if (s != null && in.shop_desccredit > 0) {
            s.store_desccredit = (s.store_desccredit + in.shop_desccredit + 1) / 2;
            s.store_deliverycredit = (s.store_deliverycredit + in.shop_deliverycredit + 1) / 2;
            s.store_servicecredit = (s.store_servicecredit + in.shop_servicecredit + 1) / 2;
            s.store_credit = (s.store_desccredit + s.store_deliverycredit + s.store_servicecredit) / 3;
        }
        return okMsg("评论成功", null);
    }

    private static void add(State st, State.Member m, State.Comment c) {
        c.comment_id = st.nextId();
        c.member_id = m.member_id;
        c.member_name = m.nick_name != null ? m.nick_name : m.username;
        c.dateline = State.now();
        if (c.images == null) c.images = new ArrayList<>();
        st.comments.add(c);
    }
}
