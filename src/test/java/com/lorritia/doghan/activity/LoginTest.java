/*
 * Exercises the login screen against the stub backend. Requesting an SMS code disables its button
 * for a countdown. The login tap runs its checks in a fixed order. A valid code stores the token
 * and login flag in Hawk, starts MainActivity and finishes. A failed check or a wrong code leaves
 * storage, navigation and the screen as they were.
 */
package com.lorritia.doghan.activity;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lorritia.doghan.AppTest;
import com.lorritia.doghan.R;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTest {

    private LoginActivity activity;

    /**
     * Sets all three inputs on every call, so each check starts clean and an earlier agreement
     * tick is undone when agreed is false.
     */
    private void fill(String phone, String code, boolean agreed) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_code)).setText(code);
        ((CheckBox) activity.findViewById(R.id.login_ck)).setChecked(agreed);
    }

    /** Taps login and returns the toast it shows. */
    private String login() {
        click(activity.findViewById(R.id.login_tv));
        return lastToast();
    }

    @Test
    public void codeCountdownAndLoginStoresTokenAndOpensMain() {
        activity = open(LoginActivity.class);
        TextView getcode = activity.findViewById(R.id.getcode);
        fill("13800000003", "", false);
        click(getcode);
        // The button is disabled straight after the tap, before the backend's reply arrives.
        assertFalse(getcode.isEnabled());
        waitFor(() -> "验证码已发送".equals(lastToast()));
        // Reads the code the backend generated for this number, so the test needs no fixed value.
        String code = backend.smsCode("13800000003");
        settle(1000);
        // One second in, the label shows the remaining seconds ending in "s". After a further 60
        // seconds the original label and the enabled state are back.
        assertTrue(getcode.getText().toString().endsWith("s"));
        assertFalse(getcode.isEnabled());
        settle(60000);
        assertEquals("获取验证码", getcode.getText().toString());
        assertTrue(getcode.isEnabled());

        fill("13800000003", code, true);
        click(activity.findViewById(R.id.login_tv));
        waitFor(() -> Hawk.contains("loginToken"));
        // The stored token maps back to this phone in the backend's token table, which ties it to
        // this login.
        assertEquals("13800000003", backend.tokens.get(Hawk.get("loginToken")));
        assertEquals("1", Hawk.get("isLogin"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void checksRunInOrderAndAWrongCodeStays() {
        activity = open(LoginActivity.class);
        click(activity.findViewById(R.id.getcode));
        assertEquals("请输入手机号", lastToast());
        assertTrue(activity.findViewById(R.id.getcode).isEnabled());
        // The login tap repeats the empty-phone toast rather than complaining about the empty
        // code, so the phone is checked first.
        assertEquals("请输入手机号", login());
        fill("13800000004", "", true);
        assertEquals("请输入验证码", login());
        fill("12800000004", "123456", true); // 11 digits, but the second digit must be 3-9
        assertEquals("请输入正确的手机号", login());
        fill("13800000004", "123456", false);
        assertEquals("请阅读并同意用户和隐私协议", login());
        // Runs pending work, so any request sent by a failed check would have registered a user by
        // now.
        settle(0);
        assertTrue(backend.users.isEmpty());

        fill("13800000004", "000000", true);
        click(activity.findViewById(R.id.login_tv));
        // A wrong code still goes to the backend, so its toast arrives asynchronously.
        waitFor(() -> "验证码错误".equals(lastToast()));
        assertFalse(Hawk.contains("loginToken"));
        assertNull(nextStarted());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void agreementLinksOpenWebPages() {
        activity = open(LoginActivity.class);
        link(activity.findViewById(R.id.tv_yhxy), "用户协议", "http://cdn.app.example/htm/user.html");
        link(activity.findViewById(R.id.tv_yszc), "隐私政策", "http://cdn.app.example/htm/index.html");
    }
}
