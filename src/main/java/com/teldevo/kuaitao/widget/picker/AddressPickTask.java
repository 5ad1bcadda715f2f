package com.teldevo.kuaitao.widget.picker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市区选择：后台读取assets/City.txt（与SelectCityDialog相同的格式：
 * [{"name":省,"city":[{"name":市,"area":[区县,...]}]}]），读完弹出省、市、区三个滚轮
 */
public class AddressPickTask extends AsyncTask<Void, Void, List<Province>> {

    private final Activity activity;
    private ProgressDialog dialog;
    private Callback callback;
    /**
     * Default false: province, city and county wheels.
     */
    private boolean hideCounty = false;

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * true：只选省、市
     */
    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        // Cancelable, but cancelling only hides the dialog; the task keeps reading.
        dialog = ProgressDialog.show(activity, null, "正在初始化数据...", true, true);
    }

    @Override
    protected List<Province> doInBackground(Void... params) {
        List<Province> provinces = new ArrayList<>();
        try {
            StringBuilder data = new StringBuilder();
            // The whole file is read into memory; lines are joined without newlines, which JSON
            // does not need.
            InputStream is = activity.getAssets().open("City.txt");
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                data.append(line);
            }
            reader.close();
            JSONArray provinceArray = new JSONArray(data.toString());
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject provinceObject = provinceArray.getJSONObject(i);
                Province province = new Province(provinceObject.optString("name"));
                JSONArray cityArray = provinceObject.optJSONArray("city");
                // A province without "city" or a city without "area" gets an empty list instead of
                // an error.
                for (int j = 0; cityArray != null && j < cityArray.length(); j++) {
                    JSONObject cityObject = cityArray.getJSONObject(j);
                    City city = new City(cityObject.optString("name"));
                    JSONArray areaArray = cityObject.optJSONArray("area");
                    for (int k = 0; areaArray != null && k < areaArray.length(); k++) {
                        city.counties.add(new County(areaArray.getString(k)));
                    }
                    province.cities.add(city);
                }
                provinces.add(province);
            }
        } catch (Exception e) {
            e.printStackTrace();
            provinces.clear();
        }
        return provinces;
    }

    @Override
    protected void onPostExecute(List<Province> provinces) {
        // Dismissed before the finishing check so the progress dialog never outlives a closing
        // activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // No toast, picker or failure callback for an activity that is going away.
        if (activity.isFinishing()) {
            return;
        }
        // An empty file also lands here.
        if (provinces.isEmpty()) {
            Toast.makeText(activity, "数据初始化失败", Toast.LENGTH_SHORT).show();
            if (callback != null) {
                callback.onAddressInitFailed();
            }
            return;
        }
        AddressPicker picker = new AddressPicker(activity, provinces, hideCounty);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setCycleDisable(true);
        picker.setTopPadding(ConvertUtils.toPx(activity, 10));
        picker.show();
    }

    public interface Callback {
        void onAddressInitFailed();

        /**
         * @param county 只选省、市时为null
         */
        void onAddressPicked(Province province, City city, County county);
    }

    /**
     * Inner class: uses the task's activity and callback.
     */
    private class AddressPicker extends WheelPicker {

        private final List<Province> provinces;
        private final boolean hideCounty;
        private WheelView provinceView, cityView, countyView;

        AddressPicker(Activity activity, List<Province> provinces, boolean hideCounty) {
            super(activity);
            this.provinces = provinces;
            this.hideCounty = hideCounty;
        }

        @Override
        protected View makeCenterView() {
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER);
            provinceView = createWheel();
            cityView = createWheel();
            // The county wheel is always created and filled, even when hidden, so refreshCounties
            // needs no hideCounty check.
            countyView = createWheel();
            layout.addView(provinceView, wheelParams());
            layout.addView(cityView, wheelParams());
            if (!hideCounty) {
                layout.addView(countyView, wheelParams());
            }
            List<String> names = new ArrayList<>();
            for (Province province : provinces) {
                names.add(province.getAreaName());
            }
            provinceView.setItems(names, 0);
            // Fills cities and counties for the first province.
            refreshCities();
            provinceView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                @Override
                public void onSelected(int index) {
                    refreshCities();
                }
            });
            cityView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                @Override
                public void onSelected(int index) {
                    refreshCounties();
                }
            });
            return layout;
        }

        private void refreshCities() {
            List<String> names = new ArrayList<>();
            for (City city : selectedProvince().cities) {
                names.add(city.getAreaName());
            }
            // A new province resets the city to its first entry, which in turn resets the county.
            cityView.setItems(names, 0);
            refreshCounties();
        }

        private void refreshCounties() {
            List<String> names = new ArrayList<>();
            City city = selectedCity();
            if (city != null) {
                for (County county : city.counties) {
                    names.add(county.getAreaName());
                }
            }
            countyView.setItems(names, 0);
        }

        private Province selectedProvince() {
            // Needs a non-empty province list; onPostExecute builds the picker only when that
            // holds.
            return provinces.get(provinceView.getSelectedIndex());
        }

        private City selectedCity() {
            List<City> cities = selectedProvince().cities;
            // A province with no cities gives null, and the county wheel is left empty.
            return cities.isEmpty() ? null : cities.get(cityView.getSelectedIndex());
        }

        @Override
        protected void onSubmit() {
            // Without a callback, confirming reports nothing.
            if (callback == null) {
                return;
            }
            City city = selectedCity();
            County county = null;
            // County stays null when hidden or when the city has none.
            if (!hideCounty && city != null && !city.counties.isEmpty()) {
                county = city.counties.get(countyView.getSelectedIndex());
            }
            callback.onAddressPicked(selectedProvince(), city, county);
        }
    }
}
