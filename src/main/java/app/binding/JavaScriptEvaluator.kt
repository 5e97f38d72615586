/*
 * Wraps a script in a ScriptRequest and emits it into evaluateChannel.
 */
package app.binding

internal class JavaScriptEvaluator(
    private val viewModel: WebViewViewModel,
    private val script: String,
) {
    suspend fun evaluate() = viewModel.evaluateChannel.emit(ScriptRequest(script))
}
