/*
 * Two-action message dialog with the same fluent setup as the single-button one: setters store
 * text, colors, sizes and icon flags, and initView applies them to the phone or pad layout during
 * onCreate, which runs on the first show(). Values set after that are not shown. OK, cancel, close
 * and loudspeaker clicks are forwarded to OnClickBottomListener without dismissing the dialog, and
 * BaseDialog disables back and outside-touch cancel, so the listener decides when it closes.
 */
package com.pelralia.advenglish.ui.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelralia.advenglish.R;
import com.pelralia.advenglish.util.DeviceInfoUtils;

public class TwoButtonDialog extends BaseDialog {
    private View clContent;
    private TextView tvOk;
    private TextView tvCancel;
    private TextView tvTip;
    private TextView tvMsg;
    private View vClose;
    private View vLoudspeaker;

    /**
     * -1 marks the resource id and size fields as unset, leaving the layout values in place.
     */
    private int contentBgResId = -1;
    private String msg;
    /**
     * Non-null styled text takes priority over msg.
     */
    private SpannableStringBuilder msgSSB;
    private String tip;
    private String okText;
    private String cancelText;

    private int tvTipTextColorId = -1;
    private float tvTipTextSize = -1;
    private int tvMsgTextColorId = -1;
    private float tvMsgTextSize = -1;
    /**
     * Default false: both icons start INVISIBLE, so they keep their space but cannot be seen or
     * tapped.
     */
    private boolean showClose;
    private boolean showLoudSpeaker;

    /**
     * Public and may be null; every click handler checks it first and reads it at click time.
     */
    public OnClickBottomListener onClickBottomListener;

    public TwoButtonDialog(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        initView();
        initEvent();
    }

    @Override
    protected int layoutId() {
        // The pad and phone layouts must both define all ids read in initView, including tvCancel.
        if (DeviceInfoUtils.isPad(getContext())) {
            return R.layout.pad_dialog_two_button;
        }
        return R.layout.dialog_two_button;
    }

    /**
     * Four handlers, one per clickable view, are installed once during init.
     */
    private void initEvent() {
        tvOk.setOnClickListener(view -> {
            if (onClickBottomListener != null) {
                onClickBottomListener.onOkClick();
            }
        });
        vLoudspeaker.setOnClickListener(v -> {
            if (onClickBottomListener != null) {
                onClickBottomListener.onSpeakerClick();
            }
        });
        vClose.setOnClickListener(v -> {
            if (onClickBottomListener != null) {
                onClickBottomListener.onCloseClick();
            }
        });
        tvCancel.setOnClickListener(v -> {
            if (onClickBottomListener != null) {
                onClickBottomListener.onCancelClick();
            }
        });

    }

    private void initView() {
        clContent = findViewById(R.id.clContent);
        tvOk = findViewById(R.id.tvOk);
        vClose = findViewById(R.id.ivClose);
        tvCancel = findViewById(R.id.tvCancel);
        vLoudspeaker = findViewById(R.id.ivLoudspeaker);
        tvTip = findViewById(R.id.tvTip);
        tvMsg = findViewById(R.id.tvMsg);

        if (contentBgResId != -1) {
            clContent.setBackgroundResource(contentBgResId);
        }
        // Example: setMsg("x") and setMsgSSB(s) together display s; msg "" or null with no SSB
        // keeps the layout text.
        if (msgSSB != null) {
            tvMsg.setText(msgSSB);
        } else if (!TextUtils.isEmpty(msg)) {
            tvMsg.setText(msg);
        }
        if (tvMsgTextColorId != -1) {
            tvMsg.setTextColor(ContextCompat.getColor(getContext(), tvMsgTextColorId));
        }
        if (tvTipTextColorId != -1) {
            tvTip.setTextColor(ContextCompat.getColor(getContext(), tvTipTextColorId));
        }
        // Sizes use dp, so setTvTipTextSize(14) renders 14dp text that ignores the system font
        // scale.
        if (tvTipTextSize != -1) {
            tvTip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvTipTextSize);
        }
        if (tvMsgTextSize != -1) {
            tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvMsgTextSize);
        }
        if (!TextUtils.isEmpty(tip)) {
            tvTip.setText(tip);

        }
        // Button labels change only for non-empty strings; unlike the single-button dialog, there
        // is no background setter for tvOk here.
        if (!TextUtils.isEmpty(okText)) {
            tvOk.setText(okText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }
        // INVISIBLE rather than GONE, so hiding an icon leaves the rest of the layout in place.
        vClose.setVisibility(showClose ? View.VISIBLE : View.INVISIBLE);
        vLoudspeaker.setVisibility(showLoudSpeaker ? View.VISIBLE : View.INVISIBLE);
    }

    public TwoButtonDialog setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public TwoButtonDialog setContentBgResId(int contentBgResId) {
        this.contentBgResId = contentBgResId;
        return this;
    }

    public TwoButtonDialog setMsgSSB(SpannableStringBuilder msgSSB) {
        this.msgSSB = msgSSB;
        return this;
    }

    public TwoButtonDialog setOkText(String okText) {
        this.okText = okText;
        return this;
    }

    public TwoButtonDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public TwoButtonDialog setTvTipTextColorId(int tvTipTextColorId) {
        this.tvTipTextColorId = tvTipTextColorId;
        return this;
    }

    public TwoButtonDialog setTvTipTextSize(float tvTipTextSize) {
        this.tvTipTextSize = tvTipTextSize;
        return this;
    }

    public TwoButtonDialog setTvMsgTextColorId(int tvMsgTextColorId) {
        this.tvMsgTextColorId = tvMsgTextColorId;
        return this;
    }

    public TwoButtonDialog setTvMsgTextSize(float tvMsgTextSize) {
        this.tvMsgTextSize = tvMsgTextSize;
        return this;
    }

    public TwoButtonDialog setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public TwoButtonDialog setShowLoudSpeaker(boolean showLoudSpeaker) {
        this.showLoudSpeaker = showLoudSpeaker;
        return this;
    }

    public TwoButtonDialog setTip(String tip) {
        this.tip = tip;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it must end a setter chain or be called on its
     * own.
     */
    public void setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
    }

    /**
     * Callbacks for the four clickable views, each called only when a listener is set.
     */
    public interface OnClickBottomListener {
        /**
         * 聆听
         */
        void onSpeakerClick();

        /**
         * 好的
         */
        void onOkClick();

        /**
         * 取消
         */
        void onCancelClick();

        /**
         * 关闭
         */
        void onCloseClick();

    }
}
