/*
 * Maps each login workflow event to exactly one step and forwards it downstream. A Start event
 * depends only on whether the current hello's tabs config is enabled. A LoginRequestEvent builds
 * an optional LoginRequestState from the request URL, then picks a step from the request kind and
 * whether the tabs config matches the request's provider.
 */
package app.content

import D4.LoginWorkflowDependencies
import app.api.LoginRequestKind
import app.content.LoginWorkflowStep.AuthSuccessLoginRequired
import app.content.LoginWorkflowStep.LoginErrorStep
import app.content.LoginWorkflowStep.LoginIdleStep
import app.content.LoginWorkflowStep.LoginPromptStep
import app.content.LoginWorkflowStep.LoginSuccessStep
import app.web.LoginRequestConfig
import kotlinx.coroutines.flow.FlowCollector

class LoginWorkflowMapCollector(
    private val downstream: FlowCollector<LoginWorkflowStep>,
    private val dependencies: LoginWorkflowDependencies
) : FlowCollector<LoginWorkflowEvent> {
    override suspend fun emit(value: LoginWorkflowEvent) {
        // Read once per event, so every branch sees the same hello; it may be null.
        val hello = dependencies.currentHello.get()
        val step = when (value) {
            LoginWorkflowEvent.Start -> {
                val tabsConfig = hello?.tabsConfig
                if (tabsConfig != null && tabsConfig.enabled) {
                    LoginSuccessStep(hello?.url)
                } else {
                    LoginErrorStep(dependencies.loginReferrerRepository.referrerAction())
                }
            }

            is LoginRequestEvent -> {
                val request = value.request
                val requestUrl = request.url
                val loginKgoUrl = requestUrl?.let { dependencies.createKgoUrl(it) }
                val loginUrl = loginKgoUrl?.url
                // All three values must be non-null; for example, a request with no url, or one
                // whose createKgoUrl result is null or has no url, gives LoginPromptStep a null
                // state.
                val loginRequestState = if (requestUrl != null && loginKgoUrl != null && loginUrl != null) {
                    LoginRequestState(
                        kgoUrl = loginKgoUrl,
                        config = LoginRequestConfig(callbackUrl = loginUrl),
                        callbackFactory = LoginCallbackFactory(LoginUrlProvider(requestUrl))
                    )
                } else {
                    null
                }
                val tabsConfig = hello?.tabsConfig
                val successUrl = request.url ?: hello?.url
                // The request belongs to the provider the tabs are configured for.
                val shouldAuthenticate =
                    tabsConfig != null && tabsConfig.enabled && request.providerId == tabsConfig.providerId
                when {
                    (LoginRequestKind.isExternalLogin(request) || LoginRequestKind.isRedirectLogin(request)) &&
                        shouldAuthenticate -> LoginSuccessStep(successUrl)
                    // External or redirect requests that fail the provider check end idle instead
                    // of reaching the prompt.
                    LoginRequestKind.isExternalLogin(request) || LoginRequestKind.isRedirectLogin(request) -> LoginIdleStep
                    // hello is non-null here because shouldAuthenticate requires its tabsConfig.
                    LoginRequestKind.isLoginRequired(request) && shouldAuthenticate ->
                        AuthSuccessLoginRequired(hello!!)

                    else -> LoginPromptStep(loginRequestState)
                }
            }
        }
        downstream.emit(step)
    }
}
