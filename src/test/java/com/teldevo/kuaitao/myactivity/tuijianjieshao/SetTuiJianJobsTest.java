package com.teldevo.kuaitao.myactivity.tuijianjieshao;

import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.ServerTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.Row;

import static org.junit.Assert.assertEquals;

public class SetTuiJianJobsTest extends ServerTestCase {

    @Test
    public void recommendationShowsTheShopsIntroduction() {
        Row user = loginNewUser();
        server().table("shops").insert("uid", user.id(), "name", "小王水果店", "phone", "020-12345678", "location", "广东省广州市",
                "address", "天河路1号", "img", "", "starttime", "09:00", "endtime", "21:00");
        TextView text = Robolectric.setupActivity(ActSetTuiJianActivity.class).findViewById(R.id.tv_text);
        // The text is filled only after the server answers, so the test waits on the shop name as
        // a prefix.
        waitFor(() -> text.getText().toString().startsWith("小王水果店"));
        // The location and street address are joined with no separator. The hours read start-end.
        assertEquals("小王水果店\n地址：广东省广州市天河路1号\n营业时间：09:00-21:00\n电话：020-12345678", text.getText().toString());
    }

    @Test
    public void recommendationWithoutShopSaysNone() {
        loginNewUser();
        TextView text = Robolectric.setupActivity(ActSetTuiJianActivity.class).findViewById(R.id.tv_text);
        // With no shop for the user, the screen shows the placeholder text.
        waitFor(() -> "暂无推荐介绍".equals(text.getText().toString()));
    }
}
