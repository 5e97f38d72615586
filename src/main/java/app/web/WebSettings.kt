package app.web

/** Settings of the app's web views. */
class WebSettings
