// Stand-in for mixite's DefaultSatelliteData (org.hexworks.mixite): the base of a cell's data. It
// has no fields, so Gson writes none of its own.
package org.hexworks.mixite.core.api.defaults

open class DefaultSatelliteData
