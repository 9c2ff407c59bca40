// Stand-in for the app's web service (http://www.votes.example/WebeService/), which can't be had
// here: list.php?type=K answers the entries of source K as XML, vote.php?id=ID&vot=N adds N to an
// entry's count. Entries come from entries.txt beside this file; counts live in memory.
// Start: java stubs/webservice/WebService.java PORT   (from the project's root)
package webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class WebService {
	// One entry of entries.txt: "source<TAB>id<TAB>count<TAB>text".
	static class Entry {
		final String source, id, text;
		int votes;

		Entry(String line) {
			String[] f = line.split("\t", 4);
			source = f[0];
			id = f[1];
			votes = Integer.parseInt(f[2]);
			text = f[3];
		}
	}

	final Map<String, Entry> entries = new LinkedHashMap<>();

	public WebService(String dataFile) throws IOException {
		for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
			if (!line.trim().isEmpty()) {
				Entry e = new Entry(line);
				entries.put(e.id, e);
			}
		}
	}

	public HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/WebeService/list.php", this::list);
		server.createContext("/WebeService/vote.php", this::vote);
		server.start();
		return server;
	}

	synchronized void list(HttpExchange ex) throws IOException {
		String source = query(ex).get("type");
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<items>\n");
		for (Entry e : entries.values()) {
			if (e.source.equals(source)) {
				xml.append("<item>\n<id>").append(e.id).append("</id>\n")
						.append("<ingredients><![CDATA[").append(e.text).append(" ]]></ingredients>\n")
						.append("<vote><![CDATA[").append(e.votes).append(" ]]></vote>\n</item>\n");
			}
		}
		answer(ex, 200, xml.append("</items>\n").toString());
	}

	synchronized void vote(HttpExchange ex) throws IOException {
		Map<String, String> q = query(ex);
		Entry e = entries.get(q.get("id"));
		if (e == null) {
			answer(ex, 404, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<error>unknown entry</error>\n");
			return;
		}
		e.votes += Integer.parseInt(q.get("vot"));
		answer(ex, 200, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<vote><id>" + e.id + "</id><count>" + e.votes + "</count></vote>\n");
	}

	static Map<String, String> query(HttpExchange ex) {
		Map<String, String> q = new HashMap<>();
		String raw = ex.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				q.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return q;
	}

	static void answer(HttpExchange ex, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		int port = Integer.parseInt(args[0]);
		new WebService("stubs/webservice/entries.txt").start(port);
		System.out.println("Web service replacement on 127.0.0.1:" + port);
	}
}
