/*
 * Dictionary entry whose fields are held as name-value pairs in extendMap.
 */
package com.biz.eisp.dict.entity;

import java.util.Map;

import lombok.Data;

@Data
public class KnlDictDataEntity {

    private Map<String, Object> extendMap;
}
