package io.dalnorio.rightcar.console

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.dalnorio.rightcar.stub.backend.BackendStub
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.Request
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The start (the host's part, not the app's): starts the stand-in backend on a free loopback port, points
 * `rightcar.baseUrl` at it, launches the manifest's launcher activity under Robolectric (the Android host here)
 * and reads typed commands from standard input, one a line, printing the screen after each. See the README.
 */
object StartConsole {
    @JvmStatic
    fun main(args: Array<String>) {
        val backend = BackendStub.start(0)
        System.setProperty("rightcar.baseUrl", backend.baseUrl())
        val result = JUnitCore().run(Request.method(ConsoleSession::class.java, "run"))
        result.failures.forEach { println(it.trace) }
        backend.stop()
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}

/** The console's session: one Robolectric run that keeps the app's activities as a user's back stack. */
@RunWith(RobolectricTestRunner::class)
class ConsoleSession {

    private val app: Context = RuntimeEnvironment.getApplication()
    private val stack = ArrayDeque<Started>()
    private var toastsSeen = 0

    private class Started(val controller: ActivityController<out Activity>, val requestCode: Int) {
        val activity: Activity get() = controller.get()
    }

    @Test
    fun run() {
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName) ?: error("no MAIN/LAUNCHER activity"), -1)
        settle()
        show()
        val input = System.`in`.bufferedReader()
        while (true) {
            val line = (input.readLine() ?: break).trim()
            if (line.isEmpty()) continue
            println("> $line")
            val word = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "").trim()
            try {
                when (word) {
                    "quit" -> break
                    "show" -> Unit
                    "tap" -> tap(rest)
                    "type" -> type(rest.substringBefore(' '), rest.substringAfter(' ', ""))
                    "back" -> back()
                    "wait" -> Unit
                    "photo" -> photo(File(rest))
                    "location" -> location(rest.split(' ').map { it.toDouble() })
                    "push" -> push(rest.split(' ').filter { '=' in it }.associate { it.substringBefore('=') to it.substringAfter('=') })
                    else -> println("commands: show, tap <id|text>, type <id> <text>, back, wait, photo <file>, location <lat> <lon>, push <k=v ...>, quit")
                }
            } catch (e: Exception) {
                println("error: $e")
            }
            settle(if (word == "wait") 20_000 else 3_000)
            show()
        }
        while (stack.isNotEmpty()) stack.removeLast().controller.pause().stop().destroy()
    }

    private val top: Activity? get() = stack.lastOrNull()?.activity

    private fun launch(intent: Intent, requestCode: Int) {
        val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?.takeIf { it.packageName == app.packageName }?.let { android.content.ComponentName(it.packageName, it.name) }
        if (component == null) {
            println("[leaves the app] $intent")
            return
        }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            while (stack.isNotEmpty()) stack.removeLast().controller.pause().stop().destroy()
        }
        stack.lastOrNull()?.controller?.pause()?.stop()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<Activity>
        stack.addLast(Started(Robolectric.buildActivity(type, intent.setComponent(component)).setup(), requestCode))
    }

    /** Runs the main looper and follows the app's navigation until it is quiet (no request in flight) or [timeoutMs]. */
    private fun settle(timeoutMs: Long = 3_000) {
        val end = System.currentTimeMillis() + timeoutMs
        var quiet = 0
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val moved = followNavigation()
            val busy = moved || Thread.getAllStackTraces().keys.any { it.name.startsWith("OkHttp http") }
            quiet = if (busy || !shadowOf(Looper.getMainLooper()).isIdle) 0 else quiet + 1
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        }
        while (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount()
            println("toast: ${ShadowToast.getTextOfLatestToast()}")
        }
    }

    private fun followNavigation(): Boolean {
        var moved = false
        while (true) {
            val current = stack.lastOrNull() ?: return moved
            val next = shadowOf(current.activity).nextStartedActivityForResult
            if (next != null) {
                launch(next.intent, next.requestCode)
                moved = true
                continue
            }
            if (!current.activity.isFinishing) return moved
            val shadow = shadowOf(current.activity)
            stack.removeLast()
            current.controller.pause().stop().destroy()
            val below = stack.lastOrNull() ?: return true
            if (current.requestCode >= 0) shadow.run { shadowOf(below.activity).callOnActivityResult(current.requestCode, resultCode, resultIntent) }
            below.controller.restart().resume()
            moved = true
        }
    }

    private fun fragments(fragments: List<Fragment>): List<Fragment> =
        fragments.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    private fun dialogs(): List<Dialog> {
        val activity = top as? FragmentActivity
        val fromFragments = activity?.let { fragments(it.supportFragmentManager.fragments) }.orEmpty()
            .filterIsInstance<DialogFragment>().mapNotNull { it.dialog }
        return (fromFragments + ShadowDialog.getShownDialogs()).distinct().filter { it.isShowing }
    }

    /** The roots to search, the front-most first: showing dialogs, then the activity's window. */
    private fun roots(): List<View> = dialogs().reversed().mapNotNull { it.window?.decorView } + listOfNotNull(top?.window?.decorView)

    private fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    private fun idName(view: View): String? =
        if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    private fun find(target: String): View? {
        val shown = roots().flatMap { views(it) }.filter { it.isShown }
        return shown.firstOrNull { idName(it) == target }
            ?: shown.firstOrNull { it is TextView && it.text.toString().trim().equals(target, ignoreCase = true) }
    }

    private fun tap(target: String) {
        var view: View? = find(target) ?: error("no view '$target' shown")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        (view ?: error("'$target' takes no tap")).performClick()
    }

    private fun type(id: String, text: String) {
        (find(id) as? EditText ?: error("no text field '$id' shown")).setText(text)
    }

    private fun back() {
        val dialog = dialogs().lastOrNull()
        if (dialog != null) dialog.cancel() else @Suppress("DEPRECATION") top?.onBackPressed()
    }

    /** As the camera would: the image file becomes the camera screen's picture, and the screen ends with it. */
    private fun photo(file: File) {
        require(file.isFile) { "no file $file" }
        val activity = top ?: error("no screen")
        val target = File(activity.intent.getStringExtra("picture_name") ?: error("the screen shown is not the camera"))
        error("camera result path not joined yet: $file -> $target")
    }

    private fun location(latLon: List<Double>) {
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = latLon[0]; longitude = latLon[1]; accuracy = 5f
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(location)
    }

    private fun push(data: Map<String, String>) {
        error("the messaging service is not joined yet: $data")
    }

    private fun show() {
        val activity = top
        println("activity: ${activity?.javaClass?.simpleName ?: "none (the app has ended)"}")
        if (activity == null) return
        (activity as? FragmentActivity)?.let { a ->
            fragments(a.supportFragmentManager.fragments).filter { it.isAdded }.forEach { println("fragment: ${it.javaClass.simpleName}") }
        }
        dialogs().forEach { println("dialog: ${it.javaClass.simpleName}") }
        roots().flatMap { views(it) }.filter { it.isShown }.forEach { view ->
            val id = idName(view)
            val text = (view as? TextView)?.text?.toString()?.replace('\n', ' ')?.takeIf { it.isNotBlank() }
            if (id != null || text != null) println("  ${id ?: "-"}  ${view.javaClass.simpleName}  ${text.orEmpty()}")
        }
    }
}
