package com.google.android.ump;

/**
 * Stand-in for the User Messaging Platform's error of a consent request (consent is a service
 * that is not rebuilt here). The stand-in's requests do not fail, so none is made.
 */
public class FormError {
}
