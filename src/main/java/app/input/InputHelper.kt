package app.input

import android.app.Activity
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView

import b1.t_2

import j4.L0_2
import j4.y_2

import java.nio.Buffer
import java.nio.ByteBuffer

import kotlin.coroutines.Continuation

import n.j0_2

import o4.A_2

import s2.C_2

open class InputHelper : n1.c_2<m1.c_2, ByteArray>, o1.d_2 {
    companion object {
        /**
         * Maps '0'-'9', 'a'-'f' and 'A'-'F' to 0..15 and throws IllegalArgumentException for any
         * other character. For example, 'c' gives 99 - 87 = 12 and 'C' gives 67 - 55 = 12.
         */
        @JvmStatic
        fun decodeHexDigit(c: Char): Int {
            if ('0' <= c && c < ':') {
                return c.code - 48
            }
            if ('a' <= c && c < 'g') {
                return c.code - 87
            }
            if ('A' > c || c >= 'G') {
                throw IllegalArgumentException("Unexpected hex digit: $c")
            }
            return c.code - 55
        }

        /**
         * Takes the hint of the nearest parent that provides one when the editor has none.
         */
        @JvmStatic
        fun applyHintFromParent(info: EditorInfo, connection: InputConnection?, view: TextView) {
            // Nothing happens without a connection or when the editor already has a hint. The walk
            // stops at the first ancestor that is not a View.
            if (connection != null && info.hintText == null) {
                var parent: ViewParent? = view.parent
                while (parent is View) {
                    if (parent is j0_2) {
                        info.hintText = parent.a()
                        return
                    }
                    parent = parent.parent
                }
            }
        }

        @JvmStatic
        fun <T> resume(task: j4.j_2<T>, delegate: Continuation<T>, undispatched: Boolean) {
            // The task's state is read once, so the exception check and the value both come from
            // the same snapshot.
            val state = j4.j_2.i.get(task)
            val exception = task.c(state)
            @Suppress("UNCHECKED_CAST")
            val result: Result<T> = if (exception != null) {
                Result.failure(exception)
            } else {
                Result.success(task.d(state) as T)
            }
            if (undispatched) {
                // An undispatched resume requires delegate to be an o4.i_2; any other type fails
                // this cast.
                val dispatched = delegate as o4.i_2<T>
                val continuation = dispatched.g
                val countOrElement = dispatched.i
                val context = continuation.context
                val oldValue = A_2.c(context, countOrElement)
                // When the saved value is A_2.a_5, no completion is tracked and the finally block
                // always restores the context.
                val undispatchedCompletion: L0_2<*>? = if (oldValue !== A_2.a_5) {
                    y_2.c(continuation, context, oldValue)
                } else {
                    null
                }
                try {
                    continuation.resumeWith(result)
                } finally {
                    // The thread context is restored here unless the undispatched coroutine does it itself
                    if (undispatchedCompletion == null || undispatchedCompletion.o0()) {
                        A_2.a(context, oldValue)
                    }
                }
                return
            }
            delegate.resumeWith(result)
        }

        /**
         * Any owner stored earlier under this tag key is replaced; null clears it.
         */
        @JvmStatic
        fun View.setViewTreeOwner(owner: t0.e_2?) {
            setTag(2131296803, owner)
        }

        /**
         * Accepts 0 <= index < size. A negative index is reported before size is checked; a
         * negative size throws IllegalArgumentException instead.
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException(m.g_2.b(size, "negative size: "))
                }
                message = C_2.a("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = C_2.a("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        /**
         * Accepts 0 <= start <= end <= size. A bad start is reported before a bad end. For
         * example, start 2, end 1, size 5 yields the "less than start index" message.
         */
        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start >= 0 && start <= size) {
                        if (end >= 0 && end <= size) {
                            C_2.a("end index (%s) must not be less than start index (%s)", end, start)
                        } else {
                            badPositionIndex(end, size, "end index")
                        }
                    } else {
                        badPositionIndex(start, size, "start index")
                    }
                )
            }
        }

        /**
         * Only builds the message and leaves throwing to the caller, except that a negative size
         * throws here.
         */
        @JvmStatic
        fun badPositionIndex(index: Int, size: Int, desc: String): String {
            if (index < 0) {
                return C_2.a("%s (%s) must not be negative", desc, index)
            }
            if (size < 0) {
                throw IllegalArgumentException(m.g_2.b(size, "negative size: "))
            }
            return C_2.a("%s (%s) must not be greater than size (%s)", desc, index, size)
        }
    }

    override fun a(listener: o1.e_2) {}

    override fun c(listener: o1.e_2) {
        listener.j()
    }

    override fun b(
        resource: t_2<m1.c_2>,
        options: Y0.h_2
    ): t_2<ByteArray> {
        val cVar = resource.get() as m1.c_2

        val back: ByteBuffer = cVar.c.a.a
            .d
            .asReadOnlyBuffer()

        // Wraps the backing array only for a writable, array-backed buffer
        val array = if (!back.isReadOnly && back.hasArray()) {
            v1.a_2.b_2(back.arrayOffset(), back.array(), back.limit())
        } else {
            null
        }

        val data = if (array != null && array.a == 0 && array.b == array.c.size)
            back.array()
        else {
            // Copies bytes 0 up to limit, whatever the current position, into an array of exactly
            // limit bytes. Positioning a separate view leaves back unchanged.
            val copy = back.asReadOnlyBuffer()
            val data = ByteArray(copy.limit())
            (copy as Buffer).position(0)
            copy.get(data)
            data
        }

        return j1.b_2(data)
    }

    /**
     * Subclasses must override this; the default always throws NullPointerException.
     */
    open fun getActivity(): Activity {
        throw NullPointerException()
    }
}
