/*
 * Serves the withdrawal screen with two independent requests: the current account balance, and the
 * withdrawal itself. Each one reports to its own success and failure pair on WithDrawView, and
 * neither touches the loading indicator.
 */
package com.teldevo.kuaitao.module.wallet.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.AccountBalanceBean;
import com.teldevo.kuaitao.bean.WithDrawBean;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.wallet.view.WithDrawView;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.encryption.MD5Utils;

public class WithDrawPresenter extends MvpPresenter<WithDrawView> {

    /**
     * 获取账户余额信息
     */
    public void getAccountBalanceInfo() {
        getNetData(RetrofitManager.get().create(ApiService.class)
                .getAccountBalance(UserController.getOauthToken(),
                        UserController.getOauthTokenSecret()), new ApiObserver<AccountBalanceBean>(){
            @Override
            public void onSuccess(AccountBalanceBean bean) {
                getView().onAccountBalanceSuccess(bean);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only the message is forwarded; the numeric error code stays here.
                getView().onAccountBalaceFailure(msg);
            }
        });
    }


    /**
     * 点击提现之后发起请求获取返回结果，密码以MD5形式提交
     */
    public void getWithDrawData(String transferTo_id,String amount,String remark,String pwd) {
        // The amount and remark go as strings exactly as given. The password is never sent in
        // plain form; it is first passed through MD5Utils.getMd5ByThree.
        getNetData(RetrofitManager.get().create(ApiService.class)
                .withDrawData(UserController.getOauthToken(),
                        UserController.getOauthTokenSecret(),
                        transferTo_id,amount,remark, MD5Utils.getMd5ByThree(pwd)), new ApiObserver<WithDrawBean>(){
            @Override
            public void onSuccess(WithDrawBean bean) {
                getView().onWithDrawSucess(bean);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The failure message is handed over unchanged, and the code is dropped as in the
                // balance request.
                getView().onWithDrawFailure(msg);
            }
        });
    }
}
