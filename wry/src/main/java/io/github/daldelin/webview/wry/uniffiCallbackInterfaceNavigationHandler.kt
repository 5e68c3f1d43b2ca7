/*
 * Serves Rust's calls into a Kotlin NavigationHandler: the handle Rust passes is looked up in
 * FfiConverterTypeNavigationHandler.handleMap, the URL buffer is lifted to a String, and the
 * Boolean answer is lowered into the out byte. register hands Rust the vtable that pairs this
 * navigation callback with the free callback.
 */
package io.github.daldelin.webview.wry

import com.sun.jna.ptr.ByteByReference

// Implement the foreign callback handler for NavigationHandler
internal object uniffiCallbackInterfaceNavigationHandler {
    internal object handleNavigation : UniffiCallbackInterfaceNavigationHandlerMethod0 {
        @Suppress("TooGenericExceptionCaught")
        override fun callback(
            `uniffiHandle`: Long,
            `url`: RustBufferStruct.ByValue,
            uniffiOutReturn: ByteByReference,
            uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
        ) {
            // The handler is fetched before the call is wrapped, so the lookup itself runs outside
            // uniffiTraitInterfaceCall.
            val uniffiObj = FfiConverterTypeNavigationHandler.handleMap.get(`uniffiHandle`)
            val makeCall = { ->
                uniffiObj.handleNavigation(
                    FfiConverterString.lift(`url`),
                )
            }
            val writeReturn = { value: Boolean -> uniffiOutReturn.setValue(FfiConverterBoolean.lower(value)) }
            // uniffiTraitInterfaceCall receives the status struct together with both lambdas.
            uniffiTraitInterfaceCall(
                uniffiCallStatus,
                makeCall,
                writeReturn,
            )
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // After this, the handle no longer has an entry in handleMap.
            FfiConverterTypeNavigationHandler.handleMap.remove(handle)
        }
    }

    internal val vtable =
        UniffiVTableCallbackInterfaceNavigationHandlerStruct.UniffiByValue(
            handleNavigation,
            uniffiFree,
        )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_composewebview_wry_fn_init_callback_vtable_navigationhandler(vtable)
    }
}
