package com.Dradevik.Mod.MCPE.TrevallyDev.SCP308;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.Dradevik.Mod.BuildConfig;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HajarCukTest {
    private static HajarCuk start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        assertEquals(HajarCuk.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(HajarCuk.class, launch).setup().get();
    }

    @Test
    public void startScreenShowsViewsAndClosesLoadingDialogAfterThreeSeconds() {
        HajarCuk activity = start();
        TextView description = activity.findViewById(R.id.desTheInstall);
        assertEquals(Color.BLUE, description.getCurrentTextColor());
        assertNotNull(activity.findViewById(R.id.admobBanner));
        assertNotNull(activity.findViewById(R.id.startDownload));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(loading.isShowing());
    }
}
