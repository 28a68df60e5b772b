package com.prinenor.Helper;

/**
 * Held by the login and SP visit screens as a field; they show progress through the
 * AppUtils progress dialogs, so this type has no members of its own.
 */
public class ProgressHelper {
}
