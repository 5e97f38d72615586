package modolabs.kurogo.views

import android.content.Context
import android.util.AttributeSet
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class Toolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : androidx.appcompat.widget.Toolbar(context, attrs) {

    /**
     * One Unit per click of the navigation button. Only one collector at a time: each sets the
     * button's listener, and closing removes it.
     */
    fun toolbarEvents(): Flow<Unit> = callbackFlow {
        setNavigationOnClickListener { trySend(Unit) }
        awaitClose { setNavigationOnClickListener(null) }
    }
}
