// State and endpoint logic of the stub backend (see StubServer): companies, SMS codes, feedback, comments; the listed content comes from data.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

final class Backend {
  /** A failure the app toasts: the envelope gets code 0 and this message. */
  static final class Fail extends RuntimeException {
    Fail(String msg) { super(msg, null, false, false); }
  }

  static final class Company {
    int id, qyCate, frCate, fddbMinzu, isRz;
    String compStd = "", compName = "", fddbName = "", fddbSex = "", fddbSfzh = "", fddbMobile = "";
    String jbrName = "", jbrSfzh = "", jbrMobile = "", salt = "", pwdHash = "", touxiang = "";
    String yyzzImg = "", chenglirqi = "", createTime = "", loginTime = "", idmd = "", verify = "";
    boolean complete;
  }

  private static final class Sms {
    final String code; final long expires; boolean used;
    Sms(String code, long expires) { this.code = code; this.expires = expires; }
  }

  static final long SMS_TTL_MS = 10 * 60 * 1000;
  static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
  static final Set<String> ROUTES = Set.of("/api/index/getAppInfo", "/api/company/login", "/api/index/hycate",
      "/api/index/frcate", "/api/index/minzu", "/api/index/sendYzmQy", "/api/company/regOne", "/api/company/regTwo",
      "/api/company/wjmm", "/api/company/updatePwd", "/api/index/getHome", "/api/index/getQuyu", "/api/index/getTypes",
      "/api/index/getCates", "/api/index/getBumen", "/api/index/getYears", "/api/index/getSearchData",
      "/api/index/sousuo", "/api/fuwu/menus", "/api/company/getCompanyInfo", "/api/index/uploadFile",
      "/api/company/updateTx", "/api/company/renzheng", "/api/index/feedback", "/api/index/getBlBumen",
      "/api/company/goodBadComment");

  /** The content the screens list, from data.json beside this class. */
  static final JsonObject DATA;
  static {
    try (var in = Backend.class.getResourceAsStream("data.json")) {
      DATA = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    } catch (java.io.IOException e) {
      throw new java.io.UncheckedIOException(e);
    }
  }
  static final List<String> HYCATE = strings(DATA.get("hycate")), FRCATE = strings(DATA.get("frcate")),
      MINZU = strings(DATA.get("minzu"));
  /** Policy-library filters; each list starts with "不限" (id 0). */
  static final List<String> QUYU = strings(DATA.get("quyu")), TYPES = strings(DATA.get("types")),
      CATES = strings(DATA.get("cates")), BUMEN = strings(DATA.get("bumen"));
  /** Departments for 我要点评 (getBlBumen); "不限" (id 0) is dropped by the app. */
  static final List<String> BL_BUMEN = strings(DATA.get("bl_bumen"));
  static final List<String> DEFAULT_HOT_KEYS = strings(DATA.get("hot_keys"));

  private final SecureRandom random = new SecureRandom();
  private final Map<Integer, Company> companies = new LinkedHashMap<>();
  private final Map<String, Sms> sms = new HashMap<>();
  private final List<Map<String, Object>> feedback = new ArrayList<>();
  private final List<Map<String, Object>> comments = new ArrayList<>();
  private final Map<String, Integer> searches = new HashMap<>();
  /** Seed content; img/url values are server paths made absolute per request. Keyed "kind/id" for pages. */
  private final Map<String, Map<String, Object>> items = new LinkedHashMap<>();
  private final List<Map<String, Object>> banners = new ArrayList<>(), menus = new ArrayList<>(),
      policies = new ArrayList<>(), news = new ArrayList<>(), notices = new ArrayList<>();
  private final Map<String, List<Map<String, Object>>> services = new LinkedHashMap<>();
  private final String advImg;
  private int nextCompanyId = 1, nextImg = 1;

  Backend() {
    advImg = img();
    LocalDate today = LocalDate.now();
    for (String name : strings(DATA.get("banners")))
      banners.add(item("banner", m("qy_cate", "", "fr_cate", "", "name", name, "img", img(), "type", 1)));
    for (String name : strings(DATA.get("menus"))) menus.add(item("menu", service(1, name)));
    JsonArray pol = DATA.getAsJsonArray("policies");
    for (int i = 0; i < pol.size(); i++) {
      int id = i + 1;
      List<String> p = strings(pol.get(i));
      policies.add(item("policy", m("title", p.get(0), "img", img(), "desc", p.get(0) + "：适用对象、支持标准与申报流程。",
          "postdate", today.minusDays(id * 3L).toString(), "views", 0, "fbdq", QUYU.get(1 + i % (QUYU.size() - 1)),
          "jzsj", today.plusDays(15L * id).toString(), "is_hot", id % 3 == 1, "is_new", id % 2 == 1,
          "label", p.subList(1, p.size()), "zc_cate", 1 + i % 7)));
    }
    JsonArray nw = DATA.getAsJsonArray("news");
    for (int i = 0; i < nw.size(); i++) {
      List<String> n = strings(nw.get(i));
      news.add(item("news", m("title", n.get(0), "img", i % 2 == 0 ? img() : "", "desc", n.get(0) + "。",
          "postdate", today.minusDays(i + 1L).toString(), "views", 0, "fbdq", QUYU.get(1 + i % (QUYU.size() - 1)),
          "label", n.get(1))));
    }
    for (String t : strings(DATA.get("notices")))
      notices.add(item("notice", m("title", t, "desc", t + "，请相关企业留意。")));
    int g = 0;
    for (Map.Entry<String, JsonElement> e : DATA.getAsJsonObject("services").entrySet()) {
      g++;
      List<Map<String, Object>> list = new ArrayList<>();
      for (String name : strings(e.getValue())) list.add(item("service", service(g, name)));
      services.put(e.getKey(), list);
    }
    // Seeded complete company, so a test can log in without registering:
    // comp_std "91110000000000000X", password "123456", fddb_mobile "13800000001", jbr_mobile "13800000002", is_rz 0.
    addCompany("91110000000000000X", "123456", "13800000001", "13800000002");
  }

  /** A completely registered company (what regOne and regTwo leave), named after its code; returns its id. */
  synchronized int addCompany(String compStd, String password, String fddbMobile, String jbrMobile) {
    Company c = newCompany();
    c.compStd = compStd; c.compName = "示例科技有限公司" + (c.id == 1 ? "" : c.id); c.qyCate = 1; c.frCate = 1;
    c.fddbName = "张三"; c.fddbSex = "男"; c.fddbMinzu = 1; c.fddbSfzh = "110101199001011234"; c.fddbMobile = fddbMobile;
    c.jbrName = "李四"; c.jbrSfzh = "110101199202022345"; c.jbrMobile = jbrMobile;
    setPassword(c, password);
    c.complete = true; c.createTime = now();
    return c.id;
  }

  /** Runs one API endpoint on the decrypted plain object; returns the envelope's data or throws Fail. */
  synchronized Object call(String path, JsonObject p, String base) {
    return switch (path) {
      case "/api/index/getAppInfo" -> {
        JsonObject info = DATA.getAsJsonObject("app_info").deepCopy();
        info.addProperty("sp_adv_img", base + advImg);
        yield info;
      }
      case "/api/company/login" -> login(p);
      case "/api/index/hycate" -> idNames(HYCATE, 1, (i, n) -> m("id", i, "cid", 0, "name", n, "sort", "" + i));
      case "/api/index/frcate" -> idNames(FRCATE, 1, (i, n) -> m("id", i, "name", n, "sort", "" + i));
      case "/api/index/minzu" -> idNames(MINZU, 1, (i, n) -> m("mz_id", i, "mzname", n));
      case "/api/index/sendYzmQy" -> sendCode(p);
      case "/api/company/regOne" -> regOne(p);
      case "/api/company/regTwo" -> regTwo(p);
      case "/api/company/wjmm" -> resetPassword(p);
      case "/api/company/updatePwd" -> updatePassword(p);
      case "/api/index/getHome" -> m("banner", abs(banners, base), "home_menu", abs(menus, base),
          "rdzc", abs(policies, base), "rdzx", abs(news, base), "notice", abs(notices, base));
      case "/api/index/getQuyu" -> idNames(QUYU, 0, (i, n) -> m("id", i, "quyu_id", i, "sort", i, "name", n));
      case "/api/index/getTypes" -> idNames(TYPES, 0, (i, n) -> m("id", i, "sort", i, "name", n));
      case "/api/index/getCates" -> idNames(CATES, 0, (i, n) -> m("id", i, "sort", i, "name", n));
      case "/api/index/getBumen" -> idNames(BUMEN, 0, (i, n) -> m("id", i, "sort", i, "name", n));
      case "/api/index/getBlBumen" -> idNames(BL_BUMEN, 0, (i, n) -> m("id", i, "sort", i, "name", n));
      case "/api/index/getYears" -> List.of(0, 1, 2, 3).stream().map(k -> "" + (LocalDate.now().getYear() - k)).toList();
      case "/api/index/getSearchData" -> searchLanding(base);
      case "/api/index/sousuo" -> search(p, base);
      case "/api/fuwu/menus" -> serviceGroups(base);
      case "/api/company/getCompanyInfo" -> companyInfo(company(p));
      case "/api/company/updateTx" -> {
        company(p).touxiang = need(p, "touxiang", "请先上传头像");
        yield res("头像已更新");
      }
      case "/api/company/renzheng" -> authenticate(p);
      case "/api/index/feedback" -> feedback(p);
      case "/api/company/goodBadComment" -> comment(p);
      default -> throw new Fail("接口不存在");
    };
  }

  synchronized String lastCode(String mobile) {
    Sms s = sms.get(mobile);
    return s == null ? null : s.code;
  }

  // ---- accounts ----

  private Object login(JsonObject p) {
    String std = s(p, "comp_std"), pwd = s(p, "password");
    if (std.isEmpty() || pwd.isEmpty()) throw new Fail("请输入统一社会信用代码和密码");
    Company c = find(x -> x.complete && x.compStd.equalsIgnoreCase(std));
    if (c == null) throw new Fail("企业未注册");
    if (!hash(pwd, c.salt).equals(c.pwdHash)) throw new Fail("账号或密码错误");
    c.loginTime = now();
    return m("id", c.id, "is_rz", c.isRz, "touxiang", c.touxiang, "comp_std", c.compStd, "comp_name", c.compName);
  }

  private Object sendCode(JsonObject p) {
    String mobile = s(p, "mobile");
    if (!mobile.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
    String code = String.format("%06d", random.nextInt(1_000_000));
    sms.put(mobile, new Sms(code, System.currentTimeMillis() + SMS_TTL_MS));
    // Unlike a real verification service, nothing is sent by SMS. The code is printed to standard
    // output and kept in sms, where lastCode lets a test read it.
    System.out.println("[stub-server] SMS code for " + mobile + ": " + code);
    return res("验证码已发送至" + mobile.substring(0, 3) + "****" + mobile.substring(7));
  }

  /** Checks and consumes the latest code sent to mobile. */
  private void useCode(String mobile, String code) {
    Sms s = sms.get(mobile);
    if (s == null || s.used || s.expires < System.currentTimeMillis() || !s.code.equals(code))
      throw new Fail("验证码错误或已过期");
    s.used = true;
  }

  private Object regOne(JsonObject p) {
    int qy = n(p, "qy_cate"), fr = n(p, "fr_cate"), mz = n(p, "fddb_minzu");
    if (qy < 1 || qy > HYCATE.size()) throw new Fail("请选择企业类型");
    if (fr < 1 || fr > FRCATE.size()) throw new Fail("请选择法人类型");
    String name = need(p, "comp_name", "请输入企业名称"), std = s(p, "comp_std").toUpperCase();
    if (std.length() != 18) throw new Fail("请输入18位统一社会信用代码");
    String fddb = need(p, "fddb_name", "请输入法人姓名"), sex = s(p, "fddb_sex");
    if (!sex.equals("男") && !sex.equals("女")) throw new Fail("请选择法人性别");
    if (mz < 1 || mz > MINZU.size()) throw new Fail("请选择法人民族");
    String sfzh = s(p, "fddb_sfzh").toUpperCase(), mobile = s(p, "fddb_mobile");
    if (sfzh.length() != 18) throw new Fail("请输入18位法人身份证号");
    if (!mobile.matches("1\\d{10}")) throw new Fail("请输入正确的法人手机号");
    if (find(x -> x.complete && x.compStd.equals(std)) != null) throw new Fail("该企业已注册");
    useCode(mobile, s(p, "fddb_yzm"));
    companies.values().removeIf(x -> !x.complete && x.compStd.equals(std));
    Company c = newCompany();
    c.compStd = std; c.compName = name; c.qyCate = qy; c.frCate = fr; c.fddbName = fddb; c.fddbSex = sex;
    c.fddbMinzu = mz; c.fddbSfzh = sfzh; c.fddbMobile = mobile;
    c.idmd = md5("company:" + c.id);
    c.verify = HexFormat.of().formatHex(bytes(16));
    return m("verify", c.verify, "idmd", c.idmd);
  }

  private Object regTwo(JsonObject p) {
    String idmd = s(p, "idmd"), verify = s(p, "verify");
    Company c = find(x -> !x.complete && !x.idmd.isEmpty() && x.idmd.equals(idmd) && x.verify.equals(verify));
    if (c == null) throw new Fail("注册信息已失效，请重新提交");
    String name = need(p, "jbr_name", "请输入经办人姓名"), sfzh = s(p, "jbr_sfzh").toUpperCase();
    String mobile = s(p, "jbr_mobile"), pwd = s(p, "password");
    if (sfzh.length() != 18) throw new Fail("请输入18位经办人身份证号");
    if (pwd.length() < 6) throw new Fail("密码不能少于6位");
    if (!mobile.matches("1\\d{10}")) throw new Fail("请输入正确的经办人手机号");
    if (find(x -> x.complete && x.compStd.equals(c.compStd)) != null) throw new Fail("该企业已注册");
    useCode(mobile, s(p, "yzm"));
    c.jbrName = name; c.jbrSfzh = sfzh; c.jbrMobile = mobile;
    setPassword(c, pwd);
    c.complete = true; c.isRz = 0; c.createTime = now(); c.idmd = ""; c.verify = "";
    return res("注册成功");
  }

  private Object resetPassword(JsonObject p) {
    String mobile = s(p, "mobile"), pwd = s(p, "password");
    List<Company> own = companies.values().stream()
        .filter(x -> x.complete && (x.jbrMobile.equals(mobile) || x.fddbMobile.equals(mobile))).toList();
    if (mobile.isEmpty() || own.isEmpty()) throw new Fail("该手机号未注册");
    if (pwd.length() < 6) throw new Fail("密码不能少于6位");
    useCode(mobile, s(p, "yzm"));
    own.forEach(c -> setPassword(c, pwd));
    return res("密码已重置");
  }

  private Object updatePassword(JsonObject p) {
    Company c = company(p);
    String old = s(p, "old_password"), pwd = s(p, "new_password");
    if (!hash(old, c.salt).equals(c.pwdHash)) throw new Fail("原密码错误");
    if (pwd.length() < 6) throw new Fail("新密码不能少于6位");
    setPassword(c, pwd);
    return res("密码已修改");
  }

  private Object companyInfo(Company c) {
    return m("id", c.id, "touxiang", c.touxiang, "chenglirqi", c.chenglirqi, "comp_name", c.compName,
        "comp_std", c.compStd, "create_time", c.createTime, "farencode", "", "fddb_minzu", MINZU.get(c.fddbMinzu - 1),
        "fddb_mobile", c.fddbMobile, "fddb_name", c.fddbName, "fddb_sex", c.fddbSex, "fddb_sfzh", c.fddbSfzh,
        "fr_cate", c.frCate, "fr_cate_name", FRCATE.get(c.frCate - 1), "is_rz", c.isRz, "jbr_mobile", c.jbrMobile,
        "jbr_name", c.jbrName, "jbr_sfzh", c.jbrSfzh, "leixing", HYCATE.get(c.qyCate - 1), "login_time", c.loginTime,
        "password", "", "qy_cate", c.qyCate, "qy_cate_name", HYCATE.get(c.qyCate - 1),
        "rz_remark", c.isRz == 1 ? "已认证" : "", "shzyxrq", "", "yyzz_img", c.yyzzImg, "zhusuo", "");
  }

  private Object authenticate(JsonObject p) {
    Company c = company(p);
    String img = need(p, "yyzz_img", "请上传营业执照"), date = s(p, "chenglirqi");
    try {
      if (LocalDate.parse(date).isAfter(LocalDate.now())) throw new Fail("成立日期不能晚于今天");
    } catch (java.time.format.DateTimeParseException e) {
      throw new Fail("请选择成立日期");
    }
    if (!s(p, "fddb_mobile").equals(c.fddbMobile) || !s(p, "fddb_sfzh").equalsIgnoreCase(c.fddbSfzh))
      throw new Fail("法人信息与企业不符");
    useCode(c.fddbMobile, s(p, "fddb_yzm"));
    c.yyzzImg = img; c.chenglirqi = date; c.isRz = 1;
    return res("认证成功");
  }

  private Object feedback(JsonObject p) {
    String content = need(p, "content", "请填写反馈内容"), id = s(p, "company_id");
    if (!id.isEmpty()) company(p);
    List<String> imgs = Arrays.stream(s(p, "imgs").split(",")).map(String::trim).filter(x -> !x.isEmpty()).toList();
    feedback.add(m("company_id", id, "content", content, "imgs", imgs, "time", now()));
    return res("反馈已提交(" + feedback.size() + ")");
  }

  private Object comment(JsonObject p) {
    String id = s(p, "company_id");
    if (!id.isEmpty()) company(p);
    int bumen = n(p, "bumen_id");
    if (bumen < 1 || bumen >= BL_BUMEN.size()) throw new Fail("请选择评价部门");
    Map<String, Object> c = m("company_id", id, "bumen_id", bumen, "bumen", BL_BUMEN.get(bumen));
    for (String k : new String[] {"ztpj", "fwysd", "clsd"}) {
      int v = n(p, k);
      if (v < 1 || v > 3) throw new Fail("请完成全部评价项");
      c.put(k, v);
    }
    c.put("content", need(p, "content", "评论内容不能为空"));
    c.put("time", now());
    comments.add(c);
    return res("评价已提交(" + comments.size() + ")");
  }

  // ---- content ----

  private Object searchLanding(String base) {
    List<String> keys = new ArrayList<>(searches.entrySet().stream()
        .sorted((a, b) -> b.getValue() - a.getValue()).limit(4).map(Map.Entry::getKey).toList());
    keys.addAll(DEFAULT_HOT_KEYS);
    List<Map<String, Object>> ts = services.get("特色服务");
    return m("hot_keys", new ArrayList<>(new LinkedHashSet<>(keys)),
        "hot_information", news.stream().map(x -> information(x, base)).toList(),
        "hot_policy", policies.stream().filter(x -> (boolean) x.get("is_hot")).map(x -> hotPolicy(x, base)).toList(),
        "hot_services", abs(menus.subList(0, 4), base),
        "ts_services", ts.stream().map(x -> m("id", x.get("id"), "name", x.get("name"), "icon_img", base + x.get("img"),
            "home_img", base + x.get("img"), "url", base + x.get("url"), "sort", x.get("sort"))).toList());
  }

  private Object search(JsonObject p, String base) {
    String keys = need(p, "keys", "请输入搜索关键词");
    searches.merge(keys, 1, Integer::sum);
    Predicate<Map<String, Object>> hit = x -> ((String) x.get("title")).toLowerCase().contains(keys.toLowerCase());
    return m("hot_information", news.stream().filter(hit).map(x -> information(x, base)).toList(),
        "hot_policy", policies.stream().filter(hit).map(x -> hotPolicy(x, base)).toList(),
        "hqzc", policies.stream().filter(hit.and(x -> ((List<?>) x.get("label")).contains("惠企")))
            .map(x -> information(x, base)).toList());
  }

  private Object serviceGroups(String base) {
    List<Object> out = new ArrayList<>();
    int g = 0;
    for (Map.Entry<String, List<Map<String, Object>>> e : services.entrySet())
      out.add(m("id", ++g, "cid", 0, "name", e.getKey(), "sort", "" + g, "data", abs(e.getValue(), base)));
    return out;
  }

  private static Map<String, Object> information(Map<String, Object> x, String base) {
    Object label = x.get("label");
    return m("id", x.get("id"), "title", x.get("title"), "img", absPath(x.get("img"), base), "url", base + x.get("url"),
        "postdate", x.get("postdate"), "views", x.get("views"), "fbdq", x.get("fbdq"),
        "label", label instanceof List<?> l ? l.stream().map(String::valueOf).collect(Collectors.joining(",")) : label);
  }

  private static Map<String, Object> hotPolicy(Map<String, Object> x, String base) {
    return m("id", x.get("id"), "title", x.get("title"), "img", absPath(x.get("img"), base), "url", base + x.get("url"),
        "fbdq", x.get("fbdq"), "jzsj", x.get("jzsj"));
  }

  /** The HTML for a non-API GET (item pages and the app's article/policy-list pages), or null for 404. */
  synchronized String page(String path, Map<String, String> q, String base) {
    String[] seg = path.split("/");
    if (path.startsWith("/page/") && seg.length == 4) {
      Map<String, Object> x = items.get(seg[2] + "/" + seg[3]);
      if (x == null) return null;
      if (x.get("views") instanceof Integer v) x.put("views", v + 1);
      Company c = companyOrNull(q.getOrDefault("company_id", ""));
      String title = String.valueOf(x.getOrDefault("title", x.get("name")));
      return html(title, "<p>" + esc(String.valueOf(x.getOrDefault("desc", title + "在线办理。")))
          + (x.containsKey("postdate") ? "<p>" + x.get("postdate") + " · 浏览 " + x.get("views") : "")
          + (c != null ? "<p>当前企业：" + esc(c.compName) : ""));
    }
    String keys = q.getOrDefault("keys", q.getOrDefault("key_word", "")).toLowerCase();
    switch (path) {
      case "/api/article/articleInfo": {
        String id = q.getOrDefault("id", "");
        if (id.equals("274")) return html("隐私政策", "<p>本应用仅收集办理企业服务所需的企业与联系人信息，不向第三方提供。");
        if (id.equals("275")) return html("用户协议", "<p>使用本应用即表示同意遵守企业服务平台的使用规则。");
        Map<String, Object> x = items.get("news/" + id);
        return x == null ? null : html((String) x.get("title"), "<p>" + esc((String) x.get("desc")));
      }
      case "/api/article/lists": {
        if ("3".equals(q.get("cid")))
          return html("常见问题", DATA.getAsJsonArray("faq").asList().stream().map(Backend::strings)
              .map(f -> "<h4>" + f.get(0) + "</h4><p>" + f.get(1)).collect(Collectors.joining()));
        return html("资讯列表", links(news, x -> ((String) x.get("title")).toLowerCase().contains(keys), base));
      }
      case "/api/article/zclist": {
        int area = parse(q.get("quyu_id")), cate = parse(q.get("zc_cate"));
        return html("政策列表", links(policies, x -> ((String) x.get("title")).toLowerCase().contains(keys)
            && (area <= 0 || area >= QUYU.size() || QUYU.get(area).equals(x.get("fbdq")))
            && (cate <= 0 || x.get("zc_cate").equals(cate)), base));
      }
      case "/api/company/myCollect", "/api/company/mySubscribe": {
        Company c = companyOrNull(q.getOrDefault("company_id", ""));
        return html(path.endsWith("Collect") ? "我的收藏" : "我的订阅",
            c == null ? "<p>请先登录" : "<p>" + esc(c.compName) + "：暂无记录");
      }
      default:
        return null;
    }
  }

  private static String links(List<Map<String, Object>> list, Predicate<Map<String, Object>> p, String base) {
    String li = list.stream().filter(p).map(x -> "<li><a href=\"" + base + x.get("url") + "\">" + esc((String) x.get("title"))
        + "</a> " + x.get("postdate")).collect(Collectors.joining());
    return li.isEmpty() ? "<p>暂无内容" : "<ul>" + li + "</ul>";
  }

  private static String html(String title, String body) {
    return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
        + "<title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
  }

  private static String esc(String s) {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }

  // ---- helpers ----

  private Map<String, Object> item(String kind, Map<String, Object> x) {
    int id = (int) items.keySet().stream().filter(k -> k.startsWith(kind + "/")).count() + 1;
    Map<String, Object> out = new LinkedHashMap<>();
    out.put("id", id);
    out.putAll(x);
    out.put("url", "/page/" + kind + "/" + id);
    if (!kind.equals("policy") && !kind.equals("news") && !kind.equals("notice")) out.put("sort", kind.equals("banner") ? id : "" + id);
    items.put(kind + "/" + id, out);
    return out;
  }

  private Map<String, Object> service(int cid, String name) {
    return m("cid", cid, "type", 1, "name", name, "img", img(), "tag", 0, "url_type", 1, "status", 1);
  }

  private String img() { return "/img/" + nextImg++ + ".png"; }

  /** Copies of the items with their server paths made absolute for this request's host. */
  private static List<Map<String, Object>> abs(List<Map<String, Object>> list, String base) {
    List<Map<String, Object>> out = new ArrayList<>();
    for (Map<String, Object> x : list) {
      Map<String, Object> y = new LinkedHashMap<>(x);
      y.remove("zc_cate");
      for (String k : new String[] {"img", "url"}) if (y.containsKey(k)) y.put(k, absPath(y.get(k), base));
      out.add(y);
    }
    return out;
  }

  private static Object absPath(Object path, String base) {
    return path instanceof String s && s.startsWith("/") ? base + s : path;
  }

  private interface Row { Map<String, Object> of(int id, String name); }

  private static List<Map<String, Object>> idNames(List<String> names, int first, Row row) {
    List<Map<String, Object>> out = new ArrayList<>();
    for (int i = 0; i < names.size(); i++) out.add(row.of(first + i, names.get(i)));
    return out;
  }

  private Company newCompany() {
    Company c = new Company();
    c.id = nextCompanyId++;
    companies.put(c.id, c);
    return c;
  }

  private Company find(Predicate<Company> p) {
    return companies.values().stream().filter(p).findFirst().orElse(null);
  }

  private Company companyOrNull(String id) {
    return find(x -> x.complete && String.valueOf(x.id).equals(id));
  }

  /** The logged-in company named by company_id (the app sends no other identity). */
  private Company company(JsonObject p) {
    String id = s(p, "company_id");
    if (id.isEmpty()) throw new Fail("请先登录");
    Company c = companyOrNull(id);
    if (c == null) throw new Fail("企业不存在");
    return c;
  }

  private void setPassword(Company c, String pwd) {
    c.salt = HexFormat.of().formatHex(bytes(16));
    c.pwdHash = hash(pwd, c.salt);
  }

  private static String hash(String pwd, String salt) {
    try {
      PBEKeySpec spec = new PBEKeySpec(pwd.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), 10_000, 256);
      return HexFormat.of().formatHex(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded());
    } catch (java.security.GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }

  private static String md5(String s) {
    try {
      return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
    } catch (java.security.NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  private byte[] bytes(int n) {
    byte[] b = new byte[n];
    random.nextBytes(b);
    return b;
  }

  private static String now() { return LocalDateTime.now().format(TIME); }

  private static Map<String, Object> res(String msg) { return m("res", msg); }

  private static List<String> strings(JsonElement array) {
    return array.getAsJsonArray().asList().stream().map(JsonElement::getAsString).toList();
  }

  static Map<String, Object> m(Object... kv) {
    Map<String, Object> out = new LinkedHashMap<>();
    for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
    return out;
  }

  /** A plain value as text, whether the app sent it as a JSON string or number; "" when absent. */
  static String s(JsonObject p, String k) {
    JsonElement e = p.get(k);
    if (e == null || e.isJsonNull()) return "";
    return (e.isJsonPrimitive() ? e.getAsString() : e.toString()).trim();
  }

  private static int n(JsonObject p, String k) { return parse(s(p, k)); }

  private static int parse(String v) {
    try {
      return v == null ? -1 : Integer.parseInt(v.trim());
    } catch (NumberFormatException e) {
      return -1;
    }
  }

  private static String need(JsonObject p, String k, String msg) {
    String v = s(p, k);
    if (v.isEmpty()) throw new Fail(msg);
    return v;
  }
}
