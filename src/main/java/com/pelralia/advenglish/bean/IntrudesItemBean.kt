package com.pelralia.advenglish.bean

/**
 * Only isAnswerStatus is var, so the answer state can change after construction.
 */
data class IntrudesItemBean(
   val list: MutableList<Paraphrase>?,
   val isAnswer: Boolean,//释义是答案
   var isAnswerStatus: Int,//0 默认  1答对了  2 答错了
)
