/*
 * Collects a problem description from the user, and on pads makes the header image taller and uses
 * a pad-specific submit image. Tapping the submit image first checks that the text is not empty.
 * It then shows a loading indicator, and 300 ms later hides it, shows a success toast and closes
 * the activity.
 */
package com.pelralia.advenglish.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.pelralia.advenglish.BR;
import com.pelralia.advenglish.R;
import com.pelralia.advenglish.base.BaseActivity;
import com.pelralia.advenglish.databinding.ActivityFeedbackBinding;
import com.pelralia.advenglish.util.CustomToast;
import com.pelralia.advenglish.util.DeviceInfoUtils;
import com.pelralia.advenglish.viewmodel.EmptyViewModel;

public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding, EmptyViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected void loadData() {}

    @Override
    protected void initView() {
        binding.tvTitle.setText("反馈&投诉");
        // On pads the top image's height becomes 180 dp converted to pixels; the cast requires its
        // layout params to be LinearLayout.LayoutParams.
        if (DeviceInfoUtils.isPad(this)) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.topImage.getLayoutParams();
            layoutParams.height = DeviceInfoUtils.dp2Px(this,180);
            binding.topImage.setLayoutParams(layoutParams);
            binding.commitImage.setImageResource(R.drawable.pad_commit_feedback);
        }
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.commitImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitFeedback();
            }
        });
    }

    public void commitFeedback() {
        // length() counts every character, spaces included, so only a completely empty field is
        // rejected.
        if (binding.textInput.length() == 0) {
            CustomToast.showToast(this,"问题描述不能为空，请填写后再提交");
            return;
        }
        showLoading();
        // Handler() binds to the looper of the current thread, which is the UI thread here, so the
        // Runnable runs there after 300 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
                CustomToast.showToast(FeedbackActivity.this,"提交成功");
                finish();
            }
        }, 300);
    }
}
