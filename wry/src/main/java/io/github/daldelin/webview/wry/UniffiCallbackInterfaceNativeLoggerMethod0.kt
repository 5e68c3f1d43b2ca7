/*
 * JNA callback with the same shape as the JavaScript one: handle, by-value buffer, raw output
 * pointer and by-reference call status.
 */
package io.github.daldelin.webview.wry

import com.sun.jna.Callback
import com.sun.jna.Pointer

/**
 * @suppress
 */
internal fun interface UniffiCallbackInterfaceNativeLoggerMethod0 : Callback {
    /**
     * As a fun interface, any lambda with these four parameters can be registered with JNA.
     */
    fun callback(uniffiHandle: Long,
    data: RustBufferStruct.ByValue,
    uniffiOutReturn: Pointer,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    )
}
