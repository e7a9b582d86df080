package unnamed;

import java.util.Hashtable;

/**
 * Receives what XmlParser reads: each run of text, each start tag with its attributes (null when
 * it has none) and each end tag.
 */
public interface ParserHandler
{
	void onText(String text);

	void onStartElement(String name, Hashtable attributes);

	void onEndElement();
}
