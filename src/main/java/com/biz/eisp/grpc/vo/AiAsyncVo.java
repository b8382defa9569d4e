/*
 * One AI request body, with the pictures and business id to send, plus the serviceKey that selects
 * the target server URL.
 */
package com.biz.eisp.grpc.vo;

import com.biz.eisp.picture.entity.TsPictureEntity;

import java.util.List;

import lombok.Data;

@Data
public class AiAsyncVo {

    private String appId;

    private String modelName;

    private List<TsPictureEntity> picList;

    private String serviceKey;

    private String businessId;
}
