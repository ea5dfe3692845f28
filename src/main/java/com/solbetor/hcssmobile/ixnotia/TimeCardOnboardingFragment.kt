/*
 * Runs a five-page onboarding walkthrough for time cards. Each page takes its title and
 * description from string resources, and its illustration is loaded by Glide into one shared
 * ImageView, with a text-icon fallback if loading fails. The page index lives in currentIndex: it
 * is restored in onCreate, saved in onSaveInstanceState and updated in onPageChanged, so the
 * foreground view shows the matching image after recreation. Finishing writes a completion flag to
 * preferences and closes the host activity.
 */
package com.solbetor.hcssmobile.ixnotia

import injection.DependencyInjector
import app.data.AccountStoreProvider
import app.ui.graphics.TextDrawable
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.shapes.RectShape
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.leanback.app.OnboardingSupportFragment
import com.bumptech.glide.Glide
import com.solbetor.hcssmobile.R

class TimeCardOnboardingFragment : OnboardingSupportFragment() {

    /**
     * Bundle key under which currentIndex is saved and restored across recreation.
     */
    private val drawableKey = "ARG_CURRENT_DRAWABLE"
    /**
     * Indexed by page position, so its order must match the title and description branches, and
     * its length must match getPageCount.
     */
    private val drawableIds = intArrayOf(
        R.drawable.tm_how_to_start,
        R.drawable.tm_tutorial_tm_main_drawer,
        R.drawable.tm_tutorial_tm_equipment_settings,
        R.drawable.tm_report_demo_main_screen,
        R.drawable.tm_report_demo_demo_marked_up
    )

    /**
     * Filled by the injector in onAttach and read only in onFinishFragment.
     */
    lateinit var mPreferencesManager: AccountStoreProvider

    private var illustrationView: ImageView? = null

    /**
     * Stays 0 on a fresh start; it is only ever assigned non-null values, which the later non-null
     * assertions rely on.
     */
    private var currentIndex: Int? = 0

    override fun onAttach(context: Context) {
        // Injection runs before any other lifecycle call, so mPreferencesManager is ready by the
        // time the walkthrough can finish.
        DependencyInjector.get(context).inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDotBackgroundColor(Color.WHITE)
        savedInstanceState?.let {
            // Falls back to page 0 if the key is missing from the saved state.
            currentIndex = it.getInt(drawableKey, 0)
        }
    }

    override fun onCreateForegroundView(inflater: LayoutInflater?, container: ViewGroup?): ImageView? {
        // Kept in a field because onPageChanged loads later pages into this same view, so this
        // method must have run first.
        illustrationView = inflater!!.inflate(R.layout.layout_on_boarding_illustration, container, false) as ImageView
        val font: Typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
        // Glide shows this drawable in place of the illustration when the resource load fails.
        val drawableFallback = TextDrawable(getString(R.string.fa_widget_image_icon), Color.BLACK, Color.WHITE, 0f, -1, -1, RectShape(), font, 40, 0f, false, false)

        // Uses the restored index, so a recreated fragment shows the page it was on rather than
        // page 0.
        Glide.with(this)
            .load(drawableIds[currentIndex!!])
            .error(drawableFallback)
            .into(illustrationView!!)

        return illustrationView
    }

    // The illustration is the foreground view; there is no background or extra content view.
    override fun onCreateBackgroundView(inflater: LayoutInflater?, container: ViewGroup?): View? = null

    override fun onCreateContentView(inflater: LayoutInflater?, container: ViewGroup?): View? = null

    /**
     * Must equal drawableIds.size and the number of title and description branches; a larger count
     * would index past the array or reach the throwing branch.
     */
    override fun getPageCount(): Int = 5

    /**
     * Any index outside 0 to 4 throws IllegalArgumentException.
     */
    override fun getPageTitle(pageIndex: Int): String = when (pageIndex) {
        0 -> getString(R.string.tutorial_title_tm_app)
        1 -> getString(R.string.tutorial_title_filter)
        2 -> getString(R.string.tutorial_title_equipment)
        3 -> getString(R.string.tutorial_title_report_screen)
        4 -> getString(R.string.tutorial_title_resident_report)
        else -> throw IllegalArgumentException("Unknown index: $pageIndex")
    }

    override fun getPageDescription(pageIndex: Int): CharSequence? = when (pageIndex) {
        0 -> getString(R.string.tutorial_description_tm_app)
        1 -> getString(R.string.tutorial_description_filter)
        2 -> getString(R.string.tutorial_description_equipment)
        3 -> getString(R.string.tutorial_description_report_screen)
        4 -> getString(R.string.tutorial_description_resident_report)
        else -> throw IllegalArgumentException("Unknown index: $pageIndex")
    }

    override fun onPageChanged(newPage: Int, previousPage: Int) {
        // Recorded before loading so that a later save captures the newly shown page.
        currentIndex = newPage
        val font: Typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
        val drawableFallback = TextDrawable(getString(R.string.fa_widget_image_icon), Color.BLACK, Color.WHITE, 0f, -1, -1, RectShape(), font, 40, 0f, false, false)

        Glide.with(this)
            .load(drawableIds[currentIndex!!])
            .error(drawableFallback)
            .into(illustrationView!!)
    }

    override fun onFinishFragment() {
        // apply() writes the completion flag asynchronously; the activity is finished right after
        // without waiting for the write.
        mPreferencesManager.getConfigStore().prefs.edit().putBoolean("pref_completed_time_card_onboarding", true).apply()
        requireActivity().finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(drawableKey, currentIndex!!)
    }
}
