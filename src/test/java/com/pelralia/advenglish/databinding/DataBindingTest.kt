/*
 * Checks that every layout named by the generated data-binding mapper inflates to the binding
 * class its name implies, with its views bound. The mapper's private sKeys table gives a tag and a
 * layout id for each layout. check turns each tag into a class name, inflates the layout, compares
 * the class name, and asserts that the public instance fields of the binding are non-null unless
 * they are listed as optional. The expected counts pin how many layouts each resource folder has.
 */
package com.pelralia.advenglish.databinding

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier

/** Every layout the app's data-binding mapper names, inflated through DataBindingUtil, gives its binding with its views. */
@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    /** Views that one configuration of the layout lacks: @Nullable in the binding, or left null as its Impl says. */
    private val optional = setOf("ActivityOrderBinding.baseTitleBar", "HeaderHolographicBinding.imageView",
        "HeaderHolographicBinding.layout", "HeaderHolographicBinding.layout2", "HeaderHolographicBinding.textView5",
        "ActivityLoginPhoneBinding.ivBack")

    /** The mapper's tags of one resource folder, with their layout ids. */
    private fun tags(folder: String): Map<String, Int> {
        val lookup = Class.forName("com.pelralia.advenglish.DataBinderMapperImpl\$InnerLayoutIdLookup")
        @Suppress("UNCHECKED_CAST")
        val keys = lookup.getDeclaredField("sKeys").apply { isAccessible = true }.get(null) as Map<String, Int>
        return keys.filterKeys { it.startsWith("$folder/") }
    }

    private fun check(folder: String, suffix: String): Int {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val layouts = tags(folder)
        for ((tag, id) in layouts) {
            // For example, "layout/activity_login_phone_0" loses its folder and "_0" to give
            // activity_login_phone, then "ActivityLoginPhone"; with the suffix "BindingImpl", the
            // expected class is ActivityLoginPhoneBindingImpl.
            val name = tag.removePrefix("$folder/").removeSuffix("_0").split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) }
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, null, false)
            assertEquals(tag, name + suffix, binding.javaClass.simpleName)
            // The view fields are declared on the generated binding that the Impl class extends,
            // so they are read from the superclass, and static fields are skipped.
            binding.javaClass.superclass.declaredFields.filter { Modifier.isPublic(it.modifiers) && !Modifier.isStatic(it.modifiers) }.forEach {
                val field = "${name}Binding.${it.name}"
                if (field !in optional) assertNotNull("$tag: $field", it.get(binding))
            }
        }
        return layouts.size
    }

    @Test
    fun everyPhoneLayoutGivesItsBinding() {
        assertEquals(78, check("layout", "BindingImpl"))
    }

    @Test
    @Config(qualifiers = "sw600dp-w800dp-h1280dp")
    fun everyTabletLayoutGivesItsTabletBinding() {
        // The tablet qualifiers make DataBindingUtil pick the sw600dp variant of each layout,
        // which yields the BindingSw600dpImpl classes.
        assertEquals(42, check("layout-sw600dp", "BindingSw600dpImpl"))
    }
}
