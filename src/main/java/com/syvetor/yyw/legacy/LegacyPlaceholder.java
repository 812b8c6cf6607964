/*
 * Declares an empty class with no fields or methods.
 */
package com.syvetor.yyw.legacy;

public class LegacyPlaceholder {
}
