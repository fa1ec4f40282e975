package com.lorritia.doghan.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView in the app's one typeface (Utils.setTextViewTepy gives an EditText the same).
 */
public class TextviewTepy extends TextView {

    public static final Typeface TYPEFACE = Typeface.create("sans-serif-medium", Typeface.NORMAL);

    public TextviewTepy(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps a bold or italic textStyle given in the layout.
        setTypeface(TYPEFACE, getTypeface() == null ? Typeface.NORMAL : getTypeface().getStyle());
    }
}
