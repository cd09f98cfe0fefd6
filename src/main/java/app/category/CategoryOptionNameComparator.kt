/*
 * Orders category options alphabetically by their name alone.
 */
package app.category

class CategoryOptionNameComparator : Comparator<CategoryOption> {
    override fun compare(a: CategoryOption, b: CategoryOption) =
        compareValues(a.name, b.name)
}
