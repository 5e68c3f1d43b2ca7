/*
 * JNA callback taking a Long callbackData and a by-value structure holding a Double return value
 * and call status.
 */
package io.github.daldelin.webview.wry

import com.sun.jna.Callback

/**
 * @suppress
 */
internal fun interface UniffiForeignFutureCompleteF64 : Callback {
    fun callback(callbackData: Long,
    result: UniffiForeignFutureStructF64Struct.UniffiByValue,
    )
}
