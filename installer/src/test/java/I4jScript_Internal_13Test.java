/*
 * Checks the script class I4jScript_Internal_13 in two ways. The run helper prints its result
 * through Script.main for installer variables passed as name=value strings. A direct evaluate call
 * checks the boxed result and the order of the arguments. Script.main builds a context whose
 * boolean variables parse the given values.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class I4jScript_Internal_13Test {

    private static String run(String... variables) throws Exception {
        PrintStream standardOut = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped for a buffer so that what Script.main prints can be returned, and
        // the finally block restores it even when the script throws.
        System.setOut(new PrintStream(printed, true));
        try {
            String[] args = new String[variables.length + 1];
            args[0] = "I4jScript_Internal_13";
            System.arraycopy(variables, 0, args, 1, variables.length);
            Script.main(args);
        } finally {
            System.setOut(standardOut);
        }
        return printed.toString().trim();
    }

    @Test
    void theInstallerGetsTheDesktopLinkVariable() throws Exception {
        assertEquals("true", run("createDesktopLinkAction=true"));
        assertEquals("false", run("createDesktopLinkAction=false"));
        // With no arguments the variable is unset, and the context's Boolean.parseBoolean of null
        // gives false.
        assertEquals("false", run());
    }

    @Test
    void theResultIsBoxedAndTheArgumentsMustComeContextFirst() throws Exception {
        InstallerContext context = name -> true;
        InstallAction action = new InstallAction() {};
        I4jScript_Internal_13 script = new I4jScript_Internal_13();
        assertEquals(Boolean.TRUE, script.evaluate(new Object[] {context, action}));
        assertThrows(ClassCastException.class, () -> script.evaluate(new Object[] {action, context}));
    }
}
