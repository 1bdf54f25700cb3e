/*
 * Runs the app's main menu screen. Three category buttons (narration, voice, tense) set `category`
 * and fill list3 with topics. Tapping a topic records its row in `posi` and `itemIndex` and fills
 * list4 with entries. Tapping an entry checks the network, stores the row in shared prefs, then
 * opens another activity and finishes this one. Two other buttons show three-column word tables in
 * list2 through CustomAdapter. Alongside this, a banner ad loads at start, and a countdown stores
 * its elapsed time every tick so a restarted screen resumes it before loading the next
 * interstitial.
 */
package io.grammar.german.direct_and_indirect_speeches;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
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

public class MainActivity extends AppCompatActivity {
    /**
     * list2: the three-column word table filled by CustomAdapter; it is shown only after the verb
     * or degree button is pressed.
     */
    private ListView list;
    private Button verb_button;

    private Button degree_button;
    private Button narration_button;
    /**
     * list3: the topic list for the current category; tapping a row fills listing4.
     */
    private ListView listing3;
    /**
     * list4: the entry list for the chosen topic; tapping a row opens another screen.
     */
    private ListView listing4;
    private Button btnn;
    private TextView title_txt;

    private Button hp_dialog_btn;

     private TextView txt_dialog1;
     private TextView txt_dialog2;
     private ImageView cancel_image;

     private Button voice_btn;


    private Dialog epicdialog;
    private Dialog epicdialog_update;
    /**
     * Prefs file for the elapsed ad time, stored under ad_time_key.
     */
    public static final String ad_time_prefs = "sharedPrefs2";
    /**
     * Prefs file for the row chosen in list4, stored under position_key.
     */
    public static final String position_prefs = "sharedPrefs1";
    private Animation slid_down;
    private Animation zoom_out;
    private Animation zoom1;
    private Animation zoom2;
    private Animation zoom3;
    private Animation zoom4;
    private Animation zoom6;

    private InterstitialAd interstitialAd;
    private AdView adView;
    private final String TAG = "InterstitialAdActivity";

    //array_list_string
    private String[] verb1;
    private String[] verb2;
    private String[] verb3;

    private String[] verb_s;
    private String[] verb_ing;

    private Button tense_btn;

    private String[] button_string;
    private String[] list4_string;

    //array adapters
    private ArrayAdapter<String> adapter_for_verb1;
    private ArrayAdapter<String> adapter_for_verb2;
    private ArrayAdapter<String> adapter_for_verb3;
    private ArrayAdapter<String> adapter_for_verb4;
    private ArrayAdapter<String> adapter_for_verb5;
    private ArrayAdapter<String> adapter_for_button;
    private ArrayAdapter<String> adapter_for_list4;

    private int counter = 0;
    /**
     * Set to 1 by the verb button and 2 by the degree button; CustomAdapter reads it when drawing
     * rows to pick the cell background.
     */
    private int listMode = 0;

    private int posi = 0; //position of list3
    private int spareValue = 0;
    private int spareCount = 0;
    private int spareIndex = 0;
    private int adLoaded = 0;
    private int spareFlag = 0;

    /**
     * 0 when an active network exists and 1 when none does, as set by check_connectivity just
     * before the list4 click reads it.
     */
    public int internet = 0;

    /**
     * 1 for narration, 2 for voice, 3 for tense, as set by the three category buttons. It selects
     * which show_*_entries method fills list4.
     */
    private int category = 1;

    /**
     * Same row as posi, set on every list3 click; the list4 click handler uses it to choose which
     * screen to open.
     */
    private int itemIndex = 0;

    private int spareLimit = 1000;
    /**
     * Null until time() first runs, so every cancel is guarded by time_cheker.
     */
    private CountDownTimer countDownTimer ;
    /**
     * Becomes true the first time time() starts a countdown and is never reset, so it only proves
     * that countDownTimer is non-null.
     */
    private Boolean time_cheker = false;
    /**
     * Elapsed countdown time in ms; it grows by 1000 per tick and is written to ad_time_prefs on
     * each tick.
     */
    private int ads_time_int = 0;
    /**
     * Full countdown length in ms. onCreate reduces it once by the stored elapsed time, and the
     * countdown's onFinish restores it, so every later countdown runs in full.
     */
    private int milis = 50000;
    /**
     * Set to 1 once an interstitial loads; the list3 click also overwrites it with the stored
     * position_key value. onFinish reloads an ad only while it is 0.
     */
    private int save = 0;



    public static final String position_key = "nothing1";
    public static final String ad_time_key = "nothing2";




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Wiring runs in a set order: views first, then the resource arrays and adapters, then the
        // banner ad and the button and list listeners, and finally the countdown or ad load picked
        // from the stored elapsed time.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        list = findViewById(R.id.list2);
        verb_button = findViewById(R.id.prose_btn);
        degree_button = findViewById(R.id.poetry_btn);
        narration_button = findViewById(R.id.rapid_btn);
        listing3 = findViewById(R.id.list3);
        listing4 = findViewById(R.id.list4);
        title_txt = findViewById(R.id.textView4);
        tense_btn = findViewById(R.id.fav_button2);
        voice_btn = findViewById(R.id.grammar_btn);

        title_txt.setSelected(true);


        getSharedPreferences(position_prefs, Context.MODE_PRIVATE);
        epicdialog_update = new Dialog(this);
        epicdialog = new Dialog(this);
        verb1 = getResources().getStringArray(R.array.verb_array_1);
        verb2 = getResources().getStringArray(R.array.verb_array_2);
        verb3 = getResources().getStringArray(R.array.verb_array_3);

        verb_s = getResources().getStringArray(R.array.verb_array_4);
        verb_ing = getResources().getStringArray(R.array.verb_array_5);
        button_string=getResources().getStringArray(R.array.narration_button);
        list4_string=getResources().getStringArray(R.array.single);
        // This one zoom animation is played by every list switch below.
        zoom1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        // adapters
        adapter_for_verb1 = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, verb1);
        adapter_for_verb2 = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, verb2);
        adapter_for_verb3 = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, verb3);

        adapter_for_verb4= new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, verb_s);
        adapter_for_verb5= new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, verb_ing);

        // list3 starts with the narration topics, which matches the default category of 1, so a
        // topic tap works before any category button is pressed.
        adapter_for_button=new ArrayAdapter<>(this,R.layout.listrows2,R.id.text7,button_string);
        adapter_for_list4=new ArrayAdapter<>(this,R.layout.listrows2,R.id.text7,list4_string);

        listing3.setAdapter(adapter_for_button);

        // The banner is created once per screen, placed in banner_container and loaded right away;
        // onDestroy releases it.
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        // list_verb swaps in the verb arrays, and listMode is set afterwards. This still takes
        // effect because ListView builds its rows during the next layout pass, after this handler
        // returns.
        verb_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list_verb();
                listMode = 1;
                list.startAnimation(zoom1);

                listing3.setVisibility(View.GONE);
                listing4.setVisibility(View.GONE);

                list.setVisibility(View.VISIBLE);


            }
        });
        // list_verb2 replaces verb1..verb3 with the degree arrays, so the same CustomAdapter now
        // draws the positive, comparative and superlative columns, with listMode 2 backgrounds.
        degree_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list_verb2();
                listMode = 2;
                list.startAnimation(zoom1);

                listing3.setVisibility(View.GONE);
                listing4.setVisibility(View.GONE);

                list.setVisibility(View.VISIBLE);

            }
        });

        narration_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category = 1;
                // The adapter keeps the array it was built with. Replacing button_string changes
                // nothing on screen until show_topics() builds a new adapter.
                button_string=getResources().getStringArray(R.array.narration_button);
                listing3.setVisibility(View.VISIBLE);
                listing4.setVisibility(View.GONE);

                list.setVisibility(View.GONE);

                listing3.startAnimation(zoom1);
                show_topics();
            }
        });

        // Same steps as the narration button, with category 2 and the voice2 topics.
        voice_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category = 2;
                button_string = getResources().getStringArray(R.array.voice2);
                listing3.setVisibility(View.VISIBLE);
                listing4.setVisibility(View.GONE);

                list.setVisibility(View.GONE);

                listing3.startAnimation(zoom1);
                show_topics();
            }
        });
        // Same steps again, with category 3 and the tense_button topics.
        tense_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category = 3;
                button_string = getResources().getStringArray(R.array.tense_button);
                listing3.setVisibility(View.VISIBLE);
                listing4.setVisibility(View.GONE);

                list.setVisibility(View.GONE);

                listing3.startAnimation(zoom1);
                show_topics();
            }
        });
       // Only the show_*_entries method matching the current category runs. For example, with
       // category 2 and row 1, show_voice_entries opens the busy dialog and fills list4 from
       // voice3. The later prefs reads resync save and ads_time_int with the stored values.
       listing3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
           @Override
           public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               itemIndex = position;
               posi = position;
               if(category==1) {
                   show_narration_entries();
               }
               if(category==2) {
                   show_voice_entries();

               }
               if(category==3) {
                   show_tense_entries();

               }
               listing4.startAnimation(zoom1);
               listing4.setVisibility(View.VISIBLE);

               // The stored position_key value lands in save, the same field onFinish checks
               // before loading an ad. A nonzero stored row therefore stops the reload.
               SharedPreferences prefs = getSharedPreferences(position_prefs, MODE_PRIVATE);
               save= prefs.getInt(position_key,0);
               SharedPreferences prefs2 = getSharedPreferences(ad_time_prefs, MODE_PRIVATE);
               ads_time_int=prefs2.getInt(ad_time_key,0);

               Toast.makeText(MainActivity.this, "Time"+ads_time_int, Toast.LENGTH_SHORT).show();





           }
       });

        SharedPreferences prefs2 = getSharedPreferences(ad_time_prefs, MODE_PRIVATE);
        ads_time_int=prefs2.getInt(ad_time_key,0);
        // Clears the ad flag so the first countdown to finish loads an ad, unless a list3 click
        // resets save from prefs first.
        save=0;
        // Elapsed ad time is kept in ad_time_prefs under ad_time_key. A stored value of 0 or 1000
        // (no tick or a single tick) loads an ad right away. Anything larger resumes the countdown
        // where it stopped.
        if(ads_time_int<1001){
            showads();
        }
        else{
            // For example, a stored 20000 leaves milis at 30000, so this countdown runs about 30
            // s. ads_time_int keeps counting up from 20000 by 1000 per tick.
            milis=milis-prefs2.getInt(ad_time_key,0);
            time();
        }

        // Nothing runs unless check_connectivity finds a network; with no network it has already
        // shown the no-internet dialog. itemIndex, the last list3 row, and category together pick
        // the branch.
        listing4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

               check_connectivity();

                if(internet==0) {
                    // The countdown is cancelled on every connected click, including clicks whose
                    // branch opens no screen. The elapsed time is not lost, because each tick
                    // already saved it to prefs.
                    if (time_cheker){
                        SharedPreferences prefs2 = getSharedPreferences(ad_time_prefs, MODE_PRIVATE);
                        countDownTimer.cancel();
                       ads_time_int = prefs2.getInt(ad_time_key,0);
                        Toast.makeText(MainActivity.this, "Time"+ads_time_int, Toast.LENGTH_SHORT).show();
                    }
                    // Topic row 0 in each category opens its own screen: narration opens
                    // MainActivity3, voice opens voice, and tense opens MainActivity7. Each stores
                    // the tapped list4 row under position_key first.
                    if (itemIndex == 0) {
                        if (category == 1) {

                            SharedPreferences.Editor editor = getSharedPreferences(position_prefs, MODE_PRIVATE).edit();
                            // This pair stores the row plus 10 (row 2 is stored as 12), while
                            // every other branch stores the raw row. Readers of position_key see both
                            // ranges.
                            editor.putInt(position_key, position+10);
                            editor.apply();
                            open_rules();
                        }
                        if (category == 2) {

                            SharedPreferences.Editor editor = getSharedPreferences(position_prefs, MODE_PRIVATE).edit();
                            editor.putInt(position_key, position);
                            editor.apply();
                            open_voice();
                        }
                        if (category == 3) {

                            SharedPreferences.Editor editor = getSharedPreferences(position_prefs, MODE_PRIVATE).edit();
                            editor.putInt(position_key, position);
                            editor.apply();
                            open_tense_practice();
                        }
                    }

                    // Topic row 1 opens MainActivity2 for narration; for voice it only shows the
                    // busy dialog and stores nothing. Tense has no branch here or for rows 2 and
                    // 3.
                    if (itemIndex == 1) {

                        if (category == 1) {

                            SharedPreferences.Editor editor = getSharedPreferences(position_prefs, MODE_PRIVATE).edit();
                            editor.putInt(position_key, position);
                            editor.apply();
                            open_sentences();
                        }
                        if (category == 2) {
                            update_dialouge();
                        }
                    }
                    // Topic row 2 opens MainActivity4 for narration; for voice it shows the busy
                    // dialog.
                    if (itemIndex == 2) {
                        if (category == 1) {

                            SharedPreferences.Editor editor = getSharedPreferences(position_prefs, MODE_PRIVATE).edit();
                            editor.putInt(position_key, position);
                            editor.apply();
                            open_practice();
                        }
                        if (category == 2) {
                            update_dialouge();
                        }
                    }


                    // Topic row 3 opens MainActivity5 for narration; for voice it shows the busy
                    // dialog. No branch handles row 4, which only the tense topics can reach.
                    if (itemIndex == 3) {
                        if (category == 1) {
                            SharedPreferences.Editor editor = getSharedPreferences(position_prefs, MODE_PRIVATE).edit();
                            editor.putInt(position_key, position);
                            editor.apply();
                            open_lesson();
                        }
                        if (category == 2) {
                            update_dialouge();
                        }
                    }


                }


                }


        });



    }


    /**
     * Starts an asynchronous interstitial load. When the ad arrives, the listener shows it at
     * once, starts the countdown through time() and sets save to 1, so the next countdown end
     * doesn't reload unless save is reset.
     */
    public void showads(){

        // The ad this replaces is released first, and one still loading never reports.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

        // Only onAdLoaded changes state; every other callback just logs.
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

            // A failed load only logs. No countdown starts, so no further ad is tried until the
            // activity is created again, because showads is reached only from onCreate and from a
            // countdown's onFinish.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // The ad is shown the moment it loads, whether or not the user is in the middle of
                // something.
                interstitialAd.show();
                adLoaded = 1;
                time();
                save=1;
                Toast.makeText(MainActivity.this, "show", Toast.LENGTH_LONG).show();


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

     // The load runs in the background; the listener above receives the result later on the main
     // thread.
     interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

    }


    /**
     * apply() updates the in-memory prefs at once and writes to disk in the background. Calling
     * this on every tick keeps the stored elapsed time at most one tick behind.
     */
    public void save_ad_time() {

        SharedPreferences.Editor ad_save = getSharedPreferences(ad_time_prefs, MODE_PRIVATE).edit();
        ad_save.putInt(ad_time_key, ads_time_int);
        ad_save.apply();

    }


    /**
     * Counts milis down in 1 s steps. From a fresh 50000, ads_time_int rises by 1000 per tick
     * toward 50000. onFinish then resets it to 0 and restores milis, so a later onCreate reads 0
     * and loads an ad right away.
     */
    public void time() {
        // A new timer replaces the reference; the earlier one is not cancelled here.
        countDownTimer = new CountDownTimer(milis, 1000) {

            public void onTick(long millisUntilFinished) {

                ads_time_int=ads_time_int+1000;
                save_ad_time();

            }

            // Saving 0 here makes the next onCreate take the immediate ad path, since 0 is below
            // 1001.
            public void onFinish() {
                ads_time_int=0;
                milis=50000;
                save_ad_time();
                // save is 1 after an ad has loaded. It is also overwritten from the stored
                // position_key row on every list3 click, so a reload here happens only while that
                // stored value is 0.
                if(save==0){
                    showads();
                }

            }

        }.start();

        // Set only after start(), so any code that sees true also finds countDownTimer assigned.
        time_cheker=true;
    }

    /**
     * Tense topics 0 and 2 list tense_list directly. Topics 1, 3 and 4 open the busy dialog and
     * list voice3. Any other row leaves list4 on its previous adapter.
     */
    public void show_tense_entries(){
        if (posi==0){
            list4_string=getResources().getStringArray(R.array.tense_list);
            adapter_for_list4=new ArrayAdapter<>(this,R.layout.listrows2,R.id.text7,list4_string);
            listing4.setAdapter(adapter_for_list4);
        }
        if (posi==1){
            update_dialouge();
            list4_string=getResources().getStringArray(R.array.voice3);
            adapter_for_list4=new ArrayAdapter<>(this,R.layout.listrows2,R.id.text7,list4_string);
            listing4.setAdapter(adapter_for_list4);
        }
        if (posi==2){
            update_dialouge();
            list4_string=getResources().getStringArray(R.array.tense_list);
            adapter_for_list4=new ArrayAdapter<>(this,R.layout.listrows2,R.id.text7,list4_string);
            listing4.setAdapter(adapter_for_list4);

        }
        if (posi==3){
            update_dialouge();
            list4_string=getResources().getStringArray(R.array.voice3);
            adapter_for_list4=new ArrayAdapter<>(this,R.layout.listrows2,R.id.text7,list4_string);
            listing4.setAdapter(adapter_for_list4);
        }
        if (posi==4){
            update_dialouge();
            list4_string=getResources().getStringArray(R.array.voice3);
            adapter_for_list4=new ArrayAdapter<>(this,R.layout.listrows2,R.id.text7,list4_string);
            listing4.setAdapter(adapter_for_list4);
        }
    }
    /**
     * Voice topic 0 lists the voice entries. Topics 1 to 4 all open the busy dialog and list
     * voice3.
     */
    public void show_voice_entries(){
        if (posi==0){
            list4_string=getResources().getStringArray(R.array.voice);
            adapter_for_list4=new ArrayAdapter<>(this,R.layout.listrows2,R.id.text7,list4_string);
            listing4.setAdapter(adapter_for_list4);
        }
        if (posi==1){
            update_dialouge();
            list4_string=getResources().getStringArray(R.array.voice3);
            adapter_for_list4=new ArrayAdapter<>(this,R.layout.listrows2,R.id.text7,list4_string);
            listing4.setAdapter(adapter_for_list4);
        }
        if (posi==2){
            update_dialouge();
            list4_string=getResources().getStringArray(R.array.voice3);
            adapter_for_list4=new ArrayAdapter<>(this,R.layout.listrows2,R.id.text7,list4_string);
            listing4.setAdapter(adapter_for_list4);

        }
        if (posi==3){
            update_dialouge();
            list4_string=getResources().getStringArray(R.array.voice3);
            adapter_for_list4=new ArrayAdapter<>(this,R.layout.listrows2,R.id.text7,list4_string);
            listing4.setAdapter(adapter_for_list4);
        }
        if (posi==4){
            update_dialouge();
            list4_string=getResources().getStringArray(R.array.voice3);
            adapter_for_list4=new ArrayAdapter<>(this,R.layout.listrows2,R.id.text7,list4_string);
            listing4.setAdapter(adapter_for_list4);
        }
    }


//list3 function
    public void show_narration_entries(){

        if (posi==0){
            list4_string=getResources().getStringArray(R.array.single);
            adapter_for_list4=new ArrayAdapter<>(this,R.layout.listrows2,R.id.text7,list4_string);
            listing4.setAdapter(adapter_for_list4);
        }
        if (posi==1){
            list4_string=getResources().getStringArray(R.array.multiple);
            adapter_for_list4=new ArrayAdapter<>(this,R.layout.listrows2,R.id.text7,list4_string);
            listing4.setAdapter(adapter_for_list4);
        }
        if (posi==2){
            list4_string=getResources().getStringArray(R.array.basic);
            adapter_for_list4=new ArrayAdapter<>(this,R.layout.listrows2,R.id.text7,list4_string);
            listing4.setAdapter(adapter_for_list4);

        }
        if (posi==3){
            list4_string=getResources().getStringArray(R.array.all_rules);
            adapter_for_list4=new ArrayAdapter<>(this,R.layout.listrows2,R.id.text7,list4_string);
            listing4.setAdapter(adapter_for_list4);
        }
    }



    /**
     * The verb arrays are reloaded here because list_verb2 overwrites the same three fields with
     * degree arrays. CustomAdapter reads these fields whenever it draws a row.
     */
    public void list_verb() {

        verb1 = getResources().getStringArray(R.array.verb_array_1);
        verb2 = getResources().getStringArray(R.array.verb_array_2);
        verb3 = getResources().getStringArray(R.array.verb_array_3);

        adapter_for_verb1 = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, verb1);
        adapter_for_verb2 = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, verb2);
        adapter_for_verb3 = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, verb3);

        CustomAdapter customAdapter = new CustomAdapter();
        list.setAdapter(customAdapter);

    }

    /**
     * verb1 takes the positive array, so CustomAdapter's first column and its row count come from
     * it.
     */
    public void list_verb2() {

        verb2 = getResources().getStringArray(R.array.comparative_array);
        verb1 = getResources().getStringArray(R.array.positive_array);
        verb3 = getResources().getStringArray(R.array.superlative_array);

        adapter_for_verb1 = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, verb1);
        adapter_for_verb2 = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, verb2);
        adapter_for_verb3 = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, verb3);

        CustomAdapter customAdapter = new CustomAdapter();
        list.setAdapter(customAdapter);

    }



    /**
     * Draws one row per verb1 entry, with verb1, verb2 and verb3 at the same index side by side.
     * verb2 and verb3 must be at least as long as verb1, or getView throws
     * ArrayIndexOutOfBoundsException.
     */
    class CustomAdapter extends BaseAdapter {

        @Override
        public int getCount() {

            // The row count comes from verb1 alone.
            return verb1.length;
        }

        @Override
        public Object getItem(int position) {
            // No item objects are exposed; any caller of getItem gets null.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated for every call and the recycled convertView is ignored, so
            // each visible row costs one inflation.
            convertView = getLayoutInflater().inflate(R.layout.verb_layout, null);
            TextView v1 = convertView.findViewById(R.id.verb1);
            TextView v2 = convertView.findViewById(R.id.verb2);
            TextView v3 = convertView.findViewById(R.id.verb3);

            v1.setText(verb1[position]);
            v2.setText(verb2[position]);
            v3.setText(verb3[position]);
           // Any listMode other than 1 or 2 keeps the backgrounds from verb_layout.
           if(listMode==1){
               v1.setBackgroundResource(R.drawable.button_backgroun2);
               v2.setBackgroundResource(R.drawable.button_backgroun2);
               v3.setBackgroundResource(R.drawable.button_backgroun2);

           }
            if(listMode==2){
                v1.setBackgroundResource(R.drawable.button_background3);
                v2.setBackgroundResource(R.drawable.button_background3);
                v3.setBackgroundResource(R.drawable.button_background3);

            }
            return convertView;
        }
    }

    /**
     * Each open_* method starts its target and then calls finish(), so this screen leaves the back
     * stack and its onDestroy cancels the countdown and releases the ads.
     */
    public void open_sentences(){
        Intent i= new Intent(this,MainActivity2.class);
        startActivity(i);
        finish();
    }
    public void open_rules(){
        Intent i= new Intent(this,MainActivity3.class);
        startActivity(i);
        finish();
    }

    public void open_practice(){
        Intent i= new Intent(this,MainActivity4.class);
        startActivity(i);
        finish();
    }
    public void open_lesson(){
        Intent i= new Intent(this,MainActivity5.class);
        startActivity(i);
        finish();
    }

    public void open_voice(){
        Intent i= new Intent(this,voice.class);
        startActivity(i);
        finish();

    }
    public void open_tense_practice(){
        Intent i= new Intent(this,MainActivity7.class);
        startActivity(i);
        finish();

    }
  /**
   * Must run after button_string is replaced, since the new adapter captures whatever array the
   * field holds at this moment.
   */
  public  void show_topics(){

        adapter_for_button = new ArrayAdapter<>(this,R.layout.listrows2,R.id.text7,button_string);
        listing3.setAdapter(adapter_for_button);

    }



/**
 * The one epicdialog_update instance is reused, and its content and button listener are set again
 * on each call. The dialog's only button just closes it.
 */
private void update_dialouge(){
    epicdialog_update.setContentView(R.layout.busy_dialouge);
    epicdialog_update.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    epicdialog_update.show();
    epicdialog_update.setCancelable(true);

    hp_dialog_btn =  epicdialog_update.findViewById(R.id.activation_button);
    hp_dialog_btn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            epicdialog_update.cancel();



        }
    });
}

/**
 * Shows the no-internet dialog; only btnn gets a listener, and it closes the dialog.
 */
public void  dialogs() {

    epicdialog.setContentView(R.layout.custom_dialogs);
    cancel_image = epicdialog.findViewById(R.id.cancel_image);
    txt_dialog1 = epicdialog.findViewById(R.id.txt_dialog1);
    txt_dialog2 = epicdialog.findViewById(R.id.txt_dialog2);
    btnn =  epicdialog.findViewById(R.id.btnn);

    epicdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    epicdialog.show();
    btnn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            epicdialog.cancel();

        }
    });
}
    /**
     * Any active network counts as connected, so the Wi-Fi and mobile branches set the same 0 as
     * other network types. Only a null active network sets 1, opens the dialog and shows a toast.
     */
    public void check_connectivity() {


        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (activeNetwork != null) { // connected to the internet
            internet = 0;
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                // connected to wifi
                internet = 0;

            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {

                internet = 0;
            }
        } else {
            dialogs();
            internet = 1;
            Toast.makeText(MainActivity.this, "No internet", Toast.LENGTH_SHORT).show();
            // not connected to the internet
        }

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown and releases the ads with the screen. The last persisted tick stays
        // in prefs for the next onCreate.
        if (time_cheker) {
            countDownTimer.cancel();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Ends the whole process at once, so onDestroy's cleanup does not run. The countdown stops
        // with the process, and the last tick saved in prefs is what the next onCreate reads.
        System.exit(0);
    }
}
