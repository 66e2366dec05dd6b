/*
 * Declares an empty public class named Test with no members.
 */
package com.caltevio.apps.wally;

public class Test {
}
