package com.amplifyframework.util

import aws.smithy.kotlin.runtime.http.engine.okhttp4.OkHttp4Engine
import com.amplifyframework.annotations.InternalAmplifyApi

/**
 * Convenience function to set the HTTP Engine to OkHttp when the OkHttp4 version is available.
 */
@InternalAmplifyApi
fun aws.smithy.kotlin.runtime.http.config.a.setHttpEngine() {
    // An engine is set only when the OkHttp4 version is available; otherwise the config is left as
    // it was.
    when (AmplifyHttp.availableVersion) {
        AmplifyHttp.Version.OkHttp4 -> {
            f(OkHttp4Engine())
        }
        else -> {}
    }
}
