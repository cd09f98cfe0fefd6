package koin

/** Set once the in-app browser's Koin modules are loaded in this process. */
object KoinHolder {
    var modulesLoaded: Boolean = false
}
