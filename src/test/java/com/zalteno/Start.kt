package com.zalteno

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.zalteno.stub.ApiStub
import com.zalteno.ui.MainActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command: runs the API stand-in and the app under Robolectric, prints what the screen
 * shows, then takes one command a line from standard input and prints the screen again:
 *   tap ID | type ID TEXT | back | wait SECONDS | quit
 * where ID is a view's resource id name as the screen print shows it.
 */
object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        val stub = ApiStub.start(0)
        System.setProperty("api.base.url", stub.baseUrl())
        println("API stand-in at ${stub.baseUrl()}")
        val result = JUnitCore.runClasses(StartSession::class.java)
        result.failures.forEach { println(it.trace) }
        stub.stop()
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
class StartSession {
    @Test
    fun run() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            settle()
            printScreen()
            val input = System.`in`.bufferedReader()
            while (true) {
                val line = input.readLine()?.trim() ?: break
                if (line.isEmpty()) continue
                println("> $line")
                val words = line.split(" ", limit = 3)
                scenario.onActivity { activity ->
                    when (words[0]) {
                        "tap" -> activity.view<View>(words[1]).performClick()
                        "type" -> activity.view<EditText>(words[1]).setText(words.getOrElse(2) { "" })
                        "back" -> activity.onBackPressedDispatcher.onBackPressed()
                        "wait" -> settle(words[1].toLong() * 1000)
                        "quit" -> return@onActivity
                        else -> println("unknown command: ${words[0]}")
                    }
                }
                if (words[0] == "quit" || scenario.state == androidx.lifecycle.Lifecycle.State.DESTROYED) break
                settle()
                printScreen()
            }
        }
    }

    private fun settle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        waitUntil(millis + 1000) { System.currentTimeMillis() >= end }
    }

    private fun printScreen() {
        println("---- screen ----")
        windowRoots().filter { it.isShown }.forEach { print(it, 0) }
        println("----------------")
    }

    private fun print(view: View, depth: Int) {
        // Skips what is hidden or lies off the screen, such as a collapsed sheet.
        if (view.visibility != View.VISIBLE || (depth > 0 && !view.getGlobalVisibleRect(Rect()))) return
        val id = if (view.id != View.NO_ID) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.let { v ->
            listOfNotNull(v.text?.takeIf { it.isNotEmpty() }?.let { "\"$it\"" }, v.hint?.let { "hint \"$it\"" }, v.error?.let { "error \"$it\"" })
                .joinToString(" ", prefix = " ")
        }.orEmpty()
        println("  ".repeat(depth) + view.javaClass.simpleName + id + text)
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).forEach { print(group.getChildAt(it), depth + 1) } }
    }
}
