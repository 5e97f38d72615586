package app.tabs

// Other names the sources use for the same classes.
typealias Checkpoint = app.content.LoginRequestState
