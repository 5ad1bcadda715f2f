/*
 * Screen for entering an amount and a remark and handing both back to the screen that launched it
 * through an activity result. start launches it for a result; onCreate sets the layout, wires the
 * back arrow and title, binds the views, and only then reads the orderType extra in initView to
 * pick the button label. Tapping the button returns the typed money and remark, plus mid when
 * orderType is "fkm", with RESULT_OK. The back key and the back arrow also return RESULT_OK, but
 * with an empty intent, so the result code alone does not separate a submit from a back.
 */
package com.teldevo.kuaitao.module.drawerleft.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.BaseActivity;
import com.teldevo.kuaitao.myutil.ActivityUtil;

/**
 * 设置实际支付金额
 */
public class ActSetMoney extends BaseActivity {
    EditText moneyEdit;
    EditText remarkEdit;
    Button mNextBtn;
    private String orderType;//订单类型

    /**
     * The request code comes back in the caller's onActivityResult, together with the extras set
     * in onViewClicked or goToBack.
     */
    public static void start(Activity activity,int requestCode) {
        Intent intent = new Intent(activity, ActSetMoney.class);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(this.getClass());
        setContentView(R.layout.activity_setmoney);
        this.getLeftBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToBack();
            }
        });
        this.titleText("设置金额");
        // Binding has to come after setContentView, because the binding looks views up in the
        // window's decor view, and before initView, which writes to mNextBtn.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        orderType = getIntent().getStringExtra("orderType");
        // The isEmpty check also covers a missing extra, since getStringExtra then gives null and
        // equals would not be reached.
        if(!TextUtils.isEmpty(orderType) && orderType.equals("fkm")){
            mNextBtn.setText("确定");
        } else {
            mNextBtn.setText("下一步");
        }
    }

    protected void loadData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_btn:
                // Both texts are returned exactly as typed, including an empty string when nothing
                // was entered.
                String money = moneyEdit.getText().toString();
                String remark = remarkEdit.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("money",money);
                intent.putExtra("remark",remark);
                if(!TextUtils.isEmpty(orderType) && orderType.equals("fkm")){
                    // mid is copied through from this screen's own launch intent only for "fkm"
                    // orders, so other callers get no mid extra.
                    intent.putExtra("mid",getIntent().getStringExtra("mid"));
                }
                setResult(Activity.RESULT_OK,intent);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key is handled, so finish is not called again for
        // repeats.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            goToBack();
            // super is not called for this press, so the default back handling does not run;
            // goToBack has already set the result and finished.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void goToBack() {
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
