/*
 * Shows the options of one question, each option being a list of words drawn by WordAdapter, with
 * an icon the user taps to answer. A question accepts a single answer. The first tap records the
 * 1-based option number in the QuestionBean, plays the correct or incorrect sound, raises the
 * parent's answer count, calls the parent's listener and posts a QuestionOptionSelectEvent.
 * Binding marks the chosen option as right or wrong and, after a wrong choice, also highlights the
 * correct option.
 */
package com.pelralia.advenglish.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.shiqu.chipslayoutmanager.ChipsLayoutManager;
import com.pelralia.advenglish.R;
import com.pelralia.advenglish.bean.ArticleItemBean;
import com.pelralia.advenglish.bean.QuestionBean;
import com.pelralia.advenglish.bean.WordBean;
import com.pelralia.advenglish.event.QuestionOptionSelectEvent;
import com.pelralia.advenglish.interfaces.ArticleAdapterClickListener;
import com.pelralia.advenglish.util.SoundUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 答案选项的适配器
 */
public class AnswerQuestionItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each element holds the words of one option; it stays null when the question is null, and the
     * list then shows no rows.
     */
    private List<List<WordBean>> mList;
    private Context mContext;
    private ArticleItemBean mArticleBean;
    //问题答案
    private QuestionBean mQuestionBean;
    private ArticleAdapterClickListener wordClickListener;
    /**
     * Parent adapter that owns the shared answer counter.
     */
    private AnswerQuestionAdapter questionAdapter;
    /**
     * The click handler calls this without a null check, so it must be set before an option can be
     * tapped.
     */
    private OptionSelectListener optionSelectListener;

    public void setWordClickListener(ArticleAdapterClickListener wordClickListener) {
        this.wordClickListener = wordClickListener;
    }

    public void setOptionSelectListener(OptionSelectListener optionSelectListener) {
        this.optionSelectListener = optionSelectListener;
    }

    public AnswerQuestionItemAdapter(Context mContext, AnswerQuestionAdapter questionAdapter, QuestionBean mQuestionBean, ArticleItemBean mArticleBean) {
        this.mContext = mContext;
        this.mQuestionBean = mQuestionBean;
        this.questionAdapter = questionAdapter;
        if (mQuestionBean != null) {
            this.mList = mQuestionBean.getOptions();
        }
        this.mArticleBean = mArticleBean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_answer_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindData(holder, position);
    }

    private void bindData(@NonNull RecyclerView.ViewHolder holder, int position) {
        List<WordBean> item = mList.get(position);
        if (item == null) return;
        //答案选项
        RecyclerView questionTitleRV = holder.itemView.findViewById(R.id.rvAnswerOption);
        setAnswerOptionData(questionTitleRV, item);
        ImageView icon = holder.itemView.findViewById(R.id.iv_answer_option);
        // Option numbers are position + 1, and selection 0 means unanswered. With answer 2:
        // choosing 2 gives option 2 the right icon and background; choosing 3 gives option 3 the
        // error icon and background, and option 2 gets only the correct-answer background.
        int selectId = mQuestionBean.getSelect();
        boolean isAnswer = selectId != 0;
        boolean isRightAnswer = mQuestionBean.getSelect() == mQuestionBean.getAnswer();
        if (isAnswer&&position+1 == mQuestionBean.getSelect()) {
            icon.setImageResource(isRightAnswer ? R.drawable.ic_choice_answer_right : R.drawable.ic_choice_answer_error);
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, isRightAnswer ? R.color.color_132BD39F : R.color.color_13FF7E6B));
        }else if(isAnswer&&!isRightAnswer&&mQuestionBean.getAnswer()==position+1){
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_132BD39F));
        } else {
            icon.setImageResource(R.drawable.ic_choice_answer_uncheck);
        }
        icon.setOnClickListener(v -> {
            // Only the first tap on any option of a question counts; once getSelect() is non-zero,
            // every icon ignores taps.
            if (mQuestionBean.getSelect() != 0)return;
            int optionNum = position + 1;
            boolean isRightOption = optionNum == mQuestionBean.getAnswer();
            SoundUtils.getInstance().playMp3(isRightOption ? R.raw.select_correct : R.raw.select_incorrect);
            // The counter is raised before the event is built, so the event carries the new total;
            // for example, the third question answered posts 3.
            questionAdapter.setAnswerCount(questionAdapter.getAnswerCount()+1);
            optionSelectListener.onOptionSelect(optionNum);
            mQuestionBean.setSelect(optionNum);
            // Rebinds only the tapped option; the parent's listener separately requests a rebind
            // of the whole card.
            notifyItemChanged(position);
            EventBus.getDefault().post(new QuestionOptionSelectEvent(questionAdapter.getAnswerCount()));
        });

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * 设置答案选项
     *
     * @param rv   题目展示
     * @param wordBeanList 内容
     */
    private void setAnswerOptionData(RecyclerView rv, List<WordBean> wordBeanList) {
        // Option words use the QuestionOption template and share the word click listener passed
        // down from the parent.
        WordAdapter mAdapter = new WordAdapter(mContext, R.layout.item_answer_option_word, wordBeanList, 2,
                false, WordType.TemplateType.QuestionOption.INSTANCE, true);
        mAdapter.setClickListener(wordClickListener);
        rv.setLayoutManager(getQuestionTitleLayoutManager(mContext));  // 设置布局
        rv.setAdapter(mAdapter);    // 设置适配器
    }

    /**
     * Same flow layout as the question title: at most 10 words per row, wrapping, centred
     * vertically.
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

    /**
     * Receives the 1-based number of the option that was chosen.
     */
    interface OptionSelectListener {
        void onOptionSelect(int optionNum);
    }
}
