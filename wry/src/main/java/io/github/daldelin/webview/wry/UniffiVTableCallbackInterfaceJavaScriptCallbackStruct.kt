/*
 * Mirrors a native table of two function pointers, onResult then uniffiFree. FieldOrder fixes that
 * layout, so reordering the fields would make native code call the wrong entry.
 */
package io.github.daldelin.webview.wry

import com.sun.jna.Structure

// Function table for JavaScriptCallback that is handed to Rust
@Structure.FieldOrder("onResult", "uniffiFree")
internal open class UniffiVTableCallbackInterfaceJavaScriptCallbackStruct(
    @JvmField
    internal var `onResult`: UniffiCallbackInterfaceJavaScriptCallbackMethod0? = null,
    @JvmField
    internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
) : Structure() {
    /**
     * Marked Structure.ByValue, so JNA passes this subclass as a copy of its fields rather than as
     * a pointer.
     */
    class UniffiByValue(
        `onResult`: UniffiCallbackInterfaceJavaScriptCallbackMethod0?,
        `uniffiFree`: UniffiCallbackInterfaceFree?,
    ): UniffiVTableCallbackInterfaceJavaScriptCallbackStruct(`onResult`, `uniffiFree`,), Structure.ByValue
}
