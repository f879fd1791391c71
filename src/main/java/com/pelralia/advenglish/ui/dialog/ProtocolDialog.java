/*
 * Consent dialog for the user agreement and privacy policy: onCreate inflates dialog_protocol,
 * makes it non-cancelable, overwrites the top text and turns two bracketed titles in the bottom
 * text into clickable links. The two image buttons and both links report to OnClickBottomListener;
 * nothing here dismisses the dialog, so the listener must.
 */
package com.pelralia.advenglish.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelralia.advenglish.R;

public class ProtocolDialog extends Dialog {

    private LinearLayout rootLL;
    private TextView topText;
    private TextView bottomText;
    private ImageView positiveBn;
    private ImageView cancelBn;
    private Context mContext;

    public OnClickBottomListener onClickBottomListener;

    public interface OnClickBottomListener {
        /**
         * 同意按钮的方法
         */
        void onPositiveClick();

        /**
         * 取消按钮的方法
         */
        void onCancelClick();

        /**
         * 用户协议
         */
        void onClickUserProtocol();

        /**
         * 隐私协议
         */
        void onClickPrivacyProtocol();
    }


    /**
     * Unlike the BaseDialog subclasses, a null context is not replaced here; mContext is kept for
     * resolving the link color.
     */
    public ProtocolDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_protocol);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
        refreshView();
        initEvent();
    }

    private void initEvent() {
        cancelBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null)
                    onClickBottomListener.onCancelClick();
            }
        });

        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null)
                    onClickBottomListener.onPositiveClick();
            }
        });
    }


    @Override
    public void show() {
        super.show();
        refreshView();
    }

    private void initView() {
        topText = findViewById(R.id.top_text);
        bottomText = findViewById(R.id.bottom_text);
        positiveBn = findViewById(R.id.agree_image);
        cancelBn = findViewById(R.id.logout_image);
        rootLL = findViewById(R.id.dialog_ll);
        // The top text is set in code, replacing whatever the layout holds.
        topText.setText("欢迎来到适趣高阶英语！\n1.为了向您提供更好的服务和更优质的客户体验，我们近期对《用户协议》及《隐私政策》进行了更新，如有疑问，请及时与我们联系！");
        // Span positions are computed from this layout text; the builder below holds the same
        // characters, so the indexes match.
        String content = bottomText.getText().toString();

        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(bottomText.getText().toString());
        ClickableSpan userProtocolClickSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Runs after super so these calls override its link color and underline.
                ds.setColor(ContextCompat.getColor(mContext, R.color.color_007AFF));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                if (onClickBottomListener != null)
                    onClickBottomListener.onClickUserProtocol();
            }
        };

        // The user agreement link covers six characters from the first 《; if the layout text has
        // no 《, indexOf gives -1 and setSpan throws. Example: 《 at index 10 gives a span from 10
        // to 16.
        int firstIndex = content.indexOf("《");
        spannableString.setSpan(userProtocolClickSpan, firstIndex, firstIndex + 6, 0);
        ClickableSpan privacyProtocolClickSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.color_007AFF));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onClickPrivacyProtocol();
                }
            }
        };


        // lastIndexOf picks the final 《 for the privacy link, also six characters long; with only
        // one 《 both spans cover the same text.
        int lastIndex = content.lastIndexOf("《");
        spannableString.setSpan(privacyProtocolClickSpan, lastIndex, lastIndex + 6, 0);
        // White is drawn behind a pressed link instead of the default highlight color.
        bottomText.setHighlightColor(Color.parseColor("#ffffff"));
        // LinkMovementMethod is what routes taps on the text to the ClickableSpan onClick methods.
        bottomText.setMovementMethod(LinkMovementMethod.getInstance());
        // The SPANNABLE buffer type keeps the spans attached to the displayed text.
        bottomText.setText(spannableString, TextView.BufferType.SPANNABLE);
    }


    /**
     * Returns this so it can be chained; the click handlers read the field at click time, so it
     * only needs to be set before the user taps.
     */
    public ProtocolDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    private void refreshView() {


    }
}
