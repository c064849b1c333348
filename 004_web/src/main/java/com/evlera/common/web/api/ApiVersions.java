/*
 * Turns a version label into an integer by deleting every '.', '|' and '_' character and passing
 * the rest to Numbers.toInt, so "1.2_3" becomes "123".
 */
package com.evlera.common.web.api;

import com.evlera.common.lang.Numbers;
import com.evlera.common.lang.Strings;
import com.evlera.common.lang.Throwables;

public class ApiVersions {

    public static int parseVersionNumber(String value) {
        if (Strings.isBlank(value))
            Throwables.makeThrow("ApiVersion定义有错〜");
        String apiVersion = value.replaceAll("[.|_]", "");
        return Numbers.toInt(apiVersion);
    }

}
