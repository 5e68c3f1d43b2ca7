/*
 * JNA callback taking a Long callbackData plus a by-value result structure for the 8-bit signed
 * case.
 */
package io.github.daldelin.webview.wry

import com.sun.jna.Callback

/**
 * @suppress
 */
internal fun interface UniffiForeignFutureCompleteI8 : Callback {
    fun callback(callbackData: Long,
    result: UniffiForeignFutureStructI8Struct.UniffiByValue,
    )
}
