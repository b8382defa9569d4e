/*
 * Contract for sending prepared AI requests, each carrying the user token.
 */
package com.biz.eisp.ai.display.service;

import com.biz.eisp.grpc.vo.AiAsyncVo;

import java.util.List;

public interface TsAiRestAsyncService {

    void dealAIRest(List<AiAsyncVo> asyncVos, String token);
}
