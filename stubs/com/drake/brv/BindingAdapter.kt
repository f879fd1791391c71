/*
 * Stand-in for BRV (com.drake.brv), which no registry serves: a RecyclerView adapter whose item
 * layouts are chosen per model class, with headers and footers, and whose item bindings come from
 * the data-binding runtime. Only what the app calls is here.
 */
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {
    /** Model class to the function that picks the item layout for a model. */
    @PublishedApi
    internal val typePool = LinkedHashMap<Class<*>, Any?.(Int) -> Int>()
    private var onCreate: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    private var onBind: (BindingViewHolder.() -> Unit)? = null

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = { layout }
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified M> addType(noinline block: M.(position: Int) -> Int) {
        typePool[M::class.java] = block as Any?.(Int) -> Int
    }

    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        onCreate = block
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    var headers: List<Any?> = ArrayList()
        set(value) {
            field = ArrayList(value)
            notifyDataSetChanged()
        }

    var footers: List<Any?> = ArrayList()
        set(value) {
            field = ArrayList(value)
            notifyDataSetChanged()
        }

    /** The items between headers and footers; an ArrayList given here is kept as it is. */
    var models: List<Any?>? = null
        @JvmName("assignModels")
        set(value) {
            field = if (value is ArrayList<*>) value else value?.let { ArrayList(it) }
            notifyDataSetChanged()
        }

    fun setModels(models: List<Any?>?) {
        this.models = models
    }

    fun addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) {
        if (models.isNullOrEmpty()) return
        val list = (this.models as? MutableList<Any?>) ?: ArrayList<Any?>().also { this.models = it }
        val at = if (index in 0..list.size) index else list.size
        list.addAll(at, models)
        notifyItemRangeInserted(headerCount + at, models.size)
    }

    val headerCount: Int get() = headers.size
    val footerCount: Int get() = footers.size
    val modelCount: Int get() = models?.size ?: 0

    fun addHeader(model: Any?, index: Int = -1, animation: Boolean = false) {
        val list = ArrayList(headers)
        val at = if (index in 0..list.size) index else list.size
        list.add(at, model)
        headers = list
    }

    fun isHeader(position: Int): Boolean = position in 0 until headerCount

    fun isFooter(position: Int): Boolean = position >= headerCount + modelCount && position < itemCount

    fun <M> getModel(position: Int): M {
        @Suppress("UNCHECKED_CAST")
        return when {
            isHeader(position) -> headers[position]
            isFooter(position) -> footers[position - headerCount - modelCount]
            else -> models!![position - headerCount]
        } as M
    }

    override fun getItemCount(): Int = headerCount + modelCount + footerCount

    override fun getItemViewType(position: Int): Int {
        val model = getModel<Any?>(position)
        val block = model?.let { m -> typePool[m.javaClass] ?: typePool.entries.firstOrNull { it.key.isInstance(m) }?.value }
            ?: throw IllegalStateException("No item layout added for ${model?.javaClass?.name}")
        return block(model, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // A data-binding layout gives its binding; any other layout is inflated as plain views.
        val binding = try {
            DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, viewType, parent, false)
        } catch (e: RuntimeException) {
            null
        }
        val holder = BindingViewHolder(binding?.root ?: inflater.inflate(viewType, parent, false))
        holder.viewBinding = binding
        onCreate?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder._data = getModel(position)
        onBind?.invoke(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var context: Context = itemView.context
        val adapter: BindingAdapter = this@BindingAdapter

        /** The binding of the item view, if it has one. */
        var viewBinding: ViewBinding? = null

        @PublishedApi
        internal var _data: Any? = null

        /** The position among models only, headers not counted. */
        val modelPosition: Int get() = layoutPosition - headerCount

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        /** The model of this item, untyped. */
        val model: Any?
            @JvmName("modelValue") get() = _data

        inline fun <reified B : ViewBinding> getBinding(): B {
            viewBinding?.let { return it as B }
            val binding = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B
            viewBinding = binding
            return binding
        }

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById(id)
    }
}
