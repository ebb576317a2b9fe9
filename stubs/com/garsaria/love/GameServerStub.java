package com.garsaria.love;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

/**
 * Stand-in for the game server, which is not part of this project: a plain in-memory server on
 * the JDK's HttpServer, for the tests. Scores keep each number's best; comments are kept per gid.
 */
public class GameServerStub {

	final HttpServer server;
	final HashMap<String, Integer> scores = new HashMap<String, Integer>();
	final HashMap<String, ArrayList<HashMap<String, String>>> comments = new HashMap<String, ArrayList<HashMap<String, String>>>();
	final String formHash = Long.toHexString(new Random().nextLong());

	/** 在空闲端口上启动 */
	public GameServerStub() throws IOException {
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/uploadScore", this::uploadScore);
		server.createContext("/scoreList", this::scoreList);
		server.createContext("/form", e -> answer(e, 200, new JSONObject(Map.of("form", Map.of("formhash", formHash))).toString()));
		server.createContext("/comment", this::comment);
		server.createContext("/comments", this::comments);
		server.start();
	}

	public String url() {
		return "http://localhost:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	void uploadScore(HttpExchange e) throws IOException {
		HashMap<String, String> p = params(e.getRequestURI().getRawQuery());
		scores.merge(p.get("phoneNumber"), Integer.parseInt(p.get("gameScore")), Math::max);
		answer(e, 200, "ok");
	}

	//最好的在前，名次从 1 开始
	void scoreList(HttpExchange e) throws IOException {
		ArrayList<Map.Entry<String, Integer>> best = new ArrayList<Map.Entry<String, Integer>>(scores.entrySet());
		best.sort((a, b) -> b.getValue() - a.getValue());
		ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (int i = 0; i < best.size(); i++) {
			list.add(Map.of("position", String.valueOf(i + 1), "phoneNumber", best.get(i).getKey(),
				"gameScore", String.valueOf(best.get(i).getValue())));
		}
		answer(e, 200, new JSONObject(Map.of("gamescore", list)).toString());
	}

	void comment(HttpExchange e) throws IOException {
		HashMap<String, String> p = params(new String(e.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		if (!"true".equals(p.get("gamcomsubmit")) || !"1".equals(p.get(formHash))) {
			answer(e, 403, "");
			return;
		}
		HashMap<String, String> c = new HashMap<String, String>();
		c.put("author", "guest");
		c.put("comment", p.get("comment"));
		c.put("evaluation", p.get("evaluation"));
		comments.computeIfAbsent(p.get("gid"), g -> new ArrayList<HashMap<String, String>>()).add(c);
		answer(e, 200, "<html><body>评论成功</body></html>");
	}

	void comments(HttpExchange e) throws IOException {
		ArrayList<HashMap<String, String>> list = comments.getOrDefault(params(e.getRequestURI().getRawQuery()).get("gid"), new ArrayList<HashMap<String, String>>());
		answer(e, 200, new JSONObject(Map.of("gamecom", Map.of("list", list))).toString());
	}

	static HashMap<String, String> params(String query) {
		HashMap<String, String> p = new HashMap<String, String>();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			String[] kv = pair.split("=", 2);
			p.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		return p;
	}

	static void answer(HttpExchange e, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		e.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = e.getResponseBody()) {
			out.write(bytes);
		}
	}
}
