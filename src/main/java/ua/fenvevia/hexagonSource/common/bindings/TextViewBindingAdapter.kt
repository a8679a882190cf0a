/*
 * Fills TextViews from an Achievement: its title or short locked text, its state, its description,
 * and an unlock notice with the title in bold. Every achievement adapter here leaves the text
 * unchanged when the bound achievement is null.
 */
package ua.fenvevia.hexagonSource.common.bindings

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.widget.TextView

import androidx.databinding.BindingAdapter

import ua.fenvevia.hexagonSource.R
import ua.fenvevia.hexagonSource.fragments.achievements.data.Achievement

@BindingAdapter("app:textId")
fun TextView.setTextId(achievement: Achievement?) {
    achievement?.let {
        if (it.isUnlocked) {
            setText(it.titleId)
        } else {
            // Locked achievements take their text from getShortLockedText rather than from the
            // title resource.
            text = it.getShortLockedText(context)
        }
    }
}

@BindingAdapter("app:achievementState")
fun TextView.setAchievementState(achievement: Achievement?) {
    achievement?.let {
        text = it.getState(context)
    }
}

@BindingAdapter("app:achievementDescription")
fun TextView.setAchievementDescription(achievement: Achievement?) {
    achievement?.let {
        text = it.getDescription(context)
    }
}

@BindingAdapter("app:notification")
fun TextView.setNotificationText(achievement: Achievement?) {
    achievement?.let {
        val builder = SpannableStringBuilder()
        builder.append(context.getString(R.string.achievement_unlocked_notification))

        // For a title First Win, the appended piece is a space, a quote, First Win, a period and a
        // closing quote, and the bold span covers all of it.
        val title = SpannableString(" \"" + context.getString(it.titleId) + ".\"")
        title.setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        builder.append(title)

        text = builder
    }
}

@BindingAdapter("app:spannable")
fun TextView.setSpannable(spannable: SpannableStringBuilder?) {
    // A null spannable clears the text.
    text = spannable
}
