package app.content

import app.tabs.TabAction
import app.web.LoginRequestConfig
import modolabs.kurogo.content.stack.ContentRequestViewModel

/**
 * One request for content: the address, how to load it and how it changes the back stack.
 */
data class LoginRequestState(
    val kgoUrl: TabAction,
    val config: LoginRequestConfig,
    val presentation: TabPresentation = TabPresentation.Default,
    val sheet: Any? = null,
    val callbackFactory: LoginCallbackFactory? = null,
    val keepSheet: Boolean = false,
    val popUpTo: ContentRequestViewModel? = null,
) {
    /** Java form of the call with defaults: each set bit of [mask] (bits 2-5) takes the default. */
    constructor(
        kgoUrl: TabAction, config: LoginRequestConfig, presentation: Any?, sheet: Any?,
        callbackFactory: Any?, keepSheet: Boolean, mask: Int,
    ) : this(
        kgoUrl,
        config,
        if (mask and 4 != 0) TabPresentation.Default else presentation as TabPresentation,
        if (mask and 8 != 0) null else sheet,
        if (mask and 16 != 0) null else callbackFactory as LoginCallbackFactory?,
        if (mask and 32 != 0) false else keepSheet,
    )
}

/** How a request changes the back stack of the pipeline it goes to. */
sealed class TabPresentation {
    /** Pushes the request on top of the back stack. */
    object Push : TabPresentation()

    /** Goes back to the newest back-stack entry the matcher accepts. */
    class PopBack(val matcher: ((LoginRequestState, ContentRequestViewModel) -> Boolean)?) : TabPresentation()

    companion object {
        @JvmField val Default: TabPresentation = Push
    }
}
