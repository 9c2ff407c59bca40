package com.welbelor.MuslimAdkar;

import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Fetches the entries of one source ("1" adkar, "2" ayat, "3" morning adkar, "4" evening adkar)
 * from the web service, each an item written as Item.getTag() writes it. A failed fetch or parse
 * is printed and leaves the list empty.
 */
public class XmlParserURL {
	ArrayList<Item> items = new ArrayList<Item>();

	public XmlParserURL(String key) {
		try {
			URL url = new URL("http://www.votes.example/WebeService/list.php?type=" + key);
			// Blocks until the whole response is read, so it belongs off the main thread.
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(url.openStream()));
			NodeList list = doc.getElementsByTagName("item");
			for (int i = 0; i < list.getLength(); i++) {
				Element e = (Element) list.item(i);
				// An item lacking one of the three tags throws in text(). Items added before it
				// are kept and the rest are dropped.
				items.add(new Item(text(e, "ingredients"), text(e, "id"), text(e, "vote")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Item.getTag() appends a space to the text and the vote, so every value is trimmed.
	private static String text(Element e, String tag) {
		return e.getElementsByTagName(tag).item(0).getTextContent().trim();
	}

	public String[] getArray() {
		String[] texts = new String[items.size()];
		for (int i = 0; i < texts.length; i++) {
			// Indexes match getvote and getid, so a row's position serves all three.
			texts[i] = items.get(i).content_text;
		}
		return texts;
	}

	public String getvote(int pos) {
		return items.get(pos).vote;
	}

	public String getid(int pos) {
		return items.get(pos).id;
	}
}
