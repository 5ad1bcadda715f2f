package com.teldevo.kuaitao.module.drawerleft.fragment;

import android.os.Looper;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.ServerTestCase;
import com.teldevo.kuaitao.module.drawerleft.activity.ActNewUserDaZhongNumber;
import com.teldevo.kuaitao.module.drawerleft.activity.ActScanPay;
import com.teldevo.kuaitao.module.main.activity.MainActivity;
import com.teldevo.kuaitao.module.settting.activity.SettingActivity;
import com.teldevo.kuaitao.module.wallet.activity.ActNewUserWelcomeToWallet;
import com.teldevo.kuaitao.preference.UserController;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DrawerLeftJobsTest extends ServerTestCase {

    /** A new user's drawer: the server's name, then settings, wallet and profile open their new-user pages first. */
    @Test
    public void drawerShowsServerNameAndOpensItsScreens() {
        Row user = loginNewUser();
        // The name is changed on the server after login, so seeing it in the drawer and in
        // UserController shows it came from the server.
        user.set("uname", "抽屉用户");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        TextView name = main.findViewById(R.id.main_UserNameTv);
        waitFor(() -> "抽屉用户".equals(name.getText().toString()));
        assertEquals("抽屉用户", UserController.getUname());
        tap(main, R.id.main_SetUpTv);
        // getNextStartedActivity consumes the intent, so each check sees only the latest tap's
        // start.
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(main, R.id.main_WalletTv);
        // A new user gets the wallet welcome page, not the wallet itself.
        assertEquals(ActNewUserWelcomeToWallet.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(main, R.id.scan_pay_tv);
        assertEquals(ActScanPay.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(main, R.id.rlt_dh);
        assertEquals(ActNewUserDaZhongNumber.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps, then runs the main looper: ButterKnife ignores a second tap until its posted reset has run. */
    private static void tap(MainActivity main, int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
