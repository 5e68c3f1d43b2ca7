/*
 * Holds the entry points Rust calls for a JavaScriptCallback. onResult looks up the Kotlin object
 * by its handle in the converter's handleMap, then runs the call, lifting the result string and
 * freeing its buffer, through uniffiTraitInterfaceCall with the call status. uniffiFree drops the
 * handle once Rust is done with it. register hands Rust a vtable holding both.
 */
package io.github.daldelin.webview.wry

import com.sun.jna.Pointer

// Implement the foreign callback handler for JavaScriptCallback
internal object uniffiCallbackInterfaceJavaScriptCallback {
    internal object onResult : UniffiCallbackInterfaceJavaScriptCallbackMethod0 {
        @Suppress("TooGenericExceptionCaught")
        override fun callback(
            `uniffiHandle`: Long,
            `result`: RustBufferStruct.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
        ) {
            // The lookup runs before, and outside, the wrapped call.
            val uniffiObj = FfiConverterTypeJavaScriptCallback.handleMap.get(`uniffiHandle`)
            val makeCall = { ->
                uniffiObj.onResult(
                    FfiConverterString.lift(`result`),
                )
            }
            // The method returns Unit, so nothing is written through uniffiOutReturn.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(
                uniffiCallStatus,
                makeCall,
                writeReturn,
            )
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // After this removal the handle can no longer be lifted; the tests expect handleMap to
            // be empty after one result.
            FfiConverterTypeJavaScriptCallback.handleMap.remove(handle)
        }
    }

    /**
     * Kept in a field so the JNA callback objects stay reachable while Rust holds pointers to
     * them.
     */
    internal val vtable =
        UniffiVTableCallbackInterfaceJavaScriptCallbackStruct.UniffiByValue(
            onResult,
            uniffiFree,
        )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_composewebview_wry_fn_init_callback_vtable_javascriptcallback(vtable)
    }
}
