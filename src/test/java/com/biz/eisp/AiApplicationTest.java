/*
 * Starts a local HTTP server and points the shelfServer and draftServer URLs at it before the
 * Spring context loads. It then runs TsAiRestService on two inputs and checks that exactly one
 * request arrives, with the expected path, token header and JSON body. The server's handler thread
 * and the test thread share the REQUESTS queue.
 */
package com.biz.eisp;

import static org.assertj.core.api.Assertions.assertThat;

import com.biz.eisp.ai.display.service.TsAiRestService;
import com.biz.eisp.base.utils.AppcenterUtil;
import com.biz.eisp.picture.entity.TsPictureEntity;
import com.biz.eisp.tools.DictUtil;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

@SpringBootTest
class AiApplicationTest {

    /**
     * A thread-safe queue is needed because the server handler adds entries while the test thread
     * polls them.
     */
    static final BlockingQueue<String> REQUESTS = new LinkedBlockingQueue<>();

    @Autowired
    TsAiRestService tsAiRestService;

    /**
     * Runs before the context starts, so the ai.server properties point at the port the OS picked
     * for port 0.
     */
    @DynamicPropertySource
    static void aiServer(DynamicPropertyRegistry registry) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // Each request is recorded as its URI, token header and body joined by spaces, the
            // format the assertion compares against.
            REQUESTS.add(exchange.getRequestURI() + " " + exchange.getRequestHeaders().getFirst("token") + " "
                    + new String(exchange.getRequestBody().readAllBytes()));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        String address = "http://localhost:" + server.getAddress().getPort();
        registry.add("ai.server.shelfServer", () -> address + "/shelf");
        registry.add("ai.server.draftServer", () -> address + "/draft");
    }

    @Test
    void sendsOneRequestPerUsableProject() throws Exception {
        TsPictureEntity pic = new TsPictureEntity();
        pic.setImgPath("/img/1.jpg");
        AppcenterUtil.setUserKey("key-1");
        // shelf is usable, offline has no serverName, draft no modelName
        tsAiRestService.dealAIRest(DictUtil.getDicData("display", "shelf"), List.of(pic), "biz-1");
        tsAiRestService.dealAIRest(null, List.of(pic), "biz-2");

        assertThat(REQUESTS.poll(10, TimeUnit.SECONDS)).isEqualTo("/shelf key-1 {\"appId\":\"app-shelf\",\"modelName\":\"shelf-v1\","
                + "\"picList\":[{\"imgPath\":\"/img/1.jpg\"}],\"serviceKey\":\"shelfServer\",\"businessId\":\"biz-1\"}");
        // A second poll that stays empty for one second shows that no other input produced a
        // request.
        assertThat(REQUESTS.poll(1, TimeUnit.SECONDS)).isNull();
    }
}
