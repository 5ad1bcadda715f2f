/*
 * Bottom sheet offering camera or gallery. Each choice calls the matching SelectInterface method
 * and then dismisses, while the blank area and the delete-labelled item only dismiss.
 */
package com.teldevo.kuaitao.mydialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.teldevo.kuaitao.R;

public class SelectImageDialog extends MyBaseDialog {

    /**
     * mInterface must not be null, because the option clicks call it without a check.
     */
    public SelectImageDialog(Context context, SelectInterface mInterface) {
        super(context, R.style.MyDialogStyle);
        this.mInterface = mInterface;
    }

    private SelectInterface mInterface;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_select_album);
        // This also lets outside touches close the dialog, undoing the base class setting.
        setFullScreenAndLayoutBottom();
        findViewById(R.id.null_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.tv_select_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the caller acts while the sheet is still
                // showing.
                mInterface.useCameraClick();
                dismiss();
            }
        });

        findViewById(R.id.tv_select_pit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInterface.selectGalleryClick();
                dismiss();
            }
        });

        findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Implemented by the caller to handle the camera and gallery choices.
     */
    public interface SelectInterface{
        void useCameraClick();
        void selectGalleryClick();
    }
}
