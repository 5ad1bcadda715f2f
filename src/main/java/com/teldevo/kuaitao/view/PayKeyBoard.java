/*
 * Builds a numeric keypad from one of two inflated layouts and turns each key tap into an int code
 * for a KeyBoardListener. The styled attribute at index 4 picks the layout: value 0 gives the pay
 * layout with fourteen keys, and value 1 (the default) gives the password layout with twelve.
 * initNew stores that type, and onClick reads it again to decide what the shared keys 10 and 12
 * send. Digits go out as 0-9, while the other keys send the codes declared below.
 */
package com.teldevo.kuaitao.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.module.wallet.view.KeyBoardListener;

public class PayKeyBoard extends LinearLayout implements View.OnClickListener {

    /**
     * Text colour used when the style gives no colour at index 1.
     */
    private static final int KEY_TXT_DEFAULT_COLOR= Color.GRAY;

    /**
     * Values of the keyboard-type attribute; onClick compares keyBoardType with pay to tell the
     * two layouts apart.
     */
    private static final int pay = 0;
    private static final int password = 1;

    //输入完毕
    public static final int INPUT_COMPLETE = 10;
    //删除
    public static final int DELETE_INPUT = 12;
    //删除输入
    public static final int TYPE_KEYBOARD_DELETE = 80001;
    //输入完毕
    public static final int TYPE_KEYBOARD_COMPLETE = 80002;
    //输入小数点
    public static final int TYPE_KEYBOARD_POINT = 80003;
    //输入两个零
    public static final int TYPE_KEYBOARD_TWO_ZEROS = 80004;

    /**
     * keyColor holds a drawable resource id, not a colour; keyTxtColor is a colour value;
     * keyBoardType holds 0 or 1 from the style.
     */
    private int keyColor,keyTxtColor,keyBoardType;
    /**
     * Held in pixels, because TypedArray.getDimension converts the attribute to pixels (default
     * 25).
     */
    private float keyTxtSize;
    private String keyBoardCompleteTxt;
    /**
     * initKey reads this at row*3, so rows 0 to 3 read indices 0, 3, 6 and 9.
     */
    private Integer[] keyNumber = {0,1,2,3,4,5,6,7,8,9,0,1};
    private KeyBoardListener mListener;
    private View mView;
    /**
     * Keys 1 to 11 are TextViews and key 12 is a LinearLayout in both layouts; keys 13 and 14
     * exist only in the pay layout.
     */
    private TextView tv_number_1,tv_number_2,tv_number_3,tv_number_4,tv_number_5,
            tv_number_6,tv_number_7,tv_number_8,tv_number_9,tv_number_10,tv_number_11;
    private LinearLayout tv_number_12,tv_number_13,tv_number_14;

    /**
     * onClick calls the listener directly, so this setter has to run before the first key tap.
     */
    public void setOnPayKeyBoard(KeyBoardListener listener){
        mListener = listener;
    }


    /**
     * This constructor skips initNew, so it inflates no layout and wires no keys.
     */
    public PayKeyBoard(Context context) {
        super(context);
    }

    public PayKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNew(context, attrs);
    }

    public PayKeyBoard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initNew(context, attrs);
    }

    /**
     * Reads the style, inflates the matching layout into this view, then registers this view as
     * the click listener of every key.
     */
    private void initNew(Context context,AttributeSet attrs){
        TypedArray type = context.obtainStyledAttributes(attrs, R.styleable.PayKeyBoardStyle);
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        try {
            //按PayKeyBoardStyle中属性的序号读取
            keyBoardCompleteTxt = type.getString(3);
            // Attributes are read by their position in PayKeyBoardStyle, so reordering that
            // styleable changes which value lands in each field.
            keyColor = type.getResourceId(0, R.drawable.wallet_activity_bg);
            keyTxtColor = type.getColor(1, KEY_TXT_DEFAULT_COLOR);
            keyTxtSize = type.getDimension(2,25);
            // An absent type attribute yields 1, which selects the password layout.
            keyBoardType = type.getInt(4, 1);
        } finally {
            // Recycling in finally returns the TypedArray even if one of the reads throws.
            type.recycle();
        }
        switch (keyBoardType){
            case pay:
                // With attachToRoot true, inflate returns this view, so the findViewById calls
                // below search this keyboard's own children.
                mView = inflater.inflate(R.layout.view_key_borad_pay, PayKeyBoard.this, true);
                tv_number_13 = (LinearLayout) mView.findViewById(R.id.tv_number_13);
                tv_number_13.setOnClickListener(this);
                tv_number_14 = (LinearLayout) mView.findViewById(R.id.tv_number_14);
                tv_number_14.setOnClickListener(this);
                break;
            case password:
                mView = inflater.inflate(R.layout.view_key_borad, PayKeyBoard.this, true);
                break;
        }
        // These twelve ids occur in both layouts, so they are looked up after the switch rather
        // than in each case.
        tv_number_1 = (TextView) mView.findViewById(R.id.tv_number_1);
        tv_number_2 = (TextView) mView.findViewById(R.id.tv_number_2);
        tv_number_3 = (TextView) mView.findViewById(R.id.tv_number_3);
        tv_number_4 = (TextView) mView.findViewById(R.id.tv_number_4);
        tv_number_5 = (TextView) mView.findViewById(R.id.tv_number_5);
        tv_number_6 = (TextView) mView.findViewById(R.id.tv_number_6);
        tv_number_7 = (TextView) mView.findViewById(R.id.tv_number_7);
        tv_number_8 = (TextView) mView.findViewById(R.id.tv_number_8);
        tv_number_9 = (TextView) mView.findViewById(R.id.tv_number_9);
        tv_number_10 = (TextView) mView.findViewById(R.id.tv_number_10);
        tv_number_11 = (TextView) mView.findViewById(R.id.tv_number_11);
        tv_number_12 = (LinearLayout) mView.findViewById(R.id.tv_number_12);
        tv_number_1.setOnClickListener(this);
        tv_number_2.setOnClickListener(this);
        tv_number_3.setOnClickListener(this);
        tv_number_4.setOnClickListener(this);
        tv_number_5.setOnClickListener(this);
        tv_number_6.setOnClickListener(this);
        tv_number_7.setOnClickListener(this);
        tv_number_8.setOnClickListener(this);
        tv_number_9.setOnClickListener(this);
        tv_number_10.setOnClickListener(this);
        tv_number_11.setOnClickListener(this);
        tv_number_12.setOnClickListener(this);

    }


    /**
     * Lays out four equal-height horizontal rows, each with weightSum 4, and hands each row to
     * initKey along with its index.
     */
    private void init(Context context){
        setOrientation(LinearLayout.VERTICAL);//设置该布局是垂直布局
        setWeightSum(4.0f);//设置权重和为4
        for (int i = 0; i < 4; i++) {//循环遍历生成4行
            LinearLayout ll_key = new LinearLayout(context);//第一级 行，一级要求为横向的布局,设置行自己的参数
            LayoutParams lp_row = new LayoutParams(LayoutParams.MATCH_PARENT, 0);//设置linearlayout自己的规则
            lp_row.weight = 1;//设置linearlayout的权重为1-->横向的布局的权重，每个控件都设置相等的权重，这边设置为1
            ll_key.setLayoutParams(lp_row);
            ll_key.setOrientation(LinearLayout.HORIZONTAL);
            ll_key.setWeightSum(4.0f);//设置权重和为4
            addView(initKey(context, ll_key, i));
        }
        invalidate();
    }

    /**
     * 生成每一行
     * @param context
     * @param ll_keylayout 行的布局
     * @param index 行的序号
     * @return 行的布局
     */
    private LinearLayout initKey(Context context, LinearLayout ll_keylayout, int index) {
        // One LayoutParams object is shared by every key in the row; weight 1 out of the row's
        // weightSum 4 gives each key a quarter of the width.
        LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        lp.weight = 1;
        int start = index * 3;//记数的初始值
        for (int i = 0; i < 3; i++) {//循环遍历生成每一行里面的控件，因此列数为0-2，即3列
            // For row index 2, start is 6, so keyNumber[6] gives the label "6" and the tag 6.
            int number = keyNumber[start];
            TextView txt_key = new TextView(context);
            txt_key.setText(String.valueOf(number));//设置文本
            txt_key.setTag(number);//设置标签
            txt_key.setTextColor(keyTxtColor);//设置文本颜色
            // COMPLEX_UNIT_PX keeps the pixel size from getDimension instead of scaling it a
            // second time as sp.
            txt_key.setTextSize(TypedValue.COMPLEX_UNIT_PX,keyTxtSize);//设置文字尺寸
            txt_key.setBackgroundResource(keyColor);//设置背景
            txt_key.setLayoutParams(lp);//设置权重参数
        }
        return ll_keylayout;
    }

    /**
     * Maps the tapped view's id to a code. Ids 1 to 9 send their own digit and id 11 sends 0, so
     * digit codes never collide with the action codes.
     */
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.tv_number_1 :
                mListener.onKeyBoardClick(1);
                break;
            case R.id.tv_number_2 :
                mListener.onKeyBoardClick(2);
                break;
            case R.id.tv_number_3 :
                mListener.onKeyBoardClick(3);
                break;
            case R.id.tv_number_4 :
                mListener.onKeyBoardClick(4);
                break;
            case R.id.tv_number_5 :
                mListener.onKeyBoardClick(5);
                break;
            case R.id.tv_number_6 :
                mListener.onKeyBoardClick(6);
                break;
            case R.id.tv_number_7 :
                mListener.onKeyBoardClick(7);
                break;
            case R.id.tv_number_8 :
                mListener.onKeyBoardClick(8);
                break;
            case R.id.tv_number_9 :
                mListener.onKeyBoardClick(9);
                break;
            // Key 10 depends on the layout: the pay layout sends TYPE_KEYBOARD_TWO_ZEROS (80004)
            // and the password layout sends INPUT_COMPLETE (10).
            case R.id.tv_number_10 :
                if (keyBoardType == pay){
                    mListener.onKeyBoardClick(TYPE_KEYBOARD_TWO_ZEROS);
                }else {
                    mListener.onKeyBoardClick(INPUT_COMPLETE);
                }
                break;
            case R.id.tv_number_11 :
                mListener.onKeyBoardClick(0);
                break;
            // Key 12 sends TYPE_KEYBOARD_POINT (80003) on the pay layout and DELETE_INPUT (12) on
            // the password layout.
            case R.id.tv_number_12 :
                if (keyBoardType == pay){
                    Log.e("XXX", "33333333");
                    mListener.onKeyBoardClick(TYPE_KEYBOARD_POINT);
                }else {
                    Log.e("XXX","$4444444");
                    mListener.onKeyBoardClick(DELETE_INPUT);
                }
                break;
            // Only the pay layout wires ids 13 and 14, so codes 80001 and 80002 come only from
            // that layout.
            case R.id.tv_number_13 :
                mListener.onKeyBoardClick(TYPE_KEYBOARD_DELETE);
                break;
            case R.id.tv_number_14 :
                mListener.onKeyBoardClick(TYPE_KEYBOARD_COMPLETE);
                break;

        }
    }
}
