package com.telnero.panran.wenbiaohuansuan.ui.conversion;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConversionUtilsTest {
    @Test
    public void formatsToThePrecisionAndNaNAsDashes() {
        assertEquals("80.000", ConversionUtils.formatText(80, 3));
        assertEquals("3", ConversionUtils.formatText(2.5 + 0.4, 0));
        assertEquals("--", ConversionUtils.formatText(Double.NaN, 2));
    }
}
