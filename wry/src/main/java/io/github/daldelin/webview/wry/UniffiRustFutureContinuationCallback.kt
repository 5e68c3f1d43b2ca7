package io.github.daldelin.webview.wry

import com.sun.jna.Callback

// Called from Rust with the callback data and the result of polling a future.
fun interface UniffiRustFutureContinuationCallback: Callback {
    /**
     * data is the callbackData given to poll, returned unchanged so the waiting caller can be
     * found.
     */
    fun callback(`data`: Long, `pollResult`: Byte,
    ): Unit
}
