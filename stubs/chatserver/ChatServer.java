package chatserver;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Stand-in for the chat service's own server, which is not rebuilt: a small server on a loopback
 * port that keeps the stream protocol of the MIDlet's XmppStream. It keeps accounts with their
 * profiles in memory (jabber:iq:register), logs them in (jabber:iq:auth), refusing an empty ID
 * or password, a taken ID and a wrong password with stanza errors, answers the absence query
 * (tykom:iq:absence) and, as a billing stand-in, answers every point and extension request
 * (tykom:iq:point, tykom:iq:extend) unpaid, with error 402 payment-required, unless a test's own
 * call to setPaid says otherwise.
 *
 * Run: java -cp target/midlet.jar chatserver.ChatServer [port, 5222 by default]
 */
public final class ChatServer implements Runnable
{
	private static final String STANZAS = "urn:ietf:params:xml:ns:xmpp-stanzas";
	private final ServerSocket server;
	private final Map<String, Map<String, String>> accounts = new HashMap<>();
	private volatile boolean paid = false;
	/**
	 * For tests only: how many of the next point and extension requests get no answer, as from a
	 * server that does not answer in time.
	 */
	public volatile int unanswered = 0;
	private int streams = 0;

	public ChatServer(final int port) throws IOException
	{
		this.server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
	}

	public static void main(final String[] args) throws IOException
	{
		ChatServer server = new ChatServer(args.length > 0 ? Integer.parseInt(args[0]) : 5222);
		System.out.println("Chat server stand-in on localhost:" + server.getPort());
		server.run();
	}

	public int getPort()
	{
		return this.server.getLocalPort();
	}

	/**
	 * For tests only: whether point and extension requests count as paid.
	 */
	public void setPaid(final boolean paid)
	{
		this.paid = paid;
	}

	/**
	 * The fields an account was registered with, and its points, months, logins and status; null
	 * for an unknown ID.
	 */
	public synchronized Map<String, String> account(final String id)
	{
		return this.accounts.get(id);
	}

	public void run()
	{
		try
		{
			while (true)
			{
				Socket socket = this.server.accept();
				Thread client = new Thread(() -> this.serve(socket));
				client.setDaemon(true);
				client.start();
			}
		}
		catch (IOException e)
		{
			// closed
		}
	}

	public void close() throws IOException
	{
		this.server.close();
	}

	private void serve(final Socket socket)
	{
		try (Socket s = socket)
		{
			XMLStreamReader in = XMLInputFactory.newInstance().createXMLStreamReader(s.getInputStream(), "UTF-8");
			Writer out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
			String user = null;
			boolean open = false;
			while (in.hasNext())
			{
				int event = in.next();
				if (event == XMLStreamConstants.END_ELEMENT)
				{
					out.write("</stream:stream>");
					out.flush();
					return;
				}
				if (event != XMLStreamConstants.START_ELEMENT)
				{
					continue;
				}
				if (!open)
				{
					open = true;
					String domain = in.getAttributeValue(null, "to");
					synchronized (this)
					{
						this.streams++;
					}
					out.write("<stream:stream from='" + esc(domain) + "' id='" + this.streams + "' xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams'>");
					out.flush();
					continue;
				}
				Element stanza = Element.read(in);
				if ("presence".equals(stanza.name) && user != null)
				{
					synchronized (this)
					{
						this.accounts.get(user).put("status", "online");
					}
				}
				if ("iq".equals(stanza.name))
				{
					Element query = stanza.children.isEmpty() ? new Element() : stanza.children.get(0);
					String[] answer = this.answer(query.ns, query, user);
					if (answer == null)
					{
						continue;
					}
					if ("jabber:iq:auth".equals(query.ns) && answer[0] == null)
					{
						user = query.field("username");
					}
					out.write(reply(stanza.attributes.get("id"), answer));
					out.flush();
				}
			}
		}
		catch (IOException | XMLStreamException e)
		{
			// the client went away
		}
	}

	/**
	 * An error as {code, type, condition, text}, a result as {null, query XML}, or null for no
	 * answer.
	 */
	private synchronized String[] answer(final String ns, final Element query, final String user)
	{
		if ("jabber:iq:register".equals(ns))
		{
			String id = query.field("username");
			if (id == null || id.isEmpty() || query.field("password") == null || query.field("password").isEmpty())
			{
				return new String[] {"406", "modify", "not-acceptable", "User ID dan password harus diisi"};
			}
			if (this.accounts.containsKey(id))
			{
				return new String[] {"409", "cancel", "conflict", "User ID sudah terdaftar"};
			}
			Map<String, String> account = new HashMap<>();
			for (Element field : query.children)
			{
				account.put(field.name, field.text.toString());
			}
			account.put("points", "0");
			account.put("months", "0");
			account.put("logins", "0");
			account.put("status", "offline");
			this.accounts.put(id, account);
			return new String[] {null, ""};
		}
		if ("jabber:iq:auth".equals(ns))
		{
			Map<String, String> account = this.accounts.get(query.field("username"));
			if (account == null || !account.get("password").equals(query.field("password")))
			{
				return new String[] {"401", "auth", "not-authorized", "User ID atau password salah"};
			}
			account.put("logins", String.valueOf(Integer.parseInt(account.get("logins")) + 1));
			return new String[] {null, ""};
		}
		if (user == null)
		{
			return new String[] {"401", "auth", "not-authorized", "Login dulu"};
		}
		Map<String, String> account = this.accounts.get(user);
		if ("tykom:iq:absence".equals(ns))
		{
			account.put("status", "away");
			return new String[] {null, "<query xmlns='tykom:iq:absence'/>"};
		}
		boolean point = "tykom:iq:point".equals(ns);
		if (!point && !"tykom:iq:extend".equals(ns))
		{
			return new String[] {"501", "cancel", "feature-not-implemented", "Layanan tidak dikenal"};
		}
		if (this.unanswered > 0)
		{
			this.unanswered--;
			return null;
		}
		if (!this.paid)
		{
			return new String[] {"402", "auth", "payment-required", "Pembayaran belum diterima"};
		}
		String key = point ? "points" : "months";
		int value = Integer.parseInt(account.get(key)) + (point ? 50 : 1);
		account.put(key, String.valueOf(value));
		String text = point ? "Point kamu sekarang " + value : "Masa aktif kamu sekarang " + value + " bulan";
		return new String[] {null, "<query xmlns='" + ns + "'>" + text + "</query>"};
	}

	private static String reply(final String id, final String[] answer)
	{
		if (answer[0] == null)
		{
			return "<iq type='result' id='" + esc(id) + "'>" + answer[1] + "</iq>";
		}
		return "<iq type='error' id='" + esc(id) + "'><error code='" + answer[0] + "' type='" + answer[1] + "'><" + answer[2]
			+ " xmlns='" + STANZAS + "'/><text xmlns='" + STANZAS + "'>" + answer[3] + "</text></error></iq>";
	}

	private static String esc(final String value)
	{
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace("'", "&apos;");
	}

	/**
	 * One element read whole from the stream.
	 */
	private static final class Element
	{
		String name = "";
		String ns = "";
		final Map<String, String> attributes = new HashMap<>();
		final List<Element> children = new ArrayList<>();
		final StringBuilder text = new StringBuilder();

		/**
		 * Reads from the element's start, where the reader stands, through its end.
		 */
		static Element read(final XMLStreamReader in) throws XMLStreamException
		{
			Element element = new Element();
			element.name = in.getLocalName();
			element.ns = String.valueOf(in.getNamespaceURI());
			for (int i = 0; i < in.getAttributeCount(); i++)
			{
				element.attributes.put(in.getAttributeLocalName(i), in.getAttributeValue(i));
			}
			while (true)
			{
				int event = in.next();
				if (event == XMLStreamConstants.START_ELEMENT)
				{
					element.children.add(read(in));
				}
				else if (event == XMLStreamConstants.CHARACTERS)
				{
					element.text.append(in.getText());
				}
				else if (event == XMLStreamConstants.END_ELEMENT)
				{
					return element;
				}
			}
		}

		String field(final String name)
		{
			for (Element child : this.children)
			{
				if (child.name.equals(name))
				{
					return child.text.toString();
				}
			}
			return null;
		}
	}
}
