/*
 * Shows English phonetic symbols as tappable grids grouped into eight sound categories, and opens
 * a mouth-shape video for the symbol that is tapped. Once the view exists, the fragment observes
 * the view model's mouth-shape list and error message, then asks the view model to load data. Each
 * list that arrives is split by numeric type code and bound into the category RecyclerViews.
 * Tablets get eleven-column grids fed the plain lists. Phones get six-column grids with filler
 * cells inserted so rows line up, and voiceless and voiced consonants share one grid. Cell
 * backgrounds come from the type code through a category label, and taps go through onItemClick to
 * an event report and the host activity's video dialog.
 */
package com.pelralia.advenglish.ui.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseFragment
import com.pelralia.advenglish.bean.MouthShapeItem
import com.pelralia.advenglish.constants.Constants
import com.pelralia.advenglish.databinding.FragmentPhoneticBinding
import com.pelralia.advenglish.ui.activity.PhoneticSoundActivity
import com.pelralia.advenglish.util.BuriedPointUtils
import com.pelralia.advenglish.util.DeviceInfoUtils
import com.pelralia.advenglish.util.SPUtil
import com.pelralia.advenglish.viewmodel.PhoneticSoundViewModel

class PhoneticFragment : BaseFragment<FragmentPhoneticBinding, PhoneticSoundViewModel>() {
    override fun loadData() {
        // Nothing is loaded while the fragment has no context; the view model receives the context
        // before it is asked to load.
        context?.let {
            viewModel.setContext(it)
            viewModel.loadMouthShapeData()
        }

    }


    override fun initView() {

    }

    override fun initListener() {

    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(): Int {
        return R.layout.fragment_phonetic
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are bound to viewLifecycleOwner, so they detach when the view is
        // destroyed while the fragment itself may live on.
        observeData()
        loadData()
    }

    private fun observeData() {
        // Every emitted list rebuilds all grids from scratch, replacing each RecyclerView's
        // adapter models.
        viewModel.mouthShapeList.observe(viewLifecycleOwner) { mouthShapes ->
            setupPhoneticRecyclers(mouthShapes)
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { error ->
            Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Every branch reads the same full list and filters it per category, so an item whose type is
     * outside 1 to 8 appears in no grid.
     */
    private fun setupPhoneticRecyclers(mouthShapes: List<MouthShapeItem>) {
        if (DeviceInfoUtils.isPad(context)) {
            // On tablets no filler cells are added and every category uses the eleven-column grid.
            binding.rvLongVowels.setupPhoneticRecyclerViewLang(getLongVowels(mouthShapes))

            binding.rvShortVowels.setupPhoneticRecyclerViewLang(getShortVowels(mouthShapes))

            binding.rvDiphthongs.setupPhoneticRecyclerViewLang(getDiphthongs(mouthShapes))

            binding.rvVoiceless.setupPhoneticRecyclerViewLang(getVoicelessConsonants(mouthShapes))

            binding.rvVoiced.setupPhoneticRecyclerViewLang(getVoicedConsonants(mouthShapes))

            binding.rvNasal.setupPhoneticRecyclerViewLang(getNasalConsonants(mouthShapes))

            binding.rvSemivowelSound.setupPhoneticRecyclerViewLang(getSemivowelSounds(mouthShapes))

            binding.rvLaterals.setupPhoneticRecyclerViewLang(getLaterals(mouthShapes))
        } else {
            binding.rvLongVowels.setupPhoneticRecyclerView(getLongVowels(mouthShapes))

            val listShortVowels = getShortVowels(mouthShapes).toMutableList()
            // A filler is inserted at index 5 so that, in a six-column grid, the first row holds
            // five short vowels and a blank cell. For example, 7 short vowels become 8 items: row
            // one has 5 vowels plus the blank and row two has 2 vowels. The size check stops
            // add(5, …) from throwing on lists shorter than 5; with exactly 5 the filler is
            // appended at the end.
            if (listShortVowels.size >= 5) {
                listShortVowels.add(5, MouthShapeItem(0, "", null, 0))
            }
            binding.rvShortVowels.setupPhoneticRecyclerView(listShortVowels)

            binding.rvDiphthongs.setupPhoneticRecyclerView(getDiphthongs(mouthShapes))

            // 获取清辅音和浊辅音列表
            val voicelessList = getVoicelessConsonants(mouthShapes)
            // On phones the voiced list is merged into rvVoiceless below, and rvVoiced is given no
            // data in this branch.
            val voicedList = getVoicedConsonants(mouthShapes)

            // 创建一个合并后的列表
            val combinedList = mutableListOf<MouthShapeItem>()

            // 使用 take() 和 drop() 来简化列表的切片
            combinedList.addAll(voicelessList.take(6))  // 添加前6个清辅音

            // 添加前6个浊辅音
            combinedList.addAll(voicedList.take(6))  // 添加前6个浊辅音

            // 添加其余清辅音
            combinedList.addAll(voicelessList.drop(6))  // 添加其余清辅音

            // 用空项补齐当前行
            while (combinedList.size % 6 != 0) {
                // Padding to a multiple of 6 makes the remaining voiced consonants start on a
                // fresh row. Example with 11 voiceless and 10 voiced: 6 + 6 + 5 = 17 items, one
                // filler brings it to 18, then 4 voiced give 22. The rows are voiceless 1–6,
                // voiced 1–6, voiceless 7–11 plus a blank, and voiced 7–10. The row pairing only
                // holds when there are at least 6 voiceless items.
                combinedList.add(MouthShapeItem(0, "", null, 0))
            }

            // 最后添加其余浊辅音
            combinedList.addAll(voicedList.drop(6))  // 添加其余浊辅音



            // 将合并后的列表给到清辅音 RecyclerView
            binding.rvVoiceless.setupCombinedPhoneticRecyclerView(combinedList)


            binding.rvNasal.setupPhoneticRecyclerView(getNasalConsonants(mouthShapes))

            binding.rvSemivowelSound.setupPhoneticRecyclerView(getSemivowelSounds(mouthShapes))

            binding.rvLaterals.setupPhoneticRecyclerView(getLaterals(mouthShapes))
        }
    }

    private fun RecyclerView.setupPhoneticRecyclerViewLang(mouthShapes: List<MouthShapeItem>) {
        // Eleven columns with no blank handling: every cell gets a type-based background and every
        // tap opens the video.
        grid(11).setup {

            addType<MouthShapeItem>(R.layout.item_phonetic)

            onBind {
                val item = getModel<MouthShapeItem>()


                val tvPhoneticSymbol: TextView = findView(R.id.tv_phonetic_symbol)
                tvPhoneticSymbol.text = item.phoneticSymbol


                val ivBackground: View = findView(R.id.item_phonetic)

                // The numeric type is turned into a category label first, because
                // getBackgroundForType selects the drawable by label.
                val background = getBackgroundForType(getTypeName(item.type))
                ivBackground.background = background

                ivBackground.setOnClickListener {
                    onItemClick(item)
                }
            }
        }.models = mouthShapes
    }

    private fun RecyclerView.setupPhoneticRecyclerView(mouthShapes: List<MouthShapeItem>) {
        grid(6).setup {

            addType<MouthShapeItem>(R.layout.item_phonetic)

            onBind {
                val item = getModel<MouthShapeItem>()


                val tvPhoneticSymbol: TextView = findView(R.id.tv_phonetic_symbol)
                tvPhoneticSymbol.text = item.phoneticSymbol


                val ivBackground: View = findView(R.id.item_phonetic)
                val symbol = item.phoneticSymbol
                // Filler items are drawn as blank cells this way: a null or empty symbol clears
                // the background, and the click below is ignored.
                if (symbol.isNullOrEmpty()) {
                    ivBackground.background = null
                } else {
                    val background = getBackgroundForType(getTypeName(item.type))
                    ivBackground.background = background
                }
                // 设置点击事件
                ivBackground.setOnClickListener {
                    // The symbol is captured at bind time, so the check reflects the item that was
                    // bound to this view holder.
                    if (!symbol.isNullOrEmpty()) {
                        onItemClick(item)
                    }
                }
            }
        }.models = mouthShapes
    }

    /**
     * Uses a GridLayoutManager with six spans set directly instead of grid(6), then binds the
     * merged consonant list much like the phone grid.
     */
    private fun RecyclerView.setupCombinedPhoneticRecyclerView(mouthShapes: List<MouthShapeItem>) {
        // 设置 GridLayoutManager，每行 6 个成员
        layoutManager = GridLayoutManager(this.context, 6).apply {
            // 设置每个 item 的大小
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // 在这里根据不同的条件决定每个 item 的占用宽度
                    val symbol = mouthShapes[position].phoneticSymbol!!

                    return when {
                        symbol.length >= 2 -> 1  // 两个字符的 item 占用 1 列
                        else -> 1       // 其他 item 占用 1 列
                    }
                }
            }

        }

        // 设置 RecyclerView
        setup {

            addType<MouthShapeItem>(R.layout.item_phonetic)

            onBind {
                val item = getModel<MouthShapeItem>()


                val tvPhoneticSymbol: TextView = findView(R.id.tv_phonetic_symbol)
                tvPhoneticSymbol.text = item.phoneticSymbol


                val ivBackground: View = findView(R.id.item_phonetic)
                val symbol = item.phoneticSymbol!!
                // Cells with an empty symbol are the padding fillers from setupPhoneticRecyclers;
                // they get no background and do nothing on tap.
                if (symbol.isEmpty()) {
                    ivBackground.background = null
                } else {
                    val background = getBackgroundForType(getTypeName(item.type))
                    ivBackground.background = background
                }
                // 设置点击事件
                ivBackground.setOnClickListener {
                    if (symbol.isNotEmpty()) {
                        onItemClick(item)
                    }
                }
            }
        }.models = mouthShapes
    }

    private fun getTypeBySymbol(symbol: String): String {
        val longVowels = listOf("iː", "uː", "ɜː", "ɔː", "ɑː")
        val shortVowels = listOf("ɪ", "ʊ", "ə", "ɒ", "ʌ", "e", "æ")
        val diphthongs = listOf("eɪ", "aɪ", "ɔɪ", "aʊ", "əʊ", "ɪə", "eə", "ʊə")
        val voicelessConsonants = listOf("p", "t", "k", "f", "s", "θ", "ʃ", "h", "tʃ", "ts", "tr")
        val voicedConsonants = listOf("b", "d", "g", "v", "z", "ð", "ʒ", "r", "dʒ", "dz")
        val nasalConsonants = listOf("m", "n", "ŋ")
        val semivowelSounds = listOf("w", "j")
        val laterals = listOf("l", "r")

        return when {
            longVowels.contains(symbol) -> "长元音"
            shortVowels.contains(symbol) -> "短元音"
            diphthongs.contains(symbol) -> "双元音"
            voicelessConsonants.contains(symbol) -> "清辅音"
            voicedConsonants.contains(symbol) -> "浊辅音"
            nasalConsonants.contains(symbol) -> "鼻辅音"
            semivowelSounds.contains(symbol) -> "半元音"
            laterals.contains(symbol) -> "舌侧音"
            else -> "舌侧音"
        }
    }

    /**
     * The eight categories cycle through three drawables, and any other label, including the
     * unknown-type label, falls back to the first one. For example, type 5 maps to the
     * voiced-consonant label and so to bg_yingbiao2.
     */
    private fun getBackgroundForType(type: String): Drawable? {
        val context = requireContext()
        return when (type) {
            "长元音" -> ContextCompat.getDrawable(context, R.drawable.bg_yingbiao)
            "短元音" -> ContextCompat.getDrawable(context, R.drawable.bg_yingbiao2)
            "双元音" -> ContextCompat.getDrawable(context, R.drawable.bg_yingbiao3)
            "清辅音" -> ContextCompat.getDrawable(context, R.drawable.bg_yingbiao)
            "浊辅音" -> ContextCompat.getDrawable(context, R.drawable.bg_yingbiao2)
            "鼻辅音" -> ContextCompat.getDrawable(context, R.drawable.bg_yingbiao3)
            "半元音" -> ContextCompat.getDrawable(context, R.drawable.bg_yingbiao)
            "舌侧音" -> ContextCompat.getDrawable(context, R.drawable.bg_yingbiao)
            else -> ContextCompat.getDrawable(context, R.drawable.bg_yingbiao)
        }
    }

    // Method to filter long vowels
    private fun getLongVowels(mouthShapes: List<MouthShapeItem>): List<MouthShapeItem> {
        return filterByType(mouthShapes, 1) // 1 is the type for long vowels
    }

    // Method to filter short vowels
    private fun getShortVowels(mouthShapes: List<MouthShapeItem>): List<MouthShapeItem> {
        return filterByType(mouthShapes, 2) // 2 is the type for short vowels
    }

    // Method to filter diphthongs
    private fun getDiphthongs(mouthShapes: List<MouthShapeItem>): List<MouthShapeItem> {
        return filterByType(mouthShapes, 3) // 3 is the type for diphthongs
    }

    // Method to filter voiceless consonants
    private fun getVoicelessConsonants(mouthShapes: List<MouthShapeItem>): List<MouthShapeItem> {
        return filterByType(mouthShapes, 4) // 4 is the type for voiceless consonants
    }

    // Method to filter voiced consonants
    private fun getVoicedConsonants(mouthShapes: List<MouthShapeItem>): List<MouthShapeItem> {
        return filterByType(mouthShapes, 5) // 5 is the type for voiced consonants
    }

    // Method to filter nasal consonants
    private fun getNasalConsonants(mouthShapes: List<MouthShapeItem>): List<MouthShapeItem> {
        return filterByType(mouthShapes, 6) // 6 is the type for nasal consonants
    }

    // Method to filter semivowel sounds
    private fun getSemivowelSounds(mouthShapes: List<MouthShapeItem>): List<MouthShapeItem> {
        return filterByType(mouthShapes, 7) // 7 is the type for semivowel sounds
    }

    // Method to filter lateral sounds
    private fun getLaterals(mouthShapes: List<MouthShapeItem>): List<MouthShapeItem> {
        return filterByType(mouthShapes, 8) // 8 is the type for lateral sounds
    }

    // Generic function to filter mouthShapes by symbol list
    private fun filterBySymbols(mouthShapes: List<MouthShapeItem>, symbols: List<String>): List<MouthShapeItem> {
        return mouthShapes.filter { symbols.contains(it.phoneticSymbol) }
    }

    /**
     * Keeps the source order, so the grids show symbols in the order the view model delivered
     * them; no match gives an empty list and an empty grid.
     */
    private fun filterByType(mouthShapes: List<MouthShapeItem>, type: Int): List<MouthShapeItem> {
        return mouthShapes.filter { it.type == type }
    }


    /**
     * Public so it can be reached from the bind lambdas of every grid.
     */
    fun onItemClick(item: MouthShapeItem) {
        // 上报埋点后显示口型视频对话框
        val sid = context?.let { SPUtil.getStringValue(it, Constants.SP.SID) } ?: ""
        // The event is reported before the dialog is requested. A null symbol is sent as an empty
        // string. If the host activity is not PhoneticSoundActivity, no dialog is shown.
        BuriedPointUtils.reportEvent(sid, 5, 1, 2, item.phoneticSymbol ?: "")
        (activity as? PhoneticSoundActivity)?.showVideoPlayerDialog(item)
    }


    /**
     * Maps the type codes 1 to 8 to Chinese category labels that getBackgroundForType understands.
     * Any other code, such as the 0 carried by filler items, gets the unknown-type label and so
     * the default background.
     */
    private fun getTypeName(type: Int): String {
        return when (type) {
            1 -> "长元音"
            2 -> "短元音"
            3 -> "双元音"
            4 -> "清辅音"
            5 -> "浊辅音"
            6 -> "鼻辅音"
            7 -> "半元音"
            8 -> "舌侧音"
            else -> "未知类型"
        }
    }

}
