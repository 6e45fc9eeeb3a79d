// Shop server stand-in: delivery addresses, regions and invoices.
package shopserver;

import java.util.stream.Collectors;

import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.m;
import static shopserver.ShopServer.ok;
import static shopserver.ShopServer.okMsg;
import static shopserver.State.all;
import static shopserver.State.one;

class AddressApi {
    static void routes(ShopServer s) {
        String p = "api/mobile/address/";
        s.on("GET", p + "list.do", r -> {
            State.Member m = r.me();
            return ok(all(r.st.addresses, a -> a.member_id == m.member_id));
        });
        s.on("GET", p + "default.do", r -> {
            State.Member m = r.me();
            return ok(State.found(one(r.st.addresses, a -> a.member_id == m.member_id && a.def_addr == 1), "默认地址"));
        });
        s.on("POST", p + "add.do", r -> save(r, new State.Address()));
        s.on("POST", p + "edit.do", r -> save(r, address(r, r.i("addr_id"))));
        s.on("DELETE", p + "delete/{addr_id}.do", r -> {
            State.Address a = address(r, r.arg(0));
            r.st.addresses.remove(a);
            State.Address next = one(r.st.addresses, x -> x.member_id == a.member_id);
            if (a.def_addr == 1 && next != null) next.def_addr = 1;
            return okMsg("删除成功", null);
        });
        s.on("POST", p + "set-default.do", r -> {
            setDefault(r.st, address(r, r.i("addr_id")));
            return okMsg("设置成功", null);
        });
        s.on("GET", p + "region-list/{parentid}.do", r -> ok(all(r.st.regions, x -> x.parent_id == r.arg(0)).stream()
                .map(x -> m("region_id", x.region_id, "local_name", x.local_name, "p_region_id", x.parent_id)).collect(Collectors.toList())));
        p = "api/mobile/receipt/";
        s.on("POST", p + "findReceipt.do", r -> {
            State.Member m = r.who("member_id");
            return ok(all(r.st.receipts, x -> x.member_id == m.member_id));
        });
        s.on("GET", p + "list.do", r -> ok(r.st.receipt_contents.stream().map(c -> m("receipt_content", c)).collect(Collectors.toList())));
        s.on("GET", p + "add.do", r -> saveReceipt(r, new State.Receipt()));
        s.on("GET", p + "updateReceipt.do", r -> saveReceipt(r, receipt(r, r.who("member_id"))));
        p = "api/shop/member-receipt/";
        s.on("GET", p + "list.do", r -> {
            State.Member m = r.me();
            return ok(m("receiptList", all(r.st.receipts, x -> x.member_id == m.member_id)));
        });
        s.on("GET", p + "add.do", r -> {
            saveReceipt(r, new State.Receipt());
            return ok(r.st.receipts.get(r.st.receipts.size() - 1));
        });
        s.on("GET", p + "edit.do", r -> saveReceipt(r, receipt(r, r.me())));
    }

    private static State.Address address(Req r, int id) {
        State.Member m = r.me();
        return State.found(one(r.st.addresses, a -> a.addr_id == id && a.member_id == m.member_id), "收货地址");
    }

    private static void setDefault(State st, State.Address a) {
        for (State.Address x : st.addresses) if (x.member_id == a.member_id) x.def_addr = x == a ? 1 : 0;
    }

    private static Object save(Req r, State.Address a) {
        State.Member m = r.me();
        String name = r.need("name"), mobile = r.need("mobile");
        if (!mobile.matches("1\\d{10}")) throw fail("手机号码格式不正确");
        String addr = r.need("addr");
        if (one(r.st.regions, x -> x.region_id == r.i("city_id") && x.parent_id == r.i("province_id")) == null) throw fail("请选择所在地区");
        a.name = name;
        a.mobile = mobile;
        a.addr = addr;
        a.province_id = r.i("province_id");
        a.city_id = r.i("city_id");
        a.region_id = r.i("region_id");
        a.town_id = r.i("town_id");
        a.province = r.st.regionName(a.province_id);
        a.city = r.st.regionName(a.city_id);
        a.region = r.st.regionName(a.region_id);
        a.town = r.st.regionName(a.town_id);
        if (a.addr_id == 0) {
            a.addr_id = r.st.nextId();
            a.member_id = m.member_id;
            r.st.addresses.add(a);
        }
        if (r.i("def") == 1 || one(r.st.addresses, x -> x.member_id == m.member_id && x.def_addr == 1 && x != a) == null) setDefault(r.st, a);
        else a.def_addr = 0;
        return okMsg("保存成功", null);
    }

    private static State.Receipt receipt(Req r, State.Member m) {
        return State.found(one(r.st.receipts, x -> x.id == r.i("id") && x.member_id == m.member_id), "发票");
    }

    private static Object saveReceipt(Req r, State.Receipt x) {
        State.Member m = r.me();
        x.type = r.i("type", 1);
        x.title = r.need("title");
        x.content = r.s("content", "明细");
        x.duty = r.s("duty", "");
        x.bank = r.s("bank", "");
        x.bankAccount = r.s("bankAccount", "");
        x.phone = r.s("phone", "");
        x.address = r.s("address", "");
        if (x.type == 2 && (x.duty.isEmpty() || x.bank.isEmpty() || x.bankAccount.isEmpty())) throw fail("请填写完整的专票信息");
        if (x.id == 0) {
            x.id = r.st.nextId();
            x.member_id = m.member_id;
            r.st.receipts.add(x);
        }
        if (r.i("is_default", 1) == 1) for (State.Receipt y : r.st.receipts) if (y.member_id == m.member_id) y.is_default = y == x ? 1 : 0;
        return okMsg("保存成功", null);
    }
}
