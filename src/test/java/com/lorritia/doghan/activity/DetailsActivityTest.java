/*
 * Starts DetailsActivity with an ExpressionBean built from a backend seed media entry, passed in
 * "type" and "data" extras, and checks four paths. A non-VIP with ads on sees a dialog that closes
 * after about 3 s and can collect; a VIP download adds one file to the public pictures folder and
 * stores the VIP flag; share opens ShareDialog and sends a request to the WeChat package; without
 * login a download opens LoginActivity and saves nothing.
 */
package com.lorritia.doghan.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;

import com.lorritia.doghan.AppTest;
import com.lorritia.doghan.R;
import com.lorritia.doghan.bean.ExpressionBean;
import com.lorritia.doghan.dialog.ShareDialog;
import com.lorritia.doghan.stub.StubBackend;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DetailsActivityTest extends AppTest {

    /**
     * Each test gets a fresh backend from AppTest, so this one phone can be reused.
     */
    private static final String PHONE = "13800000021";

    /** Starts the details of seed media id as the grids do. */
    private DetailsActivity details(int id, String type) {
        // For an id not in the seed the bean stays empty; a found entry's relative mediaUrl is
        // prefixed with the backend's base URL.
        ExpressionBean bean = new ExpressionBean();
        for (StubBackend.Media m : backend.media) {
            if (m.id == id) {
                bean.setId(m.id);
                bean.setMediaType(m.mediaType);
                bean.setMediaUrl(backend.url() + m.mediaUrl);
            }
        }
        Intent intent = new Intent(app(), DetailsActivity.class).putExtra("type", type).putExtra("data", bean);
        return start(DetailsActivity.class, intent).get();
    }

    private static File[] pictures() {
        // listFiles gives null while the folder does not exist, which counts as zero pictures.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        return files == null ? new File[0] : files;
    }

    private void download(DetailsActivity activity) {
        // Grants both storage permissions on the app's shadow, so a permission check at the click
        // sees them granted.
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(app()).grantPermissions(permissions);
        click(activity.xiazaiBt);
    }

    @Test
    public void nonVipSeesRewardAdAndCollectReachesBackend() {
        loggedIn(PHONE);
        // These stored flags put the screen into the ad-enabled, non-VIP state.
        Hawk.put("isad", "1");
        Hawk.put("isvip", "2");
        DetailsActivity activity = details(101, "1");
        assertEquals("萌宠表情", activity.titleTv.getText().toString());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // 3100 ms moves the looper clock just past 3 s, after which the ad dialog must be gone.
        settle(3100);
        assertFalse(ad.isShowing());

        click(activity.shoucangBt);
        waitFor(() -> "收藏成功".equals(lastToast()));
        // The first collected id being 101 shows that the request carried this item's id.
        assertEquals(101, (int) backend.users.get(PHONE).collected.get(0));
    }

    @Test
    public void downloadRefreshesAccountAndSavesPicture() {
        loggedIn(PHONE);
        // VIP is set only on the backend; the stored "1" checked below shows the download
        // refreshed the account from it.
        backend.users.get(PHONE).vip = true;
        int before = pictures().length;
        DetailsActivity activity = details(201, "2");
        assertEquals("萌宠壁纸", activity.titleTv.getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
        download(activity);
        waitFor(() -> "图片已保存到相册".equals(lastToast()));
        assertEquals("1", Hawk.get("isvip"));
        // Exactly one new file, so nothing else was written and the earlier files are untouched.
        assertEquals(before + 1, pictures().length);
    }

    @Test
    public void shareSendsWeChatRequest() {
        loggedIn(PHONE);
        DetailsActivity activity = details(102, "1");
        click(activity.titleIv);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        // The account is refreshed on this path too, storing "2" for a non-VIP user.
        assertEquals("2", Hawk.get("isvip"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.weixin_ck));
        Intent[] sent = new Intent[1];
        // A one-element array holds the intent, since the lambda can only capture effectively
        // final variables.
        waitFor(() -> (sent[0] = nextStarted()) != null);
        assertEquals("com.tencent.mm", sent[0].getComponent().getPackageName());
    }

    @Test
    public void refreshWithoutLoginOpensLoginAndSavesNothing() {
        int before = pictures().length;
        DetailsActivity activity = details(201, "2");
        download(activity);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        settle(100);
        // Neither the flag nor a file appears, so the download stopped at the login check.
        assertFalse(Hawk.contains("isvip"));
        assertEquals(before, pictures().length);
    }
}
