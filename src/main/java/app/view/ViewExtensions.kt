@file:JvmName("ViewExtensions")

package app.view

import android.view.View
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Emits the view each time it is laid out anew, until the flow is closed.
 */
fun View.changes(): Flow<View> = callbackFlow {
    val listener = View.OnLayoutChangeListener { view, _, _, _, _, _, _, _, _ -> trySend(view) }
    addOnLayoutChangeListener(listener)
    awaitClose { removeOnLayoutChangeListener(listener) }
}
