// Stand-in for install4j's runtime, which no registry here serves: only what the scripts call.
package com.install4j.api.context;

/** The running installer, as a script sees it. */
public interface InstallerContext {

    /** The installer variable of that name as a boolean; false where it is unset. */
    boolean getBooleanVariable(String variableName);
}
