/*
 * Sends each AiAsyncVo to its AI server on a Spring async thread. The URL is the environment
 * property formed from ai.server and the entry's serviceKey, and one header object carrying the
 * token is shared by every request. Responses are read as strings and ignored.
 */
package com.biz.eisp.ai.display.service.impl;

import com.biz.eisp.ai.display.service.TsAiRestAsyncService;
import com.biz.eisp.grpc.vo.AiAsyncVo;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service
public class TsAiRestAsyncServiceImpl implements TsAiRestAsyncService {

    private final RestTemplate restTemplate = new RestTemplate();

    @Autowired
    private Environment environment;

    // Posts each entry as JSON, with the user's key in the token header, to ai.server.<serviceKey>
    @Async
    @Override
    public void dealAIRest(List<AiAsyncVo> asyncVos, String token) {
        HttpHeaders headers = new HttpHeaders();
        headers.set("token", token);
        for (AiAsyncVo vo : asyncVos) {
            String url = environment.getProperty("ai.server." + vo.getServiceKey());
            // Requests are sent one after another, so an exception skips the entries after it, and
            // because the method is async void the caller never sees it.
            restTemplate.postForObject(url, new HttpEntity<>(vo, headers), String.class);
        }
    }
}
