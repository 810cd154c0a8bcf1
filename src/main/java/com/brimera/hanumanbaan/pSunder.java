/*
 * Plays the bajrangbaan raw audio as soon as the screen opens and offers pause, play, stop and
 * exit buttons, plus banner and interstitial ads. One MediaPlayer created in onCreate is shared by
 * every button handler and released in onDestroy. Pause and play swap visibility so only one of
 * the two is shown at a time. Stop rewinds the player and opens MainActivity. Exit shows the
 * interstitial when it is loaded and ends the process once the ad closes; otherwise it ends the
 * process at once.
 */
package com.brimera.hanumanbaan;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class pSunder extends AppCompatActivity implements View.OnClickListener {

    private ImageButton buttonPlay;
    private ImageButton buttonPause;
    private Button buttonStop;
    //Object Created Of MediaPlayer
    MediaPlayer mPlayer;
    private Toolbar mToolbar;
    private InterstitialAd interstitial;


    private Button buttonExit;

    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_sunder);

        //Main Toolbar For Displaying String Sun Der Kaand
        mToolbar = findViewById(R.id.psunder_page_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(R.string.sun);

        //Button to Pause the Song
        buttonPause = findViewById(R.id.pauseButton);
        buttonPause.setOnClickListener(this);

        //Button to Play the Song again
        buttonPlay = findViewById(R.id.playButton);
        buttonPlay.setOnClickListener(this);

        buttonExit = findViewById(R.id.buttonExit);
        buttonExit.setOnClickListener(this);

        //Button Stops to Complete the songs and come back to Main Activity
        buttonStop = findViewById(R.id.buttonStop);
        buttonStop.setOnClickListener(this);

        //MediaPlayer Starts to Play Music
        mPlayer = MediaPlayer.create(this,R.raw.bajrangbaan);
        mPlayer.start();

        AdView adView = findViewById(R.id.adView);
        AdView adViewSecond = findViewById(R.id.adViews);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adViewSecond.loadAd(adRequest);

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        interstitial.loadAd(adRequest);
        // Closing the ad is the deferred form of the exit in onClick's else branch: it finishes
        // the activity and then terminates the whole process.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                pSunder.this.finish();
                System.exit(0);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared player is freed here, so no handler may touch mPlayer after the activity is
        // destroyed.
        mPlayer.release();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.pauseButton:
                // Pause keeps the playback position, so the play button resumes from the same
                // point.
                mPlayer.pause();
                buttonPause.setVisibility(View.INVISIBLE);
                buttonPlay.setVisibility(View.VISIBLE);
                break;
            case R.id.playButton:
                mPlayer.start();
                buttonPlay.setVisibility(View.INVISIBLE);
                buttonPause.setVisibility(View.VISIBLE);
                break;
            case R.id.buttonStop:
                // A stopped MediaPlayer cannot start again until it is prepared. Calling prepare
                // restores that state, so the play button shown next starts the track from the
                // beginning. A prepare failure is rethrown as an unchecked exception.
                mPlayer.stop();
                try {
                    mPlayer.prepare();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                buttonPause.setVisibility(View.INVISIBLE);
                buttonPlay.setVisibility(View.VISIBLE);
                // This activity is not finished here, so it stays on the back stack with its
                // prepared player while MainActivity opens.
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.buttonExit:
                if(interstitial.isLoaded()){
                    interstitial.show();
                } else {
                    finish();
                    System.exit(0);
                }
                break;
            default:
                Toast.makeText(this,"Wrong Clicked ! Try Again !! ", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
