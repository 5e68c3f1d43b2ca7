/*
 * Binds Kotlin to the native composewebview_wry library through JNA direct mapping. Each external
 * function below is linked by name to a native symbol when the object is first initialized.
 * Webview operations take the Long id produced by create_webview. Text and structured values
 * travel as RustBufferStruct values and booleans as Byte, and failures come back through a
 * UniffiRustCallStatusStruct that the native side fills in. The rustbuffer functions manage those
 * buffers, and each rust_future family drives one asynchronous native result through poll,
 * complete and free on a Long handle.
 */
package io.github.daldelin.webview.wry

import com.sun.jna.Library
import com.sun.jna.Native
import com.sun.jna.Pointer

/**
 * As a Kotlin object, its init block runs once, on first access. That means every external
 * function is bound before any call made through UniffiLib reaches it.
 */
internal object UniffiLib : Library {
    init {
        // Referring to IntegrityCheckingUniffiLib forces that object to finish initializing before
        // any function here is registered; removing this line would skip that step.
        IntegrityCheckingUniffiLib
        // Native.register links every external function declared in this class to the library
        // resolved by findLibraryName. If linking fails, initialization of UniffiLib fails with
        // it.
        Native.register(UniffiLib::class.java, findLibraryName("composewebview_wry"))
        // The callback interfaces are registered only after Native.register, so any external
        // function they call through the object passed in is already linked.
        uniffiCallbackInterfaceJavaScriptCallback.register(this)
        uniffiCallbackInterfaceNativeLogger.register(this)
        uniffiCallbackInterfaceNavigationHandler.register(this)
        
    }
    /**
     * The parameter uses the plain struct type, which JNA passes as a pointer to the struct's
     * memory rather than as a copy. If the native side keeps that pointer, the Kotlin struct must
     * stay reachable for as long as it is used.
     */
    @JvmStatic
    external fun uniffi_composewebview_wry_fn_init_callback_vtable_javascriptcallback(`vtable`: UniffiVTableCallbackInterfaceJavaScriptCallbackStruct,
    ): Unit
    @JvmStatic
    external fun uniffi_composewebview_wry_fn_init_callback_vtable_nativelogger(`vtable`: UniffiVTableCallbackInterfaceNativeLoggerStruct,
    ): Unit
    @JvmStatic
    external fun uniffi_composewebview_wry_fn_init_callback_vtable_navigationhandler(`vtable`: UniffiVTableCallbackInterfaceNavigationHandlerStruct,
    ): Unit
    /**
     * The Byte result encodes a boolean, with zero for false and anything else for true. As with
     * every call that takes a status, the value is only meaningful when the status code reports
     * success.
     */
    @JvmStatic
    external fun uniffi_composewebview_wry_fn_func_can_go_back(`id`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Byte
    @JvmStatic
    external fun uniffi_composewebview_wry_fn_func_can_go_forward(`id`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Byte
    @JvmStatic
    external fun uniffi_composewebview_wry_fn_func_clear_all_cookies(`id`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    /**
     * The url arrives as a serialized RustBuffer rather than a JVM String, so callers must encode
     * it into a buffer first.
     */
    @JvmStatic
    external fun uniffi_composewebview_wry_fn_func_clear_cookies_for_url(`id`: Long,
    `url`: RustBufferStruct.ByValue,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    @JvmStatic
    external fun uniffi_composewebview_wry_fn_func_close_dev_tools(`id`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    /**
     * Returns the Long id that every per-webview function in this object expects. Text and
     * structured settings (url, userAgent, dataDirectory, backgroundColor, initScript, navHandler)
     * arrive as serialized buffers, and each flag arrives as a Byte. JNA binds arguments by
     * position and cannot detect a mismatch, so this order must match the native signature
     * exactly.
     */
    @JvmStatic
    external fun uniffi_composewebview_wry_fn_func_create_webview(`parentHandle`: Long,
    `width`: Int,
    `height`: Int,
    `url`: RustBufferStruct.ByValue,
    `userAgent`: RustBufferStruct.ByValue,
    `dataDirectory`: RustBufferStruct.ByValue,
    `zoom`: Byte,
    `transparent`: Byte,
    `backgroundColor`: RustBufferStruct.ByValue,
    `initScript`: RustBufferStruct.ByValue,
    `clipboard`: Byte,
    `devTools`: Byte,
    `navigationGestures`: Byte,
    `incognito`: Byte,
    `autoplay`: Byte,
    `focused`: Byte,
    `navHandler`: RustBufferStruct.ByValue,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Long
    @JvmStatic
    external fun uniffi_composewebview_wry_fn_func_destroy_webview(`id`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    /**
     * The returned RustBuffer holds serialized data that the caller decodes. Its memory belongs to
     * the native allocator, so it is released with ffi_composewebview_wry_rustbuffer_free and not
     * by the JVM.
     */
    @JvmStatic
    external fun uniffi_composewebview_wry_fn_func_drain_ipc_messages(`id`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * The callback is a Long handle, not a JNA Callback. The native side can therefore reach
     * Kotlin code only through the JavaScriptCallback function table registered during
     * initialization.
     */
    @JvmStatic
    external fun uniffi_composewebview_wry_fn_func_evaluate_javascript(`id`: Long,
    `script`: RustBufferStruct.ByValue,
    `callback`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    @JvmStatic
    external fun uniffi_composewebview_wry_fn_func_focus(`id`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    @JvmStatic
    external fun uniffi_composewebview_wry_fn_func_get_cookies(`id`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun uniffi_composewebview_wry_fn_func_get_cookies_for_url(`id`: Long,
    `url`: RustBufferStruct.ByValue,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * Like get_url and the cookie getters, this returns a native buffer that the caller must
     * decode and then free.
     */
    @JvmStatic
    external fun uniffi_composewebview_wry_fn_func_get_title(`id`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun uniffi_composewebview_wry_fn_func_get_url(`id`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun uniffi_composewebview_wry_fn_func_go_back(`id`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    @JvmStatic
    external fun uniffi_composewebview_wry_fn_func_go_forward(`id`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    @JvmStatic
    external fun uniffi_composewebview_wry_fn_func_is_loading(`id`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Byte
    @JvmStatic
    external fun uniffi_composewebview_wry_fn_func_load_html(`id`: Long,
    `html`: RustBufferStruct.ByValue,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    @JvmStatic
    external fun uniffi_composewebview_wry_fn_func_load_url(`id`: Long,
    `url`: RustBufferStruct.ByValue,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    /**
     * Headers travel as one serialized buffer next to the url, so the caller's encoding must match
     * what the native side expects.
     */
    @JvmStatic
    external fun uniffi_composewebview_wry_fn_func_load_url_with_headers(`id`: Long,
    `url`: RustBufferStruct.ByValue,
    `headers`: RustBufferStruct.ByValue,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    @JvmStatic
    external fun uniffi_composewebview_wry_fn_func_open_dev_tools(`id`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    /**
     * Takes no webview id, only a status, so this call and pump_windows_events act on no single
     * webview.
     */
    @JvmStatic
    external fun uniffi_composewebview_wry_fn_func_pump_gtk_events(uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    @JvmStatic
    external fun uniffi_composewebview_wry_fn_func_pump_windows_events(uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    @JvmStatic
    external fun uniffi_composewebview_wry_fn_func_reload(`id`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    /**
     * Coordinates and size are plain Ints in x, y, width, height order. Swapping them would still
     * link, since JNA cannot check names.
     */
    @JvmStatic
    external fun uniffi_composewebview_wry_fn_func_set_bounds(`id`: Long,
    `x`: Int,
    `y`: Int,
    `width`: Int,
    `height`: Int,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    @JvmStatic
    external fun uniffi_composewebview_wry_fn_func_set_cookie(`id`: Long,
    `cookie`: RustBufferStruct.ByValue,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    /**
     * The flag is a Byte, zero for off and nonzero for on, and it applies to no particular
     * webview.
     */
    @JvmStatic
    external fun uniffi_composewebview_wry_fn_func_set_log_enabled(`enabled`: Byte,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    /**
     * The logger is a Long handle. The native side reaches Kotlin through the NativeLogger
     * function table registered in the init block.
     */
    @JvmStatic
    external fun uniffi_composewebview_wry_fn_func_set_native_logger(`logger`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    @JvmStatic
    external fun uniffi_composewebview_wry_fn_func_stop_loading(`id`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    /**
     * Allocates a native buffer with room for size bytes and returns it by value.
     */
    @JvmStatic
    external fun ffi_composewebview_wry_rustbuffer_alloc(`size`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * Builds a native buffer from bytes described by a ForeignBytesStruct, the way Kotlin-side
     * bytes become a RustBuffer.
     */
    @JvmStatic
    external fun ffi_composewebview_wry_rustbuffer_from_bytes(`bytes`: ForeignBytesStruct.ByValue,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * Each native buffer is freed once. Freeing it twice or reading it afterwards touches released
     * native memory.
     */
    @JvmStatic
    external fun ffi_composewebview_wry_rustbuffer_free(`buf`: RustBufferStruct.ByValue,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    /**
     * Callers continue with the returned buffer, which has room for at least additional more
     * bytes. Treat the buffer passed in as replaced.
     */
    @JvmStatic
    external fun ffi_composewebview_wry_rustbuffer_reserve(`buf`: RustBufferStruct.ByValue,
    `additional`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    /**
     * Each rust_future family works on one native future handle. Poll passes callback and
     * callbackData, and native code calls callback with that data and a poll-result Byte. The
     * caller polls again until the result signals readiness, then calls complete once for the
     * value and status, then free. Cancel abandons the future, and free still releases the handle.
     */
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_poll_u8(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long,
    ): Unit
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_cancel_u8(`handle`: Long,
    ): Unit
    /**
     * Free is the last call on a handle; the handle must not be polled or completed afterwards.
     */
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_free_u8(`handle`: Long,
    ): Unit
    /**
     * An unsigned byte comes back as a signed Byte, so 200 reads as -56 until converted with
     * toUByte().
     */
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_complete_u8(`handle`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Byte
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_poll_i8(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long,
    ): Unit
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_cancel_i8(`handle`: Long,
    ): Unit
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_free_i8(`handle`: Long,
    ): Unit
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_complete_i8(`handle`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Byte
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_poll_u16(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long,
    ): Unit
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_cancel_u16(`handle`: Long,
    ): Unit
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_free_u16(`handle`: Long,
    ): Unit
    /**
     * An unsigned 16-bit value comes back as Short: 40000 reads as -25536 (40000 - 65536) until
     * converted with toUShort().
     */
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_complete_u16(`handle`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Short
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_poll_i16(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long,
    ): Unit
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_cancel_i16(`handle`: Long,
    ): Unit
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_free_i16(`handle`: Long,
    ): Unit
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_complete_i16(`handle`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Short
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_poll_u32(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long,
    ): Unit
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_cancel_u32(`handle`: Long,
    ): Unit
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_free_u32(`handle`: Long,
    ): Unit
    /**
     * An unsigned 32-bit value comes back as Int: 3000000000 reads as -1294967296 (3000000000 -
     * 4294967296) until converted with toUInt().
     */
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_complete_u32(`handle`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Int
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_poll_i32(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long,
    ): Unit
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_cancel_i32(`handle`: Long,
    ): Unit
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_free_i32(`handle`: Long,
    ): Unit
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_complete_i32(`handle`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Int
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_poll_u64(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long,
    ): Unit
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_cancel_u64(`handle`: Long,
    ): Unit
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_free_u64(`handle`: Long,
    ): Unit
    /**
     * Unsigned 64-bit values above Long.MAX_VALUE read as negative Longs until converted with
     * toULong().
     */
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_complete_u64(`handle`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Long
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_poll_i64(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long,
    ): Unit
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_cancel_i64(`handle`: Long,
    ): Unit
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_free_i64(`handle`: Long,
    ): Unit
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_complete_i64(`handle`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Long
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_poll_f32(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long,
    ): Unit
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_cancel_f32(`handle`: Long,
    ): Unit
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_free_f32(`handle`: Long,
    ): Unit
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_complete_f32(`handle`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Float
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_poll_f64(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long,
    ): Unit
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_cancel_f64(`handle`: Long,
    ): Unit
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_free_f64(`handle`: Long,
    ): Unit
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_complete_f64(`handle`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Double
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_poll_pointer(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long,
    ): Unit
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_cancel_pointer(`handle`: Long,
    ): Unit
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_free_pointer(`handle`: Long,
    ): Unit
    /**
     * JNA maps a native null pointer to Kotlin null, so callers handle a null result.
     */
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_complete_pointer(`handle`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Pointer?
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_poll_rust_buffer(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long,
    ): Unit
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_cancel_rust_buffer(`handle`: Long,
    ): Unit
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_free_rust_buffer(`handle`: Long,
    ): Unit
    /**
     * The buffer returned here is owned by the caller and must later be freed with
     * ffi_composewebview_wry_rustbuffer_free.
     */
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_complete_rust_buffer(`handle`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): RustBufferStruct.ByValue
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_poll_void(`handle`: Long,
    `callback`: UniffiRustFutureContinuationCallback,
    `callbackData`: Long,
    ): Unit
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_cancel_void(`handle`: Long,
    ): Unit
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_free_void(`handle`: Long,
    ): Unit
    /**
     * Returns nothing, so the status is the only signal of whether the future succeeded.
     */
    @JvmStatic
    external fun ffi_composewebview_wry_rust_future_complete_void(`handle`: Long,
    uniffiCallStatus: UniffiRustCallStatusStruct.ByReference,
    ): Unit
    
}
