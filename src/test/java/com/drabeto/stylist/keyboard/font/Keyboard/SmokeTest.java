package com.drabeto.stylist.keyboard.font.Keyboard;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void types() {
        KeyboardHarness k = KeyboardHarness.plain();
        k.type("hi a");
        assertEquals("Hi a", k.text());
    }
}
