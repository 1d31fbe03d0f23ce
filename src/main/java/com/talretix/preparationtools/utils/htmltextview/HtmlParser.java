/*
 * Reaches the SAX parser behind Html.fromHtml through Html.TagHandler, which Html calls for tags
 * it doesn't know and which receives the XMLReader. buildSpannedText puts an empty inject tag
 * before the html. When Html reports that tag, Injector records the output Editable and the
 * reader's current content handler and installs itself in its place. From then on it forwards
 * every SAX event to the saved handler, offering start and end tags to the caller's TagHandler on
 * the way. Only the injected tag comes before the swap, so no real tag is missed.
 */
package com.talretix.preparationtools.utils.htmltextview;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Html.fromHtml with a tag handler that also sees each tag's attributes. Html hands a
 * TagHandler only the tags it does not know, and without attributes; here an injected first tag
 * gives access to the parser, whose content handler is then wrapped so that every start and end
 * tag goes to the TagHandler first. A tag the TagHandler handles (returns true for) is not passed
 * on to Html.
 */
public class HtmlParser {

    /** Sees every tag with its attributes; returns true when it handled the tag itself. */
    public interface TagHandler {
        /**
         * opening tells a start tag from an end tag, and output is the text built so far;
         * attributes are null for end tags.
         */
        boolean handleTag(boolean opening, String tag, Editable output, Attributes attributes);
    }

    private static final String INJECT_TAG = "inject";

    public static Spanned buildSpannedText(String html, TagHandler handler) {
        // Null html parses as just the injected tag.
        return Html.fromHtml("<" + INJECT_TAG + "/>" + (html == null ? "" : html), null, new Injector(handler));
    }

    private static class Injector implements Html.TagHandler, ContentHandler {

        private final TagHandler handler;
        private ContentHandler wrapped;
        private Editable text;

        Injector(TagHandler handler) {
            this.handler = handler;
        }

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            // wrapped == null limits the swap to the first report. Once the swap is in place, the
            // inject tag's end reaches Html's converter, which reports it here again, and that
            // report is ignored.
            if (wrapped == null && INJECT_TAG.equalsIgnoreCase(tag)) {
                text = output;
                // At this point the reader's content handler is Html's own converter, which builds
                // output.
                wrapped = xmlReader.getContentHandler();
                xmlReader.setContentHandler(this);
            }
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
            // A tag the caller handles never reaches Html, so Html adds no styling or text of its
            // own for it. Start and end tags are decided separately.
            if (!handler.handleTag(true, localName, text, atts)) {
                wrapped.startElement(uri, localName, qName, atts);
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {
            // End tags carry no attributes in SAX, so null is passed.
            if (!handler.handleTag(false, localName, text, null)) {
                wrapped.endElement(uri, localName, qName);
            }
        }

        @Override
        public void setDocumentLocator(Locator locator) {
            // This and the events below go to Html's converter unchanged.
            wrapped.setDocumentLocator(locator);
        }

        @Override
        public void startDocument() throws SAXException {
            wrapped.startDocument();
        }

        @Override
        public void endDocument() throws SAXException {
            wrapped.endDocument();
        }

        @Override
        public void startPrefixMapping(String prefix, String uri) throws SAXException {
            wrapped.startPrefixMapping(prefix, uri);
        }

        @Override
        public void endPrefixMapping(String prefix) throws SAXException {
            wrapped.endPrefixMapping(prefix);
        }

        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
            wrapped.characters(ch, start, length);
        }

        @Override
        public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
            wrapped.ignorableWhitespace(ch, start, length);
        }

        @Override
        public void processingInstruction(String target, String data) throws SAXException {
            wrapped.processingInstruction(target, data);
        }

        @Override
        public void skippedEntity(String name) throws SAXException {
            wrapped.skippedEntity(name);
        }
    }
}
