/*
 * JNA structure holding a byte length followed by a data pointer; ByValue passes it by value.
 */
package io.github.daldelin.webview.wry

import com.sun.jna.Pointer
import com.sun.jna.Structure

import kotlin.jvm.JvmField

@Structure.FieldOrder("len", "data")
open class ForeignBytesStruct : Structure() {
    @JvmField var len: Int = 0
    @JvmField var data: Pointer? = null

    class ByValue: ForeignBytesStruct(), Structure.ByValue
}
