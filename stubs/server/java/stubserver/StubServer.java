/*
 * Stand-in of the app's web server, which can't be had here (JDK only). It answers by path,
 * whatever the host: the Service.svc calls (GetCategory, GetAudioDetails, GetImageGroups,
 * GetImageDetails, SaveQuestion, SaveSuggestion, Login), Messaging/Device/RegisterDevice (with
 * the query "/unregister" it removes the regId of the JSON body), the news page /MbNews.aspx,
 * and the files under /Audio/<category>/ and /Images/<group>/. Its answers come from its data
 * folder (audio/, images/, users.txt, news.html) and from what it was sent, the services in the
 * {"d": ...} shape that the app parses. Runs point the app at it with http.proxyHost and
 * http.proxyPort.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

	private final File data;
	private final HttpServer server;
	/** The bodies of the saved questions and suggestions, and the registered device ids. */
	public final List<String> questions = Collections.synchronizedList(new ArrayList<String>());
	public final List<String> suggestions = Collections.synchronizedList(new ArrayList<String>());
	public final List<String> devices = Collections.synchronizedList(new ArrayList<String>());

	public StubServer(File data) throws IOException {
		this.data = data;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
	}

	/** Starts on a free loopback port and returns it. */
	public int start() {
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String service = path.substring(path.lastIndexOf('/') + 1);
		String folder = path.startsWith("/Audio/") ? "audio" : path.startsWith("/Images/") ? "images" : null;
		if (folder != null) {
			File file = new File(data, folder + path.substring(path.indexOf('/', 1)));
			if (file.isFile()) {
				send(ex, 200, Files.readAllBytes(file.toPath()));
			} else {
				send(ex, 404, new byte[0]);
			}
		} else if (path.equals("/MbNews.aspx")) {
			ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
			send(ex, 200, Files.readAllBytes(new File(data, "news.html").toPath()));
		} else if (path.endsWith("/Messaging/Device/RegisterDevice")) {
			String regId = query(ex, "regId");
			if ("/unregister".equals(ex.getRequestURI().getRawQuery())) {
				devices.remove(field(body, "regId"));
				answer(ex, quote("Unregistered"));
			} else {
				if (regId != null) {
					devices.add(regId);
				}
				answer(ex, quote(regId != null ? "Registered" : "Unregistered"));
			}
		} else if (service.equals("GetCategory")) {
			answer(ex, list("category", names(new File(data, "audio"))));
		} else if (service.equals("GetAudioDetails")) {
			answer(ex, list("audio_name", names(new File(data, "audio/" + field(body, "group")))));
		} else if (service.equals("GetImageGroups")) {
			answer(ex, list("group", names(new File(data, "images"))));
		} else if (service.equals("GetImageDetails")) {
			String group = field(body, "group");
			List<String> addresses = new ArrayList<String>();
			for (String name : names(new File(data, "images/" + group))) {
				addresses.add("http://" + ex.getRequestHeaders().getFirst("Host") + "/Images/" + encode(group) + "/" + encode(name));
			}
			answer(ex, list("photo_folder", addresses));
		} else if (service.equals("SaveQuestion")) {
			answer(ex, quote(save(questions, body, field(body, "QuestionDesc"))));
		} else if (service.equals("SaveSuggestion")) {
			answer(ex, quote(save(suggestions, body, field(body, "desc"))));
		} else if (service.equals("Login")) {
			answer(ex, quote(userId(field(body, "username"), field(body, "password"))));
		} else {
			send(ex, 404, new byte[0]);
		}
	}

	/** Keeps a body whose text is not blank. */
	private static String save(List<String> store, String body, String text) {
		if (text == null || text.trim().isEmpty()) {
			return "Empty text";
		}
		store.add(body);
		return "Inserted";
	}

	/** users.txt has a line "id,username,password" per user. */
	private String userId(String username, String password) throws IOException {
		for (String line : Files.readAllLines(new File(data, "users.txt").toPath(), StandardCharsets.UTF_8)) {
			String[] user = line.split(",", 3);
			if (user.length == 3 && user[1].equals(username) && user[2].equals(password)) {
				return user[0];
			}
		}
		return "Invalid";
	}

	private static List<String> names(File folder) {
		String[] names = folder.list();
		List<String> sorted = names == null ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(names));
		Collections.sort(sorted);
		return sorted;
	}

	/** The value of a string field anywhere in a JSON text, or null. */
	static String field(String json, String key) {
		Matcher m = Pattern.compile("\"" + Pattern.quote(key) + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
		if (!m.find()) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		String s = m.group(1);
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\\') {
				c = s.charAt(++i);
				if (c == 'u') {
					c = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
					i += 4;
				} else if (c == 'n') {
					c = '\n';
				} else if (c == 't') {
					c = '\t';
				}
			}
			sb.append(c);
		}
		return sb.toString();
	}

	private static String query(HttpExchange ex, String key) {
		String query = ex.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			if (pair.startsWith(key + "=")) {
				return URLDecoder.decode(pair.substring(key.length() + 1), StandardCharsets.UTF_8);
			}
		}
		return null;
	}

	private static String encode(String s) {
		return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
	}

	static String quote(String s) {
		StringBuilder sb = new StringBuilder("\"");
		for (char c : s.toCharArray()) {
			if (c == '"' || c == '\\') {
				sb.append('\\').append(c);
			} else if (c < ' ') {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.append('"').toString();
	}

	private static String list(String key, List<String> values) {
		StringBuilder sb = new StringBuilder("[");
		for (String value : values) {
			sb.append(sb.length() > 1 ? "," : "").append("{").append(quote(key)).append(":").append(quote(value)).append("}");
		}
		return sb.append("]").toString();
	}

	private static void answer(HttpExchange ex, String d) throws IOException {
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		send(ex, 200, ("{\"d\":" + d + "}").getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
		ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(bytes);
		}
	}
}
