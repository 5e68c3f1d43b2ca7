/*
 * Moves a WebViewCookie through a buffer as ten untagged fields in a fixed order: the name and
 * value strings, then optional domain and path, an optional expiry in milliseconds, a session-only
 * flag, an optional max age in seconds, an optional SameSite, and optional secure and HTTP-only
 * flags. Each field goes through its own converter. Since nothing marks where one field ends and
 * the next begins, read, write and allocationSize must stay in step.
 */
package io.github.daldelin.webview.wry

public object FfiConverterTypeWebViewCookie : FfiConverterRustBuffer<WebViewCookie> {
  /**
   * Each read result is passed positionally, so it fills the constructor parameter in that slot.
   */
  override fun read(buf: ByteBuffer): WebViewCookie = WebViewCookie(
        FfiConverterString.read(buf),
        FfiConverterString.read(buf),
        FfiConverterOptionalString.read(buf),
        FfiConverterOptionalString.read(buf),
        FfiConverterOptionalLong.read(buf),
        FfiConverterBoolean.read(buf),
        FfiConverterOptionalLong.read(buf),
        FfiConverterOptionalTypeCookieSameSite.read(buf),
        FfiConverterOptionalBoolean.read(buf),
        FfiConverterOptionalBoolean.read(buf),
        )

  /**
   * The total is the sum of the per-field budgets, so any upper bound in a string budget carries
   * into it.
   */
  override fun allocationSize(value: WebViewCookie) = (
        FfiConverterString.allocationSize(value.`name`) +
        FfiConverterString.allocationSize(value.`value`) +
        FfiConverterOptionalString.allocationSize(value.`domain`) +
        FfiConverterOptionalString.allocationSize(value.`path`) +
        FfiConverterOptionalLong.allocationSize(value.`expiresDateMs`) +
        FfiConverterBoolean.allocationSize(value.`isSessionOnly`) +
        FfiConverterOptionalLong.allocationSize(value.`maxAgeSec`) +
        FfiConverterOptionalTypeCookieSameSite.allocationSize(value.`sameSite`) +
        FfiConverterOptionalBoolean.allocationSize(value.`isSecure`) +
        FfiConverterOptionalBoolean.allocationSize(value.`isHttpOnly`)
      )

  override fun write(
    value: WebViewCookie,
    buf: ByteBuffer,
  ) {
    FfiConverterString.write(value.`name`, buf)
    FfiConverterString.write(value.`value`, buf)
    FfiConverterOptionalString.write(value.`domain`, buf)
    FfiConverterOptionalString.write(value.`path`, buf)
    FfiConverterOptionalLong.write(value.`expiresDateMs`, buf)
    FfiConverterBoolean.write(value.`isSessionOnly`, buf)
    FfiConverterOptionalLong.write(value.`maxAgeSec`, buf)
    FfiConverterOptionalTypeCookieSameSite.write(value.`sameSite`, buf)
    FfiConverterOptionalBoolean.write(value.`isSecure`, buf)
    FfiConverterOptionalBoolean.write(value.`isHttpOnly`, buf)
  }
}
