/*
 * Stand-in for the game's net service and for www.bjtime.cn, which can't be had here: a plain
 * ServerSocket. A GET with gameId=ID in the query, or a form POST with it, gets the switches in
 * stubs/switches/ID.json (404 for an unknown game); any other request gets 200 with the current
 * time in its Date header. Run: java -cp target/classes server.NetService
 */
package server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NetService extends Thread {

	public static final int PORT = 8765;
	private static final Pattern GAME_ID = Pattern.compile("gameId=(\\w+)");
	private final ServerSocket server;

	public NetService(int port) throws IOException {
		server = new ServerSocket(port);
		setDaemon(true);
	}

	public static void main(String[] args) throws IOException {
		new NetService(PORT).run();
	}

	@Override
	public void run() {
		while (true) {
			try (Socket socket = server.accept()) {
				answer(socket);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private static void answer(Socket socket) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
		String request = in.readLine();
		int length = 0;
		for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
			if (line.toLowerCase().startsWith("content-length:"))
				length = Integer.parseInt(line.substring(15).trim());
		}
		char[] form = new char[length];
		for (int read = 0, n; read < length && (n = in.read(form, read, length - read)) > 0;)
			read += n;
		Matcher game = GAME_ID.matcher(request + "&" + new String(form));
		String status = "200 OK";
		byte[] body = new byte[0];
		if (game.find()) {
			Path file = Paths.get("stubs", "switches", game.group(1) + ".json");
			if (Files.exists(file))
				body = Files.readAllBytes(file);
			else
				status = "404 Not Found";
		}
		OutputStream out = socket.getOutputStream();
		out.write(("HTTP/1.1 " + status + "\r\nDate: "
				+ DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC))
				+ "\r\nContent-Type: application/json\r\nContent-Length: " + body.length
				+ "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
		out.write(body);
	}
}
