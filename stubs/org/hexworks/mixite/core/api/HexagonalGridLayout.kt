// Stand-in for mixite's HexagonalGridLayout (org.hexworks.mixite).
package org.hexworks.mixite.core.api

enum class HexagonalGridLayout {
    HEXAGONAL
}
