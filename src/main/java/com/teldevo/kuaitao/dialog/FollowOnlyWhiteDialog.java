/*
 * Shows a user's name and avatar with a follow or unfollow button, and offers helpers that send
 * the follow and unfollow requests. The button label comes from is_follow. A tap reports the
 * wanted action to the FollowOnClickListener instead of calling the server itself; the listener's
 * owner can then call follow or unFollow and close the dialog through isFollowed. Requests carry
 * the stored OAuth token and secret and go through getNetData.
 */
package com.teldevo.kuaitao.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.myutil.StatusBarUtil;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.AppUtil;
import com.teldevo.kuaitao.utils.Toasts;

/** 关注用户弹窗*/
public class FollowOnlyWhiteDialog extends BaseDialog implements View.OnClickListener {

	private LinearLayout llt_content;
	private RelativeLayout rlt_content;
	/**
	 * Holds the same activity as mContext, stored again when the view is built.
	 */
	private Activity context;
	private View v_close;

	private TextView tv_follow;
	private TextView tv_follow_to_user;
	private ImageView iv_follow_to_user;

	private String mBonusAvatar;
	private String mUserName;
    private String mBonusMsg;
    /**
     * 0 means not yet followed and any other value means followed. It is fixed at construction, so
     * neither the label nor the value sent by a tap changes after a click.
     */
    private int is_follow;


	public FollowOnlyWhiteDialog(String mUserName, String mBonusAvatar, String mBonusMsg, int is_follow) {
        this.mUserName = mUserName;
        this.mBonusAvatar = mBonusAvatar;
        this.mBonusMsg = mBonusMsg;
        this.is_follow = is_follow;
	}

    FollowOnClickListener mListener;
    public void setOnListener(FollowOnClickListener mListener){
        this.mListener = mListener;
    }

	@Override
	public View getContentViewCus(Activity context) {
		this.context = context;

		View view = View.inflate(this.context, R.layout.dialog_follow_only_white, null);
		initView(view);
		initData();
		initListener();
		return view;
	}

	private void initView(View view) {
		llt_content=(LinearLayout) view.findViewById(R.id.llt_content);
		rlt_content=(RelativeLayout)view.findViewById(R.id.rlt_content);
		v_close=view.findViewById(R.id.v_close);

		tv_follow=(TextView)view.findViewById(R.id.tv_follow);
		tv_follow_to_user=(TextView)view.findViewById(R.id.tv_follow_to_user);
		iv_follow_to_user=(ImageView) view.findViewById(R.id.iv_follow_to_user);
	}

	/**
	 * Closes the dialog, printing and swallowing any exception that dismiss throws.
	 */
	public void isFollowed(){
        try {
           dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        if(is_follow==0){
            tv_follow.setText("立即关注");
        } else{
            tv_follow.setText("取消关注");
        }

        tv_follow_to_user.setText(mUserName);
        MyFunc.displayImage(mBonusAvatar,iv_follow_to_user);

        // The inner card fills the overlay and is centered, while the outer layout covers the full
        // screen with no navigation-bar padding.
        rlt_content.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        rlt_content.setGravity(Gravity.CENTER);

        llt_content.setPadding(0, 0, 0, 0);
        llt_content.setLayoutParams(new LinearLayout.LayoutParams(
                AppUtil.getScreenWidth(), StatusBarUtil.getFullScreenHeight()));//全屏
        // Reads mContext, which the init methods set before the content is built.
        llt_content.setBackgroundColor(mContext.getResources().getColor(R.color.half_transparent));
        llt_content.getBackground().setAlpha(120);//0~255透明度值
    }

	private void initListener() {
		v_close.setOnClickListener(this);
		tv_follow.setOnClickListener(this);
    }

	@Override
	public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_follow://关注用户
                // Sends 1 to ask for a follow when not following and 0 to ask for an unfollow; the
                // dialog stays open, and setOnListener must have been called first.
                if(is_follow==0){
                    mListener.OnFollowClick(1);
                } else {
                    mListener.OnFollowClick(0);
                }

                break;
            case R.id.v_close://关闭弹窗
                dismiss();
                break;
        }
	}

	@Override
	public void onShowListener() {

	}

	@Override
	public void onDismissListener() {

	}

    //关注的接口调用
    public void follow(String s) {
        // Posts a follow request for s with the user's OAuth token and secret; a failure shows its
        // message as a toast, and a success does nothing.
        getNetData(
            RetrofitManager.get().create(ApiService.class).follow(
                UserController.getOauthToken(),
                UserController.getOauthTokenSecret(),
                s
            ), new ApiObserver<BaseResp>() {
                @Override
                public void onFailure(int code, String msg) {
                    Toasts.s(msg);
                }

                @Override
                public void onSuccess(BaseResp t) {
                }
            }
        );
    }
    //取消关注
    public void unFollow(String s) {
        // Sends the same request shape as follow but for unfollowing; both success and failure are
        // ignored.
        getNetData(
            RetrofitManager.get().create(ApiService.class).unfollow(
                UserController.getOauthToken(),
                UserController.getOauthTokenSecret(),
                s
            ), new ApiObserver<BaseResp>() {
                @Override
                public void onFailure(int code, String msg) {
                }

                @Override
                public void onSuccess(BaseResp t) {
                }
            }
        );
    }

}
