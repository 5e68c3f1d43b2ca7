/*
 * A JNA structure holding NavigationHandler's two callbacks, laid out in FieldOrder's order; Rust
 * releases each lowered handle through uniffiFree.
 */
package io.github.daldelin.webview.wry

import com.sun.jna.Structure

// Function table for NavigationHandler that is handed to Rust
@Structure.FieldOrder("handleNavigation", "uniffiFree")
internal open class UniffiVTableCallbackInterfaceNavigationHandlerStruct(
    @JvmField
    internal var `handleNavigation`: UniffiCallbackInterfaceNavigationHandlerMethod0? = null,
    @JvmField
    internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
) : Structure() {
    /**
     * The ByValue marker makes JNA pass the table itself in a call, rather than a pointer to it.
     */
    class UniffiByValue(
        `handleNavigation`: UniffiCallbackInterfaceNavigationHandlerMethod0?,
        `uniffiFree`: UniffiCallbackInterfaceFree?,
    ): UniffiVTableCallbackInterfaceNavigationHandlerStruct(`handleNavigation`, `uniffiFree`,), Structure.ByValue
}
