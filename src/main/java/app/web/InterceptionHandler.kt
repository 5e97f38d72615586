package app.web

/**
 * Object the web view exposes to page scripts as "interception".
 */
class InterceptionHandler
