/*
 * Tells a carousel listener whether a delivered store item is laid out as a carousel or as a list.
 */
package app.callbacks

enum class CarouselType {
    CAROUSEL,
    LIST
}
