/*
 * Lets the user pick a location on a map screen and returns it to the calling activity as a
 * result. The map's location layer calls activate, which starts a single high-accuracy fix.
 * onLocationChanged stores the fix's address and coordinates, fills a header row and starts a 2000
 * m nearby POI search around that point. onPoiSearched puts the results in the list under the
 * header. Tapping the header returns the fix, and tapping a POI row returns that POI; both go
 * through returnLocation. Keyword searches from the text field reuse the stored city and point, so
 * they only run after a fix.
 */
package com.teldevo.kuaitao.module.bonusbuttom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.BaseActivity;
import com.teldevo.kuaitao.module.bonusbuttom.adapter.PoiAdapter;
import com.teldevo.kuaitao.myutil.ActivityUtil;

import java.util.List;

public class ActGetMyLocation extends BaseActivity implements LocationSource,
        AMapLocationListener,
        PoiSearch.OnPoiSearchListener,
        AdapterView.OnItemClickListener {
    private AMap aMap;
    private MapView mapView;
    private ImageButton tv_title_left;
    /**
     * Set by activate and cleared by deactivate; fixes are forwarded to the map only while this is
     * non-null.
     */
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * The latest query sent. onPoiSearched drops any result whose query does not equal it, so a
     * slower earlier search cannot overwrite a newer one.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private ListView listPoi;
    private EditText etSearch;
    private TextView headerStreet;
    private View headerView;
    private TextView tvCancel;

    private PoiAdapter adapter;
    private List<PoiItem> poiItems;
    private PoiResult poiResult;

    /**
     * Values from the last successful fix that the header row returns. currentAddress here is
     * city+district+road, without the province shown in the header text.
     */
    private String currentAddress;
    private double currentLatitude;
    private double currentLongitude;

    /**
     * City and centre point of the last fix. Both are null until a fix succeeds, and doSearch
     * checks this before running a keyword search.
     */
    private String strCity;
    private LatLonPoint locationPoint;

    /**
     * Full address of the last fix, returned as shopAddress when the header is tapped.
     */
    private String shopAddress;


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_get_my_location);

        getLeftBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClick(view);
            }
        });
        titleText("我在这里");

        mapView = findViewById(R.id.map);
        // MapView needs the lifecycle calls itself, so onCreate, onDestroy and onSaveInstanceState
        // are each forwarded to it.
        mapView.onCreate(bundle);

        // initView runs first so that listPoi and headerStreet exist by the time a location
        // callback triggered by initMap uses them.
        initView();
        initMap();
    }

    private void initMap() {
        // Guarded so the map is configured only once per activity instance.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setLocationSource(this);// 设置定位监听
            aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
            aMap.setMyLocationStyle(new MyLocationStyle());
        }
    }

    private void initView() {
        listPoi = findViewById(R.id.list_poi);
        listPoi.setOnItemClickListener(this);
        etSearch = findViewById(R.id.et_address_search);
        tvCancel = findViewById(R.id.tv_cancel);
        // Inflated without a parent; it joins the list only when POI results arrive in
        // onPoiSearched.
        headerView = getLayoutInflater().inflate(R.layout.header_my_location, null, false);
        headerStreet = headerView.findViewById(R.id.tv_location_street);

        initListener();
    }

    private void initListener() {
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled at once so a second tap cannot call returnLocation again while the
                // activity finishes. The header is only in the list after a fix, so the fields it
                // returns are set by then.
                view.setEnabled(false);
                returnLocation(currentAddress, shopAddress, currentLatitude, currentLongitude);
            }
        });

        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown when the field is tapped. The cancel button below only hides itself and
                // leaves the text and results as they are.
                tvCancel.setVisibility(View.VISIBLE);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索功能
                    doSearch();
                }
                // Returning true consumes every editor action, including non-search ones.
                return true;
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCancel.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Runs a keyword search limited to the last fix's city and to the area around its point.
     */
    private void doSearch() {
        String s = etSearch.getText().toString();
        // Empty input shows a prompt instead of searching; an empty keyword is used only by the
        // automatic nearby search.
        if (TextUtils.isEmpty(s)) {
            Toast.makeText(this, "请输入要搜索内容", Toast.LENGTH_SHORT).show();
            return;
        }

        if(locationPoint == null || strCity == null) {
            Toast.makeText(this, "获取定位信息失败", Toast.LENGTH_SHORT).show();
            return;
        }

        doSearchQuery(s, strCity, locationPoint);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // mlocationClient is null if deactivate already ran or activate never did.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        mapView.onSaveInstanceState(bundle);
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Callbacks are ignored while deactivated (mListener null). An error code of 0 is the
        // success case.
        if (mListener != null && amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                // Parts are joined without separators, and unlike the header text the province is
                // left out.
                currentAddress = amapLocation.getCity()
                        + amapLocation.getDistrict()
                        + amapLocation.getRoad();

                shopAddress = amapLocation.getAddress();

                currentLatitude = amapLocation.getLatitude();
                currentLongitude = amapLocation.getLongitude();

                initPoiAround(amapLocation);
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
                Toast.makeText(this, "定位失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reuses the launching intent as the result, so its original extras go back too. It adds the
     * "address", "shopAddress", "latitude" and "longitude" extras and finishes with RESULT_OK.
     */
    public void returnLocation(String currentAddress, String shopAddress,
                                           double currentLatitude,
                                           double currentLongitude) {
        showLoadDialog();
        Intent intent = getIntent();
        intent.putExtra("address", currentAddress);
        intent.putExtra("shopAddress", shopAddress);
        intent.putExtra("latitude", currentLatitude);
        intent.putExtra("longitude", currentLongitude);

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Shows province+city+district+road in the header and stores the city and point that later
     * keyword searches need. It then starts the nearby search with an empty keyword.
     */
    private void initPoiAround(AMapLocation amapLocation) {
        String currentAddress = amapLocation.getProvince()
                + amapLocation.getCity()
                + amapLocation.getDistrict()
                + amapLocation.getRoad();
        headerStreet.setText(currentAddress);

        strCity = amapLocation.getCity();

        //查询中心点的经纬度
        locationPoint = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());

        //查询周边
        doSearchQuery("", strCity, locationPoint);
    }

    /**
     * Builds a new query each time and stores it in the field, so onPoiSearched accepts only this
     * search's result. It asks for page 0 of 10 items with no category filter.
     */
    private void doSearchQuery(String s, String strCity, LatLonPoint locationPoint) {
        query = new PoiSearch.Query(s, "", strCity);
        query.setPageSize(10);
        query.setPageNum(0);

        poiSearch = new PoiSearch(this, query);
        // 2000 is the radius in metres, and true asks for results sorted by distance.
        poiSearch.setBound(new PoiSearch.SearchBound(locationPoint, 2000, true));//设置周边搜索的中心点以及区域
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
        // The dialog is dismissed in onPoiSearched.
        showLoadDialog();
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // Called by the map when its location layer is enabled. The client is built only when none
        // exists, so a repeat activate just swaps the listener.
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationOption.isNeedAddress();

            mlocationClient.setLocationOption(mLocationOption);
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            mLocationOption.setOnceLocation(true);
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Clears the listener first so any late fix is ignored, then stops and destroys the
        // client. Setting the client to null lets a later activate build a fresh one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }


    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Dismisses the dialog shown by doSearchQuery whatever the outcome.
        dismissDialog();
        // 1000 is the success code checked here; any other code shows the no-results toast. An
        // empty or null list on success leaves the previous list unchanged.
        if (i == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {
                if (poiResult.getQuery().equals(query)) {
                    this.poiResult = poiResult;
                    poiItems = this.poiResult.getPois();
                    if (poiItems != null && poiItems.size() > 0) {
                        Log.e("sn_", poiItems.toString());

                        adapter = new PoiAdapter(this, poiItems);

                        // Removing the header before adding it again keeps repeated searches from
                        // showing it twice.
                        listPoi.removeHeaderView(headerView);
                        listPoi.setAdapter(adapter);
                        listPoi.addHeaderView(headerView);
                    }
                }
            }
        } else {
            Toast.makeText(this, "没有搜到到相关内容", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only searchPOIAsyn is used here, so this single-item callback does nothing.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // position 0 is the header view
        if (i > 0) {
            // Positions are shifted by one for the header; for example, tapping position 1 returns
            // adapter item 0.
            PoiItem item = adapter.getItem(i - 1);
            // The returned address is the snippet followed by the title, while shopAddress is the
            // title alone.
            String address = item.getSnippet() + item.getTitle();
            returnLocation(address, item.getTitle(),
                    item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());
        }
    }

}
