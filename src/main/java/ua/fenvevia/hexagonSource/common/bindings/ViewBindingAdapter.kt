/*
 * Sets a background drawable from a resource id, under app:setBackgroundRes for ConstraintLayout
 * and app:backgroundRes for any View.
 */
package ua.fenvevia.hexagonSource.common.bindings

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter

@BindingAdapter("app:setBackgroundRes")
fun ConstraintLayout.setBackgroundRes(res: Int) {
    setBackgroundResource(res)
}

@BindingAdapter("app:backgroundRes")
fun View.setBackgroundRes(res: Int) {
    setBackgroundResource(res)
}
