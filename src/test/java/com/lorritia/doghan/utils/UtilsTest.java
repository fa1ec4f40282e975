/*
 * Pins down small helpers the app relies on: two-decimal price text, the payment signature, random
 * nonce strings, the clock in seconds and channel names by number. Each expected value is built
 * independently of the helper under test.
 */
package com.lorritia.doghan.utils;

import com.lorritia.doghan.application.StringContent;

import org.junit.Test;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class UtilsTest {

    @Test
    public void priceHasTwoDecimalsRoundedHalfUp() {
        assertEquals("18.00", Utils.toBigdecimal(18));
        assertEquals("9.90", Utils.toBigdecimal(9.9));
        // 1.005 is stored as a double slightly below 1.005, so getting 1.01 requires rounding from
        // its decimal text rather than from the exact binary value.
        assertEquals("1.01", Utils.toBigdecimal(1.005));
        assertEquals("2.34", Utils.toBigdecimal(2.344));
        assertEquals("0.00", Utils.toBigdecimal(0));
    }

    @Test
    public void wechatPaySignIsSortedFieldsWithKeyMd5UpperCase() throws Exception {
        String text = "appid=wxA&noncestr=N1&package=Sign=WXPay&partnerid=P9&prepayid=wx1&timestamp=1700000000&key=K";
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // Signum 1 keeps the digest positive and %032X pads with zeros, so a digest that starts
        // with zero bytes still yields 32 upper-case hex digits.
        String expected = String.format("%032X", new BigInteger(1, digest));
        assertEquals(expected, Utils.signNum("wxA", "N1", "Sign=WXPay", "P9", "wx1", "1700000000", "K"));
    }

    @Test
    public void randomTextTimeAndChannels() {
        String nonce = RandomUtil.str_(32);
        assertTrue(nonce, nonce.matches("[A-Za-z0-9]{32}"));
        assertEquals("", RandomUtil.str_(0));

        long before = System.currentTimeMillis() / 1000;
        long now = DateUtil.getCurTimeLong();
        // Both bounds are divided by 1000 and read before and after the call, so this checks whole
        // seconds, not milliseconds.
        assertTrue(now >= before && now <= System.currentTimeMillis() / 1000);

        assertEquals("huawei_channel", StringContent.UM_CHANNEL(1));
        assertEquals("vivo_channel", StringContent.UM_CHANNEL(2));
        assertEquals("oppo_channel", StringContent.UM_CHANNEL(3));
        assertEquals("xiaomi_channel", StringContent.UM_CHANNEL(4));
        // Numbers outside 1 to 4 map to no channel.
        assertNull(StringContent.UM_CHANNEL(0));
        assertNull(StringContent.UM_CHANNEL(5));
    }
}
