package com.tyndalehouse.step.core.service.helpers;

import org.crosswire.jsword.book.Book;
import org.crosswire.jsword.book.Books;

/**
 * Resolves the names under which the installed versions are shown.
 */
public class VersionResolver {

    /**
     * The short name of the version with those initials: the Abbreviation entry of its module, or
     * the initials themselves where it has none.
     */
    public String getShortName(final String initials) {
        final Book book = Books.installed().getBook(initials);
        final String abbreviation = book == null ? null : book.getProperty("Abbreviation");
        return abbreviation == null ? initials : abbreviation;
    }
}
