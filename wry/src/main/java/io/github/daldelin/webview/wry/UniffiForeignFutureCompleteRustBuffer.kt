/*
 * JNA callback taking a Long callbackData plus a by-value result structure for the byte-buffer
 * case.
 */
package io.github.daldelin.webview.wry

import com.sun.jna.Callback

/**
 * @suppress
 */
internal fun interface UniffiForeignFutureCompleteRustBuffer : Callback {
    fun callback(callbackData: Long,
    result: UniffiForeignFutureStructRustBufferStruct.UniffiByValue,
    )
}
