package io.github.daldelin.webview.wry

/**
 * The errors that the native library reports. FfiConverterTypeWebViewError gives each variant its
 * tag; the message names the variant and its field.
 */
sealed class WebViewException(message: String): kotlin.Exception(message) {
    class UnsupportedPlatform : WebViewException("UnsupportedPlatform")

    class InvalidWindowHandle : WebViewException("InvalidWindowHandle")

    class WebViewNotFound(
        val `v1`: ULong,
    ) : WebViewException("WebViewNotFound: v1=$v1")

    class WrongThread(
        val `v1`: ULong,
    ) : WebViewException("WrongThread: v1=$v1")

    class WryException(
        val `v1`: String,
    ) : WebViewException("WryException: v1=$v1")

    class GtkInit(
        val `v1`: String,
    ) : WebViewException("GtkInit: v1=$v1")

    class Internal(
        val `v1`: String,
    ) : WebViewException("Internal: v1=$v1")
}
