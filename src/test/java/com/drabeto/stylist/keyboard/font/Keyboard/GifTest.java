/*
 * Tests the GIF tab against a local search server. The server is started once for the class and
 * serves the files in stubs/gifs, which also provide the expected bytes. Each test builds a field
 * whose input connection records committed content, opens the tab, and waits for the background
 * search and the grid to settle. A tap on a GIF either commits it inline through a FileProvider
 * content URI, or opens a share chooser when the field does not take image/gif. The server object
 * is static and shared, so the test that stops it restarts it in a finally block.
 */
package com.drabeto.stylist.keyboard.font.Keyboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;
import android.widget.EditText;
import android.widget.GridView;

import androidx.core.content.FileProvider;
import androidx.core.view.inputmethod.EditorInfoCompat;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import dont.do_.Constants;
import dont.do_.GifItem;
import dont.do_.GifProvider;
import dont.do_.GifProviderFactory;
import gifserver.GifSearchServer;

/** The GIF tab, filled from the stand-in search service on 127.0.0.1:8765. */
@RunWith(RobolectricTestRunner.class)
public class GifTest {
    /**
     * The folder the server serves, also read back to compare committed bytes.
     */
    private static final File GIFS = new File("stubs/gifs");
    private static final String AUTHORITY = "com.drabeto.stylist.keyboard.font.mycontents";
    /**
     * Shared by all tests. noMatchOrServerDownFindsNothing replaces it after stopping it.
     */
    private static GifSearchServer server;
    /**
     * JUnit makes a new instance for each test, so this list starts empty in each one.
     */
    private final List<InputContentInfo> committed = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        // Started before any test, so each test can open the tab against it.
        server = GifSearchServer.start(GIFS, 8765);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** FileProvider keeps each authority's folders statically, but every test has its own files folder. */
    @After
    public void forgetFileProviderPaths() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    @Test
    public void gifTabShowsSearchAndTapCommitsGifInline() throws Exception {
        KeyboardHarness k = field("image/gif");
        GridView grid = openGifs(k);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(4, grid.getCount()); // happy-{cat,dog,sun,tree}.gif
        // Each item is a GifItem, and its URL ends with the served file's name.
        assertTrue(((GifItem) grid.getItemAtPosition(0)).getUrl().endsWith("/happy-cat.gif"));

        // The click on the first laid-out child starts the commit. Its result is awaited rather
        // than checked at once.
        grid.getChildAt(0).performClick();
        KeyboardHarness.await(() -> !committed.isEmpty());
        Uri uri = committed.get(0).getContentUri();
        assertEquals("content", uri.getScheme());
        assertEquals(AUTHORITY, uri.getAuthority());
        assertEquals("image/gif", committed.get(0).getDescription().getMimeType(0));
        // Reading the URI back through the content resolver shows the provider serves exactly the
        // bytes of the source file.
        try (InputStream in = k.ime.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(new File(GIFS, "happy-cat.gif").toPath()), in.readAllBytes());
        }
    }

    @Test
    public void pagingGoesOnWhereThePreviousPageEndedAndStopsAtTheEnd() throws Exception {
        KeyboardHarness k = field("image/gif");
        GridView grid = openGifs(k);
        // The filled grid is near its end, so its scroll listener asks for the next page.
        KeyboardHarness.await(() -> k.ime.currentPage == 1 && k.ime.loadMoreTask.getStatus() == AsyncTask.Status.FINISHED);
        // After the extra page is loaded, the grid still holds the same four items.
        assertEquals(4, grid.getCount());

        // A fresh provider keeps its own paging. With four matches and pages of 3, the calls
        // return 3, then the one left (happy-tree.gif), then 0, so each call goes on from where
        // the last one stopped.
        GifProvider provider = GifProviderFactory.create(k.ime, "key");
        assertEquals(3, provider.getGifs(3, "happy").size());
        List<GifItem> next = provider.getGifs(3, "happy");
        assertEquals(1, next.size());
        assertTrue(next.get(0).getUrl().endsWith("/happy-tree.gif"));
        assertEquals(0, provider.getGifs(3, "happy").size());
    }

    @Test
    public void noMatchOrServerDownFindsNothing() throws Exception {
        // Constants.gifQuery is static, so it is saved here and put back in finally even if the
        // assertion fails.
        String query = Constants.gifQuery;
        Constants.gifQuery = "zebra";
        try {
            assertFindsNothing();
        } finally {
            Constants.gifQuery = query;
        }

        // With no server listening, the search must still end with zero items. The restart in
        // finally keeps the shared server up for later tests.
        server.stop();
        try {
            assertFindsNothing();
        } finally {
            server = GifSearchServer.start(GIFS, 8765);
        }
    }

    @Test
    public void fieldThatTakesNoGifsGetsShareChooser() throws Exception {
        // A field that takes only image/png cannot take the GIF inline, so the GIF is shared to
        // the field's own package.
        Intent send = shareFrom(field("image/png"));
        assertEquals("com.example.chat", send.getPackage());
        assertEquals(AUTHORITY, ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        // Without a package name the editor cannot be checked: a chooser among all apps.
        send = shareFrom(KeyboardHarness.plain());
        // plain() leaves EditorInfo.packageName unset, so the send intent names no package.
        assertNull(send.getPackage());
        assertEquals(AUTHORITY, ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        // Neither path commits any content to the field.
        assertTrue(committed.isEmpty());
    }

    private void assertFindsNothing() throws Exception {
        KeyboardHarness k = field("image/gif");
        // Zero grid items once the search task has finished.
        assertEquals(0, openGifs(k).getCount());
        assertTrue(k.ime.gifLoadTask.get().isEmpty()); // an empty result, not an exception
    }

    /** Taps the first GIF and returns the send intent of the chooser the keyboard opens. */
    private Intent shareFrom(KeyboardHarness k) throws Exception {
        openGifs(k).getChildAt(0).performClick();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The chooser can start after the click returns, so the test waits until an activity has
        // been recorded.
        KeyboardHarness.await(() -> app.peekNextStartedActivity() != null);
        Intent chooser = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the ACTION_SEND intent in EXTRA_INTENT, as Intent.createChooser
        // builds it.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    /** A field of com.example.chat that takes content of these types, recording what is committed. */
    private KeyboardHarness field(String... mimeTypes) {
        EditText field = new EditText(KeyboardHarness.context());
        EditorInfo info = new EditorInfo();
        // Wraps the EditText's own connection, so text still reaches the field. Only commitContent
        // is replaced: it records the content and returns true to accept it.
        InputConnection ic = new InputConnectionWrapper(field.onCreateInputConnection(info), false) {
            @Override
            public boolean commitContent(InputContentInfo content, int flags, Bundle opts) {
                committed.add(content);
                return true;
            }
        };
        // Set after onCreateInputConnection has filled info, so these are the values startInput
        // hands the keyboard.
        EditorInfoCompat.setContentMimeTypes(info, mimeTypes);
        info.packageName = "com.example.chat";
        return new KeyboardHarness(field, info, ic);
    }

    /** Opens the GIF tab and waits until the first search has ended and the grid shows it. */
    private static GridView openGifs(KeyboardHarness k) throws Exception {
        k.ime.giphyButton.performClick();
        GridView grid = k.ime.giphyGrid;
        // Equal child and item counts mean every result has a laid-out view, so callers can use
        // getChildAt(0).
        KeyboardHarness.await(() -> k.ime.gifLoadTask.getStatus() == AsyncTask.Status.FINISHED && grid.getChildCount() == grid.getCount());
        return grid;
    }
}
