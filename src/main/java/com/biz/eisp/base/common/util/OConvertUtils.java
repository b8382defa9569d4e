package com.biz.eisp.base.common.util;

import java.util.Objects;

public class OConvertUtils {

    // The value as a string, "" for null
    public static String getString(Object value) {
        return Objects.toString(value, "");
    }
}
