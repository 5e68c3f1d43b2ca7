/*
 * JNA callback taking one Long handle; as a fun interface, a lambda can implement it.
 */
package io.github.daldelin.webview.wry

import com.sun.jna.Callback

/**
 * @suppress
 */
internal fun interface UniffiCallbackInterfaceFree : Callback {
    fun callback(handle: Long,
    )
}
