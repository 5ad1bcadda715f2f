/*
 * Shows one shop on an AMap 2D map with its name and address, and offers navigation to it. Callers
 * pass the name and address parts through start, with or without coordinates. initView either
 * places a marker at the given coordinates or, when both are 0, geocodes the address text
 * asynchronously and places the marker in onGeocodeSearched. Both paths leave latitude and
 * longitude holding the point that onClick hands to MapUtil, and the activity's lifecycle calls
 * are forwarded to the MapView.
 */
package com.teldevo.kuaitao.module.settting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.MapUtil;

public class LocationShowActivity extends AppCompatActivity implements View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener {
    private MapView mapView;
    private String shop_name;
    private String location;
    private String address;
    private ImageView iv_location_icon;
    private AMap aMap;
    private TextView tv_location;
    private TextView tv_location_detail;
    /**
     * Stay 0 when no coordinates were passed and geocoding has not yet produced a result, so
     * navigation then receives 0, 0.
     */
    private Double longitude;
    private Double latitude;

    /**
     * Starts without coordinates; onCreate reads the missing doubles as 0, which sends initView
     * down the geocoding path.
     */
    public static void start(Context context, String shop_name, String location, String address) {
        Intent intent = new Intent(context, LocationShowActivity.class);
        intent.putExtra("shop_name", shop_name);
        intent.putExtra("location", location);
        intent.putExtra("address", address);
        context.startActivity(intent);
    }
    public static void start(Context context, String shop_name, String location, String address,double longitude,double latitude) {
        Intent intent = new Intent(context, LocationShowActivity.class);
        intent.putExtra("shop_name", shop_name);
        intent.putExtra("location", location);
        intent.putExtra("address", address);
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(this.getClass());
        setContentView(R.layout.activity_location_show);
        setFullScreen();
        shop_name = getIntent().getStringExtra("shop_name");
        location = getIntent().getStringExtra("location");
        address = getIntent().getStringExtra("address");
        longitude = getIntent().getDoubleExtra("longitude",0);
        latitude = getIntent().getDoubleExtra("latitude",0);
        initView(savedInstanceState);
    }

    private void initView(Bundle savedInstanceState) {
        mapView = (MapView) findViewById(R.id.map_view);
        mapView.onCreate(savedInstanceState);// 此方法必须调用
        aMap = mapView.getMap();
        tv_location = (TextView) findViewById(R.id.tv_location);
        iv_location_icon = (ImageView) findViewById(R.id.iv_location_icon);
        tv_location_detail = (TextView) findViewById(R.id.tv_location_detail);
        tv_location.getPaint().setFakeBoldText(true);
        findViewById(R.id.back).setOnClickListener(this);
        iv_location_icon.setOnClickListener(this);
        tv_location.setText(shop_name);
        // location and address are joined without a separator, and this text also serves as the
        // geocoding query and the navigation label; a missing extra appears as the word null.
        tv_location_detail.setText(location + address);
        // 显示定位图层
        aMap.setMyLocationEnabled(true);
        // Exactly 0 for both values means no coordinates were supplied; one non-zero value is
        // enough to use them directly.
        if (longitude == 0 && latitude == 0){
            //进行地理编码查询
            GeocodeQuery query = new GeocodeQuery(tv_location_detail.getText().toString(), "");
            GeocodeSearch geocoderSearch = new GeocodeSearch(this);
            geocoderSearch.getFromLocationNameAsyn(query);
            geocoderSearch.setOnGeocodeSearchListener(this);
        }else {
            Log.e("LocationShowActivityNew","longitude="+longitude+"  latitude="+latitude);
            LatLng indicate = new LatLng(latitude, longitude);
            // Clearing before adding leaves a single marker, and zoom level 20 centres the camera
            // close in on the point.
            aMap.clear();
            aMap.addMarker(new MarkerOptions().position(indicate).visible(true));
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(indicate, 20));
        }

    }

    private void setFullScreen() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(getResources().getColor(R.color.full_transparent));
        // This second call replaces the flags set above, so the window ends with layout-fullscreen
        // and light status-bar icons but without LAYOUT_STABLE.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(option);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        // A failed code, a null result or an empty list leaves the map and the stored coordinates
        // unchanged; otherwise only the first match is used.
        if (rCode == AMapException.CODE_AMAP_SUCCESS && geocodeResult != null && geocodeResult.getGeocodeAddressList() != null && geocodeResult.getGeocodeAddressList().size() > 0) {
            GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
            if (address !=null){
                LatLng indicate = convertToLatLng(address.getLatLonPoint());
                // Stored so a later tap on the location icon navigates to the geocoded point.
                longitude = indicate.longitude;
                latitude = indicate.latitude;
                aMap.clear();
                aMap.addMarker(new MarkerOptions().position(indicate).visible(true));
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(indicate, 20));
                Log.e("onGeocodeSearched", "经纬度值:" + address.getLatLonPoint() + "\n位置描述:" + address.getFormatAddress());
            }
        }

    }

    /**
     * Copies the same latitude and longitude into the map library's LatLng type.
     */
    private LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle call is forwarded so the MapView's rendering stays in step with the
        // activity.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_location_icon:
                // Uses the current coordinate fields, taken from the extras or from geocoding, and
                // the joined address text as the label.
                MapUtil.openMapNavigate(LocationShowActivity.this,  latitude, longitude, shop_name, tv_location_detail.getText().toString());
                break;
        }
    }
}
