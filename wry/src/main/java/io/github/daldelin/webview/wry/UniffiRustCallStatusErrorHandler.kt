package io.github.daldelin.webview.wry

// Converts the error buffer of a failed Rust call into an error value.
internal interface UniffiRustCallStatusErrorHandler<E> {
    /**
     * The implementation takes over errorBuf; the null handler frees it before returning.
     */
    fun lift(errorBuf: RustBufferStruct.ByValue): E
}
