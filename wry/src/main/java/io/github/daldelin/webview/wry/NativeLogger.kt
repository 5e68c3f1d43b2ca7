package io.github.daldelin.webview.wry

/** Receives log messages coming from the native side. */
interface NativeLogger {
    /**
     * Invoked from native code with one log message per call.
     */
    fun handleLog(data: String)

    companion object
}
