package app.theme

typealias SiteTheme = ThemeState
