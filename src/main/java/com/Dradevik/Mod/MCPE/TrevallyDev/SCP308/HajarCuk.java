/*
 * An activity that shows a banner ad and a blue description, starts loading an interstitial ad,
 * and covers the screen with a progress dialog that a Handler cancels after three seconds.
 * Pressing the download button shows the interstitial if it has loaded, or else copies the asset
 * at once; closing the interstitial also runs the copy through its listener. The copy writes the
 * asset named by the AssetName string into the app's external files directory, then offers a
 * dialog whose Launch button passes the file to another app through a FileProvider URI. Interload
 * sets the interstitial field before the button listener that reads it exists.
 */
package com.Dradevik.Mod.MCPE.TrevallyDev.SCP308;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class HajarCuk extends AppCompatActivity{
	private final HajarCuk context=this;
	
	/**
	 * Assigned in Interload during onCreate and read by the click handler.
	 */
	private InterstitialAd admobInterstitialAd;
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hajarcuk);
		final TextView Des = findViewById(R.id.desTheInstall);
		Des.setTextColor(Color.BLUE);
		final AdView AdMob = findViewById(R.id.admobBanner);
		AdMob.setVisibility(AdView.VISIBLE);

		AdMob.loadAd(new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build());
		// Runs before the button listener is attached, so the interstitial field is never null
		// when a click arrives.
		Interload();
		//LoaderDialog
		final ProgressDialog progressDialog=new ProgressDialog(this);
		progressDialog.setTitle("Loading...");
		progressDialog.setMessage("Please wait...");
		progressDialog.show();
		Runnable progressRunnable = new Runnable() {
				@Override
				public void run() {
					progressDialog.cancel();
				}
			};

		Handler pdCanceller = new Handler();
		// The dialog closes 3000 ms after onCreate posts this runnable, whether or not any ad has
		// loaded.
		pdCanceller.postDelayed(progressRunnable, 3000);
		Button BtnDownload = findViewById(R.id.startDownload);
		BtnDownload.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// When the ad is shown, the copy waits for onAdClosed instead of running here,
					// so a click starts only one copy.
					if(admobInterstitialAd.isLoaded()){
						admobInterstitialAd.show();
					}else{
						startDownload();
					}
				}
					});
    }

	// Copies the bundled asset to external files storage and offers to open it
	private void startDownload(){
		// If this is null, the call to getAbsolutePath below throws, and the catch block reports
		// it; no file is deleted because outputStream is still null.
		final File path = context.getExternalFilesDir(null);
		AssetManager assetManager = getAssets();
		InputStream inputStream = null;
		String newFileName = null;
		OutputStream outputStream = null;
		try 
		{    
			inputStream = assetManager.open(getResources().getString(R.string.AssetName));
			newFileName = path.getAbsolutePath() + "/" + getResources().getString(R.string.AssetName);        
			outputStream = new FileOutputStream(newFileName);
			byte[] buffer = new byte[1024];
			int read;
			// read returns -1 at end of stream, and only the bytes read are written, so a
			// 2500-byte asset is written as 1024, 1024 and 452 bytes.
			while ((read = inputStream.read(buffer)) != -1) 
			{
				outputStream.write(buffer, 0, read);
			}
			inputStream.close();
			// Clearing the streams means a later failure here will not close them twice or delete
			// the finished file.
			inputStream = null;        
			outputStream.flush();
			outputStream.close();       
			outputStream = null;
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setTitle("HajarCuk Success");
			alertDialog.setMessage("Launch with minecraft to start import.\n\nHow to Play:\n1. Create/Edit World.\n2. Apply Behavior and Resource Pack.\n3. Play.");
			alertDialog.setPositiveButton("Launch", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The activity finishes first, but the listener still starts the viewer
						// intent with the activity as context.
						finish();
						File mcpFile = new File(path.getAbsolutePath() + "/" + getResources().getString(R.string.AssetName));
						if (mcpFile.exists()) {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							// The authority must match a FileProvider declared for this package,
							// or getUriForFile throws.
							Uri uri = FileProvider.getUriForFile(HajarCuk.this, getApplicationContext().getPackageName() + ".fileProvider", mcpFile);
							intent.setDataAndType(uri, "application/octet-stream");
							// Lets the receiving app read the content URI without storage
							// permission.
							intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
							startActivity(intent);
						}
					}
				});
			// Cancel only closes the dialog and leaves the copied file in place.
			alertDialog.setNegativeButton("Cancel", null);
			alertDialog.show();
		}
		catch (Exception e)
		{
			// A failed copy closes its streams, removes the partial file and says so.
			if (inputStream != null) try { inputStream.close(); } catch (Exception x) { }
			if (outputStream != null) { try { outputStream.close(); } catch (Exception x) { } new File(newFileName).delete(); }
			new AlertDialog.Builder(this).setTitle("HajarCuk Failed").setMessage(e.getMessage()).show();
		}
	}

	private void Interload(){
		admobInterstitialAd = new InterstitialAd(context);
		admobInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_id));
		admobInterstitialAd.loadAd(new AdRequest.Builder().build());

		// Only onAdClosed does anything: closing the ad starts the copy.
		admobInterstitialAd.setAdListener(new AdListener() {

				@Override
				public void onAdLoaded() {
				}
				@Override
				public void onAdClosed() {
					startDownload();
				}
				@Override
				public void onAdFailedToLoad(int errorCode) {
				}
				@Override
				public void onAdLeftApplication() {
				}
				@Override
				public void onAdOpened() {
				}
				@Override
				public void onAdClicked() {
				}
			});
		admobInterstitialAd.show();
	}
}
