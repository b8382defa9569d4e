package com.biz.eisp.grpc.parse;

import com.biz.eisp.base.common.util.OConvertUtils;
import com.biz.eisp.dict.entity.KnlDictDataEntity;
import com.biz.eisp.params.Constant;
import com.biz.eisp.tools.DictUtil;

public class ActIdentifyInterface {

    // The serverName of the ai_model_project entry with this code, "" when there is none
    public static String findServerName(String code) {
        KnlDictDataEntity model = DictUtil.getDicData(Constant.aiProject.ai_model_project.getVal(), code);
        return model == null ? "" : OConvertUtils.getString(model.getExtendMap().get("serverName"));
    }
}
