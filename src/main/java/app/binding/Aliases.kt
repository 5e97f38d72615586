package app.binding

// Other names the sources use for the same classes.
typealias ScreenViewModel = ContentViewModel
typealias ScreenContent = StatusType
typealias ScreenEvent = StatusViewModel
typealias EdgeToEdgeState = StatusController
typealias InternalBrowserControlViewModel = ScreenBinder
typealias WebContentData = app.content.HtmlContent
typealias UrlEvent = app.data.ContentData
typealias PageContentUpdate = app.data.ContentData
typealias UrlRequest = app.navigation.NavigationRequest
typealias SiteTheme = app.theme.ThemeState
typealias NavigationMenuViewModel = S4.NavigationCoordinator
typealias TabbedContentViewModel = S4.SiteMonitor
