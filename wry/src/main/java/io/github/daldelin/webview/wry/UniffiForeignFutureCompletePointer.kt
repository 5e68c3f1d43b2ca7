/*
 * JNA callback taking a Long callbackData plus a by-value result structure for the pointer case.
 */
package io.github.daldelin.webview.wry

import com.sun.jna.Callback

/**
 * @suppress
 */
internal fun interface UniffiForeignFutureCompletePointer : Callback {
    fun callback(callbackData: Long,
    result: UniffiForeignFutureStructPointerStruct.UniffiByValue,
    )
}
