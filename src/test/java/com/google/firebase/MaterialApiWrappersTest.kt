/*
 * Checks that each helper in MaterialApiWrappers forwards to the matching view call. Some tests
 * use anonymous subclasses whose overrides record the arguments they receive. Others read the
 * view's state back after the helper has set it. Every view is built on a Material3 light context.
 */
package com.google.firebase

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import android.view.ViewStructure
import android.widget.FrameLayout
import com.dranonor.surahtahaa.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.search.SearchBar
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MaterialApiWrappersTest {
    private val helper = MaterialApiWrappers
    /**
     * Material views check the theme when built, so a plain application context would make their
     * constructors throw.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Material3_Light)

    @Test
    fun textInputWrappersReachTheView() {
        val calls = mutableListOf<String>()
        // The overrides record the flags they receive, showing that the helper calls the view
        // method with the given arguments rather than doing nothing.
        val textInput = object : TextInputLayout(context) {
            override fun onProvideAutofillStructure(structure: ViewStructure?, flags: Int) {
                calls += "structure $flags"
            }

            override fun onProvideAutofillVirtualStructure(structure: ViewStructure?, flags: Int) {
                calls += "virtual $flags"
            }
        }
        assertEquals(textInput.autofillId, helper.getAutofillId(textInput))
        helper.onProvideAutofillStructure(textInput, null, 1)
        helper.onProvideAutofillVirtualStructure(textInput, null, 2)
        assertEquals(listOf("structure 1", "virtual 2"), calls)
    }

    @Test
    fun barWrappersSetAndReadTheView() {
        val appBar = AppBarLayout(context)
        appBar.foreground = ColorDrawable(Color.RED)
        assertSame(appBar.foreground, helper.getForeground(appBar))

        val shadowColors = mutableListOf<String>()
        val bottomAppBar = object : BottomAppBar(context) {
            override fun setOutlineSpotShadowColor(color: Int) {
                shadowColors += "spot $color"
            }

            override fun setOutlineAmbientShadowColor(color: Int) {
                shadowColors += "ambient $color"
            }
        }
        helper.setOutlineSpotShadowColor(bottomAppBar, Color.RED)
        helper.setOutlineAmbientShadowColor(bottomAppBar, Color.BLUE)
        // takeLast(2), because the view may call these setters itself while it is built; only the
        // last two calls, made by the helpers, are checked.
        assertEquals(listOf("spot ${Color.RED}", "ambient ${Color.BLUE}"), shadowColors.takeLast(2))

        val item = BottomNavigationItemView(context)
        helper.setDefaultFocusHighlightEnabled(item, false)
        assertFalse(item.defaultFocusHighlightEnabled)

        val searchBar = SearchBar(context)
        // Four distinct values catch a helper that passes the offsets in the wrong order.
        helper.setHandwritingBoundsOffsets(searchBar, 1f, 2f, 3f, 4f)
        assertEquals(
            listOf(1f, 2f, 3f, 4f),
            with(searchBar) {
                listOf(handwritingBoundsOffsetLeft, handwritingBoundsOffsetTop,
                    handwritingBoundsOffsetRight, handwritingBoundsOffsetBottom)
            }
        )
        val delegator = Runnable {}
        helper.setHandwritingDelegatorCallback(searchBar, delegator)
        assertSame(delegator, searchBar.handwritingDelegatorCallback)
    }

    @Test
    @Suppress("INVISIBLE_REFERENCE")
    fun snackbarWrapperReadsTheViewsInsets() {
        val controller = Robolectric.buildActivity(Activity::class.java)
        // Snackbar.make needs a Material theme, which has to be set before setup creates the
        // activity's window.
        controller.get().setTheme(R.style.Theme_Material3_Light)
        val content = controller.setup().get().requireViewById<FrameLayout>(android.R.id.content)
        val layout = Snackbar.make(content, "Saved", Snackbar.LENGTH_SHORT).view
        // make does not attach the layout. A detached view has null rootWindowInsets, so
        // assertNotNull shows the view is attached before the insets are compared.
        content.addView(layout)
        val insets = helper.getRootWindowInsets(layout as BaseTransientBottomBar.SnackbarBaseLayout)
        assertNotNull(insets)
        assertEquals(layout.rootWindowInsets, insets)
    }

    @Test
    fun eachCallMakesANewResourcesLoader() {
        // assertNotSame checks identity, so two equal loaders would still fail the test.
        assertNotSame(helper.newResourcesLoader(), helper.newResourcesLoader())
    }
}
