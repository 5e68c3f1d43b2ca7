/*
 * JNA callback that receives only a Long handle; a lambda can implement it.
 */
package io.github.daldelin.webview.wry

import com.sun.jna.Callback

/**
 * @suppress
 */
internal fun interface UniffiForeignFutureFree : Callback {
    fun callback(handle: Long,
    )
}
