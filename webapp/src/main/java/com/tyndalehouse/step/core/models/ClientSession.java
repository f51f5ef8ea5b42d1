package com.tyndalehouse.step.core.models;

import com.google.inject.Inject;
import com.google.inject.servlet.RequestScoped;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

/**
 * The client as the current request shows it.
 */
@RequestScoped
public class ClientSession {
    private final Locale locale;

    @Inject
    public ClientSession(final HttpServletRequest request) {
        this.locale = request.getLocale();
    }

    /** The locale of the current request. */
    public Locale getLocale() {
        return this.locale;
    }
}
