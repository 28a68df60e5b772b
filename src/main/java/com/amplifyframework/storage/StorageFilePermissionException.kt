package com.amplifyframework.storage

import com.amplifyframework.AmplifyException
import com.amplifyframework.annotations.InternalAmplifyApi

/**
 * Indicates that A storage route Failure occurred due to required permission not being granted.
 * @param message the reason for the failure.
 * @param recoverySuggestion the recovery action to resolve the error.
 */
class StorageFilePermissionException @InternalAmplifyApi constructor(
  message: String,
  recoverySuggestion: String
) : AmplifyException(message, recoverySuggestion) {
  /**
   * The empty companion object lets other code declare extension functions on this class's
   * companion.
   */
  @InternalAmplifyApi
  companion object
}
