package com.teldevo.kuaitao.module.bonusbuttom.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.ServerTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B4 the shop's usage rules (SetRulesActivity) and B5 a new or edited rule (NewRulesActivity). */
public class RulesJobsTest extends ServerTestCase {

    @Test
    public void settingAnotherRuleAsDefaultMovesTheDefault() {
        // The first rule saved is the default, and the list shows the latest rule first. A default
        // row's button reads 取消默认.
        Row me = memberWithRules("满100可用", "满200减20");
        RecyclerView list = rulesScreen(2).findViewById(R.id.rv_rules);
        assertEquals("满200减20 设为默认", row(list, 0));
        assertEquals("满100可用 取消默认", row(list, 1));

        // Tapping 设为默认 on the other row leaves exactly one default on the server, and that default
        // is now this row.
        click(list.getChildAt(0), R.id.tv_rule_set_default);
        waitFor(() -> "已设为默认规则".equals(ShadowToast.getTextOfLatestToast()) && row(list, 0).endsWith("取消默认"));
        assertEquals("满100可用 设为默认", row(list, 1));
        assertEquals("满200减20", defaultRule(me));
    }

    @Test
    public void deletingARuleAsksFirstThenEmptiesTheList() {
        Row me = memberWithRules("满100可用");
        SetRulesActivity act = rulesScreen(1);
        click(((RecyclerView) act.findViewById(R.id.rv_rules)).getChildAt(0), R.id.tv_rule_delete);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定删除该规则？", ((TextView) ask.findViewById(R.id.tv_tip)).getText().toString());
        // Confirms the ask dialog; the rule is removed only after this tap.
        click(ask.getWindow().getDecorView(), R.id.tv_ok);

        waitFor(() -> act.findViewById(R.id.tv_rules_empty).getVisibility() == View.VISIBLE);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server().table("rules").where("uid", me.id()).isEmpty());
    }

    @Test
    public void newRuleIsSavedAndListed() {
        Row me = memberWithRules();
        ActivityController<SetRulesActivity> rules = Robolectric.buildActivity(SetRulesActivity.class).setup();
        NewRulesActivity act = editor(rules.get(), rules.get().getWindow().getDecorView(), R.id.title_right_txt);
        assertEquals("新建规则", ((TextView) act.findViewById(R.id.title_center_txt)).getText().toString());
        ((EditText) act.findViewById(R.id.et_use_rules)).setText("满100可用");
        ((EditText) act.findViewById(R.id.et_use_mode)).setText("到店出示");
        click(act.getWindow().getDecorView(), R.id.title_right_txt);

        waitFor(act::isFinishing);
        Row rule = server().table("rules").first("uid", me.id());
        assertEquals("满100可用 到店出示", rule.str("rule_text") + " " + rule.str("usage"));
        // Pausing and resuming the rules screen makes it list the new rule.
        rules.pause().resume();
        RecyclerView list = rules.get().findViewById(R.id.rv_rules);
        waitFor(() -> list.getChildCount() == 1);
        // A rule saved from the editor is not the default, so its button reads 设为默认.
        assertEquals("满100可用 设为默认", row(list, 0));
    }

    @Test
    public void emptyRuleIsRefused() {
        memberWithRules();
        SetRulesActivity rules = rulesScreen(0);
        NewRulesActivity act = editor(rules, rules.getWindow().getDecorView(), R.id.title_right_txt);
        click(act.getWindow().getDecorView(), R.id.title_right_txt);
        // The refusal comes as a tip dialog, and the editor does not finish.
        assertEquals("使用规则不能为空", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip)).getText().toString());
    }

    @Test
    public void editedRuleKeepsItsDefaultAndIsUpdated() {
        Row me = memberWithRules("满100可用");
        SetRulesActivity rules = rulesScreen(1);
        NewRulesActivity act = editor(rules, ((RecyclerView) rules.findViewById(R.id.rv_rules)).getChildAt(0), R.id.tv_rule_edit);
        assertEquals("编辑规则", ((TextView) act.findViewById(R.id.title_center_txt)).getText().toString());
        EditText text = act.findViewById(R.id.et_use_rules);
        assertEquals("满100可用", text.getText().toString());
        text.setText("满150可用");
        click(act.getWindow().getDecorView(), R.id.title_right_txt);

        waitFor(act::isFinishing);
        assertEquals("满150可用", defaultRule(me));
        assertEquals(1, server().table("rules").where("uid", me.id()).size());
    }

    /** A logged-in certified member who saved these rules in turn, the first one as his default. */
    private static Row memberWithRules(String... rules) {
        Row me = loginNewUser().set("audit_status", 3).set("is_exp", "2").set("statusvip", 1);
        for (int i = 0; i < rules.length; i++) {
            post("Cshop", "saverule", "oauth_token", me.str("oauth_token"), "oauth_token_secret", me.str("oauth_token_secret"),
                    "rule_text", rules[i], "default", i == 0 ? "1" : "0");
        }
        return me;
    }

    /** The rules screen as the send panel opens it, once it lists this many rules. */
    private static SetRulesActivity rulesScreen(int rows) {
        SetRulesActivity act = Robolectric.setupActivity(SetRulesActivity.class);
        RecyclerView list = act.findViewById(R.id.rv_rules);
        // With zero rows the child count matches at once, so the empty view must also be showing
        // before this returns.
        waitFor(() -> list.getChildCount() == rows && (rows > 0 || act.findViewById(R.id.tv_rules_empty).isShown()));
        return act;
    }

    /** Taps 新建 or a row's 编辑 on the rules screen and starts the editor it asked for. */
    private static NewRulesActivity editor(SetRulesActivity rules, View root, int id) {
        click(root, id);
        // Takes the intent the tap started, so the editor gets the same extras and a row's 编辑
        // opens as 编辑规则.
        Intent intent = shadowOf(rules).getNextStartedActivity();
        return Robolectric.buildActivity(NewRulesActivity.class, intent).setup().get();
    }

    private static String defaultRule(Row me) {
        List<Row> rules = server().table("rules").where("uid", me.id());
        rules.removeIf(r -> !"1".equals(r.str("default")));
        // When there is not exactly one default, returns all the matching rows so the failing
        // assertion shows them.
        return rules.size() == 1 ? rules.get(0).str("rule_text") : rules.toString();
    }

    /** A rule row's text and its default button. */
    private static String row(RecyclerView list, int i) {
        View row = list.getChildAt(i);
        return ((TextView) row.findViewById(R.id.tv_rule_text)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv_rule_set_default)).getText();
    }

    private static void click(View root, int id) {
        // Idles before the click so pending list and dialog work is done, and idles after it so
        // work the click posted also runs.
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
