package io.github.daldelin.webview.wry

/**
 * Encodes each WebViewException as a 4-byte Int tag (1 to 7) followed by that variant's single
 * field, if it has one.
 */
object FfiConverterTypeWebViewError : FfiConverterRustBuffer<WebViewException> {
    override fun read(buffer: ByteBuffer): WebViewException {
        // Tags here must match the numbers used in write. An unknown tag throws instead of
        // guessing a variant.
        return when(buffer.getInt()) {
            1 -> WebViewException.UnsupportedPlatform()
            2 -> WebViewException.InvalidWindowHandle()
            // The ULong field comes right after the tag, so read order must follow write order
            // exactly.
            3 -> WebViewException.WebViewNotFound(
                FfiConverterULong.read(buffer),
                )
            4 -> WebViewException.WrongThread(
                FfiConverterULong.read(buffer),
                )
            5 -> WebViewException.WryException(
                FfiConverterString.read(buffer),
                )
            6 -> WebViewException.GtkInit(
                FfiConverterString.read(buffer),
                )
            7 -> WebViewException.Internal(
                FfiConverterString.read(buffer),
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * For example, WebViewNotFound needs 4 + 8 = 12 bytes. String variants add whatever
     * FfiConverterString reports for the text.
     */
    override fun allocationSize(value: WebViewException): ULong {
        return when(value) {
            is WebViewException.UnsupportedPlatform -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            )
            is WebViewException.InvalidWindowHandle -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
            )
            is WebViewException.WebViewNotFound -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterULong.allocationSize(value.v1)
            )
            is WebViewException.WrongThread -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterULong.allocationSize(value.v1)
            )
            is WebViewException.WryException -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.v1)
            )
            is WebViewException.GtkInit -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.v1)
            )
            is WebViewException.Internal -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.v1)
            )
        }
    }

    /**
     * Renumbering a variant here without changing read would make errors decode as the wrong type.
     */
    override fun write(value: WebViewException, buffer: ByteBuffer) {
        when(value) {
            is WebViewException.UnsupportedPlatform -> {
                buffer.putInt(1)
            }
            is WebViewException.InvalidWindowHandle -> {
                buffer.putInt(2)
            }
            is WebViewException.WebViewNotFound -> {
                buffer.putInt(3)
                FfiConverterULong.write(value.v1, buffer)
            }
            is WebViewException.WrongThread -> {
                buffer.putInt(4)
                FfiConverterULong.write(value.v1, buffer)
            }
            is WebViewException.WryException -> {
                buffer.putInt(5)
                FfiConverterString.write(value.v1, buffer)
            }
            is WebViewException.GtkInit -> {
                buffer.putInt(6)
                FfiConverterString.write(value.v1, buffer)
            }
            is WebViewException.Internal -> {
                buffer.putInt(7)
                FfiConverterString.write(value.v1, buffer)
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
