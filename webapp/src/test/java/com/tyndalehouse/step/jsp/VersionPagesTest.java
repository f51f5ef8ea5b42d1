/*
 * Starts the web application in an embedded Tomcat over the SWORD folder in
 * src/test/resources/sword and fetches its two pages over HTTP. The checks cover the rendered
 * module entries, a 404 for an unknown or missing version, the sorted versions list and a
 * localized header. Each request sends an Accept-Language header, from which the servlet request
 * derives its locale.
 */
package com.tyndalehouse.step.jsp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.apache.catalina.startup.Tomcat;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Both pages, served by the web application in an embedded Tomcat from a small SWORD folder. */
class VersionPagesTest {
    private static Tomcat tomcat;

    @BeforeAll
    static void start() throws Exception {
        // Books.installed reads the folder on its first call and keeps it, so the property must be
        // set before any page is served.
        System.setProperty("sword.home", new File("src/test/resources/sword").getAbsolutePath());
        tomcat = new Tomcat();
        tomcat.setBaseDir(new File("target/tomcat").getAbsolutePath());
        // Port 0 lets the operating system pick a free port, and get reads the bound one back from
        // the connector after start.
        tomcat.setPort(0);
        // Binding to the loopback address keeps the test server reachable only from this machine.
        tomcat.getConnector().setProperty("address", "127.0.0.1");
        tomcat.addWebapp("", new File("src/main/webapp").getAbsolutePath());
        tomcat.start();
    }

    @AfterAll
    static void stop() throws Exception {
        tomcat.stop();
        tomcat.destroy();
    }

    private static HttpResponse<String> get(final String path) throws Exception {
        // English by default, so the page texts asserted below are the English ones.
        return get(path, "en");
    }

    private static HttpResponse<String> get(final String path, final String language) throws Exception {
        final URI uri = URI.create("http://127.0.0.1:" + tomcat.getConnector().getLocalPort() + path);
        final HttpRequest request = HttpRequest.newBuilder(uri).header("Accept-Language", language).build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void versionPageShowsTheModuleAndItsEntries() throws Exception {
        final HttpResponse<String> response = get("/version.jsp?version=testBoth");
        assertEquals(200, response.statusCode());
        final String page = response.body();
        assertTrue(page.contains("<title>Test Bible</title>"), page);
        assertTrue(page.contains("<h2>Test Bible (TB)</h2>"), page);
        assertTrue(page.contains("<span class='tyndaleInfo'>Tyndale info</span>"), page);
        // The book list joins the Old Testament names to the New with ", ", so in a module holding
        // both, Mal is followed directly by Matt.
        assertTrue(page.contains("Gen, Exod") && page.contains("Mal, Matt") && page.contains("Jude, Rev</span>"), page);
        assertTrue(page.contains("<h3>Copyright information</h3>"), page);
        for (final String entry : new String[] {"Short copyright", "Distribution licence", "Short promo", "About the module", "Mini preface"}) {
            assertTrue(page.contains(entry), entry);
        }
    }

    @Test
    void moduleWithoutAbbreviationTyndaleInfoOrOldTestament() throws Exception {
        final String page = get("/version.jsp?version=testNew").body();
        // Without an Abbreviation entry the heading falls back to the initials, and without Old
        // Testament data the list starts at Matt.
        assertTrue(page.contains("<h2>Test New Testament (testNew)</h2>"), page);
        assertFalse(page.contains("tyndaleInfo"), page);
        assertTrue(page.contains("<span id=\"bookListContainer\">\r\n            Matt, Mark"), page);
        // Missing conf entries print as an empty string through VersionStepRequest.entry, so no
        // literal null should reach the page.
        assertFalse(page.contains("null"), page);
    }

    @Test
    void unknownOrMissingVersionAnswers404WithTheBundleMessage() throws Exception {
        // An unknown initials value and a missing parameter both leave the book null, so isSuccess
        // is false in each case.
        for (final String path : new String[] {"/version.jsp?version=nothing", "/version.jsp"}) {
            final HttpResponse<String> response = get(path);
            assertEquals(404, response.statusCode(), path);
            assertTrue(response.body().contains("Unable to obtain information about this version."), path);
        }
    }

    @Test
    void versionsPageListsEveryModuleByInitials() throws Exception {
        final HttpResponse<String> response = get("/versions.jsp");
        assertEquals(200, response.statusCode());
        final String page = response.body();
        assertTrue(page.contains("<title>Available versions</title>"), page);
        assertTrue(page.contains("<meta name=\"description\" content=\"All available versions\">"), page);
        assertTrue(page.contains("<h2>List of available versions</h2>"), page);
        final int both = page.indexOf("<a href=\"version.jsp?version=testBoth\">Test Bible (TB)</a>");
        final int testNew = page.indexOf("<a href=\"version.jsp?version=testNew\">Test New Testament (testNew)</a>");
        // getVersionList sorts by initials, and testBoth precedes testNew because 'B' sorts before
        // 'N'.
        assertTrue(both > 0 && testNew > both, page);
    }

    @Test
    void versionsPageHeaderKeepsLocalizedTextsWhole() throws Exception {
        final String page = get("/versions.jsp", "fr").body();
        // A French Accept-Language selects the French texts, and the keywords must keep the
        // ampersand and the accented letter whole inside the attribute.
        assertTrue(page.contains("<meta name=\"keywords\" content=\"ESV, KJV, ASV, grec & h\u00e9breu\">"), page);
    }
}
