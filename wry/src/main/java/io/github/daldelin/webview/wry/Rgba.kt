package io.github.daldelin.webview.wry

/**
 * A color with an RGBA representation.
 */

data class Rgba (
    var r: UByte,
    var g: UByte,
    var b: UByte,
    var a: UByte
) {
    /**
     * Empty companion object gives extensions a place to hang static-style members on Rgba.
     */
    companion object
}
