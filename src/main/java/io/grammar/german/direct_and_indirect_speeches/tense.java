/*
 * Runs a tense-practice screen with three views in one layout: a menu of lesson buttons (lay1), a
 * list of a lesson's sentences, and a detail view (lay3) that shows one sentence, its answer and a
 * rule in two languages. Each lesson button loads a pair of string arrays. It builds one adapter
 * for the displayed sentences and one for the answer entries. Tapping a list item uses the same
 * position in both adapters and splits the answer entry into the answer text and an index into the
 * shared rule arrays. The backpress field records which view is showing, so the back button steps
 * from detail to list to menu to the main activity. Going back from a list to the menu requests an
 * interstitial ad unless adCooldown is set, which time() does for 60 seconds after an ad loads.
 */
package io.grammar.german.direct_and_indirect_speeches;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.applovin.sdk.AppLovinAd;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;
import java.util.Arrays;

public class tense extends AppCompatActivity {

    private Button lesson1,lesson2,lesson3,lesson4,lesson5,lesson6,lesson7,lesson8,lesson9,lesson10;
    /**
     * ruleIndex holds the rule position parsed from the last tapped entry. adCooldown is 1 from
     * the moment an ad loads until its timer finishes, and it blocks new interstitial requests
     * while set. Both start at 0, so the first back press from a list can request an ad.
     */
    private int ruleIndex=0,adCooldown=0,adShown=0,listFlag=0;

    /**
     * Backing list for adapter_for_amit3. The adapter reads this list directly, and each list tap
     * clears and refills it, so items 0 and 1 always come from the latest tap.
     */
    private ArrayList<String> array_for_amit3= new ArrayList<>();
    private ConstraintLayout lay1,lay3;
    private TextView english_rule,bengali_rule,txtv1,txtlay;
    private Button btnn, btnn_cancle;


    private Button button_close;

    private InterstitialAd interstitialAd;

    private CountDownTimer countDownTimer;


    /**
     * adapter_for_amit holds answer entries and adapter_for_amit2 the displayed sentences. Only
     * the second one is set on the list; the first is only read by position on a tap. The two rule
     * adapters are built once in onCreate and used by every lesson.
     */
    private ArrayAdapter<String> adapter_for_amit,adapter_for_amit2,adapter_for_amit3,adapter_for_englishRule,adapter_for_bengaliRule;
    private String answer_entry="";


    private String[] sentence_string,answer_string,english_rule_string,bengali_rule_string;

    private TextView question,answer;
    private ListView list;

    /**
     * Which view is showing: 0 for the menu, 1 for the sentence list, 2 for the detail view. The
     * show_ methods set it to 1, a list tap sets it to 2, and onBackPressed reads it. It starts at
     * 0.
     */
    private int backpress;
    private AdView adView;
    private AppLovinAd loadedAd;

    private final String TAG = "InterstitialAdActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tense);

        list=findViewById(R.id.list);

        lesson1=findViewById(R.id.button8);
        lesson2=findViewById(R.id.button16);
        lesson3=findViewById(R.id.button15);
        lesson4=findViewById(R.id.button14);
        lesson5=findViewById(R.id.button9);
        lesson6=findViewById(R.id.button6);
        lesson7=findViewById(R.id.button13);
        lesson8=findViewById(R.id.button12);
        lesson9=findViewById(R.id.button11);
        lesson10=findViewById(R.id.button10);

        lay1=findViewById(R.id.lay1);
        txtlay=findViewById(R.id.txtlay);

        question=findViewById(R.id.questionTxt);
        answer=findViewById(R.id.answerTxt);
        lay3=findViewById(R.id.lay3);
        english_rule=findViewById(R.id.textView6);
        bengali_rule=findViewById(R.id.textView7);

        txtv1=findViewById(R.id.txtv1);

        // The sentence and answer arrays here only feed the initial adapters. The rule arrays,
        // however, are loaded only here and serve every lesson, so the rule index in every answer
        // array points into them.
        sentence_string=getResources().getStringArray(R.array.futureIndefinite);
        answer_string=getResources().getStringArray(R.array.futureIndefinite_answer);
        bengali_rule_string=getResources().getStringArray(R.array.rull_in_bengali);
        english_rule_string=getResources().getStringArray(R.array.rull_in_english);


        // The list gets no adapter until one of the show_ methods runs, and every one of them
        // replaces adapter_for_amit and adapter_for_amit2. An item click therefore never reads these two
        // initial adapters.
        adapter_for_amit=new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,sentence_string);
        adapter_for_amit2=new ArrayAdapter<String>(this,R.layout.list_lay,R.id.txtlay,answer_string);

        adapter_for_amit3=new ArrayAdapter<String>(this,R.layout.list_lay,R.id.txtlay,array_for_amit3);
        adapter_for_englishRule=new ArrayAdapter<String>(this,R.layout.list_lay,R.id.txtlay,english_rule_string);
        adapter_for_bengaliRule=new ArrayAdapter<String>(this,R.layout.list_lay,R.id.txtlay,bengali_rule_string);

        // The banner is created, attached to the container and loaded once here, and it is
        // released in onDestroy.
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.linearLayout);



        // Add the ad view to your activity layout
        adContainer.addView(adView);
        adView.loadAd();

        // This first instance is never loaded. Each call to interstitial_ads destroys it and makes
        // a new one, and onDestroy destroys whichever instance is current.
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

        txtv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               open_main_menu();
            }
        });




        // Each lesson button opens its own lesson list. lesson8 and lesson10 only show a toast and
        // change no state.
        lesson1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                show_present_indefinite();

            }
        });


        lesson2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_past_indefinite();

            }
        });

        lesson3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                show_future_indefinite();

            }
        });


        lesson4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                show_past_perfect();
            }
        });

        lesson5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                show_present_perfect_continuous();
            }
        });

        lesson6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_present_continuous();

            }
        });

        lesson7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                show_past_continuous();

            }
        });


        lesson8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(tense.this, "working on it.........", Toast.LENGTH_SHORT).show();

            }
        });


        lesson9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                show_present_perfect();

            }
        });

        lesson10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(tense.this, "working on it.........", Toast.LENGTH_SHORT).show();

            }
        });


        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, View view, int position, long id) {

                // Clearing first stops entries from an earlier tap from shifting what sits at
                // index 0 and 1.
                array_for_amit3.clear();

                // Entry format: "answer*ruleIndex"
                answer_entry=adapter_for_amit.getItem(position);
                // Turning '*' into ',' lets one split handle both separators. Example: 'ich
                // gehe*3' becomes 'ich gehe,3' and splits into ['ich gehe','3'], so the answer is
                // 'ich gehe' and ruleIndex is 3. For item 1 to be the index, an entry needs
                // exactly one separator and an answer that contains neither character.
                answer_entry=answer_entry.replace("*",",");
                array_for_amit3.addAll(Arrays.asList(answer_entry.split(",")));



                // The same position indexes the sentence adapter and the answer adapter, so each
                // lesson's two arrays must have matching order and length. If the answer array is
                // shorter, tapping a row past its end throws.
                question.setText(adapter_for_amit2.getItem(position));
                // Item 0 of the split entry is the answer text shown beneath the sentence.
                answer.setText(adapter_for_amit3.getItem(0));
                // getItem(1) throws if the entry had no separator, and parseInt throws
                // NumberFormatException if item 1 is not a whole number.
                ruleIndex=  Integer.parseInt(adapter_for_amit3.getItem(1));

                // ruleIndex must fall inside both rule arrays, and the two arrays must list the
                // same rules in the same order.
                english_rule.setText(adapter_for_englishRule.getItem(ruleIndex));
                bengali_rule.setText(adapter_for_bengaliRule.getItem(ruleIndex));


                // Replacing the list with lay3 and setting backpress to 2 makes the next back
                // press return to the list.
                list.setVisibility(View.GONE);
                lay3.setVisibility(View.VISIBLE);
                backpress=2;

                if(listFlag==1)
                {
                    listFlag=0;
                }



            }
        });

    }

    /**
     * Loads one lesson's displayed strings and answer entries, then switches from the menu to the
     * list. The answer array is the one whose entries follow the "answer*ruleIndex" format.
     * The other show_ methods do the same with other arrays.
     */
    public void show_present_indefinite()
    {
        sentence_string=getResources().getStringArray(R.array.present_indefinite);
        answer_string=getResources().getStringArray(R.array.present_indefinite_answer);


        adapter_for_amit2=new ArrayAdapter<String>(this,R.layout.list_lay,R.id.txtlay,sentence_string);
        adapter_for_amit=new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,answer_string);


        lay1.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        list.setAdapter(adapter_for_amit2);

        // backpress 1 marks the list as showing, so the next back press returns to the menu and
        // may request an ad.
        backpress=1;

    }

    public void show_past_indefinite()
    {
        sentence_string=getResources().getStringArray(R.array.past_indefinite);
        answer_string=getResources().getStringArray(R.array.past_indefinite_answer);


        adapter_for_amit2=new ArrayAdapter<String>(this,R.layout.list_lay,R.id.txtlay,sentence_string);
        adapter_for_amit=new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,answer_string);


        lay1.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        list.setAdapter(adapter_for_amit2);

        backpress=1;

    }

    public void show_future_indefinite()
    {
        sentence_string=getResources().getStringArray(R.array.futureIndefinite);
        answer_string=getResources().getStringArray(R.array.futureIndefinite_answer);


        adapter_for_amit2=new ArrayAdapter<String>(this,R.layout.list_lay,R.id.txtlay,sentence_string);
        adapter_for_amit=new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,answer_string);


        lay1.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        list.setAdapter(adapter_for_amit2);

        backpress=1;

    }

    public void show_past_perfect()
    {
        sentence_string=getResources().getStringArray(R.array.past_perfect);
        answer_string=getResources().getStringArray(R.array.past_perfect_answer);


        adapter_for_amit2=new ArrayAdapter<String>(this,R.layout.list_lay,R.id.txtlay,sentence_string);
        adapter_for_amit=new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,answer_string);


        lay1.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        list.setAdapter(adapter_for_amit2);

        backpress=1;

    }

    public void show_present_perfect_continuous()
    {
        sentence_string=getResources().getStringArray(R.array.present_perfect_continuous);
        answer_string=getResources().getStringArray(R.array.present_perfect_continuous_answer);


        adapter_for_amit2=new ArrayAdapter<String>(this,R.layout.list_lay,R.id.txtlay,sentence_string);
        adapter_for_amit=new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,answer_string);


        lay1.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        list.setAdapter(adapter_for_amit2);

        backpress=1;

    }

    public void show_present_continuous()
    {
        sentence_string=getResources().getStringArray(R.array.present_continuous);
        answer_string=getResources().getStringArray(R.array.present_continuous_answer);


        adapter_for_amit2=new ArrayAdapter<String>(this,R.layout.list_lay,R.id.txtlay,sentence_string);
        adapter_for_amit=new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,answer_string);


        lay1.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        list.setAdapter(adapter_for_amit2);

        backpress=1;

    }

    public void show_past_continuous()
    {
        sentence_string=getResources().getStringArray(R.array.past_Continuous);
        answer_string=getResources().getStringArray(R.array.past_Continuous_answer);


        adapter_for_amit2=new ArrayAdapter<String>(this,R.layout.list_lay,R.id.txtlay,sentence_string);
        adapter_for_amit=new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,answer_string);


        lay1.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        list.setAdapter(adapter_for_amit2);

        backpress=1;

    }

    public void show_present_perfect()
    {
        sentence_string=getResources().getStringArray(R.array.present_perfect);
        answer_string=getResources().getStringArray(R.array.present_perfect_answer);


        adapter_for_amit2=new ArrayAdapter<String>(this,R.layout.list_lay,R.id.txtlay,sentence_string);
        adapter_for_amit=new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,answer_string);


        lay1.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        list.setAdapter(adapter_for_amit2);

        backpress=1;

    }

    @Override
    public void onBackPressed() {

        // These two lines run before the switch in every case. That is why case 2 has to hide lay1
        // and show the list again, and why case 1 repeats them.
        lay1.setVisibility(View.VISIBLE);
        list.setVisibility(View.GONE);

        switch (backpress)
        {
            case 0:
                // From the menu, back starts MainActivity and finishes this activity.
                // super.onBackPressed is never called.
                open_main_menu();
                break;

            case 1:
                lay3.setVisibility(View.GONE);
                lay1.setVisibility(View.VISIBLE);
                list.setVisibility(View.GONE);
                backpress=0;
                // Example: an ad loads at 0 s and time() sets the cooldown. A back press from a
                // list at 30 s requests nothing, while one at 61 s requests a new ad. A failed
                // load never calls time(), so the next back press tries again.
                if (adCooldown == 0)
                {
                    interstitial_ads();
                }
                break;

            case 2:
                lay3.setVisibility(View.GONE);
                lay1.setVisibility(View.GONE);
                list.setVisibility(View.VISIBLE);
                backpress=1;
                break;

        }


    }

    public void interstitial_ads()
    {
        // Each call makes a new request. The ad is shown from onAdLoaded as soon as it arrives
        // rather than being kept for later.
        Toast.makeText(tense.this, "Loading", Toast.LENGTH_SHORT).show();
        // The ad this replaces is destroyed first, so one still loading never shows the new ad
        // through the field.
        interstitialAd.destroy();
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Errors only show a toast and log the message. adCooldown stays 0, so the next
                // return to the menu retries.
                Toast.makeText(tense.this, "Fail to load", Toast.LENGTH_SHORT).show();

                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad


                interstitialAd.show();

                // The cooldown starts only after an ad has loaded and show() has been called, not
                // when the request is made or fails.
                adShown = 1;
                time();
                Toast.makeText(tense.this, "show", Toast.LENGTH_LONG).show();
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

        // Loading triggers the listener callbacks above, which run after this method has returned.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());



    }
    public void time() {
        adCooldown = 1;
        // Runs 60,000 ms in total with a tick every 1,000 ms. Only onFinish does any work. It is
        // kept in the countDownTimer field, so onDestroy can cancel it.
        countDownTimer = new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                // Clearing the flag lets the next back press from a list to the menu request an ad
                // again.
                adCooldown = 0;

                Toast.makeText(tense.this, "Thanks For supporting", Toast.LENGTH_SHORT).show();

            }

        };
        countDownTimer.start();

    }

    @Override
    protected void onDestroy() {
        // Stops the cooldown and releases the ads with the screen.
        if (countDownTimer != null) {
            // countDownTimer stays null if no ad ever loaded and time2 never ran, hence the check.
            // Cancelling stops a pending onFinish from showing its toast after this activity is
            // gone.
            countDownTimer.cancel();
        }
        // Both ad objects are assigned in onCreate, so these calls need no null check.
        interstitialAd.destroy();
        adView.destroy();
        super.onDestroy();
    }


    public void open_main_menu()
    {
        // MainActivity is started before finish(), so it is the screen that appears once this one
        // closes.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }



    /**
     * Reloads the banner once every 60,000 ms for up to 50,000,000 ms in total, about 833 reloads.
     * It shares the countDownTimer field with time(), so onDestroy cancels only whichever timer
     * was stored last.
     */
    public void time2()
    {
        countDownTimer=new CountDownTimer(50000000, 1000*60) {
            @Override
            public void onTick(long l) {

                adView.loadAd();

            }

            @Override
            public void onFinish() {

            }
        };



        countDownTimer.start();

    }


}
