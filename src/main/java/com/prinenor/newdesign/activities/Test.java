/*
 * Empty class in the activities package; it holds no members or logic.
 */
package com.prinenor.newdesign.activities;

public class Test {
}
