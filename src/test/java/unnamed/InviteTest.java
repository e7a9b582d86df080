/*
 * Invite tests capture System.out while the form is submitted, then check both the printed SMS
 * line and the screen that follows.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import com.dream.buzzme2.App;

/**
 * Invite by SMS through the MIDlet; the SMS stand-in prints each message it delivers.
 */
public class InviteTest extends PhoneTest
{
	private static String invite(final String number) throws Exception
	{
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// Autoflush makes each println reach the buffer at once. System.out is restored in
		// finally, even when waitFor fails.
		System.setOut(new PrintStream(printed, true));
		try
		{
			open("Invite");
			if (number != null)
			{
				type(number);
			}
			key(RIGHT_SOFT);
			// The form's "Nomor:" field disappears once a result screen replaces the form, which
			// marks the submission as handled.
			waitFor(() -> !shown().contains("Nomor:"));
		}
		finally
		{
			System.setOut(out);
		}
		return printed.toString();
	}

	@Test
	public void inviteSendsTheTextToTheNumberTyped() throws Exception
	{
		String printed = invite("0856");
		assertTrue(printed.contains("SMS to 0856: Yuks seru-seruan chatting."));
		assertTrue(shown().contains("0856 telah kamu ajak untuk menggunakan"));
		key(LEFT_SOFT);
		assertTrue(App.mainCanvas.root instanceof MainMenu);
	}

	@Test
	public void emptyNumberShowsTheErrorAndSendsNothing() throws Exception
	{
		String printed = invite(null);
		assertFalse(printed.contains("SMS to"));
		assertTrue(shown().contains("No phone number"));
		key(LEFT_SOFT);
	}
}
