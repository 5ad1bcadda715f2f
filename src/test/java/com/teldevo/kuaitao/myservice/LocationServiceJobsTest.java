package com.teldevo.kuaitao.myservice;

import com.amap.api.location.AMapLocation;
import com.teldevo.kuaitao.myutil.PrefereUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** X6 the location service: one AMap fix is kept in PrefereUtil; a failed fix keeps nothing. */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceJobsTest {

    @Test
    public void oneFixIsStoredAndAFailedFixStoresNothing() {
        // The service is created and started once, so its location client exists before fixes
        // arrive.
        LocationService service = Robolectric.buildService(LocationService.class).create().startCommand(0, 1).get();
        // Here AMap's servers are absent: its client delivers a failed fix, which keeps nothing.
        service.onLocationChanged(fix(12, 31.2, 121.4));
        // The failed fix stored nothing, so the default 0.0 comes back exactly.
        assertEquals(0.0, PrefereUtil.getDouble(PrefereUtil.LATITUDE, 0.0), 0);

        service.onLocationChanged(fix(0, 22.54, 114.05));
        assertEquals(22.54, PrefereUtil.getDouble(PrefereUtil.LATITUDE, 0.0), 1e-9);
        assertEquals(114.05, PrefereUtil.getDouble(PrefereUtil.LONGITUDE, 0.0), 1e-9);
        assertEquals("深圳市 福田区 深圳市福田区深南大道1号", PrefereUtil.getString(PrefereUtil.CITY) + " "
                + PrefereUtil.getString(PrefereUtil.DISTRICT) + " " + PrefereUtil.getString(PrefereUtil.ADDRESS));
    }

    private static AMapLocation fix(int error, double latitude, double longitude) {
        // Both fixes carry the same city, district and address, so only the error code decides
        // whether anything is stored.
        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(error);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setCity("深圳市");
        fix.setDistrict("福田区");
        fix.setAddress("深圳市福田区深南大道1号");
        return fix;
    }
}
