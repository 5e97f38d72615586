package modolabs.kurogo.content.stack

import app.content.LoginRequestState
import app.request.RequestState
import app.tabs.TabAction
import app.web.LoginRequestConfig

/** What a pipeline is built from: the stack it renders into and the navigation over it. */
class StackParts(stack: ContentStack) {
    val renderer: ContentStack = stack
    val navigation = StackNavigation(stack)
}

/**
 * Takes requests into [renderer]. A tab pipeline starts with its [action] as root.
 */
class StackPipeline(private val renderer: ContentStack, action: TabAction?) {
    init {
        if (action != null) {
            submit(LoginRequestState(action, LoginRequestConfig(action.url)))
        }
    }

    fun submit(request: LoginRequestState) = renderer.push(request)

    /** Makes [update] the content the lookup finds as shown. */
    fun show(update: ContentRequestViewModel, lookup: RequestState) {
        lookup.current.value = update
    }
}

/** The back stack of one stack and reloading its top. */
class StackNavigation(private val stack: ContentStack) {
    val backStack = BackStack()

    inner class BackStack {
        val size get() = stack.size
    }

    fun reload() = stack.reload()
}
