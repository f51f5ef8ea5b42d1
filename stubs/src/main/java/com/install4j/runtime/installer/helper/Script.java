// Stand-in for install4j's runtime, which no registry here serves: only what the scripts call, and
// in main the host's part that runs a script.
package com.install4j.runtime.installer.helper;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;

import java.util.HashMap;
import java.util.Map;

/** A compiled installer script. */
public abstract class Script {

    protected abstract Object evaluate(Object[] arguments) throws Exception;

    /**
     * Runs the script class named by the first argument as the installer does, with the installer
     * variables given as further name=value arguments, and prints its result.
     */
    public static void main(String[] args) throws Exception {
        Map<String, String> variables = new HashMap<>();
        for (int i = 1; i < args.length; i++) {
            String[] variable = args[i].split("=", 2);
            variables.put(variable[0], variable[1]);
        }
        InstallerContext context = name -> Boolean.parseBoolean(variables.get(name));
        Script script = (Script) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        System.out.println(script.evaluate(new Object[] {context, new InstallAction() {}}));
    }
}
