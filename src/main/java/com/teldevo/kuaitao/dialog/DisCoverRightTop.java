/*
 * Provides a popup menu with a scan entry and an offline-payment entry, shown as soon as it is
 * constructed. The constructor inflates the layout, sizes the popup, works out a screen position
 * from the anchor view and shows the popup there. Tapping scan starts a QR scan whose result
 * returns to the given fragment, and tapping payment opens the scan-pay screen. Both entries close
 * the popup.
 */
package com.teldevo.kuaitao.dialog;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.google.zxing.integration.android.IntentIntegrator;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.module.drawerleft.activity.ActScan;
import com.teldevo.kuaitao.module.drawerleft.activity.ActScanPay;
import com.teldevo.kuaitao.widget.picker.ScreenUtils;

public class DisCoverRightTop extends PopupWindow implements View.OnClickListener {
    private View parent;
    private Fragment context;
    private LinearLayout llt_scanning;
    private LinearLayout llt_payment;

    public DisCoverRightTop(Fragment context, View parent) {
        this.parent = parent;
        this.context = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(context.getContext(), R.layout.popupwindows_discover, null);
        llt_scanning = (LinearLayout) view.findViewById(R.id.llt_scanning);
        llt_payment = (LinearLayout) view.findViewById(R.id.llt_payment);
        initListener();
        int width = context.getResources().getDimensionPixelOffset(R.dimen.dp_130);
        int x = context.getResources().getDimensionPixelOffset(R.dimen.dp_70);
        int height = context.getResources().getDimensionPixelOffset(R.dimen.dp_100);
        // The position comes from the content's measured size, while the popup itself gets the
        // fixed dp_130 by dp_100 size set below.
        int[] pos = calculatePopWindowPos(parent, view);
        pos[0] += x;
        setWidth(width);
        setHeight(height);
        // A background drawable is set so that outside touches, enabled below, can dismiss the
        // popup.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(parent, Gravity.START | Gravity.TOP, pos[0], pos[1]);
        update();

    }


    private void initListener() {
        llt_scanning.setOnClickListener(this);
        llt_payment.setOnClickListener(this);
    }

    /**
     * Returns the top-left screen position. The x right-aligns the content with the screen edge,
     * and the y places it under the anchor unless the room below is smaller than the content
     * height, in which case it goes above. For example, with a screen 1920 high, an anchor at top
     * 100 and height 150, and content 300 high, 1920-100-150 = 1670 is not below 300, so y = 250.
     */
    private int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int[] windowPos = new int[2];
        final int[] anchorLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = ScreenUtils.getScreenHeight(anchorView.getContext());
        final int screenWidth = ScreenUtils.getScreenWidth(anchorView.getContext());
        // Measuring with UNSPECIFIED gives the content's natural size before it is attached to any
        // window.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // 计算contentView的高宽
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if (isNeedShowUp) {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llt_scanning://二维码扫描
                // Binding to the support fragment sends the scan result to that fragment's
                // onActivityResult.
                IntentIntegrator integrator = IntentIntegrator.forSupportFragment(context);
                // 设置要扫描的条码类型，ONE_D_CODE_TYPES：一维码，QR_CODE_TYPES-二维码
                integrator.setCaptureActivity(ActScan.class);//设置打开摄像头的Activity
                integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
                integrator.setBeepEnabled(true);//设置开启声音
                integrator.setOrientationLocked(true);
                integrator.setPrompt("将二维码/条码放入框内，即可自动扫描");
                integrator.initiateScan();
                dismiss();
                break;
            case R.id.llt_payment://线下支付
                dismiss();
                ActScanPay.start(context);
                break;
        }
    }

}
