package app.message

import android.app.Activity
import android.app.AlertDialog
import android.os.Handler
import android.os.Looper
import app.binding.DialogHandle

/**
 * Shows short messages, each with an optional action button, over the activity [activity] gives;
 * a message closes by itself after its duration.
 */
class TransientMessageHelper(private val activity: () -> Activity?) {
    class Action(val label: String, val onClick: () -> Unit)

    class Message(val text: String, val duration: Long, val action: Action?) {
        /** Bit 1 of [mask] gives [LongDuration], bit 2 no action. */
        constructor(text: String, duration: Long, action: Action?, mask: Int) :
            this(text, if (mask and 2 != 0) LongDuration else duration, if (mask and 4 != 0) null else action)
    }

    /**
     * Shows [message] on the main thread; when no activity is there it is not shown. The handle
     * closes it early.
     */
    fun show(message: Message): DialogHandle {
        val main = Handler(Looper.getMainLooper())
        var dialog: AlertDialog? = null
        main.post {
            val host = activity() ?: return@post
            val builder = AlertDialog.Builder(host).setMessage(message.text)
            message.action?.let { action -> builder.setPositiveButton(action.label) { _, _ -> action.onClick() } }
            val shown = builder.show()
            dialog = shown
            main.postDelayed({ shown.dismiss() }, message.duration)
        }
        return object : DialogHandle {
            override fun dismiss() {
                main.post { dialog?.dismiss() }
            }
        }
    }

    companion object {
        const val LongDuration = 3500L
    }
}
