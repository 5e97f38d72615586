package o5

/** The app's theme; only the default one exists. */
enum class AppTheme {
    DEFAULT
}
