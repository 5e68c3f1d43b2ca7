/*
 * JNA callback taking a Long callbackData and a by-value structure holding an Int return value and
 * call status.
 */
package io.github.daldelin.webview.wry

import com.sun.jna.Callback

/**
 * @suppress
 */
internal fun interface UniffiForeignFutureCompleteI32 : Callback {
    fun callback(callbackData: Long,
    result: UniffiForeignFutureStructI32Struct.UniffiByValue,
    )
}
