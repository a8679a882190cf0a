/*
 * Implements the challenge header as a stateless Parcelable whose layout and tap areas live in the
 * drawer it builds. getDrawer must run before the tap checks are useful, because each check reads
 * its rectangle from the most recently created drawer's ChallengeHeaderUtil. Until then every
 * check returns false.
 */
package ua.fenvevia.hexagonSource.model.header.challenge

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.MotionEvent

import ua.fenvevia.hexagonSource.controller.field.SizeUtil
import ua.fenvevia.hexagonSource.model.TurnData
import ua.fenvevia.hexagonSource.model.header.Header
import ua.fenvevia.hexagonSource.model.header.HeaderDrawer

class ChallengeHeader : Header() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A marker value only; no header state is written, so a restored header has no drawer
        // until getDrawer is called again.
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ChallengeHeader> {
        override fun createFromParcel(parcel: Parcel): ChallengeHeader? {
            // A zero marker yields null; the value 1 written above always rebuilds a fresh,
            // drawer-less header.
            return if (parcel.readInt() != 0 ) ChallengeHeader() else null
        }

        override fun newArray(size: Int): Array<ChallengeHeader?> {
            return arrayOfNulls(size)
        }
    }

    override fun updateWith(turnData: TurnData): Boolean {
        return false
    }

    private var drawer: ChallengeHeaderDrawer? = null

    override fun getDrawer(context: Context, size: SizeUtil): HeaderDrawer {
        // Each call builds a new util and drawer and replaces the previous one, so tap checks
        // follow whichever layout was created last.
        drawer = ChallengeHeaderDrawer(context, ChallengeHeaderUtil(context, size))
        return drawer!!
    }

    override fun isTapOnSetting(event: MotionEvent): Boolean {
        // Touch coordinates are truncated to whole pixels before testing against the integer tap
        // rectangle.
        return drawer?.util?.settingsTapRect?.contains(event.x.toInt(), event.y.toInt()) ?: false
    }

    override fun isTapOnQuests(event: MotionEvent): Boolean {
        return drawer?.util?.questsTapRect?.contains(event.x.toInt(), event.y.toInt()) ?: false
    }

    override fun isTapOnGems(event: MotionEvent): Boolean {
        return drawer?.util?.gemTapRect?.contains(event.x.toInt(), event.y.toInt()) ?: false
    }
}
