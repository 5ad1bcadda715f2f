/*
 * Runs an AMap location request when started, saves the fix from the first callback (coordinates,
 * city, district and address) to preferences and logs it, then stops the client whether that
 * callback succeeded or failed. It also implements LocationSource, so a map can start location
 * through activate and stop it through deactivate. Both paths share mlocationClient and deliver
 * results to the same onLocationChanged. onDestroy funnels into deactivate, which stops and
 * destroys the client and clears the field.
 */
package com.teldevo.kuaitao.myservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.LocationSource;
import com.teldevo.kuaitao.LianwoApplication;
import com.teldevo.kuaitao.myutil.LogUtil;
import com.teldevo.kuaitao.myutil.PrefereUtil;

/**
 * 高德地图定位service
 */
public class LocationService extends Service implements LocationSource ,AMapLocationListener {
    private static final String TAG = LocationService.class.getSimpleName();

    private AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption;

    public LocationService(){}

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command builds a fresh client and option, so starting the service again
        // triggers a new reading.
        startGetLocation();
        LogUtil.d(TAG, "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    public void startGetLocation() {
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // This asks for updates every 2000 ms, but onLocationChanged stops the client after its
        // first callback, so one start yields one reading.
        mLocationOption.setInterval(2000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                // A latitude or longitude of exactly 0 is treated as no fix: nothing is saved,
                // though the values are still logged below.
                if (aMapLocation.getLatitude() != 0 && aMapLocation.getLongitude() != 0) {
                    PrefereUtil.putDouble(PrefereUtil.LATITUDE, aMapLocation.getLatitude());
                    PrefereUtil.putDouble(PrefereUtil.LONGITUDE, aMapLocation.getLongitude());
                    // Concatenating with an empty string turns a null city, district or address
                    // into the text "null" instead of storing null.
                    PrefereUtil.putString(PrefereUtil.CITY, aMapLocation.getCity()+"");
                    PrefereUtil.putString(PrefereUtil.DISTRICT, aMapLocation.getDistrict()+"");
                    PrefereUtil.putString(PrefereUtil.ADDRESS, aMapLocation.getAddress()+"");
                }

                //可在其中解析amapLocation获取相应内容。
                LogUtil.d(TAG, "latitude：" + aMapLocation.getLatitude());//获取纬度
                LogUtil.d(TAG, "longitude：" + aMapLocation.getLongitude());//获取经度
                LogUtil.d(TAG, "address1：" + aMapLocation.getCity());//城市
                LogUtil.d(TAG, "address2：" + aMapLocation.getDistrict());//区
                LogUtil.d(TAG, "address3：" + aMapLocation.getAddress());//详细地址
                LogUtil.d(TAG, "allInfo：" + aMapLocation.toString() );
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                String errText = "定位失败，" + aMapLocation.getErrorCode() + "："+ aMapLocation.getErrorInfo();
                LogUtil.d(TAG, errText);
            }
        }

        // This runs for error callbacks too, so a failed attempt is not repeated until the next
        // start or activate.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        if (mlocationClient == null) {
            // A client is created only when none exists. It uses the application context and a
            // local option that leaves the mLocationOption field untouched and sets no interval.
            mlocationClient = new AMapLocationClient(LianwoApplication.instance.getBaseContext());
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            //启动定位
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Clearing the field lets a later activate build a new client.
        mlocationClient = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        deactivate();
    }
}
