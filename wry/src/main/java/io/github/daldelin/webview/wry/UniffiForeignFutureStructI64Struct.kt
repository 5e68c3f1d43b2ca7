/*
 * Holds a 64-bit integer result and a Rust call status in a JNA structure laid out like its native
 * counterpart.
 */
package io.github.daldelin.webview.wry

import com.sun.jna.Structure
import kotlin.jvm.JvmField

@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureStructI64Struct(
    @JvmField internal var returnValue: Long,
    @JvmField internal var callStatus: UniffiRustCallStatusStruct.ByValue,
) : Structure() {
    /**
     * This no-argument form lets JNA build instances itself.
     */
    constructor() : this(0.toLong(), UniffiRustCallStatusHelper.allocValue())

    class UniffiByValue(
        returnValue: Long,
        callStatus: UniffiRustCallStatusStruct.ByValue,
    ) : UniffiForeignFutureStructI64Struct(returnValue, callStatus), Structure.ByValue
}
