package com.brivotix.dinopopper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardScore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * This toast is expected only when a submitted local best beats the player's existing board
     * entry.
     */
    private static final String UPLOADED =
            "You are connected to Google Play Games, your score will be automatically uploaded.";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The controller is kept so that one test can pause and resume the same menu and rerun its
     * resume-time sign-in.
     */
    private ActivityController<MainMenu> controller;

    @Before
    public void signedOut() {
        // The stub accepts a null activity. Its signOut clears the static account that earlier
        // tests may have left.
        GoogleSignIn.getClient(null, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).signOut();
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, 0);
    }

    /** Starts the menu as the launcher does, from the manifest's launcher intent. */
    private MainMenu launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Checks that the manifest makes MainMenu the launcher activity. setup() then resumes the
        // menu, so any resume-time sign-in has already been tried.
        assertEquals(MainMenu.class.getName(), launcher.getComponent().getClassName());
        controller = Robolectric.buildActivity(MainMenu.class, launcher).setup();
        return controller.get();
    }

    /** Taps the sign-in button and answers the interactive sign-in as the user would. */
    private void signIn(MainMenu menu, Intent answer) {
        menu.signInButton.performClick();
        // While signed out, the tap is expected to start the sign-in screen for result with
        // request code 9001.
        ShadowActivity.IntentForResult signIn = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(9001, signIn.requestCode);
        // The answer goes through the GoogleSignInResult stub. An "account" extra means success
        // and becomes the signed-in account, a "status" extra is the failure message, and a null
        // answer fails with no message.
        shadowOf(menu).receiveResult(signIn.intent, Activity.RESULT_OK, answer);
        // Task listeners are posted to the main looper, so it is idled before the outcome is
        // checked.
        shadowOf(getMainLooper()).idle();
    }

    private long boardEntry(MainMenu menu) {
        // The stub completes its tasks at once, so getResult() needs no waiting. The stub ignores
        // the time span and collection arguments.
        LeaderboardScore entry = Games.getLeaderboardsClient(menu, GoogleSignIn.getLastSignedInAccount(menu))
                .loadCurrentPlayerLeaderboardScore(menu.getString(R.string.leaderboard_id), 2, 0)
                .getResult().get();
        // A return of -1 means the player has no entry on the board.
        return entry == null ? -1 : entry.getRawScore();
    }

    @Test
    public void opensWithHighScoreSoundModeAndBanner() {
        prefs("ScoreStore").edit().putInt("Score", 7).commit();
        // Mode 2 is expected to show the mute button and hide the sound button at launch.
        prefs("SoundShared").edit().putInt("Mode", 2).commit();
        MainMenu menu = launch();
        assertEquals("High Score: 7", menu.highScoreLabel.getText().toString());
        assertEquals(View.GONE, menu.soundButton.getVisibility());
        assertEquals(View.VISIBLE, menu.muteButton.getVisibility());
        // "Test ad" is the AdView stub's text after loadAd, so it shows that the menu loaded its
        // banner.
        assertEquals("Test ad", ((TextView) menu.findViewById(R.id.adView)).getText().toString());
        // With no signed-in account, the leaderboard button stays invisible.
        assertEquals(View.INVISIBLE, menu.leaderboardButton.getVisibility());
    }

    @Test
    public void soundAndMuteSwapAndStoreMode() {
        MainMenu menu = launch();
        menu.soundButton.performClick();
        // The default of 0 makes the check fail if the key was never written.
        assertEquals(2, prefs("SoundShared").getInt("Mode", 0));
        assertEquals(View.VISIBLE, menu.muteButton.getVisibility());
        assertEquals("Sound disabled", ShadowToast.getTextOfLatestToast());
        menu.muteButton.performClick();
        assertEquals(1, prefs("SoundShared").getInt("Mode", 0));
        assertEquals(View.VISIBLE, menu.soundButton.getVisibility());
        assertEquals(View.GONE, menu.muteButton.getVisibility());
        assertEquals("Sound enabled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void informationShowsHowToPlay() {
        MainMenu menu = launch();
        menu.infoButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("How to play?", shadowOf(dialog).getTitle().toString());
        assertEquals(menu.getString(R.string.info), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void startShowsDifficultiesAndBackRestoresStartThenLeaves() {
        MainMenu menu = launch();
        menu.startButton.performClick();
        assertEquals(View.GONE, menu.startButton.getVisibility());
        assertEquals(View.VISIBLE, menu.easyButton.getVisibility());
        assertEquals(View.VISIBLE, menu.hardButton.getVisibility());
        // The first back only returns to the start button. The second back finishes the menu.
        menu.onBackPressed();
        assertEquals(View.VISIBLE, menu.startButton.getVisibility());
        assertEquals(View.GONE, menu.hardButton.getVisibility());
        assertFalse(menu.isFinishing());
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void easyAndHardOpenTheirScreensWithFades() {
        MainMenu menu = launch();
        menu.startButton.performClick();
        menu.easyButton.performClick();
        assertEquals(GameScreenEasy.class.getName(),
                     shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // Opening the easy screen must also set the fade-in and fade-out transition.
        assertEquals(R.anim.fadein, shadowOf(menu).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.fadeout, shadowOf(menu).getPendingTransitionExitAnimationResourceId());
        menu.hardButton.performClick();
        assertEquals(GameScreenHard.class.getName(),
                     shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signInButtonSignsInWithoutAccountAndOutWithOne() {
        MainMenu menu = launch();
        signIn(menu, new Intent().putExtra("account", "player"));
        assertEquals(View.VISIBLE, menu.leaderboardButton.getVisibility());

        // A tap while signed in signs out instead. It hides the leaderboard, shows a toast and
        // records isSignedOut.
        menu.signInButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.INVISIBLE, menu.leaderboardButton.getVisibility());
        assertEquals("Signed out of Google Play Games", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs("Config").getBoolean("isSignedOut", false));
    }

    @Test
    public void signInSuccessSubmitsLocalBestOnlyWithoutEntryOrWhenHigher() {
        prefs("ScoreStore").edit().putInt("Score", 5).commit();
        MainMenu menu = launch();
        signIn(menu, new Intent().putExtra("account", "player"));
        // The default of true makes the check fail unless sign-in actually stored false.
        assertFalse(prefs("Config").getBoolean("isSignedOut", true));
        assertEquals(View.VISIBLE, menu.leaderboardButton.getVisibility());
        // With no board entry, the local best of 5 is submitted, yet no upload toast is expected
        // for it.
        assertEquals(5, boardEntry(menu));
        assertFalse(ShadowToast.showedToast(UPLOADED));

        // Coming back to the menu signs in silently and compares again.
        prefs("ScoreStore").edit().putInt("Score", 3).commit();
        // Pausing and resuming reruns the silent sign-in, which succeeds because the stub still
        // holds the account.
        controller.pause().resume();
        shadowOf(getMainLooper()).idle();
        // The stub keeps the larger of two submissions, so an entry of 5 cannot show whether 3 was
        // sent. The toast check below is what shows that no upload happened.
        assertEquals(5, boardEntry(menu));
        assertFalse(ShadowToast.showedToast(UPLOADED));

        prefs("ScoreStore").edit().putInt("Score", 9).commit();
        controller.pause().resume();
        shadowOf(getMainLooper()).idle();
        // The local best of 9 beats 5, so it is submitted and the upload toast appears.
        assertEquals(9, boardEntry(menu));
        assertEquals(UPLOADED, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signInFailureHidesLeaderboardAndShowsStatusOrFallback() {
        MainMenu menu = launch();
        signIn(menu, new Intent().putExtra("status", "Network error"));
        assertEquals(View.INVISIBLE, menu.leaderboardButton.getVisibility());
        // A failed result's status message is shown in a dialog.
        assertEquals("Network error",
                     shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // With no answer at all, the fallback message is shown instead.
        signIn(menu, null);
        assertEquals("Failed to sign in to Google Play Games. Please check you internet connection.",
                     shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void resumeAfterSignInSignsInSilentlyOrFallsBackToInteractive() {
        MainMenu first = launch();
        signIn(first, new Intent().putExtra("account", "player"));
        // A second launch signs in silently with the stored account, so its leaderboard button is
        // visible at once.
        assertEquals(View.VISIBLE, launch().leaderboardButton.getVisibility());

        GoogleSignIn.getClient(first, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).signOut();
        MainMenu menu = launch();
        assertEquals(View.INVISIBLE, menu.leaderboardButton.getVisibility());
        // Once the account is signed out, silent sign-in fails and the menu falls back to the
        // interactive sign-in, request code 9001.
        assertEquals(9001, shadowOf(menu).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void leaderboardButtonOpensLeaderboardScreen() {
        MainMenu menu = launch();
        signIn(menu, new Intent().putExtra("account", "player"));
        menu.leaderboardButton.performClick();
        shadowOf(getMainLooper()).idle();
        // The leaderboard screen is expected to open for result with request code 9004.
        assertEquals(9004, shadowOf(menu).getNextStartedActivityForResult().requestCode);
    }
}
