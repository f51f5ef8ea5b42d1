package com.tyndalehouse.step.jsp;

import com.google.inject.Injector;
import com.tyndalehouse.step.core.service.helpers.VersionResolver;

import java.util.Comparator;
import java.util.List;

import org.crosswire.jsword.book.Book;
import org.crosswire.jsword.book.Books;

/**
 * The request of the versions page: every installed module.
 */
public class VersionsStepRequest {
    private final VersionResolver versionResolver;

    public VersionsStepRequest(final Injector injector) {
        this.versionResolver = injector.getInstance(VersionResolver.class);
    }

    /** Each installed module by its initials, with its name, its short name and a link to its page. */
    public String getVersionList() {
        final List<Book> books = Books.installed().getBooks();
        books.sort(Comparator.comparing(Book::getInitials));
        final StringBuilder list = new StringBuilder();
        for (final Book book : books) {
            list.append("<a href=\"version.jsp?version=").append(book.getInitials()).append("\">")
                    .append(book.getName()).append(" (")
                    .append(this.versionResolver.getShortName(book.getInitials())).append(")</a><br />\r\n");
        }
        return list.toString();
    }
}
