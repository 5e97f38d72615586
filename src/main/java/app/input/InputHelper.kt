/*
 * Groups stateless static helpers for parsing hex digits, copying a parent's hint into editor
 * info, resuming a continuation from a completed Deferred, tagging a view, and building index
 * error messages. The instance side acts as a Glide transcoder that turns a GIF drawable's buffer
 * into a byte resource. It also acts as a Glide lifecycle that starts listeners as soon as they
 * are added. No instance fields are shared between these parts.
 */
package app.input

import android.app.Activity
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView

import com.bumptech.glide.load.engine.Resource

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ThreadContextElement

import java.nio.Buffer
import java.nio.ByteBuffer

import kotlin.coroutines.Continuation

import androidx.appcompat.widget.WithHint


import com.google.common.base.Strings

import modolabs.kurogo.R

open class InputHelper : com.bumptech.glide.load.resource.transcode.ResourceTranscoder<com.bumptech.glide.load.resource.gif.GifDrawable, ByteArray>, com.bumptech.glide.manager.Lifecycle {
    companion object {
        @JvmStatic
        fun decodeHexDigit(c: Char): Int {
            // ':' follows '9' in ASCII, so this range is '0'..'9'. For example, '7' (55) minus 48
            // gives 7.
            if ('0' <= c && c < ':') {
                return c.code - 48
            }
            // 'g' follows 'f', so 'a'..'f' maps to 10..15. For example, 'b' (98) minus 87 gives
            // 11.
            if ('a' <= c && c < 'g') {
                return c.code - 87
            }
            if ('A' > c || c >= 'G') {
                throw IllegalArgumentException("Unexpected hex digit: $c")
            }
            // Uppercase 'A'..'F' maps the same way: 'C' (67) minus 55 gives 12.
            return c.code - 55
        }

        /**
         * Takes the hint of the nearest parent that provides one when the editor has none.
         */
        @JvmStatic
        fun applyHintFromParent(info: EditorInfo, connection: InputConnection?, view: TextView) {
            // Nothing changes when there is no connection or when the editor already has a hint.
            if (connection != null && info.hintText == null) {
                var parent: ViewParent? = view.parent
                // The walk stops at the first parent that is not a View, such as the root, and
                // takes the hint from the nearest WithHint ancestor.
                while (parent is View) {
                    if (parent is WithHint) {
                        info.hintText = parent.hint
                        return
                    }
                    parent = parent.parent
                }
            }
        }

        /**
         * The task must already be complete. getCompletionExceptionOrNull and getCompleted throw
         * IllegalStateException otherwise. A cancelled task resumes the continuation with its
         * CancellationException.
         */
        @JvmStatic
        fun <T> resume(task: Deferred<T>, continuation: Continuation<T>, undispatched: Boolean) {
            // The task's state is final here, so the exception check and the value both come from
            // the same outcome.
            val exception = task.getCompletionExceptionOrNull()
            @Suppress("UNCHECKED_CAST")
            val result: Result<T> = if (exception != null) {
                Result.failure(exception)
            } else {
                Result.success(task.getCompleted())
            }
            if (undispatched) {
                // An undispatched resume sets the thread context elements of the continuation's context around
                // the resume.
                val context = continuation.context
                // Each ThreadContextElement is installed in context order, and its returned
                // previous state is kept next to it. The finally block undoes them in reverse
                // order.
                val oldValue = context.fold(emptyList<Pair<ThreadContextElement<Any?>, Any?>>()) { acc, e -> if (e is ThreadContextElement<*>) { @Suppress("UNCHECKED_CAST") val t = e as ThreadContextElement<Any?>; acc + (t to t.updateThreadContext(context)) } else acc }
                // No undispatched completion is tracked here, so the finally block
                // always restores the context.
                try {
                    continuation.resumeWith(result)
                } finally {
                    // The thread context is restored here whether the resumed coroutine threw or returned
                    oldValue.asReversed().forEach { (t, s) -> t.restoreThreadContext(context, s) }
                }
                return
            }
            continuation.resumeWith(result)
        }

        @JvmStatic
        fun View.setViewTreeOwner(owner: androidx.savedstate.SavedStateRegistryOwner?) {
            // The owner is stored as a view tag under one fixed id. Passing null clears it.
            setTag(R.id.view_tree_owner, owner)
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // A valid index satisfies 0 <= index < size. For example, index 5 with size 3 reports
            // "index (5) must be less than size (3)".
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                // A negative size is reported as IllegalArgumentException only when the index is
                // non-negative. A negative index is reported first.
                if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                message = Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = Strings.lenientFormat("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            // A valid range satisfies 0 <= start <= end <= size. For example, start 2, end 1, size
            // 5 reports "end index (1) must not be less than start index (2)".
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start >= 0 && start <= size) {
                        if (end >= 0 && end <= size) {
                            Strings.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                        } else {
                            badPositionIndex(end, size, "end index")
                        }
                    } else {
                        // A bad start is reported before any problem with end.
                        badPositionIndex(start, size, "start index")
                    }
                )
            }
        }

        @JvmStatic
        fun badPositionIndex(index: Int, size: Int, desc: String): String {
            if (index < 0) {
                return Strings.lenientFormat("%s (%s) must not be negative", desc, index)
            }
            if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            }
            return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
        }
    }

    override fun removeListener(listener: com.bumptech.glide.manager.LifecycleListener) {}

    override fun addListener(listener: com.bumptech.glide.manager.LifecycleListener) {
        // Every added listener is started immediately. Removal is ignored, and no stop or destroy
        // callbacks are sent from here.
        listener.onStart()
    }

    override fun transcode(
        resource: Resource<com.bumptech.glide.load.resource.gif.GifDrawable>,
        options: com.bumptech.glide.load.Options
    ): Resource<ByteArray> {
        val drawable = resource.get()

        val back: ByteBuffer = drawable.buffer
            .asReadOnlyBuffer()

        // Keeps the buffer itself only for a writable, array-backed buffer
        val arrayBacked = if (!back.isReadOnly && back.hasArray()) {
            back
        } else {
            null
        }

        // The backing array is reused only when it begins at offset 0 and its length equals the
        // limit, so it holds exactly the readable bytes.
        val data = if (arrayBacked != null && arrayBacked.arrayOffset() == 0 && arrayBacked.limit() == arrayBacked.array().size)
            back.array()
        else {
            // Copies bytes from index 0 up to the limit into a new array, so the result does not
            // depend on the drawable buffer's current position.
            val copy = back.asReadOnlyBuffer()
            val bytes = ByteArray(copy.limit())
            (copy as Buffer).position(0)
            copy.get(bytes)
            bytes
        }

        return com.bumptech.glide.load.resource.bytes.BytesResource(data)
    }

    open fun getActivity(): Activity {
        throw NullPointerException()
    }
}
