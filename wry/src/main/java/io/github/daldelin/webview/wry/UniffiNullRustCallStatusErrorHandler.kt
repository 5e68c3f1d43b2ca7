package io.github.daldelin.webview.wry

// Handler for calls that are not expected to report an error; frees the buffer and reports an internal error.
internal object UniffiNullRustCallStatusErrorHandler: UniffiRustCallStatusErrorHandler<InternalException> {
    /**
     * Frees the buffer so it does not leak; its error content is discarded.
     */
    override fun lift(errorBuf: RustBufferStruct.ByValue): InternalException {
        RustBufferHelper.free(errorBuf)
        return InternalException("Unexpected CALL_ERROR")
    }
}
