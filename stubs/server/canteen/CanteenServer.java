package canteen;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in of the canteen's web service for the assessment screen, on 127.0.0.1; not shipped in
 * the app. It keeps in memory, per order number, the assessment that was saved, and the uploaded
 * pictures, which it serves at the URLs it answers. Start: CanteenServer PORT (README).
 */
public class CanteenServer {

	private static final String SERVICE = "/cyfw/cyfwWcf/";
	private static final String PICTURES = "/cyfw/pic/";
	private static final String[] POINTS = { "菜品口味", "菜品分量", "卫生状况", "服务态度", "送餐速度" };

	private final Map<String, JsonObject> assessments = new HashMap<>();
	private final List<byte[]> pictures = new ArrayList<>();
	private final HttpServer server;

	public CanteenServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public static void main(String[] args) throws IOException {
		new CanteenServer(Integer.parseInt(args[0]));
		System.out.println("canteen stand-in on http://127.0.0.1:" + args[0] + "/");
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		// BASE_ADDRESS ends with "/", so paths come with a double slash, which URI would take for a host
		String path = exchange.getRequestURI().toString().replaceAll("/+", "/");
		byte[] body = exchange.getRequestBody().readAllBytes();
		if (path.startsWith(PICTURES)) {
			int index = Integer.parseInt(path.substring(PICTURES.length()));
			send(exchange, index < pictures.size() ? 200 : 404, index < pictures.size() ? pictures.get(index) : new byte[0]);
			return;
		}
		String method = path.startsWith(SERVICE) ? path.substring(SERVICE.length()) : "";
		String answer;
		if (method.equals("GetPjxm")) {
			answer = points().toString();
		} else if (method.startsWith("GetPjInfo/")) {
			answer = detail(method.substring("GetPjInfo/".length()));
		} else if (method.equals("UploadPjImg")) {
			answer = upload(exchange, new String(body, ISO_8859_1));
		} else if (method.equals("SavePj")) {
			answer = save(JsonParser.parseString(new String(body, UTF_8)).getAsJsonObject());
		} else if (method.equals("SavePjReply")) {
			answer = reply(JsonParser.parseString(new String(body, UTF_8)).getAsJsonObject());
		} else {
			send(exchange, 404, new byte[0]);
			return;
		}
		send(exchange, 200, answer.getBytes(UTF_8));
	}

	private static JsonObject points() {
		JsonObject names = new JsonObject();
		for (int i = 1; i <= 5; i++)
			names.addProperty("E" + i, POINTS[i - 1]);
		return names;
	}

	/** Empty when the order has no assessment. */
	private String detail(String orderNo) {
		JsonObject saved = assessments.get(orderNo);
		if (saved == null)
			return "";
		JsonObject detail = points();
		for (int i = 1; i <= 5; i++)
			detail.addProperty("S" + i, saved.get("E" + i).getAsDouble());
		// a field that the save did not carry is missing here too
		for (String key : new String[] { "PjUrl", "PjDesc", "AuditMemo" })
			if (saved.has(key))
				detail.add(key, saved.get(key));
		return detail.toString();
	}

	private String upload(HttpExchange exchange, String body) {
		String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
		List<String> urls = new ArrayList<>();
		int at = type.indexOf("boundary=");
		if (at >= 0) {
			for (String part : body.split("--" + Pattern.quote(type.substring(at + "boundary=".length())))) {
				int head = part.indexOf("\r\n\r\n");
				// a part that carries no file, or an empty one, is no picture
				if (head < 0 || !part.substring(0, head).contains("filename=") || part.length() - 2 <= head + 4)
					continue;
				pictures.add(part.substring(head + 4, part.length() - 2).getBytes(ISO_8859_1));
				urls.add("http://" + exchange.getRequestHeaders().getFirst("Host") + PICTURES + (pictures.size() - 1));
			}
		}
		JsonObject answer = new JsonObject();
		answer.addProperty("errcode", urls.isEmpty() ? 1 : 0);
		answer.addProperty("picurl", String.join(",", urls));
		return answer.toString();
	}

	private String save(JsonObject assessment) {
		if (!assessment.has("BookID"))
			return serialized("no BookID");
		assessments.put(assessment.get("BookID").getAsString(), assessment);
		return serialized("ok");
	}

	private String reply(JsonObject reply) {
		JsonObject saved = reply.has("BookID") ? assessments.get(reply.get("BookID").getAsString()) : null;
		if (saved == null)
			return serialized("no assessment");
		saved.add("AuditMemo", reply.get("AuditMemo"));
		return serialized("ok");
	}

	private static String serialized(String value) {
		return "<string xmlns=\"http://schemas.microsoft.com/2003/10/Serialization/\">" + value + "</string>";
	}

	private static void send(HttpExchange exchange, int status, byte[] answer) throws IOException {
		exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(answer);
		}
	}
}
