// Shop server stand-in: session, login, registration, SMS, password, member info, coupons, points, profile, certificates.
package shopserver;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.m;
import static shopserver.ShopServer.ok;
import static shopserver.ShopServer.okMsg;
import static shopserver.State.all;
import static shopserver.State.one;

class MemberApi {
    static void routes(ShopServer s) {
        String p = "api/mobile/member/";
        s.on("POST", p + "staticPwd-login-v2.do", MemberApi::login);
        s.on("GET", p + "is-login.do", r -> ok(m("state", r.mem() == null ? 0 : 1)));
        s.on("GET", p + "info.do", r -> ok(view(r.st, r.me())));
        s.on("GET", p + "logout.do", r -> {
            r.ses.memberId = null;
            return okMsg("退出成功", null);
        });
        s.on("POST", p + "email-regist.do", MemberApi::emailRegist);
        s.on("POST", p + "mobile-regist-v2.do", MemberApi::mobileRegist);
        s.on("GET", p + "send-sms-code-v2.do", r -> sms(r, false));
        s.on("GET", p + "send-sms-code.do", r -> sms(r, true));
        s.on("GET", p + "send-find-code.do", r -> {
            r.q.put("key", "FINDPASSWORD");
            r.q.put("isCheckRegister", "1");
            return sms(r, false);
        });
        s.on("POST", p + "valiRegist-code.do", r -> checkSms(r, "code", false));
        s.on("POST", p + "valid_mobile.do", r -> checkSms(r, "code", false));
        s.on("POST", p + "mobile-change-pass.do", MemberApi::mobileChangePass);
        s.on("POST", p + "change-password.do", MemberApi::changePassword);
        s.on("POST", "connect/mloginbind.do", MemberApi::connectBind);
        s.on("POST", "connect/mregister.do", MemberApi::connectRegister);
        s.on("POST", "connect/mlogin.do", r -> {
            String key = r.need("connectType") + ":" + r.need("openid");
            State.Member m = State.found(one(r.st.members, x -> x.connects.contains(key)), "绑定账号");
            r.login(m);
            return okMsg("登录成功", view(r.st, m));
        });
        s.on("GET", p + "bonus.do", MemberApi::bonusList);
        s.on("GET", p + "bonus-count.do", r -> {
            State.Member m = r.me();
            int[] n = new int[4];
            for (State.MemberBonus b : all(r.st.member_bonus, b -> b.member_id == m.member_id)) n[r.st.bonusState(b)]++;
            return ok(m("unused_count", n[1], "used_count", n[2], "expired_count", n[3]));
        });
        s.on("GET", p + "newsBonus.do", MemberApi::newsBonus);
        s.on("GET", p + "/point-history.do", r -> {
            State.Member m = r.me();
            return ok(State.page(all(r.st.points, x -> x.member_id == m.member_id), r.page()));
        });
        s.on("GET", p + "signin.do", r -> {
            State.Member m = r.who("memberId");
            if (State.today().equals(m.signin_day)) throw fail("今天已经签到过了");
            m.signin_day = State.today();
            r.st.pointLog(m, "每日签到", 0, Integer.parseInt(r.srv.setting("signin.mp", "5")));
            return okMsg("签到成功", null);
        });
        s.on("POST", p + "save.do", MemberApi::saveProfile);
        s.on("POST", "api/mobile/file/upload.do", r -> {
            if (r.parts.isEmpty()) throw fail("请选择文件");
            return okMsg("上传成功", r.saveFile(r.parts.get(0)));
        });
        s.on("POST", "api/mobile/file/showMemberFile.do", r -> {
            State.Member m = r.who("memberId");
            return ok(all(r.st.certs, c -> c.member_id == m.member_id));
        });
        s.on("POST", p + "update-certificateInfo.do", r -> saveCerts(r, r.who("member_id")));
        s.on("POST", p + "save-certificateInfo.do", r -> { // the app writes the path with a trailing space; OkHttp trims it
            State.Member m = applicant(r);
            m.company_type = r.s("company_type");
            m.flow_step = "3";
            return saveCerts(r, m);
        });
        s.on("POST", "api/mobile/file/saveImage.do", MemberApi::saveImage);
        s.on("GET", p + "get-drugstores-frommap.do", MemberApi::pharmacies);
        s.on("POST", p + "save-drugstoreName-bymap.do", MemberApi::saveDrugstore);
        s.on("POST", p + "save-drugstoreName.do", MemberApi::saveDrugstore);
        s.on("GET", "api/mobile/push/bind.do", r -> {
            r.me().push.putAll(r.q);
            return ok(null);
        });
    }

    /** The member as info.do and the logins show it, with the counters derived from the state. */
    static JsonObject view(State st, State.Member m) {
        JsonObject o = ShopServer.GSON.toJsonTree(m).getAsJsonObject();
        for (String k : new String[]{"password", "balance", "signin_day", "checkout_addr", "connects", "follows", "coupons", "push"}) o.remove(k);
        List<State.Order> mine = all(st.orders, x -> x.member_id == m.member_id);
        o.addProperty("signin", State.today().equals(m.signin_day) ? "Y" : "N");
        o.addProperty("collectNum", m.follows.size());
        o.addProperty("favoriteCount", all(st.favorites, f -> f.member_id == m.member_id).size());
        o.addProperty("paymentOrderCount", all(mine, x -> State.tagged(x, "wait_pay")).size());
        o.addProperty("pendingOrderCount", all(mine, x -> State.tagged(x, "wait_pending")).size());
        o.addProperty("shippingOrderCount", all(mine, x -> State.tagged(x, "wait_rog")).size());
        o.addProperty("rebateOrderCount", all(mine, x -> "1".equals(x.rebate_status)).size());
        o.addProperty("returnedOrderCount", all(st.refunds, x -> x.member_id == m.member_id && !x.status.equals("已完成")).size());
        return o;
    }

    private static Object login(Req r) {
        r.checkCaptcha("memberlogin");
        State.Member m = r.st.byName(r.need("username"));
        if (m == null || !m.password.equals(r.s("password"))) throw fail("用户名或密码错误");
        if ("1".equals(m.is_examine)) r.login(m); // a registration not yet approved signs no session in: the app resumes it by mobile
        return okMsg("登录成功", view(r.st, m));
    }

    private static State.Member create(Req r, String username, String mobile) {
        if (r.st.byName(username) != null || mobile != null && r.st.byName(mobile) != null) throw fail("该用户名已被注册");
        if (!"agree".equals(r.s("license", "agree"))) throw fail("请同意注册协议");
        State.Member m = new State.Member();
        m.member_id = r.st.nextId();
        m.username = username;
        m.nick_name = username;
        m.mobile = mobile;
        m.password = r.need("password");
        r.st.members.add(m);
        return m;
    }

    private static Object emailRegist(Req r) {
        r.checkCaptcha("memberreg");
        State.Member m = create(r, r.need("username"), null);
        m.email = r.s("email");
        r.login(m);
        return okMsg("注册成功", view(r.st, m));
    }

    private static Object mobileRegist(Req r) {
        String mobile = r.need("mobile");
        if (!r.s("validcode", "").equals(r.st.sms.get(mobile))) throw fail("短信验证码错误");
        State.Member m = create(r, r.s("username", mobile), mobile);
        m.is_examine = "0";
        m.flow_step = "1";
        r.st.sms.remove(mobile);
        return okMsg("注册成功,等待审核！", null);
    }

    private static Object sms(Req r, boolean captcha) {
        String mobile = r.need("mobile"), key = r.s("key", "REGISTERMOBILE");
        if (!mobile.matches("1\\d{10}")) throw fail("手机号码格式不正确");
        if (captcha) r.checkCaptcha(key + mobile);
        if (r.i("isCheckRegister") == 1) {
            boolean known = r.st.byName(mobile) != null;
            if (key.equals("REGISTERMOBILE") && known) throw fail("该手机号已注册");
            if (!key.equals("REGISTERMOBILE") && !known) throw fail("该手机号未注册");
        }
        // The code is only printed to standard output on the next lines and kept in state for the
        // later checks; no text message reaches the phone, whereas a live shop server's send-sms
        // endpoint delivers the code to the mobile number.
        String code = String.format("%06d", ShopServer.RND.nextInt(1000000));
        r.st.sms.put(mobile, code);
        System.out.println("[shopserver] 短信验证码 " + mobile + " (" + key + "): " + code);
        return okMsg("验证码已发送", null);
    }

    private static Object checkSms(Req r, String key, boolean consume) {
        String mobile = r.need("mobile");
        if (!r.s(key, "").equals(r.st.sms.get(mobile))) throw fail("短信验证码错误");
        if (consume) r.st.sms.remove(mobile);
        return okMsg("验证成功", null);
    }

    private static Object mobileChangePass(Req r) {
        State.Member m = State.found(r.st.byName(r.need("mobile")), "该手机号对应的会员");
        checkSms(r, "mobilecode", true);
        m.password = r.need("password");
        return okMsg("密码修改成功", null);
    }

    private static Object changePassword(Req r) {
        State.Member m = r.me();
        if (!m.password.equals(r.s("oldpass"))) throw fail("原密码错误");
        if (!r.need("password").equals(r.s("repass"))) throw fail("两次输入的密码不一致");
        m.password = r.s("password");
        return okMsg("密码修改成功", null);
    }

    private static Object connectBind(Req r) {
        State.Member m = r.st.byName(r.need("username"));
        if (m == null || !m.password.equals(r.s("password"))) throw fail("用户名或密码错误");
        String key = r.need("connectType") + ":" + r.need("openid");
        for (State.Member x : r.st.members) x.connects.remove(key);
        m.connects.add(key);
        r.login(m);
        return okMsg("绑定成功", view(r.st, m));
    }

    private static Object connectRegister(Req r) {
        String key = r.need("connectType") + ":" + r.need("openid");
        State.Member m = create(r, r.need("username"), null);
        m.nick_name = r.s("nikename", m.username);
        m.face = r.s("face", "");
        m.connects.add(key);
        r.login(m);
        return okMsg("注册成功", view(r.st, m));
    }

    static Object bonusRow(State st, State.MemberBonus b) {
        State.BonusType t = st.bonusType(b.type_id);
        State.Store s = st.store(t.store_id);
        return m("bonus_id", b.bonus_id, "bonus_type_id", t.type_id, "type_id", t.type_id, "type_name", t.type_name, "type_money", t.type_money,
                "min_goods_amount", t.min_goods_amount, "use_start_date", t.use_start_date, "use_end_date", t.use_end_date,
                "store_id", t.store_id, "store_name", s == null ? "" : s.store_name);
    }

    private static Object bonusList(Req r) {
        State.Member m = r.me();
        int type = r.i("type", 1);
        List<State.MemberBonus> list = all(r.st.member_bonus, b -> b.member_id == m.member_id && r.st.bonusState(b) == type);
        return ok(State.page(list, r.page()).stream().map(b -> bonusRow(r.st, b)).collect(Collectors.toList()));
    }

    private static Object newsBonus(Req r) {
        State.Member m = r.mem();
        List<Object> given = new ArrayList<>();
        if (m == null) return ok(given);
        for (State.BonusType t : all(r.st.bonus_types, t -> t.new_member && t.use_end_date > State.now())) {
            if (one(r.st.member_bonus, b -> b.member_id == m.member_id && b.type_id == t.type_id) == null)
                given.add(bonusRow(r.st, StoreApi.grant(r.st, m, t)));
        }
        return ok(given);
    }

    private static Object saveProfile(Req r) {
        State.Member m = r.me();
        if (r.s("name") != null) {
            m.name = r.s("name");
            m.sex = r.i("sex", m.sex);
            m.birthday = (long) r.d("birthday");
            m.province = r.s("province");
            m.province_id = r.i("province_id");
            m.city = r.s("city");
            m.city_id = r.i("city_id");
            m.region = r.s("region");
            m.region_id = r.i("region_id");
            m.address = r.s("address");
            m.zip = r.s("zip");
            m.tel = r.s("tel");
            if (r.s("mobile") != null) m.mobile = r.s("mobile");
        }
        for (ShopServer.Part p : r.parts) if (p.name.equals("photo") && p.data.length > 0) m.face = r.saveFile(p);
        return okMsg("保存成功", null);
    }

    private static Object saveCerts(Req r, State.Member m) {
        List<State.Cert> list = ShopServer.GSON.fromJson(r.need("busParam"), new TypeToken<List<State.Cert>>() {}.getType());
        r.st.certs.removeIf(c -> c.member_id == m.member_id);
        for (State.Cert c : list) {
            c.id = r.st.nextId();
            c.member_id = m.member_id;
            r.st.certs.add(c);
        }
        return okMsg("保存成功", null);
    }

    private static Object saveImage(Req r) {
        State.Member m = r.who("memberId");
        String flg = r.need("flg"), name = r.s("fileName", r.s("filename")), path = r.s("filePath", r.s("filepath"));
        State.Cert c = one(r.st.certs, x -> x.id == r.i("imageId") && x.member_id == m.member_id);
        if (flg.equals("add")) {
            c = new State.Cert();
            c.id = r.st.nextId();
            c.member_id = m.member_id;
            r.st.certs.add(c);
        } else if (c == null) {
            throw fail("证件不存在");
        } else if (flg.equals("del")) {
            r.st.certs.remove(c);
            return okMsg("删除成功", null);
        }
        c.filename = name;
        c.filepath = path;
        return okMsg("保存成功", null);
    }

    private static Object pharmacies(Req r) {
        double lat = r.d("latitude"), lng = r.d("longtitude");
        String key = r.s("keyword", "");
        List<State.Pharmacy> list = all(r.st.pharmacies, p -> p.title.contains(key) || p.address.contains(key));
        list.sort(Comparator.comparingDouble(p -> Math.hypot(p.lat - lat, p.lng - lng)));
        return ok(list);
    }

    /** The member registering under the mobile sent, which stands for a sign-in only until the registration is approved. */
    private static State.Member applicant(Req r) {
        State.Member m = State.found(r.st.byName(r.need("mobile")), "会员");
        if ("1".equals(m.is_examine)) throw fail("该会员已通过审核，请登录后操作");
        return m;
    }

    private static Object saveDrugstore(Req r) {
        State.Member m = applicant(r);
        m.province = r.s("province", m.province);
        m.city = r.s("city", m.city);
        m.region = r.s("region", m.region);
        m.town = r.s("town", m.town);
        m.province_id = r.i("province_id", m.province_id);
        m.city_id = r.i("city_id", m.city_id);
        m.region_id = r.i("region_id", m.region_id);
        m.town_id = r.i("town_id", m.town_id);
        m.address = r.s("address", m.address);
        m.drugstore_name = r.need("drugstore_name");
        m.invitation_code = r.s("invitation_code");
        m.flow_step = "2";
        return okMsg("保存成功", null);
    }
}
