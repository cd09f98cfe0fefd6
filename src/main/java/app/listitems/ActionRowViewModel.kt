package app.listitems

/** A tappable list row: onClick runs on a tap (none: the tap does nothing). */
class ActionRowViewModel(@JvmField val onClick: (() -> Unit)?)
