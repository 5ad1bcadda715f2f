/*
 * Previews the media passed in default_photo. Tools.isMp4File chooses between playing it in a
 * CustomVideoView and loading it as an image, and the other view is hidden. Every size is derived
 * from three quarters of the screen width, with fixed ratios for the image, the video, the cover
 * overlay and the avatar frame's top margin. The root is clipped to the outline that
 * OutlineProviderCircleView builds from 15 dp. The close button dismisses the dialog, and the
 * dismiss listener stops video playback however the dialog is closed.
 */
package com.teldevo.kuaitao.mydialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.teldevo.kuaitao.LianwoApplication;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.myutil.FormatUtil;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.myutil.Tools;
import com.teldevo.kuaitao.myview.CustomVideoView;
import com.teldevo.kuaitao.myview.OutlineProviderCircleView;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.ScreenUtil;

public class PreviewRedEnvelopeDialog extends MyBaseDialog {

    public Activity aty;
    public CustomVideoView bjs_bonus_video;
    public PreviewRedEnvelopeDialog(Activity context, String default_photo) {
        super(context, R.style.MyDialogStyle);
        this.aty = context;
        this.default_photo = default_photo;
    }

    public FrameLayout layout_red_envelope_cover_head_portrait;
    public FrameLayout layout_root;
    public ImageView iv_red_envelope_cover_head_portrait;
    public ImageView iv_img;
    public ImageView iv_img_cover;
    public String default_photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_preview_red_envelope);
        layout_root = findViewById(R.id.layout_root);
        iv_img = findViewById(R.id.iv_img);
        bjs_bonus_video = findViewById(R.id.bjs_bonus_video);
        iv_img_cover = findViewById(R.id.iv_img_cover);
        layout_red_envelope_cover_head_portrait = findViewById(R.id.layout_red_envelope_cover_head_portrait);
        iv_red_envelope_cover_head_portrait = findViewById(R.id.iv_red_envelope_cover_head_portrait);

        // Example: a 1080 px screen gives 270, so width is 810. Integer division drops any
        // remainder before the multiply.
        int widthScreen = ScreenUtil.getScreenWidth(aty) / 4;
        int width = widthScreen * 3;

        // The image is 1.5 times as tall as it is wide, so 810 gives 1215 px; the video uses 1.7,
        // giving 1377 px.
        double height = width * 1.5;
        iv_img.setLayoutParams(new FrameLayout.LayoutParams(width, (int) height));
        double heightVideo = width * 1.7;

        bjs_bonus_video.setLayoutParams(new FrameLayout.LayoutParams(width, (int) heightVideo));

        // Only one of the image and the video is visible, chosen from the default_photo string
        // itself.
        if(Tools.isMp4File(default_photo)){//play video
            iv_img.setVisibility(View.GONE);
            bjs_bonus_video.setVisibility(View.VISIBLE);
            Tools.startPlayVideoQiniu(bjs_bonus_video,default_photo, true);
        } else {
            iv_img.setVisibility(View.VISIBLE);
            bjs_bonus_video.setVisibility(View.GONE);
            MyFunc.displayImage(default_photo, iv_img, R.drawable.bg_follow, R.drawable.bg_follow);
        }

        // 封面高度按宽度的比例计算
        int  heightCover = FormatUtil.doubleToIntHalfUp(width / 1.7578);
        iv_img_cover.setLayoutParams(new FrameLayout.LayoutParams(width, heightCover));

        // The avatar comes from UserController, not from the constructor arguments.
        MyFunc.displayImage(UserController.getAvatar(), iv_red_envelope_cover_head_portrait
                ,R.drawable.default_loading_square_img_120
                ,R.drawable.default_null_square_img_120);
        // The cast requires the avatar frame's parent to be a FrameLayout; otherwise it throws
        // ClassCastException.
        FrameLayout.LayoutParams layout_red_envelope_cover_head_portrait_layoutParams = (FrameLayout.LayoutParams) layout_red_envelope_cover_head_portrait.getLayoutParams();
        double num = 0.0438;
        // The top margin is 4.38% of the cover height: 461 * 0.0438 is about 20.19, which rounds
        // to 20 px.
        double cover_head_margintop = heightCover * num;
        layout_red_envelope_cover_head_portrait_layoutParams.topMargin = FormatUtil.doubleToIntHalfUp(cover_head_margintop);
        layout_red_envelope_cover_head_portrait.setLayoutParams(layout_red_envelope_cover_head_portrait_layoutParams);

        layout_root.setOutlineProvider(new OutlineProviderCircleView(ScreenUtil.dipToPx(LianwoApplication.instance,15)));
        // The outline only clips once this is enabled; without it, children draw past the rounded
        // edge.
        layout_root.setClipToOutline(true);

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreviewRedEnvelopeDialog.this.dismiss();
            }
        });

        // Runs on every dismissal, including the close button, so video playback stops when the
        // dialog goes away.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                if(bjs_bonus_video != null) {
                    bjs_bonus_video.stopPlayback();
                }
            }
        });

    }
}
