package com.valnovik.charging.utils;

import java.util.Collection;

/**
 * 集合工具类
 */
public class CollectionUtils {

    /**
     * 判断集合是否为空
     * @param collection 集合
     * @return 返回是否为空
     */
    public static boolean isNullOrEmpty(Collection collection) {
        // Treats null the same as an empty collection.
        return collection == null || collection.isEmpty();
    }

}
