/*
 * Runs main with stdout captured and checks every non-empty printed line, in order.
 */
package io.github.daldelin.webview.example

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlin.test.Test
import kotlin.test.assertEquals

class ExampleTest {
    @Test
    fun printsWhatEachStepSees() {
        val out = ByteArrayOutputStream()
        val console = System.out
        // Autoflush with UTF-8, and the real stdout is restored in finally even if main throws.
        System.setOut(PrintStream(out, true, "UTF-8"))
        try {
            // "bad" is skipped with a message before the window opens, and "e=x=y" keeps x=y as
            // its value.
            main(arrayOf("https://example.com/a", "window.ipc.postMessage('hi')", "k=v", "bad", "e=x=y"))
        } finally {
            System.setOut(console)
        }
        assertEquals(
            listOf(
                "skipped cookie 'bad': it is not name=value",
                "url=https://example.com/a title=https://example.com/a canGoBack=false",
                "url=about:blank title=Example page",
                "url=https://example.com/a title=https://example.com/a canGoForward=true",
                "cookies=[k=v, e=x=y]",
                "result=null",
                "ipc=[hi]",
                "cookies=[]",
            ),
            out.toString("UTF-8").lines().filter { it.isNotEmpty() },
        )
    }
}
