/*
 * Robolectric tests drive the launcher screen and the pSunder player through their views, then
 * check the intents they start, their ad setup and the media player's state. launch() and
 * openPlayer() build a fresh activity for each test. Started intents are never run; each test
 * reads them back from the activity's shadow. assertScreen reads private fields of the stub ad
 * classes by reflection, so it depends on the field names in those stubs, not on the real ad SDK.
 */
package com.brimera.hanumanbaan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * The player must set exactly this data source, because the shadow MediaPlayer only knows
     * media that is registered under it.
     */
    private static final DataSource TRACK = DataSource.toDataSource(
            "android.resource://com.brimera.hanumanbaan/" + R.raw.bajrangbaan);

    /**
     * Runs MainActivity through its whole lifecycle, then checks that the manifest resolves the
     * launcher intent to it.
     */
    private static MainActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        assertEquals(MainActivity.class.getName(),
                main.getPackageManager().resolveActivity(launcher, 0).activityInfo.name);
        return main;
    }

    private static pSunder openPlayer() {
        // The shadow MediaPlayer needs media info for the source before the player sets it; a
        // duration of 1000 ms and a preparation delay of 0 let prepare finish at once.
        ShadowMediaPlayer.addMediaInfo(TRACK, new ShadowMediaPlayer.MediaInfo(1000, 0));
        pSunder player = Robolectric.buildActivity(pSunder.class).setup().get();
        // ASSERT turns any MediaPlayer call made in a wrong state into an AssertionError, so an
        // illegal call order in the player fails the test instead of being ignored.
        shadowOf(player.mPlayer).setInvalidStateBehavior(InvalidStateBehavior.ASSERT);
        return player;
    }

    /**
     * Both screens must show the expected toolbar title and give both banners one shared
     * AdRequest. They must also hold an interstitial with the configured unit id that is already
     * loaded.
     */
    private static void assertScreen(Activity activity, int toolbarId, int titleId) {
        Toolbar toolbar = activity.findViewById(toolbarId);
        assertEquals(activity.getString(titleId), toolbar.getTitle());
        Object request = getField(activity.findViewById(R.id.adView), "request");
        assertNotNull(request);
        assertSame(request, getField(activity.findViewById(R.id.adViews), "request"));
        Object interstitial = getField(activity, "interstitial");
        assertEquals(activity.getString(R.string.admob_interstitial_id),
                getField(interstitial, "adUnitId"));
        assertTrue(getField(interstitial, "loaded"));
    }

    /**
     * Taps a toolbar menu item and takes the intent it started off the shadow's queue; this is
     * null if the item started nothing.
     */
    private static Intent select(MainActivity main, int itemId) {
        Toolbar toolbar = main.findViewById(R.id.main_page_toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(itemId, 0));
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * The pause and play buttons are exclusive: exactly one of them is shown.
     */
    private static void assertPauseShown(pSunder player, boolean shown) {
        assertEquals(shown, player.findViewById(R.id.pauseButton).isShown());
        assertEquals(!shown, player.findViewById(R.id.playButton).isShown());
    }

    @Test
    public void launch_showsToolbarExplayAndAds() {
        MainActivity main = launch();
        assertScreen(main, R.id.main_page_toolbar, R.string.ma);
        assertTrue(main.findViewById(R.id.explay).isShown());
    }

    @Test
    public void explay_opensPlayerWithOrWithoutAd() {
        // Forces the interstitial's flag both ways, because the stub would otherwise always report
        // it loaded; the player must open in either case.
        for (boolean loaded : new boolean[] {true, false}) {
            MainActivity main = launch();
            // Overrides the true value that the stub's loadAd set during setup.
            setField(getField(main, "interstitial"), "loaded", loaded);
            main.findViewById(R.id.explay).performClick();
            assertEquals(pSunder.class.getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertTrue(main.isFinishing());
        }
    }

    @Test
    public void about_opensAboutUsWithItsText() {
        MainActivity main = launch();
        Intent next = select(main, R.id.about);
        assertTrue(main.isFinishing());
        // Builds aboutUs from the captured intent, so the about screen is tested as it is opened
        // from the menu.
        aboutUs about = Robolectric.buildActivity(aboutUs.class, next).setup().get();
        TextView text = about.findViewById(R.id.aboutText);
        assertEquals(about.getString(R.string.about_text), text.getText().toString());
    }

    @Test
    public void share_opensChooserAroundPlainTextSend() {
        Intent chooser = select(launch(), R.id.action_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the real ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Hanuman Baan (Jai Shree Ram)", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Compared exactly, including the blank lines and the trailing space.
        assertEquals("https://play.google.com/store/apps/details?id=com.brimera.hanumanbaan\n"
                + "\n \n Hanuman Baan Mobile Application. ", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void playerOpens_playingTheTrack() {
        pSunder player = openPlayer();
        assertScreen(player, R.id.psunder_page_toolbar, R.string.sun);
        assertEquals(TRACK, shadowOf(player.mPlayer).getDataSource());
        assertTrue(player.mPlayer.isPlaying());
        assertPauseShown(player, true);
        // Keep the first shadow: recreate() makes a new activity with its own player, so the old
        // player is checked afterwards.
        ShadowMediaPlayer first = shadowOf(player.mPlayer);
        player.recreate();
        // Idle the main looper so that the old activity's pending teardown runs before its player
        // is checked.
        shadowOf(player.getMainLooper()).idle();
        // END is reached only through release(), so the torn-down activity must have released its
        // player.
        assertEquals(State.END, first.getState());
    }

    @Test
    public void pauseThenPlay_swapTheControls() {
        pSunder player = openPlayer();
        player.findViewById(R.id.pauseButton).performClick();
        assertEquals(State.PAUSED, shadowOf(player.mPlayer).getState());
        assertPauseShown(player, false);
        player.findViewById(R.id.playButton).performClick();
        assertTrue(player.mPlayer.isPlaying());
        assertPauseShown(player, true);
    }

    @Test
    public void stop_stopsAndOpensMainThenPlayStartsAgain() {
        pSunder player = openPlayer();
        player.findViewById(R.id.buttonStop).performClick();
        assertFalse(player.mPlayer.isPlaying());
        assertEquals(MainActivity.class.getName(),
                shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        assertPauseShown(player, false);
        // With ASSERT, start() called straight from the stopped state would throw, so this click
        // must prepare the player again before starting it.
        player.findViewById(R.id.playButton).performClick();
        assertTrue(player.mPlayer.isPlaying());
    }

    @Test
    public void exit_showsInterstitialThenEndsProcess() {
        pSunder player = openPlayer();
        // Keeps System.exit from ending the test JVM: every permission passes, and exit becomes a
        // SecurityException that carries the status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            player.findViewById(R.id.buttonExit).performClick();
            // Reached only if the click never called System.exit.
            fail("the process did not end");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Removes the manager so that later tests run without it.
            System.setSecurityManager(null);
        }
        // The activity was already finishing when exit threw, so finish() runs before the process
        // is ended.
        assertTrue(player.isFinishing());
    }
}
