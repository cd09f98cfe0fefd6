package formatting

/** Printed forms of a semantic version. */
object VersionFormatter {
    /** The comparable form: the version followed by its pre-release part, without build metadata. */
    fun formatComparable(version: String, preRelease: String): String = version + preRelease
}
