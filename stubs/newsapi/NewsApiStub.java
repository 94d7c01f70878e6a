// Stand-in for the news API server, which can't be had here (see README): not the real server.
package newsapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Serves, on 127.0.0.1, the articles of a JSON file as {@code GET <base>news/home} and their images.
 * The file is a list of {"title", "appUrl", "image"}, "image" being the path of an image file
 * relative to the list; it is read anew on every request. Each article's image URL holds $width$
 * and $height$ for the app to fill in; the image is served whatever size is asked.
 */
public class NewsApiStub implements AutoCloseable {
  private final Path articlesFile;
  private final HttpServer server;

  public NewsApiStub(Path articlesFile, int port) throws IOException {
    this.articlesFile = articlesFile.toAbsolutePath();
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/api/news/home", this::home);
    server.createContext("/api/images/", this::image);
    server.start();
  }

  /** The base URL to point the app at ("news.api.baseUrl"). */
  public String baseUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
  }

  private JsonArray articles() throws IOException {
    return JsonParser.parseString(Files.readString(articlesFile)).getAsJsonArray();
  }

  private void home(HttpExchange exchange) throws IOException {
    JsonArray articles = articles();
    JsonArray news = new JsonArray();
    for (int i = 0; i < articles.size(); i++) {
      JsonObject given = articles.get(i).getAsJsonObject();
      JsonObject article = new JsonObject();
      article.add("title", given.get("title"));
      article.add("appUrl", given.get("appUrl"));
      if (given.has("image")) {
        JsonObject media = new JsonObject();
        media.addProperty("image", baseUrl() + "images/" + i + "/$width$x$height$");
        JsonArray mediaList = new JsonArray();
        mediaList.add(media);
        article.add("media", mediaList);
      }
      news.add(article);
    }
    JsonObject category = new JsonObject();
    category.addProperty("type", "news");
    category.add("news", news);
    JsonArray categories = new JsonArray();
    categories.add(category);
    JsonObject body = new JsonObject();
    body.add("categories", categories);
    send(exchange, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
  }

  private void image(HttpExchange exchange) throws IOException {
    String[] parts = exchange.getRequestURI().getPath().split("/");
    JsonObject article = articles().get(Integer.parseInt(parts[3])).getAsJsonObject();
    String image = article.get("image").getAsString();
    send(exchange, "image/png", Files.readAllBytes(articlesFile.resolveSibling(image)));
  }

  private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(200, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  @Override
  public void close() {
    server.stop(0);
  }
}
