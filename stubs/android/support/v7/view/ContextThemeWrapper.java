/* Stand-in for the old support library's ContextThemeWrapper (not served by any registry here):
   JiaoZi 6.2.12 unwraps it while looking for an AppCompatActivity. */
package android.support.v7.view;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
}
