package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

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
		XmppSession.getInstance().open(XmppSession.query("reg", "jabber:iq:register", new String[] {"username", "password"}, new String[] {id, password}));
		XmppSession.getInstance().close();
	}

	/**
	 * Opens the menu item and sends its form with the ID and password.
	 */
	private static void submit(final String item, final String id, final String password) throws Exception
	{
		open(item);
		type(id);
		key(DOWN);
		type(password);
		key(RIGHT_SOFT);
	}

	private static void waitShown(final String text) throws Exception
	{
		waitFor(() -> shown().contains(text));
	}

	@Test
	public void registerRefusesTakenIdThenRegistersForLogin() throws Exception
	{
		account("0801", "1");
		submit("Register", "0801", "1111");
		waitShown("User ID sudah terdaftar");
		key(LEFT_SOFT);
		assertTrue(App.mainCanvas.root instanceof RegisterScreen);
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
		submit("Login", "0811", "1111");
		waitShown("0811 online");
		key(LEFT_SOFT);
		assertTrue(App.mainCanvas.root instanceof MainMenu);
	}

	@Test
	public void loginGoesOnlineAndAnswersTheAbsenceQuery() throws Exception
	{
		account("0821", "2222");
		submit("Login", "0821", "2222");
		waitShown("0821 online");
		assertEquals("online", server.account("0821").get("status"));
		XmppSession.getInstance().lastActivity = 0L;
		waitFor(() -> "away".equals(server.account("0821").get("status")));
		key(LEFT_SOFT);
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

	@Test
	public void refreshConnectsAndLogsInAgain() throws Exception
	{
		account("0841", "4444");
		submit("Login", "0841", "4444");
		waitShown("0841 online");
		XmppSession session = XmppSession.getInstance();
		session.lastActivity = 0L;
		session.refresh();
		waitFor(() -> "2".equals(server.account("0841").get("logins")));
		server.setPaid(true);
		IqStanza iq = new IqStanza("point", "set", "tykom:iq:point");
		assertEquals("Point kamu sekarang 50", XmppSession.textOf(session.request(iq)));
		server.setPaid(false);
		key(LEFT_SOFT);
	}

	@Test
	public void tambahPointIsRefusedUnpaidAndAddsPointsPaid() throws Exception
	{
		account("0851", "5555");
		submit("Tambah Point", "0851", "5555");
		waitShown("Pembayaran belum diterima");
		key(LEFT_SOFT);
		assertTrue(App.mainCanvas.root instanceof MainMenu);
		server.setPaid(true);
		submit("Tambah Point", "0851", "5555");
		waitShown("Point kamu sekarang 50");
		server.setPaid(false);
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
		server.setPaid(false);
		key(LEFT_SOFT);
		assertTrue(App.mainCanvas.root instanceof MainMenu);
	}
}
