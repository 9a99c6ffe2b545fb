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
object `Timestamp$$ExternalSyntheticApiModelOutline0` {
    @JvmStatic
    fun m_2() {
    }

    /**
     * Autofill APIs need API 26, so callers must check the SDK level before calling these.
     */
    @JvmStatic
    fun m(textInputLayout: TextInputLayout): AutofillId? {
        return textInputLayout.getAutofillId()
    }

    /**
     * Needs API 30. Each call builds a new, empty loader.
     */
    @JvmStatic
    fun m(): ResourcesLoader {
        return ResourcesLoader()
    }

    @JvmStatic
    fun `m$1`(textInputLayout: TextInputLayout, viewStructure: ViewStructure?, i: Int) {
        textInputLayout.onProvideAutofillVirtualStructure(viewStructure, i)
    }

    @JvmStatic
    fun m(textInputLayout: TextInputLayout, viewStructure: ViewStructure?, i: Int) {
        textInputLayout.onProvideAutofillStructure(viewStructure, i)
    }

    @JvmStatic
    fun m(appBarLayout: AppBarLayout): Drawable? {
        return appBarLayout.getForeground()
    }

    @JvmStatic
    fun `m$1`(bottomAppBar: BottomAppBar, i: Int) {
        // Shadow color setters need API 28 and take a packed ARGB int; this sets the spot shadow,
        // and the overload below sets the ambient one.
        bottomAppBar.setOutlineSpotShadowColor(i)
    }

    @JvmStatic
    fun m(bottomAppBar: BottomAppBar, i: Int) {
        bottomAppBar.setOutlineAmbientShadowColor(i)
    }

    @JvmStatic
    fun m(navigationBarItemView: NavigationBarItemView, z: Boolean) {
        navigationBarItemView.setDefaultFocusHighlightEnabled(z)
    }

    @JvmStatic
    fun m(searchBar: SearchBar, f: Float, f2: Float, f3: Float, f4: Float) {
        // Handwriting bounds offsets need API 34; the four values are passed straight through as
        // left, top, right, bottom.
        searchBar.setHandwritingBoundsOffsets(f, f2, f3, f4)
    }

    @JvmStatic
    fun m(searchBar: SearchBar, runnable: Runnable?) {
        // Also needs API 34. A null runnable is forwarded unchanged.
        searchBar.setHandwritingDelegatorCallback(runnable)
    }

    @JvmStatic
    @Suppress("INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
    fun m(snackbarBaseLayout: BaseTransientBottomBar.SnackbarBaseLayout): WindowInsets? {
        // Returns null while the view is detached.
        return snackbarBaseLayout.getRootWindowInsets()
    }
}
