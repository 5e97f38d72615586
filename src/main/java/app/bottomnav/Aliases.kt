package app.bottomnav

// Other names the sources use for the same classes.
typealias BottomNavBadge = app.login.LoginState
typealias ContentTabBottomNavigationViewModel = app.binding.StatusRepository
