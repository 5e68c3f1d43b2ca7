/*
 * Holds the entry points Rust calls for a NativeLogger. handleLog looks up the registered logger
 * in FfiConverterTypeNativeLogger.handleMap, then passes uniffiTraitInterfaceCall a call that
 * lifts the log line, which frees its RustBuffer, and forwards it. uniffiFree forgets the handle,
 * and register gives Rust the vtable with both functions.
 */
package io.github.daldelin.webview.wry

import com.sun.jna.Pointer

// Implement the foreign callback handler for NativeLogger
internal object uniffiCallbackInterfaceNativeLogger {
    internal object handleLog : UniffiCallbackInterfaceNativeLoggerMethod0 {
        @Suppress("TooGenericExceptionCaught")
        override fun callback(
            `uniffiHandle`: Long,
            `data`: RustBufferStruct.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
        ) {
            // The handle comes from lowering the logger, in setNativeLogger for the panel.
            val uniffiObj = FfiConverterTypeNativeLogger.handleMap.get(`uniffiHandle`)
            val makeCall = { ->
                uniffiObj.handleLog(
                    FfiConverterString.lift(`data`),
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
            // Once removed, the handle can no longer be lifted.
            FfiConverterTypeNativeLogger.handleMap.remove(handle)
        }
    }

    /**
     * A field keeps these callbacks from being garbage collected while Rust can call them.
     */
    internal val vtable =
        UniffiVTableCallbackInterfaceNativeLoggerStruct.UniffiByValue(
            handleLog,
            uniffiFree,
        )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_composewebview_wry_fn_init_callback_vtable_nativelogger(vtable)
    }
}
