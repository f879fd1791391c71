/*
 * Lists an article's questions as cards, each holding a word-by-word question title and a nested
 * list of answer options. A card's header shows the question number in Chinese numerals and, once
 * an option is chosen, whether the choice matched the answer. Binding a card builds a fresh
 * AnswerQuestionItemAdapter for its options. When an option is picked there, the listener rebinds
 * this card so its header reflects the new selection. The adapter also holds a running count of
 * answered questions, which the option adapters raise.
 */
package com.pelralia.advenglish.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shiqu.chipslayoutmanager.ChipsLayoutManager;
import com.pelralia.advenglish.R;
import com.pelralia.advenglish.bean.ArticleItemBean;
import com.pelralia.advenglish.bean.QuestionBean;
import com.pelralia.advenglish.bean.WordBean;
import com.pelralia.advenglish.interfaces.ArticleAdapterClickListener;
import com.pelralia.advenglish.util.DeviceInfoUtils;
import com.pelralia.advenglish.util.NumberUtil;

import java.util.List;

/**
 * 题目列表的适配器
 */
public class AnswerQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<QuestionBean> mList;
    private ArticleItemBean mArticleBean;
    private ArticleAdapterClickListener wordClickListener;
    /**
     * Number of questions answered so far; starts at 0, and AnswerQuestionItemAdapter adds one for
     * the first selection on each question.
     */
    private int answerCount = 0;

    public int getAnswerCount() {
        return answerCount;
    }


    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    /**
     * The question list and article are stored as given; the option adapters set each
     * QuestionBean's selection in place, so the caller's beans hold the answers too.
     */
    public AnswerQuestionAdapter(Context mContext, List<QuestionBean> questionBeans, ArticleItemBean articleBean) {
        this.mContext = mContext;
        this.mList = questionBeans;
        this.mArticleBean = articleBean;
    }

    public void setWordClickListener(ArticleAdapterClickListener wordClickListener) {
        this.wordClickListener = wordClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Pads use a separate card layout; both layouts must contain every view id looked up in
        // bindData.
        int layoutId = R.layout.item_article_answer_card;
        if (DeviceInfoUtils.isPad(mContext)) {
            layoutId = R.layout.pad_item_article_answer_card;
        }
        final View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // An anonymous ViewHolder is enough because views are found again with findViewById on
        // every bind instead of being cached.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindData(holder, position);
    }

    private void bindData(@NonNull RecyclerView.ViewHolder holder, int position) {
        QuestionBean item = mList.get(position);
        if (item == null) return;
        RecyclerView rvOption = holder.itemView.findViewById(R.id.rvOption);
        View answerNumLayout = holder.itemView.findViewById(R.id.cl_answer_num);
        TextView questionText = holder.itemView.findViewById(R.id.tv_answer_num);
        RecyclerView titleRv = holder.itemView.findViewById(R.id.rvQuestionTitle);
        TextView answerText = holder.itemView.findViewById(R.id.tv_answer_result);
        ImageView answerIcon = holder.itemView.findViewById(R.id.iv_answer_result);

        // Numbers are 1-based: position 0 is passed to int2chineseNum as 1.
        questionText.setText(String.format("第%s题", NumberUtil.int2chineseNum(position + 1)));
        setQuestionTitleData(titleRv, item.getTitle());
        // Selection 0 means unanswered: plain header, black number, no result row. Otherwise
        // selection and answer are compared as 1-based option numbers. With answer 2, selecting 2
        // gives the "回答正确" header and icon, and selecting 3 gives the "回答错误" ones.
        if (item.getSelect() == 0) {
            answerNumLayout.setBackgroundResource(R.drawable.corner10_solid_white_stroke_1f979797_top);
            questionText.setTextColor(ContextCompat.getColor(mContext, R.color.color_black));
            answerText.setVisibility(View.GONE);
            answerIcon.setVisibility(View.GONE);
        } else if (item.getSelect() == item.getAnswer()) {
            answerNumLayout.setBackgroundResource(R.drawable.corner10_solid_44d7b6_stroke_1f979797_top);
            questionText.setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
            answerText.setVisibility(View.VISIBLE);
            answerIcon.setVisibility(View.VISIBLE);
            answerText.setText("回答正确");
            answerIcon.setImageResource(R.drawable.ic_answer_right);
        } else {
            answerNumLayout.setBackgroundResource(R.drawable.corner10_solid_fc3e39_stroke_1f979797_top);
            questionText.setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
            answerText.setVisibility(View.VISIBLE);
            answerIcon.setVisibility(View.VISIBLE);
            answerText.setText("回答错误");
            answerIcon.setImageResource(R.drawable.ic_answer_wrong);
        }

        // A new option adapter is created on every bind and is given this adapter so it can update
        // answerCount. The listener captures the bind-time position, and
        // notifyItemChanged(position) reruns bindData, which rebuilds the header and options from
        // the updated bean.
        AnswerQuestionItemAdapter itemAdapter = new AnswerQuestionItemAdapter(mContext,this, item,mArticleBean);
        itemAdapter.setWordClickListener(wordClickListener);
        itemAdapter.setOptionSelectListener(optionSelect -> {
            notifyItemChanged(position);
        });
        // The options are stacked vertically, one option per row.
        rvOption.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvOption.setAdapter(itemAdapter);
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * 题目问题
     *
     * @param rv  题目展示
     * @param wordBeanList 内容
     */
    private void setQuestionTitleData(RecyclerView rv, List<WordBean> wordBeanList) {
        // The title words are rendered by WordAdapter with the QuestionTitle template and share
        // the word click listener set on this adapter.
        WordAdapter wordAdapter = new WordAdapter(mContext, R.layout.item_question_title_word, wordBeanList, 2,
                false, WordType.TemplateType.QuestionTitle.INSTANCE, true);
        wordAdapter.setClickListener(wordClickListener);
        rv.setLayoutManager(getQuestionTitleLayoutManager(mContext));  // 设置布局
        rv.setAdapter(wordAdapter);    // 设置适配器
    }

    /**
     * Words flow left to right, at most 10 per row, wrapping to new rows and centred vertically
     * within each row.
     */
    private ChipsLayoutManager getQuestionTitleLayoutManager(Context mContext) {
        return ChipsLayoutManager.newBuilder(mContext)
                .setChildGravity(Gravity.CENTER_VERTICAL)
                .setScrollingEnabled(true)
                .setMaxViewsInRow(10)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
                .withLastRow(true)
                .build();
    }
}
