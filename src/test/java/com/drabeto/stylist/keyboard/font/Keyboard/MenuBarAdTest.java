/*
 * Checks the menu bar and the native ad slot. Ad requests in these runs end in failure, as the
 * AdFailedLoad log entry made during start-up shows. The tests therefore read the service's
 * private nativeAdFailed flag to see that an ad was asked for, and add a child to the slot to see
 * it cleared. The menu button switches between the bar and the ad slot, and deleting down to an
 * empty field also hides the bar.
 */
package com.drabeto.stylist.keyboard.font.Keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.inputmethodservice.Keyboard;
import android.view.View;
import android.widget.Button;

import com.drabeto.stylist.keyboard.font.R;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import dont.do_.PreferenceKeys;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MenuBarAdTest {
    private static boolean adFailed(KeyboardHarness k) {
        // Reads the private flag by reflection; the generic result is unboxed to boolean.
        return ReflectionHelpers.getField(k.ime, "nativeAdFailed");
    }

    /** A loaded ad with a headline and a call to action; its other assets are absent. */
    public static UnifiedNativeAd ad(String callToAction) {
        // Only the asset getters are given. Headline and call to action return values, and the
        // others return null.
        return new UnifiedNativeAd() {
            public String getHeadline() { return "Headline"; }
            public String getBody() { return null; }
            public String getCallToAction() { return callToAction; }
            public NativeAd.Image getIcon() { return null; }
            public String getPrice() { return null; }
            public Double getStarRating() { return null; }
        };
    }

    @Test
    public void loadedAdShowsItsCallToAction() {
        KeyboardHarness k = KeyboardHarness.plain();
        UnifiedNativeAdView adView = (UnifiedNativeAdView) k.ime.getLayoutInflater().inflate(R.layout.adview, null);
        // Binding into the inflated ad layout puts the call-to-action text on the button that
        // getCallToActionView returns.
        k.ime.bindNativeAd(ad("Install"), adView);
        assertEquals("Install", ((Button) adView.getCallToActionView()).getText().toString());
    }

    @Test
    public void menuButtonHidesBarForAdThenShowsBarAndEmptiesSlot() {
        KeyboardHarness k = KeyboardHarness.plain();
        // An ad request made and failed while the keyboard started leaves a log under this tag.
        assertFalse(ShadowLog.getLogsForTag("AdFailedLoad").isEmpty());
        assertEquals(View.VISIBLE, k.ime.menuBar.getVisibility());

        // The first click hides the bar and asks for an ad. That request fails too, so the slot
        // stays empty.
        k.ime.menuButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, k.ime.menuBar.getVisibility());
        assertTrue(adFailed(k));
        assertEquals(0, k.ime.adContainer.getChildCount());

        // Adds a child so the second click can be seen to clear the slot.
        k.ime.adContainer.addView(new View(k.field.getContext()));
        k.ime.menuButton.performClick();
        assertEquals(View.VISIBLE, k.ime.menuBar.getVisibility());
        assertEquals(0, k.ime.adContainer.getChildCount());
    }

    @Test
    public void deleteToEmptyFieldHidesBarAndAsksForAd() {
        // Without word lookups, whose results also move the bar, only the cursor check moves it.
        KeyboardHarness.store(PreferenceKeys.SUGGESTIONS, false);
        KeyboardHarness k = KeyboardHarness.plain();
        k.type("ab");
        k.key(Keyboard.KEYCODE_DELETE);
        // Advances the main looper clock by 200 ms, so cursor checks the delete posted with a
        // delay get to run.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // "A" is one char, so the field is not empty. The bar stays visible and no ad is asked
        // for.
        assertEquals("A", k.text());
        assertEquals(View.VISIBLE, k.ime.menuBar.getVisibility());
        assertFalse(adFailed(k));

        k.key(Keyboard.KEYCODE_DELETE);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals("", k.text());
        // With the field empty, the bar is GONE and an ad is asked for. That request fails,
        // leaving the slot empty.
        assertEquals(View.GONE, k.ime.menuBar.getVisibility());
        assertTrue(adFailed(k));
        assertEquals(0, k.ime.adContainer.getChildCount());
    }
}
