/*
 * Re-exports commons-lang string helpers under this package, adding no methods.
 */
package com.evlera.common.lang;

import org.apache.commons.lang3.StringUtils;

public abstract class Strings extends StringUtils {

}
