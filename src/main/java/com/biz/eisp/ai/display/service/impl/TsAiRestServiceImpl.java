/*
 * Turns one dictionary entry's extended attributes into a batch of AI recognition jobs for a
 * single business record. Up to three algorithm project codes are read from the entry's extend
 * map. Each code that resolves to a server name and has a model dictionary entry carrying both
 * appId and modelName becomes one AiAsyncVo sharing the same picture list and business id. The
 * collected jobs and the current user key go to the async service in a single call.
 */
package com.biz.eisp.ai.display.service.impl;

import com.biz.eisp.ai.display.service.TsAiRestAsyncService;
import com.biz.eisp.ai.display.service.TsAiRestService;
import com.biz.eisp.base.common.util.OConvertUtils;
import com.biz.eisp.base.utils.AppcenterUtil;
import com.biz.eisp.dict.entity.KnlDictDataEntity;
import com.biz.eisp.grpc.parse.ActIdentifyInterface;
import com.biz.eisp.grpc.vo.AiAsyncVo;
import com.biz.eisp.params.Constant;
import com.biz.eisp.picture.entity.TsPictureEntity;
import com.biz.eisp.tools.DictUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TsAiRestServiceImpl implements TsAiRestService {

    /**
     * Receives every batch built here; this class keeps no other state between calls.
     */
    @Autowired
    private TsAiRestAsyncService tsAiRestAsyncService;

    /**
     * A null data or an empty extend map returns without touching the async service, so no job is
     * submitted at all.
     */
    @Override
    public void dealAIRest(KnlDictDataEntity data, List<TsPictureEntity> picList, String id) {
        if (data != null) {
            List<AiAsyncVo> asyncVos = new ArrayList<>();
            Map<String, Object> map = data.getExtendMap();
            // Past this check the async service is always called, even if none of the three codes
            // qualifies and the list stays empty.
            if (map != null && map.size() > 0) {
                //算发工程code
                String a = OConvertUtils.getString(map.get(Constant.aiProject.project_a.getVal()));
                // OConvertUtils.getString turns each map value into a string; a missing key is
                // then caught by the isNotBlank checks below.
                String b = OConvertUtils.getString(map.get(Constant.aiProject.project_b.getVal()));
                String c = OConvertUtils.getString(map.get(Constant.aiProject.project_c.getVal()));
                //查询算法工程对应的服务名
                String a_ = ActIdentifyInterface.findServerName(a);
                // The server name becomes the job's service key and is resolved before the model
                // entry is looked up.
                String b_ = ActIdentifyInterface.findServerName(b);
                String c_ = ActIdentifyInterface.findServerName(c);
                // Both the server name and the code must be non-blank; failing either skips this
                // slot silently, with no error.
                if (StringUtils.isNotBlank(a_) && StringUtils.isNotBlank(a)) {
                    //a 算法对应的配置
                    KnlDictDataEntity model_a = DictUtil.getDicData(Constant.aiProject.ai_model_project.getVal(), a);
                    // The model configuration is a second dictionary lookup, keyed by the same
                    // code under the ai_model_project type.
                    if (model_a != null && model_a.getExtendMap() != null) {
                        Map<String, Object> extMap = model_a.getExtendMap();
                        Object appId = extMap.get("appId");
                        Object modelName = extMap.get("modelName");
                        // Both keys must be present; values are taken through toString, so
                        // non-string values are accepted as they are.
                        if (appId != null && modelName != null) {
                            AiAsyncVo vo = new AiAsyncVo();
                            vo.setAppId(appId.toString());
                            vo.setModelName(modelName.toString());
                            vo.setPicList(picList);
                            vo.setServiceKey(a_);
                            vo.setBusinessId(id);
                            asyncVos.add(vo);
                        }
                    }
                }
                //b
                if (StringUtils.isNotBlank(b_) && StringUtils.isNotBlank(b)) {
                    //b 算法对应的配置
                    KnlDictDataEntity model_b = DictUtil.getDicData(Constant.aiProject.ai_model_project.getVal(), b);
                    // Same rules as slot a. Slots are appended in order a, b, c, so if a and c
                    // qualify and b is blank, the list holds two jobs, a's first.
                    if (model_b != null && model_b.getExtendMap() != null) {
                        Map<String, Object> extMap = model_b.getExtendMap();
                        Object appId = extMap.get("appId");
                        Object modelName = extMap.get("modelName");
                        if (appId != null && modelName != null) {
                            AiAsyncVo vo = new AiAsyncVo();
                            vo.setAppId(appId.toString());
                            vo.setModelName(modelName.toString());
                            vo.setPicList(picList);
                            vo.setServiceKey(b_);
                            vo.setBusinessId(id);
                            asyncVos.add(vo);
                        }
                    }
                }
                //c
                if (StringUtils.isNotBlank(c_) && StringUtils.isNotBlank(c)) {
                    //c 算法对应的配置
                    KnlDictDataEntity model_c = DictUtil.getDicData(Constant.aiProject.ai_model_project.getVal(), c);
                    // A single qualifying slot still produces a one-element batch.
                    if (model_c != null && model_c.getExtendMap() != null) {
                        Map<String, Object> extMap = model_c.getExtendMap();
                        Object appId = extMap.get("appId");
                        Object modelName = extMap.get("modelName");
                        if (appId != null && modelName != null) {
                            AiAsyncVo vo = new AiAsyncVo();
                            vo.setAppId(appId.toString());
                            vo.setModelName(modelName.toString());
                            vo.setPicList(picList);
                            vo.setServiceKey(c_);
                            vo.setBusinessId(id);
                            asyncVos.add(vo);
                        }
                    }
                }
                // The user key is read here and passed in, so the async side gets it as an
                // argument rather than looking it up itself.
                String token = AppcenterUtil.getUserKey();
                this.tsAiRestAsyncService.dealAIRest(asyncVos, token);
            }
        }
    }
}
