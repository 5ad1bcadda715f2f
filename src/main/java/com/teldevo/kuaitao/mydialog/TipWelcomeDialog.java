/*
 * Shows a welcome notice that cannot be closed by tapping outside or pressing back. Its text
 * carries two tappable bracketed titles, and each one opens a BrowserActivity page for its own
 * URL. The Cancel and OK buttons each call the matching TipInterface method first and then
 * dismiss, so the caller decides what follows either choice.
 */
package com.teldevo.kuaitao.mydialog;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.example.x5.BrowserActivity;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.api.UrlConstant;
import com.teldevo.kuaitao.myutil.ViewUtils;

public class TipWelcomeDialog extends MyBaseDialog{
    /**
     * Kept from the constructor and used only to resolve the span colors; the link handlers use
     * getContext() instead.
     */
    private Context context;
    private TextView tv_tip;
    private TipInterface mInterface;
    private TextView tv_cancel,tv_ok;
    public TipWelcomeDialog(Context context, TipInterface clickInterface) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        mInterface = clickInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_welcome_tip);
        setScreenSize();
        // With both turned off, the user can leave the dialog only through one of its two buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        tv_tip = (TextView)findViewById(R.id.tv_tip);
        // The span offsets below are hard-coded to this exact text: the lead-in is 48 characters,
        // each bracketed title is 8 (48–56 and 57–65), the joining character is 56–57 and the
        // closing sentence is 65–126. Any change to the wording must update every offset, and an
        // end past the text length makes setSpan throw IndexOutOfBoundsException.
        SpannableString sb = new SpannableString(new StringBuilder().append("我们非常重视您的个人信息和隐私安全，为了更好的保障您的个人权益，在您使用该产品之前，务必审慎阅读").append("《联我用户协议》").append("和").append("《联我隐私政策》").append("的全部条款，同意并接受全部条款后可使用我们的产品和服务。我们将严格采取技术措施保护您的个人信息安全，严格遵守相关法律法规！").toString());
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ViewUtils.forbidDoubleClick(widget);
                BrowserActivity.launche(getContext(), "用户协议", UrlConstant.USER_AGREEMENT_H5);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // 去除超链接的下划线
            }
        };
        ClickableSpan clickSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ViewUtils.forbidDoubleClick(widget);
                BrowserActivity.launche(getContext(), "隐私政策", UrlConstant.PRIVACY_H5);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // 去除超链接的下划线
            }
        };
        // The click spans and the color spans cover identical ranges, so each title is both
        // tappable and drawn in the theme color.
        sb.setSpan(clickSpan, 48, 56, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(clickSpan2, 57, 65, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan blackStart = new ForegroundColorSpan(context.getResources().getColor(R.color.grey_333));
        ForegroundColorSpan blackCenter = new ForegroundColorSpan(context.getResources().getColor(R.color.grey_333));
        ForegroundColorSpan blackEnd = new ForegroundColorSpan(context.getResources().getColor(R.color.grey_333));

        ForegroundColorSpan grey1 = new ForegroundColorSpan(context.getResources().getColor(R.color.app_theme_color_sysm));
        ForegroundColorSpan grey2 = new ForegroundColorSpan(context.getResources().getColor(R.color.app_theme_color_sysm));

        // The five color spans tile the whole text from 0 to 126 with no gaps: body text in
        // grey_333 and the two titles in the theme color.
        sb.setSpan(blackStart, 0, 48, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(grey1, 48, 56, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(blackCenter, 56, 57, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(grey2, 57, 65, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(blackEnd, 65, 126, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 使可点击的文字能响应点击
        tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
        tv_tip.setText(sb);

        tv_cancel = (TextView)findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.forbidDoubleClick(v);
                // The callback runs before dismiss, so the dialog is still showing when it runs;
                // mInterface must be non-null or this tap throws NullPointerException.
                mInterface.cancelClick();
                dismiss();
            }
        });

        tv_ok = (TextView)findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.forbidDoubleClick(v);
                mInterface.okClick();
                dismiss();
            }
        });
    }

    /**
     * Receives the user's choice from the two buttons, and each call is followed by dismissal.
     */
    public interface TipInterface {
        void cancelClick();
        void okClick();
    }
}
