/*
 * Empty marker interface that declares no members.
 */
package ua.fenvevia.hexagonSource.model.continuegame

interface ContinueGameScheme
