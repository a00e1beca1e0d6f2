/*
 * Robolectric tests for the HajarCuk activity. Each test builds a fresh activity and presses the
 * download button through download(), which returns the newest alert dialog. They then check the
 * success dialog, the file copied into the external files directory and the intent started by
 * launch(). launch() presses the dialog's positive button and idles the main looper, so posted
 * work finishes before the assertions run.
 */
package com.Dradevik.Mod.MCPE.TrevallyDev.SCP308;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.Dradevik.Mod.BuildConfig;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HajarCukTest {
    private final HajarCuk activity = Robolectric.buildActivity(HajarCuk.class).setup().get();
    private final String name = activity.getString(R.string.AssetName);
    /**
     * The copy sits in the app's external files directory under the asset's name, and its bytes
     * are compared with the packaged asset.
     */
    private final File copy = new File(activity.getExternalFilesDir(null), name);

    private AlertDialog download() {
        activity.findViewById(R.id.startDownload).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void launch(AlertDialog success) {
        success.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private byte[] asset() throws Exception {
        return activity.getAssets().open(name).readAllBytes();
    }

    @Test
    public void startScreenIsLauncherWithBlueDescriptionAndLoadingDialogForThreeSeconds() {
        Intent launcher = activity.getPackageManager().getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        assertEquals(HajarCuk.class.getName(), launcher.getComponent().getClassName());
        assertEquals(Color.BLUE, ((TextView) activity.findViewById(R.id.desTheInstall)).getCurrentTextColor());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Advancing the main looper by three seconds must be enough for the loading dialog to
        // close by itself.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(loading.isShowing());
    }

    @Test
    public void downloadCopiesAssetThroughInterstitialThenDirectlyOverChangedCopy() throws Exception {
        assertEquals("HajarCuk Success", shadowOf(download()).getTitle());
        assertArrayEquals(asset(), Files.readAllBytes(copy.toPath()));
        // The copy is overwritten with a single zero byte, so the second download passes only if
        // it writes the asset again.
        Files.write(copy.toPath(), new byte[1]);
        download();
        assertArrayEquals(asset(), Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void launchOnlyClosesWhenCopyIsMissingElseOpensItThroughFileProvider() throws Exception {
        AlertDialog success = download();
        // Deleting the copy before pressing the button drives the branch where the activity
        // finishes and starts nothing.
        copy.delete();
        launch(success);
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        launch(download());
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(BuildConfig.APPLICATION_ID + ".fileProvider", view.getData().getAuthority());
        assertEquals("application/octet-stream", view.getType());
        // The flags are compared for equality, so read permission must be the only flag set.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags());
        // Reading the URI through the content resolver shows that the file provider serves the
        // copied bytes.
        assertArrayEquals(asset(), activity.getContentResolver().openInputStream(view.getData()).readAllBytes());
    }
}
