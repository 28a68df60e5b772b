/*
 * Keeps the first four characters of a string longer than four and appends "***"; null or shorter
 * strings become only "***", and the map form masks just the values under the given keys.
 */
package com.amplifyframework.statemachine.util

internal fun mask(s: String?): String {
  if (s != null && s.length > 4) {
    return s.slice(0..3) + "***" // the prefix of the string
  }
  return "***"
}

internal fun Map<String, String>.mask(vararg keys: String): Map<String, String> {
  return mapValues { (key, value) -> if (keys.contains(key)) mask(value) else value }
}
