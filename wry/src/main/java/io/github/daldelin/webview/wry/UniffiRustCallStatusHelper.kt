package io.github.daldelin.webview.wry

object UniffiRustCallStatusHelper {
    // Creates the call status passed to Rust functions as an out parameter, so errors can be detected here.
    internal fun allocValue(): UniffiRustCallStatusStruct.ByValue {
        return UniffiRustCallStatusStruct.ByValue();
    }

    /**
     * A fresh status per call, starting at code 0, so a code from an earlier call cannot carry
     * into this one.
     */
    internal fun <U> withReference(block: (UniffiRustCallStatusStruct.ByReference) -> U): U {
        val status = UniffiRustCallStatusStruct.ByReference()
        return block(status)
    }
}
