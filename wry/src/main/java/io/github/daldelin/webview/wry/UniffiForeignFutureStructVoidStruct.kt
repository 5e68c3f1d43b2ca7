/*
 * Carries only a Rust call status, with no result field, as a JNA structure.
 */
package io.github.daldelin.webview.wry

import com.sun.jna.Structure
import kotlin.jvm.JvmField

/**
 * With a single field, the struct's size is that of the call status.
 */
@Structure.FieldOrder("callStatus")
internal open class UniffiForeignFutureStructVoidStruct(
    @JvmField internal var callStatus: UniffiRustCallStatusStruct.ByValue,
) : Structure() {
    constructor() : this(UniffiRustCallStatusHelper.allocValue())

    class UniffiByValue(
        callStatus: UniffiRustCallStatusStruct.ByValue,
    ) : UniffiForeignFutureStructVoidStruct(callStatus), Structure.ByValue
}
