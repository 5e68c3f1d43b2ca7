/*
 * JNA callback taking a handle, a by-value buffer, a raw output pointer and a call-status
 * structure passed by reference.
 */
package io.github.daldelin.webview.wry

import com.sun.jna.Callback
import com.sun.jna.Pointer

/**
 * @suppress
 */
internal fun interface UniffiCallbackInterfaceJavaScriptCallbackMethod0 : Callback {
    /**
     * The buffer arrives by value, so its capacity, length and data pointer are copied into the
     * call.
     */
    fun callback(uniffiHandle: Long,
    result: RustBufferStruct.ByValue,
    uniffiOutReturn: Pointer,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    )
}
