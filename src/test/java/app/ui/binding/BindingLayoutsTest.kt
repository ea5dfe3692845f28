/*
 * Inflates the app's view bindings and layouts, some found by scanning the compiled binding
 * classes with reflection and some named directly. It checks that each binding finds the views it
 * binds and that radio groups check the option clicked. Layouts and views the code reaches by
 * resource number must still hold those numbers and views. The scan gathers every failing binding
 * before asserting, so one run reports them all.
 */
package app.ui.binding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import com.solbetor.hcssmobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.solbetor.hcssmobile.AppTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

@RunWith(AppTestRunner::class)
class BindingLayoutsTest {

    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    /** Every binding that inflates its own layout finds all the views it binds, of their types. */
    @Test
    fun everyBindingInflatesItsLayout() {
        // The directory is found through a known binding's class file, so the scan covers exactly
        // the classes on the test classpath.
        val dir = File(javaClass.classLoader!!.getResource("app/ui/binding/RefreshListBinding.class")!!.toURI()).parentFile
        val failures = mutableListOf<String>()
        var inflated = 0
        // Names containing '$' are nested or synthetic classes and are left out.
        for (file in dir.listFiles()!!.filter { it.name.endsWith(".class") && !it.name.contains('$') }) {
            val type = Class.forName("app.ui.binding." + file.name.removeSuffix(".class"))
            if (!ViewBinding::class.java.isAssignableFrom(type)) continue
            // merged into TimeCardView, which inflates it itself and needs a signed-in account
            if (type.simpleName == "TimeCardBinding") continue
            // Only the generated static inflate(LayoutInflater, ViewGroup, Boolean) or
            // inflate(LayoutInflater, ViewGroup) qualifies. A ViewBinding with neither, such as
            // one that only binds, is skipped.
            val inflate = type.methods.firstOrNull {
                it.name == "inflate" && Modifier.isStatic(it.modifiers) &&
                    (it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)) ||
                        it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java, ViewGroup::class.java)))
            } ?: continue
            // The two-argument form needs a parent to attach to, so it gets a fresh FrameLayout.
            // The three-argument form gets attachToParent false, so the parent only supplies
            // layout params.
            val args = if (inflate.parameterCount == 3) arrayOf(inflater, FrameLayout(context), false) else arrayOf(inflater, FrameLayout(context))
            // Reflection wraps an inflate failure in InvocationTargetException. Recording the
            // target exception lets the loop go on and report every broken binding.
            try {
                val binding = inflate.invoke(null, *args) as ViewBinding
                assertTrue(binding.root != null)
                inflated++
            } catch (e: InvocationTargetException) {
                failures += type.simpleName + ": " + e.targetException
            }
        }
        assertEquals(emptyList<String>(), failures)
        // Guards against a scan that finds almost nothing, which would otherwise pass with an
        // empty failure list.
        assertTrue("found only $inflated bindings", inflated > 30)
    }

    /** Layouts the code inflates by number keep the number it uses. */
    @Test
    fun pinnedLayoutAndViewIdsResolve() {
        val binding = RefreshListBinding.inflate(inflater, FrameLayout(context))
        // The layout number must still name refresh_list, and the two view ids must match the
        // numbers asserted here.
        assertEquals("refresh_list", context.resources.getResourceEntryName(2131624224))
        assertEquals(2131430349, binding.recyclerView.id)
        assertEquals(2131430535, binding.refreshLayout.id)
        assertTrue(binding.recyclerView.parent === binding.refreshLayout)
    }

    /** The landing screen's binding, as LandingActivity inflates it. */
    @Test
    fun landingBindingHasItsIconsAndButton() {
        // The one-argument inflate builds the layout with no parent.
        val binding = binding.ImageButtonRowBinding.inflate(inflater)
        assertTrue(binding.root.findViewById<android.view.View>(R.id.first_icon) === binding.firstIcon)
        assertTrue(binding.root.findViewById<android.view.View>(R.id.second_icon) === binding.secondIcon)
        // The icon's height comes from its layout params and must be a positive fixed size.
        assertTrue(binding.icon.layoutParams.height > 0)
        assertTrue(binding.button.text.isNotEmpty())
    }

    /** A binding that only binds: the question row the inspection list inflates as R.layout.radio_filter. */
    @Test
    fun radioFilterBindsTheOptionsOfItsGroup() {
        // Inflated by its layout id and then bound, as the inspection list does, since this
        // binding has no inflate of its own.
        val binding = RadioFilterBinding.bind(inflater.inflate(R.layout.radio_filter, FrameLayout(context), false))
        binding.optionTwo.performClick()
        // A click on a radio button must make it the group's checked id, so the options share the
        // group.
        assertEquals(binding.optionTwo.id, binding.optionGroup.checkedRadioButtonId)
        binding.optionThree.performClick()
        assertEquals(binding.optionThree.id, binding.optionGroup.checkedRadioButtonId)
        assertEquals(2131429536, binding.optionThree.id)
    }

    /** The screens' bindings outside the kit's package inflate their layouts with every view they bind. */
    @Test
    fun screenBindingsInflate() {
        val root = FrameLayout(context)
        // The toolbar's filter_search item must carry a SearchView as its action view.
        T0.TypeFilterBinding.inflate(inflater).let {
            assertTrue(it.toolbar.menu.findItem(R.id.filter_search).actionView is androidx.appcompat.widget.SearchView)
        }
        app.bindings.YesNoQuestionBinding.inflate(inflater, root).let {
            it.secondRadio.performClick()
            assertEquals(R.id.radio_answer_no, it.radioGroup.checkedRadioButtonId)
        }
        assertTrue(ToolbarListBinding.inflate(inflater).toolbar.menu.findItem(R.id.action_search) != null)
        databinding.ToolbarListBinding.inflate(inflater).let { assertTrue(it.listView.parent === it.root) }
        databinding.RefreshListBinding.inflate(inflater, null, false).let {
            assertTrue(it.recyclerView.parent === it.swipeRefreshLayout)
            assertTrue(it.coordinatorLayout === it.root)
        }
        // For this binding the linearLayout field is expected to be null.
        assertTrue(databinding.CoordinatorLayoutBinding.inflate(inflater).linearLayout == null)
        ActivityMeetingDetailBinding.inflate(inflater).let {
            assertTrue(it.refreshLayout != null)
            // These calls only reach into nested bindings. A missing one throws here and fails the
            // test.
            it.contentArea.topicList.hashCode(); it.appBar.addButton.hashCode(); it.sideMenu.notesInput.hashCode()
        }
        databinding.CardListBinding.inflate(inflater).let {
            it.statusLayout.optionTwo.performClick()
            assertEquals(it.statusLayout.optionTwo.id, it.statusLayout.optionGroup.checkedRadioButtonId)
            assertTrue(it.snackbarAnchor === it.root)
        }
        // For the rest, inflating without an exception and getting a non-null root is the whole
        // check. Each is called with the form its binding offers.
        listOf(bindings.SignatureBinding.inflate(inflater), ActivityNearMissBinding.inflate(inflater), databinding.AddNewInspectionBinding.inflate(inflater),
            databinding.DiaryListBinding.inflate(inflater), databinding.DocumentViewerBinding.inflate(inflater),
            databinding.TransmissionBinding.inflate(inflater, root, false), chips.FilterChipGroupBinding.inflate(inflater, root, false),
            headers.TitleBinding.inflate(inflater, root, false), tasks.TaskHeaderBinding.inflate(inflater, root, false),
            viewbinding.RowBinding.inflate(inflater, root, false), viewbinding.ScheduleCellBinding.inflate(inflater, root, false),
            viewbinding.SelectableItemBinding.inflate(inflater, root, false), layouts.AddItemBinding.inflate(inflater, root),
            layouts.IconButtonBinding.inflate(inflater, root), databinding.PassengerSectionBinding.inflate(inflater, root, false),
            CopyAttendeeDialogLayoutBinding.bind(inflater.inflate(R.layout.copy_attendee_dialog_layout, root, false)),
        ).forEach { assertTrue(it.root != null) }
    }

    /** Layouts the screens inflate and search by number hold each view under the number the screen looks for. */
    @Test
    fun layoutsLookedUpByNumberHoldTheirViews() {
        // Each layout number maps to the view ids a screen looks up inside it; the trailing
        // comments name the screens.
        val lookups = mapOf(
            2131623990 to listOf(2131429233, 2131429234), // material screen
            2131624002 to listOf(2131430648, 2131430683, 2131430684), // time card screen
            2131624288 to listOf(2131430143, 2131430145), // copy schedule row
            2131624311 to listOf(2131427530, 2131427535, 2131428804, 2131428805, 2131429425, 2131429426, 2131429477, 2131429479), // passenger card
            2131624106 to listOf(2131428089, 2131428490, 2131428527, 2131430535, 2131430731, 2131430739), // equipment picker
            2131624193 to listOf(2131428665, 2131428666, 2131428667, 2131428668, 2131428669), // form selection
        )
        for ((layout, ids) in lookups) {
            val view = inflater.inflate(layout, FrameLayout(context), false)
            // The message gives the layout's entry name and the missing id number.
            for (id in ids) assertTrue("${context.resources.getResourceEntryName(layout)} lacks $id", view.findViewById<android.view.View>(id) != null)
        }
        // This layout's root must be a TextView itself.
        assertTrue(inflater.inflate(2131624427, FrameLayout(context), false) is android.widget.TextView)
    }
}

