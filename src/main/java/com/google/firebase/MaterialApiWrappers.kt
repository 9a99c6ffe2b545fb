/*
 * Static forwarding methods that let Java callers reach newer framework View APIs on Material
 * components. Each method passes its arguments unchanged to the same-named method on the given
 * view and returns that call's result. No state is kept between calls, and no call order is
 * required.
 */
package com.google.firebase

import android.content.res.loader.ResourcesLoader
import android.graphics.drawable.Drawable
import android.view.ViewStructure
import android.view.WindowInsets
import android.view.autofill.AutofillId
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.search.SearchBar
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.textfield.TextInputLayout

/** Static wrappers that call newer framework view APIs on Material components. */
object MaterialApiWrappers {
    @JvmStatic
    fun m_2() {
    }

    @JvmStatic
    fun getAutofillId(textInputLayout: TextInputLayout): AutofillId? {
        return textInputLayout.getAutofillId()
    }

    /**
     * Each call builds a new, empty loader that the caller owns; it has no effect until providers
     * are added and it is registered with a Resources instance.
     */
    @JvmStatic
    fun newResourcesLoader(): ResourcesLoader {
        return ResourcesLoader()
    }

    /**
     * The structure argument and the flags pass through as given, so null handling is left to the
     * view.
     */
    @JvmStatic
    fun onProvideAutofillVirtualStructure(textInputLayout: TextInputLayout, viewStructure: ViewStructure?, flags: Int) {
        textInputLayout.onProvideAutofillVirtualStructure(viewStructure, flags)
    }

    @JvmStatic
    fun onProvideAutofillStructure(textInputLayout: TextInputLayout, viewStructure: ViewStructure?, flags: Int) {
        textInputLayout.onProvideAutofillStructure(viewStructure, flags)
    }

    @JvmStatic
    fun getForeground(appBarLayout: AppBarLayout): Drawable? {
        return appBarLayout.getForeground()
    }

    @JvmStatic
    fun setOutlineSpotShadowColor(bottomAppBar: BottomAppBar, color: Int) {
        // Shadow color setters need API 28 and take a packed ARGB int; this sets the spot shadow,
        // and the function below sets the ambient one.
        bottomAppBar.setOutlineSpotShadowColor(color)
    }

    @JvmStatic
    fun setOutlineAmbientShadowColor(bottomAppBar: BottomAppBar, color: Int) {
        bottomAppBar.setOutlineAmbientShadowColor(color)
    }

    /**
     * Passing false stops the framework from drawing its default highlight when this item gains
     * focus.
     */
    @JvmStatic
    fun setDefaultFocusHighlightEnabled(navigationBarItemView: NavigationBarItemView, enabled: Boolean) {
        navigationBarItemView.setDefaultFocusHighlightEnabled(enabled)
    }

    /**
     * Offsets are in pixels and grow the handwriting area beyond the view's bounds; for example, a
     * left of 10f extends it 10 px leftward.
     */
    @JvmStatic
    fun setHandwritingBoundsOffsets(searchBar: SearchBar, left: Float, top: Float, right: Float, bottom: Float) {
        searchBar.setHandwritingBoundsOffsets(left, top, right, bottom)
    }

    /**
     * A null argument clears any earlier callback.
     */
    @JvmStatic
    fun setHandwritingDelegatorCallback(searchBar: SearchBar, runnable: Runnable?) {
        searchBar.setHandwritingDelegatorCallback(runnable)
    }

    /**
     * The suppressions let this public function name the layout type; the result is null while the
     * view is detached.
     */
    @JvmStatic
    @Suppress("INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
    fun getRootWindowInsets(snackbarBaseLayout: BaseTransientBottomBar.SnackbarBaseLayout): WindowInsets? {
        return snackbarBaseLayout.getRootWindowInsets()
    }
}
