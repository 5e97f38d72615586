package app.login

/** Badge state of a tab: nothing yet, logged out, or a count to show. */
sealed class LoginState {
    object Initial : LoginState()

    object LoggedOut : LoginState()

    data class Badge(val count: Int) : LoginState()

    companion object {
        /** No badge. */
        @JvmField
        val None: LoginState = LoggedOut
    }
}
