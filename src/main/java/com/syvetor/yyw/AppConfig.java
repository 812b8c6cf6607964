/*
 * Application-wide constants. The three labels are decoded once, when the class is first
 * initialized, and are then reused as plain static strings.
 */
package com.syvetor.yyw;

import com.syvetor.vipgift.StringDecoder;

public final class AppConfig {

    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 19000201;
    /**
     * Calls StringDecoder during class initialization, so any failure in it surfaces on first
     * access to AppConfig.
     */
    public static final String PRIMARY_LABEL = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String SECONDARY_LABEL = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TERTIARY_LABEL = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final Integer MIN_VERSION = 19;
}
