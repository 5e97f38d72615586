package app.content

import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine body that can also be handed to launch as its block.
 */
interface SuspendLambda : suspend (CoroutineScope) -> Unit {
    suspend fun run()

    override suspend fun invoke(scope: CoroutineScope) = run()
}
