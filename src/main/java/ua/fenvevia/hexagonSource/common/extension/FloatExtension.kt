/*
 * Formats to a fixed count of decimals, e.g. 3.14159f.format(2) gives 3.14 in an English locale.
 */
package ua.fenvevia.hexagonSource.common.extension

fun Float.format(digits: Int) = "%.${digits}f".format(this)
