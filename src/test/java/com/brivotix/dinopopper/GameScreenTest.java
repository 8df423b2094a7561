/*
 * Robolectric tests that run every check on both the easy and the hard game screen. Each test
 * loops over SCREENS, launches a fresh activity and taps dinos that it finds through the screen's
 * static target name. It then reads the score label, toasts, animations, sound and game-over
 * views. The screens share state with the tests through the SharedPreferences files "SoundShared"
 * and "ScoreStore". The static target name is read again on every lookup, so a test re-finds the
 * target after each tap.
 */
package com.brivotix.dinopopper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each test ends with a freshly built activity per screen, but the preferences written in one loop
 * pass stay for the passes after it.
 */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    private static final List<Class<? extends AppCompatActivity>> SCREENS =
            Arrays.asList(GameScreenEasy.class, GameScreenHard.class);

    @Before
    public void registerSounds() {
        // MediaInfo(100, 0) gives each of the point and lose sounds a 100 ms duration and no
        // preparation delay. This lets Robolectric's media player play them without real audio.
        for (int sound : new int[] {R.raw.point, R.raw.lose}) {
            ShadowMediaPlayer.addMediaInfo(
                    DataSource.toDataSource("android.resource://" + app().getPackageName() + "/" + sound),
                    new ShadowMediaPlayer.MediaInfo(100, 0));
        }
    }

    /**
     * The application that Robolectric creates for each test, used for preferences and the package
     * name.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static AppCompatActivity launch(Class<? extends AppCompatActivity> screen) {
        // setup() drives the activity through create, start and resume. The launch hint toast has
        // therefore already been shown when this returns.
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static ImageButton dino(AppCompatActivity game, boolean target) {
        // The target's id name comes from the screen class's static field. With target false, the
        // name becomes the other of button1 and button2, so a non-target is never button3. For
        // example, a target of "button2" gives "button1".
        String name = game instanceof GameScreenEasy ? GameScreenEasy.target : GameScreenHard.target;
        if (!target) {
            name = name.equals("button1") ? "button2" : "button1";
        }
        return game.findViewById(game.getResources().getIdentifier(name, "id", game.getPackageName()));
    }

    /**
     * Collects whichever of button1 to button3 the layout has. A screen without one of these ids
     * just gives fewer views.
     */
    private static List<View> dinos(AppCompatActivity game) {
        List<View> dinos = new ArrayList<>();
        for (int id : new int[] {R.id.button1, R.id.button2, R.id.button3}) {
            if (game.findViewById(id) != null) {
                dinos.add(game.findViewById(id));
            }
        }
        return dinos;
    }

    private static String score(AppCompatActivity game) {
        return ((TextView) game.findViewById(R.id.ScoreLabel)).getText().toString();
    }

    private static boolean soundPlaying(AppCompatActivity game) {
        // Each screen is cast to its own class to reach its mediaPlayer field.
        return game instanceof GameScreenEasy ? ((GameScreenEasy) game).mediaPlayer.isPlaying()
                                              : ((GameScreenHard) game).mediaPlayer.isPlaying();
    }

    @Test
    public void tappingTheTargetScoresWithJumpSoundPraiseAndHints() {
        for (Class<? extends AppCompatActivity> screen : SCREENS) {
            AppCompatActivity game = launch(screen);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Hint: Tap on "));
            ImageButton target = dino(game, true);
            target.performClick();
            assertEquals("Score: 1", score(game));
            // The cast fails unless the tapped dino's background is an AnimationDrawable.
            assertTrue(((AnimationDrawable) target.getBackground()).isRunning());
            assertTrue(soundPlaying(game));
            // The second tap makes the score 2 and replaces the launch hint with the "Next point
            // on" hint.
            dino(game, true).performClick();
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Hint: Next point on "));
            // Three more taps bring the score to 5, and the fifth tap's toast is "Great!".
            for (int i = 0; i < 3; i++) {
                dino(game, true).performClick();
            }
            assertEquals("Score: 5", score(game));
            assertEquals("Great!", ShadowToast.getTextOfLatestToast());
        }
        // Mode 2 is what the menu stores when sound is turned off. A muted easy screen is expected
        // to create no player even after a scoring tap.
        app().getSharedPreferences("SoundShared", 0).edit().putInt("Mode", 2).commit();
        GameScreenEasy muted = (GameScreenEasy) launch(GameScreenEasy.class);
        dino(muted, true).performClick();
        assertNull(muted.mediaPlayer);
    }

    @Test
    public void tappingAnotherEndsTheRoundAndKeepsTheBestScore() {
        // With a stored best of 1, each round below scores 2 and then loses.
        app().getSharedPreferences("ScoreStore", 0).edit().putInt("Score", 1).commit();
        for (Class<? extends AppCompatActivity> screen : SCREENS) {
            AppCompatActivity game = launch(screen);
            dino(game, true).performClick();
            dino(game, true).performClick();
            ImageButton other = dino(game, false);
            other.performClick();
            // The losing dino's background is expected to be created from dead1square.
            assertEquals(R.drawable.dead1square, shadowOf(other.getBackground()).getCreatedFromResId());
            assertTrue(soundPlaying(game));
            assertEquals(View.VISIBLE, game.findViewById(R.id.GameOver).getVisibility());
            assertEquals(View.VISIBLE, game.findViewById(R.id.Retry).getVisibility());
            for (View dino : dinos(game)) {
                assertFalse(dino.isEnabled());
            }
        }
        // A lower score leaves the stored best as it is.
        dino(launch(GameScreenHard.class), false).performClick();
        // The menu reads ScoreStore. "High Score: 2" shows that the 2-point rounds replaced the
        // stored 1 and the hard round that lost at 0 did not lower it.
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        assertEquals("High Score: 2", menu.highScoreLabel.getText().toString());
    }

    @Test
    public void retryStartsANewRoundFromZero() {
        for (Class<? extends AppCompatActivity> screen : SCREENS) {
            AppCompatActivity game = launch(screen);
            dino(game, true).performClick();
            dino(game, false).performClick();
            game.findViewById(R.id.Retry).performClick();
            assertEquals("Score: 0", score(game));
            assertEquals(View.GONE, game.findViewById(R.id.GameOver).getVisibility());
            assertEquals(View.GONE, game.findViewById(R.id.Retry).getVisibility());
            for (View dino : dinos(game)) {
                assertTrue(dino.isEnabled());
            }
            ImageButton target = dino(game, true);
            target.performClick();
            assertEquals("Score: 1", score(game));
            // After a retry, the first scoring tap must start the jump animation again.
            assertTrue(((AnimationDrawable) target.getBackground()).isRunning());
        }
    }

    @Test
    public void backAsksToEndTheGame() {
        for (Class<? extends AppCompatActivity> screen : SCREENS) {
            AppCompatActivity game = launch(screen);
            game.onBackPressed();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("End Game", shadowOf(dialog).getTitle().toString());
            // Dialog button clicks and dismissal are posted to the main looper, so the looper is
            // idled before the dialog state is checked.
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            assertFalse(game.isFinishing());

            game.onBackPressed();
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent menu = shadowOf(game).getNextStartedActivity();
            assertEquals(MainMenu.class.getName(), menu.getComponent().getClassName());
            // The flags must be exactly NEW_TASK and CLEAR_TASK. Any extra flag fails the
            // equality.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, menu.getFlags());
            assertTrue(game.isFinishing());
        }
    }
}
