package com.brivotix.dinopopper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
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

import java.util.Random;

/**
 * Two-dinosaur round: one button is the random target. Tapping it scores and picks a new target;
 * tapping the other ends the round until Retry is pressed.
 */
public class GameScreenEasy extends AppCompatActivity {
	//shows scoreLabel
	TextView scoreLabel;
	//shows gameover when true
	TextView gameOverLabel;
	//buttons
	ImageButton button1;
	ImageButton button2;
	//Retry button after gameover
	Button retryButton;
	//animation
	AnimationDrawable dinoAnim1;
	AnimationDrawable dinoAnim2;
	
	//used to store button names in an array
	static String[] buttonNames = {"button1","button2"};
	//used to store Target button name
	static String target = "";
	//used to store Score
	private static int score;
	//Index target of given button
	static int targetIndex;
	//used to store MediaPlayer
	MediaPlayer mediaPlayer;
	//used to store soundMode
	static int soundMode;
	//used to store score message
	static String scoreText = "";
	//Banner Ad
	private AdView adView;
			
	/**
	 * Invoked when back button is pressed
	 */
	@Override
	public void onBackPressed() {

		// The dialog cannot be cancelled, so it stays up until Yes or No is chosen.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
				
		// set title
		builder.setTitle("End Game");

		// set dialog message
		builder
				.setMessage("Are you sure you want to go back?")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
					public void onClick(
							DialogInterface dialog, int id) {
						
						Intent myIntent = new Intent(getApplicationContext(),
								MainMenu.class);
						//start the menu in a new, cleared task
						myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);  
						// Clearing the task leaves only the menu, so going back from the menu does
						// not return to this game.
						startActivity(myIntent);
						overridePendingTransition(R.anim.fadein, R.anim.fadeout);
						//finish current activity
						finish();
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});

		// create alert dialog
		AlertDialog alertDialog = builder.create();

		// show it
		alertDialog.show();
		
	}
	
	/**
	 * This Method decides which button is clicked and calls
	 * scorePoint function, otherwise it sets dead image of the clicked button
	 * 
	 * @param view 
	 */
	public void buttonClick(View view) {
		
		switch (view.getId()) {
	        case R.id.button1:
	        	if (target.equals("button1")) {
	        		// Passing restart as true rewinds the animation to its first frame before it
	        		// plays.
	        		dinoAnim1.setVisible(true, true);
					dinoAnim1.start();
					scorePoint();
					
				} else {
					// The dead image replaces the animation, which is why Retry sets dino_jump
					// again.
					button1.setBackgroundResource(R.drawable.dead1square);
					gameOver();
				}
	             break;
	           
	        case R.id.button2:
	        	if (target.equals("button2")) {
					dinoAnim2.setVisible(true, true);
					dinoAnim2.start();
					scorePoint();
					
				} else {
					button2.setBackgroundResource(R.drawable.dead1square);
					gameOver();
				}
	            break; 
		}
	}
	
	/**
	* This method is used to increase the score
	*/
	public void scorePoint() {
		
		//Sound
		if (soundMode == 1) {
			// Each sound gets its own player, which the completion listener releases once playback
			// ends.
			mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.point);
			//listener to stop the MediaPlayer so it can be replayed
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.reset();
					mp.release();
				}
			});
			mediaPlayer.start();
		}
		//Score
		score = score + 1;
						
		// Praise toasts appear only at exactly 5, 15 and 25 points.
		if (score == 5) {
			Toast.makeText(getApplicationContext(), "Great!", Toast.LENGTH_SHORT).show();
		} else if (score == 15) {
			Toast.makeText(getApplicationContext(), "Awesome!", Toast.LENGTH_SHORT).show();
		} else if (score == 25) {
			Toast.makeText(getApplicationContext(), "You are playing really well!", Toast.LENGTH_SHORT).show();
		}
		//Display scoreLabel
		scoreText = "Score: "+ score;
		scoreLabel.setText(scoreText);
		//Display hint
		pickNextTarget();
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_screen_easy);
		
		//Initialize the Mobile Ads SDK
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
		    @Override
		    public void onInitializationComplete(InitializationStatus initializationStatus) {
		    }
		});
		
		//Banner Ad
        adView = findViewById(R.id.adView2);
		AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        
		//To show scoreLabel text view
		scoreLabel = findViewById(R.id.ScoreLabel);
		//To show gameover textview
		gameOverLabel = findViewById(R.id.GameOver);
		//Button 1
		button1 = findViewById(R.id.button1);
		//Button 2
		button2 = findViewById(R.id.button2);
		//Retry button after gameover
		retryButton = findViewById(R.id.Retry);
				
		//Set Animation background
		button1.setBackgroundResource(R.drawable.dino_jump);
		button2.setBackgroundResource(R.drawable.dino_jump);
		
		//Get the background, which has been compiled to an AnimationDrawable object
		dinoAnim1 = (AnimationDrawable) button1.getBackground();
		// These casts hold only while dino_jump is an animation list; any other drawable type
		// throws here.
		dinoAnim2 = (AnimationDrawable) button2.getBackground();
		
		// Score is static and outlives this activity, so it must be zeroed here. It must also be
		// zeroed before pickNextTarget, which shows the opening "Tap on" hint only while the score
		// is 0.
		score = 0; //Reset Score Variable
		
		pickNextTarget();
		
		SharedPreferences shar = getSharedPreferences("SoundShared", MODE_PRIVATE);
		// With no saved setting the mode defaults to 1, which plays sounds.
		soundMode = shar.getInt("Mode", 1);
		
		//Restart game and hide retry and gameover button
		retryButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				retryButton.setVisibility(View.GONE);
				gameOverLabel.setVisibility(View.GONE);
				
				button1.setBackgroundResource(R.drawable.dino_jump);
				button2.setBackgroundResource(R.drawable.dino_jump);
				
				// Setting the background resource again gives each button a new drawable. The
				// animation references must be fetched again, or they would start drawables no
				// longer shown.
				dinoAnim1 = (AnimationDrawable) button1.getBackground();
				dinoAnim2 = (AnimationDrawable) button2.getBackground();
				
				button1.setEnabled(true);
				button2.setEnabled(true);
				score = 0;
				
				scoreText = "Score: "+ score;
				scoreLabel.setText(scoreText);
				pickNextTarget();
			}
		});
	}
	
	/**
	 * Called before the activity is destroyed
	 */
	@Override
	protected void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
	
	/**
	 * Called when the activity is paused
	 */
	@Override
	protected void onPause() {
	    // The ad is paused before the activity pauses and resumed only after it has resumed.
	    if (adView != null) {
			adView.pause();
	    }
	    super.onPause();
	}

	/**
	 * Called when the activity resumes (after onPause())
	 */
	@Override
	public void onResume() {
	    super.onResume();
	    if (adView != null) {
	    	adView.resume();
	    }
	}
	
	public void gameOver() {
		
		//Sound
		if (soundMode == 1) {
			mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.lose);
			//listener to stop the MediaPlayer so it can be replayed
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.reset();
					mp.release();
				}
			});
			mediaPlayer.start();
		}
		//Bring gameover and retry
		gameOverLabel.setVisibility(View.VISIBLE);
		retryButton.setVisibility(View.VISIBLE);
		
		//Store high Score
		SharedPreferences scoreStore = getSharedPreferences("ScoreStore", MODE_PRIVATE);
		SharedPreferences.Editor editor = scoreStore.edit();
		int storedScore = scoreStore.getInt("Score", 0);
		
		// Only a strictly higher score replaces the stored best, so a score of 0 is never written.
		// The hard screen uses the same store and key, so both screens share one best score.
		if (storedScore < score) {
			editor.putInt("Score", score);
		}
		editor.apply();
		// Disabled buttons ignore taps until Retry enables them again, so a finished round cannot
		// keep scoring.
		button1.setEnabled(false);
		button2.setEnabled(false);
	}
	
	/**
	 * This method decides which button will be target and display a hint
	 */
	public void pickNextTarget() {
		//create a random number
		Random random = new Random();
		//That number is used to pick from the array 
		targetIndex = random.nextInt(buttonNames.length);
		// Target holds a name from buttonNames, so these strings must match the checks in
		// buttonClick exactly.
		target = buttonNames[targetIndex];
	
		// Hints appear only at score 0 and at even scores. After the 3rd point no hint shows;
		// after the 4th one does.
		if (score == 0) {
			if (target.equals("button1")) {
				Toast.makeText(getApplicationContext(), "Hint: Tap on first dinosaur", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(getApplicationContext(), "Hint: Tap on second dinosaur", Toast.LENGTH_SHORT).show();
			} 
			
		} else if (score % 2 == 0) {
				if (target.equals("button1")) {
					Toast.makeText(getApplicationContext(), "Hint: Next point on first dinosaur", Toast.LENGTH_SHORT).show();
				} else {
						Toast.makeText(getApplicationContext(), "Hint: Next point on second dinosaur", Toast.LENGTH_SHORT).show();
				} 
		}
		
	} //end of function
	
}//end of class
