/*
 * JNA callback taking a Long callbackData plus a by-value result structure for the 16-bit unsigned
 * case.
 */
package io.github.daldelin.webview.wry

import com.sun.jna.Callback

/**
 * @suppress
 */
internal fun interface UniffiForeignFutureCompleteU16 : Callback {
    fun callback(callbackData: Long,
    result: UniffiForeignFutureStructU16Struct.UniffiByValue,
    )
}
