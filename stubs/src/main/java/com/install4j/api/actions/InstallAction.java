// Stand-in for install4j's runtime, which no registry here serves: only what the scripts call.
package com.install4j.api.actions;

/** The installer action that a script belongs to. */
public interface InstallAction {
}
