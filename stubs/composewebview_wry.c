/*
 * Stand-in for the native library composewebview_wry (a Rust wrapper of the wry web view), whose
 * crates cannot be had here. It is not a browser: no engine renders anything. It exports the
 * symbols that UniffiLib and IntegrityCheckingUniffiLib bind, in their C layouts, keeps each web
 * view's state (history, title, loading flag, cookies, IPC queue) in memory and computes every
 * answer from what it was given. Values inside RustBuffers are big-endian, as the Kotlin
 * converters write them. Built by the README's command into libcomposewebview_wry.so.
 */
#define _GNU_SOURCE
#include <pthread.h>
#include <stdarg.h>
#include <stddef.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>

#define CONTRACT_VERSION 26

typedef struct { int64_t capacity; int64_t len; uint8_t *data; } RustBuffer;
typedef struct { int8_t code; RustBuffer error_buf; } RustCallStatus;
typedef struct { int32_t len; const uint8_t *data; } ForeignBytes;

typedef void (*CallbackFree)(uint64_t handle);
typedef void (*StringMethod)(uint64_t handle, RustBuffer arg, void *out, RustCallStatus *status);
typedef void (*NavigationMethod)(uint64_t handle, RustBuffer url, int8_t *out, RustCallStatus *status);
typedef struct { StringMethod on_result; CallbackFree free; } JavaScriptCallbackVTable;
typedef struct { StringMethod handle_log; CallbackFree free; } NativeLoggerVTable;
typedef struct { NavigationMethod handle_navigation; CallbackFree free; } NavigationHandlerVTable;

/* Error tags of WebViewException, as FfiConverterTypeWebViewError reads them. */
enum { ERR_INVALID_WINDOW_HANDLE = 2, ERR_WEBVIEW_NOT_FOUND = 3, ERR_WRY = 5 };
enum { CALL_ERROR = 1, CALL_UNEXPECTED_ERROR = 2 };

/* ---- RustBuffer ---------------------------------------------------------------------------- */

static RustBuffer buffer_alloc(int64_t size) {
    RustBuffer b = { size, size, calloc(size > 0 ? (size_t)size : 1, 1) };
    return b;
}

uint32_t ffi_composewebview_wry_uniffi_contract_version(void) { return CONTRACT_VERSION; }

RustBuffer ffi_composewebview_wry_rustbuffer_alloc(int64_t size, RustCallStatus *status) {
    (void)status;
    return buffer_alloc(size);
}

RustBuffer ffi_composewebview_wry_rustbuffer_from_bytes(ForeignBytes bytes, RustCallStatus *status) {
    (void)status;
    RustBuffer b = buffer_alloc(bytes.len);
    if (bytes.len > 0) memcpy(b.data, bytes.data, (size_t)bytes.len);
    return b;
}

void ffi_composewebview_wry_rustbuffer_free(RustBuffer buf, RustCallStatus *status) {
    (void)status;
    free(buf.data);
}

RustBuffer ffi_composewebview_wry_rustbuffer_reserve(RustBuffer buf, int64_t additional, RustCallStatus *status) {
    (void)status;
    if (buf.capacity - buf.len < additional) {
        buf.capacity = buf.len + additional;
        buf.data = realloc(buf.data, buf.capacity > 0 ? (size_t)buf.capacity : 1);
    }
    return buf;
}

/* A growable writer of big-endian values. */
typedef struct { uint8_t *data; size_t len, cap; } Writer;

static void put_bytes(Writer *w, const void *bytes, size_t n) {
    if (w->len + n > w->cap) {
        w->cap = (w->len + n) * 2 + 16;
        w->data = realloc(w->data, w->cap);
    }
    memcpy(w->data + w->len, bytes, n);
    w->len += n;
}

static void put_u8(Writer *w, uint8_t v) { put_bytes(w, &v, 1); }

static void put_i32(Writer *w, int32_t v) {
    uint8_t b[4];
    for (int i = 0; i < 4; i++) b[i] = (uint8_t)((uint32_t)v >> (24 - 8 * i));
    put_bytes(w, b, 4);
}

static void put_i64(Writer *w, int64_t v) {
    uint8_t b[8];
    for (int i = 0; i < 8; i++) b[i] = (uint8_t)((uint64_t)v >> (56 - 8 * i));
    put_bytes(w, b, 8);
}

static void put_str(Writer *w, const char *s) {
    put_i32(w, (int32_t)strlen(s));
    put_bytes(w, s, strlen(s));
}

static RustBuffer writer_finish(Writer *w) {
    RustBuffer b = buffer_alloc((int64_t)w->len);
    if (w->len > 0) memcpy(b.data, w->data, w->len);
    free(w->data);
    return b;
}

/* A plain string buffer, as FfiConverterString lifts it: the bytes, len counting them. */
static RustBuffer string_buffer(const char *s) {
    RustBuffer b = buffer_alloc((int64_t)strlen(s));
    memcpy(b.data, s, strlen(s));
    return b;
}

/* Takes ownership of a plain string buffer and returns its text, NUL-terminated. */
static char *take_string(RustBuffer b) {
    char *s = malloc((size_t)b.len + 1);
    if (b.len > 0) memcpy(s, b.data, (size_t)b.len);
    s[b.len] = 0;
    free(b.data);
    return s;
}

/* A reader of big-endian values; a read past the end gives zeros. */
typedef struct { const uint8_t *data; size_t len, pos; } Reader;

static uint64_t get_n(Reader *r, int n) {
    uint64_t v = 0;
    for (int i = 0; i < n; i++) v = (v << 8) | (r->pos < r->len ? r->data[r->pos++] : 0);
    return v;
}

static char *get_str(Reader *r) {
    size_t n = (size_t)(uint32_t)get_n(r, 4);
    if (n > r->len - r->pos) n = r->len - r->pos;
    char *s = malloc(n + 1);
    memcpy(s, r->data + r->pos, n);
    s[n] = 0;
    r->pos += n;
    return s;
}

static char *get_opt_str(Reader *r) { return get_n(r, 1) ? get_str(r) : NULL; }

/* ---- Call status ----------------------------------------------------------------------------- */

static void fail_with(RustCallStatus *status, int8_t code, Writer *w) {
    status->code = code;
    status->error_buf = writer_finish(w);
}

static void fail(RustCallStatus *status, int tag) {
    Writer w = {0};
    put_i32(&w, tag);
    fail_with(status, CALL_ERROR, &w);
}

static void fail_not_found(RustCallStatus *status, uint64_t id) {
    Writer w = {0};
    put_i32(&w, ERR_WEBVIEW_NOT_FOUND);
    put_i64(&w, (int64_t)id);
    fail_with(status, CALL_ERROR, &w);
}

static void fail_wry(RustCallStatus *status, const char *message) {
    Writer w = {0};
    put_i32(&w, ERR_WRY);
    put_str(&w, message);
    fail_with(status, CALL_ERROR, &w);
}

/* ---- State ------------------------------------------------------------------------------------ */

typedef struct {
    char *name, *value, *domain, *path;
    int has_expires, has_max_age, has_same_site;
    int64_t expires, max_age;
    int32_t same_site;
    uint8_t session;
    int8_t secure, http_only; /* -1 for none */
} Cookie;

typedef struct { char *url, *title; } Entry;

typedef struct WebView {
    uint64_t id;
    int64_t parent;
    int32_t x, y, width, height;
    char *user_agent, *data_directory, *init_script;
    uint8_t background[4];
    uint8_t zoom, transparent, clipboard, dev_tools, gestures, incognito, autoplay, focused;
    uint8_t dev_tools_open, loading;
    int has_nav;
    uint64_t nav_handle;
    Entry *history;
    int history_len, history_index;
    Cookie *cookies;
    int cookie_len;
    char **ipc;
    int ipc_len;
    struct WebView *next;
} WebView;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static WebView *webviews;
static uint64_t next_id = 1;
static JavaScriptCallbackVTable js_vtable;
static NativeLoggerVTable logger_vtable;
static NavigationHandlerVTable nav_vtable;
static int has_logger, log_enabled;
static uint64_t logger_handle;

void uniffi_composewebview_wry_fn_init_callback_vtable_javascriptcallback(const JavaScriptCallbackVTable *vtable) {
    js_vtable = *vtable;
}

void uniffi_composewebview_wry_fn_init_callback_vtable_nativelogger(const NativeLoggerVTable *vtable) {
    logger_vtable = *vtable;
}

void uniffi_composewebview_wry_fn_init_callback_vtable_navigationhandler(const NavigationHandlerVTable *vtable) {
    nav_vtable = *vtable;
}

/* Looks a web view up; the caller holds the lock. */
static WebView *find(uint64_t id) {
    for (WebView *v = webviews; v; v = v->next)
        if (v->id == id) return v;
    return NULL;
}

/* Locks and finds the web view, or fails the call with WebViewNotFound and leaves unlocked. */
static WebView *enter(uint64_t id, RustCallStatus *status) {
    pthread_mutex_lock(&lock);
    WebView *v = find(id);
    if (!v) {
        pthread_mutex_unlock(&lock);
        fail_not_found(status, id);
    }
    return v;
}

static void leave(void) { pthread_mutex_unlock(&lock); }

/* Writes one line through the native logger, when one is set and logging is on. */
static void log_call(const char *format, ...) {
    pthread_mutex_lock(&lock);
    int enabled = has_logger && log_enabled;
    uint64_t handle = logger_handle;
    pthread_mutex_unlock(&lock);
    if (!enabled || !logger_vtable.handle_log) return;
    char line[1024];
    va_list args;
    va_start(args, format);
    vsnprintf(line, sizeof line, format, args);
    va_end(args);
    RustCallStatus status = {0};
    uint8_t out = 0; /* the method returns nothing, but its out pointer is never null */
    logger_vtable.handle_log(handle, string_buffer(line), &out, &status);
    free(status.error_buf.data);
}

void uniffi_composewebview_wry_fn_func_set_log_enabled(int8_t enabled, RustCallStatus *status) {
    (void)status;
    pthread_mutex_lock(&lock);
    log_enabled = enabled != 0;
    pthread_mutex_unlock(&lock);
}

void uniffi_composewebview_wry_fn_func_set_native_logger(uint64_t logger, RustCallStatus *status) {
    (void)status;
    pthread_mutex_lock(&lock);
    int had = has_logger;
    uint64_t previous = logger_handle;
    has_logger = 1;
    logger_handle = logger;
    pthread_mutex_unlock(&lock);
    if (had && logger_vtable.free) logger_vtable.free(previous);
}

/* ---- Navigation -------------------------------------------------------------------------------- */

/* Asks the web view's navigation handler, without the lock held. Returns 1 to load, 0 to keep the
 * page, -1 after failing the call with the handler's error. */
static int ask_navigation(int has_nav, uint64_t handle, const char *url, RustCallStatus *status) {
    if (!has_nav || !nav_vtable.handle_navigation) return 1;
    int8_t allow = 0;
    RustCallStatus call = {0};
    nav_vtable.handle_navigation(handle, string_buffer(url), &allow, &call);
    if (call.code != 0) {
        char *message = take_string(call.error_buf);
        fail_wry(status, message);
        free(message);
        return -1;
    }
    return allow != 0;
}

/* Pushes an entry after the current one, dropping the forward entries; the lock is held. */
static void push_history(WebView *v, const char *url, const char *title) {
    for (int i = v->history_index + 1; i < v->history_len; i++) {
        free(v->history[i].url);
        free(v->history[i].title);
    }
    v->history_len = v->history_index + 1;
    v->history = realloc(v->history, sizeof(Entry) * (size_t)(v->history_len + 1));
    v->history[v->history_len].url = strdup(url);
    v->history[v->history_len].title = strdup(title);
    v->history_index = v->history_len++;
    v->loading = 1;
}

/* Asks the handler for url, then loads it with the given title. Takes and leaves the lock. */
static void navigate(uint64_t id, const char *url, const char *title, RustCallStatus *status) {
    WebView *v = enter(id, status);
    if (!v) return;
    int has_nav = v->has_nav;
    uint64_t handle = v->nav_handle;
    leave();
    if (ask_navigation(has_nav, handle, url, status) != 1) return;
    if ((v = enter(id, status))) {
        push_history(v, url, title);
        leave();
    }
}

static const char *current_url(WebView *v) { return v->history_index >= 0 ? v->history[v->history_index].url : ""; }

static const char *current_title(WebView *v) { return v->history_index >= 0 ? v->history[v->history_index].title : ""; }

/* The text of the page's <title>, or "" where it has none. */
static char *html_title(const char *html) {
    const char *start = strcasestr(html, "<title>");
    const char *end = start ? strcasestr(start, "</title>") : NULL;
    if (!end) return strdup("");
    start += strlen("<title>");
    return strndup(start, (size_t)(end - start));
}

void uniffi_composewebview_wry_fn_func_load_url(uint64_t id, RustBuffer url, RustCallStatus *status) {
    char *u = take_string(url);
    log_call("load_url(%llu, %s)", (unsigned long long)id, u);
    navigate(id, u, u, status);
    free(u);
}

void uniffi_composewebview_wry_fn_func_load_url_with_headers(uint64_t id, RustBuffer url, RustBuffer headers, RustCallStatus *status) {
    char *u = take_string(url);
    Reader r = { headers.data, (size_t)headers.len, 0 };
    Writer list = {0};
    int32_t count = (int32_t)get_n(&r, 4);
    for (int i = 0; i < count; i++) {
        char *name = get_str(&r), *value = get_str(&r);
        put_bytes(&list, i ? ", " : "", i ? 2 : 0);
        put_bytes(&list, name, strlen(name));
        put_bytes(&list, ": ", 2);
        put_bytes(&list, value, strlen(value));
        free(name);
        free(value);
    }
    put_u8(&list, 0);
    free(headers.data);
    log_call("load_url_with_headers(%llu, %s, [%s])", (unsigned long long)id, u, (char *)list.data);
    free(list.data);
    navigate(id, u, u, status);
    free(u);
}

void uniffi_composewebview_wry_fn_func_load_html(uint64_t id, RustBuffer html, RustCallStatus *status) {
    char *h = take_string(html);
    log_call("load_html(%llu, %s)", (unsigned long long)id, h);
    char *title = html_title(h);
    navigate(id, "about:blank", title, status);
    free(title);
    free(h);
}

void uniffi_composewebview_wry_fn_func_reload(uint64_t id, RustCallStatus *status) {
    log_call("reload(%llu)", (unsigned long long)id);
    WebView *v = enter(id, status);
    if (!v) return;
    char *url = strdup(current_url(v));
    int has_nav = v->has_nav;
    uint64_t handle = v->nav_handle;
    leave();
    if (ask_navigation(has_nav, handle, url, status) == 1 && (v = enter(id, status))) {
        v->loading = 1;
        leave();
    }
    free(url);
}

void uniffi_composewebview_wry_fn_func_stop_loading(uint64_t id, RustCallStatus *status) {
    log_call("stop_loading(%llu)", (unsigned long long)id);
    WebView *v = enter(id, status);
    if (!v) return;
    v->loading = 0;
    leave();
}

/* Moves by step in history when it can. */
static void move_in_history(uint64_t id, int step, RustCallStatus *status) {
    WebView *v = enter(id, status);
    if (!v) return;
    int target = v->history_index + step;
    if (target >= 0 && target < v->history_len) {
        v->history_index = target;
        v->loading = 1;
    }
    leave();
}

void uniffi_composewebview_wry_fn_func_go_back(uint64_t id, RustCallStatus *status) {
    log_call("go_back(%llu)", (unsigned long long)id);
    move_in_history(id, -1, status);
}

void uniffi_composewebview_wry_fn_func_go_forward(uint64_t id, RustCallStatus *status) {
    log_call("go_forward(%llu)", (unsigned long long)id);
    move_in_history(id, 1, status);
}

int8_t uniffi_composewebview_wry_fn_func_can_go_back(uint64_t id, RustCallStatus *status) {
    log_call("can_go_back(%llu)", (unsigned long long)id);
    WebView *v = enter(id, status);
    if (!v) return 0;
    int8_t result = v->history_index > 0;
    leave();
    return result;
}

int8_t uniffi_composewebview_wry_fn_func_can_go_forward(uint64_t id, RustCallStatus *status) {
    log_call("can_go_forward(%llu)", (unsigned long long)id);
    WebView *v = enter(id, status);
    if (!v) return 0;
    int8_t result = v->history_index < v->history_len - 1;
    leave();
    return result;
}

int8_t uniffi_composewebview_wry_fn_func_is_loading(uint64_t id, RustCallStatus *status) {
    log_call("is_loading(%llu)", (unsigned long long)id);
    WebView *v = enter(id, status);
    if (!v) return 0;
    int8_t result = v->loading;
    leave();
    return result;
}

RustBuffer uniffi_composewebview_wry_fn_func_get_url(uint64_t id, RustCallStatus *status) {
    log_call("get_url(%llu)", (unsigned long long)id);
    RustBuffer result = {0};
    WebView *v = enter(id, status);
    if (!v) return result;
    result = string_buffer(current_url(v));
    leave();
    return result;
}

RustBuffer uniffi_composewebview_wry_fn_func_get_title(uint64_t id, RustCallStatus *status) {
    log_call("get_title(%llu)", (unsigned long long)id);
    RustBuffer result = {0};
    WebView *v = enter(id, status);
    if (!v) return result;
    result = string_buffer(current_title(v));
    leave();
    return result;
}

/* ---- JavaScript and IPC ------------------------------------------------------------------------- */

static void put_json_string(Writer *w, const char *s) {
    put_u8(w, '"');
    for (; *s; s++) {
        unsigned char c = (unsigned char)*s;
        if (c == '"' || c == '\\') {
            put_u8(w, '\\');
            put_u8(w, c);
        } else if (c < 0x20) {
            char escape[8];
            snprintf(escape, sizeof escape, "\\u%04x", c);
            put_bytes(w, escape, 6);
        } else {
            put_u8(w, c);
        }
    }
    put_u8(w, '"');
}

/* Evaluates the few expressions a page without an engine can answer; the lock is held. Returns
 * the result as JSON. */
static char *evaluate(WebView *v, const char *script) {
    size_t n = strlen(script);
    while (n > 0 && strchr(" \t\r\n;", script[n - 1])) n--;
    while (n > 0 && strchr(" \t\r\n", *script)) script++, n--;
    char *expr = strndup(script, n);
    Writer w = {0};
    const char *post = "window.ipc.postMessage(";
    if (!strcmp(expr, "document.title") || !strcmp(expr, "window.location.href") || !strcmp(expr, "location.href")) {
        put_json_string(&w, expr[0] == 'd' ? current_title(v) : current_url(v));
    } else {
        size_t p = strlen(post);
        if (n >= p + 3 && !strncmp(expr, post, p) && (expr[p] == '\'' || expr[p] == '"') &&
            expr[n - 2] == expr[p] && expr[n - 1] == ')') {
            v->ipc = realloc(v->ipc, sizeof(char *) * (size_t)(v->ipc_len + 1));
            v->ipc[v->ipc_len++] = strndup(expr + p + 1, n - p - 3);
        }
        put_bytes(&w, "null", 4);
    }
    put_u8(&w, 0);
    free(expr);
    return (char *)w.data;
}

void uniffi_composewebview_wry_fn_func_evaluate_javascript(uint64_t id, RustBuffer script, uint64_t callback, RustCallStatus *status) {
    char *s = take_string(script);
    log_call("evaluate_javascript(%llu, %s)", (unsigned long long)id, s);
    WebView *v = enter(id, status);
    if (v) {
        char *result = evaluate(v, s);
        leave();
        RustCallStatus call = {0};
        uint8_t out = 0;
        js_vtable.on_result(callback, string_buffer(result), &out, &call);
        free(call.error_buf.data);
        free(result);
    }
    js_vtable.free(callback);
    free(s);
}

RustBuffer uniffi_composewebview_wry_fn_func_drain_ipc_messages(uint64_t id, RustCallStatus *status) {
    log_call("drain_ipc_messages(%llu)", (unsigned long long)id);
    WebView *v = enter(id, status);
    if (!v) return (RustBuffer){0};
    Writer w = {0};
    put_i32(&w, v->ipc_len);
    for (int i = 0; i < v->ipc_len; i++) {
        put_str(&w, v->ipc[i]);
        free(v->ipc[i]);
    }
    v->ipc_len = 0;
    leave();
    return writer_finish(&w);
}

/* Finishes every pending load, then runs its web view's init script. */
static void pump_events(void) {
    pthread_mutex_lock(&lock);
    for (WebView *v = webviews; v; v = v->next) {
        if (!v->loading) continue;
        v->loading = 0;
        if (v->init_script) free(evaluate(v, v->init_script));
    }
    pthread_mutex_unlock(&lock);
}

void uniffi_composewebview_wry_fn_func_pump_gtk_events(RustCallStatus *status) {
    (void)status;
    pump_events();
}

void uniffi_composewebview_wry_fn_func_pump_windows_events(RustCallStatus *status) {
    (void)status;
    pump_events();
}

/* ---- Cookies ----------------------------------------------------------------------------------- */

typedef struct { char *scheme, *host, *path; } Url;

/* Splits scheme://host[:port][/path]; returns 0 when the URL has no scheme://host. */
static int parse_url(const char *url, Url *out) {
    const char *sep = strstr(url, "://");
    if (!sep || sep == url) return 0;
    const char *host = sep + 3;
    size_t host_len = strcspn(host, ":/?#");
    if (host_len == 0) return 0;
    const char *path = host + strcspn(host, "/?#");
    out->scheme = strndup(url, (size_t)(sep - url));
    out->host = strndup(host, host_len);
    out->path = *path == '/' ? strndup(path, strcspn(path, "?#")) : strdup("/");
    return 1;
}

static void free_url(Url *u) {
    free(u->scheme);
    free(u->host);
    free(u->path);
}

/* Whether the cookie goes with the URL: its domain is the host or a parent of it, its path a
 * prefix of the URL's path, and a secure one only over https. */
static int cookie_matches(const Cookie *c, const Url *u) {
    const char *domain = c->domain ? c->domain : "";
    if (*domain == '.') domain++;
    size_t dl = strlen(domain), hl = strlen(u->host);
    int domain_ok = !strcasecmp(domain, u->host) ||
        (dl > 0 && hl > dl && u->host[hl - dl - 1] == '.' && !strcasecmp(u->host + hl - dl, domain));
    const char *path = c->path ? c->path : "/";
    int path_ok = !strncmp(u->path, path, strlen(path));
    int secure_ok = c->secure != 1 || !strcasecmp(u->scheme, "https");
    return domain_ok && path_ok && secure_ok;
}

static void free_cookie(Cookie *c) {
    free(c->name);
    free(c->value);
    free(c->domain);
    free(c->path);
}

static int same_text(const char *a, const char *b) { return a == b || (a && b && !strcmp(a, b)); }

static void put_opt_bool(Writer *w, int8_t v) {
    put_u8(w, v >= 0);
    if (v >= 0) put_u8(w, (uint8_t)v);
}

static void put_cookie(Writer *w, const Cookie *c) {
    put_str(w, c->name);
    put_str(w, c->value);
    put_u8(w, c->domain != NULL);
    if (c->domain) put_str(w, c->domain);
    put_u8(w, c->path != NULL);
    if (c->path) put_str(w, c->path);
    put_u8(w, (uint8_t)c->has_expires);
    if (c->has_expires) put_i64(w, c->expires);
    put_u8(w, c->session);
    put_u8(w, (uint8_t)c->has_max_age);
    if (c->has_max_age) put_i64(w, c->max_age);
    put_u8(w, (uint8_t)c->has_same_site);
    if (c->has_same_site) put_i32(w, c->same_site);
    put_opt_bool(w, c->secure);
    put_opt_bool(w, c->http_only);
}

static int8_t get_opt_bool(Reader *r) { return get_n(r, 1) ? (int8_t)(get_n(r, 1) != 0) : -1; }

void uniffi_composewebview_wry_fn_func_set_cookie(uint64_t id, RustBuffer cookie, RustCallStatus *status) {
    Reader r = { cookie.data, (size_t)cookie.len, 0 };
    Cookie c = {0};
    c.name = get_str(&r);
    c.value = get_str(&r);
    c.domain = get_opt_str(&r);
    c.path = get_opt_str(&r);
    if ((c.has_expires = (int)get_n(&r, 1))) c.expires = (int64_t)get_n(&r, 8);
    c.session = get_n(&r, 1) != 0;
    if ((c.has_max_age = (int)get_n(&r, 1))) c.max_age = (int64_t)get_n(&r, 8);
    if ((c.has_same_site = (int)get_n(&r, 1))) c.same_site = (int32_t)get_n(&r, 4);
    c.secure = get_opt_bool(&r);
    c.http_only = get_opt_bool(&r);
    free(cookie.data);
    log_call("set_cookie(%llu, %s)", (unsigned long long)id, c.name);
    WebView *v = enter(id, status);
    if (!v) {
        free_cookie(&c);
        return;
    }
    if (!c.domain) {
        Url u;
        if (!parse_url(current_url(v), &u)) {
            leave();
            fail_wry(status, "cookie has no domain and the page has no host");
            free_cookie(&c);
            return;
        }
        c.domain = strdup(u.host);
        free_url(&u);
    }
    for (int i = 0; i < v->cookie_len; i++) {
        Cookie *old = &v->cookies[i];
        if (!strcmp(old->name, c.name) && same_text(old->domain, c.domain) && same_text(old->path, c.path)) {
            free_cookie(old);
            *old = c;
            leave();
            return;
        }
    }
    v->cookies = realloc(v->cookies, sizeof(Cookie) * (size_t)(v->cookie_len + 1));
    v->cookies[v->cookie_len++] = c;
    leave();
}

/* Writes the cookies that match url (all of them where url is NULL), removing them when asked. */
static RustBuffer select_cookies(uint64_t id, const char *url, int remove, RustCallStatus *status) {
    Url u = {0};
    if (url && !parse_url(url, &u)) {
        char message[1024];
        snprintf(message, sizeof message, "invalid URL: %s", url);
        fail_wry(status, message);
        return (RustBuffer){0};
    }
    WebView *v = enter(id, status);
    if (!v) {
        free_url(&u);
        return (RustBuffer){0};
    }
    Writer w = {0};
    put_i32(&w, 0);
    int32_t count = 0, kept = 0;
    for (int i = 0; i < v->cookie_len; i++) {
        Cookie *c = &v->cookies[i];
        if (url && !cookie_matches(c, &u)) {
            v->cookies[kept++] = *c;
        } else if (remove) {
            free_cookie(c);
        } else {
            put_cookie(&w, c);
            count++;
            v->cookies[kept++] = *c;
        }
    }
    v->cookie_len = kept;
    leave();
    free_url(&u);
    for (int i = 0; i < 4; i++) w.data[i] = (uint8_t)((uint32_t)count >> (24 - 8 * i));
    return writer_finish(&w);
}

RustBuffer uniffi_composewebview_wry_fn_func_get_cookies(uint64_t id, RustCallStatus *status) {
    log_call("get_cookies(%llu)", (unsigned long long)id);
    return select_cookies(id, NULL, 0, status);
}

RustBuffer uniffi_composewebview_wry_fn_func_get_cookies_for_url(uint64_t id, RustBuffer url, RustCallStatus *status) {
    char *u = take_string(url);
    log_call("get_cookies_for_url(%llu, %s)", (unsigned long long)id, u);
    RustBuffer result = select_cookies(id, u, 0, status);
    free(u);
    return result;
}

void uniffi_composewebview_wry_fn_func_clear_cookies_for_url(uint64_t id, RustBuffer url, RustCallStatus *status) {
    char *u = take_string(url);
    log_call("clear_cookies_for_url(%llu, %s)", (unsigned long long)id, u);
    free(select_cookies(id, u, 1, status).data);
    free(u);
}

void uniffi_composewebview_wry_fn_func_clear_all_cookies(uint64_t id, RustCallStatus *status) {
    log_call("clear_all_cookies(%llu)", (unsigned long long)id);
    free(select_cookies(id, NULL, 1, status).data);
}

/* ---- Lifetime, bounds, focus and developer tools ---------------------------------------------- */

static void free_webview(WebView *v) {
    for (int i = 0; i < v->history_len; i++) {
        free(v->history[i].url);
        free(v->history[i].title);
    }
    for (int i = 0; i < v->cookie_len; i++) free_cookie(&v->cookies[i]);
    for (int i = 0; i < v->ipc_len; i++) free(v->ipc[i]);
    free(v->history);
    free(v->cookies);
    free(v->ipc);
    free(v->user_agent);
    free(v->data_directory);
    free(v->init_script);
    free(v);
}

/* Forgets the web view and frees its navigation handler's handle. */
static void remove_webview(uint64_t id, RustCallStatus *status) {
    WebView *v = enter(id, status);
    if (!v) return;
    for (WebView **p = &webviews; *p; p = &(*p)->next) {
        if (*p == v) {
            *p = v->next;
            break;
        }
    }
    leave();
    if (v->has_nav && nav_vtable.free) nav_vtable.free(v->nav_handle);
    free_webview(v);
}

static char *take_opt_string(RustBuffer b) {
    Reader r = { b.data, (size_t)b.len, 0 };
    char *s = get_opt_str(&r);
    free(b.data);
    return s;
}

uint64_t uniffi_composewebview_wry_fn_func_create_webview(
    int64_t parent, int32_t width, int32_t height, RustBuffer url, RustBuffer user_agent,
    RustBuffer data_directory, int8_t zoom, int8_t transparent, RustBuffer background_color,
    RustBuffer init_script, int8_t clipboard, int8_t dev_tools, int8_t navigation_gestures,
    int8_t incognito, int8_t autoplay, int8_t focused, RustBuffer nav_handler, RustCallStatus *status) {
    WebView *v = calloc(1, sizeof *v);
    char *u = take_string(url);
    v->parent = parent;
    v->width = width;
    v->height = height;
    v->user_agent = take_opt_string(user_agent);
    v->data_directory = take_opt_string(data_directory);
    v->init_script = take_opt_string(init_script);
    for (int i = 0; i < 4 && i < background_color.len; i++) v->background[i] = background_color.data[i];
    free(background_color.data);
    v->zoom = zoom != 0;
    v->transparent = transparent != 0;
    v->clipboard = clipboard != 0;
    v->dev_tools = dev_tools != 0;
    v->gestures = navigation_gestures != 0;
    v->incognito = incognito != 0;
    v->autoplay = autoplay != 0;
    v->focused = focused != 0;
    Reader r = { nav_handler.data, (size_t)nav_handler.len, 0 };
    if ((v->has_nav = (int)get_n(&r, 1))) v->nav_handle = get_n(&r, 8);
    free(nav_handler.data);
    v->history_index = -1;
    log_call("create_webview(%lld, %d, %d, %s)", (long long)parent, width, height, u);
    if (parent == 0) {
        if (v->has_nav && nav_vtable.free) nav_vtable.free(v->nav_handle);
        free_webview(v);
        free(u);
        fail(status, ERR_INVALID_WINDOW_HANDLE);
        return 0;
    }
    pthread_mutex_lock(&lock);
    v->id = next_id++;
    v->next = webviews;
    webviews = v;
    pthread_mutex_unlock(&lock);
    uint64_t id = v->id;
    navigate(id, u, u, status);
    free(u);
    if (status->code != 0) {
        RustCallStatus ignored = {0};
        remove_webview(id, &ignored);
        return 0;
    }
    return id;
}

void uniffi_composewebview_wry_fn_func_destroy_webview(uint64_t id, RustCallStatus *status) {
    log_call("destroy_webview(%llu)", (unsigned long long)id);
    remove_webview(id, status);
}

void uniffi_composewebview_wry_fn_func_set_bounds(uint64_t id, int32_t x, int32_t y, int32_t width, int32_t height, RustCallStatus *status) {
    log_call("set_bounds(%llu, %d, %d, %d, %d)", (unsigned long long)id, x, y, width, height);
    WebView *v = enter(id, status);
    if (!v) return;
    v->x = x;
    v->y = y;
    v->width = width;
    v->height = height;
    leave();
}

/* Sets one of the web view's flags. */
static void set_flag(uint64_t id, size_t offset, uint8_t value, RustCallStatus *status) {
    WebView *v = enter(id, status);
    if (!v) return;
    *((uint8_t *)v + offset) = value;
    leave();
}

void uniffi_composewebview_wry_fn_func_focus(uint64_t id, RustCallStatus *status) {
    log_call("focus(%llu)", (unsigned long long)id);
    set_flag(id, offsetof(WebView, focused), 1, status);
}

void uniffi_composewebview_wry_fn_func_open_dev_tools(uint64_t id, RustCallStatus *status) {
    log_call("open_dev_tools(%llu)", (unsigned long long)id);
    set_flag(id, offsetof(WebView, dev_tools_open), 1, status);
}

void uniffi_composewebview_wry_fn_func_close_dev_tools(uint64_t id, RustCallStatus *status) {
    log_call("close_dev_tools(%llu)", (unsigned long long)id);
    set_flag(id, offsetof(WebView, dev_tools_open), 0, status);
}

/* ---- Futures ------------------------------------------------------------------------------------ */

/* The bindings declare no async function: these exist so that the library binds, and completing
 * a future that was never made is an unexpected error. */
static void no_future(RustCallStatus *status) {
    status->code = CALL_UNEXPECTED_ERROR;
    status->error_buf = string_buffer("no Rust future exists");
}

#define FUTURE_FAMILY(name, type, zero)                                                                 \
    void ffi_composewebview_wry_rust_future_poll_##name(uint64_t handle, void *callback, uint64_t data) { \
        (void)handle, (void)callback, (void)data;                                                    \
    }                                                                                                \
    void ffi_composewebview_wry_rust_future_cancel_##name(uint64_t handle) { (void)handle; }           \
    void ffi_composewebview_wry_rust_future_free_##name(uint64_t handle) { (void)handle; }             \
    type ffi_composewebview_wry_rust_future_complete_##name(uint64_t handle, RustCallStatus *status) {  \
        (void)handle;                                                                                \
        no_future(status);                                                                           \
        return zero;                                                                                 \
    }

FUTURE_FAMILY(u8, uint8_t, 0)
FUTURE_FAMILY(i8, int8_t, 0)
FUTURE_FAMILY(u16, uint16_t, 0)
FUTURE_FAMILY(i16, int16_t, 0)
FUTURE_FAMILY(u32, uint32_t, 0)
FUTURE_FAMILY(i32, int32_t, 0)
FUTURE_FAMILY(u64, uint64_t, 0)
FUTURE_FAMILY(i64, int64_t, 0)
FUTURE_FAMILY(f32, float, 0)
FUTURE_FAMILY(f64, double, 0)
FUTURE_FAMILY(pointer, void *, NULL)
FUTURE_FAMILY(rust_buffer, RustBuffer, (RustBuffer){0})

void ffi_composewebview_wry_rust_future_poll_void(uint64_t handle, void *callback, uint64_t data) {
    (void)handle, (void)callback, (void)data;
}
void ffi_composewebview_wry_rust_future_cancel_void(uint64_t handle) { (void)handle; }
void ffi_composewebview_wry_rust_future_free_void(uint64_t handle) { (void)handle; }
void ffi_composewebview_wry_rust_future_complete_void(uint64_t handle, RustCallStatus *status) {
    (void)handle;
    no_future(status);
}
