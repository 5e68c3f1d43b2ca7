/*
 * Holds a 64-bit result in a Kotlin Long alongside a Rust call status as a JNA structure.
 */
package io.github.daldelin.webview.wry

import com.sun.jna.Structure
import kotlin.jvm.JvmField

@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureStructU64Struct(
    @JvmField internal var returnValue: Long,
    @JvmField internal var callStatus: UniffiRustCallStatusStruct.ByValue,
) : Structure() {
    /**
     * JNA calls this no-argument constructor when it creates instances itself.
     */
    constructor() : this(0.toLong(), UniffiRustCallStatusHelper.allocValue())

    class UniffiByValue(
        returnValue: Long,
        callStatus: UniffiRustCallStatusStruct.ByValue,
    ) : UniffiForeignFutureStructU64Struct(returnValue, callStatus), Structure.ByValue
}
