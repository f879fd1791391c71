/*
 * Single-action message dialog configured fluently: the setters only store text, colors, sizes and
 * flags, and initView copies them onto the views during onCreate, after BaseDialog has inflated
 * the phone or pad layout. Because onCreate runs on the first show(), settings must be made before
 * showing; later setter calls do not reach the views. Clicks on the OK button, close icon and
 * loudspeaker icon are forwarded to OnClickBottomListener, and none of them dismisses the dialog,
 * which BaseDialog also makes non-cancelable, so the listener has to close it.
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

public class OneButtonDialog extends BaseDialog {
    private View clContent;
    private TextView tvOk;
    private TextView tvTip;
    private TextView tvMsg;
    private View vClose;
    private View vLoudspeaker;

    /**
     * -1 in this and the other numeric fields means unset, so initView keeps the layout's own
     * value.
     */
    private int contentBgResId = -1;
    private String msg;
    /**
     * When non-null, this styled text takes priority over msg.
     */
    private SpannableStringBuilder msgSSB;
    private String tip;
    private String okText;

    private int tvTipTextColorId = -1;
    private float tvTipTextSize = -1;
    private int tvOkBgRes = -1;
    private int tvMsgTextColorId = -1;
    private float tvMsgTextSize = -1;
    /**
     * Both flags default to false, leaving the close and loudspeaker icons INVISIBLE: they keep
     * their space but cannot be seen or tapped.
     */
    private boolean showClose;
    private boolean showLoudSpeaker;

    /**
     * Public and may stay null; each click handler checks it before calling.
     */
    public OnClickBottomListener onClickBottomListener;

    public OneButtonDialog(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        initView();
        initEvent();
    }

    @Override
    protected int layoutId() {
        // Both layouts must define every id looked up in initView, or the later view calls on a
        // null view throw.
        if (DeviceInfoUtils.isPad(getContext())) {
            return R.layout.pad_dialog_one_button;
        }
        return R.layout.dialog_one_button;
    }

    private void initEvent() {
        // Handlers are installed once in init, but each lambda reads the listener field at click
        // time, so a listener set later is still used.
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

    }

    private void initView() {
        clContent = findViewById(R.id.clContent);
        tvOk = findViewById(R.id.tvOk);
        vClose = findViewById(R.id.ivClose);
        vLoudspeaker = findViewById(R.id.ivLoudspeaker);
        tvTip = findViewById(R.id.tvTip);
        tvMsg = findViewById(R.id.tvMsg);

        if (contentBgResId != -1) {
            clContent.setBackgroundResource(contentBgResId);
        }
        // Example: setMsg("a") plus setMsgSSB(s) shows s; with neither, or with an empty msg, the
        // layout text remains.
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
        // Sizes are applied in dp, so setTvTipTextSize(16) gives 16dp text that ignores the system
        // font scale.
        if (tvTipTextSize != -1) {
            tvTip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvTipTextSize);
        }
        if (tvMsgTextSize != -1) {
            tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvMsgTextSize);
        }
        if (!TextUtils.isEmpty(tip)) {
            tvTip.setText(tip);

        }
        if (!TextUtils.isEmpty(okText)) {
            tvOk.setText(okText);
        }
        // tvOkBgRes replaces the button's whole background drawable, and only when set.
        if (tvOkBgRes != -1) {
            tvOk.setBackgroundResource(tvOkBgRes);
        }
        vClose.setVisibility(showClose ? View.VISIBLE : View.INVISIBLE);
        vLoudspeaker.setVisibility(showLoudSpeaker ? View.VISIBLE : View.INVISIBLE);

    }

    public OneButtonDialog setContentBgResId(int contentBgResId) {
        this.contentBgResId = contentBgResId;
        return this;
    }

    public OneButtonDialog setTvOkBgRes(int tvOkBgRes) {
        this.tvOkBgRes = tvOkBgRes;
        return this;
    }

    public OneButtonDialog setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public OneButtonDialog setMsgSSB(SpannableStringBuilder msgSSB) {
        this.msgSSB = msgSSB;
        return this;
    }

    public OneButtonDialog setOkText(String okText) {
        this.okText = okText;
        return this;
    }

    public OneButtonDialog setTvTipTextColorId(int tvTipTextColorId) {
        this.tvTipTextColorId = tvTipTextColorId;
        return this;
    }

    public OneButtonDialog setTvTipTextSize(float tvTipTextSize) {
        this.tvTipTextSize = tvTipTextSize;
        return this;
    }

    public OneButtonDialog setTvMsgTextColorId(int tvMsgTextColorId) {
        this.tvMsgTextColorId = tvMsgTextColorId;
        return this;
    }

    public OneButtonDialog setTvMsgTextSize(float tvMsgTextSize) {
        this.tvMsgTextSize = tvMsgTextSize;
        return this;
    }

    public OneButtonDialog setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public OneButtonDialog setShowLoudSpeaker(boolean showLoudSpeaker) {
        this.showLoudSpeaker = showLoudSpeaker;
        return this;
    }

    public OneButtonDialog setTip(String tip) {
        this.tip = tip;
        return this;
    }

    public OneButtonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    /**
     * Callbacks for the three clickable views; each is called only when a listener is set.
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
         * 关闭
         */
        void onCloseClick();

    }
}
