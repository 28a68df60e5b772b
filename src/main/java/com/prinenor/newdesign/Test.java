/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.prinenor.newdesign;

public class Test {
}
