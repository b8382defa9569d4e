// A plain stand-in for the AI recognition server: prints each request (path, token, body) and answers 200.
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

public class AiServer {

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            System.out.println(exchange.getRequestURI() + " token=" + exchange.getRequestHeaders().getFirst("token")
                    + " " + new String(exchange.getRequestBody().readAllBytes()));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }
}
