package app.content

import app.api.HelloResponse
import app.api.LoginRequest
import app.tabs.TabAction

sealed class LoginWorkflowStep {
    object LoginResetStep : LoginWorkflowStep()
    data class LoginSuccessStep(val url: String?) : LoginWorkflowStep()
    data class LoginPromptStep(val request: LoginRequestState?) : LoginWorkflowStep()
    data class AuthSuccessLoginRequired(val hello: HelloResponse) : LoginWorkflowStep()
    object LoginIdleStep : LoginWorkflowStep()
    data class LoginErrorStep(val action: TabAction?) : LoginWorkflowStep()
}

sealed class LoginWorkflowEvent {
    object Start : LoginWorkflowEvent()
}

class LoginRequestEvent(val request: LoginRequest) : LoginWorkflowEvent()

/** Carried with a login request to whoever completes the login page. */
class LoginCallbackFactory(val provider: LoginUrlProvider)

/** The address that asked for the login. */
class LoginUrlProvider(val url: String)
