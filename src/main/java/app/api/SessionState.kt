package app.api

/** The signed-in session: the user's profile. */
class SessionState(@JvmField val profile: Profile) {
    class Profile(@JvmField val name: String?)
}
