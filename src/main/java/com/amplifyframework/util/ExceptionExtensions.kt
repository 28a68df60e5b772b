package com.amplifyframework.util

import com.amplifyframework.annotations.InternalAmplifyApi

/**
 * Throws [t] if it is an instance of [T].
 */
@InternalAmplifyApi
inline fun <reified T : Throwable> throwIf(t: Exception?) {
    // A null t fails the type check, so nothing is thrown and the call returns normally.
    if (t is T) {
        throw t
    }
}
