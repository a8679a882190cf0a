/*
 * Sets one click listener, or clears it with null, on every view a ConstraintLayout Group
 * references, looking each up from the root view.
 */
package ua.fenvevia.hexagonSource.common.extension

import android.view.View

import androidx.constraintlayout.widget.Group

fun Group.setAllOnClickListener(listener: View.OnClickListener?) {
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id).setOnClickListener(listener)
    }
}
