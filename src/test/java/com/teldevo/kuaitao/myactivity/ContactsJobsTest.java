package com.teldevo.kuaitao.myactivity;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.module.discover.DiscoverTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContactsJobsTest extends DiscoverTestBase {

    /**
     * Static because Robolectric creates the provider itself, and the provider reads its rows from
     * here.
     */
    private static final List<String[]> PHONE_BOOK = new ArrayList<>();

    /** The phone's contacts provider: answers the phone numbers query with the names and numbers of PHONE_BOOK. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Each pair fills the row in projection order, so the screen's query is expected to
            // ask for name, then number.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] nameAndNumber : PHONE_BOOK) {
                cursor.addRow(nameAndNumber);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private ContactsActivity contacts;

    /** Opens the contacts screen with these (name, number) pairs in the phone book, reading it allowed. */
    private View open(String... namesAndNumbers) {
        PHONE_BOOK.clear();
        // A trailing name without a number is ignored.
        for (int i = 0; i + 1 < namesAndNumbers.length; i += 2) {
            PHONE_BOOK.add(new String[]{namesAndNumbers[i], namesAndNumbers[i + 1]});
        }
        // Registered under the contacts authority so the screen's query lands here. This must
        // happen before the activity is built.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        // Granted beforehand so the screen reads at once instead of asking.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        contacts = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        return contacts.getWindow().getDecorView();
    }

    @Test
    public void contactsShowRegisteredFriendAndInviteOthersBySms() {
        Row friend = newUser();
        Row me = loginNewUser();
        String tel = friend.str("phone");
        // The friend's number gets a space after the first 3 digits. It still matches a registered
        // user, who is shown by uname, not by the phone book name. The other number is a stranger
        // with spaces, dashes and +86.
        View screen = open("老同学", tel.substring(0, 3) + " " + tel.substring(3), "张三", "+86 135-0000-0002");
        waitFor(() -> find(screen, "张三") != null);
        assertNull(find(screen, "老同学"));
        assertTrue(find(screen, friend.str("uname")) != null);
        tap(find(row(find(screen, "张三")), "邀请"));
        Intent[] sms = new Intent[1];
        // The SMS screen starts asynchronously. The array lets the lambda keep the intent.
        waitFor(() -> (sms[0] = shadowOf(contacts).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_SENDTO, sms[0].getAction());
        // The number is sent with the +86, spaces and dashes stripped.
        assertEquals("smsto:13500000002", sms[0].getDataString());
        assertTrue(sms[0].getStringExtra("sms_body").contains("邀请码：" + me.str("lianwonumber")));
    }

    @Test
    public void emptyPhoneBookSaysNoContacts() {
        loginNewUser();
        View screen = open();
        assertEquals("通讯录中没有联系人", ((TextView) screen.findViewById(R.id.tv_null_data_tips)).getText().toString());
    }

    @Test
    public void refusedContactsPermissionSaysSo() {
        loginNewUser();
        // Without the grant, the screen requests the permission on opening.
        contacts = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(contacts).getLastRequestedPermission();
        // Robolectric doesn't answer permission requests, so the denial is delivered by hand.
        contacts.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("没有获取到读取通讯录的权限", ((TextView) contacts.findViewById(R.id.tv_null_data_tips)).getText().toString());
    }
}
