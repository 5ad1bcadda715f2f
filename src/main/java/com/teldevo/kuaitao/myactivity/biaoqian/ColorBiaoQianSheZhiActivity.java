/*
 * Lets a user build a list of up to three colored labels and hands it back to the caller as the
 * activity result. The list arrives through the start intent, and initColorLabel shows it as
 * removable chips and sets currentEditPos to the next free slot. Each keystroke or shape pick runs
 * refreshNewLabel, which writes the input text, fill flag and color into that slot. Eight shape
 * buttons set selectLocalShapePos, which getSelectColor and getSelectIsFill turn into the stored
 * color and fill flag. Suggested labels fetched from the server can be tapped to fill the input,
 * and the right title button returns mLabelBeanList with RESULT_OK.
 */
package com.teldevo.kuaitao.myactivity.biaoqian;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.activity.BaseActivity;
import com.teldevo.kuaitao.bean.LabelBean;
import com.teldevo.kuaitao.bean.resp.BaseRespStr;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeArrayUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.myutil.ViewUtils;
import com.teldevo.kuaitao.myview.AutoWrapLinearLayout;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.ScreenUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ColorBiaoQianSheZhiActivity extends BaseActivity {

    @BindView(R.id.tv_label_title_01)
    TextView tv_label_title_01;
    @BindView(R.id.tv_label_title_02)
    TextView tv_label_title_02;
    @BindView(R.id.tv_label_title_03)
    TextView tv_label_title_03;
    @BindView(R.id.tv_label_title_local_01)
    TextView tv_label_title_local_01;
    @BindView(R.id.tv_label_title_local_02)
    TextView tv_label_title_local_02;
    @BindView(R.id.tv_label_title_local_03)
    TextView tv_label_title_local_03;
    @BindView(R.id.tv_label_title_local_04)
    TextView tv_label_title_local_04;
    @BindView(R.id.tv_label_title_local_05)
    TextView tv_label_title_local_05;
    @BindView(R.id.tv_label_title_local_06)
    TextView tv_label_title_local_06;
    @BindView(R.id.tv_label_title_local_07)
    TextView tv_label_title_local_07;
    @BindView(R.id.tv_label_title_local_08)
    TextView tv_label_title_local_08;
    @BindView(R.id.tabLayout01)
    LinearLayout tabLayout01;
    @BindView(R.id.tabLayout02)
    LinearLayout tabLayout02;
    @BindView(R.id.tabLayout03)
    LinearLayout tabLayout03;
    @BindView(R.id.et_label_input)
    EditText et_label_input;
    @BindView(R.id.iv_label_title_local_01)
    ImageView iv_label_title_local_01;
    @BindView(R.id.iv_label_title_local_02)
    ImageView iv_label_title_local_02;
    @BindView(R.id.iv_label_title_local_03)
    ImageView iv_label_title_local_03;
    @BindView(R.id.iv_label_title_local_04)
    ImageView iv_label_title_local_04;
    @BindView(R.id.iv_label_title_local_05)
    ImageView iv_label_title_local_05;
    @BindView(R.id.iv_label_title_local_06)
    ImageView iv_label_title_local_06;
    @BindView(R.id.iv_label_title_local_07)
    ImageView iv_label_title_local_07;
    @BindView(R.id.iv_label_title_local_08)
    ImageView iv_label_title_local_08;
    @BindView(R.id.data_layout)
    AutoWrapLinearLayout data_layout;
    /**
     * Index in mLabelBeanList that the input writes to. It is 0, 1 or 2, equal to the number of
     * labels shown when initColorLabel last ran, and -1 once three are shown, which makes
     * refreshNewLabel leave the list alone.
     */
    public int currentEditPos = 0;

    /**
     * Which of the eight shape buttons is chosen, 0 to 7. Positions 0-3 draw colored text and 4-7
     * draw white text, and both sets cycle through the same four colors.
     */
    public int selectLocalShapePos = 0;
    /**
     * Hex RGB values without the leading '#'; every use prepends '#' before Color.parseColor,
     * including when they are read back from a stored LabelBean.
     */
    public String labelColor01 = "668FFF";
    public String labelColor02 = "C979F8";
    public String labelColor03 = "7DD577";
    public String labelColor04 = "E60012";

    /**
     * Shared state of the screen: filled from the start intent in onCreate, edited in place by
     * refreshNewLabel and the chip click handlers, and returned whole by the right title button.
     */
    public List<LabelBean> mLabelBeanList = new ArrayList<>();

    /**
     * Request code that start passes to startActivityForResult, so the result can be matched to
     * this request.
     */
    public static final int REQUEST_LABEL_CODE = 2000;

    /**
     * Both casts throw ClassCastException unless context is an Activity and the list is
     * Serializable; onCreate reads the list back under the same key "mLabelBeanList".
     */
    public static void start(Context context, List<LabelBean> mLabelBeanList) {
        Intent intent = new Intent(context, ColorBiaoQianSheZhiActivity.class);
        intent.putExtra("mLabelBeanList", (Serializable) mLabelBeanList);
        ((Activity) context).startActivityForResult(intent, REQUEST_LABEL_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_color_biaoqian_shezhi);

        // Null when the extra is absent; refreshNewLabel replaces a null list with an empty one
        // before writing to it.
        mLabelBeanList = (List<LabelBean>) getIntent().getSerializableExtra("mLabelBeanList");

        // Views must be bound before initView, which reads and styles them.
        ButterKnife.bind(this);
        initView();

    }

    @OnClick({R.id.tv_label_title_local_01, R.id.tv_label_title_local_02, R.id.tv_label_title_local_03,
            R.id.tv_label_title_local_04, R.id.tv_label_title_local_05, R.id.tv_label_title_local_06,
            R.id.tv_label_title_local_07, R.id.tv_label_title_local_08})
    public void onViewClicked(View view) {
        // Maps the eight shape buttons, in order, to positions 0 through 7.
        switch (view.getId()) {
            case R.id.tv_label_title_local_01:
                selectLocalShape(0);
                break;
            case R.id.tv_label_title_local_02:
                selectLocalShape(1);
                break;
            case R.id.tv_label_title_local_03:
                selectLocalShape(2);
                break;
            case R.id.tv_label_title_local_04:
                selectLocalShape(3);
                break;
            case R.id.tv_label_title_local_05:
                selectLocalShape(4);
                break;
            case R.id.tv_label_title_local_06:
                selectLocalShape(5);
                break;
            case R.id.tv_label_title_local_07:
                selectLocalShape(6);
                break;
            case R.id.tv_label_title_local_08:
                selectLocalShape(7);
                break;
        }
    }

    private void selectLocalShape(int pos) {
        // The input is hidden only after initColorLabel has shown three labels, so shape changes
        // are refused at the limit.
        if (et_label_input.getVisibility() == View.GONE) {
            showDialogOneButton("每个商户最多设置3个标签");
            return;
        }
        // Every check mark is cleared here because refreshSelectLabel only turns the chosen one
        // on; without this the old mark would stay. refreshNewLabel then restyles the input and
        // writes the new color and fill flag into the edited slot, so picking a shape before
        // typing still adds an entry, with empty text.
        selectLocalShapePos = pos;
        iv_label_title_local_01.setVisibility(View.GONE);
        iv_label_title_local_02.setVisibility(View.GONE);
        iv_label_title_local_03.setVisibility(View.GONE);
        iv_label_title_local_04.setVisibility(View.GONE);
        iv_label_title_local_05.setVisibility(View.GONE);
        iv_label_title_local_06.setVisibility(View.GONE);
        iv_label_title_local_07.setVisibility(View.GONE);
        iv_label_title_local_08.setVisibility(View.GONE);
        refreshNewLabel();
    }

    private void initView() {
        getLeftBackView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        titleText("设置类型");

        // Returns the list as it stands, including the label being typed, which refreshNewLabel
        // has already stored on each change.
        setRightText02("使用").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.forbidDoubleClick(view);

                Intent intent = new Intent();
                intent.putExtra("mLabelBeanList", (Serializable) mLabelBeanList);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Shows the incoming labels and fixes currentEditPos before any edit can reach
        // refreshNewLabel.
        initColorLabel();

        et_label_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty input is given a width taken from the screen width and a white
                // background; refreshNewLabel, called below, then sets the shape background for
                // the current selection again.
                if (JudgeStringUtil.isEmpty(et_label_input)) {
                    et_label_input.setWidth(ScreenUtil.dipToPx(ColorBiaoQianSheZhiActivity.this, ScreenUtil.getScreenWidth(ColorBiaoQianSheZhiActivity.this)));
                    et_label_input.setBackgroundResource(R.color.white);
                } else {
                    // Otherwise the width grows with the text: 20dp plus 16dp per character, so
                    // "abc" gives 20 + 3 × 16 = 68dp, converted to pixels.
                    et_label_input.setWidth(ScreenUtil.dipToPx(ColorBiaoQianSheZhiActivity.this, 20)
                            + s.toString().length() * ScreenUtil.dipToPx(ColorBiaoQianSheZhiActivity.this, 16)
                    );
                }
                // Each edit is copied into the slot at currentEditPos, so the stored label follows
                // the input as it is typed.
                refreshNewLabel();
            }
        });

        //默认的标签列表
        getNetData(RetrofitManager.get()
                        .create(ApiService.class)
                        .getLabelDefaultList(UserController.getOauthToken(),
                                UserController.getOauthTokenSecret(),
                                "0")
                , new ApiObserver<BaseRespStr>() {
                    @Override
                    public void onSuccess(BaseRespStr baseRespStr) {
                        // A null response, a failed parse, an empty color_shoplabel or a failed
                        // request all hide the suggestion area instead of showing it empty.
                        if (baseRespStr != null && baseRespStr.getData() != null) {
                            // data is turned to a string and parsed as JSON into
                            // BiaoQianDefaultListBean; only its color_shoplabel list is used here.
                            BiaoQianDefaultListBean biaoQianDefaultListBean = MyFunc.jsonParce(baseRespStr.getData().toString(), BiaoQianDefaultListBean.class);
                            if (biaoQianDefaultListBean != null && JudgeArrayUtil.isHasData((Collection) biaoQianDefaultListBean.color_shoplabel)) {
                                data_layout.setVisibility(View.VISIBLE);
                                for (int i = 0; i < biaoQianDefaultListBean.color_shoplabel.size(); i++) {
                                    // One tab is inflated per suggestion and appended. data_layout
                                    // is not cleared first; this request runs once, from initView.
                                    View view = View.inflate(ColorBiaoQianSheZhiActivity.this, R.layout.item_default_biaoqian_list_item_tab, null);
                                    LinearLayout tabLayout = (LinearLayout) view.findViewById(R.id.tabLayout);
                                    TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                                    tv_title.setText(biaoQianDefaultListBean.color_shoplabel.get(i).getOrdinary_label());
                                    // is_fill "1" draws white text on the label color, and any
                                    // other value draws colored text on white; the outer tabLayout
                                    // takes the label color either way. Color.parseColor throws
                                    // IllegalArgumentException if '#' plus the server color is not
                                    // a valid color string.
                                    if (JudgeStringUtil.isHasData(biaoQianDefaultListBean.color_shoplabel.get(i).getIs_fill()) &&
                                             biaoQianDefaultListBean.color_shoplabel.get(i).getIs_fill().equals("1")) {
                                        tv_title.setTextColor(getResources().getColor(R.color.white));
                                        tv_title.setBackgroundColor(Color.parseColor("#" +  biaoQianDefaultListBean.color_shoplabel.get(i).getColor()));
                                        tabLayout.setBackgroundColor(Color.parseColor("#" + biaoQianDefaultListBean.color_shoplabel.get(i).getColor()));
                                    } else {
                                        tv_title.setTextColor(Color.parseColor("#" + biaoQianDefaultListBean.color_shoplabel.get(i).getColor()));
                                        tv_title.setBackgroundColor(getResources().getColor(R.color.white));
                                        tabLayout.setBackgroundColor(Color.parseColor("#" + biaoQianDefaultListBean.color_shoplabel.get(i).getColor()));
                                    }
                                    // Tapping a suggestion copies its text into the input. That
                                    // fires afterTextChanged and stores it in the current slot
                                    // with the selected shape's color and fill, not the
                                    // suggestion's.
                                    tabLayout.setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ViewUtils.forbidDoubleClick(v);

                                            // Same three-label limit as selectLocalShape.
                                            if (et_label_input.getVisibility() == View.GONE) {
                                                showDialogOneButton("每个商户最多设置3个标签");
                                                return;
                                            }
                                            et_label_input.setText(tv_title.getText().toString());
                                        }
                                    });
                                    data_layout.addView(view);
                                }
                            } else {
                                data_layout.setVisibility(View.GONE);
                            }
                        } else {
                            data_layout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        data_layout.setVisibility(View.GONE);
                    }
                });
    }

    public String getSelectColor() {
        // Positions 0-3 and 4-7 map to the same four colors in order, and anything outside 0-7
        // falls back to labelColor01. Example: position 5 gives labelColor02, the same as position
        // 1.
        return selectLocalShapePos == 0 ? labelColor01 : selectLocalShapePos == 1 ? labelColor02 : selectLocalShapePos == 2 ? labelColor03 :
                selectLocalShapePos == 3 ? labelColor04 :
                        selectLocalShapePos == 4 ? labelColor01 : selectLocalShapePos == 5 ? labelColor02 : selectLocalShapePos == 6 ?  labelColor03
                                : selectLocalShapePos == 7 ? labelColor04 : labelColor01;
    }

    public int getSelectIsFill() {
        // Gives 0 for shapes 0-3 and 1 for shapes 4-7. Callers store it as the string "0" or "1"
        // in is_fill, which the rendering code compares against "1" to choose white text on the
        // label color.
        return selectLocalShapePos <= 3 ? 0 : 1;
    }

    /**
     * Writes the input text, fill flag and selected color into slot currentEditPos. It appends a
     * new LabelBean when the list is exactly that long and overwrites the entry when the list is
     * longer. Example: with one incoming label, initColorLabel sets currentEditPos to 1; the first
     * keystroke finds size 1 and appends at index 1, and later keystrokes find size 2 and update
     * index 1. When currentEditPos is -1, or the size does not fit the slot, the list is left
     * unchanged, but the input is still restyled and its check mark shown.
     */
    public void refreshNewLabel() {
        if (mLabelBeanList == null) {
            mLabelBeanList = new ArrayList<>();
        }
        // Slot 0 is written while the list holds at most one entry, and slots 1 and 2 need at
        // least as many entries as their index, so a new label never leaves a gap.
        if (currentEditPos == 0 && mLabelBeanList.size() <= 1) {
            if (mLabelBeanList.size() == 0) {
                LabelBean labelBean = new LabelBean();
                labelBean.ordinary_label = et_label_input.getText().toString();
                labelBean.is_fill = "" + getSelectIsFill();
                labelBean.color = getSelectColor();
                mLabelBeanList.add(labelBean);
            } else {
                mLabelBeanList.get(0).setOrdinary_label(et_label_input.getText().toString());
                mLabelBeanList.get(0).setIs_fill("" + getSelectIsFill());
                mLabelBeanList.get(0).setColor(getSelectColor());
            }
        } else if (currentEditPos == 1 && mLabelBeanList.size() >= 1) {
            if (mLabelBeanList.size() == 1) {
                LabelBean labelBean = new LabelBean();
                labelBean.ordinary_label = et_label_input.getText().toString();
                labelBean.is_fill = "" + getSelectIsFill();
                labelBean.color = getSelectColor();
                mLabelBeanList.add(labelBean);
            } else {
                mLabelBeanList.get(1).setOrdinary_label(et_label_input.getText().toString());
                mLabelBeanList.get(1).setIs_fill("" + getSelectIsFill());
                mLabelBeanList.get(1).setColor(getSelectColor());
            }
        } else if (currentEditPos == 2 && mLabelBeanList.size() >= 2) {
            if (mLabelBeanList.size() == 2) {
                LabelBean labelBean = new LabelBean();
                labelBean.ordinary_label = et_label_input.getText().toString();
                labelBean.is_fill = "" + getSelectIsFill();
                labelBean.color = getSelectColor();
                mLabelBeanList.add(labelBean);
            } else {
                mLabelBeanList.get(2).setOrdinary_label(et_label_input.getText().toString());
                mLabelBeanList.get(2).setIs_fill("" + getSelectIsFill());
                mLabelBeanList.get(2).setColor(getSelectColor());
            }
        }

        // Styles the input as a preview of the label. Shapes 0-3 take the palette color for the
        // text and 4-7 use white text, and each position has its own drawable.
        if (selectLocalShapePos == 0) {
            et_label_input.setTextColor(Color.parseColor("#" + labelColor01));
            et_label_input.setBackgroundResource(R.drawable.label_shape_01);
        } else if (selectLocalShapePos == 1) {
            et_label_input.setTextColor(Color.parseColor("#" + labelColor02));
            et_label_input.setBackgroundResource(R.drawable.label_shape_02);
        } else if (selectLocalShapePos == 2) {
            et_label_input.setTextColor(Color.parseColor("#" + labelColor03));
            et_label_input.setBackgroundResource(R.drawable.label_shape_03);
        } else if (selectLocalShapePos == 3) {
            et_label_input.setTextColor(Color.parseColor("#" + labelColor04));
            et_label_input.setBackgroundResource(R.drawable.label_shape_04);
        } else if (selectLocalShapePos == 4) {
            et_label_input.setTextColor(getResources().getColor(R.color.white));
            et_label_input.setBackgroundResource(R.drawable.label_shape_05);
        } else if (selectLocalShapePos == 5) {
            et_label_input.setTextColor(getResources().getColor(R.color.white));
            et_label_input.setBackgroundResource(R.drawable.label_shape_06);
        } else if (selectLocalShapePos == 6) {
            et_label_input.setTextColor(getResources().getColor(R.color.white));
            et_label_input.setBackgroundResource(R.drawable.label_shape_07);
        } else if (selectLocalShapePos == 7) {
            et_label_input.setTextColor(getResources().getColor(R.color.white));
            et_label_input.setBackgroundResource(R.drawable.label_shape_08);
        }

        // Only turns the chosen mark on; callers that change the selection must hide the others
        // first, as selectLocalShape does.
        refreshSelectLabel();
    }

    private void refreshSelectLabel() {
        // Shows the check mark of the chosen shape; a value outside 0-7 shows none.
        if (selectLocalShapePos == 0) {
            iv_label_title_local_01.setVisibility(View.VISIBLE);
        } else if (selectLocalShapePos == 1) {
            iv_label_title_local_02.setVisibility(View.VISIBLE);
        } else if (selectLocalShapePos == 2) {
            iv_label_title_local_03.setVisibility(View.VISIBLE);
        } else if (selectLocalShapePos == 3) {
            iv_label_title_local_04.setVisibility(View.VISIBLE);
        } else if (selectLocalShapePos == 4) {
            iv_label_title_local_05.setVisibility(View.VISIBLE);
        } else if (selectLocalShapePos == 5) {
            iv_label_title_local_06.setVisibility(View.VISIBLE);
        } else if (selectLocalShapePos == 6) {
            iv_label_title_local_07.setVisibility(View.VISIBLE);
        } else if (selectLocalShapePos == 7) {
            iv_label_title_local_08.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the chip row from mLabelBeanList. Each of the first three labels gets its own tab
     * with the same fill rule as the suggestions, tabs past the list size are hidden, and
     * currentEditPos is set to the list size, or to -1 with the input hidden once three exist.
     * Every chip click removes that label and calls this method again, so tabs and currentEditPos
     * are worked out anew from the shorter list. Entries past the third are not shown.
     */
    public void initColorLabel() {
        if (JudgeArrayUtil.isHasData((Collection) mLabelBeanList)) {
            if (mLabelBeanList.size() >= 1) {
                currentEditPos = 1;
                tabLayout01.setVisibility(View.VISIBLE);
                tabLayout02.setVisibility(View.GONE);
                tabLayout03.setVisibility(View.GONE);
                et_label_input.setVisibility(View.VISIBLE);
                tv_label_title_01.setText(mLabelBeanList.get(0).getOrdinary_label());
                if (JudgeStringUtil.isHasData(mLabelBeanList.get(0).getIs_fill()) && mLabelBeanList.get(0).getIs_fill().equals("1")) {
                    tv_label_title_01.setTextColor(getResources().getColor(R.color.white));
                    tv_label_title_01.setBackgroundColor(Color.parseColor("#" + mLabelBeanList.get(0).getColor()));
                    tabLayout01.setBackgroundColor(Color.parseColor("#" + mLabelBeanList.get(0).getColor()));
                } else {
                    tv_label_title_01.setTextColor(Color.parseColor("#" + mLabelBeanList.get(0).getColor()));
                    tv_label_title_01.setBackgroundColor(getResources().getColor(R.color.white));
                    tabLayout01.setBackgroundColor(Color.parseColor("#" + mLabelBeanList.get(0).getColor()));
                }
                tabLayout01.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewUtils.forbidDoubleClick(v);

                        // Removing index 0 shifts later labels down, and the rebuild moves
                        // currentEditPos to the new size. The input keeps its text, which is
                        // written to the list only on the next edit.
                        mLabelBeanList.remove(0);
                        initColorLabel();
                    }
                });

                if (mLabelBeanList.size() >= 2) {
                    currentEditPos = 2;
                    tabLayout02.setVisibility(View.VISIBLE);
                    tabLayout03.setVisibility(View.GONE);
                    et_label_input.setVisibility(View.VISIBLE);
                    tv_label_title_02.setText(mLabelBeanList.get(1).getOrdinary_label());
                    if (JudgeStringUtil.isHasData(mLabelBeanList.get(1).getIs_fill()) && mLabelBeanList.get(1).getIs_fill().equals("1")) {
                        tv_label_title_02.setTextColor(getResources().getColor(R.color.white));
                        tv_label_title_02.setBackgroundColor(Color.parseColor("#" + mLabelBeanList.get(1).getColor()));
                        tabLayout02.setBackgroundColor(Color.parseColor("#" + mLabelBeanList.get(1).getColor()));
                    } else {
                        tv_label_title_02.setTextColor(Color.parseColor("#" + mLabelBeanList.get(1).getColor()));
                        tv_label_title_02.setBackgroundColor(getResources().getColor(R.color.white));
                        tabLayout02.setBackgroundColor(Color.parseColor("#" + mLabelBeanList.get(1).getColor()));
                    }
                    tabLayout02.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ViewUtils.forbidDoubleClick(v);

                            mLabelBeanList.remove(1);
                            initColorLabel();
                        }
                    });

                    if (mLabelBeanList.size() >= 3) {
                        // -1 matches no branch in refreshNewLabel, so typing cannot add a fourth
                        // label. The hidden input makes selectLocalShape and suggestion taps show
                        // the limit dialog instead.
                        currentEditPos = -1;
                        tabLayout03.setVisibility(View.VISIBLE);
                        et_label_input.setVisibility(View.GONE);
                        tv_label_title_03.setText(mLabelBeanList.get(2).getOrdinary_label());
                        if (JudgeStringUtil.isHasData(mLabelBeanList.get(2).getIs_fill()) && mLabelBeanList.get(2).getIs_fill().equals("1")) {
                            tv_label_title_03.setTextColor(getResources().getColor(R.color.white));
                            tv_label_title_03.setBackgroundColor(Color.parseColor("#" + mLabelBeanList.get(2).getColor()));
                            tabLayout03.setBackgroundColor(Color.parseColor("#" + mLabelBeanList.get(2).getColor()));
                        } else {
                            tv_label_title_03.setTextColor(Color.parseColor("#" + mLabelBeanList.get(2).getColor()));
                            tv_label_title_03.setBackgroundColor(getResources().getColor(R.color.white));
                            tabLayout03.setBackgroundColor(Color.parseColor("#" + mLabelBeanList.get(2).getColor()));
                        }

                        tabLayout03.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ViewUtils.forbidDoubleClick(v);

                                mLabelBeanList.remove(2);
                                initColorLabel();
                            }
                        });
                    }
                }
            }
        } else {
            // With no labels, all chips are hidden and the next edit creates the first entry at
            // slot 0.
            currentEditPos = 0;
            tabLayout01.setVisibility(View.GONE);
            tabLayout02.setVisibility(View.GONE);
            tabLayout03.setVisibility(View.GONE);
            et_label_input.setVisibility(View.VISIBLE);
        }
    }


}
