/*
 * JNA callback taking a Long callbackData plus a by-value result structure for the case with no
 * value.
 */
package io.github.daldelin.webview.wry

import com.sun.jna.Callback

/**
 * @suppress
 */
internal fun interface UniffiForeignFutureCompleteVoid : Callback {
    fun callback(callbackData: Long,
    result: UniffiForeignFutureStructVoidStruct.UniffiByValue,
    )
}
