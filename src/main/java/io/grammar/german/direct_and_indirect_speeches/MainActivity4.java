/*
 * Lists example sentences from string-array sets chosen by a position (0 to 13) stored in shared
 * preferences. Tapping a row opens a detail panel with that row's sentence, its counterpart and
 * three rule texts. The back key first closes that panel and only then returns to the main menu.
 * Interstitial ads are paced by a millisecond count kept in a second preference file: a
 * CountDownTimer adds 1000 per tick and writes the count back, and when the interval ends the
 * count and the interval length are reset. On entry, a stored count of 1000 or less requests an ad
 * at once, while a larger count resumes the timer for the rest of the interval.
 */
package io.grammar.german.direct_and_indirect_speeches;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;

public class MainActivity4 extends AppCompatActivity {

    //Facebook

    private final String TAG = "InterstitialAdActivity";
    /**
     * Created anew by each showads call and released in onDestroy; null until the first request.
     */
    private InterstitialAd interstitialAd;
    /**
     * Banner created and loaded in onCreate and released in onDestroy.
     */
    private AdView adView;


    /**
     * Filled in the click listener from the five adapters at the tapped index.
     */
    private TextView question_txt, answer_txt, rule1_txt, rule2_txt, rule3_txt;
    /**
     * Detail panel, shown while back is 1 and hidden again by onBackPressed.
     */
    private ConstraintLayout lay3a;
    private int spareIndex = 0;
    private ArrayList<String> array_for_question = new ArrayList<String>();
    private ArrayList<String> array_for_answer = new ArrayList<String>();
    private ArrayList<String> array_for_rule1 = new ArrayList<String>();
    private ArrayList<String> array_for_rule2 = new ArrayList<String>();
    private ArrayList<String> array_for_rule3 = new ArrayList<String>();
    /**
     * Rebuilt by start_value over the five chosen arrays. The click listener reads the same index
     * from all five, so each of the other arrays needs at least as many entries as the question
     * array, or getItem throws.
     */
    private ArrayAdapter<String> adapter_for_question;
    private ArrayAdapter<String> adapter_for_answer;
    private ArrayAdapter<String> adapter_for_rule1;
    private ArrayAdapter<String> adapter_for_rule2;
    private ArrayAdapter<String> adapter_for_rule3;
    private String[] answer_string;
    private String[] question_string;
    private String[] rule_string;
    private String[] rule_string2;
    private String[] rule_string3;
    private String[] id;
    private String id_string = "";
    private int startFlag = 1;
    private int answerCount = 0;
    /**
     * Screen state: 0 while the list is shown, 1 while the detail panel is open.
     */
    private int back = 0;

    /**
     * Filled in onCreate with the verb list and the voice list.
     */
    private Spinner spinner2, spinners4;

    private String[] verb_list_string;
    private String[] verb_list_string1;

    private ArrayAdapter<String> adapter_for_verlist;
    private ArrayAdapter<String> adapter_for_verlist1;
    private ListView lists1;
    /**
     * Stored position that selects the data set in start_value; 0 when nothing has been stored.
     */
    private int list2_position = 0;
    private String selectedText = "";

    /**
     * The same file and key names as MainActivity5, so both screens read the same stored position.
     */
    public static final String position_prefs = "sharedPrefs1";
    public static final String position_key = "nothing1";

    //time

    public static final String ad_time_prefs = "sharedPrefs2";
    public static final String ad_time_key = "nothing2";
    /**
     * Set to 1 when an interstitial is shown here and back to 0 when the timer finishes;
     * onBackPressed requests a new ad only while it is 0.
     */
    private int adDisplayed = 0;
    private int adRequested = 0;
    /**
     * Latest timer started by time(); time_cheker turns true with the first start and guards every
     * cancel call against a null timer.
     */
    private CountDownTimer countDownTimer;
    private Boolean time_cheker = false;
    /**
     * Milliseconds counted in the current interval, written to preferences on each tick.
     */
    private int ads_time_int = 0;
    /**
     * Length of an ad interval in ms. onCreate reduces it to the part not yet elapsed, and
     * onFinish restores it for the intervals that follow.
     */
    private int milis = 50000;
    /**
     * 0 until an ad loads on this screen, then 1. onFinish requests a new ad only while it is 0,
     * and onBackPressed only when it is 1.
     */
    private int save = 0;


    /**
     * Binds the views, starts the banner, chooses between an immediate ad request and a resumed
     * timer, fills the spinners and builds the list, then wires the row click.
     */
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_main4);
        lists1 = findViewById(R.id.list6);
        question_txt = findViewById(R.id.txt2);
        answer_txt = findViewById(R.id.txt1);
        rule1_txt = findViewById(R.id.englishtxt);
        rule2_txt = findViewById(R.id.bengalitxt);
        lay3a = findViewById(R.id.lay3a);
        rule3_txt = findViewById(R.id.textView18);
        spinner2 = findViewById(R.id.spinner2);
        spinners4 = findViewById(R.id.spinner3);

        //list position

        SharedPreferences sh = getSharedPreferences(position_prefs, MODE_PRIVATE);
        list2_position = sh.getInt(position_key, 0);

        // Position-0 arrays as a default. start_value replaces them for positions 0 to 13; any
        // other stored value keeps these.
        answer_string = getResources().getStringArray(R.array.simple_direct_answer);
        question_string = getResources().getStringArray(R.array.simple_direct_question);
        rule_string = getResources().getStringArray(R.array.simple_direct_english);
        rule_string2 = getResources().getStringArray(R.array.simple_direct_hindi);
        rule_string3 = getResources().getStringArray(R.array.simple_direct_bengali);

        //spinner

        verb_list_string = getResources().getStringArray(R.array.spinner_verb);
        verb_list_string1 = getResources().getStringArray(R.array.voice_list);

        //facebook ad

        adView = new AdView(this, "BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container4);
        adContainer.addView(adView);
        adView.loadAd();


        // Example: a stored count of 20000 makes milis 50000 - 20000 = 30000, so the timer runs
        // about 30 more seconds and its ticks continue from 20000. A count of 0 (after a reset) or
        // 1000 (one tick) requests an ad now, and the timer starts only once that ad loads.
        SharedPreferences sh4 = getSharedPreferences(ad_time_prefs, MODE_PRIVATE);
        ads_time_int = sh4.getInt(ad_time_key, 0);
        save = 0;
        if (ads_time_int < 1001) {
            showads();
        } else {
            milis = milis - sh4.getInt(ad_time_key, 0);
            time();
        }

        //end facebook ad
        //end time


        adapter_for_verlist = new ArrayAdapter<String>(MainActivity4.this, R.layout.listrow3, R.id.text3, verb_list_string);
        adapter_for_verlist1 = new ArrayAdapter<String>(MainActivity4.this, R.layout.listrow3, R.id.text3, verb_list_string1);
        answerCount = answer_string.length;
        spinner2.setAdapter(adapter_for_verlist);
        spinners4.setAdapter(adapter_for_verlist1);
        // Must run before the list can be tapped, because it builds the adapters the listener
        // reads and attaches the question adapter to the list.
        start_value();
        lists1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                lay3a.setVisibility(View.VISIBLE);
                lists1.setVisibility(View.GONE);
                // The same index i is read from all five adapters, so the rows of the five arrays
                // must line up.
                question_txt.setText(adapter_for_question.getItem(i));
                answer_txt.setText(adapter_for_answer.getItem(i));
                rule1_txt.setText(adapter_for_rule1.getItem(i));
                rule2_txt.setText(adapter_for_rule2.getItem(i));
                rule3_txt.setText(adapter_for_rule3.getItem(i));
                // The next back press now closes the panel instead of leaving the screen.
                back = 1;

                // Replaces ads_time_int with the stored count and shows it in a toast.
                SharedPreferences sh5 = getSharedPreferences(ad_time_prefs, MODE_PRIVATE);
                ads_time_int = sh5.getInt(ad_time_key, 0);

                Toast.makeText(MainActivity4.this, "Time" + ads_time_int, Toast.LENGTH_SHORT).show();


            }
        });
    }


    public void onBackPressed() {


        // Leaving from the list: the timer is cancelled so it stops counting, but every tick has
        // already saved the count, so the next screen resumes from it.
        if (back == 0) {

            if (time_cheker == true) {
                SharedPreferences sh4 = getSharedPreferences(ad_time_prefs, MODE_PRIVATE);
                countDownTimer.cancel();
                ads_time_int = sh4.getInt(ad_time_key, 0);
            }
            // open_main_menu finishes this activity, so it leaves the back stack.
            open_main_menu();
        }
        // Checked after the first branch. A press from the panel therefore only closes it; with
        // the order swapped, resetting back to 0 would also leave the screen on the same press.
        if (back == 1) {
            lay3a.setVisibility(View.GONE);
            lists1.setVisibility(View.VISIBLE);
            back = 0;
            // An ad has loaded here before and its interval has since finished (onFinish does not
            // request while save is 1), so closing the panel requests the next ad.
            if (save == 1 && adDisplayed == 0)
                showads();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer and releases the ads with the screen, so a request still loading
        // neither shows nor starts a timer once the screen is gone.
        if (time_cheker == true) {
            countDownTimer.cancel();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        adView.destroy();
        super.onDestroy();
    }

    /**
     * Loads the question, answer and three rule arrays for list2_position and rebuilds the
     * adapters. Positions 7 to 13 repeat the sets of 0 to 6 in the same order, and only 7 puts the
     * answer array in the list. The ifs are independent, so a value outside 0 to 13 leaves the
     * arrays as they were.
     */
    public void start_value() {
        Toast.makeText(this, "" + list2_position, Toast.LENGTH_SHORT).show();
        if (list2_position == 0) {
            answer_string = getResources().getStringArray(R.array.simple_direct_answer);
            question_string = getResources().getStringArray(R.array.simple_direct_question);
            rule_string = getResources().getStringArray(R.array.simple_direct_english);
            rule_string2 = getResources().getStringArray(R.array.simple_direct_hindi);
            rule_string3 = getResources().getStringArray(R.array.simple_direct_bengali);
            answerCount = answer_string.length;

        }
        if (list2_position == 1) {
            answer_string = getResources().getStringArray(R.array.imperative_direct_answer);
            question_string = getResources().getStringArray(R.array.imperative_direct_question);
            rule_string = getResources().getStringArray(R.array.imperative_english);
            rule_string2 = getResources().getStringArray(R.array.imperative_direct_hindi);
            rule_string3 = getResources().getStringArray(R.array.imperative_direct_bengali);
            answerCount = answer_string.length;

        }

        if (list2_position == 2) {

            answer_string = getResources().getStringArray(R.array.interrogative_direct_answer);
            question_string = getResources().getStringArray(R.array.interrogative_direct_question);
            rule_string = getResources().getStringArray(R.array.interrogative_direct_english);
            rule_string2 = getResources().getStringArray(R.array.interrogative_direct_hindi);
            rule_string3 = getResources().getStringArray(R.array.interrogative_direct_bengali);
            answerCount = answer_string.length;

        }

        if (list2_position == 3) {

            answer_string = getResources().getStringArray(R.array.exclamatory_direct_answer);
            question_string = getResources().getStringArray(R.array.exclamatory_direct_question);
            rule_string = getResources().getStringArray(R.array.exclamatory_direct_english);
            rule_string2 = getResources().getStringArray(R.array.exclamatory_direct_hindi);
            rule_string3 = getResources().getStringArray(R.array.exclamatory_direct_bengali);
            answerCount = answer_string.length;

        }

        if (list2_position == 4) {

            answer_string = getResources().getStringArray(R.array.wh_direct_answer);
            question_string = getResources().getStringArray(R.array.wh_direct_question);
            rule_string = getResources().getStringArray(R.array.wh_direct_english);
            rule_string2 = getResources().getStringArray(R.array.wh_direct_hindi);
            rule_string3 = getResources().getStringArray(R.array.wh_direct_bengali);
            answerCount = answer_string.length;

        }

        if (list2_position == 5) {

            answer_string = getResources().getStringArray(R.array.let_direct_answer);
            question_string = getResources().getStringArray(R.array.let_direct_questing);
            rule_string = getResources().getStringArray(R.array.let_direct_english);
            rule_string2 = getResources().getStringArray(R.array.let_direct_hindi);
            rule_string3 = getResources().getStringArray(R.array.let_direct_bengali);
            answerCount = answer_string.length;

        }

        if (list2_position == 6) {

            answer_string = getResources().getStringArray(R.array.may_direct_answer);
            question_string = getResources().getStringArray(R.array.may_direct_question);
            rule_string = getResources().getStringArray(R.array.may_direct_english);
            rule_string2 = getResources().getStringArray(R.array.may_direct_hindi);
            rule_string3 = getResources().getStringArray(R.array.may_direct_bengali);

            answerCount = answer_string.length;
        }


        if (list2_position == 7) {
            // Question and answer arrays assigned the other way round from position 0, so the list
            // shows the answer array.
            question_string = getResources().getStringArray(R.array.simple_direct_answer);
            answer_string = getResources().getStringArray(R.array.simple_direct_question);
            rule_string = getResources().getStringArray(R.array.simple_direct_english);
            rule_string2 = getResources().getStringArray(R.array.simple_direct_hindi);
            rule_string3 = getResources().getStringArray(R.array.simple_direct_bengali);
            answerCount = answer_string.length;
        }
        if (list2_position == 8) {
            question_string = getResources().getStringArray(R.array.imperative_direct_question);
            answer_string = getResources().getStringArray(R.array.imperative_direct_answer);
            rule_string = getResources().getStringArray(R.array.imperative_english);
            rule_string2 = getResources().getStringArray(R.array.imperative_direct_hindi);
            rule_string3 = getResources().getStringArray(R.array.imperative_direct_bengali);
            answerCount = answer_string.length;

        }

        if (list2_position == 9) {

            question_string = getResources().getStringArray(R.array.interrogative_direct_question);
            answer_string = getResources().getStringArray(R.array.interrogative_direct_answer);
            rule_string = getResources().getStringArray(R.array.interrogative_direct_english);
            rule_string2 = getResources().getStringArray(R.array.interrogative_direct_hindi);
            rule_string3 = getResources().getStringArray(R.array.interrogative_direct_bengali);
            answerCount = answer_string.length;

        }

        if (list2_position == 10) {

            question_string = getResources().getStringArray(R.array.exclamatory_direct_question);
            answer_string = getResources().getStringArray(R.array.exclamatory_direct_answer);
            rule_string = getResources().getStringArray(R.array.exclamatory_direct_english);
            rule_string2 = getResources().getStringArray(R.array.exclamatory_direct_hindi);
            rule_string3 = getResources().getStringArray(R.array.exclamatory_direct_bengali);
            answerCount = answer_string.length;

        }

        if (list2_position == 11) {

            question_string = getResources().getStringArray(R.array.wh_direct_question);
            answer_string = getResources().getStringArray(R.array.wh_direct_answer);
            rule_string = getResources().getStringArray(R.array.wh_direct_english);
            rule_string2 = getResources().getStringArray(R.array.wh_direct_hindi);
            rule_string3 = getResources().getStringArray(R.array.wh_direct_bengali);
            answerCount = answer_string.length;

        }
        if (list2_position == 12) {

            question_string = getResources().getStringArray(R.array.let_direct_questing);
            answer_string = getResources().getStringArray(R.array.let_direct_answer);
            rule_string = getResources().getStringArray(R.array.let_direct_english);
            rule_string2 = getResources().getStringArray(R.array.let_direct_hindi);
            rule_string3 = getResources().getStringArray(R.array.let_direct_bengali);
            answerCount = answer_string.length;

        }

        if (list2_position == 13) {

            question_string = getResources().getStringArray(R.array.may_direct_question);
            answer_string = getResources().getStringArray(R.array.may_direct_answer);
            rule_string = getResources().getStringArray(R.array.may_direct_english);
            rule_string2 = getResources().getStringArray(R.array.may_direct_hindi);
            rule_string3 = getResources().getStringArray(R.array.may_direct_bengali);
            answerCount = answer_string.length;

        }


        // The question adapter uses the custom row layout and feeds the list; the other four are
        // read by index in the click listener.
        adapter_for_question = new ArrayAdapter<String>(MainActivity4.this, R.layout.list_lay, R.id.txtlay, question_string);
        adapter_for_answer = new ArrayAdapter<String>(MainActivity4.this, android.R.layout.simple_list_item_1, answer_string);
        adapter_for_rule1 = new ArrayAdapter<String>(MainActivity4.this, android.R.layout.simple_list_item_1, rule_string);
        adapter_for_rule2 = new ArrayAdapter<String>(MainActivity4.this, android.R.layout.simple_list_item_1, rule_string2);
        adapter_for_rule3 = new ArrayAdapter<String>(MainActivity4.this, android.R.layout.simple_list_item_1, rule_string3);

        lists1.setAdapter(adapter_for_question);

    }

    public void showads() {

        // A request still loading is dropped with its ad, so only the newest one shows and
        // starts a timer.
        if (interstitialAd != null)
            interstitialAd.destroy();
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
                // Starts an interval of the current milis, which is 50000 unless onCreate
                // shortened it for a resumed interval.
                time();
                save = 1;
                Toast.makeText(MainActivity4.this, "show", Toast.LENGTH_LONG).show();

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

        // The load is asynchronous; the listener callbacks run later on their own.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

    }

    /**
     * Persists the count so another screen, or a later visit, can resume the interval. apply
     * writes to disk in the background, while getInt sees the new value at once.
     */
    public void save_ad_time() {
        SharedPreferences sh = getSharedPreferences(ad_time_prefs, MODE_PRIVATE);
        SharedPreferences.Editor editor = sh.edit();
        editor.putInt(ad_time_key, ads_time_int);
        editor.apply();
    }

    /**
     * Counts down milis ms and ticks every second. Each tick adds 1000 to the count and saves it,
     * so 30000 ms starting from a count of 20000 ends at about 50000. onFinish resets the count,
     * the length and adDisplayed, then requests an ad only if none has loaded on this screen.
     */
    public void time() {

        countDownTimer = new CountDownTimer(milis, 1000) {
            public void onTick(long duration) {
                ads_time_int = ads_time_int + 1000;
                save_ad_time();
            }

            public void onFinish() {
                ads_time_int = 0;
                milis = 50000;
                adDisplayed = 0;
                save_ad_time();
                if (save == 0) {
                    showads();
                }
            }
        }.start();

        // Stays true once any timer has started, so later cancel calls have a timer to cancel.
        time_cheker = true;
    }

    /**
     * Opens the main menu and finishes this screen so it leaves the back stack.
     */
    public void open_main_menu() {

        Intent intent = new Intent(MainActivity4.this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
