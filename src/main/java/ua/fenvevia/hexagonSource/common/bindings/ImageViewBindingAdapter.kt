/*
 * Sets ImageView icons and tints from resource ids; one app:srcId adapter takes an Achievement,
 * the other a raw id.
 */
package ua.fenvevia.hexagonSource.common.bindings

import android.content.res.ColorStateList
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter

import ua.fenvevia.hexagonSource.R
import ua.fenvevia.hexagonSource.fragments.achievements.data.Achievement

@BindingAdapter("app:srcId")
fun ImageView.setImageRes(achievement: Achievement?) {
    // A null achievement leaves the current image unchanged, and a locked one shows badge_unknown
    // instead of its icon.
    achievement?.let {
        setImageResource(if (it.isUnlocked) it.iconId else R.drawable.badge_unknown)
    }
}

@BindingAdapter("app:srcId")
fun ImageView.setImageRes(res: Int) {
    setImageResource(res)
}

@BindingAdapter("app:tintRes")
fun ImageView.setTintRes(@ColorRes color: Int) {
    setTint(color)
}

fun ImageView.setTint(@ColorRes colorRes: Int) {
    // Resolves the color resource to a color and applies it as a single-color tint list.
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)))
}
