// Stand-in for the game services platform's status codes (com.a.a.c): what a request answers.
package com.a.a;

public final class c {
	/** A sign-in was started and has not completed; the request waits for it. */
	public static final int STATUS_LOGIN_IN_PROCESS = 2;

	private c() {
	}
}
