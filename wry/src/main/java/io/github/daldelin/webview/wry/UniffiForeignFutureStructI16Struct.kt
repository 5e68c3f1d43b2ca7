/*
 * Native result structure laying out a Short return value and then a by-value call status, in the
 * order FieldOrder fixes.
 */
package io.github.daldelin.webview.wry

import com.sun.jna.Structure
import kotlin.jvm.JvmField

/**
 * @suppress
 */
@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureStructI16Struct(
    @JvmField var returnValue: Short,
    @JvmField var callStatus: UniffiRustCallStatusStruct.ByValue,
) : Structure() {
    /**
     * Starts the return value at zero, with the status taken from
     * UniffiRustCallStatusHelper.allocValue to fill the non-null field.
     */
    constructor() : this(0.toShort(), UniffiRustCallStatusHelper.allocValue(),)
    /**
     * As a Structure.ByValue, this form travels across the native boundary as a full copy of both
     * fields.
     */
    class UniffiByValue(
        returnValue: Short,
        callStatus: UniffiRustCallStatusStruct.ByValue,
    ) : UniffiForeignFutureStructI16Struct(returnValue,callStatus,), Structure.ByValue
}
