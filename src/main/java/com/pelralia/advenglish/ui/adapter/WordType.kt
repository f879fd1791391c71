/*
 * Maps each kind of article-screen text to a small, standard and large WordFontSize, and picks one
 * of those from the size the user saved. getFontSize reads the saved choice through SPUtil,
 * selects the matching WordFontSize of the given template, and returns its phone or pad value.
 * Default is a WordType that carries no sizes at all.
 */
package com.pelralia.advenglish.ui.adapter

import android.content.Context
import com.pelralia.advenglish.constants.Constants
import com.pelralia.advenglish.util.SPUtil

interface WordType {

    /**
     * @param smallFontSize 小字体
     * @param standardFontSize 标准字体
     * @param largeFontSize 大字体
     */
    open class TemplateType(
        val smallFontSize: WordFontSize,
        val standardFontSize: WordFontSize,
        val largeFontSize: WordFontSize
    ) : WordType {

        /**
         * 文章内容字体
         */
        object Content : TemplateType(
            smallFontSize = WordFontSize(14, 24),
            standardFontSize = WordFontSize(18, 30),
            largeFontSize = WordFontSize(22, 36)
        )

        /**
         * ArticleContentViewHolder passes this template to the WordAdapter of the article title's
         * word list.
         */
        object Title : TemplateType(
            smallFontSize = WordFontSize(16, 24),
            standardFontSize = WordFontSize(20, 26),
            largeFontSize = WordFontSize(24, 32)
        )

        /**
         * 阅读理解题目字体
         */
        object QuestionTitle : TemplateType(
            smallFontSize = WordFontSize(14, 24),
            standardFontSize = WordFontSize(18, 28),
            largeFontSize = WordFontSize(20, 32)
        )

        /**
         * 阅读理解选项字体
         */
        object QuestionOption : TemplateType(
            smallFontSize = WordFontSize(14, 20),
            standardFontSize = WordFontSize(18, 24),
            largeFontSize = WordFontSize(20, 28)
        )

        /**
         * Holds three sizes like the other templates and is read only through getFontSize.
         */
        object FooterItemTitle : TemplateType(
            smallFontSize = WordFontSize(16, 24),
            standardFontSize = WordFontSize(20, 28),
            largeFontSize = WordFontSize(22, 36)
        )

        object FooterItemOption : TemplateType(
            smallFontSize = WordFontSize(12, 20),
            standardFontSize = WordFontSize(14, 20),
            largeFontSize = WordFontSize(16, 24)
        )

        companion object {
            /**
             * Returns the phone or pad size for the font size type the user saved, STANDARD when
             * nothing is saved.
             */
            fun getFontSize(context: Context, templateType: TemplateType, isPad: Boolean) =
                run {
                    // STANDARD's value is the fallback, so when nothing has been saved the
                    // standard pair is used.
                    val fontSizeType = SPUtil.getInt(
                        context,
                        Constants.SP.SELECT_FONT_SIZE_TYPE,
                        WordFontType.STANDARD.value
                    )
                    // This when is the value of run and has no else branch, so it must cover every
                    // value getFontType can return.
                    when (WordFontType.getFontType(fontSizeType)) {
                        WordFontType.SMALL -> {
                            // Each branch reads one WordFontSize from the template and returns
                            // isPadSize on a pad and size otherwise; for example, a saved SMALL
                            // with isPad false gives templateType.smallFontSize.size.
                            if (isPad) templateType.smallFontSize.isPadSize
                            else templateType.smallFontSize.size
                        }

                        WordFontType.STANDARD -> {
                            if (isPad) templateType.standardFontSize.isPadSize
                            else templateType.standardFontSize.size
                        }

                        WordFontType.LARGE -> {
                            if (isPad) templateType.largeFontSize.isPadSize
                            else templateType.largeFontSize.size
                        }
                    }
                }
        }
    }

    /**
     * Has no font sizes, so it cannot be passed to getFontSize.
     */
    object Default : WordType
}
