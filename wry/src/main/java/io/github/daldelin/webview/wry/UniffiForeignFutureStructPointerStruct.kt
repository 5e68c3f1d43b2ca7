/*
 * Carries a nullable native pointer result plus a Rust call status in a JNA structure.
 */
package io.github.daldelin.webview.wry

import com.sun.jna.Pointer
import com.sun.jna.Structure
import kotlin.jvm.JvmField

@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureStructPointerStruct(
    @JvmField internal var returnValue: Pointer?,
    @JvmField internal var callStatus: UniffiRustCallStatusStruct.ByValue,
) : Structure() {
    /**
     * A default instance starts with NullPointer and a freshly allocated call status.
     */
    constructor() : this(NullPointer, UniffiRustCallStatusHelper.allocValue())

    /**
     * This subclass is copied by value instead of passed by address.
     */
    class UniffiByValue(
        returnValue: Pointer?,
        callStatus: UniffiRustCallStatusStruct.ByValue,
    ) : UniffiForeignFutureStructPointerStruct(returnValue, callStatus), Structure.ByValue
}
