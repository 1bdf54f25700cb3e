/*
 * Shows a list of speech-conversion exercises for one topic and runs a timed interstitial ad cycle
 * alongside it. onCreate reads the topic index saved under position_prefs, and start_value loads
 * the matching question, answer and three rule string arrays that CustomAdapter renders one row
 * per answer. Elapsed ad time is kept in ads_time_int and written to ad_time_prefs on every timer
 * tick, so a later launch resumes the countdown rather than starting over. showads loads an
 * interstitial whose load callback shows it and starts the timer, and a timer started without a
 * shown ad requests one when it finishes. Back navigation cancels the timer and returns to
 * MainActivity.
 */
package io.grammar.german.direct_and_indirect_speeches;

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

public class MainActivity2 extends AppCompatActivity {
    private ListView lists1;
    private String[] answer_string;
    /**
     * Accumulates the row numbers built in getView and is never cleared, so each getView call
     * appends another run of numbers to it.
     */
    private String id_string="";
    private int id_counter=1;
    private String[] id;//id array
    private int spare_counter=0;
    /**
     * Number of rows to number in getView, set to answer_string.length whenever the arrays are
     * loaded.
     */
    private int item_count=0;



    private String[] question_string;
    private CountDownTimer countDownTimer;

    private String[] rule_string;
    private String[] rule_string2;
    private String[] rule_string3;
    private ArrayAdapter<String> adapter_for_amit2;
    private ArrayAdapter<String> adapter_for_amit3;
    private ArrayAdapter<String> adapter_for_amit4;



    private InterstitialAd interstitialAd;//facebook interstitialads
    private int ad_shown_flag=0;
    /**
     * Topic index read from position_prefs in onCreate; start_value uses it to choose which
     * resource arrays to load.
     */
    private int list2_position=0;
    private String spare_text="";
    private ArrayList<String> array_for_amit = new ArrayList<>();
    private ArrayList<String> array_for_amit2 = new ArrayList<>();
    private ArrayList<String> array_for_amit3 = new ArrayList<>();
    private ArrayList<String> array_for_amit4 = new ArrayList<>();
    private AdView adView;


    private ArrayAdapter<String> adapter_for_amit;
    /**
     * Becomes true only once time() has started a timer, so onBackPressed and onDestroy cancel
     * countDownTimer only when it has been assigned.
     */
    private Boolean time_cheker = false;





    /**
     * Milliseconds of ad time counted so far, restored from ad_time_prefs in onCreate and raised
     * by 1000 on each timer tick.
     */
    private int ads_time_int=0;
    public static final String position_prefs = "sharedPrefs1";
    public static final String ad_time_prefs = "sharedPrefs2";
    /**
     * milis is the countdown length, 50000 ms unless onCreate shortens it to the time left. save
     * becomes 1 once an interstitial has been shown, which stops that timer's onFinish from
     * loading another.
     */
    private int milis = 50000, save = 0;
    public static final String position_key = "nothing1";
    public static final String ad_time_key = "nothing2";
    private final String TAG = "InterstitialAdActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        SharedPreferences sharedPreferences = getSharedPreferences(position_prefs, MODE_PRIVATE);
        // The topic index comes from the position_prefs file and defaults to 0 when nothing is stored.
        // Each value from 0 to 13 selects one set of resource arrays in start_value.
        list2_position = sharedPreferences.getInt(position_key, 0);

        lists1 = findViewById(R.id.list1);
        lists1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SharedPreferences sharedPreferences1 = getSharedPreferences(ad_time_prefs, MODE_PRIVATE);
                // Shows the stored ad-time value, not anything about the tapped row.
                Toast.makeText(MainActivity2.this, sharedPreferences1.getInt(ad_time_key, 0) + "", Toast.LENGTH_SHORT).show();

            }

        });



        // The banner is created on every launch and is destroyed unconditionally in onDestroy.
        adView = new AdView(this, "BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);


        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.facebook_banner2);
        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        SharedPreferences sharedPreferences2 = getSharedPreferences(ad_time_prefs, MODE_PRIVATE);

        // A stored value of 0 or 1000 (no ticks or one tick recorded) loads an ad at once;
        // anything larger resumes the unfinished countdown.
        ads_time_int = sharedPreferences2.getInt(ad_time_key, 0);

        // With save at 0, a resumed timer calls showads from onFinish when it runs out.
        save = 0;
        if (ads_time_int < 1001) {
            showads();
        } else {
            // Only the remaining time is counted down; for example, a stored 20000 gives milis =
            // 50000 - 20000 = 30000 ms. ads_time_int keeps climbing from 20000, so the saved total
            // stays consistent across launches.
            milis = milis - sharedPreferences2.getInt(ad_time_key, 0);

            time();
        }




        // These default arrays remain in use when list2_position is outside 0 to 13, because
        // start_value then matches no branch and leaves them unchanged.
        answer_string = getResources().getStringArray(R.array.simple_direct_answer);
        question_string = getResources().getStringArray(R.array.simple_direct_question);
        rule_string = getResources().getStringArray(R.array.simple_direct_english);
        rule_string2 = getResources().getStringArray(R.array.simple_direct_hindi);
        rule_string3 = getResources().getStringArray(R.array.simple_direct_bengali);
        item_count = answer_string.length;


        adapter_for_amit2 = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, question_string);
        adapter_for_amit3 = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rule_string);
        adapter_for_amit4 = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rule_string2);
        CustomAdapter custom_sent1 = new MainActivity2.CustomAdapter();
        // This adapter is replaced almost at once by the one start_value sets up from the chosen
        // topic's arrays.
        lists1.setAdapter(custom_sent1);
        start_value();


    }
    public void start_value(){

        // Shows the topic index that was read, as a number.
        Toast.makeText(MainActivity2.this, list2_position + "", Toast.LENGTH_SHORT).show();


        // Each branch must assign all five arrays plus item_count, because getView indexes every
        // array by the same position.
        if(list2_position==0)
        {
            answer_string = getResources().getStringArray(R.array.simple_direct_answer);
            question_string = getResources().getStringArray(R.array.simple_direct_question);
            rule_string = getResources().getStringArray(R.array.simple_direct_english);
            rule_string2 = getResources().getStringArray(R.array.simple_direct_hindi);
            rule_string3 = getResources().getStringArray(R.array.simple_direct_bengali);
            item_count = answer_string.length;
        }

        if(list2_position==1)
        {
            answer_string = getResources().getStringArray(R.array.imperative_direct_answer);
            question_string = getResources().getStringArray(R.array.imperative_direct_question);
            rule_string = getResources().getStringArray(R.array.imperative_english);
            rule_string2 = getResources().getStringArray(R.array.imperative_direct_hindi);
            rule_string3 = getResources().getStringArray(R.array.imperative_direct_bengali);
            item_count = answer_string.length;
        }
        if(list2_position==2)
        {
            answer_string = getResources().getStringArray(R.array.interrogative_direct_answer);
            question_string = getResources().getStringArray(R.array.interrogative_direct_question);
            rule_string = getResources().getStringArray(R.array.interrogative_direct_english);
            rule_string2 = getResources().getStringArray(R.array.interrogative_direct_hindi);
            rule_string3 = getResources().getStringArray(R.array.interrogative_direct_bengali);
            item_count = answer_string.length;
        }
        if(list2_position==3)
        {
            answer_string = getResources().getStringArray(R.array.exclamatory_direct_answer);
            question_string = getResources().getStringArray(R.array.exclamatory_direct_question);
            rule_string = getResources().getStringArray(R.array.exclamatory_direct_english);
            rule_string2 = getResources().getStringArray(R.array.exclamatory_direct_hindi);
            rule_string3 = getResources().getStringArray(R.array.exclamatory_direct_bengali);
            item_count = answer_string.length;
        }
        if(list2_position==4)
        {
            answer_string = getResources().getStringArray(R.array.wh_direct_answer);
            question_string = getResources().getStringArray(R.array.wh_direct_question);
            rule_string = getResources().getStringArray(R.array.wh_direct_english);
            rule_string2 = getResources().getStringArray(R.array.wh_direct_hindi);
            rule_string3 = getResources().getStringArray(R.array.wh_direct_bengali);
            item_count = answer_string.length;

        }
        if(list2_position==5)
        {
            answer_string = getResources().getStringArray(R.array.let_direct_answer);
            question_string = getResources().getStringArray(R.array.let_direct_questing);
            rule_string = getResources().getStringArray(R.array.let_direct_english);
            rule_string2 = getResources().getStringArray(R.array.let_direct_hindi);
            rule_string3 = getResources().getStringArray(R.array.let_direct_bengali);
            item_count = answer_string.length;
        }
        if(list2_position==6)
        {
            answer_string = getResources().getStringArray(R.array.may_direct_answer);
            question_string = getResources().getStringArray(R.array.may_direct_question);
            rule_string = getResources().getStringArray(R.array.may_direct_english);
            rule_string2 = getResources().getStringArray(R.array.may_direct_hindi);
            rule_string3 = getResources().getStringArray(R.array.may_direct_bengali);
            item_count = answer_string.length;

        }
        // Index 7 loads the same arrays as index 0.
        if(list2_position==7)
        {
            answer_string = getResources().getStringArray(R.array.simple_direct_answer);
            question_string = getResources().getStringArray(R.array.simple_direct_question);
            rule_string = getResources().getStringArray(R.array.simple_direct_english);
            rule_string2 = getResources().getStringArray(R.array.simple_direct_hindi);
            rule_string3 = getResources().getStringArray(R.array.simple_direct_bengali);
            item_count = answer_string.length;
        }
        // positions 8 to 13 swap question and answer arrays
        if(list2_position==8)
        {
            answer_string = getResources().getStringArray(R.array.imperative_direct_question);
            question_string = getResources().getStringArray(R.array.imperative_direct_answer);
            rule_string = getResources().getStringArray(R.array.imperative_english);
            rule_string2 = getResources().getStringArray(R.array.imperative_direct_hindi);
            rule_string3 = getResources().getStringArray(R.array.imperative_direct_bengali);
            item_count = answer_string.length;
        }
        if(list2_position==9)
        {
            answer_string = getResources().getStringArray(R.array.interrogative_direct_question);
            question_string = getResources().getStringArray(R.array.interrogative_direct_answer);
            rule_string = getResources().getStringArray(R.array.interrogative_direct_english);
            rule_string2 = getResources().getStringArray(R.array.interrogative_direct_hindi);
            rule_string3 = getResources().getStringArray(R.array.interrogative_direct_bengali);
            item_count = answer_string.length;
        }
        if(list2_position==10)
        {
            answer_string = getResources().getStringArray(R.array.exclamatory_direct_question);
            question_string = getResources().getStringArray(R.array.exclamatory_direct_answer);
            rule_string = getResources().getStringArray(R.array.exclamatory_direct_english);
            rule_string2 = getResources().getStringArray(R.array.exclamatory_direct_hindi);
            rule_string3 = getResources().getStringArray(R.array.exclamatory_direct_bengali);
            item_count = answer_string.length;
        }
        if(list2_position==11)
        {
            answer_string = getResources().getStringArray(R.array.wh_direct_question);
            question_string = getResources().getStringArray(R.array.wh_direct_answer);
            rule_string = getResources().getStringArray(R.array.wh_direct_english);
            rule_string2 = getResources().getStringArray(R.array.wh_direct_hindi);
            rule_string3 = getResources().getStringArray(R.array.wh_direct_bengali);
            item_count = answer_string.length;
        }
        if(list2_position==12)
        {
            answer_string = getResources().getStringArray(R.array.let_direct_questing);
            question_string = getResources().getStringArray(R.array.let_direct_answer);
            rule_string = getResources().getStringArray(R.array.let_direct_english);
            rule_string2 = getResources().getStringArray(R.array.let_direct_hindi);
            rule_string3 = getResources().getStringArray(R.array.let_direct_bengali);
            item_count = answer_string.length;
        }
        if(list2_position==13)
        {
            answer_string = getResources().getStringArray(R.array.may_direct_question);
            question_string = getResources().getStringArray(R.array.may_direct_answer);
            rule_string = getResources().getStringArray(R.array.may_direct_english);
            rule_string2 = getResources().getStringArray(R.array.may_direct_hindi);
            rule_string3 = getResources().getStringArray(R.array.may_direct_bengali);
            item_count = answer_string.length;
        }
        // Each call builds a new CustomAdapter, so the ListView redraws from the arrays just
        // assigned.
        adapter_for_amit2 = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, question_string);
        adapter_for_amit3 = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rule_string);
        adapter_for_amit4 = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rule_string2);
        CustomAdapter custom_sent1 = new CustomAdapter();
        lists1.setAdapter(custom_sent1);
    }
    public void showads ()
    {
        // A new InterstitialAd is created on every call; onDestroy releases only the one held in
        // the field.
        interstitialAd = new InterstitialAd(MainActivity2.this, "INTERSTITIAL_PLACEMENT_ID");

        InterstitialAdListener interstitialAdListener  = new InterstitialAdListener() {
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
                // The ad is shown as soon as it loads, and the timer starts at the same moment, so
                // the countdown measures time since the ad appeared.
                interstitialAd.show();
                ad_shown_flag=1;
                time();
                // This is set after time() has started the timer. When that countdown finishes,
                // onFinish sees save as 1 and does not load another ad.
                save=1;
                Toast.makeText(MainActivity2.this, "show", Toast.LENGTH_LONG).show();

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

        // Loading is asynchronous, so the listener's callbacks, including the show-and-time step
        // in onAdLoaded, run later, or onError runs if loading fails.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }
    public void save_ad_time ()
    {
        SharedPreferences sharedPreferences2 = getSharedPreferences(ad_time_prefs, MODE_PRIVATE);
        SharedPreferences.Editor editor2 = sharedPreferences2.edit();
        editor2.putInt(ad_time_key, ads_time_int);
        // apply writes asynchronously, so the value is committed in the background after each
        // tick.
        editor2.apply();
    }
    public void time (){
        // counts elapsed time in steps of one second and stores it after each step
        countDownTimer =new CountDownTimer(milis, 1000) {

            public void onTick(long millisUntilFinished) {
                // Counts a fixed 1000 per tick instead of reading millisUntilFinished, so the
                // stored total advances by whole seconds.
                ads_time_int=ads_time_int+1000;
                // Saving on every tick means that if the screen is closed mid-countdown, at most
                // about one second of counted time is lost.
                save_ad_time();

            }

            public void onFinish() {
                // Resetting to 0 before saving means the next launch takes the ads_time_int < 1001
                // branch and loads an ad straight away. A resumed, shorter countdown is over, so
                // the next one runs in full.
                ads_time_int = 0;
                milis = 50000;
                save_ad_time();
                // Only a timer resumed from onCreate's else branch reaches showads here; the load
                // callback then starts a fresh full-length timer and sets save to 1.
                if(save==0) {
                    showads();
                }
            }

        }.start();
        // Set after start(), so a cancel can only happen once countDownTimer has been assigned.
        time_cheker=true;

    }
    @Override
    public void onBackPressed() {
        if (time_cheker) {
            SharedPreferences sharedPreferences2 = getSharedPreferences(ad_time_prefs, MODE_PRIVATE);
            // Stops further ticks so nothing more is written after leaving.
            countDownTimer.cancel();

            // Re-reads the last value saved by a tick, which matches what the next launch will
            // read.
            ads_time_int = sharedPreferences2.getInt(ad_time_key, 0);
        }
        // super.onBackPressed() is not called: open_main_menu starts a new MainActivity and
        // finishes this one.
        open_main_menu();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown and releases the ads with the screen, however it is closed.
        if (time_cheker) {
            countDownTimer.cancel();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // adView is always created in onCreate, so no null check is needed here.
        adView.destroy();
        super.onDestroy();
    }

    public void open_main_menu ()
    {
        // A fresh MainActivity is started instead of returning to an existing one, and finish
        // removes this screen.
        Intent intent2 = new Intent(this,MainActivity.class);
        startActivity(intent2);
        finish();
    }

    class CustomAdapter extends BaseAdapter {

        @Override
        public int getCount() {//now list item is fixed for answer_string

            // The row count follows answer_string, so every other array read in getView must be at
            // least this long or getView throws ArrayIndexOutOfBoundsException.
            return answer_string.length;

        }

        @Override
        public Object getItem(int position) {
            // The list's click handler never looks up items, so no item object is returned.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row layout is inflated on every call and convertView is ignored.
            View view = getLayoutInflater().inflate(R.layout.custom_lay,null);


            TextView question  = view.findViewById(R.id.question_txt);
            TextView answer  = view.findViewById(R.id.answer_txt);
            TextView rule = view.findViewById(R.id.rule_txt);
            TextView rule2  = view.findViewById(R.id.rule_hindi);
            TextView rule3 = view.findViewById(R.id.rule_bengali);
            TextView id_text  = view.findViewById(R.id.id_txt);



            // builds the list of item numbers "1,2,...,item_count,"
            id_counter=1;
            // For item_count 3, the first call turns id_string into "1,2,3,"; later calls append
            // the same run again.
            while (id_counter<item_count+1)
            {
                id_string+=id_counter+",";
                id_counter++;
            }
            // split drops the trailing empty string after the last comma. Because the numbers
            // always start 1,2,..., id[position] is position + 1; for example, position 2 gives
            // "3".
            id = id_string.split(",");





            // Question and answer share one position, so in the swapped topics 8 to 13 each row
            // shows the answer text in the question slot and the question text in the answer slot.
            question.setText(question_string[position]);

            answer.setText(answer_string[position]);

            rule.setText(rule_string[position]);
            rule2.setText(rule_string2[position]);
            rule3.setText(rule_string3[position]);
            // Gives each row a visible 1-based number.
            id_text.setText(id[position]);



            return view;  }

    }


}
