// Stand-in for JSword, the SWORD module library, which no registry here serves: it reads the conf
// files of the installed modules and which testaments their data folders hold, nothing more.
package org.crosswire.jsword.book;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/** The modules of the SWORD library in the folder named by the system property sword.home. */
public final class Books {

    private static final List<String> OLD_TESTAMENT = List.of("Gen", "Exod", "Lev", "Num", "Deut",
            "Josh", "Judg", "Ruth", "1Sam", "2Sam", "1Kgs", "2Kgs", "1Chr", "2Chr", "Ezra", "Neh",
            "Esth", "Job", "Ps", "Prov", "Eccl", "Song", "Isa", "Jer", "Lam", "Ezek", "Dan", "Hos",
            "Joel", "Amos", "Obad", "Jonah", "Mic", "Nah", "Hab", "Zeph", "Hag", "Zech", "Mal");
    private static final List<String> NEW_TESTAMENT = List.of("Matt", "Mark", "Luke", "John",
            "Acts", "Rom", "1Cor", "2Cor", "Gal", "Eph", "Phil", "Col", "1Thess", "2Thess", "1Tim",
            "2Tim", "Titus", "Phlm", "Heb", "Jas", "1Pet", "2Pet", "1John", "2John", "3John", "Jude",
            "Rev");

    private static Books installed;

    private final Map<String, Book> books = new HashMap<>();

    private Books(Path home) throws IOException {
        try (DirectoryStream<Path> confs = Files.newDirectoryStream(home.resolve("mods.d"), "*.conf")) {
            for (Path conf : confs) {
                Book book = read(home, conf);
                books.put(book.getInitials(), book);
            }
        }
    }

    /** The installed modules, read once. */
    public static synchronized Books installed() {
        if (installed == null) {
            try {
                installed = new Books(Paths.get(System.getProperty("sword.home", "/usr/share/sword")));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return installed;
    }

    /** The module with those initials, or null where none is installed. */
    public Book getBook(String initials) {
        return books.get(initials);
    }

    public List<Book> getBooks() {
        return new ArrayList<>(books.values());
    }

    /** A conf file: a [Initials] line, then key=value lines, of which a repeated key keeps its first. */
    private static Book read(Path home, Path conf) throws IOException {
        String initials = null;
        Map<String, String> properties = new HashMap<>();
        for (String line : new String(Files.readAllBytes(conf), StandardCharsets.UTF_8).split("\\R")) {
            line = line.trim();
            int equals = line.indexOf('=');
            if (line.startsWith("[") && line.endsWith("]")) {
                initials = line.substring(1, line.length() - 1);
            } else if (equals > 0 && !line.startsWith("#")) {
                properties.putIfAbsent(line.substring(0, equals).trim(), line.substring(equals + 1).trim());
            }
        }
        List<String> bibleBooks = new ArrayList<>();
        try (Stream<Path> data = Files.list(home.resolve(properties.getOrDefault("DataPath", "")))) {
            List<String> files = data.map(file -> file.getFileName().toString()).toList();
            if (files.stream().anyMatch(file -> file.startsWith("ot"))) {
                bibleBooks.addAll(OLD_TESTAMENT);
            }
            if (files.stream().anyMatch(file -> file.startsWith("nt"))) {
                bibleBooks.addAll(NEW_TESTAMENT);
            }
        }
        return new Book(initials, properties, bibleBooks);
    }
}
