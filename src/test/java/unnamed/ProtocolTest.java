/*
 * Checks the client's XML layer from raw characters up to queued stanzas. XmlParser is fed a
 * stream split at awkward points through a pipe, and Recorder turns its callbacks into strings
 * that are compared as a list. Stanza.toString output is then parsed back to show that its
 * escaping survives the trip. Last, XmppStream connects to a local ServerSocket that acts as the
 * peer and checks the opening header. The peer then sends stanzas, and waitFor polls until the
 * listener's queue has them before the tree, UTF-8 handling and disconnect are checked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.PipedReader;
import java.io.PipedWriter;
import java.io.StringReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.junit.Test;

/**
 * The rules the stream rests on: XmlParser, Stanza's XML, and XmppStream's stanza tree and queue.
 */
public class ProtocolTest extends PhoneTest
{
	/**
	 * Records what the parser hands on, one string per event; blank text is left out.
	 */
	private static final class Recorder implements ParserHandler
	{
		/**
		 * Events are added in callback order, so the expected strings also check nesting.
		 */
		final List<String> events = new ArrayList<>();

		public void onText(final String text)
		{
			// Whitespace-only text between tags is dropped so the expected lists do not depend on
			// formatting. Any other text is kept untrimmed.
			if (text.trim().length() > 0)
			{
				this.events.add("text " + text);
			}
		}

		public void onStartElement(final String name, final Hashtable attributes)
		{
			// The attributes print through Hashtable.toString. The expectations show null for
			// "<br/>" and {} for "<br />", so the parser passes no table in the first case.
			this.events.add("start " + name + " " + attributes);
		}

		public void onEndElement()
		{
			this.events.add("end");
		}
	}

	@Test
	public void parserReadsAStreamInPiecesWithEntitiesAndSelfClosingTags() throws Exception
	{
		PipedWriter writer = new PipedWriter();
		PipedReader reader = new PipedReader(writer);
		Thread sender = new Thread(() ->
		{
			try
			{
				// The cuts fall inside tag names, attribute values and entity references, so the
				// parser must carry partial state across reads. The expected events show
				// "Mess"+"age" reported as "message".
				for (String piece : new String[] {"<stream:str", "eam from='x'><Mess", "age to=\"a&am", "p;b\"><body>1 &l",
					"t; 2 &#65;&apos;</bo", "dy><br/></message>", "</stream:stream>"})
				{
					writer.write(piece);
					writer.flush();
					// The pause lets each piece arrive on its own, so reads return partial input.
					Thread.sleep(20);
				}
				// Closing the writer ends the reader, which lets parse return.
				writer.close();
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
		});
		sender.start();
		Recorder recorder = new Recorder();
		new XmlParser(recorder).parse(reader);
		// The expected text shows &amp; decoded to &, &lt; to <, &#65; to A and &apos; to '.
		assertEquals("[start stream:stream {from=x}, start message {to=a&b}, start body null, text 1 < 2 A', end, start br null, end, end, end]",
			recorder.events.toString());
		recorder = new Recorder();
		new XmlParser(recorder).parse(new StringReader("<message><body>it's \"so\"</body><br /><hr a='1' /></message>"));
		assertEquals("[start message null, start body null, text it's \"so\", end, start br {}, end, start hr {a=1}, end, end]", recorder.events.toString());
	}

	@Test
	public void stanzaXmlEscapesWhatTheParserWouldDropOrMisread() throws Exception
	{
		Stanza message = new Stanza("message", null, null);
		message.setAttribute("to", "a'b&c");
		Stanza body = new Stanza("body", null, null);
		body.addText("<don't> & \"so\"");
		message.addChild(body);
		message.addChild(new Stanza("br", null, null));
		// Quote, apostrophe, ampersand and angle brackets are escaped in both attribute values and
		// text.
		assertEquals("<message to='a&apos;b&amp;c'><body>&lt;don&apos;t&gt; &amp; &quot;so&quot;</body><br/></message>", message.toString());
		Recorder recorder = new Recorder();
		new XmlParser(recorder).parse(new StringReader(message.toString()));
		assertEquals("[start message {to=a'b&c}, start body null, text <don't> & \"so\", end, start br null, end, end]", recorder.events.toString());
	}

	@Test
	public void streamBuildsTheStanzaTreeAndQueuesTopLevelStanzas() throws Exception
	{
		try (ServerSocket listener = new ServerSocket(0))
		{
			XmppStream stream = new XmppStream(new ConnectionConfig("localhost:" + listener.getLocalPort()));
			Socket peer = listener.accept();
			InputStream in = peer.getInputStream();
			byte[] header = new byte[200];
			// This assumes the whole header arrives in one read of at most 200 bytes.
			String sent = new String(header, 0, in.read(header));
			assertTrue(sent.startsWith("<stream:stream to=\"localhost\" xmlns=\"jabber:client\""));
			peer.getOutputStream().write(("<stream:stream from='localhost' id='1'><iq type='result' id='a'><query xmlns='q'><item>one</item>"
				+ "</query></iq><presence from='u'><show>dnd</show><status>away</status></presence><message/>").getBytes());
			// The stream:stream opener is not queued, and nested query and item elements become
			// children rather than entries, so three stanzas mean three entries.
			waitFor(() -> stream.listener.queue.size() == 3);
			IqStanza iq = (IqStanza) stream.listener.queue.elementAt(0);
			Stanza query = (Stanza) iq.children.elementAt(0);
			assertEquals("q", query.getAttribute("xmlns"));
			assertEquals("one", ((Stanza) query.children.elementAt(0)).getText());
			PresenceStanza presence = (PresenceStanza) stream.listener.queue.elementAt(1);
			assertEquals("away", presence.getStatus());
			assertEquals("u", presence.buildFrom().address);
			assertEquals("<message/>", stream.listener.queue.elementAt(2).toString());
			// Both ways the stream is UTF-8, whatever the phone's own encoding (ISO-8859-1 in the tests).
			peer.getOutputStream().write("<message>\u00e9</message>".getBytes(StandardCharsets.UTF_8));
			waitFor(() -> stream.listener.queue.size() == 4);
			Stanza accented = (Stanza) stream.listener.queue.elementAt(3);
			assertEquals("\u00e9", accented.getText());
			stream.sendStanza(accented);
			byte[] echo = new byte[50];
			// The é goes out as two UTF-8 bytes and must decode back to the same one-character
			// text.
			assertEquals("<message>\u00e9</message>", new String(echo, 0, in.read(echo), StandardCharsets.UTF_8));
			stream.disconnect();
			assertEquals(false, stream.listener.connected);
			peer.close();
		}
	}
}
