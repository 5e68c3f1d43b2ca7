/*
 * Writes a CookieSameSite as a 4-byte int equal to its ordinal plus one, so the first entry is
 * sent as 1.
 */
package io.github.daldelin.webview.wry

public object FfiConverterTypeCookieSameSite : FfiConverterRustBuffer<CookieSameSite> {
  override fun read(buf: ByteBuffer) = try {
      // A stored 0 or any too-large value fails the lookup and is rethrown as a RuntimeException.
      CookieSameSite.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
      throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

  override fun allocationSize(value: CookieSameSite) = 4UL

  override fun write(
    value: CookieSameSite,
    buf: ByteBuffer,
  ) {
    buf.putInt(value.ordinal + 1)
  }
}
