/*
 * Bridges Kotlin to a native webview library through JNA: shared status codes, pointer and buffer
 * helpers, wrappers that run one native call and turn its status into an exception, and wrappers
 * that do the reverse for Kotlin code called from the native side. Every top-level webview
 * function lowers its Kotlin arguments with FfiConverter objects, calls the matching UniffiLib
 * function through uniffiRustCallWithError or uniffiRustCall, and lifts the raw result back into a
 * Kotlin type. The status struct is handed out by UniffiRustCallStatusHelper.withReference, filled
 * in by the native call, and checked only after that call returns, so a failed call throws before
 * its result is lifted. The uniffiSetValue overloads copy fields between the by-reference and
 * by-value forms of the native structs.
 */
package io.github.daldelin.webview.wry

import com.sun.jna.Pointer

/**
 * Outcome codes in a status struct: 0 means success, 1 means an error of the declared type
 * serialized in errorBuf, and 2 means an unexpected failure whose errorBuf may hold a string
 * message. uniffiCheckCallStatus reads these codes, and the uniffiTraitInterfaceCall functions
 * write them.
 */
internal const val UNIFFI_CALL_SUCCESS = 0.toByte()

internal const val UNIFFI_CALL_ERROR = 1.toByte()

internal const val UNIFFI_CALL_UNEXPECTED_ERROR = 2.toByte()

internal const val IDX_CALLBACK_FREE = 0

/**
 * Callback result codes with the same numbers as the call codes above: 0 success, 1 declared
 * error, 2 unexpected error.
 */
internal const val UNIFFI_CALLBACK_SUCCESS = 0

internal const val UNIFFI_CALLBACK_ERROR = 1

internal const val UNIFFI_CALLBACK_UNEXPECTED_ERROR = 2

/**
 * JNA's Pointer.NULL, typed as nullable so it can be passed wherever a pointer argument may be
 * absent.
 */
internal val NullPointer: Pointer? = Pointer.NULL

/**
 * Gives the raw native address as a Long; Long.toPointer below wraps such an address again, so the
 * two convert between a pointer and its address in either direction.
 */
internal fun Pointer.toLong(): Long = `Pointer`.nativeValue(this)

internal fun Long.toPointer(): Pointer = `Pointer`(this)

/**
 * Copies all three fields from a by-value buffer into this struct, so a buffer returned by value
 * can be stored in an existing struct instance.
 */
internal fun RustBufferStruct.setValue(array: RustBufferStruct.ByValue) {
    data = array.data
    len = array.len
    capacity = array.capacity
}

/**
 * A ByteBuffer's capacity is an Int, so a longer length is rejected with IllegalArgumentException
 * before any memory is read; a len of 3_000_000_000 fails here, for example. A null data pointer
 * gives null instead of a buffer. JNA's getByteBuffer gives a view over the native memory rather
 * than a copy, so the result is only usable while that memory is still allocated.
 */
internal fun RustBufferStruct.asByteBuffer(): ByteBuffer? {
    require(len <= Integer.MAX_VALUE) { "cannot handle RustBuffer longer than Int.MAX_VALUE bytes: length is $len" }
    return data?.getByteBuffer(0, len)?.let { ByteBuffer(it) }
}

/**
 * The same length check and the same null handling as the overload above, for the by-value form of
 * the buffer struct.
 */
internal fun RustBufferStruct.ByValue.asByteBuffer(): ByteBuffer? {
    require(len <= Integer.MAX_VALUE) { "cannot handle RustBuffer longer than Int.MAX_VALUE bytes: length is $len" }
    return data?.getByteBuffer(0, len)?.let { ByteBuffer(it) }
}

/**
 * Each predicate tests for one exact code. A code outside 0..2 makes all three false, and
 * uniffiCheckCallStatus then reaches its else branch.
 */
internal fun UniffiRustCallStatusStruct.ByReference.isSuccess(): Boolean = code == UNIFFI_CALL_SUCCESS

internal fun UniffiRustCallStatusStruct.ByReference.isError(): Boolean = code == UNIFFI_CALL_ERROR

internal fun UniffiRustCallStatusStruct.ByReference.isPanic(): Boolean = code == UNIFFI_CALL_UNEXPECTED_ERROR

internal fun UniffiRustCallStatusStruct.ByValue.isSuccess(): Boolean = code == UNIFFI_CALL_SUCCESS

internal fun UniffiRustCallStatusStruct.ByValue.isError(): Boolean = code == UNIFFI_CALL_ERROR

internal fun UniffiRustCallStatusStruct.ByValue.isPanic(): Boolean = code == UNIFFI_CALL_UNEXPECTED_ERROR

/**
 * Runs one native call that may fail with a declared error. The status struct comes from
 * withReference, the callback passes it to the native function, and the status is then checked.
 * The raw return value comes back only when the status is success. The callback is crossinline
 * because it is invoked inside the withReference lambda rather than directly.
 */
internal inline fun <U, E : kotlin.Exception> uniffiRustCallWithError(
    `errorHandler`: UniffiRustCallStatusErrorHandler<E>,
    crossinline `callback`: (UniffiRustCallStatusStruct.ByReference) -> U,
): U {
    return UniffiRustCallStatusHelper.withReference {
        status ->
        val `returnValue` = `callback`(status)
        // This check must come after the call, because the native side sets code and errorBuf
        // during the call; if it throws, returnValue is dropped without being lifted.
        uniffiCheckCallStatus(`errorHandler`, status)
        `returnValue`
    }
}

/**
 * Turns a status into either a normal return or an exception. Code 1 becomes whatever exception
 * errorHandler.lift builds from errorBuf. Code 2 with an empty buffer becomes
 * InternalException("Rust panic"). Any other code, such as 5, becomes InternalException("Unknown
 * rust call status: 5").
 */
internal fun <E : kotlin.Exception> uniffiCheckCallStatus(
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
    status: UniffiRustCallStatusStruct.ByReference,
) {
    when {
        status.isSuccess() -> return
        status.isError() -> throw errorHandler.lift(status.errorBuf)
        status.isPanic() -> {
            // The panic message is only available when Rust managed to fill the buffer
            if (status.errorBuf.len > 0L) {
                throw InternalException(FfiConverterString.lift(status.errorBuf))
            } else {
                throw InternalException("Rust panic")
            }
        }
        else -> throw InternalException("Unknown rust call status: ${status.code}")
    }
}

/**
 * Runs Kotlin code for a call that comes from the native side and records its outcome in
 * callStatus instead of throwing. On success only writeReturn runs and code is not changed, so the
 * value the caller put there stands. On an exception the code becomes 2, and errorBuf holds the
 * exception's string form, which is its class name followed by its message.
 */
internal inline fun <T> uniffiTraitInterfaceCall(
    callStatus: UniffiRustCallStatusStruct.ByReference,
    makeCall: () -> T,
    writeReturn: (T) -> Unit,
) {
    try {
        writeReturn(makeCall())
    } catch(e: kotlin.Exception) {
        // An exception thrown by writeReturn is caught here too, not only one from makeCall. Only
        // Exception subclasses are caught; other Throwables propagate to the caller.
        callStatus.code = UNIFFI_CALL_UNEXPECTED_ERROR
        callStatus.errorBuf = FfiConverterString.lower(e.toString())
    }
}

/**
 * E is reified so that the is E test can run against the real exception type; inline is what
 * allows the reification. Because the catch clause is kotlin.Exception, an E that is not an
 * Exception subtype is never lowered here.
 */
internal inline fun <T, reified E : kotlin.Throwable> uniffiTraitInterfaceCallWithError(
    callStatus: UniffiRustCallStatusStruct.ByReference,
    makeCall: () -> T,
    writeReturn: (T) -> Unit,
    lowerError: (E) -> RustBufferStruct.ByValue,
) {
    try {
        writeReturn(makeCall())
    } catch(e: kotlin.Exception) {
        // Errors of the declared type are lowered for Rust; anything else counts as unexpected
        if (e is E) {
            // Rust then reads errorBuf as the declared error type rather than as a plain string.
            callStatus.code = UNIFFI_CALL_ERROR
            callStatus.errorBuf = lowerError(e)
        } else {
            callStatus.code = UNIFFI_CALL_UNEXPECTED_ERROR
            callStatus.errorBuf = FfiConverterString.lower(e.toString())
        }
    }
}

/**
 * Copies the handle and free fields, so a future struct received in either form can fill another
 * instance.
 */
internal fun UniffiForeignFutureStruct.uniffiSetValue(other: UniffiForeignFutureStruct) {
    handle = other.handle
    free = other.free
}

internal fun UniffiForeignFutureStruct.uniffiSetValue(other: UniffiForeignFutureStruct.UniffiByValue) {
    handle = other.handle
    free = other.free
}

/**
 * Each typed future-result struct pairs a returnValue of its own type with a callStatus; each
 * overload copies both fields from the by-reference or by-value form.
 */
internal fun UniffiForeignFutureStructU8Struct.uniffiSetValue(other: UniffiForeignFutureStructU8Struct) {
    returnValue = other.returnValue
    callStatus = other.callStatus
}

internal fun UniffiForeignFutureStructU8Struct.uniffiSetValue(other: UniffiForeignFutureStructU8Struct.UniffiByValue) {
    returnValue = other.returnValue
    callStatus = other.callStatus
}

internal fun UniffiForeignFutureStructI8Struct.uniffiSetValue(other: UniffiForeignFutureStructI8Struct) {
    returnValue = other.returnValue
    callStatus = other.callStatus
}

internal fun UniffiForeignFutureStructI8Struct.uniffiSetValue(other: UniffiForeignFutureStructI8Struct.UniffiByValue) {
    returnValue = other.returnValue
    callStatus = other.callStatus
}

internal fun UniffiForeignFutureStructU16Struct.uniffiSetValue(other: UniffiForeignFutureStructU16Struct) {
    returnValue = other.returnValue
    callStatus = other.callStatus
}

internal fun UniffiForeignFutureStructU16Struct.uniffiSetValue(other: UniffiForeignFutureStructU16Struct.UniffiByValue) {
    returnValue = other.returnValue
    callStatus = other.callStatus
}

internal fun UniffiForeignFutureStructI16Struct.uniffiSetValue(other: UniffiForeignFutureStructI16Struct) {
    returnValue = other.returnValue
    callStatus = other.callStatus
}

internal fun UniffiForeignFutureStructI16Struct.uniffiSetValue(other: UniffiForeignFutureStructI16Struct.UniffiByValue) {
    returnValue = other.returnValue
    callStatus = other.callStatus
}

internal fun UniffiForeignFutureStructU32Struct.uniffiSetValue(other: UniffiForeignFutureStructU32Struct) {
    returnValue = other.returnValue
    callStatus = other.callStatus
}

internal fun UniffiForeignFutureStructU32Struct.uniffiSetValue(other: UniffiForeignFutureStructU32Struct.UniffiByValue) {
    returnValue = other.returnValue
    callStatus = other.callStatus
}

internal fun UniffiForeignFutureStructI32Struct.uniffiSetValue(other: UniffiForeignFutureStructI32Struct) {
    returnValue = other.returnValue
    callStatus = other.callStatus
}

internal fun UniffiForeignFutureStructI32Struct.uniffiSetValue(other: UniffiForeignFutureStructI32Struct.UniffiByValue) {
    returnValue = other.returnValue
    callStatus = other.callStatus
}

internal fun UniffiForeignFutureStructU64Struct.uniffiSetValue(other: UniffiForeignFutureStructU64Struct) {
    returnValue = other.returnValue
    callStatus = other.callStatus
}

internal fun UniffiForeignFutureStructU64Struct.uniffiSetValue(other: UniffiForeignFutureStructU64Struct.UniffiByValue) {
    returnValue = other.returnValue
    callStatus = other.callStatus
}

internal fun UniffiForeignFutureStructI64Struct.uniffiSetValue(other: UniffiForeignFutureStructI64Struct) {
    returnValue = other.returnValue
    callStatus = other.callStatus
}

internal fun UniffiForeignFutureStructI64Struct.uniffiSetValue(other: UniffiForeignFutureStructI64Struct.UniffiByValue) {
    returnValue = other.returnValue
    callStatus = other.callStatus
}

internal fun UniffiForeignFutureStructF32Struct.uniffiSetValue(other: UniffiForeignFutureStructF32Struct) {
    returnValue = other.returnValue
    callStatus = other.callStatus
}

internal fun UniffiForeignFutureStructF32Struct.uniffiSetValue(other: UniffiForeignFutureStructF32Struct.UniffiByValue) {
    returnValue = other.returnValue
    callStatus = other.callStatus
}

internal fun UniffiForeignFutureStructF64Struct.uniffiSetValue(other: UniffiForeignFutureStructF64Struct) {
    returnValue = other.returnValue
    callStatus = other.callStatus
}

internal fun UniffiForeignFutureStructF64Struct.uniffiSetValue(other: UniffiForeignFutureStructF64Struct.UniffiByValue) {
    returnValue = other.returnValue
    callStatus = other.callStatus
}

internal fun UniffiForeignFutureStructPointerStruct.uniffiSetValue(other: UniffiForeignFutureStructPointerStruct) {
    returnValue = other.returnValue
    callStatus = other.callStatus
}

internal fun UniffiForeignFutureStructPointerStruct.uniffiSetValue(other: UniffiForeignFutureStructPointerStruct.UniffiByValue) {
    returnValue = other.returnValue
    callStatus = other.callStatus
}

internal fun UniffiForeignFutureStructRustBufferStruct.uniffiSetValue(other: UniffiForeignFutureStructRustBufferStruct) {
    returnValue = other.returnValue
    callStatus = other.callStatus
}

internal fun UniffiForeignFutureStructRustBufferStruct.uniffiSetValue(other: UniffiForeignFutureStructRustBufferStruct.UniffiByValue) {
    returnValue = other.returnValue
    callStatus = other.callStatus
}

/**
 * The void variant carries no returnValue, so only callStatus is copied.
 */
internal fun UniffiForeignFutureStructVoidStruct.uniffiSetValue(other: UniffiForeignFutureStructVoidStruct) {
    callStatus = other.callStatus
}

internal fun UniffiForeignFutureStructVoidStruct.uniffiSetValue(other: UniffiForeignFutureStructVoidStruct.UniffiByValue) {
    callStatus = other.callStatus
}

/**
 * Callback vtable structs hold the fields for their interface's method and uniffiFree; each
 * overload copies both together so the new instance has the complete set.
 */
internal fun UniffiVTableCallbackInterfaceJavaScriptCallbackStruct.uniffiSetValue(other: UniffiVTableCallbackInterfaceJavaScriptCallbackStruct) {
    onResult = other.onResult
    uniffiFree = other.uniffiFree
}

internal fun UniffiVTableCallbackInterfaceJavaScriptCallbackStruct.uniffiSetValue(other: UniffiVTableCallbackInterfaceJavaScriptCallbackStruct.UniffiByValue) {
    onResult = other.onResult
    uniffiFree = other.uniffiFree
}

internal fun UniffiVTableCallbackInterfaceNativeLoggerStruct.uniffiSetValue(other: UniffiVTableCallbackInterfaceNativeLoggerStruct) {
    handleLog = other.handleLog
    uniffiFree = other.uniffiFree
}

internal fun UniffiVTableCallbackInterfaceNativeLoggerStruct.uniffiSetValue(other: UniffiVTableCallbackInterfaceNativeLoggerStruct.UniffiByValue) {
    handleLog = other.handleLog
    uniffiFree = other.uniffiFree
}

internal fun UniffiVTableCallbackInterfaceNavigationHandlerStruct.uniffiSetValue(other: UniffiVTableCallbackInterfaceNavigationHandlerStruct) {
    handleNavigation = other.handleNavigation
    uniffiFree = other.uniffiFree
}

internal fun UniffiVTableCallbackInterfaceNavigationHandlerStruct.uniffiSetValue(other: UniffiVTableCallbackInterfaceNavigationHandlerStruct.UniffiByValue) {
    handleNavigation = other.handleNavigation
    uniffiFree = other.uniffiFree
}

/**
 * Get the name of the native library
 */
@Synchronized
internal fun findLibraryName(componentName: String): String {
    // For component c, the system property uniffi.component.c.libraryOverride replaces the default
    // name when it is set. Otherwise the same fixed name is returned whatever componentName is. On
    // a top-level function, @Synchronized locks on the file's facade class.
    val libOverride = System.getProperty("uniffi.component.$componentName.libraryOverride")
    if (libOverride != null) {
        return libOverride
    }
    return "composewebview_wry"
}

/**
 * Referring to the UniffiLib object forces its one-time initialization on first use; later calls
 * have no further effect.
 */
internal fun uniffiEnsureInitialized() {
    UniffiLib
}

/**
 * Same flow as uniffiRustCallWithError, for native functions with no declared error type: status
 * code 1 goes to UniffiNullRustCallStatusErrorHandler, and a panic still throws InternalException.
 */
internal inline fun <U> uniffiRustCall(crossinline `callback`: (UniffiRustCallStatusStruct.ByReference) -> U): U {
    return UniffiRustCallStatusHelper.withReference {
        status ->
        val `returnValue` = `callback`(status)
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        `returnValue`
    }
}

@Throws(WebViewException::class)
internal fun canGoBack(`handle`: ULong): Boolean {
    return FfiConverterBoolean.lift(uniffiRustCallWithError(WebViewExceptionErrorHandler) { status ->
        UniffiLib.uniffi_composewebview_wry_fn_func_can_go_back(FfiConverterULong.lower(`handle`), status)
    })
}
@Throws(WebViewException::class)
internal fun canGoForward(`handle`: ULong): Boolean {
    return FfiConverterBoolean.lift(uniffiRustCallWithError(WebViewExceptionErrorHandler) { status ->
        UniffiLib.uniffi_composewebview_wry_fn_func_can_go_forward(FfiConverterULong.lower(`handle`), status)
    })
}
/**
 * An expression body with no declared type, so the return type is whatever the native function
 * returns, passed through unlifted.
 */
@Throws(WebViewException::class)
internal fun clearAllCookies(`handle`: ULong) = uniffiRustCallWithError(WebViewExceptionErrorHandler) { status ->
    UniffiLib.uniffi_composewebview_wry_fn_func_clear_all_cookies(FfiConverterULong.lower(`handle`), status)
}
/**
 * The URL is lowered with FfiConverterString before the call, in the same position as the native
 * parameter.
 */
@Throws(WebViewException::class)
internal fun clearCookiesForUrl(`handle`: ULong, `url`: String) = uniffiRustCallWithError(WebViewExceptionErrorHandler) { status ->
    UniffiLib.uniffi_composewebview_wry_fn_func_clear_cookies_for_url(FfiConverterULong.lower(`handle`), FfiConverterString.lower(`url`), status)
}
@Throws(WebViewException::class)
internal fun closeDevTools(`handle`: ULong) = uniffiRustCallWithError(WebViewExceptionErrorHandler) { status ->
    UniffiLib.uniffi_composewebview_wry_fn_func_close_dev_tools(FfiConverterULong.lower(`handle`), status)
}
/**
 * Arguments are lowered in the order of the native parameter list. Because several neighbours
 * share a type, swapping them still compiles: exchanging width and height, both Int, or any two of
 * the Boolean flags would silently pass the wrong values. Nullable strings and navHandler go
 * through the Optional converters, so null can be passed. The ULong result is lifted only after a
 * successful status check.
 */
@Throws(WebViewException::class)
internal fun createWebview(`handle`: ULong, `width`: Int, `height`: Int, `url`: String, `userAgent`: String?, `dataDirectory`: String?, `zoom`: Boolean, `transparent`: Boolean, `backgroundColor`: Rgba, `initScript`: String?, `clipboard`: Boolean, `devTools`: Boolean, `navigationGestures`: Boolean, `incognito`: Boolean, `autoplay`: Boolean, `focused`: Boolean, `navHandler`: NavigationHandler?): ULong {
    return FfiConverterULong.lift(uniffiRustCallWithError(WebViewExceptionErrorHandler) { status ->
        UniffiLib.uniffi_composewebview_wry_fn_func_create_webview(FfiConverterULong.lower(`handle`), FfiConverterInt.lower(`width`), FfiConverterInt.lower(`height`), FfiConverterString.lower(`url`), FfiConverterOptionalString.lower(`userAgent`), FfiConverterOptionalString.lower(`dataDirectory`), FfiConverterBoolean.lower(`zoom`), FfiConverterBoolean.lower(`transparent`), FfiConverterTypeRgba.lower(`backgroundColor`), FfiConverterOptionalString.lower(`initScript`), FfiConverterBoolean.lower(`clipboard`), FfiConverterBoolean.lower(`devTools`), FfiConverterBoolean.lower(`navigationGestures`), FfiConverterBoolean.lower(`incognito`), FfiConverterBoolean.lower(`autoplay`), FfiConverterBoolean.lower(`focused`), FfiConverterOptionalTypeNavigationHandler.lower(`navHandler`), status)
    })
}
@Throws(WebViewException::class)
internal fun destroyWebview(`handle`: ULong) = uniffiRustCallWithError(WebViewExceptionErrorHandler) { status ->
    UniffiLib.uniffi_composewebview_wry_fn_func_destroy_webview(FfiConverterULong.lower(`handle`), status)
}
/**
 * The native result is a buffer that FfiConverterSequenceString lifts into a List of String.
 */
@Throws(WebViewException::class)
internal fun drainIpcMessages(`handle`: ULong): List<String> {
    return FfiConverterSequenceString.lift(uniffiRustCallWithError(WebViewExceptionErrorHandler) { status ->
        UniffiLib.uniffi_composewebview_wry_fn_func_drain_ipc_messages(FfiConverterULong.lower(`handle`), status)
    })
}
/**
 * The script and callback object are lowered together. The function's own return is the raw native
 * return and is never lifted, so any script result has to reach Kotlin through the callback
 * object.
 */
@Throws(WebViewException::class)
internal fun evaluateJavascript(`handle`: ULong, `script`: String, `callback`: JavaScriptCallback) = uniffiRustCallWithError(WebViewExceptionErrorHandler) { status ->
    UniffiLib.uniffi_composewebview_wry_fn_func_evaluate_javascript(FfiConverterULong.lower(`handle`), FfiConverterString.lower(`script`), FfiConverterTypeJavaScriptCallback.lower(`callback`), status)
}
@Throws(WebViewException::class)
internal fun focus(`handle`: ULong) = uniffiRustCallWithError(WebViewExceptionErrorHandler) { status ->
    UniffiLib.uniffi_composewebview_wry_fn_func_focus(FfiConverterULong.lower(`handle`), status)
}
/**
 * The returned buffer is lifted as a sequence of WebViewCookie records.
 */
@Throws(WebViewException::class)
internal fun getCookies(`handle`: ULong): List<WebViewCookie> {
    return FfiConverterSequenceTypeWebViewCookie.lift(uniffiRustCallWithError(WebViewExceptionErrorHandler) { status ->
        UniffiLib.uniffi_composewebview_wry_fn_func_get_cookies(FfiConverterULong.lower(`handle`), status)
    })
}
/**
 * Takes the same path as getCookies, with the URL lowered as a second argument.
 */
@Throws(WebViewException::class)
internal fun getCookiesForUrl(`handle`: ULong, `url`: String): List<WebViewCookie> {
    return FfiConverterSequenceTypeWebViewCookie.lift(uniffiRustCallWithError(WebViewExceptionErrorHandler) { status ->
        UniffiLib.uniffi_composewebview_wry_fn_func_get_cookies_for_url(FfiConverterULong.lower(`handle`), FfiConverterString.lower(`url`), status)
    })
}
@Throws(WebViewException::class)
internal fun getTitle(`handle`: ULong): String {
    return FfiConverterString.lift(uniffiRustCallWithError(WebViewExceptionErrorHandler) { status ->
        UniffiLib.uniffi_composewebview_wry_fn_func_get_title(FfiConverterULong.lower(`handle`), status)
    })
}
@Throws(WebViewException::class)
internal fun getUrl(`handle`: ULong): String {
    return FfiConverterString.lift(uniffiRustCallWithError(WebViewExceptionErrorHandler) { status ->
        UniffiLib.uniffi_composewebview_wry_fn_func_get_url(FfiConverterULong.lower(`handle`), status)
    })
}
@Throws(WebViewException::class)
internal fun goBack(`handle`: ULong) = uniffiRustCallWithError(WebViewExceptionErrorHandler) { status ->
    UniffiLib.uniffi_composewebview_wry_fn_func_go_back(FfiConverterULong.lower(`handle`), status)
}
@Throws(WebViewException::class)
internal fun goForward(`handle`: ULong) = uniffiRustCallWithError(WebViewExceptionErrorHandler) { status ->
    UniffiLib.uniffi_composewebview_wry_fn_func_go_forward(FfiConverterULong.lower(`handle`), status)
}
@Throws(WebViewException::class)
internal fun isLoading(`handle`: ULong): Boolean {
    return FfiConverterBoolean.lift(uniffiRustCallWithError(WebViewExceptionErrorHandler) { status ->
        UniffiLib.uniffi_composewebview_wry_fn_func_is_loading(FfiConverterULong.lower(`handle`), status)
    })
}
@Throws(WebViewException::class)
internal fun loadHtml(`handle`: ULong, `html`: String) = uniffiRustCallWithError(WebViewExceptionErrorHandler) { status ->
    UniffiLib.uniffi_composewebview_wry_fn_func_load_html(FfiConverterULong.lower(`handle`), FfiConverterString.lower(`html`), status)
}
@Throws(WebViewException::class)
internal fun loadUrl(`handle`: ULong, `url`: String) = uniffiRustCallWithError(WebViewExceptionErrorHandler) { status ->
    UniffiLib.uniffi_composewebview_wry_fn_func_load_url(FfiConverterULong.lower(`handle`), FfiConverterString.lower(`url`), status)
}
/**
 * The headers list is lowered as one sequence of HttpHeader values placed after the URL.
 */
@Throws(WebViewException::class)
internal fun loadUrlWithHeaders(`handle`: ULong, `url`: String, `headers`: List<HttpHeader>) = uniffiRustCallWithError(WebViewExceptionErrorHandler) { status ->
    UniffiLib.uniffi_composewebview_wry_fn_func_load_url_with_headers(FfiConverterULong.lower(`handle`), FfiConverterString.lower(`url`), FfiConverterSequenceTypeHttpHeader.lower(`headers`), status)
}
@Throws(WebViewException::class)
internal fun openDevTools(`handle`: ULong) = uniffiRustCallWithError(WebViewExceptionErrorHandler) { status ->
    UniffiLib.uniffi_composewebview_wry_fn_func_open_dev_tools(FfiConverterULong.lower(`handle`), status)
}
/**
 * Takes no handle and has no declared error type, so it uses uniffiRustCall; a native panic still
 * surfaces as InternalException.
 */
internal fun pumpGtkEvents() = uniffiRustCall { status ->
    UniffiLib.uniffi_composewebview_wry_fn_func_pump_gtk_events(status)
}
/**
 * The Windows counterpart of pumpGtkEvents, with the same call path and the same error behaviour.
 */
internal fun pumpWindowsEvents() = uniffiRustCall { status ->
    UniffiLib.uniffi_composewebview_wry_fn_func_pump_windows_events(status)
}
@Throws(WebViewException::class)
internal fun reload(`handle`: ULong) = uniffiRustCallWithError(WebViewExceptionErrorHandler) { status ->
    UniffiLib.uniffi_composewebview_wry_fn_func_reload(FfiConverterULong.lower(`handle`), status)
}
/**
 * The four Ints are lowered in x, y, width, height order; since all share a type, the compiler
 * cannot catch a swap.
 */
@Throws(WebViewException::class)
internal fun setBounds(`handle`: ULong, `x`: Int, `y`: Int, `width`: Int, `height`: Int) = uniffiRustCallWithError(WebViewExceptionErrorHandler) { status ->
    UniffiLib.uniffi_composewebview_wry_fn_func_set_bounds(FfiConverterULong.lower(`handle`), FfiConverterInt.lower(`x`), FfiConverterInt.lower(`y`), FfiConverterInt.lower(`width`), FfiConverterInt.lower(`height`), status)
}
/**
 * The cookie record is lowered as one argument with FfiConverterTypeWebViewCookie.
 */
@Throws(WebViewException::class)
internal fun setCookie(`handle`: ULong, `cookie`: WebViewCookie) = uniffiRustCallWithError(WebViewExceptionErrorHandler) { status ->
    UniffiLib.uniffi_composewebview_wry_fn_func_set_cookie(FfiConverterULong.lower(`handle`), FfiConverterTypeWebViewCookie.lower(`cookie`), status)
}
/**
 * A global setting with no handle, passed through uniffiRustCall.
 */
internal fun setLogEnabled(`enabled`: Boolean) = uniffiRustCall { status ->
    UniffiLib.uniffi_composewebview_wry_fn_func_set_log_enabled(FfiConverterBoolean.lower(`enabled`), status)
}
/**
 * The logger object is lowered with FfiConverterTypeNativeLogger; its vtable struct carries
 * handleLog, which the native side uses to call back into Kotlin.
 */
internal fun setNativeLogger(`logger`: NativeLogger) = uniffiRustCall { status ->
    UniffiLib.uniffi_composewebview_wry_fn_func_set_native_logger(FfiConverterTypeNativeLogger.lower(`logger`), status)
}
@Throws(WebViewException::class)
internal fun stopLoading(`handle`: ULong) = uniffiRustCallWithError(WebViewExceptionErrorHandler) { status ->
    UniffiLib.uniffi_composewebview_wry_fn_func_stop_loading(FfiConverterULong.lower(`handle`), status)
}
