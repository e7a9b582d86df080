/*
 * An iq stanza: a Stanza whose tag name is always "iq" and whose sender is read from its from
 * attribute. It can wrap parsed attributes under a parent, start empty, or be built with id, type
 * and a query child carrying a namespace.
 */
package unnamed;

import java.util.Hashtable;

import multime.MultiME;

public final class IqStanza extends Stanza {

    public Stanza queryElement;

    static {
        MultiME.classLoaded("gu");
    }

    public IqStanza(Stanza parent, Hashtable attributes) {
        super(parent, attributes);
    }

    public IqStanza() {
        super(null, null);
    }

    /**
     * Builds an iq with id and type, plus a "query" child carrying the xmlns. queryElement keeps
     * that child for later additions.
     */
    public IqStanza(String id, String type, String xmlns) {
        this();
        setAttribute("id", id);
        setAttribute("type", type);
        if (queryElement == null) {
            queryElement = new Stanza("query", null, null);
            queryElement.setAttribute("xmlns", xmlns);
            addChild(queryElement);
        }
    }

    @Override
    public final Jid buildFrom() {
        // A new Jid is built from the from attribute on each call; nothing is cached.
        return new Jid(getAttribute("from"));
    }

    @Override
    public final String getTagName() {
        return "iq";
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("gu");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
