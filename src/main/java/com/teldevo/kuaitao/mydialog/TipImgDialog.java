/*
 * Confirm dialog that adds an image above a plain-text tip, with OK and cancel buttons that call a
 * TipInterface and then close. Setters called before show() are kept in fields and applied in
 * onCreate; called afterward, they change the views directly. The image comes either from a Bitmap
 * or from a URL loaded through MyFunc.displayImage.
 */
package com.teldevo.kuaitao.mydialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.myutil.ViewUtils;

/**
 * description: 图片弹框
 */
public class TipImgDialog extends MyBaseDialog {

    public interface TipInterface {
        void okClick();

        void cancelClick();
    }

    private TipInterface mInterface;
    private String tipTxt;
    private String buttonOkTxt;
    private String buttonCancelTxt;
    private String imgUrl;
    private TextView tv_tip;
    private Button btn_cancel;
    private Button btn_ok;
    private boolean isHideButtonCancel = false;
    private Context context;
    private ImageView iv_img;
    /**
     * Bitmap set before creation; onCreate prefers it over imgUrl when both are present.
     */
    private Bitmap mBitmap;


    public TipImgDialog(Context context, TipInterface _tipInterface) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.mInterface = _tipInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip_img);
        setScreenSize();

        iv_img = (ImageView) findViewById(R.id.iv_img);
        // With neither a bitmap nor a URL, the image view keeps the visibility set in the layout.
        if (mBitmap != null) {
            iv_img.setVisibility(View.VISIBLE);
            iv_img.setImageBitmap(mBitmap);
        } else if (JudgeStringUtil.isHasData(imgUrl)) {
            iv_img.setVisibility(View.VISIBLE);
            MyFunc.displayImage(imgUrl, iv_img, R.drawable.default_loading_square_img, R.drawable.default_null_square_img);
        }
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        // Unlike TipDialog, the tip is shown as plain text, and null leaves the layout's default
        // text.
        if (tipTxt != null) {
            tv_tip.setText(tipTxt);
        }

        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        if (buttonCancelTxt != null) {
            btn_cancel.setText(buttonCancelTxt);
        }
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.forbidDoubleClick(view);
                // The interface is called without a null check, so the constructor must receive a
                // non-null TipInterface.
                mInterface.cancelClick();
                dismiss();
            }
        });

        btn_ok = (Button) findViewById(R.id.btn_ok);
        if (buttonOkTxt != null) {
            btn_ok.setText(buttonOkTxt);
        }
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.forbidDoubleClick(view);
                mInterface.okClick();
                dismiss();
            }
        });

        // Hiding cancel before show also removes the divider and gives OK a different background.
        if (isHideButtonCancel && btn_cancel != null) {
            findViewById(R.id.tip_line).setVisibility(View.GONE);
            btn_cancel.setVisibility(View.GONE);
            btn_ok.setBackgroundResource(R.drawable.dlg_btn_bg4);
        }
    }


    public TipImgDialog setBtnCancelTxt(String _buttonCancelTxt) {
        if (btn_cancel != null) {
            btn_cancel.setText(_buttonCancelTxt);
        } else {
            this.buttonCancelTxt = _buttonCancelTxt;
        }
        return this;
    }

    public TipImgDialog setBtnOkTxt(String _buttonOkTxt) {
        if (btn_ok != null) {
            btn_ok.setText(_buttonOkTxt);
        } else {
            this.buttonOkTxt = _buttonOkTxt;
        }
        return this;
    }

    public TipImgDialog setTip(String _tipTxt) {
        if (tv_tip != null) {
            tv_tip.setText(_tipTxt);
        } else {
            this.tipTxt = _tipTxt;
        }
        return this;
    }

    /**
     * After creation the bitmap is shown at once; before creation it is stored and takes
     * precedence over any URL.
     */
    public TipImgDialog setImgBitmap(Bitmap _bitmap) {
        if (iv_img != null) {
            iv_img.setVisibility(View.VISIBLE);
            iv_img.setImageBitmap(_bitmap);
        } else {
            this.mBitmap = _bitmap;
        }
        return this;
    }

    /**
     * Loads through MyFunc.displayImage with the square loading and null placeholder drawables.
     */
    public TipImgDialog setImgUrl(String _imgUrl) {
        if (iv_img != null) {
            iv_img.setVisibility(View.VISIBLE);
            MyFunc.displayImage(_imgUrl, iv_img, R.drawable.default_loading_square_img, R.drawable.default_null_square_img);
        } else {
            this.imgUrl = _imgUrl;
        }
        return this;
    }

    public TipImgDialog hideCancelBtn() {
        if (btn_cancel != null) {
            btn_cancel.setVisibility(View.GONE);
        } else {
            isHideButtonCancel = true;
        }
        return this;
    }

}
