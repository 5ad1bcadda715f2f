package com.teldevo.kuaitao.myutil;

import java.util.Collection;

/**
 * 集合判空
 */
public class JudgeArrayUtil {

    public static boolean isHasData(Collection<?> collection) {
        // Null counts as having no data.
        return collection != null && !collection.isEmpty();
    }

    public static boolean isEmpty(Collection<?> collection) {
        return !isHasData(collection);
    }
}
