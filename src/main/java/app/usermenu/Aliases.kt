package app.usermenu

typealias UserMenuPresenter = t5.UserMenu
