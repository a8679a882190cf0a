/*
 * Accepts app:tabBackgroundRes on a TabLayout without applying the resource to the view.
 */
package ua.fenvevia.hexagonSource.common.bindings

import androidx.databinding.BindingAdapter

import com.google.android.material.tabs.TabLayout

@BindingAdapter("app:tabBackgroundRes")
fun TabLayout.setBackgroundRes(res: Int) {
    // Intentionally does nothing
}
