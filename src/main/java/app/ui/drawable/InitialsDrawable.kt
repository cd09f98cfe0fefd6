/*
 * InitialsDrawable is only another name for app.drawable.ColorGroups; both denote one type.
 */
package app.ui.drawable

typealias InitialsDrawable = app.drawable.ColorGroups
