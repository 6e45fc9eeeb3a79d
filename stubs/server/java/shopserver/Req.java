// Shop server stand-in: one request, with its parameters (query, form, multipart), JSON body and session.
package shopserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Req {
    final ShopServer srv;
    final State st;
    final String method, path;
    final Map<String, String> q = new HashMap<>();
    final List<String> args = new ArrayList<>();
    final List<ShopServer.Part> parts = new ArrayList<>();
    String body = "";
    ShopServer.Session ses;
    boolean newCookie;

    Req(ShopServer srv, HttpExchange ex) throws IOException {
        this.srv = srv;
        st = srv.st;
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getRawPath();
        form(ex.getRequestURI().getRawQuery());
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) form(new String(raw, StandardCharsets.UTF_8));
        else if (type.startsWith("multipart/")) multipart(raw, type.replaceAll(".*boundary=\"?([^\";]+).*", "$1"));
        else body = new String(raw, StandardCharsets.UTF_8);
        String cookie = String.valueOf(ex.getRequestHeaders().getFirst("Cookie"));
        String sid = cookie.matches(".*JSESSIONID=\\w+.*") ? cookie.replaceAll(".*JSESSIONID=(\\w+).*", "$1") : null;
        ses = srv.session(sid);
        newCookie = !ses.id.equals(sid);
    }

    private void form(String text) {
        if (text == null || text.isEmpty()) return;
        for (String kv : text.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
        }
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private void multipart(byte[] raw, String boundary) {
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String chunk : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int h = chunk.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = chunk.substring(0, h);
            String content = chunk.substring(h + 4, Math.max(h + 4, chunk.length() - 2));
            ShopServer.Part p = new ShopServer.Part();
            p.name = head.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
            p.filename = head.contains("filename=\"") ? head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1") : null;
            p.data = content.getBytes(StandardCharsets.ISO_8859_1);
            if (p.filename == null) q.put(p.name, new String(p.data, StandardCharsets.UTF_8));
            else parts.add(p);
        }
    }

    String s(String k) { return q.get(k); }

    String s(String k, String def) {
        String v = q.get(k);
        return v == null || v.isEmpty() ? def : v;
    }

    /** A parameter that must be there and not blank. */
    String need(String k) {
        String v = q.get(k);
        if (v == null || v.trim().isEmpty()) throw ShopServer.fail("参数" + k + "不能为空");
        return v.trim();
    }

    int i(String k) { return i(k, 0); }

    int i(String k, int def) {
        String v = q.get(k);
        return v == null || v.trim().isEmpty() || v.equals("null") ? def : (int) Double.parseDouble(v.trim());
    }

    double d(String k) {
        String v = q.get(k);
        return v == null || v.trim().isEmpty() ? 0 : Double.parseDouble(v.trim());
    }

    int arg(int n) { return Integer.parseInt(args.get(n)); }

    int page() { return Math.max(1, i("page", 1)); }

    <T> T json(Class<T> type) { return ShopServer.GSON.fromJson(body, type); }

    /** The logged-in member, or null. */
    State.Member mem() { return ses.memberId == null ? null : st.member(ses.memberId); }

    /** The logged-in member; refuses guests. */
    State.Member me() {
        State.Member m = mem();
        if (m == null) throw ShopServer.fail("请先登录");
        return m;
    }

    /** The logged-in member; an id parameter the app sends along must name that member. */
    State.Member who(String key) {
        State.Member m = me();
        if (q.get(key) != null && !q.get(key).isEmpty() && i(key) != m.member_id) throw ShopServer.fail("无权操作其他会员的信息");
        return m;
    }

    void login(State.Member m) {
        ses = srv.session(null);
        ses.memberId = m.member_id;
        newCookie = true;
    }

    void checkCaptcha(String vtype) {
        String want = ses.captcha.get(vtype), got = s("validcode", "");
        if (want == null || !want.equalsIgnoreCase(got.trim())) throw ShopServer.fail("验证码错误");
    }

    /** Stores an uploaded file and returns the URL the server serves it under. */
    String saveFile(ShopServer.Part p) {
        String ext = p.filename.matches(".*\\.\\w+") ? p.filename.replaceAll(".*(\\.\\w+)", "$1") : ".png";
        String name = "u" + st.nextId() + ext;
        st.files.put(name, p.data);
        return srv.baseUrl() + "files/" + name;
    }
}
