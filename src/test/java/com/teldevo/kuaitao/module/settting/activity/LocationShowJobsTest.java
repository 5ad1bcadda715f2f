package com.teldevo.kuaitao.module.settting.activity;

import android.app.Activity;
import android.widget.TextView;

import com.teldevo.kuaitao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationShowJobsTest {

    @Test
    public void mapScreenShowsShopNameAndFullAddress() {
        Activity results = Robolectric.buildActivity(Activity.class).setup().get();
        // Started from a plain activity so the launched intent can be taken from its shadow and
        // replayed into the map screen.
        LocationShowActivity.start(results, "修车行", "广东省深圳市南山区", "科技园1号");
        LocationShowActivity map = Robolectric.buildActivity(LocationShowActivity.class,
                shadowOf(results).getNextStartedActivity()).setup().get();
        assertEquals("修车行", ((TextView) map.findViewById(R.id.tv_location)).getText().toString());
        // The detail line is the region joined straight to the street address with no separator:
        // "广东省深圳市南山区" + "科技园1号".
        assertEquals("广东省深圳市南山区科技园1号", ((TextView) map.findViewById(R.id.tv_location_detail)).getText().toString());
    }
}
