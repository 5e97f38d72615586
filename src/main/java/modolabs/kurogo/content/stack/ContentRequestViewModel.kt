/*
 * Each back-stack entry pairs its request with one of two kinds of view model: content the app
 * draws itself, or a web view model. Callers reach either kind through the shared viewModel
 * property.
 */
package modolabs.kurogo.content.stack

import androidx.lifecycle.ViewModel
import app.binding.WebViewViewModel
import app.content.LoginRequestState
import modolabs.kurogo.content.nativeviewmodels.NativeContentViewModel

/** One back-stack entry: a request and the view model that shows it. */
sealed class ContentRequestViewModel(@JvmField val request: LoginRequestState) {
    abstract val viewModel: ViewModel
}

class NativeContentRequestViewModel(request: LoginRequestState, val content: NativeContentViewModel) :
    ContentRequestViewModel(request) {
    /**
     * A getter, so viewModel always returns the same object as content.
     */
    override val viewModel: ViewModel get() = content
}

class WebContentRequestViewModel(request: LoginRequestState, override val viewModel: WebViewViewModel) :
    ContentRequestViewModel(request)
