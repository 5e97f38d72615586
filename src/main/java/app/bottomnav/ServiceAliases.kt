package app.bottomnav

typealias BottomNavigationViewModel = B4.SessionRepository
