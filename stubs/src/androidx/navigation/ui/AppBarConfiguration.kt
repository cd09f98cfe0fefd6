// Stand-in for androidx navigation-ui (not served by the registry): only the members the app calls.
package androidx.navigation.ui

/** The destinations that are top level: the action bar shows no Up button on them. */
class AppBarConfiguration(val topLevelDestinations: Set<Int>)
