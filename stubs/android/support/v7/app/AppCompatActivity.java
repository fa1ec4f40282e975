/* Stand-in for the old support library's AppCompatActivity (not served by any registry here):
   JiaoZi 6.2.12 checks for it when a video leaves or enters full screen. The app's screens are
   androidx FragmentActivities, so no instance of this class ever exists. */
package android.support.v7.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    public ActionBar getSupportActionBar() {
        return null;
    }
}
