// Stand-in for JSword, the SWORD module library, which no registry here serves: a module as its
// conf file describes it, and nothing of its text.
package org.crosswire.jsword.book;

import java.util.List;
import java.util.Map;

/** An installed SWORD module. */
public final class Book {

    private final String initials;
    private final Map<String, String> properties;
    private final List<String> bibleBooks;

    Book(String initials, Map<String, String> properties, List<String> bibleBooks) {
        this.initials = initials;
        this.properties = properties;
        this.bibleBooks = bibleBooks;
    }

    /** The module's Description entry. */
    public String getName() {
        return getProperty("Description");
    }

    public String getInitials() {
        return initials;
    }

    /** The entry of that name in the module's conf file, or null where it has none. */
    public String getProperty(String key) {
        return properties.get(key);
    }

    /** The OSIS names of the Bible books that the module holds, in canonical order. */
    public List<String> getBibleBooks() {
        return bibleBooks;
    }
}
