/*
 * Holds the share title, content, link and avatar plus randrice, all in public fields.
 */
package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

public class ShareBean extends BaseResp {

    public String share_title;
    public String share_content;
    public String share_link;
    public String share_avatar;
    public int randrice;

}
