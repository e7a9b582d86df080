/*
 * Account flows are driven through the MIDlet by key presses, and results are checked against both
 * the shown text and the chat server's stored profile. The server object is shared across test
 * classes, so @Before resets it to unpaid with no withheld answers. The account helper creates
 * accounts through XmppSession directly, skipping the UI, so the form tests start from a known
 * server state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

import com.dream.buzzme2.App;

/**
 * Register, Login, Tambah Point and Perpanjang through the MIDlet and the server stand-in.
 */
public class AccountTest extends PhoneTest
{
	/**
	 * Makes an account on the server through the session, as Register does.
	 */
	private static void account(final String id, final String password) throws Exception
	{
		// open sends the registration query as the stream's opening request and waits for the
		// answer with id "reg", which is discarded. close then sets running to false and
		// disconnects the stream.
		XmppSession.getInstance().open(XmppSession.query("reg", "jabber:iq:register", new String[] {"username", "password"}, new String[] {id, password}));
		XmppSession.getInstance().close();
	}

	/**
	 * Opens the menu item and sends its form with the ID and password.
	 */
	private static void submit(final String item, final String id, final String password) throws Exception
	{
		// The ID field has focus when the form opens; DOWN moves to the password field, and
		// RIGHT_SOFT submits.
		open(item);
		type(id);
		key(DOWN);
		type(password);
		key(RIGHT_SOFT);
	}

	private static void waitShown(final String text) throws Exception
	{
		// waitFor polls every 50 ms up to 300 times, so a missing text fails after about fifteen
		// seconds.
		waitFor(() -> shown().contains(text));
	}

	@Before
	public void unpaidAndAnswering()
	{
		server.setPaid(false);
		server.unanswered = 0;
	}

	@Test
	public void registerRefusesAnEmptyOrTakenIdThenRegisters() throws Exception
	{
		open("Register");
		// Submitting the empty form first checks the validation message before any network traffic
		// happens.
		key(RIGHT_SOFT);
		waitShown("User ID dan password harus diisi");
		// One LEFT_SOFT dismisses the message and a second leaves the form, and no local store has
		// been written yet.
		key(LEFT_SOFT, LEFT_SOFT);
		assertFalse(AppState.buzzStoreExists);
		assertTrue(shown().contains("Register"));
		// 0801 is registered beforehand so that submitting it through the form takes the ID-taken
		// path.
		account("0801", "1");
		submit("Register", "0801", "1111");
		waitShown("User ID sudah terdaftar");
		key(LEFT_SOFT);
		assertTrue(App.mainCanvas.root instanceof RegisterScreen);
		// UP goes back to the ID field, where typing replaces 0801 with 0811. The DOWN and RIGHT
		// presses that follow change the remaining choice fields to the sex, age and location
		// values asserted below.
		key(UP);
		type("0811");
		key(DOWN, DOWN, RIGHT, DOWN, RIGHT, RIGHT, RIGHT_SOFT);
		waitShown("Registrasi 0811 berhasil");
		Map<String, String> profile = server.account("0811");
		assertEquals("1111", profile.get("password"));
		assertEquals("1", profile.get("sex"));
		assertEquals("2", profile.get("age"));
		assertEquals("0", profile.get("location"));
		assertTrue(AppState.buzzStoreExists);
		key(LEFT_SOFT);
		assertFalse(shown().contains("Register"));
	}

	@Test
	public void loginGoesOnlineAndAnswersTheAbsenceQuery() throws Exception
	{
		account("0821", "2222");
		submit("Login", "0821", "2222");
		waitShown("0821 online");
		assertEquals("online", server.account("0821").get("status"));
		// Zeroing lastActivity makes the session look idle since long ago; the test then waits for
		// the server to record the account as away.
		XmppSession.getInstance().lastActivity = 0L;
		waitFor(() -> "away".equals(server.account("0821").get("status")));
		key(LEFT_SOFT);
		// Leaving the online screen closes the session, which clears running.
		assertFalse(XmppSession.getInstance().running);
		assertTrue(App.mainCanvas.root instanceof MainMenu);
	}

	@Test
	public void wrongPasswordShowsTheServersWordsAndBackLeadsToTheForm() throws Exception
	{
		account("0831", "3333");
		submit("Login", "0831", "9999");
		waitShown("User ID atau password salah");
		key(LEFT_SOFT);
		assertTrue(App.mainCanvas.root instanceof ActionForm);
		key(LEFT_SOFT);
		assertTrue(App.mainCanvas.root instanceof MainMenu);
	}

	/**
	 * The server leaves the point request unanswered; the wait dialog, which times out at once
	 * here, has the session log in and ask again on a new stream once it stops waiting for traffic.
	 */
	@Test
	public void waitDialogTimeoutRefreshesAndAsksForThePointsAgain() throws Exception
	{
		account("0841", "4444");
		// The server withholds its answer to one request, so the point request hangs until a new
		// stream asks again.
		server.unanswered = 1;
		// The wait dialog's statics are cleared here and reloaded in finally, so other tests keep
		// the normal timeout even if this one fails.
		WaitDialog.staticSuperCleaningRoutine();
		try
		{
			submit("Tambah Point", "0841", "4444");
			waitFor(() -> server.unanswered == 0);
			// refresh only opens a new stream once ten seconds have passed since lastActivity;
			// zeroing it lets the next repaint pass that check at once.
			XmppSession.getInstance().lastActivity = 0L;
			waitShown("Pembayaran belum diterima");
		}
		finally
		{
			WaitDialog.staticClinitSuperClone();
		}
		// Two logins: one on the first stream and one when refresh's new stream sends the opening
		// login again.
		assertEquals("2", server.account("0841").get("logins"));
		key(LEFT_SOFT);
	}

	@Test
	public void autoLoginLogsInAtTheNextStart() throws Exception
	{
		account("0871", "7777");
		open("Login");
		type("0871");
		key(DOWN);
		type("7777");
		// The extra DOWN, RIGHT changes the field below the password before submitting, which is
		// what makes the next start log in by itself.
		key(DOWN, RIGHT, RIGHT_SOFT);
		waitShown("0871 online");
		key(LEFT_SOFT);
		// Clearing App.midlet and calling startApp again plays the part of the next launch of the
		// application.
		App.midlet = null;
		MIDletBridge.getMIDletAccess().startApp();
		waitShown("0871 online");
		assertEquals("2", server.account("0871").get("logins"));
		key(LEFT_SOFT);
		assertTrue(App.mainCanvas.root instanceof MainMenu);
	}

	@Test
	public void tambahPointIsRefusedUnpaidAndAddsPointsPaid() throws Exception
	{
		account("0851", "5555");
		submit("Tambah Point", "0851", "5555");
		waitShown("Pembayaran belum diterima");
		key(LEFT_SOFT);
		assertTrue(App.mainCanvas.root instanceof MainMenu);
		// Once paid, the same request gets the new point total instead of the refusal.
		server.setPaid(true);
		submit("Tambah Point", "0851", "5555");
		waitShown("Point kamu sekarang 50");
		key(LEFT_SOFT);
		assertTrue(App.mainCanvas.root instanceof MainMenu);
	}

	@Test
	public void perpanjangExtendsWhenPaid() throws Exception
	{
		account("0861", "6666");
		server.setPaid(true);
		submit("Perpanjang", "0861", "6666");
		waitShown("Masa aktif kamu sekarang 1 bulan");
		key(LEFT_SOFT);
		assertTrue(App.mainCanvas.root instanceof MainMenu);
	}
}
