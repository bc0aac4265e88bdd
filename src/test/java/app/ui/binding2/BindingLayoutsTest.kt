package app.ui.binding2

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.view.ViewGroup
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import actions.ActionHandler
import app.selection.Selectable
import binding.LifecycleOwnerWrapper
import ca.tv5.video.R
import com.google.android.material.button.MaterialButton
import deferred.Publishers
import deferred.emptyDeferred
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import viewmodel.ActionBlock

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    private fun inflate(layout: String): View {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        return LayoutInflater.from(context).inflate(layoutId(layout), FrameLayout(context), false)
    }

    private fun layoutId(layout: String) = R.layout::class.java.getField(layout).getInt(null)

    /** The layout variants the app's mapper names, with their binding classes that are in the build. */
    private val table: Map<String, Class<*>> by lazy {
        val mapper = File("src/main/java/com/tv5/android/DataBinderMapperImpl.java").readText()
        Regex("\"(layout[\\w-]*/\\w+_0)\"\\.equals\\(tag\\)\\)\\s*\\{\\s*return new (\\w+)\\(")
            .findAll(mapper)
            .mapNotNull { m -> runCatching { m.groupValues[1] to Class.forName("app.ui.binding2." + m.groupValues[2]) }.getOrNull() }
            .toMap()
    }

    /**
     * Until the app's mapper is in the build, DataBindingUtil gets the same table, read from the
     * mapper's source and limited to the binding classes in the build.
     */
    private val appMapperInBuild: Boolean by lazy {
        val inBuild = runCatching { Class.forName("com.tv5.android.DataBinderMapperImpl") }.isSuccess
        if (!inBuild) {
            val field = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
            (field.get(null) as MergedDataBinderMapper).addMapper(object : DataBinderMapper() {
                override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
                    table[view.tag]?.let {
                        try {
                            it.getConstructor(DataBindingComponent::class.java, View::class.java).newInstance(component, view) as ViewDataBinding
                        } catch (e: InvocationTargetException) {
                            throw e.targetException
                        }
                    }

                override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null

                override fun getLayoutId(tag: String): Int =
                    if (tag in table) layoutId(tag.substringAfter('/').removeSuffix("_0")) else 0

                override fun convertBrIdToString(localId: Int): String? = null
            })
        }
        inBuild
    }

    private fun tags(view: View): List<Any?> =
        listOf(view.tag) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { tags(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Every layout variant the mapper names, for every binding class in the build: the layout
     * inflates with its tag, and DataBindingUtil binds it with that class, which finds all the views
     * it binds, included layouts too.
     */
    @Test
    fun everyBindingClassInTheBuildBindsItsLayout() {
        val appMapper = appMapperInBuild
        var bound = 0
        for ((tag, bindingClass) in table) {
            val folder = tag.substringBefore('/')
            RuntimeEnvironment.setQualifiers(
                when (folder) {
                    "layout-land" -> "w640dp-h360dp-land"
                    "layout-sw600dp" -> "sw600dp-w600dp-h960dp-port"
                    "layout-sw600dp-land" -> "sw600dp-w960dp-h600dp-land"
                    "layout-television" -> "w960dp-h540dp-television"
                    else -> "w360dp-h640dp-port"
                }
            )
            // A layout that holds a <fragment> inflates only inside the activity that hosts it.
            if (File("src/main/res/$folder/${tag.substringAfter('/').removeSuffix("_0")}.xml").readText().contains("<fragment")) continue
            val view = inflate(tag.substringAfter('/').removeSuffix("_0"))
            assertEquals(tag, view.tag)
            // Without the app's mapper, a layout that includes one whose binding class is not in the
            // build cannot be bound yet.
            if (!appMapper && tags(view).drop(1).any { it is String && Regex("layout[\\w-]*/\\w+_0").matches(it) && it !in table }) continue
            val binding = runCatching { DataBindingUtil.bind<ViewDataBinding>(view) }
                .getOrElse { throw AssertionError("${bindingClass.simpleName} on $tag", it) }
            assertSame(bindingClass, binding!!.javaClass)
            bound++
        }
        assertTrue("no binding class of the mapper is in the build", bound > 0)
    }

    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    /**
     * A button bound before its model hides, and shows once the model comes; its label reaches it,
     * and a click reaches the model's action.
     */
    @Test
    fun buttonModelTextReachesTheViewAndClicksReachTheModel() {
        val label = Publishers.just("Voir plus")
        var clickedWith: Any? = null
        val model = object : ActionBlock(), Selectable {}.apply {
            titleText = label
            clickAction = emptyDeferred(ActionHandler { clickedWith = it })
        }
        val view = inflate("item_about_button_link")
        appMapperInBuild
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)!!
        binding.setVariable(11, LifecycleOwnerWrapper(Owner()))
        binding.executePendingBindings()
        assertEquals(View.GONE, view.visibility)
        binding.setVariable(10, model)
        binding.executePendingBindings()
        shadowOf(Looper.getMainLooper()).idle()

        val button = view as MaterialButton
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals("Voir plus", button.text.toString())
        label.setValue("Tout voir")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Tout voir", button.text.toString())

        button.performClick()
        assertSame(button, clickedWith)
    }
}
