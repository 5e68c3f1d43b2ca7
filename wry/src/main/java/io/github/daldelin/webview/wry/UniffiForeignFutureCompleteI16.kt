/*
 * JNA callback taking a Long callbackData and a by-value structure holding a Short return value
 * and call status.
 */
package io.github.daldelin.webview.wry

import com.sun.jna.Callback

/**
 * @suppress
 */
internal fun interface UniffiForeignFutureCompleteI16 : Callback {
    fun callback(callbackData: Long,
    result: UniffiForeignFutureStructI16Struct.UniffiByValue,
    )
}
