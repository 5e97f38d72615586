package app.action

typealias TabAction = app.tabs.TabAction
