package com.biz.eisp.tools;

import com.biz.eisp.dict.entity.KnlDictDataEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

// The dictionary in dict.properties, one line per extend field: dictTypeCode.dictCode.field=value
public class DictUtil {

    private static final ResourceBundle DICT = ResourceBundle.getBundle("dict");

    // The entry with these codes, its fields in extendMap; null when there is none
    public static KnlDictDataEntity getDicData(String dictTypeCode, String dictCode) {
        String prefix = dictTypeCode + "." + dictCode + ".";
        Map<String, Object> extendMap = new HashMap<>();
        for (String key : DICT.keySet()) {
            if (key.startsWith(prefix)) {
                extendMap.put(key.substring(prefix.length()), DICT.getString(key));
            }
        }
        if (extendMap.isEmpty()) {
            return null;
        }
        KnlDictDataEntity data = new KnlDictDataEntity();
        data.setExtendMap(extendMap);
        return data;
    }
}
