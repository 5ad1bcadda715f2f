/*
 * Contract for a payment provider: pay() starts a payment, and Callback reports success,
 * cancellation or an error code with a message.
 */
package com.teldevo.kuaitao.utils.pay;

public interface IPay {

    void pay();

    enum PayModel {
        _Ali, _Wx
    }

    interface Callback {
        void onSuccess();

        void onCancel();

        void onError(int code, String msg);
    }

    interface WxRespCode {
        int RESP_SUCCESS = 0;// 0 成功
        int RESP_CANCEL = -2;// -2 取消
        int RESP_ERROR = -1;// -1 错误
    }
}
