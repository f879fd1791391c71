/*
 * Shows a single-choice list of feedback options, each with text and a check icon. Tapping a row
 * first posts a PerceptionSelectEvent carrying that option's perception value. It then checks
 * every option whose answer text equals the tapped one, unchecks the rest and redraws the list.
 */
package com.pelralia.advenglish.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.advenglish.R;
import com.pelralia.advenglish.bean.FeedBackOptionBean;
import com.pelralia.advenglish.event.PerceptionSelectEvent;
import com.pelralia.advenglish.util.DeviceInfoUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ArticleFooterItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<FeedBackOptionBean> mList;

    public ArticleFooterItemAdapter(Context mContext, List<FeedBackOptionBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_footer_answer_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindData(holder, position);
    }

    private void bindData(@NonNull RecyclerView.ViewHolder holder, int position) {
        FeedBackOptionBean item = mList.get(position);
        if (item == null) return;
        TextView optionNameTv = holder.itemView.findViewById(R.id.tv_answer_option);
        Context context = holder.itemView.getContext();
        // The text size is in dp and comes from the FooterItemOption template, with getFontSize
        // also told whether the device is a pad.
        optionNameTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,  WordType.TemplateType.Companion.getFontSize(context,
                WordType.TemplateType.FooterItemOption.INSTANCE, DeviceInfoUtils.isPad(context)));
        optionNameTv.setText(item.getAnswer());
        ImageView icon = holder.itemView.findViewById(R.id.iv_answer_option);
        icon.setImageResource(item.isChecked() ? R.drawable.ic_choice_answer_right : R.drawable.ic_choice_answer_uncheck);
        holder.itemView.setOnClickListener(v -> {
            EventBus.getDefault().post(new PerceptionSelectEvent(item.getPerception()));
            // The event is posted before the check marks change.
            reSetData(item, position);
        });
    }

    //reset check status
    private void reSetData(FeedBackOptionBean optionBean, int position) {
        // Options are matched by answer text rather than position, so options with equal text all
        // become checked, and TextUtils.equals treats two nulls as equal. For example, tapping the
        // second of three distinct options leaves the checks as false, true, false.
        for (int i = 0; i < mList.size(); i++) {
            FeedBackOptionBean feedBackOption = mList.get(i);
            boolean checked = TextUtils.equals(optionBean.getAnswer(),feedBackOption.getAnswer());
            mList.get(i).setChecked(checked);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
