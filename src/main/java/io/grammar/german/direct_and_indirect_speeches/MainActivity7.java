/*
 * Shows a list of practice prompts for one tense, opens a clicked prompt's answer with its rule in
 * English and Bengali, and paces interstitial ads with a stored countdown. onCreate reads a tense
 * index from shared preferences, and start_value hands it to one show_ method, which loads a
 * prompt array and a parallel answer array into adapters. The item listener splits the clicked
 * answer entry into answer text and rule index. backpress records which view is showing, so
 * onBackPressed can step from the detail view back to the list or leave for MainActivity. The
 * countdown writes its elapsed milliseconds to preferences on every tick, so leaving and reopening
 * the screen resumes it, and each loaded ad starts a new countdown.
 */
package io.grammar.german.direct_and_indirect_speeches;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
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
import java.util.Arrays;

public class MainActivity7 extends AppCompatActivity {
    /**
     * Index into both rule arrays, taken from the second part of the clicked answer entry.
     */
    private int ruleIndex = 0;
    private String english_rule_string[];
    private String bengali_rule_string[];
    private Spinner spinner1;
    private CountDownTimer countDownTimer;
    private int placeholderCounter = 0;
    /**
     * Set to 1 when an interstitial loads and back to 0 when its countdown finishes. While it is
     * 1, leaving the detail view requests no other ad.
     */
    private int adShownFlag = 0;
    private int itemClickFlag = 0;
    /**
     * Tense index from 0 to 7, read from preferences and mapped by start_value.
     */
    private int list2_position = 0;
    private String[] sentence_string;
    private String[] verb_list_string;
    private String[] answer_string;
    /**
     * Parts of the clicked answer entry after splitting: item 0 is the answer text and item 1 is
     * the rule index.
     */
    private ArrayList<String> array_for_amit3 = new ArrayList<String>();
    private String answer_entry = "";
    /**
     * Set once time() has created countDownTimer. The cancel calls check it, because before that
     * the timer field is null.
     */
    private Boolean time_cheker = false;
    /**
     * Elapsed countdown time in ms. It grows by 1000 per tick, is copied to preferences and is
     * reset to 0 when the countdown finishes.
     */
    private int ads_time_int = 0;
    /**
     * Length of the ad countdown in ms. onCreate shortens it by the elapsed time already stored,
     * so a restart resumes the countdown, and onFinish restores it for the countdowns that follow.
     */
    private int milis=50000;
    /**
     * Becomes 1 once an interstitial has loaded in this activity instance. While it is 0, a
     * finishing countdown requests an ad itself; after that, the next ad waits for a back press
     * from the detail view.
     */
    private int save=0;
    /**
     * The tense index is read from position_prefs under position_key, and elapsed ad time lives in
     * ad_time_prefs under ad_time_key.
     */
    public static final String position_prefs = "sharedPrefs1";
    public static final String ad_time_prefs = "sharedPrefs2";
    public static final String position_key = "nothing1";
    public static final String ad_time_key = "nothing2";
    private Button lesson10,lesson2,lesson1,lesson3,lesson4,lesson5,lesson6,lesson7,lesson8,lesson9;

    /**
     * 0 means no tense list was loaded (index outside 0–7), 1 means the list is showing and 2
     * means a detail view is showing.
     */
    private int backpress;
    private ConstraintLayout lay1;
    private ConstraintLayout lay3;
    private TextView txtv1;



    private TextView english_rule, bengali_rule;


    private ListView list;

    /**
     * After start_value, adapter_for_amit holds the answer array and adapter_for_amit2 holds the
     * prompt array the list displays. The same position indexes both.
     */
    private ArrayAdapter<String> adapter_for_amit;
    private ArrayAdapter<String> adapter_for_amit2;
    private ArrayAdapter<String> adapter_for_amit3;
    private ArrayAdapter<String> adapter_for_englishRule;
    private ArrayAdapter<String> adapter_for_bengaliRule;
    private ArrayAdapter<String> adapter_for_verlist;
    private TextView txtlay, question, answer;
    private Button  btnn,btnn_cancle;
    private ImageView  cancel_image_wrong6;
    private TextView txt_dialog1_wrong6;
    private TextView txt_dialog2_wrong6;
    private Button button_close;
    private Dialog epicdialog_close;

    private InterstitialAd interstitialAd;
    private final String TAG = "InterstitialAdActivity";

    private AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main7);



        this.list = findViewById(R.id.list);

        this.txtlay = findViewById(R.id.txtlay);
        this.question = findViewById(R.id.questionTxt);
        this.answer = findViewById(R.id.answerTxt);

        this.lay3=findViewById(R.id.lay3);
        this.english_rule=findViewById(R.id.textView6);
        this.bengali_rule=findViewById(R.id.textView7);

        this.spinner1 = findViewById(R.id.spinner);

        epicdialog_close=new Dialog(this);

        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
// Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container7);
// Add the ad view to your activity layout
        adContainer.addView(adView);
// Request an ad
        adView.loadAd();



        SharedPreferences sharedPreferences1 = getSharedPreferences(ad_time_prefs, MODE_PRIVATE);
        ads_time_int=sharedPreferences1.getInt(ad_time_key, 0);
        save=0;
        // A stored elapsed time of 1000 ms or less counts as no countdown under way, so an ad is
        // requested and its load starts the countdown. Above that, the rest is resumed: a stored
        // 20000 leaves milis at 30000.
        if (ads_time_int<1001){
            showads();
        }

        else {
            milis=milis-sharedPreferences1.getInt(ad_time_key, 0);
            time();


        }

        // These adapters are rebuilt by the show_ method that start_value calls below, which also
        // swaps the array each adapter holds.
        this.sentence_string = getResources().getStringArray(R.array.futureIndefinite);
        this.answer_string = getResources().getStringArray(R.array.futureIndefinite_answer);

        // The English and Bengali rule arrays are parallel, so one ruleIndex picks the same rule
        // in both.
        this.bengali_rule_string=getResources().getStringArray(R.array.rull_in_bengali);
        this.english_rule_string=getResources().getStringArray(R.array.rull_in_english);
        this.verb_list_string = getResources().getStringArray(R.array.spinner_verb);
        this.adapter_for_amit = new ArrayAdapter(this, android.R.layout.simple_list_item_1, this.sentence_string);
        this.adapter_for_amit2 = new ArrayAdapter(this, R.layout.list_lay, R.id.txtlay, this.answer_string);

        this.adapter_for_amit3 = new ArrayAdapter(this, R.layout.list_lay, R.id.txtlay, this.array_for_amit3);

        this.adapter_for_englishRule = new ArrayAdapter<String>(this, R.layout.list_lay, R.id.txtlay, this.english_rule_string);
        this.adapter_for_bengaliRule = new ArrayAdapter<String>(this, R.layout.list_lay, R.id.txtlay, this.bengali_rule_string);

        this.adapter_for_verlist=new ArrayAdapter<String>(this, R.layout.listrow3, R.id.text3, this.verb_list_string);
        SharedPreferences sharedPreferences = getSharedPreferences(position_prefs, MODE_PRIVATE);
        spinner1.setAdapter(adapter_for_verlist);
        // Tense index chosen by another screen. start_value maps it to a show_ method.
        this.list2_position = sharedPreferences.getInt(position_key, 0);
        start_value();






        // Shows the answer and rule for the clicked prompt in place of the list.
        this.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Cleared first so that parts from the previous click can't remain at items 0 and
                // 1.
                array_for_amit3.clear();
                answer_entry = adapter_for_amit.getItem(position);
                // Entries use * or a comma as separator. For example, "X*3" becomes ["X","3"]: X
                // fills the answer view and rule 3 fills both rule views. The answer text must
                // hold neither separator, and item 1 must be numeric, or parseInt throws.
                answer_entry = answer_entry.replace("*", ",");
                String[] part = answer_entry.split(",");
                array_for_amit3.addAll(Arrays.asList(part));

                // The prompt comes from adapter_for_amit2 at the same position as the answer,
                // because the two arrays are parallel.
                question.setText(adapter_for_amit2.getItem(position));
                answer.setText(adapter_for_amit3.getItem(0));

                ruleIndex = Integer.parseInt(adapter_for_amit3.getItem(1));

                english_rule.setText(adapter_for_englishRule.getItem(ruleIndex));
                bengali_rule.setText(adapter_for_bengaliRule.getItem(ruleIndex));

                // The list is swapped for the detail layout, and backpress 2 makes the next back
                // press return to the list.
                list.setVisibility(View.GONE);
                lay3.setVisibility(View.VISIBLE);
                backpress=2;
                if(itemClickFlag==1)
                    itemClickFlag=0;


                // Reads the elapsed time back from storage, which the tick callbacks keep current,
                // only to show it in the toast.
                SharedPreferences sharedPreferences = getSharedPreferences(ad_time_prefs, MODE_PRIVATE);
                ads_time_int=sharedPreferences.getInt(ad_time_key, 0);
                Toast.makeText(MainActivity7.this,"Time" + ads_time_int, Toast.LENGTH_SHORT).show();

            }

        });




    }

    /**
     * Each show_ method loads one tense's prompt array and its parallel answer array, then shows
     * the prompt list. Only the resource names differ.
     */
    public void show_present_indefinite() {


        this.sentence_string = getResources().getStringArray(R.array.present_indefinite);
        this.answer_string = getResources().getStringArray(R.array.present_indefinite_answer);

        // Prompts go to adapter_for_amit2, which the list shows, and answers go to
        // adapter_for_amit, which only the item listener reads.
        this.adapter_for_amit2 = new ArrayAdapter(this, R.layout.list_lay, R.id.txtlay, this.sentence_string);
        this.adapter_for_amit = new ArrayAdapter(this, android.R.layout.simple_list_item_1, this.answer_string);
        this.list.setVisibility(View.VISIBLE);
        this.list.setAdapter(adapter_for_amit2);

        // With backpress at 1, the next back press leaves for the main menu.
        backpress = 1;

    }

    public void show_past_indefinite() {


        this.sentence_string = getResources().getStringArray(R.array.past_indefinite);
        this.answer_string = getResources().getStringArray(R.array.past_indefinite_answer);

        this.adapter_for_amit2 = new ArrayAdapter(this, R.layout.list_lay, R.id.txtlay, this.sentence_string);
        this.adapter_for_amit = new ArrayAdapter(this, android.R.layout.simple_list_item_1, this.answer_string);

        this.list.setVisibility(View.VISIBLE);
        this.list.setAdapter(adapter_for_amit2);

        backpress = 1;

    }

    public void show_future_indefinite() {


        this.sentence_string = getResources().getStringArray(R.array.futureIndefinite);
        this.answer_string = getResources().getStringArray(R.array.futureIndefinite_answer);

        this.adapter_for_amit2 = new ArrayAdapter(this, R.layout.list_lay, R.id.txtlay, this.sentence_string);
        this.adapter_for_amit = new ArrayAdapter(this, android.R.layout.simple_list_item_1, this.answer_string);

        this.list.setVisibility(View.VISIBLE);
        this.list.setAdapter(this.adapter_for_amit2);

        backpress = 1;

    }

    public void show_past_perfect() {


        this.sentence_string = getResources().getStringArray(R.array.past_perfect);
        this.answer_string = getResources().getStringArray(R.array.past_perfect_answer);

        this.adapter_for_amit2 = new ArrayAdapter(this, R.layout.list_lay, R.id.txtlay, this.sentence_string);
        this.adapter_for_amit = new ArrayAdapter(this, android.R.layout.simple_list_item_1, this.answer_string);

        this.list.setVisibility(View.VISIBLE);
        this.list.setAdapter(this.adapter_for_amit2);

        backpress = 1;

    }

    public void show_present_perfect_continuous() {


        this.sentence_string = getResources().getStringArray(R.array.present_perfect_continuous);
        this.answer_string = getResources().getStringArray(R.array.present_perfect_continuous_answer);

        this.adapter_for_amit2 = new ArrayAdapter(this, R.layout.list_lay, R.id.txtlay, this.sentence_string);
        this.adapter_for_amit = new ArrayAdapter(this, android.R.layout.simple_list_item_1, this.answer_string);

        this.list.setVisibility(View.VISIBLE);
        this.list.setAdapter(this.adapter_for_amit2);

        backpress = 1;

    }

    public void show_present_continuous() {


        this.sentence_string = getResources().getStringArray(R.array.present_continuous);
        this.answer_string = getResources().getStringArray(R.array.present_continuous_answer);

        this.adapter_for_amit2 = new ArrayAdapter(this, R.layout.list_lay, R.id.txtlay, this.sentence_string);
        this.adapter_for_amit = new ArrayAdapter(this, android.R.layout.simple_list_item_1, this.answer_string);

        this.list.setVisibility(View.VISIBLE);
        this.list.setAdapter(this.adapter_for_amit2);

        backpress = 1;

    }

    public void show_past_continuous() {


        this.sentence_string = getResources().getStringArray(R.array.past_Continuous);
        this.answer_string = getResources().getStringArray(R.array.past_Continuous_answer);

        this.adapter_for_amit2 = new ArrayAdapter(this, R.layout.list_lay, R.id.txtlay, this.sentence_string);
        this.adapter_for_amit = new ArrayAdapter(this, android.R.layout.simple_list_item_1, this.answer_string);

        this.list.setVisibility(View.VISIBLE);
        this.list.setAdapter(this.adapter_for_amit2);

        backpress = 1;

    }

    public void show_present_perfect() {


        this.sentence_string = getResources().getStringArray(R.array.present_perfect);
        this.answer_string = getResources().getStringArray(R.array.present_perfect_answer);

        this.adapter_for_amit2 = new ArrayAdapter(this, R.layout.list_lay, R.id.txtlay, this.sentence_string);
        this.adapter_for_amit = new ArrayAdapter(this, android.R.layout.simple_list_item_1, this.answer_string);

        this.list.setVisibility(View.VISIBLE);
        this.list.setAdapter(this.adapter_for_amit2);

        backpress = 1;

    }




    @Override
    public void onBackPressed() {

        // Hidden first: only case 2 shows it again, since the other cases leave the screen.
        this.list.setVisibility(View.GONE);

        switch (this.backpress) {


            case 0:

                // Cancelling stops the ticks, so storage keeps the last tick's value and the next
                // visit resumes from it. The re-read only brings the field in line with storage.
                if(time_cheker){
                    SharedPreferences sharedPreferences1 = getSharedPreferences(ad_time_prefs, MODE_PRIVATE);
                    countDownTimer.cancel();
                    ads_time_int=sharedPreferences1.getInt(ad_time_key, 0);}

                Toast.makeText(this,"", Toast.LENGTH_SHORT).show();
                // super.onBackPressed() is not called: open_main_menu starts a new
                // MainActivity and finishes this one.
                open_main_menu();
                break;

            case 1 :

                // Same as case 0: stop the countdown and keep its stored progress before leaving.
                if (time_cheker){
                    SharedPreferences sharedPreferences1 = getSharedPreferences(ad_time_prefs, MODE_PRIVATE);
                    countDownTimer.cancel();
                    ads_time_int=sharedPreferences1.getInt(ad_time_key, 0);
                }

                open_main_menu();
                break;

            case 2 :


                lay3.setVisibility(View.GONE);
                list.setVisibility(View.VISIBLE);
                backpress=1;



                // Requests the next ad only after one has loaded here and its countdown has
                // finished, which resets adShownFlag to 0. While save is 0, the countdown's
                // onFinish requests the ad instead.
                if (save==1){
                    if (adShownFlag==0){
                        showads();
                    }
                }


                break;



        }
    }

    public void open_main_menu(){

        // Starts the main screen and finishes this one, so it is not kept under it in the back
        // stack.
        Intent switch_screen=new Intent(this,MainActivity.class);
        startActivity(switch_screen);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown and releases the ads with the screen, however it is closed.
        if(time_cheker){
            countDownTimer.cancel();
        }
        // interstitialAd stays null if showads never ran, that is, when onCreate resumed a
        // countdown that is still running.
        if(interstitialAd!=null){
            interstitialAd.destroy();
        }
        adView.destroy();
        super.onDestroy();
    }

    public void start_value() {

        // Values outside 0–7 leave the list without an adapter.
        if (this.list2_position == 0) {
            show_present_indefinite();
        }
        if (this.list2_position == 1) {
            show_past_indefinite();
        }
        if (this.list2_position == 2) {
            show_future_indefinite();
        }
        if (this.list2_position == 3) {
            show_past_perfect();
        }
        if (this.list2_position == 4) {
            show_present_perfect_continuous();
        }
        if (this.list2_position == 5) {
            show_present_continuous();
        }
        if (this.list2_position == 6) {
            show_past_continuous();
        }
        if (this.list2_position == 7) {
            show_present_perfect();
        }

    }

    /**
     * Loads a fresh interstitial each call, dropping one still loading, so only the newest shows
     * and starts a countdown. If it fails to load, only the error is logged: no countdown starts
     * and save stays 0.
     */
    public void showads(){
        if(interstitialAd!=null){
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");


        InterstitialAdListener adListener = new InterstitialAdListener() {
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
                // The countdown starts at display, so the gap to the next ad is measured from this
                // moment, and adShownFlag at 1 holds back case 2 of onBackPressed until it ends.
                adShownFlag = 1;
                time();
                save=1;
                Toast.makeText(MainActivity7.this,"show",Toast.LENGTH_LONG).show();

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


        // Load the ad


        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(adListener)
                        .build());
    }

    /**
     * Runs on every tick and on finish, so storage holds the latest elapsed value whenever the
     * screen closes.
     */
    public void save_ad_time(){
        // The key name is ad_time_key's value, "nothing2". apply() writes asynchronously.
        SharedPreferences sharedPreferences1 = getSharedPreferences(ad_time_prefs, MODE_PRIVATE);// Saving data
        SharedPreferences.Editor editor1=sharedPreferences1.edit();// Saving data
        editor1.putInt(ad_time_key,ads_time_int);// Saving data text info
        editor1.apply();
    }


    public void time(){

        // The 1000 ms interval matches the 1000 added per tick, so ads_time_int tracks elapsed ms.
        // For example, a resumed milis of 30000 after a stored 20000 counts on toward 50000.
        countDownTimer = new CountDownTimer(milis,1000) {
            @Override
            public void onTick(long l) {
                ads_time_int=ads_time_int+1000;
                save_ad_time();

            }

            @Override
            public void onFinish() {

                // Clears the stored progress and restores the full length for the next cycle.
                // Resetting adShownFlag lets a return from a detail view request the next ad.
                ads_time_int=0;
                milis=50000;
                adShownFlag=0;
                save_ad_time();
                // save is 0 only when no ad has loaded in this instance, as on a resumed
                // countdown, so the ad is requested here at once.
                if(save==0){showads();}
            }
        }.start();
        // Marks that countDownTimer now exists for the cancel calls in onBackPressed and
        // onDestroy.
        time_cheker=true;
    }


}
