/*
 * Pairs a RustBuffer result with a Rust call status; both are nested by value, so their bytes sit
 * inline in this structure.
 */
package io.github.daldelin.webview.wry

import com.sun.jna.Structure
import kotlin.jvm.JvmField

@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureStructRustBufferStruct(
    @JvmField internal var returnValue: RustBufferStruct.ByValue,
    @JvmField internal var callStatus: UniffiRustCallStatusStruct.ByValue,
) : Structure() {
    /**
     * Both fields start from fresh allocations made by their helpers.
     */
    constructor() : this(RustBufferHelper.allocValue(), UniffiRustCallStatusHelper.allocValue())

    class UniffiByValue(
        returnValue: RustBufferStruct.ByValue,
        callStatus: UniffiRustCallStatusStruct.ByValue,
    ) : UniffiForeignFutureStructRustBufferStruct(returnValue, callStatus), Structure.ByValue
}
