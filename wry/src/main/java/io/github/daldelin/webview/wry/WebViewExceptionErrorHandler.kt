package io.github.daldelin.webview.wry

// Lifts the error buffer of a failed call that declares WebViewException into its variant.
internal object WebViewExceptionErrorHandler : UniffiRustCallStatusErrorHandler<WebViewException> {
    override fun lift(errorBuf: RustBufferStruct.ByValue): WebViewException =
        FfiConverterTypeWebViewError.lift(errorBuf)
}
