// Stand-in for mixite's HexagonOrientation (org.hexworks.mixite).
package org.hexworks.mixite.core.api

enum class HexagonOrientation {
    FLAT_TOP
}
