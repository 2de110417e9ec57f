// Stand-in for the kstar.mycommon library (not served): collection checks.
package kstar.mycommon.commonutils;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
