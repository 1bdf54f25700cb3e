/*
 * Shows one topic of direct-and-indirect-speech examples as a list of question and answer pairs
 * under a rule text, with a banner ad and a timed interstitial ad. onCreate reads the topic index
 * saved in sharedPrefs1, posi() swaps in the matching pair of string arrays, and CustomAdapter
 * draws question_strings and answer_strings side by side by index. The interstitial wait is kept
 * as elapsed milliseconds in sharedPrefs2: time() adds 1000 on each tick and saves it, so leaving
 * and reopening the screen resumes the wait instead of restarting it. showads() loads an
 * interstitial, shows it once loaded and starts a new wait, and a wait that ends while save is
 * still 0 loads another ad. Back cancels the wait and returns to MainActivity.
 */
package io.grammar.german.direct_and_indirect_speeches;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;

public class MainActivity3 extends AppCompatActivity {
    private AdView adView;
    private InterstitialAd interstitialAd;
    private int adShownFlag=0;
    private final String TAG ="InterstitialAdActivity";
    /**
     * Topic index read from sharedPrefs1 in onCreate; posi() maps 10 to 54 to a topic, and the
     * rule text uses it offset by 10.
     */
    private int position1=0;
    private ListView list,listss1,listss2;
    /**
     * answer_strings and question_strings are parallel: the answer at index i belongs to the
     * question at index i, and posi() always replaces both together.
     */
    private String[] answer_strings,question_strings,english_rule_string,hindi_rule_string;
    private TextView english_txt;
    private String pendingText;
    private ArrayList<String>array_for_amit=new ArrayList<>();
    private ArrayList<String>array_for_amit2=new ArrayList<>();
    private ArrayList<String>array_for_amit3=new ArrayList<>();
    private ArrayAdapter<String> adapter_for_amit,adapter_for_amit2,adapter_for_amit3,adapter_for_amit4;
    /**
     * Becomes true only after time() has created countDownTimer, so onBackPressed and onDestroy
     * can call cancel on it without a null check.
     */
    private Boolean time_cheker=false;
    private CountDownTimer countDownTimer;
    /**
     * milis is the full interstitial wait of 50000 ms. onCreate shortens it when a stored wait is
     * resumed, and onFinish restores it for the waits that follow.
     */
    private int ads_time_int=0,milis=50000,save=0;
    /**
     * File and key of the stored topic index that onCreate reads; it defaults to 0 when nothing is
     * stored.
     */
    public static final String position_prefs="sharedPrefs1";
    public static final String position_key="nothing1";
    /**
     * File and key of the elapsed milliseconds of the current interstitial wait, which outlive
     * this screen so a later onCreate can resume the wait.
     */
    public static final String ad_time_prefs="sharedPrefs2";
    public static final String ad_time_key="nothing2";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);

        list=findViewById(R.id.listts);

        english_txt=findViewById(R.id.rules_txt);


        SharedPreferences options =getSharedPreferences(position_prefs, Context.MODE_PRIVATE);
        position1=options.getInt(position_key,0);

        // The banner is added to its container before loadAd, so it fills in place once the load
        // completes.
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID",AdSize.BANNER_HEIGHT_50);

        LinearLayout bannar_container=findViewById(R.id.banner_container3);
        bannar_container.addView(adView);


        adView.loadAd();
        // Interstitial timer check: show an ad now or resume the remaining wait
        SharedPreferences intersitial_time =getSharedPreferences(ad_time_prefs, Context.MODE_PRIVATE);
        ads_time_int=intersitial_time.getInt(ad_time_key,0);

        // save at 0 marks that no interstitial has been shown yet by this screen, which lets the
        // end of a resumed wait load one.
        save=0;
        // A stored value of 1000 or less means no wait is under way (onFinish stores 0) or only
        // its first tick passed, so an ad is requested at once; a larger value resumes the wait.
        if(ads_time_int<1001) {
            showads();
        }
        else
        {
            // Only the remaining part of the 50000 ms wait is timed; for example a stored 20000
            // gives milis 30000, and ads_time_int keeps counting up from 20000.
            milis=milis-intersitial_time.getInt(ad_time_key,0);
            time();
        }

        // Defaults kept when posi() matches no topic, since posi() leaves the arrays untouched for
        // indexes outside 10 to 54.
        answer_strings=getResources().getStringArray(R.array.simple_direct_answer);
        question_strings = getResources().getStringArray(R.array.simple_direct_question);

        english_rule_string = getResources().getStringArray(R.array.english_rule);

        hindi_rule_string = getResources().getStringArray(R.array.hindi_rule);

        adapter_for_amit= new ArrayAdapter<String>(this, R.layout.listrow2, R.id.text3, english_rule_string);
        adapter_for_amit2= new ArrayAdapter<String>(this, R.layout.listrow2, R.id.text3, hindi_rule_string);
        // The rule shown is the item at position1 minus 10; for example a stored position 12 shows
        // the rule at index 2. The rule arrays must be loaded before this line.
        english_txt.setText(adapter_for_amit.getItem(position1-10));
        // posi() must run before the adapter is set, because getCount and getView read
        // question_strings and answer_strings.
        posi();
        CustomAdapter custommadapter=new CustomAdapter();
        list.setAdapter(custommadapter);


        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Tapping a row only reads the stored wait time again and shows it in a toast; it
                // does not change the list or the wait.
                SharedPreferences inter_p =getSharedPreferences(ad_time_prefs, Context.MODE_PRIVATE);
                ads_time_int=inter_p.getInt(ad_time_key,0);

                Toast.makeText(MainActivity3.this, "Time"+ads_time_int, Toast.LENGTH_SHORT).show();

            }
        });



    }




    /**
     * Replaces the question and answer arrays by position1 with fifteen topics repeated in the
     * same order over 10 to 24, 25 to 39 and 40 to 54; for example 33 is 8 past 25, like 18, so it
     * loads the let2 arrays. The checks are separate ifs, but the values are distinct, so at most
     * one matches.
     */
    public void posi()
    {
        if(position1==10)
        {
            answer_strings=getResources().getStringArray(R.array.advice_answer);
            question_strings = getResources().getStringArray(R.array.advice_question);

        }


        if(position1==11)
        {
            answer_strings=getResources().getStringArray(R.array.bade_answer);
            question_strings = getResources().getStringArray(R.array.bade_question);
        }
        if(position1==12)
        {
            answer_strings=getResources().getStringArray(R.array.dont_answer);
            question_strings = getResources().getStringArray(R.array.dont_question);
        }
        if(position1==13)
        {
            answer_strings=getResources().getStringArray(R.array.exclamatory_answer);
            question_strings = getResources().getStringArray(R.array.exclamatory_question);
        }
        if(position1==14)
        {
            answer_strings=getResources().getStringArray(R.array.exclamatory2_answer);
            question_strings = getResources().getStringArray(R.array.exclamatory2_question);
        }
        if(position1==15)
        {
            answer_strings=getResources().getStringArray(R.array.imperative_answer);
            question_strings = getResources().getStringArray(R.array.imperative_question);
        }
        if(position1==16)
        {
            answer_strings=getResources().getStringArray(R.array.interrogative_answer);
            question_strings = getResources().getStringArray(R.array.interrogative_question);
        }
        if(position1==17)
        {
            answer_strings=getResources().getStringArray(R.array.let1_answer);
            question_strings = getResources().getStringArray(R.array.let1_question);
        }
        if(position1==18)
        {
            answer_strings=getResources().getStringArray(R.array.let2_answer);
            question_strings = getResources().getStringArray(R.array.let2_question);
        }
        if(position1==19)
        {
            answer_strings=getResources().getStringArray(R.array.let3_answer);
            question_strings = getResources().getStringArray(R.array.let3_question);
        }
        if(position1==20)
        {
            answer_strings=getResources().getStringArray(R.array.may_answer);
            question_strings = getResources().getStringArray(R.array.may_question);
        }
        if(position1==21)
        {
            answer_strings=getResources().getStringArray(R.array.please_answer);
            question_strings = getResources().getStringArray(R.array.please_question);
        }
        if(position1==22)
        {
            answer_strings=getResources().getStringArray(R.array.simple_answer);
            question_strings = getResources().getStringArray(R.array.simple_question);
        }
        if(position1==23)
        {
            answer_strings=getResources().getStringArray(R.array.universal_answer);
            question_strings = getResources().getStringArray(R.array.universal_question);
        }
        if(position1==24)
        {
            answer_strings=getResources().getStringArray(R.array.wh_answer);
            question_strings = getResources().getStringArray(R.array.wh_question);
        }
        if(position1==25)
        {
            // Second cycle: 25 to 39 load the same arrays as 10 to 24 in the same order.
            answer_strings=getResources().getStringArray(R.array.advice_answer);
            question_strings = getResources().getStringArray(R.array.advice_question);

        }


        if(position1==26)
        {
            answer_strings=getResources().getStringArray(R.array.bade_answer);
            question_strings = getResources().getStringArray(R.array.bade_question);
        }
        if(position1==27)
        {
            answer_strings=getResources().getStringArray(R.array.dont_answer);
            question_strings = getResources().getStringArray(R.array.dont_question);
        }
        if(position1==28)
        {
            answer_strings=getResources().getStringArray(R.array.exclamatory_answer);
            question_strings = getResources().getStringArray(R.array.exclamatory_question);
        }
        if(position1==29)
        {
            answer_strings=getResources().getStringArray(R.array.exclamatory2_answer);
            question_strings = getResources().getStringArray(R.array.exclamatory2_question);
        }
        if(position1==30)
        {
            answer_strings=getResources().getStringArray(R.array.imperative_answer);
            question_strings = getResources().getStringArray(R.array.imperative_question);
        }
        if(position1==31)
        {
            answer_strings=getResources().getStringArray(R.array.interrogative_answer);
            question_strings = getResources().getStringArray(R.array.interrogative_question);
        }
        if(position1==32)
        {
            answer_strings=getResources().getStringArray(R.array.let1_answer);
            question_strings = getResources().getStringArray(R.array.let1_question);
        }
        if(position1==33)
        {
            answer_strings=getResources().getStringArray(R.array.let2_answer);
            question_strings = getResources().getStringArray(R.array.let2_question);
        }
        if(position1==34)
        {
            answer_strings=getResources().getStringArray(R.array.let3_answer);
            question_strings = getResources().getStringArray(R.array.let3_question);
        }
        if(position1==35)
        {
            answer_strings=getResources().getStringArray(R.array.may_answer);
            question_strings = getResources().getStringArray(R.array.may_question);
        }
        if(position1==36)
        {
            answer_strings=getResources().getStringArray(R.array.please_answer);
            question_strings = getResources().getStringArray(R.array.please_question);
        }
        if(position1==37)
        {
            answer_strings=getResources().getStringArray(R.array.simple_answer);
            question_strings = getResources().getStringArray(R.array.simple_question);
        }
        if(position1==38)
        {
            answer_strings=getResources().getStringArray(R.array.universal_answer);
            question_strings = getResources().getStringArray(R.array.universal_question);
        }
        if(position1==39)
        {
            answer_strings=getResources().getStringArray(R.array.wh_answer);
            question_strings = getResources().getStringArray(R.array.wh_question);
        }
        if(position1==40)
        {
            // Third cycle: 40 to 54 repeat the same order once more.
            answer_strings=getResources().getStringArray(R.array.advice_answer);
            question_strings = getResources().getStringArray(R.array.advice_question);

        }


        if(position1==41)
        {
            answer_strings=getResources().getStringArray(R.array.bade_answer);
            question_strings = getResources().getStringArray(R.array.bade_question);
        }
        if(position1==42)
        {
            answer_strings=getResources().getStringArray(R.array.dont_answer);
            question_strings = getResources().getStringArray(R.array.dont_question);
        }
        if(position1==43)
        {
            answer_strings=getResources().getStringArray(R.array.exclamatory_answer);
            question_strings = getResources().getStringArray(R.array.exclamatory_question);
        }
        if(position1==44)
        {
            answer_strings=getResources().getStringArray(R.array.exclamatory2_answer);
            question_strings = getResources().getStringArray(R.array.exclamatory2_question);
        }
        if(position1==45)
        {
            answer_strings=getResources().getStringArray(R.array.imperative_answer);
            question_strings = getResources().getStringArray(R.array.imperative_question);
        }
        if(position1==46)
        {
            answer_strings=getResources().getStringArray(R.array.interrogative_answer);
            question_strings = getResources().getStringArray(R.array.interrogative_question);
        }
        if(position1==47)
        {
            answer_strings=getResources().getStringArray(R.array.let1_answer);
            question_strings = getResources().getStringArray(R.array.let1_question);
        }
        if(position1==48)
        {
            answer_strings=getResources().getStringArray(R.array.let2_answer);
            question_strings = getResources().getStringArray(R.array.let2_question);
        }
        if(position1==49)
        {
            answer_strings=getResources().getStringArray(R.array.let3_answer);
            question_strings = getResources().getStringArray(R.array.let3_question);
        }
        if(position1==50)
        {
            answer_strings=getResources().getStringArray(R.array.may_answer);
            question_strings = getResources().getStringArray(R.array.may_question);
        }
        if(position1==51)
        {
            answer_strings=getResources().getStringArray(R.array.please_answer);
            question_strings = getResources().getStringArray(R.array.please_question);
        }
        if(position1==52)
        {
            answer_strings=getResources().getStringArray(R.array.simple_answer);
            question_strings = getResources().getStringArray(R.array.simple_question);
        }
        if(position1==53)
        {
            answer_strings=getResources().getStringArray(R.array.universal_answer);
            question_strings = getResources().getStringArray(R.array.universal_question);
        }
        if(position1==54)
        {
            answer_strings=getResources().getStringArray(R.array.wh_answer);
            question_strings = getResources().getStringArray(R.array.wh_question);
        }


    }





    public void showads()
    {

        // Each call builds a new interstitial and replaces the reference that onDestroy later
        // destroys.
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            // A failed load only logs, so no wait is started and this screen requests no further
            // interstitial.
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
                // adShownFlag is only ever set to 1 here.
                adShownFlag=1;
                // Start the wait until the next interstitial
                time();
                // Set after time() has started; onFinish checks it only at the end of the full
                // wait, so this wait ends without loading another ad.
                save=1;

                Toast.makeText(MainActivity3.this, "show", Toast.LENGTH_LONG).show();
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






        // The ad is shown from onAdLoaded, not here, because show must wait until the load has
        // completed.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());



    }

    public void save_ad_time()
    {
        // Stores the elapsed milliseconds under ad_time_key in sharedPrefs2. apply() writes
        // asynchronously, and it runs on every tick.
        SharedPreferences sharedPreference =getSharedPreferences(ad_time_prefs, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreference.edit();
        editor.putInt(ad_time_key,ads_time_int);
        editor.apply();
    }







    /**
     * Counts down milis in 1000 ms steps; milis is either the full 50000 or the rest of a resumed
     * wait set in onCreate.
     */
    public void time()
    {
        countDownTimer=new CountDownTimer(milis,1000) {
            @Override
            public void onTick(long l) {
                // Each tick adds a fixed 1000 instead of using the remaining time l, and saves the
                // total at once so a closed screen can resume close to the same point.
                ads_time_int=ads_time_int+1000;
                save_ad_time();
            }

            @Override
            public void onFinish() {
                // Stores 0 and restores the full 50000, so the next onCreate falls in the show-now
                // branch (0 is below 1001) and the next wait is full length.
                ads_time_int=0;
                milis=50000;
                save_ad_time();
                // Only waits started while save is still 0, that is waits resumed from onCreate,
                // load a new ad at the end; waits started from onAdLoaded have already set save to
                // 1.
                if(save==0)
                {
                    showads();
                }


            }
        }.start();

        // Set after start so that the cancel paths only ever see a created timer.
        time_cheker=true;

    }


    @Override
    public void onBackPressed() {

        if(time_cheker)
        {
            SharedPreferences inter_t =getSharedPreferences(ad_time_prefs, Context.MODE_PRIVATE);
            // Cancelling stops the ticks, so the stored elapsed time stays at the last tick and
            // the next onCreate resumes from that value.
            countDownTimer.cancel();
            ads_time_int=inter_t.getInt(ad_time_key,0);
        }
        open_main_menu();
    }

    @Override
    protected void onDestroy() {
        // Stops the wait and releases the ads with the screen, however it is closed.
        if(time_cheker)
        {
            countDownTimer.cancel();
        }
        // interstitialAd stays null when showads never ran, such as while a resumed wait is still
        // counting.
        if(interstitialAd!=null)
        {
            interstitialAd.destroy();
        }
        // adView is always created in onCreate, so it needs no null check.
        adView.destroy();
        super.onDestroy();
    }

    public void open_main_menu ()
    {
        // Starts MainActivity and finishes this screen, so Back does not return here.
        Intent intent = new Intent(MainActivity3.this,MainActivity.class);
        startActivity(intent);
        finish();
    }
    /**
     * List adapter for the rows of the current topic; it reads the activity's arrays directly, so
     * it shows whatever posi() last loaded.
     */
    class CustomAdapter extends BaseAdapter
    {
        @Override
        public int getCount() {
            // One row per question; answer_strings must be at least as long, since getView reads
            // the same index from it.
            return question_strings.length;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            // Each call inflates a fresh row and ignores the recycled view passed in, so rows
            // carry no state from earlier calls.
            View view1=getLayoutInflater().inflate(R.layout.custom_list,null);
            TextView text_question=view1.findViewById(R.id.textView10);
            TextView text_answer=view1.findViewById(R.id.textView12);
            // The question and its answer come from the same index i of the two parallel arrays.
            text_question.setText(question_strings[i]);
            text_answer.setText(answer_strings[i]);
            return view1;
        }
    }
}
