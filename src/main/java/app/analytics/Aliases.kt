package app.analytics

typealias Analytics = s4.Analytics
