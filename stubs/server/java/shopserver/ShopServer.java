// Shop server stand-in: the in-memory HTTP server the app talks to in runs and tests (core, routing, sessions).
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class ShopServer {
    interface H { Object on(Req r) throws Exception; }

    static class Refuse extends RuntimeException {
        Refuse(String m) { super(m); }
    }

    static class Session {
        String id;
        Integer memberId;
        final Map<String, String> captcha = new HashMap<>();
    }

    static class Part {
        String name, filename;
        byte[] data;
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Random RND = new SecureRandom();
    final Properties settings = new Properties();
    final HttpServer http;
    State st;
    /** While set, the server is unreachable: every connection is closed unanswered (a run with the network off). */
    public volatile boolean down;
    private final Map<String, Session> sessions = new HashMap<>();
    private final List<Object[]> routes = new ArrayList<>();

    public static ShopServer start(int port) {
        System.setProperty("java.awt.headless", "true");
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        Properties p = new Properties();
        p.load(new InputStreamReader(resource("settings.properties"), StandardCharsets.UTF_8));
        ShopServer s = start(Integer.parseInt(args.length > 0 ? args[0] : p.getProperty("port", "0")));
        System.out.println(s.baseUrl());
    }

    private ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        reset();
        on("GET", "validcode.do", this::validcode);
        MemberApi.routes(this);
        GoodsApi.routes(this);
        CartApi.routes(this);
        OrderApi.routes(this);
        StoreApi.routes(this);
        AddressApi.routes(this);
        http.createContext("/", this::handle);
        http.start();
    }

    static InputStream resource(String name) {
        return ShopServer.class.getResourceAsStream("/shopserver/" + name);
    }

    public int getPort() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + getPort() + "/"; }

    public void stop() { http.stop(0); }

    /** Drops every change and session: the state is the seed again, the settings those of the file. */
    public synchronized void reset() {
        try {
            settings.clear();
            settings.load(new InputStreamReader(resource("settings.properties"), StandardCharsets.UTF_8));
            st = State.load(new String(resource("seed.json").readAllBytes(), StandardCharsets.UTF_8).replace("{base}", baseUrl()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        sessions.clear();
        down = false;
        State.shift = 0;
    }

    /** Sets the server's clock to this time (epoch seconds); reset() sets it back to the real time. */
    public synchronized void clock(long seconds) { State.shift = seconds - System.currentTimeMillis() / 1000; }

    /** The last SMS code sent to this mobile, as a phone would show it. */
    public synchronized String smsCode(String mobile) { return st.sms.get(mobile); }

    /** The payment gateway's notice that a trade (or order) sn has been paid. */
    public synchronized void paid(String sn) { OrderApi.markPaid(st, sn, null); }

    String setting(String key, String def) { return settings.getProperty(key, def); }

    /** Changes a setting (e.g. the newest app version) until the next reset. */
    public synchronized void set(String key, String value) { settings.setProperty(key, value); }

    void on(String method, String path, H h) {
        String re = "/" + Pattern.quote(path.startsWith("/") ? path.substring(1) : path).replaceAll("\\{\\w+\\}", "\\\\E([^/]+)\\\\Q");
        routes.add(new Object[]{method, Pattern.compile(re), h});
    }

    static Refuse fail(String message) { return new Refuse(message); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static Map<String, Object> ok(Object data) { return m("result", 1, "message", "操作成功", "data", data); }

    static Map<String, Object> okMsg(String message, Object data) { return m("result", 1, "message", message, "data", data); }

    private synchronized void handle(HttpExchange ex) throws IOException {
        if (down) {
            ex.close();
            return;
        }
        Object out;
        int code = 200;
        Req r = null;
        try {
            r = new Req(this, ex);
            out = r.path.startsWith("/files/") ? file(r.path.substring(7)) : null;
            for (int i = 0; out == null && i < routes.size(); i++) {
                Object[] rt = routes.get(i);
                Matcher mt = ((Pattern) rt[1]).matcher(r.path);
                if (!rt[0].equals(r.method) || !mt.matches()) continue;
                for (int g = 1; g <= mt.groupCount(); g++) r.args.add(URLDecoder.decode(mt.group(g), StandardCharsets.UTF_8));
                out = ((H) rt[2]).on(r);
                if (out == null) out = ok(null);
            }
            if (out == null) {
                code = 404;
                out = m("result", 0, "message", "接口不存在");
            }
        } catch (Refuse e) {
            out = m("result", 0, "message", e.getMessage());
        } catch (NumberFormatException | JsonSyntaxException e) {
            out = m("result", 0, "message", "参数错误");
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = m("result", 0, "message", "服务器错误");
        }
        byte[] body = out instanceof byte[] ? (byte[]) out : GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", !(out instanceof byte[]) ? "application/json;charset=UTF-8" : r.path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png");
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        if (r != null && r.newCookie) ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + r.ses.id + "; Path=/; Max-Age=2592000; HttpOnly");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** The session of this cookie id; an id the server doesn't know (kept from before a reset) starts a new session under it. */
    Session session(String id) {
        Session s = id == null ? null : sessions.get(id);
        if (s != null) return s;
        s = new Session();
        s.id = id != null ? id : Long.toHexString(RND.nextLong()) + Long.toHexString(RND.nextLong());
        sessions.put(s.id, s);
        return s;
    }

    private Object validcode(Req r) throws IOException {
        String text = System.getProperty("shopserver.captcha", setting("captcha", ""));
        if (text.isEmpty()) text = String.valueOf(1000 + RND.nextInt(9000));
        r.ses.captcha.put(r.s("vtype", "memberlogin"), text);
        return png(text, 90, 34);
    }

    private Object file(String name) throws IOException {
        byte[] data = st.files.get(name);
        if (data == null && !name.contains("/")) {
            try (InputStream shipped = resource("files/" + name)) {
                if (shipped != null) data = shipped.readAllBytes();
            }
        }
        return data != null ? data : name.matches(".+\\.(png|jpg)") ? png(name.replaceAll("\\..*", ""), 240, 240) : null;
    }

    static byte[] png(String text, int w, int h) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, w, h);
        g.setStroke(new BasicStroke(1));
        Random noise = new Random(text.hashCode());
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(noise.nextInt(0xFFFFFF)));
            g.drawLine(noise.nextInt(w), noise.nextInt(h), noise.nextInt(w), noise.nextInt(h));
        }
        g.setColor(new Color(0x203060));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, h * 2 / 3));
        g.drawString(text, 6, h * 3 / 4);
        g.dispose();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bos);
        return bos.toByteArray();
    }
}
