/*
 * Holds an 8-bit result in a Kotlin Byte alongside a Rust call status as a JNA structure.
 */
package io.github.daldelin.webview.wry

import com.sun.jna.Structure
import kotlin.jvm.JvmField

@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureStructU8Struct(
    @JvmField internal var returnValue: Byte,
    @JvmField internal var callStatus: UniffiRustCallStatusStruct.ByValue,
) : Structure() {
    constructor() : this(0.toByte(), UniffiRustCallStatusHelper.allocValue())

    /**
     * Implementing Structure.ByValue makes JNA copy the fields rather than pass a pointer.
     */
    class UniffiByValue(
        returnValue: Byte,
        callStatus: UniffiRustCallStatusStruct.ByValue,
    ) : UniffiForeignFutureStructU8Struct(returnValue, callStatus), Structure.ByValue
}
