package viewmodel

/** Something that drops its loaded data so that it is loaded again (see BaseActivity.clearViewModels). */
interface Clearable {
    fun clear()
}
