package app.service

/** Service the binding module declares as its first single. */
class ServiceImplOne

/** Service the binding module declares as its second single. */
class ServiceImplTwo
