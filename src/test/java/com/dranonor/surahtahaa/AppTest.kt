/*
 * Drives the whole app under Robolectric through its launcher activity. It reads what a user sees
 * as the visible TextView texts of a window and acts by clicking views by id. Ad loads are
 * answered on the main looper, so ads appear only after idle() runs the queued tasks. Full-screen
 * ads are dialogs that the tests close through their Close button.
 */
package com.dranonor.surahtahaa

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranonor.surahtahaa.databinding.FragmentPrayerTimesInstallBinding
import com.dranonor.surahtahaa.databinding.LayoutNativeAdBinding
import com.dranonor.surahtahaa.utils.ads.AdUtils
import com.dranonor.surahtahaa.utils.ads.AdUtils.loadInterstitialAd
import com.dranonor.surahtahaa.utils.ads.AdUtils.loadNativeAds
import com.dranonor.surahtahaa.utils.ads.AdUtils.showAd
import com.dranonor.surahtahaa.utils.ads.AdsConsentManager
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.ump.ConsentInformation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Starts the manifest's launcher activity as Android would. */
    private fun launch(): ActivityController<Activity> {
        // The launcher is found through the package manager, so the test starts whatever activity
        // the manifest marks as launcher instead of naming MainActivity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() runs create, start, postCreate, resume and visible. idle() then delivers the ad
        // loads posted meanwhile, so the banner and native ad are in place before any assertion.
        return Robolectric.buildActivity(launcher, intent).setup().also { idle() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The text that a user sees in a window, top to bottom. */
    private fun shown(view: View): List<String> = when {
        // isShown also checks every ancestor, so a hidden view prunes its whole subtree; a Button
        // is a TextView, so button labels count as text.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        // Depth first in child index order, which is the order the expected lists in the tests
        // rely on.
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun Activity.screen() = shown(window.decorView)

    private fun click(activity: Activity, id: Int) {
        activity.requireViewById<View>(id).performClick()
        idle()
    }

    private fun closeFullScreenAd() {
        // getLatestDialog gives the most recent dialog made in this test, which is the full-screen
        // ad just shown.
        val ad = ShadowDialog.getLatestDialog()
        ad.requireViewById<ViewGroup>(android.R.id.content).findViewWithText("Close").performClick()
        idle()
    }

    private fun View.findViewWithText(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single()

    @Test
    fun startsOnFirstScreenWithNativeAdAndBanner() {
        val screen = launch().get().screen()
        println(screen.joinToString("\n"))
        assertEquals(
            listOf(
                app.getString(R.string.prayer_times_title), app.getString(R.string.prayer_times_desc), "Install",
                "Ad: " + app.getString(R.string.admob_native_ad_1_debug), "A native ad of the stand-in.", "Open",
                "Next", "Ad banner"
            ), screen
        )
    }

    @Test
    fun nextShowsInterstitialThenOtherScreenOnceClosed() {
        val activity = launch().get()
        click(activity, R.id.btnNext)
        // The screen must stay put while the interstitial is up; it changes only after the ad is
        // closed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(activity.screen().contains(app.getString(R.string.prayer_times_title)))
        closeFullScreenAd()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(activity.screen().contains(app.getString(R.string.islam_tracker_title)))
    }

    @Test
    fun interstitialThatFailsToShowIsClearedAndStillCompletes() {
        val activity = launch().get()
        var ad: InterstitialAd? = null
        // The load answer is posted to the main looper, so ad is still null until idle() runs it.
        activity.loadInterstitialAd { ad = it }
        idle()
        // The first show uses up the ad, so the next call must fail to show; the test expects
        // showAd then to pass null to its callback and still run the completion.
        ad.showAd(activity, {}) {}
        var completed = false
        ad.showAd(activity, { ad = it }) { completed = true } // an ad shows only once
        assertNull(ad)
        assertTrue(completed)
    }

    @Test
    fun installButtonsSendStoreLinks() {
        val activity = launch().get()
        val store = "https://play.google.com/store/apps/details?id="
        click(activity, R.id.btn_install)
        // nextStartedActivity takes the earliest intent not yet read, so the later read sees only
        // the intent sent from the second screen.
        var sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sent.action)
        assertEquals(store + app.getString(R.string.appPrayerTimes), sent.dataString)
        click(activity, R.id.btnNext)
        closeFullScreenAd()
        click(activity, R.id.btn_install)
        sent = shadowOf(activity).nextStartedActivity
        assertEquals(store + app.getString(R.string.appIslamTracker), sent.dataString)
    }

    @Test
    fun returningToForegroundShowsAppOpenAd() {
        val controller = launch()
        // No app open ad is expected on the first start, only after the app goes to the background
        // and comes back.
        assertNull(ShadowDialog.getLatestDialog())
        controller.pause().stop().restart().start().resume()
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        assertEquals(listOf("Ad: " + app.getString(R.string.admob_appopen_id_debug), "Close"), shown(ad.window!!.decorView))
    }

    @Test
    fun withConsentRefusedNoAdIsRequestedAndNextMovesAtOnce() {
        // The application was created before this test ran, so this replacement is the manager
        // that the activity's ad checks see.
        CustomApp.adsConsentManager = AdsConsentManager(object : ConsentInformation {
            override fun canRequestAds() = false
        })
        val controller = launch()
        val activity = controller.get()
        // With consent refused, no banner view is added and the native ad container keeps its GONE
        // state.
        assertEquals(0, activity.requireViewById<ConstraintLayout>(R.id.bannerContainer).childCount)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.adViewContainer).visibility)
        click(activity, R.id.btnNext)
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(activity.screen().contains(app.getString(R.string.islam_tracker_title)))
        controller.pause().stop().restart().start().resume()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun nativeLoadWithBlankAdUnitIdShowsNothing() {
        // fail() in the callback fails the test if any ad arrives; idle() runs the queued load
        // answer so that check really happens.
        app.loadNativeAds("") { _, _ -> fail("a native ad loaded for a blank ad unit id") }
        idle()
    }

    @Test
    fun testAdIdsAreUsedWhileUseTestAdsIsTrue() {
        // The debug ids are expected only while this switch reads true.
        assertEquals("true", app.getString(R.string.use_test_ads))
        assertEquals(
            listOf(R.string.admob_inter_id_debug, R.string.admob_banner_id_debug, R.string.admob_appopen_id_debug,
                R.string.admob_native_ad_1_debug, R.string.admob_native_ad_2_debug).map(app::getString),
            listOf(AdUtils.interstitialAdId(), AdUtils.bannerAdId(), AdUtils.appOpenAdId(),
                AdUtils.nativeAdId1(), AdUtils.nativeAdId2())
        )
    }

    @Test
    fun bindingWithoutRequiredViewFailsNamingIt() {
        // The generated bind throws a NullPointerException naming the first missing required view
        // by its resource name.
        val screen = assertThrows(NullPointerException::class.java) {
            FragmentPrayerTimesInstallBinding.bind(ConstraintLayout(app))
        }
        assertEquals("Missing required view with ID: com.dranonor.surahtahaa:id/adViewContainer", screen.message)
        val ad = assertThrows(NullPointerException::class.java) { LayoutNativeAdBinding.bind(FrameLayout(app)) }
        assertEquals("Missing required view with ID: com.dranonor.surahtahaa:id/my_template", ad.message)
    }

    @Test
    @Config(qualifiers = "w400dp-h700dp-xhdpi")
    fun bannerWidthInDpComesFromDisplay() {
        val banner = launch().get().requireViewById<ConstraintLayout>(R.id.bannerContainer).getChildAt(0) as AdView
        // The qualifier gives a screen 400 dp wide at xhdpi, density 2, so 800 px. The banner's
        // adSize width is expected in dp, which makes it 400 and not 800.
        assertEquals(400, banner.adSize!!.width)
    }
}
