package io.github.daldelin.webview.wry

import com.sun.jna.Structure

/**
 * Status of a Rust call: a result code and a buffer holding the error, if any.
 */
@Structure.FieldOrder("code", "errorBuf")
open class UniffiRustCallStatusStruct(
    @JvmField var code: Byte,
    @JvmField var errorBuf: RustBufferStruct.ByValue,
) : Structure() {
    /**
     * A zero code with an empty buffer is the state before a call; Rust overwrites both on
     * failure.
     */
    constructor(): this(0.toByte(), RustBufferStruct.ByValue())

    class ByValue(
        code: Byte,
        errorBuf: RustBufferStruct.ByValue,
    ): UniffiRustCallStatusStruct(code, errorBuf), Structure.ByValue {
        constructor(): this(0.toByte(), RustBufferStruct.ByValue())
    }
    /**
     * Passed as a pointer, so Rust can write code and errorBuf back into this object.
     */
    class ByReference(
        code: Byte,
        errorBuf: RustBufferStruct.ByValue,
    ): UniffiRustCallStatusStruct(code, errorBuf), Structure.ByReference {
        constructor(): this(0.toByte(), RustBufferStruct.ByValue())
    }
}
