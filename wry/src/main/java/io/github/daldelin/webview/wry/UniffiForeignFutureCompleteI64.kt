/*
 * JNA callback taking a Long callbackData plus a by-value result structure for the 64-bit signed
 * case.
 */
package io.github.daldelin.webview.wry

import com.sun.jna.Callback

/**
 * @suppress
 */
internal fun interface UniffiForeignFutureCompleteI64 : Callback {
    fun callback(callbackData: Long,
    result: UniffiForeignFutureStructI64Struct.UniffiByValue,
    )
}
