// Stand-in for the maker's configuration server, which can't be reached here. It serves the
// text files of one folder (stubs/config) over HTTP on 127.0.0.1, port 18093, where the
// config_link and config_link2 resources point: GET /config.txt answers that file with 200, and
// a missing file answers 404.
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ConfigServer {
	public static final int PORT = 18093;

	private final HttpServer server;
	private final File folder;

	public ConfigServer(File folder, int port) throws IOException {
		this.folder = folder;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				File file = new File(ConfigServer.this.folder, new File(exchange.getRequestURI().getPath()).getName());
				byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
				exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
				exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length > 0 ? body.length : -1);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		new ConfigServer(new File(args.length > 0 ? args[0] : "stubs/config"), PORT).start();
		System.out.println("Configuration stand-in on http://127.0.0.1:" + PORT + "/");
	}
}
