package io.grammar.german.direct_and_indirect_speeches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;


import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the activity that the manifest names as the launcher, as Android would. */
    static Activity launch() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(main, 0);
        Class<? extends Activity> launcher =
                Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, main).setup().get();
    }

    @Test
    public void launcherShowsTheMainMenu() throws Exception {
        Activity activity = launch();

        for (int id : new int[] {R.id.prose_btn, R.id.poetry_btn, R.id.rapid_btn, R.id.grammar_btn, R.id.fav_button2}) {
            assertEquals(View.VISIBLE, ((Button) activity.findViewById(id)).getVisibility());
        }
        ListView list3 = activity.findViewById(R.id.list3);
        String[] topics = activity.getResources().getStringArray(R.array.narration_button);
        assertEquals(topics.length, list3.getAdapter().getCount());
        assertEquals(topics[0], list3.getAdapter().getItem(0));
        LinearLayout banner = activity.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }
}
