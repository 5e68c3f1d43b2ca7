package io.github.daldelin.webview.wry

/** Receives navigation requests coming from the native side. */
interface NavigationHandler {
    /**
     * Invoked with the requested URL; the Boolean result is handed back to native code.
     */
    fun handleNavigation(url: String): Boolean

    companion object
}
