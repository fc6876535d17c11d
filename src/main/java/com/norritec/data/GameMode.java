package com.norritec.data;

/* Game Mode enum */
public enum GameMode {
	/**
	 * Activity_about forces MODE_CHALLENGE before it reads the score and level.
	 */
	MODE_PRACTICE, MODE_CHALLENGE, MODE_BONUS;
}
