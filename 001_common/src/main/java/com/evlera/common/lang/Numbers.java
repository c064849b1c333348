/*
 * Re-exports commons-lang number helpers under this package, adding no methods.
 */
package com.evlera.common.lang;

import org.apache.commons.lang3.math.NumberUtils;

public abstract class Numbers extends NumberUtils {

}
