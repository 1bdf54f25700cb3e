/*
 * Shows one bundled HTML page in a WebView, chosen by the same stored position as MainActivity4 (0
 * to 6). It paces interstitial ads with the same preference file and key, so a count started on
 * either screen carries over to the other. On entry, a count of 1000 or less requests an ad at
 * once; otherwise the timer resumes for the rest of the 50000 ms interval. Back cancels the timer
 * and returns to the main menu.
 */
package io.grammar.german.direct_and_indirect_speeches;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class MainActivity5 extends AppCompatActivity {

    //Facebook

    private final String TAG = "InterstitialAdActivity";
    /**
     * Replaced by each showads call; the current one is released in onDestroy.
     */
    private InterstitialAd interstitialAd;
    private AdView adView;
    private WebView web;

    /**
     * Page index read from position_prefs; 0 when nothing has been stored.
     */
    private int list2_position = 0;

    /**
     * Shared with MainActivity4, which reads the same file and key.
     */
    public static final String position_prefs = "sharedPrefs1";
    public static final String position_key = "nothing1";

    //time

    public static final String ad_time_prefs = "sharedPrefs2";
    public static final String ad_time_key = "nothing2";
    private int adDisplayed = 0;
    private CountDownTimer countDownTimer;
    private Boolean time_cheker = false;
    private int ads_time_int = 0;
    /**
     * Interval length; onCreate shortens it to the unelapsed part, and onFinish restores 50000.
     */
    private int milis = 50000;
    /**
     * Set to 1 once an ad loads here, after which onFinish stops requesting ads.
     */
    private int save = 0;

    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_main5);
        web = findViewById(R.id.web1);

        //Facebook ad

        adView = new AdView(this, "BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container5);
        adContainer.addView(adView);
        adView.loadAd();

        // Reloads the stored count and shows it in a toast when the view is clicked.
        web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences sh5 = getSharedPreferences(ad_time_prefs, MODE_PRIVATE);
                ads_time_int = sh5.getInt(ad_time_key,0);
                Toast.makeText(MainActivity5.this, "Time" + ads_time_int, Toast.LENGTH_SHORT).show();
            }
        });


        // Example: a stored 20000 leaves milis at 30000 for the resumed timer; a stored 0 or 1000
        // requests an ad now instead.
        SharedPreferences sh4 = getSharedPreferences(ad_time_prefs, MODE_PRIVATE);
        ads_time_int = sh4.getInt(ad_time_key,0);
        save = 0;
        if(ads_time_int < 1001){
            showads();
        }
        else{
            milis = milis - sh4.getInt(ad_time_key,0);
            time();
        }

        //list position

        SharedPreferences sh = getSharedPreferences(position_prefs,MODE_PRIVATE);
        list2_position = sh.getInt(position_key,0);

        // Needs web bound first, since it configures and loads it.
        start_value();

    }

    /**
     * Loads the page for list2_position; a value outside 0 to 6 loads nothing.
     */
    public void start_value(){


        // Enabled before any page loads.
        web.getSettings().setJavaScriptEnabled(true);

        if(list2_position == 0){

            web.loadUrl("file:///android_asset/what_is_narration.html");

        }
        if(list2_position == 1){

            web.loadUrl("file:///android_asset/pronouns.html");

        }

        if(list2_position == 2){
            web.loadUrl("file:///android_asset/change_the_tense.html");

        }

        if(list2_position == 3){
            web.loadUrl("file:///android_asset/time_and_place.html");

        }

        if(list2_position == 4){
            web.loadUrl("file:///android_asset/assertive_sentense.html");

        }

        if(list2_position == 5){
            web.loadUrl("file:///android_asset/interrogative.html");

        }

        if(list2_position == 6){
            web.loadUrl("file:///android_asset/imperative.html");

        }


    }

    public void showads() {

        interstitialAd = new InterstitialAd(this, "INTERSTITIAL_PLACEMENT_ID");
        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAd.show();
                adDisplayed = 1;
                time();
                save = 1;
                Toast.makeText(MainActivity5.this, "show", Toast.LENGTH_LONG).show();

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };

        // Asynchronous; the listener above runs when the load ends.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

    }

    /**
     * Persists the count for the next screen; apply writes in the background.
     */
    public void save_ad_time(){
        SharedPreferences sh = getSharedPreferences(ad_time_prefs,MODE_PRIVATE);
        SharedPreferences.Editor editor = sh.edit();
        editor.putInt(ad_time_key,ads_time_int);
        editor.apply();
    }

    /**
     * Ticks every 1000 ms, adding 1000 and saving each time, so the count tracks elapsed time
     * across screens.
     */
    public void time(){

        countDownTimer = new CountDownTimer(milis,1000) {
            public void onTick(long duration){
                ads_time_int = ads_time_int + 1000;
                save_ad_time();
            }
            public void onFinish(){
                // End of interval: reset the shared count and the full interval length, and
                // request an ad only if none has loaded on this screen.
                ads_time_int = 0;
                milis = 50000;
                save_ad_time();
                if(save == 0){
                showads();}
            }
        }.start();

        time_cheker = true;
    }

    /**
     * Cancels any running timer, rereads the saved count and leaves for the main menu.
     */
    public void onBackPressed(){
        if(time_cheker == true){
            SharedPreferences sh4 = getSharedPreferences(ad_time_prefs,MODE_PRIVATE);
            countDownTimer.cancel();
            ads_time_int = sh4.getInt(ad_time_key,0);
        }
        open_main_menu();

    }

    @Override
    protected void onDestroy() {
        // Stops the timer and releases the ads with the screen, however it is closed.
        if(time_cheker == true){
            countDownTimer.cancel();
        }
        if(interstitialAd != null){
            interstitialAd.destroy();
        }
        adView.destroy();
        super.onDestroy();
    }
    /**
     * Opens the main menu and finishes this screen.
     */
    public void open_main_menu() {
        Intent intent = new Intent(MainActivity5.this, MainActivity.class);
        startActivity(intent);
        finish();
    }


}
