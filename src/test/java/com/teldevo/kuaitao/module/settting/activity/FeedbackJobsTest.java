package com.teldevo.kuaitao.module.settting.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.ServerTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Feedback screen tests run against the test server: a sent text must reach the feedback table,
 * and an empty complaint must be refused.
 */
public class FeedbackJobsTest extends ServerTestCase {

    @Test
    public void feedbackIsSentAndShowsTheSuccessPanel() {
        Row user = loginNewUser();
        ActAFeedBack activity = open(ActAFeedBack.TYPE_FEED_BACK_AGREE);
        ((EditText) activity.findViewById(R.id.feedback_edit)).setText("希望增加夜间模式");
        send(activity);
        TextView title = activity.findViewById(R.id.tv_feedback_title);
        // The send finishes asynchronously, so the test polls until the title switches to the
        // success text.
        waitFor(() -> "反馈成功".equals(title.getText().toString()));
        assertEquals("希望增加夜间模式", server().table("feedback").first("uid", user.id()).str("content"));
    }

    @Test
    public void emptyComplaintAsksForContent() {
        loginNewUser();
        ActAFeedBack activity = open(ActAFeedBack.TYPE_FEED_BACK_DISAGREE);
        // performClick runs the click listener even on a disabled view, so the empty-content tip
        // can still be checked after asserting the button is disabled.
        assertFalse(activity.findViewById(R.id.tv_send).isEnabled());
        send(activity);
        assertEquals("请先输入内容",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip)).getText().toString());
    }

    private static ActAFeedBack open(int type) {
        // The "feedBack" extra selects which feedback type the screen opens as.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActAFeedBack.class).putExtra("feedBack", type);
        return Robolectric.buildActivity(ActAFeedBack.class, intent).setup().get();
    }

    private static void send(ActAFeedBack activity) {
        activity.findViewById(R.id.tv_send).performClick();
        // Drains the main looper so posted work and any dialog appear before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
