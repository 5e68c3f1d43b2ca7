/*
 * JNA callback taking a handle, a by-value URL buffer, a one-byte output slot and a by-reference
 * call status.
 */
package io.github.daldelin.webview.wry

import com.sun.jna.Callback
import com.sun.jna.ptr.ByteByReference

/**
 * @suppress
 */
internal fun interface UniffiCallbackInterfaceNavigationHandlerMethod0 : Callback {
    /**
     * uniffiOutReturn is a ByteByReference, so the value written back through it is a single byte.
     */
    fun callback(uniffiHandle: Long,
    url: RustBufferStruct.ByValue,
    uniffiOutReturn: ByteByReference,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    )
}
