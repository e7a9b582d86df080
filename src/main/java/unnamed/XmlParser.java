/*
 * A small streaming XML reader that turns a character stream into handler callbacks. parse
 * alternates between reading text up to the next '<' and reading tag pieces up to '>' or a space.
 * readToken does the character work: tracking quotes, dropping them inside tags, and decoding the
 * five named entities and decimal numeric ones. parse then builds the tag name, attributes and
 * start, end or self-closing form, skips tags starting with '?', and reports text, start and end
 * events. The first start tag seen is the root, and its end or the end of input stops parsing.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.util.Hashtable;

import multime.MultiME;

public final class XmlParser {

    /**
     * The stream of the parse in progress; readToken reads from it directly.
     */
    private Reader reader;
    private ParserHandler handler;
    /**
     * Name of the first start tag parse sees. It is never reset, so a second parse call on the
     * same object compares against the first root.
     */
    private String rootTag = null;
    /**
     * Shared by all readToken calls and cleared at the start of each one; every call returns a new
     * String built from it.
     */
    private StringBuffer textBuffer = new StringBuffer(16);

    static {
        MultiME.classLoaded("gn");
    }

    public XmlParser(ParserHandler handler) {
        new NoOpHolder(this);
        new NoOpHolder(this);
        this.handler = handler;
    }

    /**
     * Reads up to untilChar. Inside a tag it ignores untilChar inside quotes and drops the quote
     * characters; '&' is dropped and entities are decoded. Throws ParseEndException only if the
     * stream is already at its end on the first read.
     */
    private String readToken(int untilChar) throws IOException, ParseEndException {
        textBuffer.setLength(0);
        int charVal;
        boolean inQuote = false;
        boolean inEntity = false;
        StringBuffer entityBuffer = null;
        boolean skipChar;
        // A later -1 only ends the loop, so a token cut short by end of input is still returned.
        if ((charVal = reader.read()) == -1) {
            throw new ParseEndException();
        }
        while (true) {
            if (charVal == -1) {
                break;
            }
            // In tag mode an unquoted space also ends the token, which is how parse receives one
            // attribute per call. In text mode spaces are kept.
            if (charVal == untilChar && !inQuote || charVal == ' ' && !inQuote && untilChar == '>') {
                break;
            }

            // quote characters inside a tag and '&' are not kept in the token
            skipChar = false;
            switch (charVal) {
                case '"':
                case '\'':
                    if (untilChar == '>') {
                        // Outside tags quotes are ordinary text and are kept. Inside a tag the
                        // toggle also shields spaces, so a quoted value such as "a b" stays one
                        // piece.
                        inQuote = !inQuote;
                        skipChar = true;
                    }
                    break;
                case '&':
                    // From here until ';' the characters go to entityBuffer instead of the token.
                    inEntity = true;
                    entityBuffer = new StringBuffer(6);
                    skipChar = true;
                    break;
                case ';':
                    // For example "&lt;" fills entityBuffer with "lt". The ';' is then replaced by
                    // '<', which is appended as a normal character because inEntity is already
                    // false again.
                    if (inEntity) {
                        inEntity = false;
                        String entity = entityBuffer.toString();
                        if (entity.equals("amp")) {
                            charVal = '&';
                        } else if (entity.equals("apos")) {
                            charVal = '\'';
                        } else if (entity.equals("quot")) {
                            charVal = '\"';
                        } else if (entity.equals("gt")) {
                            charVal = '>';
                        } else if (entity.equals("lt")) {
                            charVal = '<';
                        } else if (entityBuffer.charAt(0) == '#') {
                            try {
                                entityBuffer.deleteCharAt(0);
                                charVal = Integer.parseInt(entityBuffer.toString());
                            } catch (Exception e) {
                                charVal = ' '; // fallback: space
                            }
                        }
                    }
                    break;

                default:
                    break;
            }

            if (!skipChar) {
                if (!inEntity) {
                    textBuffer.append((char) charVal);
                } else {
                    entityBuffer.append((char) charVal);
                }
            }

            charVal = reader.read();
        }

        // A space that ended the token is kept so parse can tell more of the tag follows. A
        // closing '<' or '>' is consumed and dropped, and so is the end of input.
        if (charVal != '<' && charVal != '>' && charVal != -1) {
            textBuffer.append((char) charVal);
        }
        return textBuffer.toString();
    }

    public final void parse(Reader reader) throws IOException {
        // Kept in a field because readToken reads from it rather than taking it as an argument.
        this.reader = reader;
        try {
            while (true) {
                // Text before the next tag is always passed to onText, even when empty. Between
                // two adjacent tags such as "</a><b>" the first read is '<' itself, so onText gets
                // "".
                String textToken = readToken('<');
                handler.onText(textToken);
                boolean isStartTag = true;
                boolean isSelfClosing = false;
                String tagName = null;
                Hashtable attributes = null;
                // Each pass reads one piece of the tag: first the name, then one attribute per
                // pass, until a piece ends at '>' instead of a space.
                while (true) {
                    String token = readToken('>');
                    int start = 0;
                    int end = token.length();
                    // "/p" marks an end tag and "br/", or "/" after "br ", a self-closing one.
                    if (token.startsWith("/") && tagName == null) {
                        isStartTag = false;
                        start += 1;
                    }
                    if (token.endsWith("/")) {
                        isSelfClosing = true;
                        end -= 1;
                    }
                    boolean hasTrailingSpace = false;
                    // readToken keeps the space that ended a piece; it is trimmed from content
                    // here.
                    if (token.endsWith(" ")) {
                        hasTrailingSpace = true;
                        end -= 1;
                    }
                    String content = token.substring(start, end);
                    // The first piece names the tag and is lowercased, so "Query" and "query" are
                    // the same name for the handler and for the root check. Later pieces are
                    // attributes.
                    if (tagName == null) {
                        // content is tag name
                        tagName = content.toLowerCase();
                    } else {
                        // content is attribute
                        if (attributes == null) {
                            // Created only when an attribute piece appears, so a tag with just a
                            // name reaches the handler with null attributes.
                            attributes = new Hashtable();
                        }
                        // A piece without '=' is dropped. Quotes are already removed by readToken,
                        // so id="a1" arrives as id=a1 and is stored as id mapped to a1.
                        int eqPos = content.indexOf('=');
                        if (eqPos != -1) {
                            String name = content.substring(0, eqPos);
                            int valueStart = eqPos + 1;
                            if (valueStart >= content.length()) {
                                // Empty value (e.g., attr= )
                                attributes.put(name, "");
                            } else {
                                int vStart = valueStart;
                                char first = content.charAt(vStart);
                                if (first == '"' || first == '\'') {
                                    vStart++;
                                }
                                int vEnd = content.length();
                                char last = content.charAt(vEnd - 1);
                                if ((vEnd > vStart && last == '"') || last == '\'') {
                                    vEnd--;
                                }
                                String attrValue = content.substring(vStart, vEnd);
                                // A repeated attribute name overwrites the earlier value.
                                attributes.put(name, attrValue);
                            }
                        }
                    }
                    // a trailing space means more of the tag follows
                    if (hasTrailingSpace) {
                        continue;
                    }
                    // Emit element
                    if (!tagName.startsWith("?")) { // skip XML declaration
                        if (isStartTag) {
                            // The first start tag becomes the root even when it is self-closing.
                            if (this.rootTag == null) {
                                this.rootTag = tagName;
                            }
                            handler.onStartElement(tagName, attributes);
                        }
                        if (!isSelfClosing && isStartTag) {
                            // element stays open: go back to reading its text
                            break;
                        } else {
                            // End tags and self-closing tags each produce one onEndElement call,
                            // so a self-closing tag gives both a start and an end event.
                            handler.onEndElement();
                            // Only names are compared, so any end tag with the root's name ends
                            // parsing. A self-closing root such as "<a/>" ends it at once.
                            if (this.rootTag != null && tagName.equals(this.rootTag)) {
                                throw new ParseEndException();
                            }
                            break; // continue outer loop
                        }
                    }
                    // Reached only for tags starting with '?': no event is sent and the outer loop
                    // reads the next text.
                    break;
                }
            }
        } catch (ParseEndException e) {
            // Both the root's end and the end of input arrive here, and parse then returns
            // normally. An IOException from the reader is not caught and still reaches the caller.
            e.printStackTrace();
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("gn");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
