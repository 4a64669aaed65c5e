/*
 * Empty marker interface handed through the review-prompt methods; it declares no methods.
 */
package com.tordevio.criminallaw;

public interface ReviewCallback {
}
