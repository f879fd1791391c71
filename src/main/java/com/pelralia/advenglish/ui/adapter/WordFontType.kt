/*
 * Maps the stored font-size setting 1, 2 or 3 to SMALL, STANDARD or LARGE; any other number falls
 * back to STANDARD.
 */
package com.pelralia.advenglish.ui.adapter

/**
 * 单词字体大小类型
 *
 * @param value 1: SMALL，2: STANDARD，3: LARGE
 */
enum class WordFontType(val value: Int) {
  SMALL(1), STANDARD(2), LARGE(3);

  companion object {
    fun getFontType(value: Int): WordFontType {
      return when(value) {
        1 -> SMALL
        2 -> STANDARD
        3 -> LARGE
        else -> STANDARD
      }
    }
  }
}
