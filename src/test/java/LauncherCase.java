/*
 * Sets up each launcher test: serve answers the session and registration paths with the test's
 * text and every other path from files under stubs/www, start builds a Browser on the resulting
 * code base with the given parameters, and close disposes all windows and stops the server after
 * each test. onEdt runs an action on the AWT event thread and waits for it; output captures what a
 * series of steps prints.
 */
import com.sun.net.httpserver.HttpServer;

import java.awt.EventQueue;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;

/**
 * Starts the launcher as its host does: the browser stand-in from stubs/, against a web server on
 * loopback that answers with the session and registration a test gives, and the icons of
 * stubs/www.
 */
abstract class LauncherCase {
    /**
     * Tests vary the session by replacing parts of this text, such as the JavaLocale or OSLocale
     * value.
     */
    static final String SESSION = "SessionID 42 User operator Roles admin operator\n"
        + "WebLocale en-US JavaLocale en_US OSLocale C\n";
    /**
     * One action, Map, and two tabs; as the tests read it, Views has three rows (the Maps list,
     * its item Network Map bound to Map, then Unbound bound to the unregistered None), and Tasks
     * has one.
     */
    static final String REGISTRATION =
        "Action \"Map\" \"Maps\" \"/OvCgi/map.exe\" \"view=all\" \"_blank\" \"mapWindow\" \"\" \"\" \"Map\"\n"
        + "Tab \"Views\" 10 \"\" \"Views:All views.\"\n"
        + "List \"Maps\" \"launcher/folder.gif\" \"Maps:Network maps.\"\n"
        + "ListItem \"Network Map\" \"launcher/map.gif\" \"Map\" \"Network Map:The network.\"\n"
        + "}\n"
        + "ListItem \"Unbound\" \"\" \"None\" \"Unbound:No action.\"\n"
        + "}\n"
        + "Tab \"Tasks\" 10 \"launcher/tasks.gif\" \"Tasks:Everyday tasks.\"\n"
        + "ListItem \"Reports\" \"\" \"Map\" \"Reports:Reports.\"\n"
        + "}\n";

    HttpServer server;
    Browser browser;

    /** Serves session and registration (null: not found) and the stand-in's icons. */
    URL serve(String session, String registration) throws Exception {
        // Port 0 lets the system choose a free port, so parallel or repeated runs don't collide.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        Map<String, String> answers = new HashMap<>();
        answers.put("/OvCgi/ovsessioninfo.exe", session);
        answers.put("/OvCgi/ovlaunchreg.exe", registration);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Path file = Path.of("stubs/www" + path);
            // A mapped path with text answers that text; a mapped path whose answer is null
            // answers 404 even if a file of that name exists, since containsKey keeps it from the
            // file lookup; any other path is read from stubs/www when it is a regular file.
            byte[] body = answers.get(path) != null ? answers.get(path).getBytes(StandardCharsets.UTF_8)
                : !answers.containsKey(path) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            // A length of -1 sends no body, which the 404 needs.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null)
                exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The code base takes the chosen port from the running server, so start must come first.
        return new URL("http://localhost:" + server.getAddress().getPort() + "/OvWww/launcher/");
    }

    /** The launcher started by the browser stand-in; parameters as name=value. */
    Browser start(String session, String registration, String... parameters) throws Exception {
        URL codeBase = serve(session, registration);
        Map<String, String> map = new HashMap<>();
        for (String parameter : parameters)
            map.put(parameter.substring(0, parameter.indexOf('=')), parameter.substring(parameter.indexOf('=') + 1));
        browser = new Browser(codeBase, map);
        return browser;
    }

    static void onEdt(Runnable action) throws Exception {
        // invokeAndWait returns only after the action has run, so a following assertion sees its
        // effect.
        EventQueue.invokeAndWait(action);
    }

    interface Step {
        void run() throws Exception;
    }

    /** What the steps print on standard output. */
    static String output(Step... steps) throws Exception {
        PrintStream original = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Auto-flush pushes each println into the buffer as it is printed.
        System.setOut(new PrintStream(printed, true));
        try {
            for (Step step : steps)
                step.run();
        } finally {
            // Restored in finally, so a failing step doesn't leave later tests printing into the
            // buffer.
            System.setOut(original);
        }
        return printed.toString();
    }

    @AfterEach
    void close() {
        // Disposes every window of the JVM, including dialogs the launcher opened, before stopping
        // the server at once.
        for (Window window : Window.getWindows())
            window.dispose();
        if (server != null)
            server.stop(0);
    }
}
