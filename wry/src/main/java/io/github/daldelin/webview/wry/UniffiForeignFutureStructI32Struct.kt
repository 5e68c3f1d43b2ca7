/*
 * Native result structure laying out an Int return value and then a by-value call status, in the
 * order FieldOrder fixes.
 */
package io.github.daldelin.webview.wry

import com.sun.jna.Structure
import kotlin.jvm.JvmField

/**
 * @suppress
 */
@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureStructI32Struct(
    @JvmField var returnValue: Int,
    @JvmField var callStatus: UniffiRustCallStatusStruct.ByValue,
) : Structure() {
    /**
     * Starts at zero, with the status taken from UniffiRustCallStatusHelper.allocValue, so the
     * non-null status field is filled from the start.
     */
    constructor() : this(0.toInt(), UniffiRustCallStatusHelper.allocValue(),)
    /**
     * Adding Structure.ByValue makes JNA pass or return the whole structure rather than a pointer.
     */
    class UniffiByValue(
        returnValue: Int,
        callStatus: UniffiRustCallStatusStruct.ByValue,
    ) : UniffiForeignFutureStructI32Struct(returnValue,callStatus,), Structure.ByValue
}
