/*
 * Runs the game's start menu: it shows the stored high score and a sound toggle, reveals two
 * difficulty buttons that each launch a game screen, and ties the menu to Google Play Games
 * sign-in and a leaderboard. Three private preference stores carry state between runs: ScoreStore
 * holds the local best, SoundShared the sound mode, and Config a signed-out flag that onResume
 * reads to decide whether to try silent sign-in. Every successful sign-in, silent or interactive,
 * ends in onSignedIn, which reveals the leaderboard button, clears that flag and may upload the
 * local best; signOut sets the flag again. A banner ad is loaded once in onCreate and is paused,
 * resumed and destroyed along with the activity.
 */
package com.brivotix.dinopopper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public class MainMenu extends AppCompatActivity {

    Button startButton;
    Button easyButton;
    Button hardButton;
    ImageButton soundButton;
    ImageButton muteButton;
    ImageButton infoButton;
    TextView highScoreLabel;
    private AdView adView;
    ImageButton leaderboardButton;
    ImageButton signInButton;

    /**
     * Sound mode read from SoundShared in onCreate: 1, which is also the default when nothing is
     * stored, shows the sound button, and any other value shows the mute button. The click
     * handlers write 1 or 2 only to the store, not to this static field, so it holds the value
     * read at the last onCreate.
     */
    static int mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);

        // The completion callback is empty, and the banner request below is made straight away
        // rather than after initialization completes.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        highScoreLabel = findViewById(R.id.HighScoreLabel);
        startButton = findViewById(R.id.Start);
        easyButton = findViewById(R.id.Easy);
        hardButton = findViewById(R.id.Hard);
        soundButton = findViewById(R.id.Sound);
        muteButton = findViewById(R.id.Mute);
        infoButton = findViewById(R.id.Information);
        leaderboardButton = findViewById(R.id.leaderboard);
        signInButton = findViewById(R.id.signIn);

        // Start is shown and the leaderboard button stays hidden until onSignedIn reveals it; the
        // difficulty buttons keep whatever visibility the layout gives them.
        startButton.setVisibility(View.VISIBLE);
        leaderboardButton.setVisibility(View.INVISIBLE);

        // The same store onSignedIn reads. With no stored score the label
        // shows "High Score: 0".
        SharedPreferences scoreStore = getSharedPreferences("ScoreStore", MODE_PRIVATE);
        int intScore = scoreStore.getInt("Score", 0);
        String score = "High Score: " + intScore;
        highScoreLabel.setText(score);

        SharedPreferences soundStore = getSharedPreferences("SoundShared", MODE_PRIVATE);
        mode = soundStore.getInt("Mode", 1);
        if (mode == 1) {
            soundButton.setVisibility(View.VISIBLE);
            muteButton.setVisibility(View.GONE);
        } else {
            soundButton.setVisibility(View.GONE);
            muteButton.setVisibility(View.VISIBLE);
        }

        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder infoDialog = new AlertDialog.Builder(MainMenu.this);
                infoDialog.setTitle("How to play?");
                infoDialog.setMessage(R.string.info);
                infoDialog.setCancelable(true);
                infoDialog.setPositiveButton
                        ("OK",
                         new DialogInterface.OnClickListener() {
                             public void onClick(DialogInterface dialog, int id) {
                                 dialog.cancel();
                             }
                         });
                AlertDialog alertInfo = infoDialog.create();
                alertInfo.show();
            }
        });

        soundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swaps the visible toggle and stores mode 2 with apply, which writes in the
                // background; the next onCreate reads it to choose which button to show.
                soundButton.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "Sound disabled",
                               Toast.LENGTH_SHORT).show();

                SharedPreferences.Editor editor = getSharedPreferences("SoundShared",
                                            MODE_PRIVATE).edit();
                editor.putInt("Mode", 2);
                editor.apply();
                muteButton.setVisibility(View.VISIBLE);
            }
        });

        muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the sound handler: it stores mode 1 and shows the sound button again.
                muteButton.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "Sound enabled",
                               Toast.LENGTH_SHORT).show();

                SharedPreferences.Editor editor = getSharedPreferences("SoundShared",
                                            MODE_PRIVATE).edit();
                editor.putInt("Mode", 1);
                editor.apply();
                soundButton.setVisibility(View.VISIBLE);
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start gives way to the two difficulty choices; onBackPressed reverses this while
                // Start is gone.
                startButton.setVisibility(View.GONE);
                easyButton.setVisibility(View.VISIBLE);
                hardButton.setVisibility(View.VISIBLE);
            }
        });

        easyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both choices are hidden before the game screen opens, and Start stays gone, so
                // on return the menu shows none of the three until a back press restores Start.
                hideDifficultyButtons();
                Intent intent = new Intent(getApplicationContext(), GameScreenEasy.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });

        hardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDifficultyButtons();
                Intent intent = new Intent(getApplicationContext(), GameScreenHard.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });

        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button toggles: with no cached account it opens interactive sign-in, and
                // with any cached account it signs out.
                if (GoogleSignIn.getLastSignedInAccount(MainMenu.this) == null)
                    startSignInIntent();
                else
                    signOut();
            }
        });

        leaderboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is made visible only in onSignedIn, and is hidden again by signOut or
                // by a failed interactive sign-in.
                GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(MainMenu.this);
                LeaderboardsClient leaderboardsClient = Games.getLeaderboardsClient(MainMenu.this, account);
                leaderboardsClient.getLeaderboardIntent(
                        getString(R.string.leaderboard_id))
                           .addOnSuccessListener(new OnSuccessListener<Intent>() {
                               @Override
                               public void onSuccess(Intent intent) {
                                   // Request code 9004 has no branch in onActivityResult, so
                                   // nothing runs here when the leaderboard screen closes.
                                   startActivityForResult(intent, 9004);
                               }
                           });
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences pref = getSharedPreferences("Config", MODE_PRIVATE);
        // Defaults to true, so a fresh install never tries silent sign-in; it is tried only after
        // onSignedIn has stored false, and stops once signOut stores true again.
        boolean isSignedOut = pref.getBoolean("isSignedOut", true);
        if (!isSignedOut)
            signInSilently();
        if (adView != null) {
            // Resumes the banner that onPause paused.
            adView.resume();
        }
    }

    /**
     * Hides only the two difficulty buttons; Start keeps its current visibility.
     */
    public void hideDifficultyButtons() {
        easyButton.setVisibility(View.GONE);
        hardButton.setVisibility(View.GONE);
    }

    private void signInSilently() {
        GoogleSignInOptions signInOption = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
        // The result arrives asynchronously, and the listener is tied to this activity.
        GoogleSignIn.getClient(this, signInOption).silentSignIn()
                    .addOnCompleteListener(this, new OnCompleteListener<GoogleSignInAccount>() {
            @Override
            public void onComplete(Task<GoogleSignInAccount> task) {
                if (task.isSuccessful()) {
                    GoogleSignInAccount account = task.getResult();
                    // Popups from the games client are attached to this activity's root view
                    // before the account is handled.
                    Games.getGamesClient(MainMenu.this, account)
                         .setViewForPopups(getWindow().getDecorView().getRootView());
                    onSignedIn(account);
                } else {
                    // Silent sign-in failed, fall back to the interactive sign-in
                    startSignInIntent();
                    // Runs right after the sign-in screen is launched, so it sees whichever
                    // account was cached before, not the outcome of that screen.
                    GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(MainMenu.this);
                    if (account != null)
                        Games.getGamesClient(MainMenu.this, account)
                             .setViewForPopups(getWindow().getDecorView().getRootView());
                }
            }
        });
    }


    private void onSignedIn(GoogleSignInAccount account) {
        leaderboardButton.setVisibility(View.VISIBLE);
        SharedPreferences sharedPreferences = getSharedPreferences("Config", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Storing false makes each later onResume try silent sign-in.
        editor.putBoolean("isSignedOut", false);
        editor.apply();

        // Same ScoreStore key that onCreate displays; 0 when nothing is stored.
        final int bestScore = getSharedPreferences("ScoreStore", MODE_PRIVATE).getInt("Score", 0);
        final LeaderboardsClient leaderboardsClient = Games.getLeaderboardsClient(this, account);
        // The player's entry loads asynchronously, and the listeners below receive the result.
        Task<AnnotatedData<LeaderboardScore>> leaderboardExistResult =
                leaderboardsClient.loadCurrentPlayerLeaderboardScore(getString(R.string.leaderboard_id), 2, 0);

        // Upload the local high score when the leaderboard has none yet or a lower one
        leaderboardExistResult.addOnSuccessListener(this,
                new OnSuccessListener<AnnotatedData<LeaderboardScore>>() {
            @Override
            public void onSuccess(AnnotatedData<LeaderboardScore> data) {
                // Three outcomes: no data returns at once; no entry submits the local best without
                // a toast, even when it is 0; an existing entry is replaced only by a higher local
                // best. For example, local 120 against a stored 100 submits 120 and shows the
                // toast, while local 90 against 100 does nothing.
                if (data == null)
                    return;
                if(data.get()==null)
                    leaderboardsClient.submitScore(getString(R.string.leaderboard_id), bestScore);
                else {
                    long score = data.get().getRawScore();
                    if (bestScore > score) {
                        leaderboardsClient.submitScore(getString(R.string.leaderboard_id), bestScore);
                        Toast.makeText(MainMenu.this, "You are connected to Google Play Games, your score will be automatically uploaded.", Toast.LENGTH_LONG)
                             .show();
                    }
                }
            }
        });
        // Load failures are ignored, so no score is uploaded and no message is shown.
        leaderboardExistResult.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    private void signOut() {
        GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).signOut()
                    .addOnCompleteListener(this, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                    // The task result is not checked, so the button is hidden, the toast shown and
                    // the flag set whether or not sign-out succeeded.
                    leaderboardButton.setVisibility(View.INVISIBLE);
                    Toast.makeText(MainMenu.this, "Signed out of Google Play Games", Toast.LENGTH_SHORT)
                         .show();
                SharedPreferences prefs = getSharedPreferences("Config", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // Stops onResume from attempting silent sign-in again.
                editor.putBoolean("isSignedOut",true);
                editor.apply();
            }
        });
    }

    private void startSignInIntent() {
        Intent intent = GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                                    .getSignInIntent();
        // The result returns through onActivityResult, which hands a successful account to
        // onSignedIn.
        startActivityForResult(intent, 9001);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 9001 is the request code of the interactive sign-in
        if (requestCode == 9001) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);
            if (result.isSuccess()) {
                onSignedIn(result.getSignInAccount());
            } else {
                // On failure the leaderboard button is hidden and the status message is shown, or
                // a fixed connection hint when that message is null or empty.
                leaderboardButton.setVisibility(View.INVISIBLE);
                String message = result.getStatus().getStatusMessage();
                if (message == null || message.isEmpty())
                    message = "Failed to sign in to Google Play Games. Please check you internet connection.";
                new AlertDialog.Builder(this).setMessage(message)
                                             .setNeutralButton(android.R.string.ok, null)
                                             .show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Start is gone both while the difficulty buttons are shown and after returning from a
        // game; either way a back press restores the Start-only menu instead of leaving.
        if (startButton.getVisibility() == View.GONE) {
            startButton.setVisibility(View.VISIBLE);
            easyButton.setVisibility(View.GONE);
            hardButton.setVisibility(View.GONE);
        } else {
            // Only when Start is visible does back close the menu.
            finish();
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        // Pause and destroy of the banner run before the superclass calls, the reverse of
        // onResume, where the resume runs after super.onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
