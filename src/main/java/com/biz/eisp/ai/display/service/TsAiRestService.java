/*
 * Contract for running AI recognition on pictures for one dictionary entry and business id.
 */
package com.biz.eisp.ai.display.service;

import com.biz.eisp.dict.entity.KnlDictDataEntity;
import com.biz.eisp.picture.entity.TsPictureEntity;

import java.util.List;

public interface TsAiRestService {

    void dealAIRest(KnlDictDataEntity data, List<TsPictureEntity> picList, String id);
}
