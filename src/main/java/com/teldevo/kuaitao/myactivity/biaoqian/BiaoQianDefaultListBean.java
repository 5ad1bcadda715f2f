/*
 * Holds the default label lists parsed from the server response; ColorBiaoQianSheZhiActivity reads
 * only color_shoplabel.
 */
package com.teldevo.kuaitao.myactivity.biaoqian;

import com.teldevo.kuaitao.bean.LabelBean;
import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.util.List;

public class BiaoQianDefaultListBean  extends BaseResp {

    public List<LabelBean> shoplabel;

    public List<LabelBean> color_shoplabel;

}
