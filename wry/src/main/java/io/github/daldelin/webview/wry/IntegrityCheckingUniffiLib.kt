package io.github.daldelin.webview.wry

import com.sun.jna.Library
import com.sun.jna.Native

/**
 * The version of the FFI contract that these bindings speak. A library built for another one
 * lays out its calls differently, so it is refused before anything else is bound.
 */
internal const val UNIFFI_CONTRACT_VERSION = 26

// Binds only the contract version of the library and checks it when first referenced.
internal object IntegrityCheckingUniffiLib : Library {
    init {
        Native.register(IntegrityCheckingUniffiLib::class.java, findLibraryName("composewebview_wry"))
        val scaffoldingContractVersion = ffi_composewebview_wry_uniffi_contract_version()
        if (scaffoldingContractVersion != UNIFFI_CONTRACT_VERSION) {
            throw RuntimeException(
                "UniFFI contract version mismatch: the bindings speak $UNIFFI_CONTRACT_VERSION, the library $scaffoldingContractVersion",
            )
        }
    }

    @JvmStatic
    external fun ffi_composewebview_wry_uniffi_contract_version(): Int
}
