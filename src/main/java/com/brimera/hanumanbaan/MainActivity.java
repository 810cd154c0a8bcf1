/*
 * Sets up the home screen with a toolbar, two banner ads and an interstitial ad, and opens the
 * pSunder screen when the explay button is pressed. The interstitial starts loading in onCreate.
 * onClick shows it only if it has finished loading, and its close callback opens pSunder, the same
 * as the fallback branch, so either path opens pSunder and finishes this activity. The options
 * menu opens the about screen or a plain-text share chooser built from the two string fields.
 */
package com.brimera.hanumanbaan;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private Toolbar mToolbar;
    private Button explay;
    private InterstitialAd interstitial;

    private String msgBody = "\n \n " + "Hanuman Baan Mobile Application. ";
    String links = "https://play.google.com/store/apps/details?id=com.brimera.hanumanbaan";
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Main Toolbar
        mToolbar = findViewById(R.id.main_page_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(R.string.ma);


        //Button Created For Explay To Activity PSunder
        explay = findViewById(R.id.explay);
        explay.setOnClickListener(this);

        AdView adView = findViewById(R.id.adView);
        AdView adViewSecond = findViewById(R.id.adViews);
        // One request object is reused for both banners and the interstitial, so all three ads
        // load with the same settings.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adViewSecond.loadAd(adRequest);

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        // Loading is asynchronous, so the ad may still be unavailable when the button is first
        // pressed; onClick checks isLoaded rather than assuming it.
        interstitial.loadAd(adRequest);
        // Closing the interstitial opens pSunder from here; finishing this activity
        // keeps Back from returning to it.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(MainActivity.this, pSunder.class));
                MainActivity.this.finish();
            }
        });



    }

    @Override
    public void onClick(View view) {
        if(view == explay){
            // When the ad is ready, navigation waits for onAdClosed. When it is not (still loading
            // or failed), the user goes straight on without seeing an ad.
            if(interstitial.isLoaded()){
                interstitial.show();
            } else {
                startActivity(new Intent(this, pSunder.class));
                finish();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The superclass result is ignored here; the switch alone decides what this method
        // returns.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()){
            case R.id.about:
                startActivity(new Intent(this, aboutUs.class));
                // Finishing here means Back from the about screen does not return to this
                // activity.
                MainActivity.this.finish();
                return true;

            case R.id.action_share:
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                // The shared text is the link, a newline, then msgBody, which itself begins with
                // blank lines, so the app name appears a few lines below the link.
                String shareBody = links + "\n" + msgBody;
                String shareSub = "Hanuman Baan (Jai Shree Ram)";
                send.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                send.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(send, "Share Via"));
                return true;

            default:
                // Menu ids not handled above fall back to the default handling.
                return super.onOptionsItemSelected(item);
        }
    }
}
