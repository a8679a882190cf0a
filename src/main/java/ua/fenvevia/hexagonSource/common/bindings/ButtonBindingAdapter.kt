/*
 * Sets a Button's background from a drawable resource id through app:backgroundRes.
 */
package ua.fenvevia.hexagonSource.common.bindings

import android.widget.Button

import androidx.databinding.BindingAdapter

@BindingAdapter("app:backgroundRes")
fun Button.setBackgroundRes(res: Int) {
    setBackgroundResource(res)
}
