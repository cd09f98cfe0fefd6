package app.timing

/** Runs on each process resume: lets the feature monitor refetch its config when it is stale. */
class ResumeListener(private val manager: CyriVikManager) : () -> Unit {
    override fun invoke() = manager.onResume()
}
