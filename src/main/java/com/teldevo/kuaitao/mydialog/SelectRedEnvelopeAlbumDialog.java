/*
 * Bottom-sheet menu for an envelope cover offering preview, gallery, video, library and delete.
 * Each item forwards to its SelectInterface method and then dismisses. The constructor arguments
 * decide which items show: isVip 0 shows two tips, is_coverku shows the library item with its
 * divider, and a statusCanDelete of exactly "1" shows delete with its divider. The blank area and
 * the close icon only dismiss.
 */
package com.teldevo.kuaitao.mydialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;

public class SelectRedEnvelopeAlbumDialog extends MyBaseDialog {

    private String statusCanDelete;
    private int auditStatus;
    /**
     * Zero means the VIP tips are shown; any other value hides them.
     */
    private int isVip = 0;

    public SelectRedEnvelopeAlbumDialog(Context context, String statusCanDelete, int auditStatus
            , int isVip, boolean is_coverku
            , SelectInterface mInterface) {
        super(context, R.style.MyDialogStyle);
        this.statusCanDelete = statusCanDelete;
        this.auditStatus = auditStatus;
        this.isVip = isVip;
        this.is_coverku = is_coverku;
        this.mInterface = mInterface;
    }

    private boolean is_coverku;
    private SelectInterface mInterface;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_red_package_album);
        setFullScreenAndLayoutBottom();

        tv_vip_tips_01 = findViewById(R.id.tv_vip_tips_01);
        tv_vip_tips_02 = findViewById(R.id.tv_vip_tips_02);

        // Any nonzero value hides the tips, so 1 and 2 behave the same.
        if(isVip == 0){
            tv_vip_tips_01.setVisibility(View.VISIBLE);
            tv_vip_tips_02.setVisibility(View.VISIBLE);
        }else{
            tv_vip_tips_01.setVisibility(View.GONE);
            tv_vip_tips_02.setVisibility(View.GONE);
        }

        // The library item and its divider line are shown or hidden together.
        if(is_coverku){
            findViewById(R.id.tv_lib).setVisibility(View.VISIBLE);
            findViewById(R.id.v_lib_line).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.tv_lib).setVisibility(View.GONE);
            findViewById(R.id.v_lib_line).setVisibility(View.GONE);
        }


        //点击空白处关闭
        findViewById(R.id.null_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //预览
        findViewById(R.id.tv_preview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInterface.previewClick();
                dismiss();
            }
        });

        //从相册中选择
        findViewById(R.id.layout_select_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInterface.selectGalleryClick();
                dismiss();
            }
        });

        //视频
        findViewById(R.id.layout_select_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInterface.selectVideoClick();
                dismiss();
            }
        });

        //从官方库中选择
        findViewById(R.id.tv_lib).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInterface.libClick();
                dismiss();
            }
        });

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //可删除时显示删除项
        if(JudgeStringUtil.isHasData(statusCanDelete)
                && statusCanDelete.equals("1")) {
            findViewById(R.id.v_delete_line).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_delete).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.v_delete_line).setVisibility(View.GONE);
            findViewById(R.id.tv_delete).setVisibility(View.GONE);
        }

        //删除
        findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInterface.deleteClick();
                dismiss();
            }
        });
    }

    /**
     * 接口
     */
    public interface SelectInterface{
        /**
         * Each method is called from its menu item just before the dialog dismisses.
         */
        void previewClick();
        void selectGalleryClick();
        void selectVideoClick();

        void deleteClick();

        void libClick();
    }

    /**
     * Tip views whose visibility is set only from isVip in onCreate.
     */
    private TextView tv_vip_tips_01;
    private TextView tv_vip_tips_02;

}
