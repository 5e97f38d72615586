package app.content

// Other names the sources use for the same classes.
typealias Multi = D4.ContentPipeline
typealias ContentViewModel2 = D4.ContentStore
typealias ExternalBrowserContentOpener = D4.UrlOpener
typealias TabState = LoginRequestState
typealias ContentTabState = LoginRequestState
typealias ContentStackManipulation = TabPresentation
typealias LoginSuccessStep = LoginWorkflowStep.LoginSuccessStep
typealias LoginPromptStep = LoginWorkflowStep.LoginPromptStep
typealias AuthSuccessLoginRequired = LoginWorkflowStep.AuthSuccessLoginRequired
typealias LoginIdleStep = LoginWorkflowStep.LoginIdleStep
typealias LoginErrorStep = LoginWorkflowStep.LoginErrorStep
