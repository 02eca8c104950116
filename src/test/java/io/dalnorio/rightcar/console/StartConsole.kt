package io.dalnorio.rightcar.console

import android.app.Activity
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.PictureFormat
import com.otaliastudios.cameraview.size.Size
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
        val result = JUnitCore().run(Request.method(ConsoleSession::class.java, "run"))
        result.failures.forEach { println(it.trace) }
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}

/** The console's session: one Robolectric run that reads the commands and prints the screen after each. */
@RunWith(RobolectricTestRunner::class)
class ConsoleSession {

    @Test
    fun run() {
        val host = ConsoleHost()
        host.start()
        host.show()
        val input = System.`in`.bufferedReader()
        while (true) {
            val line = (input.readLine() ?: break).trim()
            if (line.isEmpty()) continue
            println("> $line")
            if (line == "quit") break
            // the user reads the SMS the stand-in sent
            host.command(line.replace("<sms>", host.backend.lastSmsCode().orEmpty()))
            host.show()
        }
        host.stop()
    }
}

/** Runs the app's activities as a user's back stack under Robolectric, and carries out the console's commands. */
class ConsoleHost {

    private val app: Context = RuntimeEnvironment.getApplication()
    private val stack = ArrayDeque<Started>()
    private var toastsSeen = 0

    private class Started(val controller: ActivityController<out Activity>, val requestCode: Int) {
        val activity: Activity get() = controller.get()
    }

    /** The stand-in backend, on a free loopback port; the app's API client is built after [start] points it here. */
    val backend: BackendStub = BackendStub.start(0)

    /**
     * Launches the manifest's launcher activity, as a user's tap on the app's icon does; a later start is the user
     * closing the app and opening it again: every activity ends, what the app has stored stays.
     */
    fun start() {
        System.setProperty("rightcar.baseUrl", backend.baseUrl())
        while (stack.isNotEmpty()) stack.removeLast().controller.pause().stop().destroy()
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName) ?: error("no MAIN/LAUNCHER activity"), -1)
        settle()
    }

    fun stop() {
        while (stack.isNotEmpty()) stack.removeLast().controller.pause().stop().destroy()
        backend.stop()
    }

    /** Carries out one command line, then runs the app until it is quiet. */
    fun command(line: String) {
        val word = line.substringBefore(' ')
        val rest = line.substringAfter(' ', "").trim()
        try {
            when (word) {
                "show", "wait" -> Unit
                "start" -> start()
                "tap" -> tap(rest)
                "type" -> if (rest.startsWith('"')) type(rest.drop(1).substringBefore('"'), rest.drop(1).substringAfter('"').trim())
                    else type(rest.substringBefore(' '), rest.substringAfter(' ', ""))
                "back" -> back()
                "photo" -> photo(File(rest))
                "location" -> location(rest.split(' ').map { it.toDouble() })
                "scroll" -> (find(rest) ?: error("no view '$rest' shown")).run { scrollBy(0, height) }
                // a value runs up to the next " key="
                "push" -> push(Regex("(\\w+)=(.*?)(?= \\w+=|$)").findAll(rest).associate { it.groupValues[1] to it.groupValues[2].trim() })
                "notification" -> openNotification()
                else -> println("commands: show, start, tap <id|text>[#n], type <id|hint|\"hint\"> <text>, scroll <id>, back, wait, photo <file>, location <lat> <lon>, push <k=v ...>, notification, quit")
            }
        } catch (e: Exception) {
            println("error: $e")
        }
        settle(if (word == "wait") 20_000 else 3_000)
        if (word == "wait") {
            // the app's own short delays (a sheet shown after its request, a debounce) pass too
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
            settle()
        }
    }

    val top: Activity? get() = stack.lastOrNull()?.activity

    private fun launch(intent: Intent, requestCode: Int) {
        val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?.takeIf { it.packageName == app.packageName }?.let { android.content.ComponentName(it.packageName, it.name) }
        if (component == null) {
            println("[leaves the app] $intent")
            return
        }
        // as Android does, the task is cleared only for a new task's start
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 && intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0) {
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
        while (quiet < 5 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // as the display's draw pass: views that slide (a drawer) go on moving
            roots().flatMap { views(it) }.forEach { it.computeScroll() }
            val moved = followNavigation()
            val busy = moved || Thread.getAllStackTraces().keys.any {
                it.name.startsWith("OkHttp http") || (it.name.startsWith("DefaultDispatcher-worker") && it.state == Thread.State.RUNNABLE)
            }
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
            if (next?.intent?.action == PackageManager.ACTION_REQUEST_PERMISSIONS) {
                allow(current.activity, next.intent, next.requestCode)
                moved = true
                continue
            }
            if (next != null) {
                launch(next.intent, next.requestCode)
                moved = true
                continue
            }
            stack.filter { it !== current && it.activity.isFinishing }.forEach {
                stack.remove(it)
                it.controller.pause().stop().destroy()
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

    /** As the user tapping "Allow" on the system's permission dialog. */
    private fun allow(activity: Activity, request: Intent, requestCode: Int) {
        val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES).orEmpty()
        println("[permission allowed] ${names.joinToString()}")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*names)
        // delivered as Android delivers it, which also ends the activity's request in flight
        val answer = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { PackageManager.PERMISSION_GRANTED })
        Activity::class.java.getDeclaredMethod("dispatchRequestPermissionsResult", Int::class.java, Intent::class.java)
            .apply { isAccessible = true }.invoke(activity, requestCode, answer)
    }

    private fun fragments(fragments: List<Fragment>): List<Fragment> =
        fragments.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    private fun dialogs(): List<Dialog> {
        val activity = top as? FragmentActivity
        val fromFragments = activity?.let { fragments(it.supportFragmentManager.fragments) }.orEmpty()
            .filterIsInstance<DialogFragment>().mapNotNull { it.dialog }
        return (fromFragments + ShadowDialog.getShownDialogs()).distinct()
            .filter { it.isShowing && (it.ownerActivity ?: it.context.activity()) == activity }
    }

    private fun Context.activity(): Activity? = this as? Activity ?: (this as? ContextWrapper)?.baseContext?.activity()

    /** The roots to search, the front-most first: showing dialogs, then the activity's window. */
    private fun roots(): List<View> = listOfNotNull(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView) +
        dialogs().reversed().mapNotNull { it.window?.decorView } + listOfNotNull(top?.window?.decorView)

    fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    /** The view's id name, for the app's and libraries' ids (the platform's window frames have none here). */
    fun idName(view: View): String? =
        if (view.id == View.NO_ID) null
        else runCatching { view.resources.takeIf { r -> r.getResourcePackageName(view.id) != "android" }?.getResourceEntryName(view.id) }.getOrNull()

    /** The view shown with this id name or text (a text field: or hint); `name#n` is the n-th of several (from 1). */
    private fun find(target: String, field: Boolean = false): View? {
        val name = target.substringBeforeLast('#').takeIf { target.substringAfterLast('#').toIntOrNull() != null } ?: target
        val n = if (name == target) 1 else target.substringAfterLast('#').toInt()
        val shown = roots().flatMap { views(it) }.filter { it.isShown && (!field || it is EditText) }
        return shown.filter { idName(it) == name }.getOrNull(n - 1)
            ?: shown.filter { it is TextView && it.text.toString().trim().equals(name, ignoreCase = true) }.getOrNull(n - 1)
            ?: shown.filter { field && (it as TextView).hint?.toString()?.trim().equals(name, ignoreCase = true) }.getOrNull(n - 1)
    }

    private fun tap(target: String) {
        var view: View? = find(target) ?: error("no view '$target' shown")
        while (view != null && !view.hasOnClickListeners() && view !is CompoundButton && view.parent !is AdapterView<*>) view = view.parent as? View
        view ?: error("'$target' takes no tap")
        (view.parent as? AdapterView<*>)?.let { list ->
            val position = list.getPositionForView(view)
            list.performItemClick(view, position, list.getItemIdAtPosition(position))
            return
        }
        if (!view.isEnabled) error("'$target' is disabled")
        view.performClick()
    }

    private fun type(id: String, text: String) {
        (find(id, field = true) as? EditText ?: error("no text field '$id' shown")).setText(text)
    }

    private fun back() {
        val dialog = dialogs().lastOrNull()
        if (dialog != null) dialog.cancel() else @Suppress("DEPRECATION") top?.onBackPressed()
    }

    /** As the camera would: the camera view shown reports the image file as the picture it took. */
    private fun photo(file: File) {
        val camera = roots().flatMap { views(it) }.filterIsInstance<CameraView>().firstOrNull() ?: error("no camera shown")
        val bytes = file.readBytes()
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        val picture = PictureResult.Stub::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance().apply {
            data = bytes
            size = Size(maxOf(bounds.outWidth, 1), maxOf(bounds.outHeight, 1))
            format = PictureFormat.JPEG
            facing = camera.facing
        }
        val callbacks = CameraView::class.java.getDeclaredField("mCameraCallbacks").apply { isAccessible = true }.get(camera)
        callbacks.javaClass.getMethod("dispatchOnPictureTaken", PictureResult.Stub::class.java).apply { isAccessible = true }
            .invoke(callbacks, picture)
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

    /** As the messaging host would: the manifest's messaging service receives a data message. */
    private fun push(data: Map<String, String>) {
        val service = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
            .firstOrNull() ?: error("no messaging service in the manifest")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(service.serviceInfo.name) as Class<FirebaseMessagingService>
        Robolectric.buildService(type).create().get().onMessageReceived(RemoteMessage(data, null))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(manager).allNotifications.lastOrNull()?.let { println("notification: ${it.extras.getCharSequence(Notification.EXTRA_TEXT)}") }
    }

    /** As the user tapping the latest notification: its intent is started. */
    private fun openNotification() {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.lastOrNull() ?: error("no notification")
        val intent = shadowOf(notification.contentIntent ?: error("the notification opens nothing")).savedIntent
        launch(Intent(intent), -1)
    }

    fun show() = print(screen())

    /** The current screen as the console prints it. */
    fun screen(): String = buildString {
        val activity = top
        appendLine("activity: ${activity?.javaClass?.simpleName ?: "none (the app has ended)"}")
        if (activity == null) return@buildString
        (activity as? FragmentActivity)?.let { a ->
            fragments(a.supportFragmentManager.fragments).filter { it.isAdded }.forEach { appendLine("fragment: ${it.javaClass.simpleName}") }
        }
        dialogs().forEach { appendLine("dialog: ${it.javaClass.simpleName}") }
        roots().flatMap { views(it) }.filter { it.isShown }.forEach { view ->
            val id = idName(view)
            val text = (view as? TextView)?.text?.toString()?.replace('\n', ' ')?.takeIf { it.isNotBlank() }
                ?: (view as? EditText)?.hint?.takeIf { it.isNotBlank() }?.let { "[$it]" }
            if (id != null || text != null) appendLine("  ${id ?: "-"}  ${view.javaClass.simpleName}  ${text.orEmpty()}")
        }
    }
}
