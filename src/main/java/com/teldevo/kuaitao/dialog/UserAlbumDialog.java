/*
 * Shows a bottom dialog offering the album or the camera. A tap reports ALBUM_STATE_XC or
 * ALBUM_STATE_XJ to the DialogOnClickListener at once and dismisses 100 ms later. The cancel row
 * only dismisses, after the same delay. Views are looked up in onCreate, so the listeners attach
 * once the dialog is created.
 */
package com.teldevo.kuaitao.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.mydialog.MyBaseDialog;

public class UserAlbumDialog extends MyBaseDialog implements View.OnClickListener {
    public static final int ALBUM_STATE_XC = 1; // 相册
    public static final int ALBUM_STATE_XJ = 2; // 相机

    private LinearLayout llt_content, llt_cancel;
    private View v_xc, v_xj;
    private Activity context;
    private DialogOnClickListener listener;

    private Handler handler = new Handler();

    /**
     * listener must not be null, because onClick calls it directly for both choices.
     */
    public UserAlbumDialog(Activity context, DialogOnClickListener listener, int theme) {
        super(context, theme);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_album);

        setFullScreenAndLayoutBottom();

        llt_content = findViewById(R.id.llt_content);
        llt_cancel = findViewById(R.id.llt_cancel);

        v_xc = findViewById(R.id.v_xc);
        v_xj = findViewById(R.id.v_xj);
        llt_cancel = findViewById(R.id.llt_cancel);
        setListeners();
    }

    private void setListeners() {
        // llt_content is registered too; its clicks reach the default branch and do nothing.
        llt_content.setOnClickListener(this);
        v_xc.setOnClickListener(this);
        v_xj.setOnClickListener(this);
        llt_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The listener runs before the dialog closes; the dismissal is posted to the handler
            // 100 ms later instead of running inside the click.
            case R.id.v_xc:
                listener.OnItemClick(ALBUM_STATE_XC);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 100);
                break;
            case R.id.v_xj:
                listener.OnItemClick(ALBUM_STATE_XJ);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 100);
                break;
            case R.id.llt_cancel:
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 100);
                break;
            default:
                break;
        }
    }
}
