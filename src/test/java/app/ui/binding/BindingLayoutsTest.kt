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
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {

    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    /** Every binding that inflates its own layout finds all the views it binds, of their types. */
    @Test
    fun everyBindingInflatesItsLayout() {
        val dir = File(javaClass.classLoader!!.getResource("app/ui/binding/RefreshListBinding.class")!!.toURI()).parentFile
        val failures = mutableListOf<String>()
        var inflated = 0
        for (file in dir.listFiles()!!.filter { it.name.endsWith(".class") && !it.name.contains('$') }) {
            val type = Class.forName("app.ui.binding." + file.name.removeSuffix(".class"))
            if (!ViewBinding::class.java.isAssignableFrom(type)) continue
            val inflate = type.methods.firstOrNull {
                it.name == "inflate" && Modifier.isStatic(it.modifiers) &&
                    (it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)) ||
                        it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java, ViewGroup::class.java)))
            } ?: continue
            val args = if (inflate.parameterCount == 3) arrayOf(inflater, FrameLayout(context), false) else arrayOf(inflater, FrameLayout(context))
            try {
                val binding = inflate.invoke(null, *args) as ViewBinding
                assertTrue(binding.root != null)
                inflated++
            } catch (e: InvocationTargetException) {
                failures += type.simpleName + ": " + e.targetException
            }
        }
        assertEquals(emptyList<String>(), failures)
        assertTrue("found only $inflated bindings", inflated > 30)
    }

    /** Layouts the code inflates by number keep the number it uses. */
    @Test
    fun pinnedLayoutAndViewIdsResolve() {
        val binding = RefreshListBinding.inflate(inflater, FrameLayout(context))
        assertEquals("refresh_list", context.resources.getResourceEntryName(2131624224))
        assertEquals(2131430349, binding.recyclerView.id)
        assertEquals(2131430535, binding.refreshLayout.id)
        assertTrue(binding.recyclerView.parent === binding.refreshLayout)
    }

    /** The landing screen's binding, as LandingActivity inflates it. */
    @Test
    fun landingBindingHasItsIconsAndButton() {
        val binding = binding.ImageButtonRowBinding.inflate(inflater)
        assertTrue(binding.root.findViewById<android.view.View>(R.id.first_icon) === binding.firstIcon)
        assertTrue(binding.root.findViewById<android.view.View>(R.id.second_icon) === binding.secondIcon)
        assertTrue(binding.icon.layoutParams.height > 0)
        assertTrue(binding.button.text.isNotEmpty())
    }

    /** A binding that only binds: the question row the inspection list inflates as R.layout.radio_filter. */
    @Test
    fun radioFilterBindsTheOptionsOfItsGroup() {
        val binding = RadioFilterBinding.bind(inflater.inflate(R.layout.radio_filter, FrameLayout(context), false))
        binding.optionTwo.performClick()
        assertEquals(binding.optionTwo.id, binding.optionGroup.checkedRadioButtonId)
        binding.optionThree.performClick()
        assertEquals(binding.optionThree.id, binding.optionGroup.checkedRadioButtonId)
        assertEquals(2131429536, binding.optionThree.id)
    }
}
