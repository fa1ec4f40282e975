/* Stand-in for the old support library's ActionBar (not served by any registry here): the members
   JiaoZi 6.2.12 calls on an AppCompatActivity's action bar. */
package android.support.v7.app;

public abstract class ActionBar {

    public abstract void setShowHideAnimationEnabled(boolean enabled);

    public abstract void show();

    public abstract void hide();
}
