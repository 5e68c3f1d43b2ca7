/*
 * Native result structure laying out a Float return value and then a by-value call status, in the
 * order FieldOrder fixes.
 */
package io.github.daldelin.webview.wry

import com.sun.jna.Structure
import kotlin.jvm.JvmField

/**
 * @suppress
 */
@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureStructF32Struct(
    @JvmField var returnValue: Float,
    @JvmField var callStatus: UniffiRustCallStatusStruct.ByValue,
) : Structure() {
    /**
     * Starts at 0.0f, with the status taken from UniffiRustCallStatusHelper.allocValue, so the
     * non-null status field is filled from the start.
     */
    constructor() : this(0.0f, UniffiRustCallStatusHelper.allocValue(),)
    /**
     * Adding Structure.ByValue makes JNA pass or return the whole structure rather than a pointer.
     */
    class UniffiByValue(
        returnValue: Float,
        callStatus: UniffiRustCallStatusStruct.ByValue,
    ) : UniffiForeignFutureStructF32Struct(returnValue,callStatus,), Structure.ByValue
}
