/*
 * Defines the contract for a game-screen header: it is Parcelable, supplies its drawer, hit-tests
 * taps on its settings, quests and gems areas, and takes turn data through updateWith.
 */
package ua.fenvevia.hexagonSource.model.header

import android.content.Context
import android.os.Parcelable
import android.view.MotionEvent

import ua.fenvevia.hexagonSource.controller.field.SizeUtil
import ua.fenvevia.hexagonSource.model.TurnData

abstract class Header: Parcelable {
    abstract fun getDrawer(context: Context, size: SizeUtil): HeaderDrawer
    abstract fun isTapOnSetting(event: MotionEvent): Boolean
    abstract fun isTapOnQuests(event: MotionEvent): Boolean
    abstract fun isTapOnGems(event: MotionEvent): Boolean
    abstract fun updateWith(turnData: TurnData): Boolean
}
