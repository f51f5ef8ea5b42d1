package com.tyndalehouse.step.jsp;

import com.google.inject.Injector;

import javax.servlet.http.HttpServletRequest;

import org.crosswire.jsword.book.Book;
import org.crosswire.jsword.book.Books;

/**
 * The request of the version page: the installed module named by the parameter "version".
 */
public class VersionStepRequest {
    private final Book book;

    public VersionStepRequest(final Injector injector, final HttpServletRequest request) {
        final String version = request.getParameter("version");
        this.book = version == null ? null : Books.installed().getBook(version);
    }

    /** False when the parameter is missing or names no installed module. */
    public boolean isSuccess() {
        return this.book != null;
    }

    public Book getBook() {
        return this.book;
    }

    public String getShortCopyright() {
        return entry("ShortCopyright");
    }

    public String getDistributionLicense() {
        return entry("DistributionLicense");
    }

    public String getShortPromo() {
        return entry("ShortPromo");
    }

    public String getAbout() {
        return entry("About");
    }

    public String getMiniPreface() {
        return entry("MiniPreface");
    }

    /** The TyndaleInfo entry, or null where the module has none. */
    public String getTyndaleInfo() {
        return this.book.getProperty("TyndaleInfo");
    }

    /** The Bible books that the module holds. */
    public String getBookList() {
        return String.join(", ", this.book.getBibleBooks());
    }

    /** A conf entry of the module, "" where it has none, as the page prints it. */
    private String entry(final String key) {
        final String value = this.book.getProperty(key);
        return value == null ? "" : value;
    }
}
