/*
 * Checks that PayResult splits key={value} parts joined by semicolons, in any order, even when a
 * value holds semicolons or nested braces.
 */
package com.lorritia.doghan.zfbaip;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PayResultTest {

    @Test
    public void partsAreSplitEvenWithSemicolonsAndBracesInside() {
        PayResult paid = new PayResult("resultStatus={9000};memo={处理成功};result={{\"a\":\"x;y\",\"b\":{\"c\":1}}}");
        assertEquals("9000", paid.getResultStatus());
        assertEquals("处理成功", paid.getMemo());
        assertEquals("{\"a\":\"x;y\",\"b\":{\"c\":1}}", paid.getResult());

        PayResult cancelled = new PayResult("memo={用户取消};result={};resultStatus={6001}");
        assertEquals("6001", cancelled.getResultStatus());
        assertEquals("用户取消", cancelled.getMemo());
        // Empty braces give an empty string, not null.
        assertEquals("", cancelled.getResult());
    }
}
