/*
 * Shows sentence lessons in a single screen with three nested levels: a lesson menu, a list of
 * sentences for one lesson, and a detail view of one sentence split into parts. Lesson buttons
 * first check for an active network, then load parallel string-array resources into fields that
 * CustomAdapter reads by row position. Tapping a row splits that lesson's stored answer string
 * into parts for the detail view. The back_press1 field tracks the level, and onBackPressed walks
 * it back one step at a time. Interstitial ads are shown as soon as they load and start a
 * 60-second cooldown that blocks the next load.
 */
package io.grammar.german.direct_and_indirect_speeches;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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

public class voice extends AppCompatActivity {
    private TextView v1,v2,v3;
    private TextView txt_dialog1,txt_dialog2,txtv1,txtv2,txtv3,txt_dialog1_wrong6,txt_dialog2_wrong6;
    private Button button_close,btnn,btnn_cancle;
    private TextView question,subject,helping_verb,verb,other_part,object,structure,question1;
    private Button lesson1,lesson2,lesson3,lesson4,lesson5,lesson6,lesson7,lesson8,lesson9,lesson10;
    /**
     * These arrays are parallel: row i of the list reads index i of each. CustomAdapter.getCount
     * uses active_question.length, so every other array must be at least that long, or getView
     * throws ArrayIndexOutOfBoundsException when it binds a row.
     */
    private String[] active_question,active_verb,active_helpingVerb,active_otherPart,active_object,active_subject,active_serial,active_structure;
    /**
     * verb1 to verb3 are read by index in adapterMode 2. The row count there still comes from
     * active_question, which the txtv1 handler sets to the same resource as verb3.
     */
    private String[] verb1,verb2,verb3,active_answer;
    /**
     * adapter_for_amit holds the current lesson's answer strings and adapter_for_amit3 its
     * questions, both indexed like the list rows. adapter_for_amit2 is built over the
     * array_for_amit2 list, and ArrayAdapter reads from that list directly, so items the click
     * handler adds later show through it.
     */
    private ArrayAdapter<String> adapter_for_amit,adapter_for_amit2,adapter_for_amit3,adapter_for_amit4;
    private ListView list;
    private ImageView image_view,cancel_image,cancel_image_wrong6;
    private Dialog epicdialog,epicdialog_close;
    private ConstraintLayout constraintLayout,lay1,lay2,lay3;
    private final String TAG = "InterstitialAdActivity";
    private InterstitialAd interstitialAd;
    private int pendingFlag = 0;
    /**
     * 1 while the 60-second cooldown started by time() runs, 0 otherwise. onBackPressed only
     * starts a new interstitial load when this is 0.
     */
    private int adCooldown = 0;
    /**
     * verbMode is 1 while the verb table is shown, which makes list item clicks skip the detail
     * view. onBackPressed case 1 resets it to 0.
     */
    private int  spareLimit=0,spareX=0,verbMode=0,spareY=0,counter=0,adShown=0;
    private int itemClickReady = 0;
    private AppLovinAd loadedAd;
    private CountDownTimer countDownTimer;
    /**
     * Written by check_connectivity and read by the click handlers right after they call it: 0
     * means an active network was found, 1 means none was found.
     */
    private int offline = 0;
    /**
     * adapterMode selects the row layout in CustomAdapter.getView: 1 binds sentence rows and 2
     * binds verb rows. Any other value binds nothing and returns the view passed in.
     */
    private int adapterMode = 0,adapterMode2=0;
    /**
     * back_press1 is the navigation level: 0 is the lesson menu, 1 is the sentence or verb list,
     * and 2 is the detail view of one sentence.
     */
    private int back_press1=0;
    private int back_press2=0;
    private int back_press3=0;
    /**
     * Holds the raw answer string of the last tapped row after '*' has been turned into ','.
     */
    private String answer_entry="";
    private ArrayList<String> array_for_amit = new ArrayList<>();
    /**
     * Holds the fields of the tapped answer. It is cleared and refilled on each click, and
     * adapter_for_amit2 reads it by index.
     */
    private ArrayList<String>  array_for_amit2= new ArrayList<>();
    private ArrayList<String>  array_for_amit3= new ArrayList<>();
    private ArrayList<String>  array_for_amit4= new ArrayList<>();
    private AdView adView;

      /**
       * Binds the layout, builds the starting adapters over the assertive resources, adds and
       * loads the banner, starts the first interstitial load, and wires the lesson buttons and
       * list clicks.
       */
      @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice);

        list = findViewById(R.id.list);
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
        lay3=findViewById(R.id.lay3);

        question = findViewById(R.id.title);
        subject = findViewById(R.id.textView8);
        helping_verb = findViewById(R.id.body);
        verb = findViewById(R.id.textView7);
        other_part = findViewById(R.id.textView9);
        object = findViewById(R.id.textView10);
        structure = findViewById(R.id.stracture);
        question1 = findViewById(R.id.question1);

        image_view = findViewById(R.id.imageView);
        constraintLayout = findViewById(R.id.constraintLayout);
        v1 = findViewById(R.id.v1);
        v2 = findViewById(R.id.v2);
        v3 = findViewById(R.id.v3);
        txt_dialog1 = findViewById(R.id.txt_dialog1);
        txt_dialog2 = findViewById(R.id.txt_dialog2);
        btnn = findViewById(R.id.btnn);
        txtv1 = findViewById(R.id.txtv1);
        txtv2 = findViewById(R.id.txtv2);
        txtv3 = findViewById(R.id.txtv3);
          // Builds the adapters here as well as in the lesson methods, so the adapter fields are
          // non-null before any lesson button is pressed.
          active_answer = getResources().getStringArray(R.array.assertive_answer);
          active_question = getResources().getStringArray(R.array.active_assertive);
        adapter_for_amit = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,active_answer);
          adapter_for_amit2 = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,array_for_amit2);
          adapter_for_amit3 = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,active_question);
          adapter_for_amit4 = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,active_question);

          // Both dialogs are created once and reused. dialogs() sets the content view again on
          // each call.
          epicdialog = new Dialog(this);
          epicdialog_close = new Dialog(this);
        // The banner is created and loaded once here and destroyed in onDestroy.
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.linearLayout);
        adContainer.addView(adView);
        adView.loadAd();

        // Starts an interstitial load as the screen opens. The listener below shows the ad as soon
        // as it loads.
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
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
                Toast.makeText(voice.this, "Fail to load", Toast.LENGTH_SHORT).show();
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Shows the ad right from the load callback, so it appears over whatever level is
                // open at that moment. The time() call then sets adCooldown to 1 for 60 seconds.
                interstitialAd.show();
                adShown = 1;
                time();
                Toast.makeText(voice.this, "show", Toast.LENGTH_LONG).show();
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

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

          lesson1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the level to the list before the connectivity check, so this value is 1
                // whether or not the list actually opens.
                back_press1 = 1;
                // Rebuilds adapter_for_amit and adapter_for_amit3 over this lesson's answers and
                // questions. The item click reads them by position. This runs before the
                // connectivity check, so the adapters change even when the list stays closed.
                assertive_active();
                adapterMode=1;
                check_connectivity();
                // The list is filled and shown only when check_connectivity found a network.
                // Otherwise it has already shown the dialog and the toast.
                if(offline==0) {
                    image_view.setImageResource(R.drawable.assertive);
                    lay1.setVisibility(View.GONE);
                    list.setVisibility(View.VISIBLE);
                    // Loads the eight parallel arrays that CustomAdapter reads by row index, so
                    // the eight resources must line up entry by entry.
                    active_question = getResources().getStringArray(R.array.active_assertive);
                    active_verb = getResources().getStringArray(R.array.active_verb);
                    active_helpingVerb = getResources().getStringArray(R.array.active_helpingVerb);
                    active_otherPart = getResources().getStringArray(R.array.active_otherPert);
                    active_object = getResources().getStringArray(R.array.active_Oject);
                    active_subject = getResources().getStringArray(R.array.active_subject);
                    active_serial = getResources().getStringArray(R.array.assertive_serial);
                    active_structure = getResources().getStringArray(R.array.assertive_stracture);
                    // A new adapter makes the ListView rebuild every row from the freshly loaded
                    // arrays.
                    CustomAdapter customAdapter = new CustomAdapter();
                    list.setAdapter(customAdapter);
                }
            }
        });
        lesson2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back_press1 = 1;
                // Follows the same steps as lesson1, using the interrogative active resources for
                // both the list and the answers.
                interrogative_active();
                adapterMode=1;
                check_connectivity();
                if(offline==0) {
                    image_view.setImageResource(R.drawable.interrogative);
                    lay1.setVisibility(View.GONE);
                    list.setVisibility(View.VISIBLE);
                    active_question = getResources().getStringArray(R.array.interrogative_question_active);
                    active_verb = getResources().getStringArray(R.array.interrogative_verb_active);
                    active_helpingVerb = getResources().getStringArray(R.array.interrogative_helpingVerb_active);
                    active_otherPart = getResources().getStringArray(R.array.interrogative_otherPart_active);
                    active_object = getResources().getStringArray(R.array.interrogative_object_active);
                    active_subject = getResources().getStringArray(R.array.interrogative_subject_active);
                    active_serial = getResources().getStringArray(R.array.interrogative_serial_active);
                    active_structure = getResources().getStringArray(R.array.interrogative_structure_active);
                    CustomAdapter customAdapter = new CustomAdapter();
                    list.setAdapter(customAdapter);
                }
            }
        });
        lesson3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back_press1 = 1;
                // Follows the same steps as lesson1, using the negative active resources.
                negative_active();
                adapterMode=1;
                check_connectivity();
                if(offline==0) {
                    image_view.setImageResource(R.drawable.interrogative);
                    lay1.setVisibility(View.GONE);
                    list.setVisibility(View.VISIBLE);
                    active_question = getResources().getStringArray(R.array.negative_question_active);
                    active_verb = getResources().getStringArray(R.array.negative_verb_active);
                    active_helpingVerb = getResources().getStringArray(R.array.negative_helpingVerb_active);
                    active_otherPart = getResources().getStringArray(R.array.negative_otherPart_active);
                    active_object = getResources().getStringArray(R.array.negative_object_active);
                    active_subject = getResources().getStringArray(R.array.negative_subject_active);
                    active_serial = getResources().getStringArray(R.array.negative_serial_active);
                    active_structure = getResources().getStringArray(R.array.negative_structure_active);
                    CustomAdapter customAdapter = new CustomAdapter();
                    list.setAdapter(customAdapter);
                }
            }
        });
        lesson4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back_press1 = 1;
                // Follows the same steps as lesson1, using the interrogative passive resources.
                interrogative_passive();
                adapterMode=1;
                check_connectivity();
                if(offline==0) {
                    image_view.setImageResource(R.drawable.interrogative);
                    lay1.setVisibility(View.GONE);
                    list.setVisibility(View.VISIBLE);
                    active_question = getResources().getStringArray(R.array.interrogative_question_passive);
                    active_verb = getResources().getStringArray(R.array.interrogative_verb_passive);
                    active_helpingVerb = getResources().getStringArray(R.array.interrogative_helpingVerb_passive);
                    active_otherPart = getResources().getStringArray(R.array.interrogative_otherPart_passive);
                    active_object = getResources().getStringArray(R.array.interrogative_object_passive);
                    active_subject = getResources().getStringArray(R.array.interrogative_subject_passive);
                    active_serial = getResources().getStringArray(R.array.interrogative_serial_passive);
                    active_structure = getResources().getStringArray(R.array.interrogative_structure_passive);
                    CustomAdapter customAdapter = new CustomAdapter();
                    list.setAdapter(customAdapter);
                }
            }
        });
        lesson5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back_press1 = 1;
                // Follows the same steps as lesson1, using the assertive passive resources. Here
                // the image is set before the connectivity check, so it changes even when the list
                // stays closed.
                assertive_passive();
                image_view.setImageResource(R.drawable.negative);
                adapterMode=1;
                check_connectivity();
                if(offline==0) {
                    lay1.setVisibility(View.GONE);
                    list.setVisibility(View.VISIBLE);

                    active_question = getResources().getStringArray(R.array.active_assertive_passive);
                    active_verb = getResources().getStringArray(R.array.active_verb_passive);
                    active_helpingVerb = getResources().getStringArray(R.array.active_helpingVerb_passive);
                    active_otherPart = getResources().getStringArray(R.array.active_otherPert_passive);
                    active_object = getResources().getStringArray(R.array.active_Oject_passive);
                    active_subject = getResources().getStringArray(R.array.active_subject_passive);
                    active_serial = getResources().getStringArray(R.array.assertive_serial_passive);
                    active_structure = getResources().getStringArray(R.array.assertive_stracture_passive);
                    active_answer = getResources().getStringArray(R.array.assertive_answer_passive);
                    active_question = getResources().getStringArray(R.array.active_assertive_passive);
                    CustomAdapter customAdapter = new CustomAdapter();
                    list.setAdapter(customAdapter);
                }
            }
        });
        lesson6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back_press1 = 1;
                // Follows the same steps as lesson1, using the negative passive resources.
                negative_passive();
                adapterMode=1;
                check_connectivity();
                if(offline==0) {
                    image_view.setImageResource(R.drawable.interrogative);
                    lay1.setVisibility(View.GONE);
                    list.setVisibility(View.VISIBLE);
                    active_question = getResources().getStringArray(R.array.negative_question_passive);
                    active_verb = getResources().getStringArray(R.array.negative_verb_passive);
                    active_helpingVerb = getResources().getStringArray(R.array.negative_helpingVerb_passive);
                    active_otherPart = getResources().getStringArray(R.array.negative_otherPart_passive);
                    active_object = getResources().getStringArray(R.array.negative_object_passive);
                    active_subject = getResources().getStringArray(R.array.negative_subject_passive);
                    active_serial = getResources().getStringArray(R.array.negative_serial_passive);
                    active_structure = getResources().getStringArray(R.array.negative_structure_passive);
                    CustomAdapter customAdapter = new CustomAdapter();
                    list.setAdapter(customAdapter);
                }
            }
        });
        lesson7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(voice.this, "Working on it.....", Toast.LENGTH_SHORT).show();
            }
        });
        lesson8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(voice.this, "Working on it.....", Toast.LENGTH_SHORT).show();
            }
        });
        lesson9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(voice.this, "Working on it.....", Toast.LENGTH_SHORT).show();
            }
        });
        lesson10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(voice.this, "Working on it.....", Toast.LENGTH_SHORT).show();
            }
        });

        txtv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                check_connectivity();
                if(offline==0){
                    back_press1=1;
                    // adapterMode 2 makes getView inflate verb rows, and verbMode 1 makes item
                    // clicks leave the list open.
                    adapterMode=2;verbMode=1;
                   negative_passive();
                    lay1.setVisibility(View.GONE);
                    list.setVisibility(View.VISIBLE);
                    // The three column headers are shown with the verb table. onBackPressed case 1
                    // hides them again.
                    v1.setVisibility(View.VISIBLE);
                    v2.setVisibility(View.VISIBLE);
                    v3.setVisibility(View.VISIBLE);

                    verb1 = getResources().getStringArray(R.array.verb_array_1);
                    verb2 = getResources().getStringArray(R.array.verb_array_2);
                    verb3 = getResources().getStringArray(R.array.verb_array_3);

                    // getCount reads active_question.length, so the row count equals the length of
                    // verb_array_3. verb_array_1 and verb_array_2 need at least that many entries.
                    active_question=getResources().getStringArray(R.array.verb_array_3);
                    CustomAdapter customAdapter2 = new CustomAdapter();
                    list.setAdapter(customAdapter2);
                }
            }
        });

        txtv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(voice.this, "Working on it.....", Toast.LENGTH_SHORT).show();
            }
        });

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the detail view only for sentence rows. In verb mode a tap changes nothing
                // on screen.
                if (verbMode==0) {
                    lay1.setVisibility(View.GONE);
                    list.setVisibility(View.GONE);
                    lay3.setVisibility(View.VISIBLE);
                    // Level 2 lets back return from the detail view to the list.
                    back_press1 = 2;
                    array_for_amit.clear();
                    array_for_amit2.clear();

                    // Takes the answer by position from adapter_for_amit, which the lesson's
                    // method built over that lesson's answer resource. Row i of the list must
                    // match answer i of that resource.
                    answer_entry = adapter_for_amit.getItem(position);
                    // Treats '*' as a second separator. For example, "A*B,C" becomes "A,B,C" and
                    // then splits into A, B and C.
                    answer_entry = answer_entry.replace("*", ",");

                    // The split gives the parts by index: 0 question, 1 structure, 2 subject, 3
                    // helping verb, 4 verb, 5 other part, 6 object. String.split drops trailing
                    // empty strings, so an answer needs seven parts with a non-empty last one.
                    // With fewer, getItem(6) throws IndexOutOfBoundsException.
                    array_for_amit2.addAll(Arrays.asList(answer_entry.split(",")));
                    question.setText(adapter_for_amit2.getItem(0));

                    subject.setText(adapter_for_amit2.getItem(2));
                    helping_verb.setText(adapter_for_amit2.getItem(3));
                    verb.setText(adapter_for_amit2.getItem(4));
                    other_part.setText(adapter_for_amit2.getItem(5));
                    object.setText(adapter_for_amit2.getItem(6));
                    structure.setText(adapter_for_amit2.getItem(1));
                    // The question line comes from the lesson's question resource at the same
                    // position, not from the split answer.
                    question1.setText(adapter_for_amit3.getItem(position));
                }


                if(itemClickReady == 1) {
                    itemClickReady = 0;
                }
            }
        });
    }

    /**
     * onBackPressed calls this when leaving a list while adCooldown is 0. Any load that succeeds
     * shows its ad at once and restarts the cooldown.
     */
    public void interstitial_ads() {

        Toast.makeText(voice.this, "Loading", Toast.LENGTH_SHORT).show();
        // Each call replaces the field with a new ad and listener. The previous ad is destroyed
        // first, so one still loading never shows the new ad through the field.
        interstitialAd.destroy();
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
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
                Toast.makeText(voice.this, "Fail to load", Toast.LENGTH_SHORT).show();
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Showing from inside the callback means the ad appears the moment loading ends,
                // on whichever level is open.
                interstitialAd.show();
                adShown = 1;
                time();
                Toast.makeText(voice.this, "show", Toast.LENGTH_LONG).show();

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

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    /**
     * Sets adCooldown to 1 at once, so a back press during the next 60 seconds does not start
     * another load.
     */
    public void time() {
        adCooldown = 1;
        // Runs 60000 ms in total with 1000 ms ticks that do nothing, so only onFinish matters. The
        // timer is kept in the countDownTimer field, so onDestroy can cancel it.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {}
            @Override
            public void onFinish() {
                // Clearing the flag here is what allows the next interstitial load from
                // onBackPressed.
                adCooldown = 0;
                Toast.makeText(voice.this, "Thanks For supporting", Toast.LENGTH_SHORT).show();
            }
        }.start();
    }

    /**
     * Handles back entirely by level and never calls super.onBackPressed, so the system default
     * back action does not run here. For example, from the list (level 1) with no cooldown, back
     * shows the menu, sets the level to 0 and starts an ad load. A second back then opens the main
     * menu.
     */
    @Override
    public void onBackPressed() {

        switch (back_press1) {
            case 0:
                // From the lesson menu, back replaces this screen with MainActivity.
                open_main_menu();
                break;
            case 1:
                lay3.setVisibility(View.GONE);
                lay1.setVisibility(View.VISIBLE);
                list.setVisibility(View.GONE);
                v1.setVisibility(View.GONE);
                v2.setVisibility(View.GONE);
                v3.setVisibility(View.GONE);
                // Leaving the verb table restores sentence-mode clicks for the next lesson.
                verbMode=0;
                back_press1=0;
                // The ad load is tied to leaving a list and is skipped while the cooldown is
                // running.
                if(adCooldown==0) {
                    interstitial_ads();
                }
                break;
            // From the detail view, back shows the list again without reloading it, so the same
            // rows stay in place.
            case 2:
                lay3.setVisibility(View.GONE);
                lay1.setVisibility(View.GONE);
                list.setVisibility(View.VISIBLE);
                back_press1 = 1;
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the cooldown and releases the ads with the screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        interstitialAd.destroy();
        adView.destroy();
        super.onDestroy();
    }

    /**
     * Counts the device as online when getActiveNetworkInfo returns a non-null network. A null
     * result sets offline to 1 and shows the dialog and a toast.
     */
    public void check_connectivity(){
        final ConnectivityManager connMgr = (ConnectivityManager)getApplicationContext().getSystemService(this.CONNECTIVITY_SERVICE);
        final NetworkInfo active_network = connMgr.getActiveNetworkInfo();

        if (active_network != null) {
            offline = 0;
        }
        else {
            // Shows the dialog before setting the flag. Callers read offline only after this
            // method returns.
            dialogs();
            offline = 1;
            Toast.makeText(this, "No internet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Calling setContentView again inflates the dialog layout anew. The lookups then point
     * txt_dialog1, txt_dialog2 and btnn at the dialog's views instead of the ones found in
     * onCreate.
     */
    public void dialogs() {
        epicdialog.setContentView(R.layout.custom_dialog);
        cancel_image =epicdialog.findViewById(R.id.cancel_image);
        txt_dialog1 = epicdialog.findViewById(R.id.txt_dialog1);
        txt_dialog2 = epicdialog.findViewById(R.id.txt_dialog2);
        btnn = epicdialog.findViewById(R.id.btnn);
        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        epicdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicdialog.show();
        // The button only dismisses the dialog. Nothing is retried, so the user must press a
        // lesson again once a network is available.
        btnn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                epicdialog.cancel();
            }
        });
    }

    public void dialogs_close() {
        epicdialog_close.setContentView(R.layout.custom_dialog_close_app);
        cancel_image_wrong6 =epicdialog_close.findViewById(R.id.cancel_image_wrong6);
        txt_dialog1_wrong6 = epicdialog_close.findViewById(R.id.txt_dialog1_wrong6);
        txt_dialog2_wrong6 = epicdialog_close.findViewById(R.id.txt_dialog2_wrong6);
        btnn_cancle = epicdialog_close.findViewById(R.id.btnn_cancle);
        button_close = epicdialog_close.findViewById(R.id.btnn_close);
        epicdialog_close.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicdialog_close.show();
        btnn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                epicdialog_close.cancel();
            }
        });
        button_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.exit(0);
            }
        });
    }

    /**
     * This method and the five like it differ only in the resources they load. Each points
     * active_answer and active_question at one lesson and rebuilds the three adapters the item
     * click reads.
     */
    private void assertive_passive()
    {
        // Loads the same answer and question resources that the lesson5 handler loads again
        // afterwards.
        active_answer = getResources().getStringArray(R.array.assertive_answer_passive);
        active_question = getResources().getStringArray(R.array.active_assertive_passive);

        adapter_for_amit = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,active_answer);
        // Wraps the same array_for_amit2 list each time, so the item click's clear and addAll show
        // through the new adapter.
        adapter_for_amit2 = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,array_for_amit2);
        adapter_for_amit3 = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,active_question);
    }
    /**
     * Used by lesson1 and for the same resources onCreate starts with.
     */
    private void assertive_active()
    {
        active_answer = getResources().getStringArray(R.array.assertive_answer);
        active_question = getResources().getStringArray(R.array.active_assertive);

        adapter_for_amit = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,active_answer);
        adapter_for_amit2 = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,array_for_amit2);
        adapter_for_amit3 = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,active_question);
    }
    /**
     * Used by lesson2 so taps read the interrogative active answers.
     */
    private void interrogative_active(){
        active_answer = getResources().getStringArray(R.array.interrogative_answer_active);
        active_question = getResources().getStringArray(R.array.interrogative_question_active);

        adapter_for_amit = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,active_answer);
        adapter_for_amit2 = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,array_for_amit2);
        adapter_for_amit3 = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,active_question);
    }
    /**
     * Used by lesson4 so taps read the interrogative passive answers.
     */
    private void interrogative_passive(){
        active_answer = getResources().getStringArray(R.array.interrogative_answer_passive);
        active_question = getResources().getStringArray(R.array.interrogative_question_passive);

        adapter_for_amit = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,active_answer);
        adapter_for_amit2 = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,array_for_amit2);
        adapter_for_amit3 = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,active_question);
    }
    /**
     * Used by lesson3 so taps read the negative active answers.
     */
    private void negative_active(){
        active_answer = getResources().getStringArray(R.array.negative_answer_active);
        active_question = getResources().getStringArray(R.array.negative_question_active);

        adapter_for_amit = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,active_answer);
        adapter_for_amit2 = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,array_for_amit2);
        adapter_for_amit3 = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,active_question);
    }
    /**
     * Used by lesson6 and by the txtv1 verb table.
     */
    private void negative_passive(){
        active_answer = getResources().getStringArray(R.array.negative_answer_passive);
        active_question = getResources().getStringArray(R.array.negative_question_passive);

        adapter_for_amit = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,active_answer);
        adapter_for_amit2 = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,array_for_amit2);
        adapter_for_amit3 = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,active_question);
    }

    public void time2() {
        CountDownTimer countDownTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {}
            @Override
            public void onFinish() {
                itemClickReady=1;
            }
        }.start();
    }

    public void time3() {
        countDownTimer = new CountDownTimer(5000000, 60000) {
            @Override
            public void onTick(long millisUntilFinished) {
                adView.loadAd();
            }
            @Override
            public void onFinish() {
            }
        }.start();
    }

    /**
     * finish() removes this screen after starting MainActivity, so back from the main menu does
     * not return here.
     */
    public void open_main_menu() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Builds rows straight from the activity's array fields, so swapping those fields and setting
     * a new adapter is enough to change the list.
     */
    class CustomAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // The row count comes from active_question in both modes, so it must be set before the
            // adapter is attached.
            return active_question.length;
        }

        @Override
        public Object getItem(int i) {
            // Returns null. The item click uses the position with the activity's own adapters, not
            // this value.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * Inflates a new row on every call and does not reuse the view passed in when adapterMode
         * is 1 or 2.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            if (adapterMode == 1) {
                view = getLayoutInflater().inflate(R.layout.item_layout,null);
                TextView serial=view.findViewById(R.id.serial);
                serial.setText(active_serial[i]);

                // These locals share names with activity fields but are looked up inside the row,
                // so the setText calls below write into the row and not into the detail view.
                TextView question = view.findViewById(R.id.title);
                TextView subject = view.findViewById(R.id.textView8);
                TextView helping_verb = view.findViewById(R.id.body);
                TextView verb = view.findViewById(R.id.textView7);
                TextView other_part = view.findViewById(R.id.textView9);
                TextView object = view.findViewById(R.id.textView10);
                TextView structure = view.findViewById(R.id.stracture);

                question.setText(active_question[i]);
                // question1 is not shadowed, so it is the activity's view. Each row bound
                // overwrites it with that row's question, leaving the last bound row's text.
                question1.setText(active_question[i]);
                helping_verb.setText(active_helpingVerb[i]);
                subject.setText(active_subject[i]);
                verb.setText(active_verb[i]);
                other_part.setText(active_otherPart[i]);
                object.setText(active_object[i]);
                structure.setText(active_structure[i]);
            }
            if(adapterMode==2) {
                view = getLayoutInflater().inflate(R.layout.verb_layout,null);
                TextView verb1=view.findViewById(R.id.verb1);
                TextView verb2=view.findViewById(R.id.verb2);
                TextView verb3=view.findViewById(R.id.verb3);

                // voice.this is needed to reach the activity's arrays, because the local TextViews
                // hide the field names verb1 to verb3.
                verb1.setText(voice.this.verb1[i]);
                verb2.setText(voice.this.verb2[i]);
                verb3.setText(voice.this.verb3[i]);
            }

            // When adapterMode is neither 1 nor 2, this returns the view passed in, which can be
            // null.
            return view;
        }
    }
}
