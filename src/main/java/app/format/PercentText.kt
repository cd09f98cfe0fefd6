package app.format

/** A whole percent number as shown: "35" gives "35%". */
fun String.getPercentNoDecimal(): String = "$this%"
