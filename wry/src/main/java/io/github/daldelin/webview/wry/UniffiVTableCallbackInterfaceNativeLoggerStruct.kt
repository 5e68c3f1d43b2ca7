/*
 * A JNA structure holding NativeLogger's two callbacks, laid out in FieldOrder's order; Rust
 * releases each lowered handle through uniffiFree.
 */
package io.github.daldelin.webview.wry

import com.sun.jna.Structure

// Function table for NativeLogger that is handed to Rust
@Structure.FieldOrder("handleLog", "uniffiFree")
internal open class UniffiVTableCallbackInterfaceNativeLoggerStruct(
    @JvmField
    internal var `handleLog`: UniffiCallbackInterfaceNativeLoggerMethod0? = null,
    @JvmField
    internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
) : Structure() {
    /**
     * Structure.ByValue makes JNA pass the table by value, not by pointer.
     */
    class UniffiByValue(
        `handleLog`: UniffiCallbackInterfaceNativeLoggerMethod0?,
        `uniffiFree`: UniffiCallbackInterfaceFree?,
    ): UniffiVTableCallbackInterfaceNativeLoggerStruct(`handleLog`, `uniffiFree`,), Structure.ByValue
}
