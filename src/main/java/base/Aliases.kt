package base

typealias TrackedActivity = modolabs.kurogo.activity.ModuleActivity
