// The backend's working replacement for tests and local runs: the app's API over its AES "plain" protocol, plus images, uploads and pages.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class StubServer {
  static final String KEY = "YOUR_AES_KEY_16B", IV = "YOUR_AES_IV_16BY";
  private static final Pattern PERCENT = Pattern.compile("%[0-9A-Fa-f]{2}");
  private static final Pattern UPLOAD_NAME = Pattern.compile("[0-9a-f]{32}\\.(png|jpg|gif|webp|bmp)");
  private static final int MAX_UPLOAD = 20 * 1024 * 1024;

  private final HttpServer http;
  private final ExecutorService executor;
  private final Path uploads;
  private final Backend backend = new Backend();
  private final Gson gson = new Gson();
  private final Map<Integer, byte[]> images = new ConcurrentHashMap<>();

  private StubServer(HttpServer http, ExecutorService executor, Path uploads) {
    this.http = http;
    this.executor = executor;
    this.uploads = uploads;
  }

  /** Starts the server on 127.0.0.1; port 0 picks a free port. */
  public static StubServer start(int port) {
    try {
      HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
      ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
      });
      StubServer server = new StubServer(http, executor, Files.createTempDirectory("stub-uploads"));
      http.createContext("/", server::handle);
      http.setExecutor(executor);
      http.start();
      return server;
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public int port() { return http.getAddress().getPort(); }

  /** Stops serving and deletes the uploaded files. */
  public void stop() {
    http.stop(0);
    executor.shutdownNow();
    try (Stream<Path> files = Files.list(uploads)) {
      for (Path f : (Iterable<Path>) files::iterator) Files.deleteIfExists(f);
      Files.deleteIfExists(uploads);
    } catch (IOException ignored) {
      // temp files only
    }
  }

  /** The latest SMS code issued for the number (the stub has no SMS gateway), or null. */
  public String lastCode(String mobile) { return backend.lastCode(mobile); }

  /** Adds a completely registered company (for tests that change one); returns its id. */
  public int addCompany(String compStd, String password, String fddbMobile, String jbrMobile) {
    return backend.addCompany(compStd, password, fddbMobile, jbrMobile);
  }

  public static void main(String[] args) {
    StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8360);
    System.out.println("[stub-server] listening on http://localhost:" + s.port() + "/");
  }

  private void handle(HttpExchange ex) throws IOException {
    try (ex) {
      String path = ex.getRequestURI().getRawPath();
      String base = "http://" + ex.getRequestHeaders().getOrDefault("Host", List.of("localhost:" + port())).get(0);
      if (Backend.ROUTES.contains(path)) {
        api(ex, path, base);
      } else if (path.startsWith("/img/")) {
        byte[] png = image(path.substring(5));
        send(ex, png == null ? 404 : 200, "image/png", png);
      } else if (path.startsWith("/uploads/") && UPLOAD_NAME.matcher(path.substring(9)).matches()
          && Files.exists(uploads.resolve(path.substring(9)))) {
        String name = path.substring(9);
        String ext = name.substring(name.indexOf('.') + 1);
        send(ex, 200, "image/" + (ext.equals("jpg") ? "jpeg" : ext), Files.readAllBytes(uploads.resolve(name)));
      } else {
        String html = backend.page(path, query(ex.getRequestURI().getRawQuery()), base);
        send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
            (html == null ? "not found" : html).getBytes(StandardCharsets.UTF_8));
      }
    } catch (RuntimeException e) {
      e.printStackTrace();
      throw e;
    }
  }

  /** Every API answer is HTTP 200 with the encrypted envelope {code, msg, data}; code 1 = success. */
  private void api(HttpExchange ex, String path, String base) throws IOException {
    Map<String, Object> envelope;
    try {
      Object data;
      if (path.equals("/api/index/uploadFile")) {
        data = upload(ex, base);
      } else {
        JsonObject plain;
        try {
          plain = decodePlain(query(ex.getRequestURI().getRawQuery()).get("plain"));
        } catch (RuntimeException | java.security.GeneralSecurityException e) {
          throw new Backend.Fail("请求参数错误");
        }
        data = backend.call(path, plain, base);
      }
      envelope = Backend.m("code", 1, "msg", "操作成功", "data", data);
    } catch (Backend.Fail f) {
      envelope = Backend.m("code", 0, "msg", f.getMessage());
    } catch (RuntimeException e) {
      e.printStackTrace();
      envelope = Backend.m("code", 0, "msg", "服务器繁忙，请稍后再试");
    }
    String body = encrypt(gson.toJson(envelope)).replace("+", "加号");
    send(ex, 200, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
  }

  private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
    ex.getRequestBody().readAllBytes();
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(status, body.length);
    ex.getResponseBody().write(body);
  }

  /** The query string decoded once, as any server framework would. */
  private static Map<String, String> query(String raw) {
    Map<String, String> out = new HashMap<>();
    if (raw == null) return out;
    for (String pair : raw.split("&")) {
      int eq = pair.indexOf('=');
      String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
      try {
        out.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
      } catch (IllegalArgumentException ignored) {
        // malformed escape: drop the pair
      }
    }
    return out;
  }

  /** plain = URL-encoded (twice on the wire) Base64 AES of the JSON, with "+" written as "加号". */
  static JsonObject decodePlain(String value) throws java.security.GeneralSecurityException {
    if (value == null || value.isEmpty()) return new JsonObject();
    for (int i = 0; i < 2 && PERCENT.matcher(value).find(); i++) value = URLDecoder.decode(value, StandardCharsets.UTF_8);
    value = value.replace("加号", "+").replaceAll("\\s", "");
    byte[] json = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(value));
    return JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject();
  }

  static String encrypt(String text) {
    try {
      return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
    } catch (java.security.GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }

  private static Cipher cipher(int mode) throws java.security.GeneralSecurityException {
    Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
    c.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
        new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
    return c;
  }

  /** Stores every image part named file[] (or file); returns {url} with the absolute URLs comma-joined. */
  private Object upload(HttpExchange ex, String base) throws IOException {
    String boundary = null;
    for (String type : ex.getRequestHeaders().getOrDefault("Content-Type", List.of())) {
      Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
      if (type.toLowerCase().startsWith("multipart/") && m.find()) boundary = m.group(1);
    }
    if (boundary == null) throw new Backend.Fail("请选择要上传的图片");
    byte[] body = ex.getRequestBody().readNBytes(MAX_UPLOAD + 1);
    if (body.length > MAX_UPLOAD) throw new Backend.Fail("图片太大");
    List<String> urls = new ArrayList<>();
    byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
    byte[] data = concat("\r\n".getBytes(StandardCharsets.ISO_8859_1), body);
    for (int pos = indexOf(data, delim, 0); pos >= 0; ) {
      int start = pos + delim.length, headEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
      int next = headEnd < 0 ? -1 : indexOf(data, delim, headEnd + 4);
      if (next < 0) break;
      String head = new String(data, start, headEnd - start, StandardCharsets.UTF_8);
      Matcher name = Pattern.compile("(?i)content-disposition:[^\\r\\n]*[; ]name=\"([^\"]*)\"").matcher(head);
      if (name.find() && (name.group(1).equals("file[]") || name.group(1).equals("file"))) {
        byte[] content = Arrays.copyOfRange(data, headEnd + 4, next);
        String ext = imageType(content);
        if (ext == null) throw new Backend.Fail("只能上传图片");
        String file = UUID.randomUUID().toString().replace("-", "") + "." + ext;
        Files.write(uploads.resolve(file), content);
        urls.add(base + "/uploads/" + file);
      }
      pos = next;
    }
    if (urls.isEmpty()) throw new Backend.Fail("请选择要上传的图片");
    return Backend.m("url", String.join(",", urls));
  }

  /** The file extension for PNG/JPEG/GIF/WebP/BMP bytes, else null. */
  private static String imageType(byte[] b) {
    if (startsWith(b, 0x89, 'P', 'N', 'G')) return "png";
    if (startsWith(b, 0xFF, 0xD8, 0xFF)) return "jpg";
    if (startsWith(b, 'G', 'I', 'F', '8')) return "gif";
    if (startsWith(b, 'R', 'I', 'F', 'F') && b.length > 12 && b[8] == 'W' && b[9] == 'E' && b[10] == 'B') return "webp";
    if (startsWith(b, 'B', 'M') && b.length > 26) return "bmp";
    return null;
  }

  private static boolean startsWith(byte[] b, int... prefix) {
    if (b.length < prefix.length) return false;
    for (int i = 0; i < prefix.length; i++) if ((b[i] & 0xFF) != prefix[i]) return false;
    return true;
  }

  private static int indexOf(byte[] hay, byte[] needle, int from) {
    outer:
    for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
      for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
      return i;
    }
    return -1;
  }

  private static byte[] concat(byte[] a, byte[] b) {
    byte[] out = Arrays.copyOf(a, a.length + b.length);
    System.arraycopy(b, 0, out, a.length, b.length);
    return out;
  }

  /** Placeholder image n.png: a solid colour, hue spread by the golden ratio so neighbours differ. */
  private byte[] image(String name) {
    Matcher m = Pattern.compile("(\\d{1,3})\\.png").matcher(name);
    if (!m.matches()) return null;
    return images.computeIfAbsent(Integer.parseInt(m.group(1)), n -> {
      BufferedImage img = new BufferedImage(240, 140, BufferedImage.TYPE_INT_RGB);
      int rgb = Color.HSBtoRGB((float) ((n * 0.618034) % 1.0), 0.55f, 0.85f);
      for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      try {
        ImageIO.write(img, "png", out);
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
      return out.toByteArray();
    });
  }
}
