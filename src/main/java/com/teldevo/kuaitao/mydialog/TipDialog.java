/*
 * Reusable confirm dialog with an optional title, an HTML-rendered tip, and OK and cancel buttons
 * that notify an optional TipInterface and then close. Each setter returns this for chaining and
 * works in two phases: before show() creates the views it stores the value in a field that
 * onCreate applies, and afterward it updates the view directly. hideCancelBtn called before show
 * also removes the divider and restyles OK as the single button.
 */
package com.teldevo.kuaitao.mydialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.Tools;
import com.teldevo.kuaitao.myutil.ViewUtils;

/**
 * description:提示框
 */
public class TipDialog extends MyBaseDialog {


    public interface TipInterface {
        void okClick();

        void cancelClick();
    }

    private TipInterface mInterface;
    private String titleTxt;
    private String tipTxt;
    private String buttonOkTxt;
    private String buttonCancelTxt;
    private TextView tv_title;
    private TextView tv_tip;
    private TextView tv_cancel;
    private TextView tv_ok;
    /**
     * Set by hideCancelBtn when it is called before the views exist; onCreate then hides cancel
     * and its divider.
     */
    private boolean isHideButtonCancel = false;
    /**
     * Default centring for the tip text, replaced by setGravity when it is called before creation.
     */
    private int gravity = Gravity.CENTER;
    private Context context;

    public TipDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
    }

    public TipDialog(Context context, TipInterface _tipInterface) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.mInterface = _tipInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        setScreenSize();
        tv_title = (TextView) findViewById(R.id.tv_title);
        // Title and tip go through Html.fromHtml, so markup in them is rendered rather than shown
        // literally.
        if (JudgeStringUtil.isHasData(titleTxt)) {
            tv_title.setText(Html.fromHtml(titleTxt));
        }
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        tv_tip.setGravity(gravity);

        // An empty or missing tip hides the tip view entirely; for example, setTip("") before show
        // leaves only the buttons.
        if (JudgeStringUtil.isHasData(tipTxt)) {
            tv_tip.setVisibility(View.VISIBLE);
            tv_tip.setText(Html.fromHtml(tipTxt));
        } else {
            tv_tip.setVisibility(View.GONE);
        }

        // Long-pressing the tip copies its displayed text to the clipboard; returning true
        // consumes the event even when nothing was copied.
        tv_tip.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (JudgeStringUtil.isHasData(tv_tip.getText().toString()) && Tools.getClipboardManager() != null) {
                    Tools.getClipboardManager().setText(tv_tip.getText());
                    showToastLong("复制成功！");
                }
                return true;
            }
        });

        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        if (buttonCancelTxt != null) {
            tv_cancel.setText(buttonCancelTxt);
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.forbidDoubleClick(view);
                // Without a callback the buttons still work and only dismiss the dialog.
                if (mInterface != null)
                    mInterface.cancelClick();
                dismiss();
            }
        });

        tv_ok = (TextView) findViewById(R.id.tv_ok);
        if (buttonOkTxt != null) {
            tv_ok.setText(buttonOkTxt);
        }
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.forbidDoubleClick(view);
                if (mInterface != null)
                    mInterface.okClick();
                dismiss();
            }
        });

        // OK gets a separate background drawable once it is the only button left.
        if (isHideButtonCancel && tv_cancel != null) {
            findViewById(R.id.tip_line).setVisibility(View.GONE);
            tv_cancel.setVisibility(View.GONE);
            tv_ok.setBackgroundResource(R.drawable.dlg_btn_bg4);
        }
    }


    public TipDialog setGravity(int _gravity) {
        if (tv_tip != null) {
            tv_tip.setGravity(_gravity);
        } else {
            this.gravity = _gravity;
        }
        return this;
    }

    public TipDialog setBtnCancelTxt(String _buttonCancelTxt) {
        if (tv_cancel != null) {
            tv_cancel.setText(_buttonCancelTxt);
        } else {
            this.buttonCancelTxt = _buttonCancelTxt;
        }
        return this;
    }

    public TipDialog setBtnOkTxt(String _buttonOkTxt) {
        if (tv_ok != null) {
            tv_ok.setText(_buttonOkTxt);
        } else {
            this.buttonOkTxt = _buttonOkTxt;
        }
        return this;
    }

    public TipDialog setTip(String _tipTxt) {
        // After creation, an empty tip leaves the view unchanged and only records the value in the
        // field.
        if (tv_tip != null && JudgeStringUtil.isHasData(_tipTxt)) {
            tv_tip.setText(Html.fromHtml(_tipTxt));
        } else {
            this.tipTxt = _tipTxt;
        }
        return this;
    }

    public TipDialog setTitle(String _titleTxt) {
        if (tv_title != null && JudgeStringUtil.isHasData(_titleTxt)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(Html.fromHtml(_titleTxt));
        } else {
            this.titleTxt = _titleTxt;
        }
        return this;
    }


    public TipDialog hideCancelBtn() {
        // After creation only the cancel button is hidden; the divider and the OK background keep
        // their current state.
        if (tv_cancel != null) {
            tv_cancel.setVisibility(View.GONE);
        } else {
            isHideButtonCancel = true;
        }
        return this;
    }


}
