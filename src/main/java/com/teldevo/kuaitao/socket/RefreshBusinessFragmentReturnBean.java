/*
 * Serializable holder for one status string, which Gson reads and writes under the JSON name
 * status rather than mStatus.
 */
package com.teldevo.kuaitao.socket;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RefreshBusinessFragmentReturnBean implements Serializable {
    @SerializedName("status")
    public String mStatus;

    public RefreshBusinessFragmentReturnBean(String status) {
        mStatus = status;
    }
}
