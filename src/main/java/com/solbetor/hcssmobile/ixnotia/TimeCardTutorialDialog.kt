/*
 * Shows a help dialog that lists tutorial sections in an expandable list: each group is a section
 * title, and its children are image URIs, each loaded by Glide into an image view. onCreateView
 * builds an insertion-ordered map from title to URI list, derives the ordered titles from its
 * keys, and passes both to the adapter. The adapter resolves a group position by taking titles at
 * that position and looking it up in the map. On phones, onStart stretches the dialog to full
 * screen; otherwise it removes the toolbar's navigation icon.
 */
package com.solbetor.hcssmobile.ixnotia

import app.filemanager.ImageFiles
import app.ui.binding.ExpandableListBinding
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.shapes.RectShape
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.solbetor.hcssmobile.R
import java.util.ArrayList
import java.util.LinkedHashMap
import app.ui.graphics.TextDrawable

class TimeCardTutorialDialog : DialogFragment() {
    private var binding: ExpandableListBinding? = null
    /**
     * A LinkedHashMap keeps insertion order, so its key order matches titles, which the adapter
     * uses as group positions.
     */
    private var tutorialMap: LinkedHashMap<String, ArrayList<String>>? = null
    private var titles: List<String>? = null
    private var adapter: TutorialAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ExpandableListBinding.inflate(inflater, container, false)
        val context = requireContext()
        // Each section currently holds one image URI, so each group has exactly one child; for
        // example, group 2 holds the URI of sample_hr_emp_detail.
        val map = linkedMapOf(
            context.getString(R.string.tutorial_section_tm_app) to
                    arrayListOf(ImageFiles.getResourceUri(context, R.drawable.tm_tutorial_tm_app).toString()),
            context.getString(R.string.tutorial_section_filter) to
                    arrayListOf(ImageFiles.getResourceUri(context, R.drawable.tm_tutorial_tm_main_drawer).toString()),
            context.getString(R.string.tutorial_section_emp_report) to
                    arrayListOf(ImageFiles.getResourceUri(context, R.drawable.sample_hr_emp_detail).toString()),
            context.getString(R.string.tutorial_section_equipment) to
                    arrayListOf(ImageFiles.getResourceUri(context, R.drawable.tm_report_demo_main_screen).toString()),
            context.getString(R.string.tutorial_section_report_screen) to
                    arrayListOf(ImageFiles.getResourceUri(context, R.drawable.tm_tutorial_tm_report_screen).toString()),
            context.getString(R.string.tutorial_section_resident_report) to
                    arrayListOf(ImageFiles.getResourceUri(context, R.drawable.tm_tutorial_tm_equipment_settings).toString()),
        )
        tutorialMap = map
        // A snapshot of the keys in insertion order; position i in the list is group i in the
        // adapter.
        titles = map.keys.toList()
        adapter = TutorialAdapter(requireContext(), tutorialMap!!, titles!!)
        binding!!.expandableList.setAdapter(adapter)
        // Makes links in the empty-state text respond to taps.
        binding!!.emptyText.movementMethod = LinkMovementMethod.getInstance()
        binding!!.toolbar.setNavigationOnClickListener { dismiss() }
        binding!!.toolbar.title = getString(R.string.help)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // maximize dialog for mobile devices
        if (dialog != null && !resources.getBoolean(R.bool.is_tablet)) {
            // Assumes the dialog already has a window by onStart.
            val window = dialog!!.window!!
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        } else {
            // On tablets the toolbar has no navigation icon, so the dismiss listener set in
            // onCreateView has nothing to trigger it.
            binding!!.toolbar.navigationIcon = null
        }
    }

    /**
     * Keeps no state of its own; every lookup goes from a group position through titles and then
     * into the map.
     */
    private class TutorialAdapter(
        val context: Context,
        private val tutorialMap: LinkedHashMap<String, ArrayList<String>>,
        private val titles: List<String>
    ) : BaseExpandableListAdapter() {

        override fun getGroupCount(): Int = titles.size
        override fun getGroup(groupPosition: Int): Any = titles[groupPosition]
        /**
         * IDs are plain positions, and with hasStableIds false the list does not rely on them
         * surviving data changes.
         */
        override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()
        /**
         * For example, getChild(2, 0) takes titles[2], finds its list in the map, and returns the
         * first URI string.
         */
        override fun getChild(groupPosition: Int, childPosition: Int): Any =
            tutorialMap[titles[groupPosition]]!![childPosition]
        override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()
        override fun hasStableIds(): Boolean = false
        override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = false
        override fun getChildrenCount(groupPosition: Int): Int =
            tutorialMap[titles[groupPosition]]!!.size

        @SuppressLint("InflateParams")
        override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
            val title = getGroup(groupPosition).toString()
            // Reuses convertView when one is given; inflating with a null parent is why the lint
            // warning is suppressed.
            return (convertView ?: LayoutInflater.from(context).inflate(R.layout.tutorial_expandable_title, null)).also {
                it.findViewById<TextView>(R.id.textTitle).text = title
            }
        }

        @SuppressLint("InflateParams")
        override fun getChildView(
            groupPosition: Int,
            childPosition: Int,
            isLastChild: Boolean,
            convertView: View?,
            parent: ViewGroup?
        ): View {
            val uriString = getChild(groupPosition, childPosition)
            // Unlike getGroupView, this ignores convertView and inflates a fresh view on every
            // call.
            val view = LayoutInflater.from(context).inflate(R.layout.tutorial_expadable_content, null)
            val img = view.findViewById<AppCompatImageView>(R.id.imageView)
            val font: Typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
            val drawableFallback = TextDrawable(context.getString(R.string.fa_widget_image_icon), Color.BLACK, Color.WHITE, 0f, -1, -1, RectShape(), font, 40, 0f, false, false)
            img.visibility = View.VISIBLE
            // The child is already a URI string, so Glide loads the drawable resource it points
            // to, and the text-icon fallback is used if that load fails.
            Glide.with(context)
                .load(uriString.toString())
                .error(drawableFallback)
                .into(img)
            return view
        }

    }
}
