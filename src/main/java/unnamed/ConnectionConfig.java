/*
 * Opens a socket stream connection to an address of the form host:port as soon as it is
 * constructed, and hands out its input and output streams.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

import multime.MultiME;

/**
 * A socket connection to the server at host:port.
 */
public final class ConnectionConfig
{
	private String host;
	private StreamConnection connection;

	static
	{
		MultiME.classLoaded("gj");
	}

	public ConnectionConfig(final String address) throws IOException
	{
		// Keeps the part before the first colon. An address with no colon makes indexOf return -1
		// and substring throw.
		this.host = address.substring(0, address.indexOf(':'));
		this.connection = (StreamConnection) Connector.open("socket://" + address);
	}

	public final InputStream getInputStream() throws IOException
	{
		return this.connection.openInputStream();
	}

	public final OutputStream getOutputStream() throws IOException
	{
		return this.connection.openOutputStream();
	}

	public final String getHost()
	{
		return this.host;
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("gj");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
