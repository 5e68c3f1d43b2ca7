/*
 * Holds a 16-bit result in a Kotlin Short of the same width, next to a Rust call status, as a JNA
 * structure.
 */
package io.github.daldelin.webview.wry

import com.sun.jna.Structure
import kotlin.jvm.JvmField

@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureStructU16Struct(
    @JvmField internal var returnValue: Short,
    @JvmField internal var callStatus: UniffiRustCallStatusStruct.ByValue,
) : Structure() {
    constructor() : this(0.toShort(), UniffiRustCallStatusHelper.allocValue())

    /**
     * Marker subclass for passing by value.
     */
    class UniffiByValue(
        returnValue: Short,
        callStatus: UniffiRustCallStatusStruct.ByValue,
    ) : UniffiForeignFutureStructU16Struct(returnValue, callStatus), Structure.ByValue
}
