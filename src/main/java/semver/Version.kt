package semver

import formatting.VersionFormatter
import java.math.BigDecimal

/**
 * Immutable representation of a SemanticVersion.
 */
class Version(
    val major: String,
    val minor: String,
    val patch: String,
    val preRelease: List<String>,
    val buildMetadata: List<String>
) : Comparable<Version> {

    /**
     * Maps the major, minor, and patch components of a version to their
     * numeric values.
     */
    object NumericPartsMapper : (Version) -> List<BigDecimal> {
        /**
         * BigDecimal(String) throws NumberFormatException on a non-numeric part, so compareTo and
         * equals throw for such versions. Leading zeros are ignored here: "010" equals "10".
         */
        override fun invoke(v: Version): List<BigDecimal> =
            listOf(v.major, v.minor, v.patch).map { BigDecimal(it) }
    }

    /**
     * Compare versions as defined in the SemVer Spec.
     */
    override fun compareTo(other: Version): Int {

        /**
         * First compare the major, minor, and patch versions.
         */
        NumericPartsMapper.invoke(this)
            .zip(NumericPartsMapper(other))
            .forEach { (thisPart, otherPart) ->
                if (thisPart != otherPart)
                    // The first differing part decides numerically, so 1.10.0 ranks above 1.9.0,
                    // which plain string order would reverse.
                    return thisPart.compareTo(otherPart)
            }

        /**
         * Release versions (ie versions without pre-release) outrank non-release
         * versions.
         */
        if (this.preRelease.isEmpty())
            // With equal numbers, a release outranks any pre-release (1.0.0 > 1.0.0-alpha), and
            // two releases compare as 0 even when their build metadata differs.
            return if (other.preRelease.isEmpty()) 0 else 1

        if (other.preRelease.isEmpty())
            return -1

        /**
         * Compare elements of the pre-release portion of the version.  Elements
         * that are all numeric compare numerically, those that wholly or partially
         * contain letters will instead compare case-sensitively as ASCII strings.
         */
        this.preRelease
            .zip(other.preRelease)
            .forEach { (thisPart, otherPart) ->
                val thisNum  = thisPart.toBigDecimalOrNull()
                // Each segment is judged numeric or not on its own, so one list can mix both
                // kinds.
                val otherNum = otherPart.toBigDecimalOrNull()
                if (thisNum != null && otherNum != null) {
                    if (thisNum != otherNum)
                        return thisNum.compareTo(otherNum)
                } else {
                    when {
                        // Numeric segments rank below alphanumeric ones: 1.0.0-1 < 1.0.0-alpha.
                        thisNum != null && otherNum == null -> return -1
                        thisNum == null && otherNum != null -> return 1
                        else -> if (thisPart != otherPart)
                            // String.compareTo orders by character code, so uppercase sorts first:
                            // "Beta" < "alpha".
                            return thisPart.compareTo(otherPart)
                    }
                }
            }

        /**
         * If all else is equal, the version with the fewer prerelease segments
         * comes first.
         */
        return preRelease.size.compareTo(other.preRelease.size)
    }

    /**
     * Versions are equal when their numeric parts and pre-release elements
     * match; build metadata is not compared.
     */
    override fun equals(other: Any?): Boolean =
        when (other) {
            is Version ->
                    BigDecimal(major) == BigDecimal(other.major) &&
                    BigDecimal(minor) == BigDecimal(other.minor) &&
                    BigDecimal(patch) == BigDecimal(other.patch) &&
                    preRelease.size   == other.preRelease.size &&
                    preRelease.zip(other.preRelease)
                        .all { (part, otherPart) ->
                            val thisNum  = part.toBigDecimalOrNull()
                            val otherNum = otherPart.toBigDecimalOrNull()
                            when {
                                // Mixed numeric and non-numeric segments at the same position fall
                                // to the else branch and are never equal.
                                thisNum != null && otherNum != null ->
                                    thisNum == otherNum

                                thisNum == null && otherNum == null ->
                                    part == otherPart

                                else -> false
                            }
                        }

            else -> false
        }

    /**
     * Hash code based on the numeric values and pre-release elements of the Version.
     */
    override fun hashCode(): Int =
        (listOf(major, minor, patch) + preRelease).map { it.toBigDecimalOrNull() ?: it }.hashCode()

    /**
     * Styles available for printing the Version.
     */
    enum class VersionStyle {

        /**
         * Display minimal and complete version info: major.minor.patch only
         */
        COMPACT,

        /**
         * Display a comparable form built from the version and pre-release parts.
         */
        COMPARABLE,

        /**
         * Display the version followed by its pre-release and build metadata parts.
         */
        FULL
    }

    /**
     * Display the version in a printable format.
     */
    override fun toString(): String {

        // The style is fixed, so toString always yields the FULL form.
        val style = VersionStyle.FULL

        // Parts are joined as stored, so leading zeros stay in the printed text.
        val version = listOf(major, minor, patch).joinToString(".")

        // A separator is added only when parts exist, e.g. 1.2.3-rc.1+build.5, or plain 1.2.3 when
        // both lists are empty.
        val preVer = if (preRelease.isNotEmpty()) "-" + preRelease.joinToString(".") else ""

        val buildMeta = if (buildMetadata.isNotEmpty()) "+" + buildMetadata.joinToString(".") else ""

        return when (style) {

            VersionStyle.COMPACT -> version

            VersionStyle.COMPARABLE -> VersionFormatter.formatComparable(version, preVer)

            VersionStyle.FULL -> version + preVer + buildMeta
        }
    }
}
