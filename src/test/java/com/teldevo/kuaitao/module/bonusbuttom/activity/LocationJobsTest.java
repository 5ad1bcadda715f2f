package com.teldevo.kuaitao.module.bonusbuttom.activity;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.location.AMapLocation;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.ServerTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** B3 picking a location (ActGetMyLocation) while AMap, absent here, gives no fix and finds no POI. */
public class LocationJobsTest extends ServerTestCase {

    @Test
    public void searchNeedsTextAndThenALocationFix() {
        ActivityController<ActGetMyLocation> controller = Robolectric.buildActivity(ActGetMyLocation.class).setup();
        ActGetMyLocation act = controller.get();
        EditText search = act.findViewById(R.id.et_address_search);
        // Searching with an empty box only shows a toast.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入要搜索内容", ShadowToast.getTextOfLatestToast());

        search.setText("文三路");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Text alone is not enough. With no fix the search shows a toast, the screen stays open
        // and the result code stays 0.
        assertEquals("获取定位信息失败", ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());
        assertEquals(0, shadowOf(act).getResultCode());
        controller.destroy();
    }

    /**
     * A fix, delivered as AMap's client delivers it, starts a nearby search and enables the typed one; the POI search then goes to
     * AMap's servers, absent here, and ends "没有搜到到相关内容" with nothing to pick, so no location is returned.
     */
    @Test
    public void fixEnablesSearchWhichFindsNothingWithoutAMap() {
        ActivityController<ActGetMyLocation> controller = Robolectric.buildActivity(ActGetMyLocation.class).setup();
        ActGetMyLocation act = controller.get();
        // Handed straight to onLocationChanged, as the location client's callback would deliver
        // it.
        AMapLocation fix = new AMapLocation("gps");
        fix.setProvince("浙江省");
        fix.setCity("杭州市");
        fix.setDistrict("西湖区");
        fix.setRoad("文三路");
        fix.setLatitude(30.28);
        fix.setLongitude(120.13);
        act.onLocationChanged(fix);
        waitFor(() -> "没有搜到到相关内容".equals(ShadowToast.getTextOfLatestToast()));

        // Clears the toasts so the next wait cannot match the toast left by the nearby search.
        ShadowToast.reset();
        EditText search = act.findViewById(R.id.et_address_search);
        search.setText("文三路");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> "没有搜到到相关内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((ListView) act.findViewById(R.id.list_poi)).getHeaderViewsCount());
        assertEquals(0, shadowOf(act).getResultCode());
        controller.destroy();
    }
}
